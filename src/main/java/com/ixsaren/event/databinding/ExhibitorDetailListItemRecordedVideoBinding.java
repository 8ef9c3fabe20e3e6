/*
 * Binds the recorded-video list item, exposing a watch button from the app's UI library and an
 * image view for the video. Inflation goes through bind, which finds both children by id,
 * btn_watch first. It throws a NullPointerException naming whichever is absent, then casts the
 * root to LinearLayout.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ExhibitorDetailListItemRecordedVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnWatch;

  @NonNull
  public final ImageView ivVideo;

  private ExhibitorDetailListItemRecordedVideoBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnWatch, @NonNull ImageView ivVideo) {
    this.rootView = rootView;
    this.btnWatch = btnWatch;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorDetailListItemRecordedVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorDetailListItemRecordedVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is a separate step. attachToParent
    // true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.exhibitor_detail_list_item_recorded_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorDetailListItemRecordedVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_watch;
      IxsarenButton btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // Both children exist at this point. The cast comes after the lookups, so a missing child is
      // reported before a wrong root type would be.
      return new ExhibitorDetailListItemRecordedVideoBinding((LinearLayout) rootView, btnWatch,
          ivVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
