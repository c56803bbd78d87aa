/*
 * Holds direct references to the views of the fragment_card_request layout: two spinners, a send
 * button and a header TextView under a LinearLayout root. bind resolves each view by id in field
 * order and constructs the instance only when all four exist. The inflate overloads inflate the
 * layout and delegate to bind.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class FragmentCardRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final Spinner spinnerOperator;

  @NonNull
  public final Spinner spinnerPrice;

  @NonNull
  public final TextView tvTopHeader;

  private FragmentCardRequestBinding(@NonNull LinearLayout rootView, @NonNull Button sendBtn,
      @NonNull Spinner spinnerOperator, @NonNull Spinner spinnerPrice,
      @NonNull TextView tvTopHeader) {
    this.rootView = rootView;
    this.sendBtn = sendBtn;
    this.spinnerOperator = spinnerOperator;
    this.spinnerPrice = spinnerPrice;
    this.tvTopHeader = tvTopHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its layout params to the inflated root even when attachToParent is
    // false, so passing the future container here affects how the root is sized.
    View root = inflater.inflate(R.layout.fragment_card_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardRequestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.sendBtn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.spinnerOperator;
      Spinner spinnerOperator = rootView.findViewById(id);
      if (spinnerOperator == null) {
        break missingId;
      }

      id = R.id.spinnerPrice;
      Spinner spinnerPrice = rootView.findViewById(id);
      if (spinnerPrice == null) {
        break missingId;
      }

      id = R.id.tv_top_header;
      TextView tvTopHeader = rootView.findViewById(id);
      if (tvTopHeader == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; getRoot then returns it as a LinearLayout, so
      // callers need no cast of their own.
      return new FragmentCardRequestBinding((LinearLayout) rootView, sendBtn, spinnerOperator,
          spinnerPrice, tvTopHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing id in the lookup order sendBtn, spinnerOperator,
    // spinnerPrice, tv_top_header. For example, if both spinners are missing, spinnerOperator is
    // named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
