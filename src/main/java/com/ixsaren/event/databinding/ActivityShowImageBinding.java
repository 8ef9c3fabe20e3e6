/*
 * Binds the activity_show_image layout, whose root is a FrameLayout, to four references: a save
 * ImageView, a TouchImageView, a progress bar and a nested DialogSaveImageBinding. bind resolves
 * them in order. For the saveImage id, it wraps the found view in a second binding object before
 * building this one.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ui.TouchImageView;

public final class ActivityShowImageBinding implements ViewBinding {
  /**
   * The root is a FrameLayout; bind's cast fails for any other class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSaveImage;

  @NonNull
  public final TouchImageView ivSharedImg;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the result of DialogSaveImageBinding.bind on the view found under the saveImage id, not
   * the view itself.
   */
  @NonNull
  public final DialogSaveImageBinding saveImage;

  private ActivityShowImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSaveImage,
      @NonNull TouchImageView ivSharedImg, @NonNull ProgressBar progressBar,
      @NonNull DialogSaveImageBinding saveImage) {
    this.rootView = rootView;
    this.ivSaveImage = ivSaveImage;
    this.ivSharedImg = ivSharedImg;
    this.progressBar = progressBar;
    this.saveImage = saveImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root rather than the parent reaches bind.
    View root = inflater.inflate(R.layout.activity_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImageBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivSaveImage;
      ImageView ivSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveImage == null) {
        break missingId;
      }

      id = R.id.ivSharedImg;
      TouchImageView ivSharedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedImg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveImage;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // left to DialogSaveImageBinding.bind.
      View saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }
      // Runs only after saveImage was found and before this holder exists; anything that bind
      // throws propagates out of this bind, since nothing here catches it.
      DialogSaveImageBinding binding_saveImage = DialogSaveImageBinding.bind(saveImage);

      return new ActivityShowImageBinding((FrameLayout) rootView, ivSaveImage, ivSharedImg,
          progressBar, binding_saveImage);
    }
    // Reports the first of ivSaveImage, ivSharedImg, progress_bar and saveImage that was missing,
    // in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
