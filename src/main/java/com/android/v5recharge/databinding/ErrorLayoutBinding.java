/*
 * Wraps an inflated error_layout tree: the root LinearLayout, a message text and a retry button.
 * inflate produces the tree, and bind looks up errorMessage and then retryBtn under it. It returns
 * the binding when both exist and otherwise throws with the missing id's resource name.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

/**
 * Binds error_layout, the message and retry button shown when a list fails to load.
 */
public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button retryBtn;

  private ErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMessage,
      @NonNull Button retryBtn) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides attachment below, so the inflater itself never attaches; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorMessage;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      Button retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      // Both views were found at this point; rootView must itself be a LinearLayout or the cast
      // throws ClassCastException.
      return new ErrorLayoutBinding((LinearLayout) rootView, errorMessage, retryBtn);
    }
    // Reports the id stored by the last lookup, the only one that can have failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
