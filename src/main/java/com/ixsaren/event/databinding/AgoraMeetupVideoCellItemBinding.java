/*
 * Wraps the video cell item layout, a ConstraintLayout root that holds a single FrameLayout,
 * flVideoView. Both inflate overloads delegate to bind, which must find that one child by id
 * before building the binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AgoraMeetupVideoCellItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideoView;

  private AgoraMeetupVideoCellItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideoView) {
    this.rootView = rootView;
    this.flVideoView = flVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container builds layout params for the root, and the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static AgoraMeetupVideoCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root that parent's layout params but
   * leaves it detached. Passing true appends the root through addView, which then needs a non-null
   * parent.
   */
  @NonNull
  public static AgoraMeetupVideoCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agora_meetup_video_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * fl_video_view is the only lookup, so a missing child always reports that id. If the root is
   * not a ConstraintLayout, the cast throws ClassCastException.
   */
  @NonNull
  public static AgoraMeetupVideoCellItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fl_video_view;
      FrameLayout flVideoView = ViewBindings.findChildViewById(rootView, id);
      if (flVideoView == null) {
        break missingId;
      }

      return new AgoraMeetupVideoCellItemBinding((ConstraintLayout) rootView, flVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
