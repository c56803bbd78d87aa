/*
 * Binds the layout_notice_popup tree, a LinearLayout holding an exit button and a justified text
 * view, to typed fields. inflate builds the tree and hands it to bind, which resolves both
 * children by id and throws NullPointerException naming the first missing one. Callers then read
 * the public fields directly.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;
import com.codesgood.views.JustifiedTextView;

public final class LayoutNoticePopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button exitBtn;

    @NonNull
    public final JustifiedTextView tvNotice;

    private LayoutNoticePopupBinding(@NonNull LinearLayout rootView, @NonNull Button exitBtn,
            @NonNull JustifiedTextView tvNotice) {
        this.rootView = rootView;
        this.exitBtn = exitBtn;
        this.tvNotice = tvNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoticePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoticePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The tree is inflated detached and is added to parent only on request, so parent must not
        // be null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_notice_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoticePopupBinding bind(@NonNull View rootView) {
        // On a break, id still holds the lookup that failed, and its resource name goes into the
        // exception message.
        int id;
        missingId: {
            id = R.id.exitBtn;
            Button exitBtn = rootView.findViewById(id);
            if (exitBtn == null) {
                break missingId;
            }

            id = R.id.tvNotice;
            // findViewById is generic, so its result is cast to JustifiedTextView at this
            // assignment. A view with this id of another type throws ClassCastException rather
            // than taking the missing-id path.
            JustifiedTextView tvNotice = rootView.findViewById(id);
            if (tvNotice == null) {
                break missingId;
            }

            return new LayoutNoticePopupBinding((LinearLayout) rootView, exitBtn, tvNotice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
