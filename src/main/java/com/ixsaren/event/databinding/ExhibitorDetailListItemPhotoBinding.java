/*
 * Connects the exhibitor photo list-item layout to typed fields, so callers reach its views
 * without searching for them or casting. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up five required children in a fixed order and stops at the first absent one
 * with a NullPointerException that names it. The root must be a RelativeLayout for the cast in
 * bind to succeed.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ExhibitorDetailListItemPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final LinearLayout llPostPhoto;

  @NonNull
  public final TextView rlAddPhoto;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  private ExhibitorDetailListItemPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPhotos, @NonNull LinearLayout llPostPhoto,
      @NonNull TextView rlAddPhoto, @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llPhotos = llPhotos;
    this.llPostPhoto = llPostPhoto;
    this.rlAddPhoto = rlAddPhoto;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorDetailListItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so they
    // stay unset until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorDetailListItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and attaching is done separately
    // so the returned view is the inflated root rather than the parent. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.exhibitor_detail_list_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorDetailListItemPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_photos;
      LinearLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.ll_post_photo;
      LinearLayout llPostPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPostPhoto == null) {
        break missingId;
      }

      id = R.id.rlAddPhoto;
      TextView rlAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPhoto == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ExhibitorDetailListItemPhotoBinding((RelativeLayout) rootView, llPhotos,
          llPostPhoto, rlAddPhoto, rlTitle, tvTitle);
    }
    // id still holds the lookup that broke out of the block. For example, if ll_photos was found
    // but ll_post_photo is absent, the message carries the resource name of ll_post_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
