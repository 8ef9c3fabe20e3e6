/*
 * Binds the activity_meeting_request_accept layout to typed references. The layout has a checkbox
 * with its label, several text views, a message input, a profile image, a finalize button and an
 * included network error banner. The inflate overloads inflate the tree unattached and call bind.
 * Bind checks thirteen children in a fixed order and wraps the banner view in its own
 * NetworkErrorBannerBinding. The private constructor is reached only when every child is found,
 * and the first missing child is reported by id in the exception.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityMeetingRequestAcceptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox calendarCheckbox;

  @NonNull
  public final TextView calendarCheckboxTxt;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  /**
   * This is a field, so it does not override the inherited finalize method; fields and methods
   * have separate names in Java.
   */
  @NonNull
  public final IxsarenButton finalize;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final EditText messageEt;

  @NonNull
  public final TextView name;

  /**
   * This holds the binding of the included banner, not a plain View, so the banner's children are
   * reached through it.
   */
  @NonNull
  public final NetworkErrorBannerBinding networkBanner;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView sendMsgToRequesterTv;

  @NonNull
  public final TextView time;

  /**
   * The constructor is private, so only bind creates instances, after all thirteen references are
   * checked for null.
   */
  private ActivityMeetingRequestAcceptBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox calendarCheckbox, @NonNull TextView calendarCheckboxTxt,
      @NonNull TextView date, @NonNull TextView duration, @NonNull IxsarenButton finalize,
      @NonNull TextView location, @NonNull LinearLayout locationContainer,
      @NonNull EditText messageEt, @NonNull TextView name,
      @NonNull NetworkErrorBannerBinding networkBanner, @NonNull ImageView profileImage,
      @NonNull TextView sendMsgToRequesterTv, @NonNull TextView time) {
    this.rootView = rootView;
    this.calendarCheckbox = calendarCheckbox;
    this.calendarCheckboxTxt = calendarCheckboxTxt;
    this.date = date;
    this.duration = duration;
    this.finalize = finalize;
    this.location = location;
    this.locationContainer = locationContainer;
    this.messageEt = messageEt;
    this.name = name;
    this.networkBanner = networkBanner;
    this.profileImage = profileImage;
    this.sendMsgToRequesterTv = sendMsgToRequesterTv;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingRequestAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingRequestAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is done afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meeting_request_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingRequestAcceptBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves the first absent view's id. For example,
    // if calendar_checkbox and calendar_checkbox_txt are present but date is not, the exception
    // names date.
    missingId: {
      id = R.id.calendar_checkbox;
      CheckBox calendarCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (calendarCheckbox == null) {
        break missingId;
      }

      id = R.id.calendar_checkbox_txt;
      TextView calendarCheckboxTxt = ViewBindings.findChildViewById(rootView, id);
      if (calendarCheckboxTxt == null) {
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

      id = R.id.finalize;
      IxsarenButton finalize = ViewBindings.findChildViewById(rootView, id);
      if (finalize == null) {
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

      id = R.id.messageEt;
      EditText messageEt = ViewBindings.findChildViewById(rootView, id);
      if (messageEt == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.network_banner;
      // The banner is looked up as a plain View because its typed wrapping comes from its own
      // binding class.
      View networkBanner = ViewBindings.findChildViewById(rootView, id);
      if (networkBanner == null) {
        break missingId;
      }
      // The banner is bound right after its presence check, so this runs before the remaining
      // lookups.
      NetworkErrorBannerBinding binding_networkBanner = NetworkErrorBannerBinding.bind(networkBanner);

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.send_msg_to_requester_tv;
      TextView sendMsgToRequesterTv = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgToRequesterTv == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityMeetingRequestAcceptBinding((RelativeLayout) rootView, calendarCheckbox,
          calendarCheckboxTxt, date, duration, finalize, location, locationContainer, messageEt,
          name, binding_networkBanner, profileImage, sendMsgToRequesterTv, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
