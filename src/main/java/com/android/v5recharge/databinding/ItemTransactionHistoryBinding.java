/*
 * Inflates or wraps the item_transaction_history view tree and exposes its root CardView with five
 * TextView children. Both inflate overloads end in bind, which resolves every child by id before
 * the private constructor runs, so each field of a returned binding is non-null. Callers inflate a
 * new tree or bind an existing one, then fill the fields.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class ItemTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDate;

  /**
   * Assigned from a typed findViewById, so the view under this id must be a TextView or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView tvPreBal;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvReceiver;

  private ItemTransactionHistoryBinding(@NonNull CardView rootView, @NonNull TextView tvBalance,
      @NonNull TextView tvDate, @NonNull TextView tvPreBal, @NonNull TextView tvReceived,
      @NonNull TextView tvReceiver) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvDate = tvDate;
    this.tvPreBal = tvPreBal;
    this.tvReceived = tvReceived;
    this.tvReceiver = tvReceiver;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent inflates the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout parameters only; the addView below attaches, so attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run tvBalance, tvDate, tvPreBal, tvReceived, tvReceiver; if tvDate is missing, the
   * message names R.id.tvDate and the remaining three ids are not searched.
   */
  @NonNull
  public static ItemTransactionHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPreBal;
      TextView tvPreBal = rootView.findViewById(id);
      if (tvPreBal == null) {
        break missingId;
      }

      id = R.id.tvReceived;
      TextView tvReceived = rootView.findViewById(id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      // Succeeds only when the root is a CardView; any other type throws ClassCastException.
      return new ItemTransactionHistoryBinding((CardView) rootView, tvBalance, tvDate, tvPreBal,
          tvReceived, tvReceiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
