/*
 * Wraps the layout_invoice_details view tree in an object that holds direct references to its root
 * LinearLayout, two buttons and a RecyclerView. Both inflate overloads end in bind, and callers
 * may also pass an existing tree to bind directly. bind looks each child up by id once, so later
 * code reads the fields instead of searching the tree again.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class LayoutInvoiceDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnExit;

    @NonNull
    public final RecyclerView invoiceView;

    @NonNull
    public final Button printBtn;

    private LayoutInvoiceDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
            @NonNull RecyclerView invoiceView, @NonNull Button printBtn) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.invoiceView = invoiceView;
        this.printBtn = printBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached and then adds the root by hand, while still passing parent so
        // the inflater can build layout params for it. If attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_invoice_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInvoiceDetailsBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id
        // that failed. For example, a missing invoiceView leaves id equal to R.id.invoiceView, and
        // the exception message names that view.
        int id;
        missingId: {
            id = R.id.btnExit;
            Button btnExit = rootView.findViewById(id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.invoiceView;
            RecyclerView invoiceView = rootView.findViewById(id);
            if (invoiceView == null) {
                break missingId;
            }

            id = R.id.printBtn;
            Button printBtn = rootView.findViewById(id);
            if (printBtn == null) {
                break missingId;
            }

            // The root is cast without a check, so a tree whose root is not a LinearLayout fails
            // here with ClassCastException.
            return new LayoutInvoiceDetailsBinding((LinearLayout) rootView, btnExit, invoiceView, printBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
