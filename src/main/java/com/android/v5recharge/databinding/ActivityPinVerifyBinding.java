/*
 * Collects the typed views of the activity_pin_verify layout behind its root LinearLayout: the
 * logo image, the company name text, the PIN entry field and the submit button. Either inflate
 * overload creates the tree and passes it to bind. bind resolves the four ids in field order and
 * returns the binding only when all are present; otherwise it throws with the name of the first
 * absent id.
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
 * Binds activity_pin_verify: branding, the PIN field and its button.
 */
public final class ActivityPinVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView Logoplace;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final EditText etPin;

  private ActivityPinVerifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView Logoplace,
      @NonNull Button btnSubmit, @NonNull TextView companyName, @NonNull EditText etPin) {
    this.rootView = rootView;
    this.Logoplace = Logoplace;
    this.btnSubmit = btnSubmit;
    this.companyName = companyName;
    this.etPin = etPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply matching layout params
    // while the caller still decides whether to add the view; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pin_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinVerifyBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so if etPin alone is missing, the checks for Logoplace,
    // btnSubmit and companyName pass and id still equals R.id.etPin at the throw.
    int id;
    missingId: {
      id = R.id.Logoplace;
      ImageView Logoplace = rootView.findViewById(id);
      if (Logoplace == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.etPin;
      EditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      return new ActivityPinVerifyBinding((LinearLayout) rootView, Logoplace, btnSubmit,
          companyName, etPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
