/*
 * Gives typed access to the views of the dashboard_item_popup layout: an icon, two text views and
 * three clickable LinearLayout containers. The inflate overloads build the view tree and pass it
 * to bind, which looks up each required child and throws if one is absent. bind may also be called
 * on a tree inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class DashboardItemPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout historyBtn;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView nameOfService;

  @NonNull
  public final LinearLayout packageBtn;

  @NonNull
  public final LinearLayout sendBtn;

  private DashboardItemPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historyBtn, @NonNull ImageView itemIcon, @NonNull TextView itemTitle,
      @NonNull TextView nameOfService, @NonNull LinearLayout packageBtn,
      @NonNull LinearLayout sendBtn) {
    this.rootView = rootView;
    this.historyBtn = historyBtn;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.nameOfService = nameOfService;
    this.packageBtn = packageBtn;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater take layout parameters
    // from the parent while still returning the popup's own root, which bind needs; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.dashboard_item_popup, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemPopupBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out to report its resource name.
    int id;
    // Checks run in field order and stop at the first null, so id holds the earliest missing one:
    // if historyBtn and item_icon resolve but item_title does not, the error names item_title.
    missingId: {
      id = R.id.historyBtn;
      LinearLayout historyBtn = rootView.findViewById(id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.nameOfService;
      TextView nameOfService = rootView.findViewById(id);
      if (nameOfService == null) {
        break missingId;
      }

      id = R.id.packageBtn;
      LinearLayout packageBtn = rootView.findViewById(id);
      if (packageBtn == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      LinearLayout sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      return new DashboardItemPopupBinding((LinearLayout) rootView, historyBtn, itemIcon,
          itemTitle, nameOfService, packageBtn, sendBtn);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
