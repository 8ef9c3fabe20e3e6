/*
 * Binds the attendee_list_warning_box layout, a LinearLayout root holding two LinearLayout
 * children that each hold a warning. inflate builds the view tree and hands the root to bind. bind
 * resolves both children in order and throws if either is absent, so a returned binding always has
 * both warning containers set.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AttendeeListWarningBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fullAttendeeNotShownWarning;

  @NonNull
  public final LinearLayout recommendListWarning;

  private AttendeeListWarningBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fullAttendeeNotShownWarning,
      @NonNull LinearLayout recommendListWarning) {
    this.rootView = rootView;
    this.fullAttendeeNotShownWarning = fullAttendeeNotShownWarning;
    this.recommendListWarning = recommendListWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeListWarningBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeListWarningBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the call returns the inflated root itself, not the
    // parent. The root is then added by hand, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.attendee_list_warning_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeListWarningBoxBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.full_attendee_not_shown_warning;
      LinearLayout fullAttendeeNotShownWarning = ViewBindings.findChildViewById(rootView, id);
      if (fullAttendeeNotShownWarning == null) {
        break missingId;
      }

      // Reached only after full_attendee_not_shown_warning was found. If this lookup fails, id
      // already points at recommend_list_warning, so the exception names the second view.
      id = R.id.recommend_list_warning;
      LinearLayout recommendListWarning = ViewBindings.findChildViewById(rootView, id);
      if (recommendListWarning == null) {
        break missingId;
      }

      return new AttendeeListWarningBoxBinding((LinearLayout) rootView, fullAttendeeNotShownWarning,
          recommendListWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
