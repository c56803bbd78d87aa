/*
 * Binds the fragment_bank_confirm layout under a FrameLayout root: a confirm Button, an EditText
 * and seven TextViews. The inflate overloads create the tree and rely on bind to resolve and check
 * each child. bind works on any tree whose root is a FrameLayout and which contains all nine ids.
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

public final class FragmentBankConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvComission;

  @NonNull
  public final TextView tvCost;

  /**
   * Only bind calls this constructor, after every reference has been found non-null.
   */
  private FragmentBankConfirmBinding(@NonNull FrameLayout rootView, @NonNull Button confirmBtn,
      @NonNull EditText etPin, @NonNull TextView tvAccountName, @NonNull TextView tvAccountNo,
      @NonNull TextView tvAmount, @NonNull TextView tvBank, @NonNull TextView tvBranch,
      @NonNull TextView tvComission, @NonNull TextView tvCost) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.etPin = etPin;
    this.tvAccountName = tvAccountName;
    this.tvAccountNo = tvAccountNo;
    this.tvAmount = tvAmount;
    this.tvBank = tvBank;
    this.tvBranch = tvBranch;
    this.tvComission = tvComission;
    this.tvCost = tvCost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; with true it would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_bank_confirm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankConfirmBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out to report its resource name.
    int id;
    // The nine ids are checked in field order; et_pin is the resource name behind the field etPin.
    // If tvAmount is missing after four hits, id equals R.id.tvAmount at the break.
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

      id = R.id.tvBank;
      TextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = rootView.findViewById(id);
      if (tvBranch == null) {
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

      // ClassCastException results here if the root is not a FrameLayout, before any binding is
      // returned.
      return new FragmentBankConfirmBinding((FrameLayout) rootView, confirmBtn, etPin, tvAccountName,
          tvAccountNo, tvAmount, tvBank, tvBranch, tvComission, tvCost);
    }
    // getResourceName turns the stored id into its qualified name, so the message points at the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
