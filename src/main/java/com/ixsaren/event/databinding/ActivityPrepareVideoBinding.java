/*
 * Binds the prepare-video layout, a RelativeLayout root with a camera preview, camera and
 * microphone image buttons, ready and cancel buttons, a profile picture area and a tips list, to
 * typed fields. Callers either inflate the layout through one of the two inflate methods or pass
 * an existing root to bind. Both routes end in bind, which looks up every child by id, checks that
 * each one is present and only then calls the private constructor. So a built binding has no null
 * field, and its views cannot change because every field is final.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityPrepareVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final IxsarenButton btnCancel;

  @NonNull
  public final ImageView btnMicrophone;

  @NonNull
  public final IxsarenButton btnReady;

  @NonNull
  public final LinearLayout componentButtons;

  @NonNull
  public final LinearLayout componentInteraction;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RelativeLayout profilePicComponent;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityPrepareVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCamera,
      @NonNull IxsarenButton btnCancel, @NonNull ImageView btnMicrophone,
      @NonNull IxsarenButton btnReady, @NonNull LinearLayout componentButtons,
      @NonNull LinearLayout componentInteraction, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout llTips, @NonNull RelativeLayout profilePicComponent,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
    this.btnMicrophone = btnMicrophone;
    this.btnReady = btnReady;
    this.componentButtons = componentButtons;
    this.componentInteraction = componentInteraction;
    this.ivProfilePic = ivProfilePic;
    this.llTips = llTips;
    this.profilePicComponent = profilePicComponent;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent,
    // and the adding is left to the next step. If attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_prepare_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepareVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in field order. For example, if both btn_ready and ll_tips are absent, the
    // exception names btn_ready and ll_tips is never searched.
    missingId: {
      id = R.id.btn_camera;
      // The result is typed by the variable it is assigned to. A child with this id but of another
      // class fails here with a ClassCastException, not with the missing-view exception.
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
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

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast needs the layout's top element to be
      // a RelativeLayout; any other root class throws a ClassCastException.
      return new ActivityPrepareVideoBinding((RelativeLayout) rootView, btnCamera, btnCancel,
          btnMicrophone, btnReady, componentButtons, componentInteraction, ivProfilePic, llTips,
          profilePicComponent, viewFinder);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
