/*
 * Inflates or wraps the layout_dashboard view tree and exposes only its root LinearLayout, with no
 * child fields. Both inflate overloads pass the new root to bind, which checks it for null and
 * casts it.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class LayoutDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutDashboardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False lets parent supply layout parameters without attaching; addView then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so any LinearLayout root binds; a root of another type throws
    // ClassCastException.
    return new LayoutDashboardBinding((LinearLayout) rootView);
  }
}
