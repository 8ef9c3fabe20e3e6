/*
 * Binds tag_people_in_photo_activity, a RelativeLayout root with a FrameLayout fragment_container
 * and a TextView tv_empty_attendee_list. inflate builds the tree, and bind checks
 * fragment_container before tv_empty_attendee_list. bind throws for the first one missing;
 * otherwise it wraps both with the root.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class TagPeopleInPhotoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id under the root; bind only records the reference and places nothing inside it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tvEmptyAttendeeList;

  private TagPeopleInPhotoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView tvEmptyAttendeeList) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.tvEmptyAttendeeList = tvEmptyAttendeeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagPeopleInPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no layout params from a parent and
    // is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagPeopleInPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_people_in_photo_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagPeopleInPhotoActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_empty_attendee_list;
      TextView tvEmptyAttendeeList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAttendeeList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the lookups above do not check the root's type, so this
      // cast is where a wrong type fails.
      return new TagPeopleInPhotoActivityBinding((RelativeLayout) rootView, fragmentContainer,
          tvEmptyAttendeeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
