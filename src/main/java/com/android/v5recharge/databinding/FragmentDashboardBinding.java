/*
 * Holds direct references to the views of the fragment_dashboard layout under a LinearLayout root:
 * a balance ProgressBar and TextView, nine ImageViews, a RecyclerView, a notice TextView, a
 * ShimmerFrameLayout and an error LinearLayout. It also holds a nested ErrorLayoutBinding for the
 * included view with id error. bind checks all sixteen children in a fixed order and stops at the
 * first missing one. Only when every lookup passes does it call the private constructor with the
 * views in that same order. The inflate overloads inflate the layout and delegate to bind, so
 * every path to an instance goes through the same checks.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar balanceProgress;

  /**
   * Typed as a TextView, so the layout element with id btnBalance must be a TextView or a subclass
   * of it, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnBalance;

  @NonNull
  public final ImageView btnBalanceTransfer;

  @NonNull
  public final ImageView btnDevice;

  @NonNull
  public final ImageView btnReceiveBalance;

  @NonNull
  public final ImageView btnResellerList;

  @NonNull
  public final ImageView commonHistory;

  /**
   * Holds the binding built from the view with id error, not that view itself.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  /**
   * This is a separate view from the one behind error, found under its own id error_layout.
   */
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RecyclerView itemListView;

  @NonNull
  public final ImageView myMyRate;

  @NonNull
  public final ImageView myProfile;

  @NonNull
  public final ImageView noticeBtn;

  @NonNull
  public final TextView noticeTextView;

  @NonNull
  public final ImageView resetBtn;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar balanceProgress, @NonNull TextView btnBalance,
      @NonNull ImageView btnBalanceTransfer, @NonNull ImageView btnDevice,
      @NonNull ImageView btnReceiveBalance, @NonNull ImageView btnResellerList,
      @NonNull ImageView commonHistory, @NonNull ErrorLayoutBinding error,
      @NonNull LinearLayout errorLayout, @NonNull RecyclerView itemListView,
      @NonNull ImageView myMyRate, @NonNull ImageView myProfile, @NonNull ImageView noticeBtn,
      @NonNull TextView noticeTextView, @NonNull ImageView resetBtn,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.balanceProgress = balanceProgress;
    this.btnBalance = btnBalance;
    this.btnBalanceTransfer = btnBalanceTransfer;
    this.btnDevice = btnDevice;
    this.btnReceiveBalance = btnReceiveBalance;
    this.btnResellerList = btnResellerList;
    this.commonHistory = commonHistory;
    this.error = error;
    this.errorLayout = errorLayout;
    this.itemListView = itemListView;
    this.myMyRate = myMyRate;
    this.myProfile = myProfile;
    this.noticeBtn = noticeBtn;
    this.noticeTextView = noticeTextView;
    this.resetBtn = resetBtn;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.balanceProgress;
      ProgressBar balanceProgress = rootView.findViewById(id);
      if (balanceProgress == null) {
        break missingId;
      }

      id = R.id.btnBalance;
      TextView btnBalance = rootView.findViewById(id);
      if (btnBalance == null) {
        break missingId;
      }

      id = R.id.btnBalanceTransfer;
      ImageView btnBalanceTransfer = rootView.findViewById(id);
      if (btnBalanceTransfer == null) {
        break missingId;
      }

      id = R.id.btnDevice;
      ImageView btnDevice = rootView.findViewById(id);
      if (btnDevice == null) {
        break missingId;
      }

      id = R.id.btnReceiveBalance;
      ImageView btnReceiveBalance = rootView.findViewById(id);
      if (btnReceiveBalance == null) {
        break missingId;
      }

      id = R.id.btnResellerList;
      ImageView btnResellerList = rootView.findViewById(id);
      if (btnResellerList == null) {
        break missingId;
      }

      id = R.id.commonHistory;
      ImageView commonHistory = rootView.findViewById(id);
      if (commonHistory == null) {
        break missingId;
      }

      // The include's root is found as a plain View, and only its presence is checked here. The
      // views inside it are handled by ErrorLayoutBinding.bind in the next step.
      id = R.id.error;
      View error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }
      // This runs before error_layout is looked up, so anything this call throws comes ahead of
      // the later lookups and does not produce the missing-id message below.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.itemListView;
      RecyclerView itemListView = rootView.findViewById(id);
      if (itemListView == null) {
        break missingId;
      }

      id = R.id.myMyRate;
      ImageView myMyRate = rootView.findViewById(id);
      if (myMyRate == null) {
        break missingId;
      }

      id = R.id.myProfile;
      ImageView myProfile = rootView.findViewById(id);
      if (myProfile == null) {
        break missingId;
      }

      id = R.id.noticeBtn;
      ImageView noticeBtn = rootView.findViewById(id);
      if (noticeBtn == null) {
        break missingId;
      }

      id = R.id.noticeTextView;
      TextView noticeTextView = rootView.findViewById(id);
      if (noticeTextView == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      ImageView resetBtn = rootView.findViewById(id);
      if (resetBtn == null) {
        break missingId;
      }

      // shimmer_view is the last lookup, so a layout missing only this view still runs all fifteen
      // earlier searches before failing.
      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = rootView.findViewById(id);
      if (shimmerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many of them share the ImageView type,
      // so swapping two of them would still compile and would mix up the fields.
      return new FragmentDashboardBinding((LinearLayout) rootView, balanceProgress, btnBalance,
          btnBalanceTransfer, btnDevice, btnReceiveBalance, btnResellerList, commonHistory,
          binding_error, errorLayout, itemListView, myMyRate, myProfile, noticeBtn, noticeTextView,
          resetBtn, shimmerView);
    }
    // Example: with myProfile and noticeBtn both missing, the lookups stop at myProfile, so the
    // message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
