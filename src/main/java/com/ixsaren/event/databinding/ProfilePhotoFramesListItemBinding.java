/*
 * Binds one list item of the profile photo frame picker: a LinearLayout root containing two image
 * views, a RelativeLayout photo container and a frame-name text view. The inflate overloads create
 * the tree detached, optionally add it to a parent, and delegate to bind. Bind finds the four
 * children by id, reuses the root itself as llRoot, and builds the binding, throwing with the id
 * of the first child it cannot find.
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

public final class ProfilePhotoFramesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final TextView tvFrameName;

  private ProfilePhotoFramesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFrame, @NonNull ImageView ivProfilePicture,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlPhoto,
      @NonNull TextView tvFrameName) {
    this.rootView = rootView;
    this.ivFrame = ivFrame;
    this.ivProfilePicture = ivProfilePicture;
    this.llRoot = llRoot;
    this.rlPhoto = rlPhoto;
    this.tvFrameName = tvFrameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePhotoFramesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePhotoFramesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_photo_frames_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePhotoFramesListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order is iv_frame, iv_profile_picture, rl_photo, tv_frame_name, and id tracks
      // whichever one is being searched.
      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_profile_picture;
      ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      // llRoot needs no lookup because it is the root view, so id is not touched here. A later
      // failure still reports rl_photo or tv_frame_name.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.tv_frame_name;
      TextView tvFrameName = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameName == null) {
        break missingId;
      }

      // The cast happens last, so a root that is not a LinearLayout fails with ClassCastException
      // only after all children are found.
      return new ProfilePhotoFramesListItemBinding((LinearLayout) rootView, ivFrame,
          ivProfilePicture, llRoot, rlPhoto, tvFrameName);
    }
    // The resource name of the failing id makes the message readable instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
