/*
 * Holds typed references to the nine child views of the fragment_add_balance layout under a
 * FrameLayout root, among them three EditText inputs, a RecyclerView list, a ShimmerFrameLayout
 * and a send Button. Callers get an instance from an inflate overload, which inflates the layout
 * and delegates to bind, or call bind directly on a tree inflated elsewhere. On every path, bind
 * is the one place where the views are resolved and checked.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentAddBalanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bashboardBtn;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that instances only come from bind, which has already verified that none of the
   * arguments is null.
   */
  private FragmentAddBalanceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bashboardBtn, @NonNull EditText etAmount, @NonNull EditText etNote,
      @NonNull EditText etPin, @NonNull RecyclerView historyList, @NonNull ImageView refreshBtn,
      @NonNull Button sendBtn, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bashboardBtn = bashboardBtn;
    this.etAmount = etAmount;
    this.etNote = etNote;
    this.etPin = etPin;
    this.historyList = historyList;
    this.refreshBtn = refreshBtn;
    this.sendBtn = sendBtn;
    this.shimmerView = shimmerView;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout's root instead of the parent; the
    // addView below gives the same attachment while bind still receives the right view.
    View root = inflater.inflate(R.layout.fragment_add_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBalanceBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out to report its resource name.
    int id;
    // findViewById searches the whole subtree under rootView, not only direct children; the first
    // id that finds nothing leaves the block with id still set to it, so a missing refreshBtn
    // after five earlier hits reports refreshBtn.
    missingId: {
      id = R.id.bashboardBtn;
      ImageView bashboardBtn = rootView.findViewById(id);
      if (bashboardBtn == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.etPin;
      EditText etPin = rootView.findViewById(id);
      if (etPin == null) {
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

      id = R.id.sendBtn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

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

      // Casting requires the layout root to be a FrameLayout; a tree with a different root type
      // fails here with ClassCastException.
      return new FragmentAddBalanceBinding((FrameLayout) rootView, bashboardBtn, etAmount, etNote,
          etPin, historyList, refreshBtn, sendBtn, shimmerView, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling this failure must catch NullPointerException; the message carries the
    // resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
