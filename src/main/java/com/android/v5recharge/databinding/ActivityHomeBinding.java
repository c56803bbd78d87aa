/*
 * Looks up the home screen's views once and keeps them as fields, so callers reach them without
 * repeated findViewById calls. inflate builds the layout and hands the root to bind, which
 * resolves each required ID in turn and fails on the first one that is absent. The private
 * constructor only stores what bind found.
 */
package com.android.v5recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.v5recharge.R;

/**
 * Binds activity_home, whose root is the DrawerLayout, so drawerLayout and the root are one object.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView navMenuList;

  @NonNull
  public final ImageView navigationToggle;

  @NonNull
  public final ImageView resellerLogo;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvUserName;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull TextView btnLogout,
      @NonNull LinearLayout content, @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView navMenuList, @NonNull ImageView navigationToggle,
      @NonNull ImageView resellerLogo, @NonNull TextView tvCompanyName,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.navMenuList = navMenuList;
    this.navigationToggle = navigationToggle;
    this.resellerLogo = resellerLogo;
    this.tvCompanyName = tvCompanyName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before calling findViewById, so breaking out of this labeled block
    // leaves id set to the missing view. That id is turned into its resource name below.
    missingId: {
      id = R.id.btnLogout;
      TextView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Uses the root itself as the drawer instead of looking it up, so a root that is not a
      // DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navMenuList;
      RecyclerView navMenuList = rootView.findViewById(id);
      if (navMenuList == null) {
        break missingId;
      }

      id = R.id.navigationToggle;
      ImageView navigationToggle = rootView.findViewById(id);
      if (navigationToggle == null) {
        break missingId;
      }

      id = R.id.resellerLogo;
      ImageView resellerLogo = rootView.findViewById(id);
      if (resellerLogo == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, btnLogout, content, drawerLayout,
          navMenuList, navigationToggle, resellerLogo, tvCompanyName, tvUserName);
    }
    // getResourceName gives the package-qualified name, so a missing tvUserName is reported as
    // com.android.v5recharge:id/tvUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
