/*
 * Collects typed references to the seven children of the fragment_billpay_request layout under a
 * LinearLayout root: five EditText inputs, a Spinner and a send Button. The inflate overloads
 * produce the view tree and bind resolves every child, so a binding exists only once all seven
 * views have been found.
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

public final class FragmentBillpayRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccountHolder;

  @NonNull
  public final EditText etAccountNo;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final Spinner listOfService;

  @NonNull
  public final Button sendBtn;

  /**
   * Private: instances come only from bind, which has checked each argument for null.
   */
  private FragmentBillpayRequestBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAccountHolder, @NonNull EditText etAccountNo, @NonNull EditText etAmount,
      @NonNull EditText etArea, @NonNull EditText etNote, @NonNull Spinner listOfService,
      @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.etAccountHolder = etAccountHolder;
    this.etAccountNo = etAccountNo;
    this.etAmount = etAmount;
    this.etArea = etArea;
    this.etNote = etNote;
    this.listOfService = listOfService;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillpayRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillpayRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout's own LinearLayout root, not the parent;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_billpay_request, parent, false);
    // With attachToParent true, a null parent fails at addView, so callers must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillpayRequestBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out to report its resource name.
    int id;
    // Lookups follow the field order and the first null leaves id set to that view's id: if etArea
    // is missing after three hits, the error names etArea, and list_of_service and sendBtn are
    // skipped.
    missingId: {
      id = R.id.etAccountHolder;
      EditText etAccountHolder = rootView.findViewById(id);
      if (etAccountHolder == null) {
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

      id = R.id.etArea;
      EditText etArea = rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.list_of_service;
      Spinner listOfService = rootView.findViewById(id);
      if (listOfService == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      return new FragmentBillpayRequestBinding((LinearLayout) rootView, etAccountHolder, etAccountNo,
          etAmount, etArea, etNote, listOfService, sendBtn);
    }
    // getResourceName converts the id into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
