/*
 * Holds typed references to an apply button and three image views, all found once by id under a
 * LinearLayout root. inflate loads the layout, adds it to the parent only when asked, then calls
 * bind. bind looks up each id in a fixed order and builds the binding only when all four views are
 * present. On the first missing view it throws with that id's resource name, so no field of an
 * instance is ever null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Binds the profile-frame row: the original photo, the framed preview and the apply button.
 */
public final class ImageSharingPopupItemFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnApplyFrame;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivOriginalProfilePic;

  @NonNull
  public final ImageView ivProfilePicture;

  private ImageSharingPopupItemFrameBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnApplyFrame, @NonNull ImageView ivFrame,
      @NonNull ImageView ivOriginalProfilePic, @NonNull ImageView ivProfilePicture) {
    this.rootView = rootView;
    this.btnApplyFrame = btnApplyFrame;
    this.ivFrame = ivFrame;
    this.ivOriginalProfilePic = ivOriginalProfilePic;
    this.ivProfilePicture = ivProfilePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSharingPopupItemFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSharingPopupItemFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_sharing_popup_item_frame, parent, false);
    // A true attachToParent needs a non-null parent; the view is added here after the inflater has
    // applied the parent's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSharingPopupItemFrameBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below, while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.btn_apply_frame;
      IxsarenButton btnApplyFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFrame == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_original_profile_pic;
      ImageView ivOriginalProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_profile_picture;
      ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ImageSharingPopupItemFrameBinding((LinearLayout) rootView, btnApplyFrame, ivFrame, ivOriginalProfilePic, ivProfilePicture);
    }
    // getResourceName returns the full package:type/entry name, so a missing iv_frame is reported
    // as a name ending in id/iv_frame, and only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
