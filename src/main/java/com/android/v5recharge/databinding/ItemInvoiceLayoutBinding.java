/*
 * Inflates or wraps the item_invoice_layout view tree and exposes typed references to its root
 * LinearLayout and five named children. Both inflate overloads end in bind, and the private
 * constructor is reached only from bind after every lookup has succeeded, so each public field is
 * non-null once an instance exists. Callers either inflate a fresh tree or bind one inflated
 * elsewhere, then read the fields directly.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class ItemInvoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView largeLabel;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  private ItemInvoiceLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView dot, @NonNull TextView largeLabel, @NonNull TextView name,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.content = content;
    this.dot = dot;
    this.largeLabel = largeLabel;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view; the addView
    // below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_invoice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in field order and the search stops at the first miss. For example, if
   * content is found but dot is not, id holds R.id.dot and the message ends with its resource
   * name, of the form package:id/dot.
   */
  @NonNull
  public static ItemInvoiceLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.largeLabel;
      TextView largeLabel = rootView.findViewById(id);
      if (largeLabel == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The bound root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemInvoiceLayoutBinding((LinearLayout) rootView, content, dot, largeLabel, name,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
