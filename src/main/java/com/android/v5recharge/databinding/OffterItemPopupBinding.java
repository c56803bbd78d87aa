/*
 * Binds the offter_item_popup tree, a root LinearLayout holding one RecyclerView, to typed fields.
 * Both inflate overloads funnel into bind. bind resolves the single child by id and either returns
 * a binding with both fields set or throws NullPointerException naming the missing id.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class OffterItemPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView offerList;

    private OffterItemPopupBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView offerList) {
        this.rootView = rootView;
        this.offerList = offerList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OffterItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OffterItemPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; it is needed as non-null when attachToParent is
        // true, because addView is then called on it.
        View root = inflater.inflate(R.layout.offter_item_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OffterItemPopupBinding bind(@NonNull View rootView) {
        // There is only one lookup here, so a failure always reports offerList. The labeled-block
        // pattern still keeps id available for the message.
        int id;
        missingId: {
            id = R.id.offerList;
            // If a view with this id exists but is not a RecyclerView, the generic findViewById
            // cast throws ClassCastException instead of taking the missing-id path.
            RecyclerView offerList = rootView.findViewById(id);
            if (offerList == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new OffterItemPopupBinding((LinearLayout) rootView, offerList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
