/*
 * Binds the item_bulletin_notification_settings layout: a LinearLayout root holding a content
 * container, an info block with name and explanation texts, and a MaterialSwitch. inflate builds
 * the view tree and passes it to bind, which looks up each required child by ID in a fixed order
 * and stops at the first one missing. The returned binding keeps every view in a public final
 * field, so callers reach them without further lookups.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixsaren.event.R;

public final class ItemBulletinNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * llRoot is the root view itself cast to LinearLayout, not a separate child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView notifExplanation;

  @NonNull
  public final LinearLayout notifInfo;

  @NonNull
  public final TextView notifName;

  @NonNull
  public final MaterialSwitch notifSwitch;

  private ItemBulletinNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llRoot,
      @NonNull TextView notifExplanation, @NonNull LinearLayout notifInfo,
      @NonNull TextView notifName, @NonNull MaterialSwitch notifSwitch) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.notifExplanation = notifExplanation;
    this.notifInfo = notifInfo;
    this.notifName = notifName;
    this.notifSwitch = notifSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletinNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletinNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent produce layout params for the root without
    // attaching it; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bulletin_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletinNotificationSettingsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a lookup fails and breaks out of
    // the labelled block, the message below names exactly that view.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root is reused rather than searched, and id is not updated for it; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.notifExplanation;
      TextView notifExplanation = ViewBindings.findChildViewById(rootView, id);
      if (notifExplanation == null) {
        break missingId;
      }

      id = R.id.notifInfo;
      LinearLayout notifInfo = ViewBindings.findChildViewById(rootView, id);
      if (notifInfo == null) {
        break missingId;
      }

      id = R.id.notifName;
      TextView notifName = ViewBindings.findChildViewById(rootView, id);
      if (notifName == null) {
        break missingId;
      }

      id = R.id.notif_switch;
      MaterialSwitch notifSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifSwitch == null) {
        break missingId;
      }

      // Reached only when all five lookups above found their views.
      return new ItemBulletinNotificationSettingsBinding((LinearLayout) rootView, llContent, llRoot,
          notifExplanation, notifInfo, notifName, notifSwitch);
    }
    // getResourceName turns the numeric ID into its full resource name; for example, if
    // notif_switch is absent, the message ends with the name of notif_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
