/*
 * Wraps the host_list_host_item layout, whose root is a RelativeLayout, and exposes eighteen of
 * its views as public final fields for code that fills in a host row. inflate builds the view tree
 * and hands it to bind. bind resolves seventeen views by id in a fixed order, reuses the root
 * itself as rlRoot, and only then calls the private constructor. A layout lacking any of those ids
 * makes bind throw instead of returning a partial binding, so callers can use every field without
 * null checks.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class HostListHostItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the object to add to a list or screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnGrabSpot;

  @NonNull
  public final CardView cvBooked;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llBottomSection;

  @NonNull
  public final LinearLayout llHostInfo;

  @NonNull
  public final LinearLayout llNotBooked;

  @NonNull
  public final RelativeLayout rlMainContent;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by a lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTopSection;

  @NonNull
  public final TextView tvMeetingState;

  @NonNull
  public final TextView tvMeetingTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitleAff;

  @NonNull
  public final TextView tvViewProfile;

  @NonNull
  public final IxsarenLabel wlState;

  @NonNull
  public final IxsarenLabel wlUpcoming;

  /**
   * Private, so bind is the only caller. The argument order must match the call at the end of
   * bind, because the parameters share types: a swap there would compile but bind the wrong views.
   */
  private HostListHostItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnGrabSpot, @NonNull CardView cvBooked, @NonNull ImageView ivPic,
      @NonNull LinearLayout llBottomSection, @NonNull LinearLayout llHostInfo,
      @NonNull LinearLayout llNotBooked, @NonNull RelativeLayout rlMainContent,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTopSection,
      @NonNull TextView tvMeetingState, @NonNull TextView tvMeetingTime, @NonNull TextView tvName,
      @NonNull TextView tvPitch, @NonNull TextView tvState, @NonNull TextView tvTitleAff,
      @NonNull TextView tvViewProfile, @NonNull IxsarenLabel wlState, @NonNull IxsarenLabel wlUpcoming) {
    this.rootView = rootView;
    this.btnGrabSpot = btnGrabSpot;
    this.cvBooked = cvBooked;
    this.ivPic = ivPic;
    this.llBottomSection = llBottomSection;
    this.llHostInfo = llHostInfo;
    this.llNotBooked = llNotBooked;
    this.rlMainContent = rlMainContent;
    this.rlRoot = rlRoot;
    this.rlTopSection = rlTopSection;
    this.tvMeetingState = tvMeetingState;
    this.tvMeetingTime = tvMeetingTime;
    this.tvName = tvName;
    this.tvPitch = tvPitch;
    this.tvState = tvState;
    this.tvTitleAff = tvTitleAff;
    this.tvViewProfile = tvViewProfile;
    this.wlState = wlState;
    this.wlUpcoming = wlUpcoming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostListHostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostListHostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added by hand below, and a true
    // flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.host_list_host_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostListHostItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup and breaks out on the first null. Lookups run top
    // to bottom, so when several views are missing, the one reported is the earliest in this
    // order.
    missingId: {
      id = R.id.btn_grab_spot;
      IxsarenButton btnGrabSpot = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabSpot == null) {
        break missingId;
      }

      id = R.id.cv_booked;
      CardView cvBooked = ViewBindings.findChildViewById(rootView, id);
      if (cvBooked == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_bottom_section;
      LinearLayout llBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSection == null) {
        break missingId;
      }

      id = R.id.ll_host_info;
      LinearLayout llHostInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHostInfo == null) {
        break missingId;
      }

      id = R.id.ll_not_booked;
      LinearLayout llNotBooked = ViewBindings.findChildViewById(rootView, id);
      if (llNotBooked == null) {
        break missingId;
      }

      id = R.id.rl_main_content;
      RelativeLayout rlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContent == null) {
        break missingId;
      }

      // No lookup is needed because the root is the view itself. This cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_top_section;
      RelativeLayout rlTopSection = ViewBindings.findChildViewById(rootView, id);
      if (rlTopSection == null) {
        break missingId;
      }

      id = R.id.tv_meeting_state;
      TextView tvMeetingState = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingState == null) {
        break missingId;
      }

      id = R.id.tv_meeting_time;
      TextView tvMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pitch;
      TextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title_aff;
      TextView tvTitleAff = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAff == null) {
        break missingId;
      }

      id = R.id.tv_view_profile;
      TextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      id = R.id.wl_state;
      IxsarenLabel wlState = ViewBindings.findChildViewById(rootView, id);
      if (wlState == null) {
        break missingId;
      }

      id = R.id.wl_upcoming;
      IxsarenLabel wlUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (wlUpcoming == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new HostListHostItemBinding((RelativeLayout) rootView, btnGrabSpot, cvBooked, ivPic,
          llBottomSection, llHostInfo, llNotBooked, rlMainContent, rlRoot, rlTopSection,
          tvMeetingState, tvMeetingTime, tvName, tvPitch, tvState, tvTitleAff, tvViewProfile,
          wlState, wlUpcoming);
    }
    // Here id still holds the value set just before the failed lookup. For example, if tv_pitch is
    // absent, the message ends with tv_pitch's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
