/*
 * Binds the activity_media_preview layout: a photo view, a video player view, a progress bar and a
 * button row with two text actions. The inflate overloads inflate the layout unattached and then
 * call bind. Bind resolves the six children in a fixed order and constructs the binding only if
 * all are present. The first missing child ends the call with an exception that names its resource
 * id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixsaren.event.R;

public final class ActivityMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A PlayerView from the ExoPlayer UI library, found by id like the other views.
   */
  @NonNull
  public final PlayerView pvVideo;

  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final TextView tvRetake;

  @NonNull
  public final TextView tvUse;

  private ActivityMediaPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ProgressBar progressBar, @NonNull PlayerView pvVideo,
      @NonNull RelativeLayout rlButtons, @NonNull TextView tvRetake, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.progressBar = progressBar;
    this.pvVideo = pvVideo;
    this.rlButtons = rlButtons;
    this.tvRetake = tvRetake;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens separately, and with
    // attachToParent true a null parent cannot be used.
    View root = inflater.inflate(R.layout.activity_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the first missing id. For
    // example, if iv_photo and progress_bar exist but pv_video does not, the message names
    // pv_video.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pv_video;
      PlayerView pvVideo = ViewBindings.findChildViewById(rootView, id);
      if (pvVideo == null) {
        break missingId;
      }

      id = R.id.rl_buttons;
      RelativeLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlButtons == null) {
        break missingId;
      }

      id = R.id.tv_retake;
      TextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // All six lookups succeeded at this point, and the root must be a RelativeLayout for the
      // cast to pass.
      return new ActivityMediaPreviewBinding((RelativeLayout) rootView, ivPhoto, progressBar,
          pvVideo, rlButtons, tvRetake, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
