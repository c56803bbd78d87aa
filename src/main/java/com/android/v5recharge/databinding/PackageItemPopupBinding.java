/*
 * Binds the package_item_popup tree to typed fields: a root LinearLayout, a number EditText, a
 * send button and three TextViews. Both inflate overloads produce the tree and call bind. bind
 * resolves the five children in the order etNumber, sendBtn, tvAmount, tvOperator, tvService and
 * stops at the first one that is absent. A returned binding therefore has every field non-null,
 * and a failed one reports exactly one id.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class PackageItemPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etNumber;

    @NonNull
    public final Button sendBtn;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvOperator;

    @NonNull
    public final TextView tvService;

    private PackageItemPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText etNumber,
            @NonNull Button sendBtn, @NonNull TextView tvAmount, @NonNull TextView tvOperator,
            @NonNull TextView tvService) {
        this.rootView = rootView;
        this.etNumber = etNumber;
        this.sendBtn = sendBtn;
        this.tvAmount = tvAmount;
        this.tvOperator = tvOperator;
        this.tvService = tvService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PackageItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PackageItemPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is inflated detached so the inflater can use parent for layout params. It is
        // attached only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.package_item_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PackageItemPopupBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the five lookups. For example, if etNumber and sendBtn
        // are found but tvAmount is not, the break leaves id equal to R.id.tvAmount, and
        // tvOperator and tvService are never searched.
        int id;
        missingId: {
            id = R.id.etNumber;
            EditText etNumber = rootView.findViewById(id);
            if (etNumber == null) {
                break missingId;
            }

            id = R.id.sendBtn;
            Button sendBtn = rootView.findViewById(id);
            if (sendBtn == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            // tvAmount, tvOperator and tvService are all plain TextViews, so any TextView subclass
            // under these ids passes. A non-TextView under one of these ids throws
            // ClassCastException at its assignment instead.
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvOperator;
            TextView tvOperator = rootView.findViewById(id);
            if (tvOperator == null) {
                break missingId;
            }

            id = R.id.tvService;
            TextView tvService = rootView.findViewById(id);
            if (tvService == null) {
                break missingId;
            }

            // The root is cast unchecked, so it must be a LinearLayout.
            return new PackageItemPopupBinding((LinearLayout) rootView, etNumber, sendBtn, tvAmount, tvOperator,
                    tvService);
        }
        // Resolves the failing id to its resource name so the message identifies the view. Only
        // the first missing view is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
