/*
 * Gives typed access to the activity_select_photo_frames layout: a RelativeLayout root holding a
 * ProgressBar and a RecyclerView. inflate builds the tree and hands it to bind, which checks that
 * both children exist before returning an instance; otherwise it throws with the missing view's
 * resource name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivitySelectPhotoFramesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFrames;

  private ActivitySelectPhotoFramesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvFrames) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvFrames = rvFrames;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPhotoFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPhotoFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is attached afterwards by addView,
    // which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_photo_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPhotoFramesBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Only two lookups occur: if progress_bar is missing, id stays R.id.progress_bar and rv_frames
    // is never searched.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_frames;
      RecyclerView rvFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvFrames == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivitySelectPhotoFramesBinding((RelativeLayout) rootView, progressBar, rvFrames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
