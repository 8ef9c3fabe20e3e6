/*
 * Wraps the trimmed-video layout, whose root is a scroll view holding a player view, two buttons,
 * a cancel text, an options container and a spacer. inflate creates the tree from
 * R.layout.activity_video_trimmed and passes it to bind. bind looks up the six children in order
 * and throws on the first absent one, so the constructor only ever receives found views. The
 * fields never change afterwards.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityVideoTrimmedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton btnNext;

  @NonNull
  public final IxsarenButton btnReselect;

  @NonNull
  public final PlayerView pvVideo;

  @NonNull
  public final RelativeLayout rlPhotoOptions;

  /**
   * A Space draws nothing, yet bind still requires it. Removing the view or its id from the layout
   * makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCancel;

  /**
   * Callable only from bind, after every lookup has passed.
   */
  private ActivityVideoTrimmedBinding(@NonNull ScrollView rootView, @NonNull IxsarenButton btnNext,
      @NonNull IxsarenButton btnReselect, @NonNull PlayerView pvVideo,
      @NonNull RelativeLayout rlPhotoOptions, @NonNull Space space, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnReselect = btnReselect;
    this.pvVideo = pvVideo;
    this.rlPhotoOptions = rlPhotoOptions;
    this.space = space;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTrimmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTrimmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout parameters. Adding the root to the parent happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_trimmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTrimmedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The six checks run in field order, and a failure stops the search at once. For example, a
    // missing pv_video is reported even if rl_photo_options is also missing, because id still
    // holds pv_video at the break.
    missingId: {
      id = R.id.btn_next;
      IxsarenButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_reselect;
      IxsarenButton btnReselect = ViewBindings.findChildViewById(rootView, id);
      if (btnReselect == null) {
        break missingId;
      }

      id = R.id.pv_video;
      PlayerView pvVideo = ViewBindings.findChildViewById(rootView, id);
      if (pvVideo == null) {
        break missingId;
      }

      id = R.id.rl_photo_options;
      RelativeLayout rlPhotoOptions = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoOptions == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView.
      return new ActivityVideoTrimmedBinding((ScrollView) rootView, btnNext, btnReselect, pvVideo,
          rlPhotoOptions, space, tvCancel);
    }
    // Looks up the resource name of whichever id was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
