/*
 * Holds typed references to the fragment_pass_pin layout's views under a FrameLayout root: four
 * EditText fields, a button and a CardView for each of two update forms, an image view and a text
 * view. Callers inflate the layout with either inflate method or wrap an existing view with bind.
 * Both routes end in bind, which finds all ten children by ID and either returns a fully set
 * instance or throws a NullPointerException naming the first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class FragmentPassPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bashboardBtn;

  @NonNull
  public final EditText etConPassword;

  @NonNull
  public final EditText etConfirmPin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final Button updatePassword;

  /**
   * The CardView found under updatePasswordLayout. It is looked up separately from the
   * updatePassword button, so both IDs must exist in the layout.
   */
  @NonNull
  public final CardView updatePasswordLayout;

  @NonNull
  public final Button updatePin;

  @NonNull
  public final CardView updatePinLayout;

  /**
   * Private; instances come only from bind, which passes a non-null view for every argument.
   */
  private FragmentPassPinBinding(@NonNull FrameLayout rootView, @NonNull ImageView bashboardBtn,
      @NonNull EditText etConPassword, @NonNull EditText etConfirmPin, @NonNull EditText etPassword,
      @NonNull EditText etPin, @NonNull TextView tvUserName, @NonNull Button updatePassword,
      @NonNull CardView updatePasswordLayout, @NonNull Button updatePin,
      @NonNull CardView updatePinLayout) {
    this.rootView = rootView;
    this.bashboardBtn = bashboardBtn;
    this.etConPassword = etConPassword;
    this.etConfirmPin = etConfirmPin;
    this.etPassword = etPassword;
    this.etPin = etPin;
    this.tvUserName = tvUserName;
    this.updatePassword = updatePassword;
    this.updatePasswordLayout = updatePasswordLayout;
    this.updatePin = updatePin;
    this.updatePinLayout = updatePinLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView only when requested, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_pass_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassPinBinding bind(@NonNull View rootView) {
    int id;
    // There are ten lookups in field order. id is overwritten before each one, so on a break it
    // holds the ID of the lookup that returned null. Example: a layout that has every view except
    // updatePin exits after nine successful lookups and reports id/updatePin, leaving
    // updatePinLayout unchecked.
    missingId: {
      id = R.id.bashboardBtn;
      ImageView bashboardBtn = rootView.findViewById(id);
      if (bashboardBtn == null) {
        break missingId;
      }

      id = R.id.etConPassword;
      EditText etConPassword = rootView.findViewById(id);
      if (etConPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPin;
      EditText etConfirmPin = rootView.findViewById(id);
      if (etConfirmPin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPin;
      EditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.updatePassword;
      Button updatePassword = rootView.findViewById(id);
      if (updatePassword == null) {
        break missingId;
      }

      id = R.id.updatePasswordLayout;
      CardView updatePasswordLayout = rootView.findViewById(id);
      if (updatePasswordLayout == null) {
        break missingId;
      }

      id = R.id.updatePin;
      Button updatePin = rootView.findViewById(id);
      if (updatePin == null) {
        break missingId;
      }

      id = R.id.updatePinLayout;
      CardView updatePinLayout = rootView.findViewById(id);
      if (updatePinLayout == null) {
        break missingId;
      }

      return new FragmentPassPinBinding((FrameLayout) rootView, bashboardBtn, etConPassword,
          etConfirmPin, etPassword, etPin, tvUserName, updatePassword, updatePasswordLayout,
          updatePin, updatePinLayout);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    // The exception raised for a missing view is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
