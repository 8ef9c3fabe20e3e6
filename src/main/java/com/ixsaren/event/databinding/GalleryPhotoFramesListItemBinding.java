/*
 * Wraps the gallery_photo_frames_list_item layout: inflate builds the view tree and always
 * finishes through bind, which finds the one required image child and checks the root's type. The
 * resulting object hands out the root and the image without further lookups. The root LinearLayout
 * is exposed twice, as rootView through getRoot and as llRoot.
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

public final class GalleryPhotoFramesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llRoot;

  private GalleryPhotoFramesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPhotoFramesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to turn them into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPhotoFramesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so the view returned here is the
    // inflated root and not parent; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.gallery_photo_frames_list_item, parent, false);
    // addView is called on parent, so attachToParent true with a null parent fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPhotoFramesListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id keeps the last ID looked up, so a break reports exactly the view that was missing.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // llRoot is the root itself, not a looked-up child; a root that is not a LinearLayout fails
      // here with ClassCastException, but only after iv_image was found.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new GalleryPhotoFramesListItemBinding((LinearLayout) rootView, ivImage, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
