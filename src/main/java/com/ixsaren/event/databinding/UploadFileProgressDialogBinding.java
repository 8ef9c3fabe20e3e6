/*
 * Gives typed access to the upload_file_progress_dialog layout: inflate creates the tree without
 * attaching it, optionally adds it to the parent, and passes the root to bind. bind finds
 * progress_bar and tv_text below the root and reuses the root as zoomProgressbar, so
 * zoomProgressbar and getRoot refer to one view. Any failed lookup ends in an exception rather
 * than a holder with null fields.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class UploadFileProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final LinearLayout zoomProgressbar;

  private UploadFileProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvText,
      @NonNull LinearLayout zoomProgressbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvText = tvText;
    this.zoomProgressbar = zoomProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadFileProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadFileProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without attaching;
    // addView below does the attaching and throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.upload_file_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadFileProgressDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id unchanged, so the resource name resolved below is that
    // of the first missing view.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Cast rather than looked up, because this field is the root itself.
      LinearLayout zoomProgressbar = (LinearLayout) rootView;

      return new UploadFileProgressDialogBinding((LinearLayout) rootView, progressBar, tvText,
          zoomProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
