/*
 * Binds the test_dashboard tree, rooted at a DrawerLayout, to typed fields for a logout image,
 * content and drawer LinearLayouts, and a FragmentContainerView. Both inflate overloads end in
 * bind, which resolves each child by id in order and throws NullPointerException naming the first
 * id that is absent. The drawerLayout field is not looked up at all: it is the root itself, cast,
 * so rootView and drawerLayout always refer to the same object.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

public final class TestDashboardBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final ImageView btnLogout;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final LinearLayout drawer;

    /**
     * Set from the root by a cast, not by an id lookup, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FragmentContainerView navHostFragment;

    private TestDashboardBinding(@NonNull DrawerLayout rootView, @NonNull ImageView btnLogout,
            @NonNull LinearLayout content, @NonNull LinearLayout drawer,
            @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.btnLogout = btnLogout;
        this.content = content;
        this.drawer = drawer;
        this.drawerLayout = drawerLayout;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used for layout params during inflation. If attachToParent is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.test_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestDashboardBinding bind(@NonNull View rootView) {
        // id keeps the last attempted lookup so that, after a break, the exception names the first
        // missing child.
        int id;
        missingId: {
            id = R.id.btnLogout;
            ImageView btnLogout = rootView.findViewById(id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.drawer;
            LinearLayout drawer = rootView.findViewById(id);
            if (drawer == null) {
                break missingId;
            }

            // No lookup happens for the drawer, so this step can never take the missing-id path.
            // It throws ClassCastException if the root is not a DrawerLayout, and it does so
            // before nav_host_fragment is checked.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            // This id is snake_case while its field is camelCase, so renaming the id in the layout
            // means changing the reference here.
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = rootView.findViewById(id);
            if (navHostFragment == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field; this cannot fail, because the
            // same cast already succeeded above.
            return new TestDashboardBinding((DrawerLayout) rootView, btnLogout, content, drawer, drawerLayout,
                    navHostFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
