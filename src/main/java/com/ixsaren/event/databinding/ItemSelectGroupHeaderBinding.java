/*
 * Binds the item_select_group_header layout: a LinearLayout root holding one ImageView and two
 * TextViews. inflate builds the tree and hands its root to bind. bind checks ivCollapse, then
 * tvAttendeeCount, then tvTitle, and the first one missing stops it with a NullPointerException
 * naming that id. The constructor is private, so instances come only from bind, after all three
 * views are found.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemSelectGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollapse;

  @NonNull
  public final TextView tvAttendeeCount;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectGroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollapse, @NonNull TextView tvAttendeeCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCollapse = ivCollapse;
    this.tvAttendeeCount = tvAttendeeCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; parent only supplies layout params here, and
    // adding to it is done below.
    View root = inflater.inflate(R.layout.item_select_group_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectGroupHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // If ivCollapse and tvAttendeeCount are found but tvTitle is not, id is left at R.id.tv_title
    // and the thrown message ends with that id's resource name.
    missingId: {
      id = R.id.iv_collapse;
      ImageView ivCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = R.id.tv_attendee_count;
      TextView tvAttendeeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendeeCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException even
      // when all three children are present.
      return new ItemSelectGroupHeaderBinding((LinearLayout) rootView, ivCollapse, tvAttendeeCount,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
