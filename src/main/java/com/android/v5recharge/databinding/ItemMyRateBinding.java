/*
 * Inflates or wraps the item_my_rate view tree and exposes typed references to its root CardView,
 * one ImageView and three TextViews. Both inflate overloads funnel into bind, which resolves each
 * child by id before the private constructor runs, so a returned binding never holds a null field.
 * The caller either inflates a new tree or binds an existing one, then reads the fields.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class ItemMyRateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgRateLogo;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvComission;

  @NonNull
  public final TextView tvCountry;

  private ItemMyRateBinding(@NonNull CardView rootView, @NonNull ImageView imgRateLogo,
      @NonNull TextView tvCharge, @NonNull TextView tvComission, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.imgRateLogo = imgRateLogo;
    this.tvCharge = tvCharge;
    this.tvComission = tvComission;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the new view detached while still using parent for layout parameters; attachment
    // happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go imgRateLogo, tvCharge, tvComission, tvCountry; if imgRateLogo and tvCharge resolve
   * but tvComission does not, the exception names R.id.tvComission and the later id is never
   * checked.
   */
  @NonNull
  public static ItemMyRateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.imgRateLogo;
      ImageView imgRateLogo = rootView.findViewById(id);
      if (imgRateLogo == null) {
        break missingId;
      }

      id = R.id.tvCharge;
      TextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tvComission;
      TextView tvComission = rootView.findViewById(id);
      if (tvComission == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      // Requires the root to be a CardView; another root type throws ClassCastException here.
      return new ItemMyRateBinding((CardView) rootView, imgRateLogo, tvCharge, tvComission,
          tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
