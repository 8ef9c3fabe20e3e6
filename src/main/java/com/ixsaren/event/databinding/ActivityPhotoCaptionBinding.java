/*
 * Binds the activity_photo_caption layout: a custom horizontal progress bar, a RecyclerView, and
 * the root LinearLayout, which is exposed a second time as the field root. inflate builds the tree
 * detached and passes its root to bind. bind resolves progress_bar and then rv_photos_list, and
 * throws a NullPointerException that names the first one missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityPhotoCaptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  /**
   * The same object as rootView and getRoot(); it is never looked up by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvPhotosList;

  private ActivityPhotoCaptionBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull LinearLayout root,
      @NonNull RecyclerView rvPhotosList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.root = root;
    this.rvPhotosList = rvPhotosList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoCaptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.progress_bar;
      // progress_bar must be an IxsarenHorizontalProgressBar in this layout. A view of another
      // class under that id fails the typed assignment with ClassCastException.
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken by cast, not by lookup: findChildViewById searches only rootView's children, so the
      // root itself cannot be found that way. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv_photos_list;
      RecyclerView rvPhotosList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotosList == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root behind getRoot() and once as the public
      // root field.
      return new ActivityPhotoCaptionBinding((LinearLayout) rootView, progressBar, root,
          rvPhotosList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
