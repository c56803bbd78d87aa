/*
 * Gives typed access to the activity_splash layout's root LinearLayout and to its text, progress
 * bar and image views. inflate creates the view tree, and bind resolves brandingName, loading and
 * splashscreen in that order beneath the given root. The binding is built only when all three
 * exist. A missing view aborts with a NullPointerException carrying that view's resource name.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

/**
 * Binds activity_splash: the logo, the company name and the loading spinner.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandingName;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView splashscreen;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull TextView brandingName,
      @NonNull ProgressBar loading, @NonNull ImageView splashscreen) {
    this.rootView = rootView;
    this.brandingName = brandingName;
    this.loading = loading;
    this.splashscreen = splashscreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false uses it only for layout params; the explicit addView
    // below then attaches when asked, and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brandingName;
      TextView brandingName = rootView.findViewById(id);
      if (brandingName == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.splashscreen;
      ImageView splashscreen = rootView.findViewById(id);
      if (splashscreen == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views; the cast assumes the layout's top
      // element is a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, brandingName, loading,
          splashscreen);
    }
    // Builds the message from the id left by the failed lookup, for example R.id.loading when the
    // progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
