/*
 * Binds item_history, a CardView root holding an ImageView and six TextViews. It uses the same
 * seven IDs and lookup order as ItemBankHistoryBinding, but inflate loads a different layout.
 * inflate builds the tree and hands the root to bind. bind fills every field or throws a
 * NullPointerException naming the first ID not found, so a returned instance never has a null
 * view.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView serviceImg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind is the only constructor call, made after all seven lookups have succeeded.
   */
  private ItemHistoryBinding(@NonNull CardView rootView, @NonNull ImageView serviceImg,
      @NonNull TextView tvAmount, @NonNull TextView tvBalance, @NonNull TextView tvCommission,
      @NonNull TextView tvCost, @NonNull TextView tvNumber, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.serviceImg = serviceImg;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvCommission = tvCommission;
    this.tvCost = tvCost;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card rather than the parent, so bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in field order, and the first null result breaks out. If tvCost and
    // tvStatus are both absent, only R.id.tvCost is reported, because the search stops there.
    missingId: {
      id = R.id.serviceImg;
      ImageView serviceImg = rootView.findViewById(id);
      if (serviceImg == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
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

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws a ClassCastException.
      return new ItemHistoryBinding((CardView) rootView, serviceImg, tvAmount, tvBalance,
          tvCommission, tvCost, tvNumber, tvStatus);
    }
    // This is reached only through a break. id holds the ID of the view that was not found, and
    // getResourceName expands it to a full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
