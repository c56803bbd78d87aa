/*
 * Inflates or wraps the item_package view tree and exposes typed references to its root
 * LinearLayout, one ImageView and eight TextViews. The inflate overloads pass the new root to
 * bind, which resolves all nine children by id in a fixed order before the private constructor
 * runs. A returned binding therefore holds no null field, and a layout missing any of these ids
 * fails in bind rather than later when a field is used.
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

public final class ItemPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * Assigned from a typed findViewById, so a view under this id that is not an ImageView fails in
   * bind with ClassCastException.
   */
  @NonNull
  public final ImageView optLogo;

  @NonNull
  public final TextView optName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvSMS;

  @NonNull
  public final TextView tvValidation;

  @NonNull
  public final TextView tvVoice;

  private ItemPackageBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull ImageView optLogo, @NonNull TextView optName, @NonNull TextView tvAmount,
      @NonNull TextView tvCommission, @NonNull TextView tvData, @NonNull TextView tvSMS,
      @NonNull TextView tvValidation, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.message = message;
    this.optLogo = optLogo;
    this.optName = optName;
    this.tvAmount = tvAmount;
    this.tvCommission = tvCommission;
    this.tvData = tvData;
    this.tvSMS = tvSMS;
    this.tvValidation = tvValidation;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attachment to the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run message, optLogo, optName, tvAmount, tvCommission, tvData, tvSMS, tvValidation,
   * tvVoice. Only the first miss is reported: if tvData and tvVoice are both absent, id stops at
   * R.id.tvData and tvVoice is never searched.
   */
  @NonNull
  public static ItemPackageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.optLogo;
      ImageView optLogo = rootView.findViewById(id);
      if (optLogo == null) {
        break missingId;
      }

      id = R.id.optName;
      TextView optName = rootView.findViewById(id);
      if (optName == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvSMS;
      TextView tvSMS = rootView.findViewById(id);
      if (tvSMS == null) {
        break missingId;
      }

      id = R.id.tvValidation;
      TextView tvValidation = rootView.findViewById(id);
      if (tvValidation == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; otherwise the cast throws
      // ClassCastException after all nine lookups have passed.
      return new ItemPackageBinding((LinearLayout) rootView, message, optLogo, optName, tvAmount,
          tvCommission, tvData, tvSMS, tvValidation, tvVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
