/*
 * Gives typed access to the views of the home_adapter_header layout, including a nested binding
 * for the timezone banner. Both inflate overloads end in bind, which also accepts an already
 * inflated root. bind checks sixteen required child views in a fixed order and stops at the first
 * missing one with a NullPointerException that names it. Otherwise it stores them with the root in
 * final fields, so every field of a built instance is non-null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class HomeAdapterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverPic;

  @NonNull
  public final TextView eventAddress;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final LinearLayout eventGeneralInfo;

  @NonNull
  public final TextView eventLoc;

  @NonNull
  public final RelativeLayout eventMap;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView goBackAdminView;

  /**
   * Holds the container view only; this class places nothing inside it.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final View mapClickOverlay;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final LinearLayout profilePicComponent;

  @NonNull
  public final LinearLayout profilePicComponentLeft;

  @NonNull
  public final ImageView profilePicLeft;

  /**
   * Unlike the other fields this is a binding, not a view. ToggleTimezoneBannerBinding.bind builds
   * it from the view found under R.id.timezone_banner.
   */
  @NonNull
  public final ToggleTimezoneBannerBinding timezoneBanner;

  @NonNull
  public final LinearLayout viewAsAttendeeBanner;

  private HomeAdapterHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverPic,
      @NonNull TextView eventAddress, @NonNull TextView eventDate,
      @NonNull LinearLayout eventGeneralInfo, @NonNull TextView eventLoc,
      @NonNull RelativeLayout eventMap, @NonNull TextView eventName,
      @NonNull TextView goBackAdminView, @NonNull FragmentContainerView map,
      @NonNull View mapClickOverlay, @NonNull ImageView profilePic,
      @NonNull LinearLayout profilePicComponent, @NonNull LinearLayout profilePicComponentLeft,
      @NonNull ImageView profilePicLeft, @NonNull ToggleTimezoneBannerBinding timezoneBanner,
      @NonNull LinearLayout viewAsAttendeeBanner) {
    this.rootView = rootView;
    this.coverPic = coverPic;
    this.eventAddress = eventAddress;
    this.eventDate = eventDate;
    this.eventGeneralInfo = eventGeneralInfo;
    this.eventLoc = eventLoc;
    this.eventMap = eventMap;
    this.eventName = eventName;
    this.goBackAdminView = goBackAdminView;
    this.map = map;
    this.mapClickOverlay = mapClickOverlay;
    this.profilePic = profilePic;
    this.profilePicComponent = profilePicComponent;
    this.profilePicComponentLeft = profilePicComponentLeft;
    this.profilePicLeft = profilePicLeft;
    this.timezoneBanner = timezoneBanner;
    this.viewAsAttendeeBanner = viewAsAttendeeBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes that need a parent are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for it, while attaching is left to the
    // addView below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.home_adapter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdapterHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id names the missing view. If
    // cover_pic is present but event_address is not, checking stops at the second step, the
    // message carries the resource name for event_address, and no later view is checked.
    missingId: {
      id = R.id.cover_pic;
      ImageView coverPic = ViewBindings.findChildViewById(rootView, id);
      if (coverPic == null) {
        break missingId;
      }

      id = R.id.event_address;
      TextView eventAddress = ViewBindings.findChildViewById(rootView, id);
      if (eventAddress == null) {
        break missingId;
      }

      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_general_info;
      LinearLayout eventGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventGeneralInfo == null) {
        break missingId;
      }

      id = R.id.event_loc;
      TextView eventLoc = ViewBindings.findChildViewById(rootView, id);
      if (eventLoc == null) {
        break missingId;
      }

      id = R.id.event_map;
      RelativeLayout eventMap = ViewBindings.findChildViewById(rootView, id);
      if (eventMap == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.go_back_admin_view;
      TextView goBackAdminView = ViewBindings.findChildViewById(rootView, id);
      if (goBackAdminView == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_click_overlay;
      View mapClickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapClickOverlay == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.profile_pic_component;
      LinearLayout profilePicComponent = ViewBindings.findChildViewById(rootView, id);
      if (profilePicComponent == null) {
        break missingId;
      }

      id = R.id.profile_pic_component_left;
      LinearLayout profilePicComponentLeft = ViewBindings.findChildViewById(rootView, id);
      if (profilePicComponentLeft == null) {
        break missingId;
      }

      id = R.id.profile_pic_left;
      ImageView profilePicLeft = ViewBindings.findChildViewById(rootView, id);
      if (profilePicLeft == null) {
        break missingId;
      }

      // The banner is fetched as a plain View and handed to the nested binding's bind, so any
      // checks on its contents happen in that call. Anything that call raises propagates from
      // there rather than through the message built below. view_as_attendee_banner has not yet
      // been checked at that point.
      id = R.id.timezone_banner;
      View timezoneBanner = ViewBindings.findChildViewById(rootView, id);
      if (timezoneBanner == null) {
        break missingId;
      }
      ToggleTimezoneBannerBinding binding_timezoneBanner = ToggleTimezoneBannerBinding.bind(timezoneBanner);

      id = R.id.view_as_attendee_banner;
      LinearLayout viewAsAttendeeBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewAsAttendeeBanner == null) {
        break missingId;
      }

      // The rootView cast happens only after all lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new HomeAdapterHeaderBinding((LinearLayout) rootView, coverPic, eventAddress,
          eventDate, eventGeneralInfo, eventLoc, eventMap, eventName, goBackAdminView, map,
          mapClickOverlay, profilePic, profilePicComponent, profilePicComponentLeft, profilePicLeft,
          binding_timezoneBanner, viewAsAttendeeBanner);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
