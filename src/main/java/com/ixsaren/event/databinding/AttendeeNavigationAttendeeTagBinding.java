/*
 * Binds a small layout with a RelativeLayout root and one required TextView with id label, exposed
 * as a public final field. inflate creates it from R.layout.attendee_navigation_attendee_tag and
 * bind verifies the label is present before constructing the binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AttendeeNavigationAttendeeTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView label;

  private AttendeeNavigationAttendeeTagBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeNavigationAttendeeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeNavigationAttendeeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated root, not the parent, is returned; attaching happens
    // afterwards only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.attendee_navigation_attendee_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeNavigationAttendeeTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is checked, so a failed lookup always reports id/label.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new AttendeeNavigationAttendeeTagBinding((RelativeLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
