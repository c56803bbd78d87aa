/*
 * Holds typed references to the fragment_profile layout's views: seven EditText fields, a
 * RecyclerView, and three button and CardView pairs, all under a FrameLayout root. inflate creates
 * the view tree and always ends in bind. bind fetches each of the fourteen children by ID in
 * declaration order and builds the instance only when none is missing, so callers can use every
 * public field without null checks. A missing view ends bind with a NullPointerException whose
 * message carries the resource name of the first ID not found.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etNewPin;

  @NonNull
  public final EditText etOldPass;

  @NonNull
  public final EditText etOldPin;

  @NonNull
  public final EditText etPhone;

  /**
   * The RecyclerView under profileInfoList. This binding only holds the reference and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView profileInfoList;

  @NonNull
  public final Button updatePassword;

  @NonNull
  public final CardView updatePasswordLayout;

  @NonNull
  public final Button updatePin;

  @NonNull
  public final CardView updatePinLayout;

  @NonNull
  public final Button updateProfile;

  @NonNull
  public final CardView updateProfileLayout;

  /**
   * Private; instances come only from bind, which reaches this constructor only after every lookup
   * returned a view.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull EditText etEmail,
      @NonNull EditText etName, @NonNull EditText etNewPassword, @NonNull EditText etNewPin,
      @NonNull EditText etOldPass, @NonNull EditText etOldPin, @NonNull EditText etPhone,
      @NonNull RecyclerView profileInfoList, @NonNull Button updatePassword,
      @NonNull CardView updatePasswordLayout, @NonNull Button updatePin,
      @NonNull CardView updatePinLayout, @NonNull Button updateProfile,
      @NonNull CardView updateProfileLayout) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNewPassword = etNewPassword;
    this.etNewPin = etNewPin;
    this.etOldPass = etOldPass;
    this.etOldPin = etOldPin;
    this.etPhone = etPhone;
    this.profileInfoList = profileInfoList;
    this.updatePassword = updatePassword;
    this.updatePasswordLayout = updatePasswordLayout;
    this.updatePin = updatePin;
    this.updatePinLayout = updatePinLayout;
    this.updateProfile = updateProfile;
    this.updateProfileLayout = updateProfileLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the manual addView runs only when attachToParent is
    // true. In that case parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById, so the break path knows which lookup failed.
    // Example: if etEmail and etName exist but etNewPassword does not, id is R.id.etNewPassword at
    // the break, the message ends in id/etNewPassword, and the eleven later IDs are never
    // searched.
    missingId: {
      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPin;
      EditText etNewPin = rootView.findViewById(id);
      if (etNewPin == null) {
        break missingId;
      }

      id = R.id.etOldPass;
      EditText etOldPass = rootView.findViewById(id);
      if (etOldPass == null) {
        break missingId;
      }

      id = R.id.etOldPin;
      EditText etOldPin = rootView.findViewById(id);
      if (etOldPin == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.profileInfoList;
      RecyclerView profileInfoList = rootView.findViewById(id);
      if (profileInfoList == null) {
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

      id = R.id.updateProfile;
      Button updateProfile = rootView.findViewById(id);
      if (updateProfile == null) {
        break missingId;
      }

      id = R.id.updateProfileLayout;
      CardView updateProfileLayout = rootView.findViewById(id);
      if (updateProfileLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentProfileBinding((FrameLayout) rootView, etEmail, etName, etNewPassword,
          etNewPin, etOldPass, etOldPin, etPhone, profileInfoList, updatePassword,
          updatePasswordLayout, updatePin, updatePinLayout, updateProfile, updateProfileLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
