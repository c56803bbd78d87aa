/*
 * Binds item_bank_history, a CardView root holding one ImageView and six TextViews. It looks up
 * the same seven IDs, in the same order, as ItemHistoryBinding, and differs only in the layout
 * that inflate loads. inflate builds the view tree and passes its root to bind. bind checks each
 * child and throws a NullPointerException naming the first ID it cannot find. A returned instance
 * therefore has every field set to a real view.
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

public final class ItemBankHistoryBinding implements ViewBinding {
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
   * Private; bind is the only caller and passes in only views it has already found.
   */
  private ItemBankHistoryBinding(@NonNull CardView rootView, @NonNull ImageView serviceImg,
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
  public static ItemBankHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the card, not the parent, which keeps
    // bind's cast valid.
    View root = inflater.inflate(R.layout.item_bank_history, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on a break it names the view that was absent. If
    // serviceImg exists but tvAmount does not, for example, the message uses the name for
    // R.id.tvAmount.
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
      return new ItemBankHistoryBinding((CardView) rootView, serviceImg, tvAmount, tvBalance,
          tvCommission, tvCost, tvNumber, tvStatus);
    }
    // getResourceName turns the integer ID into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
