/*
 * Inflates or wraps the invite_group_activity layout and keeps typed references to its
 * RelativeLayout root, a FrameLayout container and an empty-list TextView. Both inflate overloads
 * end in bind. bind looks up each required child by id and builds the instance only when every one
 * is found, so a constructed object never holds a null field.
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

public final class InviteGroupActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tvEmptyAttendeeList;

  private InviteGroupActivityBinding(@NonNull RelativeLayout rootView,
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
  public static InviteGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. When a parent is given, it only
    // supplies layout params, so the returned view is the layout's own root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.invite_group_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteGroupActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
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

      // This cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new InviteGroupActivityBinding((RelativeLayout) rootView, fragmentContainer,
          tvEmptyAttendeeList);
    }
    // Reached only through a break, so id holds the first id that was not found. For example, if
    // both children are missing, fragment_container is named, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
