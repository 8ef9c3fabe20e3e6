/*
 * Gives typed access to a presentation-video row: the root LinearLayout plus one image, two nested
 * layouts and three text views. inflate(inflater) delegates to the three-argument inflate, which
 * loads the layout and passes the root to bind. bind looks up the six children by id in a fixed
 * order and only then casts the root and calls the private constructor. Any absent child aborts
 * with a NullPointerException naming that id, so the layout and this binding must keep the same
 * ids.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class MyArtifactPresentationVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llProcessingState;

  @NonNull
  public final LinearLayout llRecordedVideo;

  @NonNull
  public final TextView tvBtnEdit;

  @NonNull
  public final TextView tvPresentationVideoEmpty;

  @NonNull
  public final TextView tvUploadTime;

  /**
   * Stores the views bind already found; it does no lookups or checks of its own.
   */
  private MyArtifactPresentationVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llProcessingState,
      @NonNull LinearLayout llRecordedVideo, @NonNull TextView tvBtnEdit,
      @NonNull TextView tvPresentationVideoEmpty, @NonNull TextView tvUploadTime) {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
    this.llProcessingState = llProcessingState;
    this.llRecordedVideo = llRecordedVideo;
    this.tvBtnEdit = tvBtnEdit;
    this.tvPresentationVideoEmpty = tvPresentationVideoEmpty;
    this.tvUploadTime = tvUploadTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyArtifactPresentationVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyArtifactPresentationVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false on purpose, because LayoutInflater returns parent itself when attaching, and
    // bind needs the inflated row.
    View root = inflater.inflate(R.layout.my_artifact_presentation_video_item, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyArtifactPresentationVideoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order decides which id the error reports when several are missing: with both
      // iv_video and tv_upload_time absent, the message names iv_video.
      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_processing_state;
      LinearLayout llProcessingState = ViewBindings.findChildViewById(rootView, id);
      if (llProcessingState == null) {
        break missingId;
      }

      id = R.id.ll_recorded_video;
      LinearLayout llRecordedVideo = ViewBindings.findChildViewById(rootView, id);
      if (llRecordedVideo == null) {
        break missingId;
      }

      id = R.id.tv_btn_edit;
      TextView tvBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEdit == null) {
        break missingId;
      }

      id = R.id.tv_presentation_video_empty;
      TextView tvPresentationVideoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentationVideoEmpty == null) {
        break missingId;
      }

      id = R.id.tv_upload_time;
      TextView tvUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTime == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once every child was found.
      return new MyArtifactPresentationVideoItemBinding((LinearLayout) rootView, ivVideo,
          llProcessingState, llRecordedVideo, tvBtnEdit, tvPresentationVideoEmpty, tvUploadTime);
    }
    // Only reached through a break; id names the failed lookup and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
