/*
 * Binds the photo item layout, made of an upload button, a photo container and an empty-state
 * text, to typed references. inflate builds the view tree from
 * R.layout.exhibiting_profile_photo_item and passes it to bind. bind finds the three required
 * children by id and returns an instance only when all of them exist, and throws otherwise.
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

import com.ixsaren.event.R;

public final class ExhibitingProfilePhotoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUploadPhoto;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final TextView tvPhotoEmpty;

  /**
   * Private, so bind is the only caller, and it passes only views that have passed the null check.
   */
  private ExhibitingProfilePhotoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUploadPhoto, @NonNull LinearLayout llPhotos,
      @NonNull TextView tvPhotoEmpty) {
    this.rootView = rootView;
    this.btnUploadPhoto = btnUploadPhoto;
    this.llPhotos = llPhotos;
    this.tvPhotoEmpty = tvPhotoEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitingProfilePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent without attaching, so layout params match the parent, then adds
   * the view when asked; this requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ExhibitingProfilePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibiting_profile_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingProfilePhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null among btn_upload_photo, ll_photos and tv_photo_empty, in that order, leaves
    // the block with id still set to that view's id.
    missingId: {
      id = R.id.btn_upload_photo;
      TextView btnUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPhoto == null) {
        break missingId;
      }

      id = R.id.ll_photos;
      LinearLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.tv_photo_empty;
      TextView tvPhotoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoEmpty == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; any other type fails this cast with
      // ClassCastException.
      return new ExhibitingProfilePhotoItemBinding((LinearLayout) rootView, btnUploadPhoto,
          llPhotos, tvPhotoEmpty);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
