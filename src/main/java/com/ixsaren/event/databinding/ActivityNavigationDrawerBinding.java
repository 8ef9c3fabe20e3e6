/*
 * Wraps the inflated activity_navigation_drawer layout, whose root is a DrawerLayout, and exposes
 * fourteen typed views: the app bar, toolbar pieces, navigation view, notification badge and
 * content containers. Callers get a binding from either inflate overload, or from bind on an
 * existing tree. bind resolves thirteen ids below the root in a fixed order and takes drawerLayout
 * from the root itself. Any id with no match aborts the whole bind with a NullPointerException
 * naming that id's resource, so every field of a returned binding is non-null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

public final class ActivityNavigationDrawerBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, since bind fills both from the one root view.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Resolved from R.id.__content_container, the first lookup bind performs.
   */
  @NonNull
  public final RelativeLayout ContentContainer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout btnNavigation;

  @NonNull
  public final FrameLayout container;

  /**
   * Always the same instance as rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivIconToolbarIcon;

  @NonNull
  public final ImageView ivNavigationProfilePic;

  @NonNull
  public final LinearLayout llToolbarIconTitle;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final IxsarenNotificationBadge notifBadge;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatSpinner toolbarSpinner;

  @NonNull
  public final TextView tvIconToolbarTitle;

  private ActivityNavigationDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout ContentContainer, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout btnNavigation, @NonNull FrameLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivIconToolbarIcon,
      @NonNull ImageView ivNavigationProfilePic, @NonNull LinearLayout llToolbarIconTitle,
      @NonNull RelativeLayout mainContent, @NonNull NavigationView navigation,
      @NonNull IxsarenNotificationBadge notifBadge, @NonNull Toolbar toolbar,
      @NonNull AppCompatSpinner toolbarSpinner, @NonNull TextView tvIconToolbarTitle) {
    this.rootView = rootView;
    this.ContentContainer = ContentContainer;
    this.appbar = appbar;
    this.btnNavigation = btnNavigation;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.ivIconToolbarIcon = ivIconToolbarIcon;
    this.ivNavigationProfilePic = ivNavigationProfilePic;
    this.llToolbarIconTitle = llToolbarIconTitle;
    this.mainContent = mainContent;
    this.navigation = navigation;
    this.notifBadge = notifBadge;
    this.toolbar = toolbar;
    this.toolbarSpinner = toolbarSpinner;
    this.tvIconToolbarTitle = tvIconToolbarTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the DrawerLayout layout params from
    // that parent. Attaching happens only in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationDrawerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.__content_container;
      // First in the fixed lookup order, and the error names whichever missing view comes
      // earliest: with both appbar and toolbar absent, it reports appbar.
      RelativeLayout ContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ContentContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_navigation;
      LinearLayout btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No lookup here and id is left unchanged: the root is the DrawerLayout, and
      // findChildViewById looks only below the root, so it could never find it. If the root is not
      // a DrawerLayout, this cast throws ClassCastException before the remaining lookups.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_icon_toolbar_icon;
      ImageView ivIconToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIconToolbarIcon == null) {
        break missingId;
      }

      id = R.id.iv_navigation_profile_pic;
      ImageView ivNavigationProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_icon_title;
      LinearLayout llToolbarIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarIconTitle == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.notif_badge;
      IxsarenNotificationBadge notifBadge = ViewBindings.findChildViewById(rootView, id);
      if (notifBadge == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The spinner is required like every other view, so a layout variant without it fails bind
      // rather than leaving the field null.
      id = R.id.toolbar_spinner;
      AppCompatSpinner toolbarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpinner == null) {
        break missingId;
      }

      id = R.id.tv_icon_toolbar_title;
      TextView tvIconToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIconToolbarTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, yielding the same object already stored
      // in drawerLayout.
      return new ActivityNavigationDrawerBinding((DrawerLayout) rootView, ContentContainer, appbar,
          btnNavigation, container, drawerLayout, ivIconToolbarIcon, ivNavigationProfilePic,
          llToolbarIconTitle, mainContent, navigation, notifBadge, toolbar, toolbarSpinner,
          tvIconToolbarTitle);
    }
    // id still holds the last lookup attempted, which after a break is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
