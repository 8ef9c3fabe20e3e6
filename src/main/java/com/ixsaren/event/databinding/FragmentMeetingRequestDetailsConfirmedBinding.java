/*
 * Connects the confirmed meeting details layout, a ScrollView root, to typed fields. The fields
 * cover date, time, duration, location, the other party, a profile image, a progress bar, two
 * action rows and a status container. inflate builds the tree unattached, attaches it on request,
 * and calls bind. bind checks thirteen ids in a fixed order and stops at the first one not found,
 * throwing a NullPointerException that names it. The network_banner child is not stored as a view.
 * It is passed to NetworkErrorBannerBinding.bind, and that nested binding becomes a field, so the
 * banner's own children are reached through it.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class FragmentMeetingRequestDetailsConfirmedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The calendar and cancel actions are RelativeLayout rows rather than Buttons, so click
   * listeners go on these containers.
   */
  @NonNull
  public final RelativeLayout addToPhoneCalendarBtn;

  @NonNull
  public final TextView addToPhoneCalendarTv;

  @NonNull
  public final RelativeLayout cancelMeetingBtn;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final LinearLayout meetingStatusLl;

  /**
   * Holds the nested binding built from the network_banner view, not the view itself. Code
   * reaching the banner's contents goes through this object.
   */
  @NonNull
  public final NetworkErrorBannerBinding networkBanner;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView who;

  private FragmentMeetingRequestDetailsConfirmedBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout addToPhoneCalendarBtn, @NonNull TextView addToPhoneCalendarTv,
      @NonNull RelativeLayout cancelMeetingBtn, @NonNull TextView date, @NonNull TextView duration,
      @NonNull TextView location, @NonNull LinearLayout locationContainer,
      @NonNull LinearLayout meetingStatusLl, @NonNull NetworkErrorBannerBinding networkBanner,
      @NonNull ImageView profileImage, @NonNull ProgressBar progressBar, @NonNull TextView time,
      @NonNull TextView who) {
    this.rootView = rootView;
    this.addToPhoneCalendarBtn = addToPhoneCalendarBtn;
    this.addToPhoneCalendarTv = addToPhoneCalendarTv;
    this.cancelMeetingBtn = cancelMeetingBtn;
    this.date = date;
    this.duration = duration;
    this.location = location;
    this.locationContainer = locationContainer;
    this.meetingStatusLl = meetingStatusLl;
    this.networkBanner = networkBanner;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.time = time;
    this.who = who;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingRequestDetailsConfirmedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingRequestDetailsConfirmedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the ScrollView root itself. The parent only
    // supplies LayoutParams when present.
    View root = inflater.inflate(R.layout.fragment_meeting_request_details_confirmed, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingRequestDetailsConfirmedBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Each break leaves this labeled block for the throw below. The return inside is reached only
    // after all thirteen lookups pass.
    missingId: {
      id = R.id.addToPhoneCalendarBtn;
      RelativeLayout addToPhoneCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToPhoneCalendarBtn == null) {
        break missingId;
      }

      id = R.id.addToPhoneCalendarTv;
      TextView addToPhoneCalendarTv = ViewBindings.findChildViewById(rootView, id);
      if (addToPhoneCalendarTv == null) {
        break missingId;
      }

      id = R.id.cancelMeetingBtn;
      RelativeLayout cancelMeetingBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelMeetingBtn == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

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

      id = R.id.meeting_status_ll;
      LinearLayout meetingStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (meetingStatusLl == null) {
        break missingId;
      }

      id = R.id.network_banner;
      // Typed as a plain View because it is only handed to the nested bind call, not stored.
      View networkBanner = ViewBindings.findChildViewById(rootView, id);
      if (networkBanner == null) {
        break missingId;
      }
      // The nested bind runs before profile_image and the later ids are checked. Any exception it
      // raises propagates from here, and the later lookups never run.
      NetworkErrorBannerBinding binding_networkBanner = NetworkErrorBannerBinding.bind(networkBanner);

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.who;
      TextView who = ViewBindings.findChildViewById(rootView, id);
      if (who == null) {
        break missingId;
      }

      // The root is cast to ScrollView. A different root type throws ClassCastException even when
      // every child was found.
      return new FragmentMeetingRequestDetailsConfirmedBinding((ScrollView) rootView,
          addToPhoneCalendarBtn, addToPhoneCalendarTv, cancelMeetingBtn, date, duration, location,
          locationContainer, meetingStatusLl, binding_networkBanner, profileImage, progressBar, time,
          who);
    }
    // id names the step that failed. For example, if every view through meeting_status_ll is
    // present but network_banner is absent, the message names the network_banner resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
