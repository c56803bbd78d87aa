/*
 * Holds typed references to the fragment_package layout's views under a LinearLayout root: four
 * ThemedButton toggles and their ThemedToggleButtonGroup, two RecyclerViews, a ShimmerFrameLayout,
 * a header text view, a LinearLayout, and a nested binding for an included error layout. inflate
 * builds the view tree and passes its root to bind, which finds each child by ID in a fixed order.
 * The included layout is bound by handing its found root to ErrorLayoutBinding.bind, so this
 * binding exposes it as a binding object rather than as a plain view.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import nl.bryanderidder.themedtogglebuttongroup.ThemedButton;
import nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup;

public final class FragmentPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemedButton btnAll;

  @NonNull
  public final ThemedButton btnData;

  @NonNull
  public final ThemedButton btnSMS;

  @NonNull
  public final ThemedButton btnVoice;

  /**
   * Binding made by ErrorLayoutBinding.bind on the view with ID error. That layout's own child
   * views are reached through this object.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  /**
   * A LinearLayout found by the ID error_layout. This is a separate lookup from the view with ID
   * error, so both IDs must exist in the layout.
   */
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RecyclerView operatorListView;

  @NonNull
  public final RecyclerView packageListView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ThemedToggleButtonGroup toggleButton;

  @NonNull
  public final TextView tvTopHeader;

  private FragmentPackageBinding(@NonNull LinearLayout rootView, @NonNull ThemedButton btnAll,
      @NonNull ThemedButton btnData, @NonNull ThemedButton btnSMS, @NonNull ThemedButton btnVoice,
      @NonNull ErrorLayoutBinding error, @NonNull LinearLayout errorLayout,
      @NonNull RecyclerView operatorListView, @NonNull RecyclerView packageListView,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull ThemedToggleButtonGroup toggleButton,
      @NonNull TextView tvTopHeader) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnData = btnData;
    this.btnSMS = btnSMS;
    this.btnVoice = btnVoice;
    this.error = error;
    this.errorLayout = errorLayout;
    this.operatorListView = operatorListView;
    this.packageListView = packageListView;
    this.shimmerView = shimmerView;
    this.toggleButton = toggleButton;
    this.tvTopHeader = tvTopHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which only gets the parent for layout
    // params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so after a break it still identifies the first view not
    // found. The exception is thrown only after leaving the block.
    missingId: {
      id = R.id.btnAll;
      ThemedButton btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnData;
      ThemedButton btnData = rootView.findViewById(id);
      if (btnData == null) {
        break missingId;
      }

      id = R.id.btnSMS;
      ThemedButton btnSMS = rootView.findViewById(id);
      if (btnSMS == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      ThemedButton btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.error;
      // Looked up as a plain View because it is only the root of the included layout; its type is
      // not checked here.
      View error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }
      // Any exception thrown by ErrorLayoutBinding.bind propagates from here, before error_layout
      // and the later IDs are looked up.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.operatorListView;
      RecyclerView operatorListView = rootView.findViewById(id);
      if (operatorListView == null) {
        break missingId;
      }

      id = R.id.packageListView;
      RecyclerView packageListView = rootView.findViewById(id);
      if (packageListView == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = rootView.findViewById(id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ThemedToggleButtonGroup toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tv_top_header;
      TextView tvTopHeader = rootView.findViewById(id);
      if (tvTopHeader == null) {
        break missingId;
      }

      // Here the root must be a LinearLayout, unlike the FrameLayout roots of the other bindings
      // in this package; any other root type throws ClassCastException.
      return new FragmentPackageBinding((LinearLayout) rootView, btnAll, btnData, btnSMS, btnVoice,
          binding_error, errorLayout, operatorListView, packageListView, shimmerView, toggleButton,
          tvTopHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
