/*
 * Declares typed, non-null references to the views of the activity_custom_notification_permission
 * layout, plus the static factories that create them. Each inflate or bind overload without a
 * component argument fetches DataBindingUtil's default component and passes it to the deprecated
 * overload. That overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout id. The abstract class never finds views itself: a concrete subclass locates each view
 * and passes it to the protected constructor, which stores them once. Callers then read the fields
 * directly, such as btnTurnOn, with no further lookup.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * The non-deprecated factories below delegate to the deprecated component-taking overloads of this
 * same class, so the warning is suppressed class-wide.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityCustomNotificationPermissionBinding extends ViewDataBinding {

  /**
   * Along with rlContent, this is one of the two views that
   * ActivityCustomNotificationPermissionBindingImpl passes to
   * EdgeToEdgeUtil.applySystemWindowInsets when it binds.
   */
  @NonNull
  public final IxsarenButton btnTurnOn;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final ImageView ivExistingUser;

  @NonNull
  public final ImageView ivNewUser;

  @NonNull
  public final ImageView ivNewUserDescriptionBullet1;

  @NonNull
  public final ImageView ivNewUserDescriptionBullet2;

  @NonNull
  public final ImageView ivNewUserDescriptionBullet3;

  @NonNull
  public final ImageView ivNewUserDescriptionBullet4;

  @NonNull
  public final ImageView ivNewUserDescriptionBullet5;

  @NonNull
  public final LinearLayout llExistingUser;

  @NonNull
  public final LinearLayout llNewUser;

  @NonNull
  public final LinearLayout llNewUserDescription;

  @NonNull
  public final LinearLayout llNewUserDescriptionBullet1;

  @NonNull
  public final LinearLayout llNewUserDescriptionBullet2;

  @NonNull
  public final LinearLayout llNewUserDescriptionBullet3;

  @NonNull
  public final LinearLayout llNewUserDescriptionBullet4;

  @NonNull
  public final LinearLayout llNewUserDescriptionBullet5;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * The subclass fills this field from slot 0 of its bindings array.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvExistingUserDescription;

  @NonNull
  public final TextView tvExistingUserTitle;

  @NonNull
  public final TextView tvNewUserDescriptionBullet1;

  @NonNull
  public final TextView tvNewUserDescriptionBullet2;

  @NonNull
  public final TextView tvNewUserDescriptionBullet3;

  @NonNull
  public final TextView tvNewUserDescriptionBullet4;

  @NonNull
  public final TextView tvNewUserDescriptionBullet5;

  @NonNull
  public final TextView tvNewUserTitle;

  /**
   * Stores each view exactly as received, without null checks, so the caller must supply every
   * one. _localFieldCount tells ViewDataBinding how many observable fields it tracks, and the
   * shown subclass passes 0.
   */
  protected ActivityCustomNotificationPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenButton btnTurnOn, CardView cvButtons, ImageView ivExistingUser,
      ImageView ivNewUser, ImageView ivNewUserDescriptionBullet1,
      ImageView ivNewUserDescriptionBullet2, ImageView ivNewUserDescriptionBullet3,
      ImageView ivNewUserDescriptionBullet4, ImageView ivNewUserDescriptionBullet5,
      LinearLayout llExistingUser, LinearLayout llNewUser, LinearLayout llNewUserDescription,
      LinearLayout llNewUserDescriptionBullet1, LinearLayout llNewUserDescriptionBullet2,
      LinearLayout llNewUserDescriptionBullet3, LinearLayout llNewUserDescriptionBullet4,
      LinearLayout llNewUserDescriptionBullet5, RelativeLayout rlContent, RelativeLayout rlRoot,
      ScrollView scrollView, TextView tvExistingUserDescription, TextView tvExistingUserTitle,
      TextView tvNewUserDescriptionBullet1, TextView tvNewUserDescriptionBullet2,
      TextView tvNewUserDescriptionBullet3, TextView tvNewUserDescriptionBullet4,
      TextView tvNewUserDescriptionBullet5, TextView tvNewUserTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTurnOn = btnTurnOn;
    this.cvButtons = cvButtons;
    this.ivExistingUser = ivExistingUser;
    this.ivNewUser = ivNewUser;
    this.ivNewUserDescriptionBullet1 = ivNewUserDescriptionBullet1;
    this.ivNewUserDescriptionBullet2 = ivNewUserDescriptionBullet2;
    this.ivNewUserDescriptionBullet3 = ivNewUserDescriptionBullet3;
    this.ivNewUserDescriptionBullet4 = ivNewUserDescriptionBullet4;
    this.ivNewUserDescriptionBullet5 = ivNewUserDescriptionBullet5;
    this.llExistingUser = llExistingUser;
    this.llNewUser = llNewUser;
    this.llNewUserDescription = llNewUserDescription;
    this.llNewUserDescriptionBullet1 = llNewUserDescriptionBullet1;
    this.llNewUserDescriptionBullet2 = llNewUserDescriptionBullet2;
    this.llNewUserDescriptionBullet3 = llNewUserDescriptionBullet3;
    this.llNewUserDescriptionBullet4 = llNewUserDescriptionBullet4;
    this.llNewUserDescriptionBullet5 = llNewUserDescriptionBullet5;
    this.rlContent = rlContent;
    this.rlRoot = rlRoot;
    this.scrollView = scrollView;
    this.tvExistingUserDescription = tvExistingUserDescription;
    this.tvExistingUserTitle = tvExistingUserTitle;
    this.tvNewUserDescriptionBullet1 = tvNewUserDescriptionBullet1;
    this.tvNewUserDescriptionBullet2 = tvNewUserDescriptionBullet2;
    this.tvNewUserDescriptionBullet3 = tvNewUserDescriptionBullet3;
    this.tvNewUserDescriptionBullet4 = tvNewUserDescriptionBullet4;
    this.tvNewUserDescriptionBullet5 = tvNewUserDescriptionBullet5;
    this.tvNewUserTitle = tvNewUserTitle;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; when root is given but not
   * attached, it still supplies the layout params used during inflation.
   */
  @NonNull
  public static ActivityCustomNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for it, typed through the
    // explicit type argument.
    return ViewDataBinding.<ActivityCustomNotificationPermissionBinding>inflateInternal(inflater, R.layout.activity_custom_notification_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout standalone, so the caller must attach getRoot()
    // itself.
    return ViewDataBinding.<ActivityCustomNotificationPermissionBinding>inflateInternal(inflater, R.layout.activity_custom_notification_permission, null, false, component);
  }

  public static ActivityCustomNotificationPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomNotificationPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id over an existing hierarchy; the
    // cast assumes the view was inflated from this layout.
    return (ActivityCustomNotificationPermissionBinding)bind(component, view, R.layout.activity_custom_notification_permission);
  }
}
