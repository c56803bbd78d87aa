/*
 * Binds item_device_list, a CardView root with five TextViews, two of which the layout uses as
 * buttons. inflate creates the tree and passes its root to bind. bind looks up each view by ID and
 * builds an instance only when all five are present, so no public field is ever null. When a view
 * is missing, the exception names the first absent ID in lookup order.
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

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnActive;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind with views it has already found.
   */
  private ItemDeviceListBinding(@NonNull CardView rootView, @NonNull TextView btnActive,
      @NonNull TextView btnDelete, @NonNull TextView tvDate, @NonNull TextView tvDevice,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnActive = btnActive;
    this.btnDelete = btnDelete;
    this.tvDate = tvDate;
    this.tvDevice = tvDevice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the card itself; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break carries the current ID to the throw. For
    // example, if btnActive and btnDelete are found but tvDate is not, the error names
    // R.id.tvDate.
    missingId: {
      id = R.id.btnActive;
      TextView btnActive = rootView.findViewById(id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires a CardView root and throws a ClassCastException otherwise.
      return new ItemDeviceListBinding((CardView) rootView, btnActive, btnDelete, tvDate, tvDevice,
          tvStatus);
    }
    // The full resource name of the missing ID is built here for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
