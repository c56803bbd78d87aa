/*
 * Holds the views of the layout_nav_menu layout: its root LinearLayout, a RecyclerView and an
 * ImageView. Both inflate overloads funnel into bind, which resolves the children by id in a fixed
 * order and throws at the first one it cannot find. As a result, every binding that is returned
 * has all of its fields non-null.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class LayoutNavMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView navMenuList;

    @NonNull
    public final ImageView resellerLogo;

    private LayoutNavMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView navMenuList,
            @NonNull ImageView resellerLogo) {
        this.rootView = rootView;
        this.navMenuList = navMenuList;
        this.resellerLogo = resellerLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNavMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNavMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params during inflation. Calling with attachToParent true
        // and a null parent throws on addView.
        View root = inflater.inflate(R.layout.layout_nav_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNavMenuBinding bind(@NonNull View rootView) {
        // Lookups run navMenuList first, then resellerLogo. If both are missing, only navMenuList
        // is reported, because the block is left at the first null.
        int id;
        missingId: {
            id = R.id.navMenuList;
            RecyclerView navMenuList = rootView.findViewById(id);
            if (navMenuList == null) {
                break missingId;
            }

            id = R.id.resellerLogo;
            ImageView resellerLogo = rootView.findViewById(id);
            if (resellerLogo == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other view type throws ClassCastException here.
            return new LayoutNavMenuBinding((LinearLayout) rootView, navMenuList, resellerLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
