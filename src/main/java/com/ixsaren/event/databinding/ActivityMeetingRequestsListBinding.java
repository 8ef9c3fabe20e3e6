/*
 * Holds typed references to the views of the meeting requests list layout: a RelativeLayout root,
 * an ImageView, a RecyclerView and a nested RelativeLayout. The inflate overloads build the layout
 * and pass its root to bind. bind looks up each required child by id and either returns a fully
 * filled binding or throws. Because the private constructor is called only from bind, a returned
 * binding holds no null view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityMeetingRequestsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyRequests;

  @NonNull
  public final RecyclerView meetingRequestsList;

  @NonNull
  public final RelativeLayout rlEmptyRequests;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has succeeded.
   */
  private ActivityMeetingRequestsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyRequests, @NonNull RecyclerView meetingRequestsList,
      @NonNull RelativeLayout rlEmptyRequests) {
    this.rootView = rootView;
    this.emptyRequests = emptyRequests;
    this.meetingRequestsList = meetingRequestsList;
    this.rlEmptyRequests = rlEmptyRequests;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingRequestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so the parent only supplies layout params
    // here; attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meeting_requests_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingRequestsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_requests;
      ImageView emptyRequests = ViewBindings.findChildViewById(rootView, id);
      if (emptyRequests == null) {
        break missingId;
      }

      id = R.id.meeting_requests_list;
      RecyclerView meetingRequestsList = ViewBindings.findChildViewById(rootView, id);
      if (meetingRequestsList == null) {
        break missingId;
      }

      id = R.id.rl_empty_requests;
      RelativeLayout rlEmptyRequests = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyRequests == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; a root of any other type makes
      // this throw ClassCastException.
      return new ActivityMeetingRequestsListBinding((RelativeLayout) rootView, emptyRequests,
          meetingRequestsList, rlEmptyRequests);
    }
    // Reached only through a break, so id still names the failed lookup; if rl_empty_requests is
    // missing, the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
