/*
 * Binds the vimeo_full_screen_progress_bar layout: either inflate overload builds it, and bind
 * finds the single progress_bar child. zoomProgressbar is the root itself, so it and getRoot
 * return one LinearLayout, and progress_bar is the only view that can be reported missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class VimeoFullScreenProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout zoomProgressbar;

  private VimeoFullScreenProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout zoomProgressbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.zoomProgressbar = zoomProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VimeoFullScreenProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VimeoFullScreenProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; addView attaches the root when asked, and throws
    // NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.vimeo_full_screen_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VimeoFullScreenProgressBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing progress bar breaks out with id set to R.id.progress_bar, which is then resolved
    // to its name for the message.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the lookup has
      // succeeded.
      LinearLayout zoomProgressbar = (LinearLayout) rootView;

      return new VimeoFullScreenProgressBarBinding((LinearLayout) rootView, progressBar,
          zoomProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
