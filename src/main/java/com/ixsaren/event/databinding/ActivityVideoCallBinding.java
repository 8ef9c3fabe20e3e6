/*
 * Binds the activity_video_call layout to typed fields for two button groups, each with an icon
 * and a label, the event logo, profile picture, and several profile and status texts. inflate
 * creates the view tree and delegates to bind, which finds each required child in a fixed order
 * and builds one holder only when all fourteen are present. The root RelativeLayout is exposed
 * both through getRoot and the root field, with both referring to the same object. A missing child
 * ends binding at once with a NullPointerException naming that resource, so every field of a
 * returned binding is non-null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * Instances hold final references only and come from inflate or bind; the private constructor just
 * stores what bind has already found.
 */
public final class ActivityVideoCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLeft;

  @NonNull
  public final ImageView btnLeftIcon;

  @NonNull
  public final TextView btnLeftText;

  @NonNull
  public final LinearLayout btnRight;

  @NonNull
  public final ImageView btnRightIcon;

  @NonNull
  public final TextView btnRightText;

  @NonNull
  public final ImageView ivEventLogo;

  @NonNull
  public final ImageView ivProfilePic;

  /**
   * The root field is not looked up among the children; bind fills it by casting the view passed
   * in, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvProfileAff;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvProfileName2;

  @NonNull
  public final TextView tvProfileTitle;

  @NonNull
  public final TextView tvStatus;

  private ActivityVideoCallBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLeft, @NonNull ImageView btnLeftIcon, @NonNull TextView btnLeftText,
      @NonNull LinearLayout btnRight, @NonNull ImageView btnRightIcon,
      @NonNull TextView btnRightText, @NonNull ImageView ivEventLogo,
      @NonNull ImageView ivProfilePic, @NonNull RelativeLayout root, @NonNull TextView tvEventName,
      @NonNull TextView tvProfileAff, @NonNull TextView tvProfileName,
      @NonNull TextView tvProfileName2, @NonNull TextView tvProfileTitle,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnLeftIcon = btnLeftIcon;
    this.btnLeftText = btnLeftText;
    this.btnRight = btnRight;
    this.btnRightIcon = btnRightIcon;
    this.btnRightText = btnRightText;
    this.ivEventLogo = ivEventLogo;
    this.ivProfilePic = ivProfilePic;
    this.root = root;
    this.tvEventName = tvEventName;
    this.tvProfileAff = tvProfileAff;
    this.tvProfileName = tvProfileName;
    this.tvProfileName2 = tvProfileName2;
    this.tvProfileTitle = tvProfileTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false uses the parent for layout parameters only; the view is
    // added by addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each search and left unchanged on a break, so the exception
    // reports the first missing view in this order; if btn_left through iv_profile_pic are found
    // but tv_status is absent, the eight lookups after the cast also run and the message names
    // tv_status.
    missingId: {
      id = R.id.btn_left;
      LinearLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_left_icon;
      ImageView btnLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftIcon == null) {
        break missingId;
      }

      id = R.id.btn_left_text;
      TextView btnLeftText = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftText == null) {
        break missingId;
      }

      id = R.id.btn_right;
      LinearLayout btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_right_icon;
      ImageView btnRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnRightIcon == null) {
        break missingId;
      }

      id = R.id.btn_right_text;
      TextView btnRightText = ViewBindings.findChildViewById(rootView, id);
      if (btnRightText == null) {
        break missingId;
      }

      id = R.id.iv_event_logo;
      ImageView ivEventLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEventLogo == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      // The cast comes in the middle of the lookups, so a root of the wrong type raises a
      // ClassCastException after the first eight children are found and before the texts are
      // searched.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_event_name;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tv_profile_aff;
      TextView tvProfileAff = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAff == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_profile_name_2;
      TextView tvProfileName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName2 == null) {
        break missingId;
      }

      id = R.id.tv_profile_title;
      TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The constructor gets rootView twice, once as the private root returned by getRoot and once
      // as the public root field.
      return new ActivityVideoCallBinding((RelativeLayout) rootView, btnLeft, btnLeftIcon,
          btnLeftText, btnRight, btnRightIcon, btnRightText, ivEventLogo, ivProfilePic, root,
          tvEventName, tvProfileAff, tvProfileName, tvProfileName2, tvProfileTitle, tvStatus);
    }
    // The id is turned into its full resource name for the message; this line is reached only
    // through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
