/*
 * Wraps an inflated activity_login tree with typed fields for its root LinearLayout, the logo
 * image, the company name text, the username and password fields and the sign-in button. inflate
 * builds the tree and hands it to bind, which checks the five ids one after another and stops at
 * the first absent one with a NullPointerException naming it. The root is cast to LinearLayout, so
 * a layout whose top element is another type fails with ClassCastException instead.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

/**
 * Binds activity_login. The ids Logoplace and SignInButton keep their capitals as field names.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView Logoplace;

  @NonNull
  public final Button SignInButton;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final EditText editTxtPassword;

  @NonNull
  public final EditText editTxtUsername;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView Logoplace,
      @NonNull Button SignInButton, @NonNull TextView companyName,
      @NonNull EditText editTxtPassword, @NonNull EditText editTxtUsername) {
    this.rootView = rootView;
    this.Logoplace = Logoplace;
    this.SignInButton = SignInButton;
    this.companyName = companyName;
    this.editTxtPassword = editTxtPassword;
    this.editTxtUsername = editTxtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, so the root's XML layout
    // params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each missing view breaks out to the throw below and skips the constructor, so
    // a binding never exists with a null field.
    missingId: {
      id = R.id.Logoplace;
      ImageView Logoplace = rootView.findViewById(id);
      if (Logoplace == null) {
        break missingId;
      }

      id = R.id.SignInButton;
      Button SignInButton = rootView.findViewById(id);
      if (SignInButton == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.editTxtPassword;
      EditText editTxtPassword = rootView.findViewById(id);
      if (editTxtPassword == null) {
        break missingId;
      }

      id = R.id.editTxtUsername;
      EditText editTxtUsername = rootView.findViewById(id);
      if (editTxtUsername == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, Logoplace, SignInButton,
          companyName, editTxtPassword, editTxtUsername);
    }
    // getResourceName gives the id in its full package:type/entry form, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
