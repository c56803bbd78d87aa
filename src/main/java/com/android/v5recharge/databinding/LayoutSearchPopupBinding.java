/*
 * Binds the layout_search_popup tree, a LinearLayout holding a query EditText and exit and search
 * buttons, to typed fields. inflate creates the tree and delegates to bind. bind resolves the
 * three children in a fixed order and throws on the first one that is absent, so a returned
 * binding always has every field set.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class LayoutSearchPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etQuery;

    @NonNull
    public final Button exitBtn;

    @NonNull
    public final Button searchBtn;

    private LayoutSearchPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText etQuery,
            @NonNull Button exitBtn, @NonNull Button searchBtn) {
        this.rootView = rootView;
        this.etQuery = etQuery;
        this.exitBtn = exitBtn;
        this.searchBtn = searchBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater supply layout params without attaching. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_search_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchPopupBinding bind(@NonNull View rootView) {
        // id survives the labeled block, so the exception can name whichever lookup broke out
        // first.
        int id;
        missingId: {
            // These resource ids are snake_case while the fields are camelCase. Renaming an id in
            // the layout means changing the R.id reference here; the field names stay as they are.
            id = R.id.et_query;
            EditText etQuery = rootView.findViewById(id);
            if (etQuery == null) {
                break missingId;
            }

            id = R.id.exit_btn;
            Button exitBtn = rootView.findViewById(id);
            if (exitBtn == null) {
                break missingId;
            }

            id = R.id.search_btn;
            Button searchBtn = rootView.findViewById(id);
            if (searchBtn == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout.
            return new LayoutSearchPopupBinding((LinearLayout) rootView, etQuery, exitBtn, searchBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
