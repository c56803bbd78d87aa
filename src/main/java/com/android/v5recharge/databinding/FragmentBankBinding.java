/*
 * Maps the fragment_bank layout onto eight typed fields under a LinearLayout root: two Spinner
 * pickers, five EditText inputs and a send Button. inflate creates the tree and passes it to bind.
 * bind resolves each child by id and either returns a fully populated binding or throws, so a
 * returned instance never holds a null view.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class FragmentBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner accountType;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final EditText etAccountNo;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBranch;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final Spinner listOfBank;

  @NonNull
  public final Button sendBtn;

  private FragmentBankBinding(@NonNull LinearLayout rootView, @NonNull Spinner accountType,
      @NonNull EditText etAccountName, @NonNull EditText etAccountNo, @NonNull EditText etAmount,
      @NonNull EditText etBranch, @NonNull EditText etNote, @NonNull Spinner listOfBank,
      @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.etAccountName = etAccountName;
    this.etAccountNo = etAccountNo;
    this.etAmount = etAmount;
    this.etBranch = etBranch;
    this.etNote = etNote;
    this.listOfBank = listOfBank;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, leaving the root unattached and without
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated LinearLayout rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_bank, parent, false);
    // If attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out to report its resource name.
    int id;
    // Eight lookups run in the order below, and a null at any of them skips the rest and the
    // constructor: if list_of_bank is absent, the six earlier views are found, id is
    // R.id.list_of_bank, and sendBtn is never looked up.
    missingId: {
      id = R.id.accountType;
      Spinner accountType = rootView.findViewById(id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.etAccountName;
      EditText etAccountName = rootView.findViewById(id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.etAccountNo;
      EditText etAccountNo = rootView.findViewById(id);
      if (etAccountNo == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBranch;
      EditText etBranch = rootView.findViewById(id);
      if (etBranch == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.list_of_bank;
      Spinner listOfBank = rootView.findViewById(id);
      if (listOfBank == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentBankBinding((LinearLayout) rootView, accountType, etAccountName, etAccountNo,
          etAmount, etBranch, etNote, listOfBank, sendBtn);
    }
    // Reached only by a break, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
