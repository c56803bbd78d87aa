/*
 * Inflates or wraps the item_reseller_layout view tree and exposes typed references to its root
 * CardView and ten TextView children, five named with a btn prefix and five with tv. Both inflate
 * overloads funnel into bind, which resolves every child by id before the private constructor
 * runs, so each field of a returned binding is non-null. Callers attach listeners or set text
 * through these fields after inflating a new tree or binding an existing one.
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

public final class ItemResellerLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView, so the layout must place a TextView or subclass under this id; any other
   * view type makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnAddBalance;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnDevice;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnPinPass;

  @NonNull
  public final TextView tvMainBalance;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStockBalance;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemResellerLayoutBinding(@NonNull CardView rootView, @NonNull TextView btnAddBalance,
      @NonNull TextView btnDelete, @NonNull TextView btnDevice, @NonNull TextView btnEdit,
      @NonNull TextView btnPinPass, @NonNull TextView tvMainBalance, @NonNull TextView tvPhone,
      @NonNull TextView tvStatus, @NonNull TextView tvStockBalance, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnAddBalance = btnAddBalance;
    this.btnDelete = btnDelete;
    this.btnDevice = btnDevice;
    this.btnEdit = btnEdit;
    this.btnPinPass = btnPinPass;
    this.tvMainBalance = tvMainBalance;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvStockBalance = tvStockBalance;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResellerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout parameters; addView below needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reseller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five btn views are looked up first, then the five tv views, each in field order. If
   * btnEdit is missing, id is R.id.btnEdit when the block exits, so the message names btnEdit and
   * none of the following six ids are searched.
   */
  @NonNull
  public static ItemResellerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.btnAddBalance;
      TextView btnAddBalance = rootView.findViewById(id);
      if (btnAddBalance == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDevice;
      TextView btnDevice = rootView.findViewById(id);
      if (btnDevice == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnPinPass;
      TextView btnPinPass = rootView.findViewById(id);
      if (btnPinPass == null) {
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

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a CardView for this cast; any other root type throws ClassCastException
      // after all ten lookups pass.
      return new ItemResellerLayoutBinding((CardView) rootView, btnAddBalance, btnDelete, btnDevice,
          btnEdit, btnPinPass, tvMainBalance, tvPhone, tvStatus, tvStockBalance, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
