/*
 * Binds the layout_reset_popup tree to typed fields: a root LinearLayout, exit and reset buttons,
 * and a notice TextView. Each inflate overload produces the tree and passes it to bind, which
 * checks the three children in order. bind returns a complete binding or throws
 * NullPointerException naming the first missing id.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class LayoutResetPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button exitBtn;

    @NonNull
    public final Button resetBtn;

    @NonNull
    public final TextView tvNotice;

    private LayoutResetPopupBinding(@NonNull LinearLayout rootView, @NonNull Button exitBtn, @NonNull Button resetBtn,
            @NonNull TextView tvNotice) {
        this.rootView = rootView;
        this.exitBtn = exitBtn;
        this.resetBtn = resetBtn;
        this.tvNotice = tvNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutResetPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutResetPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; the root is added afterwards only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_reset_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutResetPopupBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. If exitBtn is found but resetBtn is not, the break
        // leaves id equal to R.id.resetBtn, and the message reports resetBtn.
        int id;
        missingId: {
            id = R.id.exitBtn;
            Button exitBtn = rootView.findViewById(id);
            if (exitBtn == null) {
                break missingId;
            }

            id = R.id.resetBtn;
            Button resetBtn = rootView.findViewById(id);
            if (resetBtn == null) {
                break missingId;
            }

            // tvNotice is typed as a plain TextView here, so any TextView subclass under this id
            // satisfies the lookup.
            id = R.id.tvNotice;
            TextView tvNotice = rootView.findViewById(id);
            if (tvNotice == null) {
                break missingId;
            }

            // The unchecked cast requires the root to be a LinearLayout; anything else throws
            // ClassCastException.
            return new LayoutResetPopupBinding((LinearLayout) rootView, exitBtn, resetBtn, tvNotice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
