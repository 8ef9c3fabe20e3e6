/*
 * Wraps an attendee list row made of a RelativeLayout root holding a title container and a divider
 * view. Inflate builds the row from its layout resource and passes it to bind. Bind requires both
 * children and throws naming the first one missing, so every binding has non-null references to
 * both.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AttendeeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout attendeeTitle;

  /**
   * Typed as a plain View, so any view type under this ID satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private AttendeeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout attendeeTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.attendeeTitle = attendeeTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is attached only through the addView call, never by inflation itself, and that call
   * needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static AttendeeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendee_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The title is checked before the divider; if both are missing, the exception names
   * attendee_title only, because the first break skips the second lookup.
   */
  @NonNull
  public static AttendeeListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.attendee_title;
      LinearLayout attendeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (attendeeTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new AttendeeListItemBinding((RelativeLayout) rootView, attendeeTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
