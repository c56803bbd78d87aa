/*
 * Binds item_balance_layout, a CardView root holding seven TextViews. inflate creates the tree and
 * bind resolves all seven by ID. bind returns an instance only when every lookup finds its view,
 * so each public field is non-null for the life of the object. The one-argument inflate builds a
 * detached view, leaving the caller to attach it to a container.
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

public final class ItemBalanceLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAddBy;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPreBal;

  @NonNull
  public final TextView tvReceiveBy;

  /**
   * Private, so instances come only from bind after all seven views have been found.
   */
  private ItemBalanceLayoutBinding(@NonNull CardView rootView, @NonNull TextView tvAddBy,
      @NonNull TextView tvAmount, @NonNull TextView tvBalance, @NonNull TextView tvDate,
      @NonNull TextView tvNote, @NonNull TextView tvPreBal, @NonNull TextView tvReceiveBy) {
    this.rootView = rootView;
    this.tvAddBy = tvAddBy;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvDate = tvDate;
    this.tvNote = tvNote;
    this.tvPreBal = tvPreBal;
    this.tvReceiveBy = tvReceiveBy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself rather than the parent, so bind
    // gets the layout root.
    View root = inflater.inflate(R.layout.item_balance_layout, parent, false);
    // Callers passing true must supply a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The views are searched in the same order as the fields are declared. The first null result
    // breaks out with id set to that view's ID. For example, if tvAmount and tvNote are both
    // absent, only tvAmount is reported.
    missingId: {
      id = R.id.tvAddBy;
      TextView tvAddBy = rootView.findViewById(id);
      if (tvAddBy == null) {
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

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPreBal;
      TextView tvPreBal = rootView.findViewById(id);
      if (tvPreBal == null) {
        break missingId;
      }

      id = R.id.tvReceiveBy;
      TextView tvReceiveBy = rootView.findViewById(id);
      if (tvReceiveBy == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root type throws a
      // ClassCastException.
      return new ItemBalanceLayoutBinding((CardView) rootView, tvAddBy, tvAmount, tvBalance, tvDate,
          tvNote, tvPreBal, tvReceiveBy);
    }
    // This is reached only through a break, and id holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
