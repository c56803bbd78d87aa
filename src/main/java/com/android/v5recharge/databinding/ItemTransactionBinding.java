/*
 * Inflates or wraps the item_transaction view tree and exposes typed references to its root
 * CardView and five TextView children. The inflate overloads hand the new root to bind, which
 * resolves each child by id before calling the private constructor, so a returned binding holds no
 * null field. A layout missing one of these ids fails in bind with the resource name of the first
 * absent id.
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

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView, so a different view type under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView tvAddBy;

  @NonNull
  public final TextView tvMainBalance;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStockBalance;

  private ItemTransactionBinding(@NonNull CardView rootView, @NonNull TextView tvAddBy,
      @NonNull TextView tvMainBalance, @NonNull TextView tvPhone, @NonNull TextView tvStatus,
      @NonNull TextView tvStockBalance) {
    this.rootView = rootView;
    this.tvAddBy = tvAddBy;
    this.tvMainBalance = tvMainBalance;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvStockBalance = tvStockBalance;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False lets parent supply layout parameters without attaching; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is tvAddBy, tvMainBalance, tvPhone, tvStatus, tvStockBalance; if tvPhone is missing, id
   * holds R.id.tvPhone when the block exits and tvStatus and tvStockBalance are not searched.
   */
  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.tvAddBy;
      TextView tvAddBy = rootView.findViewById(id);
      if (tvAddBy == null) {
        break missingId;
      }

      id = R.id.tvMainBalance;
      TextView tvMainBalance = rootView.findViewById(id);
      if (tvMainBalance == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStockBalance;
      TextView tvStockBalance = rootView.findViewById(id);
      if (tvStockBalance == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise this cast throws ClassCastException.
      return new ItemTransactionBinding((CardView) rootView, tvAddBy, tvMainBalance, tvPhone,
          tvStatus, tvStockBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
