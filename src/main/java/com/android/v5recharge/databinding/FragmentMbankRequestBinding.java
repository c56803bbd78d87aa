/*
 * Holds direct references to the views of the fragment_mbank_request layout under a LinearLayout
 * root: an amount EditText, a number AutoCompleteTextView, a type Spinner, a send button and a
 * header TextView. bind finds all five by id in that order and calls the private constructor only
 * when none is missing. Otherwise it throws a NullPointerException that names the first absent id.
 * The inflate overloads inflate the layout and pass its root to bind.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class FragmentMbankRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmount;

  /**
   * Typed as AutoCompleteTextView, so the layout element etNumber must be that class or a subclass
   * of it, not a plain EditText.
   */
  @NonNull
  public final AutoCompleteTextView etNumber;

  @NonNull
  public final Spinner mbankType;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView tvTopHeader;

  private FragmentMbankRequestBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmount,
      @NonNull AutoCompleteTextView etNumber, @NonNull Spinner mbankType, @NonNull Button sendBtn,
      @NonNull TextView tvTopHeader) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etNumber = etNumber;
    this.mbankType = mbankType;
    this.sendBtn = sendBtn;
    this.tvTopHeader = tvTopHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMbankRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMbankRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_mbank_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMbankRequestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etNumber;
      AutoCompleteTextView etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.mbank_type;
      Spinner mbankType = rootView.findViewById(id);
      if (mbankType == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      // tv_top_header is also looked up by the card request binding; each search is confined to
      // its own root view.
      id = R.id.tv_top_header;
      TextView tvTopHeader = rootView.findViewById(id);
      if (tvTopHeader == null) {
        break missingId;
      }

      return new FragmentMbankRequestBinding((LinearLayout) rootView, etAmount, etNumber, mbankType,
          sendBtn, tvTopHeader);
    }
    // If mbank_type and sendBtn are both missing, the lookups stop at mbank_type, and only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
