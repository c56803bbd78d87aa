/*
 * Wraps the main_shimmer_layout tree, whose only bound view is its root LinearLayout. Both inflate
 * overloads end in bind, which has no child ids to look up and so only rejects a null root and
 * casts it.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class MainShimmerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private MainShimmerLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and added afterwards only on request, so attachToParent
        // true with a null parent throws.
        View root = inflater.inflate(R.layout.main_shimmer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainShimmerLayoutBinding bind(@NonNull View rootView) {
        // Casting null to LinearLayout would succeed silently, so this explicit check is the only
        // guard against a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any view type other than LinearLayout.
        return new MainShimmerLayoutBinding((LinearLayout) rootView);
    }
}
