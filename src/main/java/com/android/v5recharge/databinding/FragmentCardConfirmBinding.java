/*
 * Holds direct references to the views of the fragment_card_confirm layout: a confirm button, a
 * PIN EditText and five TextViews under a FrameLayout root. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up every view by id and only then calls the private
 * constructor, so an instance either has all seven views or is never created. bind can also be
 * called on its own with a root view inflated elsewhere.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class FragmentCardConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOperator;

  private FragmentCardConfirmBinding(@NonNull FrameLayout rootView, @NonNull Button confirmBtn,
      @NonNull EditText etPin, @NonNull TextView tvAmount, @NonNull TextView tvCommission,
      @NonNull TextView tvCost, @NonNull TextView tvMessage, @NonNull TextView tvOperator) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.etPin = etPin;
    this.tvAmount = tvAmount;
    this.tvCommission = tvCommission;
    this.tvCost = tvCost;
    this.tvMessage = tvMessage;
    this.tvOperator = tvOperator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no container layout params and is left detached, so the
    // caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only supplies layout params. Attaching
    // happens through addView below, so attachToParent set to true needs a non-null parent, or a
    // NullPointerException results.
    View root = inflater.inflate(R.layout.fragment_card_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardConfirmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.et_pin;
      EditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      // The layout's root element must be a FrameLayout; any other root type throws
      // ClassCastException here, even though every lookup succeeded.
      return new FragmentCardConfirmBinding((FrameLayout) rootView, confirmBtn, etPin, tvAmount,
          tvCommission, tvCost, tvMessage, tvOperator);
    }
    // If tvCost and tvOperator were both absent, the break at tvCost leaves its id here, so only
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
