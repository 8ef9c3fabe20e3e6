/*
 * Binds the fragment_meeting_request_details_requested layout, whose root is a ScrollView, to
 * typed final fields so callers reach its views without their own lookups. Either inflate overload
 * reads the layout and passes the root to bind. bind looks up seven child views by id in a fixed
 * order, then passes them with the root to the private constructor. A binding is created only
 * after all seven views are found, so every public field is non-null. The first absent id instead
 * ends in a NullPointerException that names that id's resource name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class FragmentMeetingRequestDetailsRequestedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView suggestedTimeFrames;

  @NonNull
  public final TextView userWantsToSetupMeeting;

  @NonNull
  public final TextView who;

  /**
   * Private, so instances come only from bind, after each argument has been found in the tree.
   */
  private FragmentMeetingRequestDetailsRequestedBinding(@NonNull ScrollView rootView,
      @NonNull TextView duration, @NonNull TextView location,
      @NonNull LinearLayout locationContainer, @NonNull ImageView profileImage,
      @NonNull TextView suggestedTimeFrames, @NonNull TextView userWantsToSetupMeeting,
      @NonNull TextView who) {
    this.rootView = rootView;
    this.duration = duration;
    this.location = location;
    this.locationContainer = locationContainer;
    this.profileImage = profileImage;
    this.suggestedTimeFrames = suggestedTimeFrames;
    this.userWantsToSetupMeeting = userWantsToSetupMeeting;
    this.who = who;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentMeetingRequestDetailsRequestedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingRequestDetailsRequestedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done below, so the value returned here is the layout's own root
    // and not the parent. With attachToParent true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_meeting_request_details_requested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingRequestDetailsRequestedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_container;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.suggested_time_frames;
      TextView suggestedTimeFrames = ViewBindings.findChildViewById(rootView, id);
      if (suggestedTimeFrames == null) {
        break missingId;
      }

      id = R.id.user_wants_to_setup_meeting;
      TextView userWantsToSetupMeeting = ViewBindings.findChildViewById(rootView, id);
      if (userWantsToSetupMeeting == null) {
        break missingId;
      }

      id = R.id.who;
      TextView who = ViewBindings.findChildViewById(rootView, id);
      if (who == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here, even after all seven lookups have succeeded.
      return new FragmentMeetingRequestDetailsRequestedBinding((ScrollView) rootView, duration,
          location, locationContainer, profileImage, suggestedTimeFrames, userWantsToSetupMeeting,
          who);
    }
    // Reached only through a break, with id holding the first missing view. For example, if
    // location is absent, id is R.id.location and the message ends with that id's
    // package:type/entry name; views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
