/*
 * Holds typed references to the views of the fragment_mbank_review layout: one button, one PIN
 * text field and six text views, all under a FrameLayout root. Callers can inflate the layout with
 * either inflate method, which both end in bind, or call bind directly on a view that is already
 * inflated. bind looks up every required child by ID and builds the instance only when all of them
 * are found, so each public field is non-null once an instance exists.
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

public final class FragmentMbankReviewBinding implements ViewBinding {
  /**
   * This is the layout's outermost view. bind casts it to FrameLayout, so the layout must have a
   * FrameLayout at its root or binding throws ClassCastException.
   */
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
  public final TextView tvMbank;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvType;

  private FragmentMbankReviewBinding(@NonNull FrameLayout rootView, @NonNull Button confirmBtn,
      @NonNull EditText etPin, @NonNull TextView tvAmount, @NonNull TextView tvCommission,
      @NonNull TextView tvCost, @NonNull TextView tvMbank, @NonNull TextView tvNumber,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.etPin = etPin;
    this.tvAmount = tvAmount;
    this.tvCommission = tvCommission;
    this.tvCost = tvCost;
    this.tvMbank = tvMbank;
    this.tvNumber = tvNumber;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMbankReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMbankReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attaching, so here the parent only supplies layout
    // params and the attach is done by addView below. With attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mbank_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMbankReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the block, id names
    // the view that was not found. Lookups run in field order and only the first missing view is
    // reported.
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

      id = R.id.tvMbank;
      TextView tvMbank = rootView.findViewById(id);
      if (tvMbank == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new FragmentMbankReviewBinding((FrameLayout) rootView, confirmBtn, etPin, tvAmount,
          tvCommission, tvCost, tvMbank, tvNumber, tvType);
    }
    // Example: if confirmBtn is found but et_pin is not, id still holds R.id.et_pin here, and
    // getResourceName yields a name of the form package:id/et_pin, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
