/*
 * Holds direct references to the views of the fragment_device_list layout under a FrameLayout
 * root: two ImageViews, a delete button, a RecyclerView, a ShimmerFrameLayout and a user-name
 * TextView. bind finds each view by id in field order. It builds the instance through the private
 * constructor only when all six are present; otherwise it throws with the first missing id. The
 * inflate overloads inflate the layout and delegate to bind.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bashboardBtn;

  @NonNull
  public final Button btnDeleteAllDevice;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView tvUserName;

  private FragmentDeviceListBinding(@NonNull FrameLayout rootView, @NonNull ImageView bashboardBtn,
      @NonNull Button btnDeleteAllDevice, @NonNull RecyclerView historyList,
      @NonNull ImageView refreshBtn, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bashboardBtn = bashboardBtn;
    this.btnDeleteAllDevice = btnDeleteAllDevice;
    this.historyList = historyList;
    this.refreshBtn = refreshBtn;
    this.shimmerView = shimmerView;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand, so a null parent works
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.bashboardBtn;
      ImageView bashboardBtn = rootView.findViewById(id);
      if (bashboardBtn == null) {
        break missingId;
      }

      id = R.id.btnDeleteAllDevice;
      Button btnDeleteAllDevice = rootView.findViewById(id);
      if (btnDeleteAllDevice == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      ImageView refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      // The same shimmer_view id is used by the dashboard and history layouts. findViewById
      // searches only this root's subtree, so the match is the ShimmerFrameLayout inside this
      // layout.
      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = rootView.findViewById(id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root element is another
      // type, and this happens only after all six lookups have passed.
      return new FragmentDeviceListBinding((FrameLayout) rootView, bashboardBtn, btnDeleteAllDevice,
          historyList, refreshBtn, shimmerView, tvUserName);
    }
    // With refreshBtn missing, id was last set to R.id.refreshBtn, so the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
