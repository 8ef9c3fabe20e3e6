/*
 * Wraps the add-meeting screen layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind searches that tree for each required child by id, turns the network banner child into
 * its own nested binding, and calls the constructor only after every lookup succeeds. A layout
 * missing any of these ids fails with a NullPointerException naming the id, and a root that is not
 * a RelativeLayout fails the cast in bind.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityAddMeetingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox addToMyCalendarCheckbox;

  @NonNull
  public final TextView addToMyCalendarTv;

  @NonNull
  public final EditText detailsEt;

  @NonNull
  public final TextView endEt;

  @NonNull
  public final EditText manualLocation;

  @NonNull
  public final NetworkErrorBannerBinding networkBanner;

  @NonNull
  public final IxsarenButton sendBtn;

  @NonNull
  public final TextView startEt;

  @NonNull
  public final EditText titleEt;

  private ActivityAddMeetingBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox addToMyCalendarCheckbox, @NonNull TextView addToMyCalendarTv,
      @NonNull EditText detailsEt, @NonNull TextView endEt, @NonNull EditText manualLocation,
      @NonNull NetworkErrorBannerBinding networkBanner, @NonNull IxsarenButton sendBtn,
      @NonNull TextView startEt, @NonNull EditText titleEt) {
    this.rootView = rootView;
    this.addToMyCalendarCheckbox = addToMyCalendarCheckbox;
    this.addToMyCalendarTv = addToMyCalendarTv;
    this.detailsEt = detailsEt;
    this.endEt = endEt;
    this.manualLocation = manualLocation;
    this.networkBanner = networkBanner;
    this.sendBtn = sendBtn;
    this.startEt = startEt;
    this.titleEt = titleEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing true would make it return the parent
    // instead of the layout root, and bind would then search the wrong tree. The parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_meeting, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMeetingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break leaves this labeled block and skips the return. The code after the block runs
    // only when a lookup returned null, with id still holding that lookup's id.
    missingId: {
      id = R.id.add_to_my_calendar_checkbox;
      CheckBox addToMyCalendarCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addToMyCalendarCheckbox == null) {
        break missingId;
      }

      id = R.id.add_to_my_calendar_tv;
      TextView addToMyCalendarTv = ViewBindings.findChildViewById(rootView, id);
      if (addToMyCalendarTv == null) {
        break missingId;
      }

      id = R.id.detailsEt;
      EditText detailsEt = ViewBindings.findChildViewById(rootView, id);
      if (detailsEt == null) {
        break missingId;
      }

      id = R.id.endEt;
      TextView endEt = ViewBindings.findChildViewById(rootView, id);
      if (endEt == null) {
        break missingId;
      }

      id = R.id.manual_location;
      EditText manualLocation = ViewBindings.findChildViewById(rootView, id);
      if (manualLocation == null) {
        break missingId;
      }

      id = R.id.network_banner;
      // The banner is found as a plain View because only its nested binding is stored;
      // NetworkErrorBannerBinding.bind builds that binding from it.
      View networkBanner = ViewBindings.findChildViewById(rootView, id);
      if (networkBanner == null) {
        break missingId;
      }
      NetworkErrorBannerBinding binding_networkBanner = NetworkErrorBannerBinding.bind(networkBanner);

      id = R.id.send_btn;
      IxsarenButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.startEt;
      TextView startEt = ViewBindings.findChildViewById(rootView, id);
      if (startEt == null) {
        break missingId;
      }

      id = R.id.titleEt;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActivityAddMeetingBinding((RelativeLayout) rootView, addToMyCalendarCheckbox,
          addToMyCalendarTv, detailsEt, endEt, manualLocation, binding_networkBanner, sendBtn,
          startEt, titleEt);
    }
    // Resolves the numeric id to its full package:type/entry resource name for the message. Only
    // the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
