/*
 * Wraps the fragment_transaction layout: two ImageViews, an EditText, a RecyclerView, a
 * ShimmerFrameLayout from the Facebook shimmer library and a TextView, all under a FrameLayout
 * root. inflate creates the view tree and bind resolves the six children by ID. An instance exists
 * only when every lookup succeeds, so callers can use any public field without a null check. The
 * inflate overload without a parent builds a detached tree, leaving the caller to add it to a
 * container.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentTransactionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bashboardBtn;

  @NonNull
  public final EditText etQuery;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView tvLevel;

  private FragmentTransactionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bashboardBtn, @NonNull EditText etQuery,
      @NonNull RecyclerView historyList, @NonNull ImageView refreshBtn,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.bashboardBtn = bashboardBtn;
    this.etQuery = etQuery;
    this.historyList = historyList;
    this.refreshBtn = refreshBtn;
    this.shimmerView = shimmerView;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated layout root is returned for bind instead of the
    // parent. The parent argument still provides layout params.
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step skips the constructor and lands on the throw below. For example, if
    // historyList is missing, the first two lookups succeed, id becomes R.id.historyList, and that
    // name goes into the message.
    missingId: {
      id = R.id.bashboardBtn;
      ImageView bashboardBtn = rootView.findViewById(id);
      if (bashboardBtn == null) {
        break missingId;
      }

      id = R.id.et_query;
      EditText etQuery = rootView.findViewById(id);
      if (etQuery == null) {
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

      id = R.id.shimmer_view;
      // findViewById is generic, so the result is assigned straight to the ShimmerFrameLayout
      // type. If the view with this ID is of another type, this assignment throws a
      // ClassCastException.
      ShimmerFrameLayout shimmerView = rootView.findViewById(id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentTransactionBinding((FrameLayout) rootView, bashboardBtn, etQuery,
          historyList, refreshBtn, shimmerView, tvLevel);
    }
    // getResourceName produces the full resource name for the ID that was being looked up when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
