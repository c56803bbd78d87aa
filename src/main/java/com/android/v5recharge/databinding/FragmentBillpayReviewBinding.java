/*
 * Binds the nine children of the fragment_billpay_review layout under a FrameLayout root: a
 * confirm Button, an EditText and seven TextViews. inflate creates the tree and passes it to bind.
 * bind looks up each child and returns a binding only when every one of them is present; otherwise
 * it throws with the missing view's name.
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

public final class FragmentBillpayReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvComission;

  @NonNull
  public final TextView tvCost;

  private FragmentBillpayReviewBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etPin, @NonNull TextView tvAccountName, @NonNull TextView tvAccountNo,
      @NonNull TextView tvAmount, @NonNull TextView tvArea, @NonNull TextView tvBank,
      @NonNull TextView tvComission, @NonNull TextView tvCost) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPin = etPin;
    this.tvAccountName = tvAccountName;
    this.tvAccountNo = tvAccountNo;
    this.tvAmount = tvAmount;
    this.tvArea = tvArea;
    this.tvBank = tvBank;
    this.tvComission = tvComission;
    this.tvCost = tvCost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillpayReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillpayReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout parameters while the call
    // still returns the FrameLayout root that bind must cast.
    View root = inflater.inflate(R.layout.fragment_billpay_review, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillpayReviewBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out to report its resource name.
    int id;
    // Ids are read in field order, with btn_confirm and et_pin as the resource names behind
    // btnConfirm and etPin. If tvArea is missing after five hits, id holds R.id.tvArea, and
    // tvBank, tvComission and tvCost are not searched.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_pin;
      EditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      TextView tvAccountNo = rootView.findViewById(id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvComission;
      TextView tvComission = rootView.findViewById(id);
      if (tvComission == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentBillpayReviewBinding((FrameLayout) rootView, btnConfirm, etPin,
          tvAccountName, tvAccountNo, tvAmount, tvArea, tvBank, tvComission, tvCost);
    }
    // The message names the view through getResourceName, since the numeric id alone does not
    // identify it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
