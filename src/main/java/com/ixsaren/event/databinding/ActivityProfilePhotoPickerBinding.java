/*
 * Binds the profile photo picker layout to typed fields: a loading FrameLayout, six text views for
 * the picture, upload, frame, delete and cancel choices, and four separator views. The
 * RelativeLayout root is exposed twice, through getRoot and through the public rlRoot field. Both
 * inflate methods end in bind, which looks up the children by id and throws on the first one that
 * is absent. Otherwise it builds a binding whose fields are all non-null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityProfilePhotoPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  /**
   * Same object as rootView. bind takes it straight from the root instead of searching for it by
   * id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAddFrame;

  @NonNull
  public final TextView tvDeletePhoto;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvTakePicture;

  @NonNull
  public final TextView tvUploadPhoto;

  @NonNull
  public final TextView tvUploadVideo;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewSeperator1;

  @NonNull
  public final View viewSeperator2;

  @NonNull
  public final View viewSeperator3;

  @NonNull
  public final View viewSeperator4;

  private ActivityProfilePhotoPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLoading, @NonNull RelativeLayout rlRoot, @NonNull TextView tvAddFrame,
      @NonNull TextView tvDeletePhoto, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvTakePicture, @NonNull TextView tvUploadPhoto,
      @NonNull TextView tvUploadVideo, @NonNull View viewSeperator1, @NonNull View viewSeperator2,
      @NonNull View viewSeperator3, @NonNull View viewSeperator4) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.rlRoot = rlRoot;
    this.tvAddFrame = tvAddFrame;
    this.tvDeletePhoto = tvDeletePhoto;
    this.tvDialogCancel = tvDialogCancel;
    this.tvTakePicture = tvTakePicture;
    this.tvUploadPhoto = tvUploadPhoto;
    this.tvUploadVideo = tvUploadVideo;
    this.viewSeperator1 = viewSeperator1;
    this.viewSeperator2 = viewSeperator2;
    this.viewSeperator3 = viewSeperator3;
    this.viewSeperator4 = viewSeperator4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilePhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilePhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent.
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_profile_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilePhotoPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow field order, with rlRoot skipped. For example, if fl_loading is present but
    // tvDeletePhoto and viewSeperator3 are both absent, the message names tvDeletePhoto.
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      // The root is taken by cast, not by id lookup. A root that is not a RelativeLayout throws a
      // ClassCastException here, before any of the remaining lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvAddFrame;
      TextView tvAddFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFrame == null) {
        break missingId;
      }

      id = R.id.tvDeletePhoto;
      TextView tvDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePhoto == null) {
        break missingId;
      }

      id = R.id.tvDialogCancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tvTakePicture;
      TextView tvTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePicture == null) {
        break missingId;
      }

      id = R.id.tvUploadPhoto;
      TextView tvUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPhoto == null) {
        break missingId;
      }

      id = R.id.tvUploadVideo;
      TextView tvUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadVideo == null) {
        break missingId;
      }

      // The separators are checked like every other view, so removing any one of them from the
      // layout makes bind throw, even though they are plain Views.
      id = R.id.viewSeperator1;
      View viewSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator1 == null) {
        break missingId;
      }

      id = R.id.viewSeperator2;
      View viewSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator2 == null) {
        break missingId;
      }

      id = R.id.viewSeperator3;
      View viewSeperator3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator3 == null) {
        break missingId;
      }

      id = R.id.viewSeperator4;
      View viewSeperator4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator4 == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so rootView and rlRoot refer to
      // the same object.
      return new ActivityProfilePhotoPickerBinding((RelativeLayout) rootView, flLoading, rlRoot,
          tvAddFrame, tvDeletePhoto, tvDialogCancel, tvTakePicture, tvUploadPhoto, tvUploadVideo,
          viewSeperator1, viewSeperator2, viewSeperator3, viewSeperator4);
    }
    // Turns the id of the first absent view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
