/*
 * Binds the activity_prepare_video_agora_meetup layout, rooted at a RelativeLayout, to fifteen
 * child views. These mix platform widgets, two IxsarenButton views from
 * com.ixsaren.ixsaren_ui.atoms and a CameraX PreviewView. The inflate overloads inflate detached,
 * attach to the parent on request and pass the root to bind. bind checks each id in turn, leaves
 * the labelled block at the first lookup that returns null, and turns that id into a resource name
 * for the exception. The constructor is reached only when every lookup succeeds, so a built
 * binding never holds a null field.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Holds the views of activity_prepare_video_agora_meetup, including the camera preview view and
 * two IxsarenButton controls; all are required.
 */
public final class ActivityPrepareVideoAgoraMeetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCamera;

  /**
   * Typed as IxsarenButton, so the layout must place that view type at btn_cancel.
   */
  @NonNull
  public final IxsarenButton btnCancel;

  @NonNull
  public final ImageView btnMicrophone;

  @NonNull
  public final IxsarenButton btnReady;

  @NonNull
  public final LinearLayout componentButtons;

  @NonNull
  public final LinearLayout componentEmptyScreen;

  @NonNull
  public final LinearLayout componentHeader;

  @NonNull
  public final LinearLayout componentInteraction;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RelativeLayout profilePicComponent;

  @NonNull
  public final TextView tvMeetupDate;

  @NonNull
  public final TextView tvMeetupStatus;

  @NonNull
  public final TextView tvMeetupTitle;

  /**
   * A CameraX PreviewView. Its id is R.id.viewFinder, in camel case unlike the other ids, so any
   * rename in the layout must keep the two in step.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so instances come only from bind after every view has been found; fields are stored
   * as given.
   */
  private ActivityPrepareVideoAgoraMeetupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCamera, @NonNull IxsarenButton btnCancel,
      @NonNull ImageView btnMicrophone, @NonNull IxsarenButton btnReady,
      @NonNull LinearLayout componentButtons, @NonNull LinearLayout componentEmptyScreen,
      @NonNull LinearLayout componentHeader, @NonNull LinearLayout componentInteraction,
      @NonNull ImageView ivProfilePic, @NonNull LinearLayout llTips,
      @NonNull RelativeLayout profilePicComponent, @NonNull TextView tvMeetupDate,
      @NonNull TextView tvMeetupStatus, @NonNull TextView tvMeetupTitle,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
    this.btnMicrophone = btnMicrophone;
    this.btnReady = btnReady;
    this.componentButtons = componentButtons;
    this.componentEmptyScreen = componentEmptyScreen;
    this.componentHeader = componentHeader;
    this.componentInteraction = componentInteraction;
    this.ivProfilePic = ivProfilePic;
    this.llTips = llTips;
    this.profilePicComponent = profilePicComponent;
    this.tvMeetupDate = tvMeetupDate;
    this.tvMeetupStatus = tvMeetupStatus;
    this.tvMeetupTitle = tvMeetupTitle;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepareVideoAgoraMeetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepareVideoAgoraMeetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root itself, which bind
    // needs; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_prepare_video_agora_meetup, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepareVideoAgoraMeetupBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A missing view leaves this block with id still set to the failing id. The block ends in a
    // return, so the code after it runs only through a break.
    missingId: {
      // Lookups run in this fixed order, so if both btn_ready and ll_tips are absent, only
      // btn_ready is reported.
      id = R.id.btn_camera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      // IxsarenButton is a custom view; if the layout used another type at this id, the mismatch
      // would show up where the field is used, not here.
      IxsarenButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_microphone;
      ImageView btnMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (btnMicrophone == null) {
        break missingId;
      }

      id = R.id.btn_ready;
      IxsarenButton btnReady = ViewBindings.findChildViewById(rootView, id);
      if (btnReady == null) {
        break missingId;
      }

      id = R.id.component_buttons;
      LinearLayout componentButtons = ViewBindings.findChildViewById(rootView, id);
      if (componentButtons == null) {
        break missingId;
      }

      id = R.id.component_empty_screen;
      LinearLayout componentEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (componentEmptyScreen == null) {
        break missingId;
      }

      id = R.id.component_header;
      LinearLayout componentHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentHeader == null) {
        break missingId;
      }

      id = R.id.component_interaction;
      LinearLayout componentInteraction = ViewBindings.findChildViewById(rootView, id);
      if (componentInteraction == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.profile_pic_component;
      RelativeLayout profilePicComponent = ViewBindings.findChildViewById(rootView, id);
      if (profilePicComponent == null) {
        break missingId;
      }

      id = R.id.tv_meetup_date;
      TextView tvMeetupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetupDate == null) {
        break missingId;
      }

      id = R.id.tv_meetup_status;
      TextView tvMeetupStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetupStatus == null) {
        break missingId;
      }

      id = R.id.tv_meetup_title;
      TextView tvMeetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetupTitle == null) {
        break missingId;
      }

      // This is the last lookup, so if it alone fails, the other fourteen were found but the error
      // still names only viewFinder.
      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all fifteen lookups pass, so a wrong root
      // type shows up as ClassCastException, not as the missing-view error.
      return new ActivityPrepareVideoAgoraMeetupBinding((RelativeLayout) rootView, btnCamera,
          btnCancel, btnMicrophone, btnReady, componentButtons, componentEmptyScreen, componentHeader,
          componentInteraction, ivProfilePic, llTips, profilePicComponent, tvMeetupDate,
          tvMeetupStatus, tvMeetupTitle, viewFinder);
    }
    // Reached only through a break; getResourceName turns the int id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException here makes a layout that lacks a required view fail at bind
    // time instead of later, at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
