/*
 * Gives typed access to the fragment_result layout: two LinearLayouts used as buttons, a main
 * LinearLayout, a status TextView and a status ImageView inside a FrameLayout root. inflate builds
 * the layout and hands its root to bind. bind resolves the children by ID and throws a
 * NullPointerException naming the first one it cannot find. The layoutSignUp field is not looked
 * up; it is the root view itself, so it and getRoot() return the same object.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class FragmentResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnDashboard;

  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final FrameLayout layoutSignUp;

  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final TextView statusAlert;

  @NonNull
  public final ImageView statusLogo;

  private FragmentResultBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnDashboard,
      @NonNull LinearLayout btnHistory, @NonNull FrameLayout layoutSignUp,
      @NonNull LinearLayout mainLinearLayout, @NonNull TextView statusAlert,
      @NonNull ImageView statusLogo) {
    this.rootView = rootView;
    this.btnDashboard = btnDashboard;
    this.btnHistory = btnHistory;
    this.layoutSignUp = layoutSignUp;
    this.mainLinearLayout = mainLinearLayout;
    this.statusAlert = statusAlert;
    this.statusLogo = statusLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root, not the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    // Attaching calls addView on parent, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID gets reported. If btnHistory and mainLinearLayout are both
    // absent, only btnHistory is named, because the first break exits the block.
    missingId: {
      id = R.id.btnDashboard;
      LinearLayout btnDashboard = rootView.findViewById(id);
      if (btnDashboard == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      LinearLayout btnHistory = rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      // There is no search at this step, and id keeps its previous value. The root is bound as
      // layoutSignUp, so this step cannot fail except through the FrameLayout cast.
      FrameLayout layoutSignUp = (FrameLayout) rootView;

      id = R.id.mainLinearLayout;
      LinearLayout mainLinearLayout = rootView.findViewById(id);
      if (mainLinearLayout == null) {
        break missingId;
      }

      id = R.id.status_alert;
      TextView statusAlert = rootView.findViewById(id);
      if (statusAlert == null) {
        break missingId;
      }

      id = R.id.status_logo;
      ImageView statusLogo = rootView.findViewById(id);
      if (statusLogo == null) {
        break missingId;
      }

      return new FragmentResultBinding((FrameLayout) rootView, btnDashboard, btnHistory,
          layoutSignUp, mainLinearLayout, statusAlert, statusLogo);
    }
    // This is reached only by a break, with id still holding the ID of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
