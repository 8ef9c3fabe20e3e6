/*
 * Binds the activity_meeting_request_pick_time layout: a frame that holds a fragment and a text
 * view used as a full-agenda button. The inflate overloads build the tree without attaching it and
 * pass it to bind. Bind finds both children and only then calls the private constructor. If either
 * child is missing, bind throws an exception that names that child's resource id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityMeetingRequestPickTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView viewFullAgendaBtn;

  private ActivityMeetingRequestPickTimeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView viewFullAgendaBtn) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.viewFullAgendaBtn = viewFullAgendaBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingRequestPickTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingRequestPickTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. Attaching is manual, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meeting_request_pick_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingRequestPickTimeBinding bind(@NonNull View rootView) {
    int id;
    // If fragment_container is missing the exception names it. If only view_full_agenda_btn is
    // missing, id has moved on and the exception names that id instead.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.view_full_agenda_btn;
      TextView viewFullAgendaBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewFullAgendaBtn == null) {
        break missingId;
      }

      // Both children were found, and the root must be a LinearLayout for this cast.
      return new ActivityMeetingRequestPickTimeBinding((LinearLayout) rootView, fragmentContainer,
          viewFullAgendaBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
