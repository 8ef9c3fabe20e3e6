/*
 * Binds the views of the recorded-showcase item layout to typed fields, so callers reach them
 * without their own lookups. Callers use either inflate overload, which inflates the layout and
 * passes its root to bind, or they call bind directly on a view already inflated from that layout.
 * bind looks up seven children by id in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Otherwise it hands all seven to the private constructor, so every
 * public field of a returned instance is non-null.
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

public final class ExhibitingProfileRecordedShowcaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editBtnRecordedVideo;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout processingStateComponent;

  @NonNull
  public final LinearLayout recordedVideoComponent;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRecordedVideoEmpty;

  @NonNull
  public final TextView tvUploadTime;

  /**
   * Private, so bind is the only way to get an instance, and it has already null-checked every
   * argument.
   */
  private ExhibitingProfileRecordedShowcaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editBtnRecordedVideo, @NonNull ImageView ivVideo,
      @NonNull LinearLayout processingStateComponent,
      @NonNull LinearLayout recordedVideoComponent, @NonNull TextView tvHeader,
      @NonNull TextView tvRecordedVideoEmpty, @NonNull TextView tvUploadTime) {
    this.rootView = rootView;
    this.editBtnRecordedVideo = editBtnRecordedVideo;
    this.ivVideo = ivVideo;
    this.processingStateComponent = processingStateComponent;
    this.recordedVideoComponent = recordedVideoComponent;
    this.tvHeader = tvHeader;
    this.tvRecordedVideoEmpty = tvRecordedVideoEmpty;
    this.tvUploadTime = tvUploadTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outermost LinearLayout, the same view that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ExhibitingProfileRecordedShowcaseItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a container's layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitingProfileRecordedShowcaseItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets a parent still supply the
    // root's layout params while the returned view is always the item root rather than the parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.exhibiting_profile_recorded_showcase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingProfileRecordedShowcaseItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so the reported id is the first one missing. If both iv_video
    // and tv_header are absent, id holds iv_video when the break fires and the message names it.
    missingId: {
      id = R.id.edit_btn_recorded_video;
      TextView editBtnRecordedVideo = ViewBindings.findChildViewById(rootView, id);
      if (editBtnRecordedVideo == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.processing_state_component;
      LinearLayout processingStateComponent = ViewBindings.findChildViewById(rootView, id);
      if (processingStateComponent == null) {
        break missingId;
      }

      id = R.id.recorded_video_component;
      LinearLayout recordedVideoComponent = ViewBindings.findChildViewById(rootView, id);
      if (recordedVideoComponent == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_recorded_video_empty;
      TextView tvRecordedVideoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordedVideoEmpty == null) {
        break missingId;
      }

      id = R.id.tv_upload_time;
      TextView tvUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTime == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new ExhibitingProfileRecordedShowcaseItemBinding((LinearLayout) rootView,
          editBtnRecordedVideo, ivVideo, processingStateComponent, recordedVideoComponent, tvHeader,
          tvRecordedVideoEmpty, tvUploadTime);
    }
    // Reached only through a break, while id still holds the lookup that failed; getResourceName
    // turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
