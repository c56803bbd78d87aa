/*
 * Inflates or wraps the item_operator view tree and exposes its root LinearLayout with an
 * ImageView and a TextView child. Both inflate overloads pass the fresh root to bind, which
 * resolves the two children by id before the private constructor runs, so both fields are non-null
 * on any returned binding.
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

public final class ItemOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView operatorImage;

  @NonNull
  public final TextView operatorName;

  private ItemOperatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView operatorImage,
      @NonNull TextView operatorName) {
    this.rootView = rootView;
    this.operatorImage = operatorImage;
    this.operatorName = operatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters here; attaching happens through addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // operatorImage is checked before operatorName; if the image is missing the message names
    // R.id.operatorImage even when operatorName is absent too.
    missingId: {
      id = R.id.operatorImage;
      ImageView operatorImage = rootView.findViewById(id);
      if (operatorImage == null) {
        break missingId;
      }

      id = R.id.operatorName;
      TextView operatorName = rootView.findViewById(id);
      if (operatorName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new ItemOperatorBinding((LinearLayout) rootView, operatorImage, operatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
