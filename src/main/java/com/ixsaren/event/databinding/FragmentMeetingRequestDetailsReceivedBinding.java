/*
 * Connects the received meeting request details layout, a ScrollView root, to typed fields. The
 * fields cover the request text, description, duration, location, a load-failure container and
 * decline and pick-time rows. inflate builds the layout unattached, attaches it when asked, and
 * calls bind. bind checks ten ids in a fixed order and throws a NullPointerException naming the
 * first one not found. The network_banner child is turned into a nested NetworkErrorBannerBinding,
 * which is stored in place of the view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class FragmentMeetingRequestDetailsReceivedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Like pickTime, this is a RelativeLayout row used as an action, so listeners are attached to
   * the container.
   */
  @NonNull
  public final RelativeLayout decline;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  /**
   * A required container, so the layout must always include it, even when no load failure is
   * shown. Without it, bind throws.
   */
  @NonNull
  public final LinearLayout llLoadFailure;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  /**
   * Stores the nested binding created from the network_banner view, so the banner's children are
   * reached through this object.
   */
  @NonNull
  public final NetworkErrorBannerBinding networkBanner;

  @NonNull
  public final RelativeLayout pickTime;

  @NonNull
  public final TextView userWantsToSetupMeeting;

  private FragmentMeetingRequestDetailsReceivedBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout decline, @NonNull TextView description, @NonNull TextView duration,
      @NonNull LinearLayout llLoadFailure, @NonNull TextView location,
      @NonNull LinearLayout locationContainer, @NonNull NetworkErrorBannerBinding networkBanner,
      @NonNull RelativeLayout pickTime, @NonNull TextView userWantsToSetupMeeting) {
    this.rootView = rootView;
    this.decline = decline;
    this.description = description;
    this.duration = duration;
    this.llLoadFailure = llLoadFailure;
    this.location = location;
    this.locationContainer = locationContainer;
    this.networkBanner = networkBanner;
    this.pickTime = pickTime;
    this.userWantsToSetupMeeting = userWantsToSetupMeeting;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingRequestDetailsReceivedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingRequestDetailsReceivedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the ScrollView root the return value passed to bind.
    View root = inflater.inflate(R.layout.fragment_meeting_request_details_received, parent, false);
    // A null parent with this flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingRequestDetailsReceivedBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // A break from any check jumps past the return to the throw, which reads the id left from that
    // check.
    missingId: {
      id = R.id.decline;
      RelativeLayout decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.ll_load_failure;
      LinearLayout llLoadFailure = ViewBindings.findChildViewById(rootView, id);
      if (llLoadFailure == null) {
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

      id = R.id.network_banner;
      // Kept as a plain View because it only feeds the nested bind below.
      View networkBanner = ViewBindings.findChildViewById(rootView, id);
      if (networkBanner == null) {
        break missingId;
      }
      // The nested bind runs before pick_time and user_wants_to_setup_meeting are checked. An
      // exception from it propagates here, and those two are never looked up.
      NetworkErrorBannerBinding binding_networkBanner = NetworkErrorBannerBinding.bind(networkBanner);

      id = R.id.pick_time;
      RelativeLayout pickTime = ViewBindings.findChildViewById(rootView, id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.id.user_wants_to_setup_meeting;
      TextView userWantsToSetupMeeting = ViewBindings.findChildViewById(rootView, id);
      if (userWantsToSetupMeeting == null) {
        break missingId;
      }

      // The cast requires a ScrollView root. Otherwise ClassCastException is thrown after all
      // lookups succeeded.
      return new FragmentMeetingRequestDetailsReceivedBinding((ScrollView) rootView, decline,
          description, duration, llLoadFailure, location, locationContainer, binding_networkBanner,
          pickTime, userWantsToSetupMeeting);
    }
    // For example, if decline through location_container are present but network_banner is not, id
    // is R.id.network_banner and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
