/*
 * Holds direct references to the views of the fragment_card_preview layout: a dashboard button, a
 * print button and a RecyclerView under a FrameLayout root. inflate builds the view tree and
 * passes its root to bind. bind finds all three views by id before the private constructor runs,
 * so none of the public fields can be null.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class FragmentCardPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDashboard;

  @NonNull
  public final RecyclerView invoiceView;

  @NonNull
  public final Button printBtn;

  private FragmentCardPreviewBinding(@NonNull FrameLayout rootView, @NonNull Button btnDashboard,
      @NonNull RecyclerView invoiceView, @NonNull Button printBtn) {
    this.rootView = rootView;
    this.btnDashboard = btnDashboard;
    this.invoiceView = invoiceView;
    this.printBtn = printBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardPreviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.btnDashboard;
      Button btnDashboard = rootView.findViewById(id);
      if (btnDashboard == null) {
        break missingId;
      }

      id = R.id.invoiceView;
      // findViewById searches the whole subtree of rootView, so the RecyclerView may sit at any
      // depth. The narrowing to RecyclerView happens in the assignment and throws
      // ClassCastException if the id belongs to another view type.
      RecyclerView invoiceView = rootView.findViewById(id);
      if (invoiceView == null) {
        break missingId;
      }

      id = R.id.printBtn;
      Button printBtn = rootView.findViewById(id);
      if (printBtn == null) {
        break missingId;
      }

      return new FragmentCardPreviewBinding((FrameLayout) rootView, btnDashboard, invoiceView,
          printBtn);
    }
    // id still holds the value set just before the failing lookup, for example printBtn when the
    // first two views were found. getResourceName turns it into the package-qualified name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
