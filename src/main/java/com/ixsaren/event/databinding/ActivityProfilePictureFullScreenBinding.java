/*
 * Binds the full-screen profile picture layout: a back image button, the picture ImageView, a
 * title TextView and an optional progress bar under a RelativeLayout root. Both inflate methods
 * end in bind. It requires the back button, the picture and the title, throwing on the first one
 * that is absent, but it accepts a layout that has no progress_bar.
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

import com.ixsaren.event.R;

public final class ActivityProfilePictureFullScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivProfPic;

  /**
   * Null when the inflated layout has no progress_bar, so callers must check it before use.
   */
  @Nullable
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityProfilePictureFullScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView ivProfPic, @Nullable ProgressBar progressBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivProfPic = ivProfPic;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilePictureFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilePictureFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_profile_picture_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilePictureFullScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_prof_pic;
      ImageView ivProfPic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfPic == null) {
        break missingId;
      }

      // Unlike the other lookups, this one has no null check. An absent progress_bar leaves null
      // in the field instead of ending bind, and the next line replaces this id, so progress_bar
      // never appears in the message.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once btn_back, iv_prof_pic and tv_title were all found. The cast needs a
      // RelativeLayout root.
      return new ActivityProfilePictureFullScreenBinding((RelativeLayout) rootView, btnBack,
          ivProfPic, progressBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
