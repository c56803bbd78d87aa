/*
 * Turns an inflated activity_id_domain view tree into one object with typed references to its root
 * and two children. Both inflate overloads end in bind, which looks the ids up in order beneath
 * the root and constructs the binding only if each is found; otherwise it throws, naming the first
 * missing id.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

/**
 * Binds activity_id_domain: the shop id field and its button.
 */
public final class ActivityIdDomainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIdDomain;

  @NonNull
  public final Button signInButton;

  private ActivityIdDomainBinding(@NonNull LinearLayout rootView, @NonNull EditText etIdDomain,
      @NonNull Button signInButton) {
    this.rootView = rootView;
    this.etIdDomain = etIdDomain;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here, and attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_id_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdDomainBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so a break leaves it naming the view that was missing, such as
    // signInButton when only the text field exists.
    int id;
    missingId: {
      id = R.id.etIdDomain;
      EditText etIdDomain = rootView.findViewById(id);
      if (etIdDomain == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      return new ActivityIdDomainBinding((LinearLayout) rootView, etIdDomain, signInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
