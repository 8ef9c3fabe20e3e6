/*
 * Binds the activity_camera_preview layout, whose root is a LinearLayout, to twelve typed child
 * views. inflate builds the tree without attaching it and passes the root to bind. bind searches
 * for each child by ID in the order the fields are declared, and the first ID that finds nothing
 * ends the search with a NullPointerException carrying that ID's resource name. Only when all
 * twelve are found does it call the private constructor, so every field of a returned binding is
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityCameraPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout componentCoachmark;

  @NonNull
  public final RelativeLayout componentMsg;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final ImageView imageFlash;

  @NonNull
  public final ImageView imageSwitch;

  @NonNull
  public final TextView processMsgTextView;

  @NonNull
  public final TextView textBatchMode;

  @NonNull
  public final TextView textDone;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textNum;

  /**
   * Stores the views without any checks; the non-null guarantee rests on bind, which is the only
   * caller.
   */
  private ActivityCameraPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout componentCoachmark, @NonNull RelativeLayout componentMsg,
      @NonNull FrameLayout flCamera, @NonNull ImageView imageCamera, @NonNull ImageView imageCancel,
      @NonNull ImageView imageFlash, @NonNull ImageView imageSwitch,
      @NonNull TextView processMsgTextView, @NonNull TextView textBatchMode,
      @NonNull TextView textDone, @NonNull TextView textMsg, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.componentCoachmark = componentCoachmark;
    this.componentMsg = componentMsg;
    this.flCamera = flCamera;
    this.imageCamera = imageCamera;
    this.imageCancel = imageCancel;
    this.imageFlash = imageFlash;
    this.imageSwitch = imageSwitch;
    this.processMsgTextView = processMsgTextView;
    this.textBatchMode = textBatchMode;
    this.textDone = textDone;
    this.textMsg = textMsg;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root separate so that bind receives it; parent, if given, only
    // provides layout parameters until the optional addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before every lookup so that, after a break, it names the view that was
      // missing; for example, with image_flash absent the error reports image_flash and the five
      // later lookups never run.
      id = R.id.component_coachmark;
      LinearLayout componentCoachmark = ViewBindings.findChildViewById(rootView, id);
      if (componentCoachmark == null) {
        break missingId;
      }

      id = R.id.component_msg;
      RelativeLayout componentMsg = ViewBindings.findChildViewById(rootView, id);
      if (componentMsg == null) {
        break missingId;
      }

      // The generic result is cast to the local's type on assignment, so a view with this ID that
      // is not a FrameLayout fails with ClassCastException instead of taking the null break.
      id = R.id.fl_camera;
      FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.image_camera;
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.image_cancel;
      ImageView imageCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageCancel == null) {
        break missingId;
      }

      id = R.id.image_flash;
      ImageView imageFlash = ViewBindings.findChildViewById(rootView, id);
      if (imageFlash == null) {
        break missingId;
      }

      id = R.id.image_switch;
      ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.process_msg_text_view;
      TextView processMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (processMsgTextView == null) {
        break missingId;
      }

      id = R.id.text_batch_mode;
      TextView textBatchMode = ViewBindings.findChildViewById(rootView, id);
      if (textBatchMode == null) {
        break missingId;
      }

      // text_done is also looked up by the activity_bzcard_detail_edit binding; each binding
      // resolves it only inside its own tree.
      id = R.id.text_done;
      TextView textDone = ViewBindings.findChildViewById(rootView, id);
      if (textDone == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new ActivityCameraPreviewBinding((LinearLayout) rootView, componentCoachmark,
          componentMsg, flCamera, imageCamera, imageCancel, imageFlash, imageSwitch,
          processMsgTextView, textBatchMode, textDone, textMsg, textNum);
    }
    // getResourceName throws Resources.NotFoundException for an ID the resources do not know;
    // otherwise it gives the full package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
