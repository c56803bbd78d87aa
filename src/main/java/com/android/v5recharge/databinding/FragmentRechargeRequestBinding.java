/*
 * Holds typed references to the fragment_recharge_request layout's views under a FrameLayout root:
 * an amount field, an AutoCompleteTextView for the number, two spinners, a send button, a
 * LinearLayout and two text views. Both inflate overloads end in bind, which looks up the eight
 * children by ID in a fixed order. bind either returns an instance with all of them set or throws
 * a NullPointerException naming the first ID that had no view.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class FragmentRechargeRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dropDownLayout;

  @NonNull
  public final EditText etAmount;

  /**
   * Typed as AutoCompleteTextView, so the view under etNumber must be of that type or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView etNumber;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final Spinner spinnerOperator;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvTopHeader;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private FragmentRechargeRequestBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dropDownLayout, @NonNull EditText etAmount,
      @NonNull AutoCompleteTextView etNumber, @NonNull Button sendBtn,
      @NonNull Spinner spinnerOperator, @NonNull Spinner spinnerType, @NonNull TextView tvOffer,
      @NonNull TextView tvTopHeader) {
    this.rootView = rootView;
    this.dropDownLayout = dropDownLayout;
    this.etAmount = etAmount;
    this.etNumber = etNumber;
    this.sendBtn = sendBtn;
    this.spinnerOperator = spinnerOperator;
    this.spinnerType = spinnerType;
    this.tvOffer = tvOffer;
    this.tvTopHeader = tvTopHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The root is added by addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recharge_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeRequestBinding bind(@NonNull View rootView) {
    int id;
    // Some field names differ from their IDs: etAmount is found by et_amount and tvTopHeader by
    // tv_top_header, and the IDs are what must match the layout. id is set before each search, so
    // a break leaves it on the first ID that had no view.
    missingId: {
      id = R.id.dropDownLayout;
      LinearLayout dropDownLayout = rootView.findViewById(id);
      if (dropDownLayout == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etNumber;
      AutoCompleteTextView etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.spinnerOperator;
      Spinner spinnerOperator = rootView.findViewById(id);
      if (spinnerOperator == null) {
        break missingId;
      }

      id = R.id.spinnerType;
      Spinner spinnerType = rootView.findViewById(id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = rootView.findViewById(id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tv_top_header;
      TextView tvTopHeader = rootView.findViewById(id);
      if (tvTopHeader == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException here even
      // though all eight children were found.
      return new FragmentRechargeRequestBinding((FrameLayout) rootView, dropDownLayout, etAmount,
          etNumber, sendBtn, spinnerOperator, spinnerType, tvOffer, tvTopHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
