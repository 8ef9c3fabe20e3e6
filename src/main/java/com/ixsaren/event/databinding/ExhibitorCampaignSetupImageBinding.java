/*
 * Binds the exhibitor_campaign_setup_image layout, whose RelativeLayout root holds three
 * ImageViews and two nested RelativeLayouts. bind also exposes the root itself as rlRoot. inflate
 * creates the tree and forwards its root to bind. The ids are checked in a fixed order, and the
 * first one missing ends binding with NullPointerException.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

@SuppressWarnings("ALL")
public final class ExhibitorCampaignSetupImageBinding implements ViewBinding {
    @NonNull
  private final RelativeLayout rootView;

    @NonNull
  public final ImageView ivDelete;

    @NonNull
  public final ImageView ivImage;

    @NonNull
  public final ImageView ivUpload;

    @NonNull
  public final RelativeLayout rlImageUploaded;

    /**
     * Same view as rootView. It is obtained by casting the root rather than by a child lookup.
     */
    @NonNull
  public final RelativeLayout rlRoot;

    @NonNull
  public final RelativeLayout rlUploadImage;

  private ExhibitorCampaignSetupImageBinding(@NonNull RelativeLayout rootView,
                                             @NonNull ImageView ivDelete, @NonNull ImageView ivImage, @NonNull ImageView ivUpload,
                                             @NonNull RelativeLayout rlImageUploaded, @NonNull RelativeLayout rlRoot,
                                             @NonNull RelativeLayout rlUploadImage) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivUpload = ivUpload;
    this.rlImageUploaded = rlImageUploaded;
    this.rlRoot = rlRoot;
    this.rlUploadImage = rlUploadImage;
  }

  @Override
    @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

    @NonNull
  public static ExhibitorCampaignSetupImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    @NonNull
  public static ExhibitorCampaignSetupImageBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; the parent only provides layout params.
    View root = inflater.inflate(R.layout.exhibitor_campaign_setup_image, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static ExhibitorCampaignSetupImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was absent.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.rl_image_uploaded;
      RelativeLayout rlImageUploaded = ViewBindings.findChildViewById(rootView, id);
      if (rlImageUploaded == null) {
        break missingId;
      }

      // Cast placed after four lookups. A root that is not a RelativeLayout is reported as
      // ClassCastException only if iv_delete through rl_image_uploaded were all found.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_upload_image;
      RelativeLayout rlUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadImage == null) {
        break missingId;
      }

      return new ExhibitorCampaignSetupImageBinding((RelativeLayout) rootView, ivDelete, ivImage,
              ivUpload, rlImageUploaded, rlRoot, rlUploadImage);
    }
    // Example: with rl_upload_image alone missing, all earlier checks pass, and this line names
    // rl_upload_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
