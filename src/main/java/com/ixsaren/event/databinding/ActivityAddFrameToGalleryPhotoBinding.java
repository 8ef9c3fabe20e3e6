/*
 * Binds the activity_add_frame_to_gallery_photo layout: a ScrollView root and nineteen child views
 * of Space, button, ImageSwitcher, ImageView, LinearLayout, RelativeLayout, RecyclerView and
 * TextView types. inflate produces the tree detached, optionally attaches it to a parent, then
 * bind resolves each child by id in declaration order, stopping at the first absent one with a
 * NullPointerException that names its resource. Only after all nineteen are found is the root cast
 * and the private constructor called, so a returned binding never holds a null field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityAddFrameToGalleryPhotoBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a ScrollView; it is the same object bind received.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * bottomSpace and upSpace are Space views yet are required like any other child; removing either
   * from the layout makes bind throw.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final IxsarenButton btnNext;

  @NonNull
  public final IxsarenButton btnRetake;

  /**
   * bind configures nothing on this ImageSwitcher; any factory or animation setup is left to the
   * code using the binding.
   */
  @NonNull
  public final ImageSwitcher isPic;

  /**
   * ivNextPhoto and ivPrevPhoto, with their LinearLayout and TextView counterparts, are six
   * distinct views, each with its own id that bind resolves separately.
   */
  @NonNull
  public final ImageView ivNextPhoto;

  @NonNull
  public final ImageView ivPrevPhoto;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llNextPhoto;

  @NonNull
  public final LinearLayout llPrevPhoto;

  /**
   * rlPhotoOptions, rlPic and rlTogglePic share the RelativeLayout type, so only their ids tell
   * them apart in bind.
   */
  @NonNull
  public final RelativeLayout rlPhotoOptions;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final RelativeLayout rlTogglePic;

  /**
   * Stored without an adapter or layout manager; bind sets neither.
   */
  @NonNull
  public final RecyclerView rvFrames;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrPhoto;

  @NonNull
  public final TextView tvNextPhoto;

  @NonNull
  public final TextView tvPrevPhoto;

  @NonNull
  public final TextView tvShowAllFrames;

  @NonNull
  public final Space upSpace;

  /**
   * Private, so every instance comes from bind; argument order must match the field list, since
   * several parameters share a type and a swap would still compile.
   */
  private ActivityAddFrameToGalleryPhotoBinding(@NonNull ScrollView rootView,
      @NonNull Space bottomSpace, @NonNull IxsarenButton btnNext, @NonNull IxsarenButton btnRetake,
      @NonNull ImageSwitcher isPic, @NonNull ImageView ivNextPhoto, @NonNull ImageView ivPrevPhoto,
      @NonNull LinearLayout llCrop, @NonNull LinearLayout llNextPhoto,
      @NonNull LinearLayout llPrevPhoto, @NonNull RelativeLayout rlPhotoOptions,
      @NonNull RelativeLayout rlPic, @NonNull RelativeLayout rlTogglePic,
      @NonNull RecyclerView rvFrames, @NonNull TextView tvCancel, @NonNull TextView tvCurrPhoto,
      @NonNull TextView tvNextPhoto, @NonNull TextView tvPrevPhoto, @NonNull TextView tvShowAllFrames,
      @NonNull Space upSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.btnNext = btnNext;
    this.btnRetake = btnRetake;
    this.isPic = isPic;
    this.ivNextPhoto = ivNextPhoto;
    this.ivPrevPhoto = ivPrevPhoto;
    this.llCrop = llCrop;
    this.llNextPhoto = llNextPhoto;
    this.llPrevPhoto = llPrevPhoto;
    this.rlPhotoOptions = rlPhotoOptions;
    this.rlPic = rlPic;
    this.rlTogglePic = rlTogglePic;
    this.rvFrames = rvFrames;
    this.tvCancel = tvCancel;
    this.tvCurrPhoto = tvCurrPhoto;
    this.tvNextPhoto = tvNextPhoto;
    this.tvPrevPhoto = tvPrevPhoto;
    this.tvShowAllFrames = tvShowAllFrames;
    this.upSpace = upSpace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFrameToGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFrameToGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the ScrollView is returned; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_frame_to_gallery_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFrameToGalleryPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_space;
      // Space and IxsarenButton lookups use the same generic call, so a view of a different class
      // under the id throws ClassCastException here.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btn_next;
      IxsarenButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_retake;
      IxsarenButton btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      // Lookups run strictly in field order, so when several ids are absent the message names the
      // earliest, here is_pic before iv_next_photo.
      id = R.id.is_pic;
      ImageSwitcher isPic = ViewBindings.findChildViewById(rootView, id);
      if (isPic == null) {
        break missingId;
      }

      id = R.id.iv_next_photo;
      ImageView ivNextPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivNextPhoto == null) {
        break missingId;
      }

      id = R.id.iv_prev_photo;
      ImageView ivPrevPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevPhoto == null) {
        break missingId;
      }

      id = R.id.ll_crop;
      LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.ll_next_photo;
      LinearLayout llNextPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llNextPhoto == null) {
        break missingId;
      }

      id = R.id.ll_prev_photo;
      LinearLayout llPrevPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPrevPhoto == null) {
        break missingId;
      }

      id = R.id.rl_photo_options;
      RelativeLayout rlPhotoOptions = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoOptions == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rl_toggle_pic;
      RelativeLayout rlTogglePic = ViewBindings.findChildViewById(rootView, id);
      if (rlTogglePic == null) {
        break missingId;
      }

      id = R.id.rv_frames;
      RecyclerView rvFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvFrames == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_curr_photo;
      TextView tvCurrPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrPhoto == null) {
        break missingId;
      }

      id = R.id.tv_next_photo;
      TextView tvNextPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPhoto == null) {
        break missingId;
      }

      id = R.id.tv_prev_photo;
      TextView tvPrevPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevPhoto == null) {
        break missingId;
      }

      id = R.id.tv_show_all_frames;
      TextView tvShowAllFrames = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllFrames == null) {
        break missingId;
      }

      // up_space is checked last; a layout missing only this view still runs all eighteen earlier
      // lookups before failing.
      id = R.id.up_space;
      Space upSpace = ViewBindings.findChildViewById(rootView, id);
      if (upSpace == null) {
        break missingId;
      }

      // The ScrollView cast happens only after every child is found; a root of another class
      // throws ClassCastException here instead of a missing-id message.
      return new ActivityAddFrameToGalleryPhotoBinding((ScrollView) rootView, bottomSpace, btnNext,
          btnRetake, isPic, ivNextPhoto, ivPrevPhoto, llCrop, llNextPhoto, llPrevPhoto,
          rlPhotoOptions, rlPic, rlTogglePic, rvFrames, tvCancel, tvCurrPhoto, tvNextPhoto,
          tvPrevPhoto, tvShowAllFrames, upSpace);
    }
    // getResourceName turns the int id into a package:type/entry string; for example, if rv_frames
    // resolves but tv_cancel does not, the message ends in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
