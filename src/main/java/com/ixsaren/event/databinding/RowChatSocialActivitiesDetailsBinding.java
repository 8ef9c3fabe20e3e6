/*
 * Holds typed references to the views of the row_chat_social_activities_details layout, so callers
 * can reach them without repeated lookups. Either inflate method builds the view tree and hands
 * its root to bind. bind looks up each id in a fixed order, stops at the first one it cannot find
 * and throws with that id's resource name; otherwise it passes every found view to the private
 * constructor. The timezone banner is the only entry wrapped in a nested binding instead of being
 * stored as a plain widget. Every field is final, so an instance stays tied to the one tree it was
 * built from.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null whenever a caller holds a binding.
 */
public final class RowChatSocialActivitiesDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnJoinMeetingRoom;

  @NonNull
  public final LinearLayout componentParticipantsWithCount;

  @NonNull
  public final CardView cvLiveNow;

  @NonNull
  public final TextView joinedParticipantsCount;

  @NonNull
  public final IxsarenLabel labelFullRsvpd;

  @NonNull
  public final IxsarenLabel labelPast;

  @NonNull
  public final IxsarenLabel labelType;

  @NonNull
  public final LinearLayout liveNow;

  @NonNull
  public final LinearLayout llLiveIn;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final IxsarenLabel numSlots;

  @NonNull
  public final TextView seeAllMembersCount;

  @NonNull
  public final LinearLayout seeAllMembersPics;

  @NonNull
  public final TextView seeAllMembersTv;

  @NonNull
  public final LinearLayout sellAllMembersPreviewComponent;

  @NonNull
  public final TextView socialDetailsAuthor;

  @NonNull
  public final LinearLayout socialDetailsAuthorComponent;

  @NonNull
  public final TextView socialDetailsDate;

  @NonNull
  public final LinearLayout socialDetailsDateComponent;

  @NonNull
  public final TextView socialDetailsDescription;

  @NonNull
  public final LinearLayout socialDetailsDescriptionComponent;

  @NonNull
  public final LinearLayout socialDetailsGoingComponent;

  @NonNull
  public final TextView socialDetailsLocation;

  @NonNull
  public final LinearLayout socialDetailsLocationComponent;

  @NonNull
  public final TextView socialDetailsTitle;

  /**
   * Nested binding for the banner; its inner views are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final ToggleTimezoneBannerBinding timezoneBanner;

  @NonNull
  public final TextView tvJoinRoomBoxTitle;

  @NonNull
  public final TextView tvLiveIn;

  @NonNull
  public final TextView tvVirtualMeetupDesc;

  @NonNull
  public final RelativeLayout virtualMeetupComponent;

  /**
   * Only stores references. All lookups and null checks happen in bind before this runs, so
   * nothing is checked again here.
   */
  private RowChatSocialActivitiesDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnJoinMeetingRoom,
      @NonNull LinearLayout componentParticipantsWithCount, @NonNull CardView cvLiveNow,
      @NonNull TextView joinedParticipantsCount, @NonNull IxsarenLabel labelFullRsvpd,
      @NonNull IxsarenLabel labelPast, @NonNull IxsarenLabel labelType, @NonNull LinearLayout liveNow,
      @NonNull LinearLayout llLiveIn, @NonNull LinearLayout llTags, @NonNull IxsarenLabel numSlots,
      @NonNull TextView seeAllMembersCount, @NonNull LinearLayout seeAllMembersPics,
      @NonNull TextView seeAllMembersTv, @NonNull LinearLayout sellAllMembersPreviewComponent,
      @NonNull TextView socialDetailsAuthor, @NonNull LinearLayout socialDetailsAuthorComponent,
      @NonNull TextView socialDetailsDate, @NonNull LinearLayout socialDetailsDateComponent,
      @NonNull TextView socialDetailsDescription,
      @NonNull LinearLayout socialDetailsDescriptionComponent,
      @NonNull LinearLayout socialDetailsGoingComponent, @NonNull TextView socialDetailsLocation,
      @NonNull LinearLayout socialDetailsLocationComponent, @NonNull TextView socialDetailsTitle,
      @NonNull ToggleTimezoneBannerBinding timezoneBanner, @NonNull TextView tvJoinRoomBoxTitle,
      @NonNull TextView tvLiveIn, @NonNull TextView tvVirtualMeetupDesc,
      @NonNull RelativeLayout virtualMeetupComponent) {
    this.rootView = rootView;
    this.btnJoinMeetingRoom = btnJoinMeetingRoom;
    this.componentParticipantsWithCount = componentParticipantsWithCount;
    this.cvLiveNow = cvLiveNow;
    this.joinedParticipantsCount = joinedParticipantsCount;
    this.labelFullRsvpd = labelFullRsvpd;
    this.labelPast = labelPast;
    this.labelType = labelType;
    this.liveNow = liveNow;
    this.llLiveIn = llLiveIn;
    this.llTags = llTags;
    this.numSlots = numSlots;
    this.seeAllMembersCount = seeAllMembersCount;
    this.seeAllMembersPics = seeAllMembersPics;
    this.seeAllMembersTv = seeAllMembersTv;
    this.sellAllMembersPreviewComponent = sellAllMembersPreviewComponent;
    this.socialDetailsAuthor = socialDetailsAuthor;
    this.socialDetailsAuthorComponent = socialDetailsAuthorComponent;
    this.socialDetailsDate = socialDetailsDate;
    this.socialDetailsDateComponent = socialDetailsDateComponent;
    this.socialDetailsDescription = socialDetailsDescription;
    this.socialDetailsDescriptionComponent = socialDetailsDescriptionComponent;
    this.socialDetailsGoingComponent = socialDetailsGoingComponent;
    this.socialDetailsLocation = socialDetailsLocation;
    this.socialDetailsLocationComponent = socialDetailsLocationComponent;
    this.socialDetailsTitle = socialDetailsTitle;
    this.timezoneBanner = timezoneBanner;
    this.tvJoinRoomBoxTitle = tvJoinRoomBoxTitle;
    this.tvLiveIn = tvLiveIn;
    this.tvVirtualMeetupDesc = tvVirtualMeetupDesc;
    this.virtualMeetupComponent = virtualMeetupComponent;
  }

  /**
   * Returns the same view that was passed to bind, which callers add to a container themselves
   * when they inflated without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatSocialActivitiesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatSocialActivitiesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params that fit that container, but false
    // is always passed for attaching, so the add below happens only when the caller asked for it.
    View root = inflater.inflate(R.layout.row_chat_social_activities_details, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as an exception from bind, after the root has already been added
    // to parent if attaching was requested.
    return bind(root);
  }

  /**
   * Works on any inflated tree, not only one from inflate, as long as the tree holds every id
   * below and its root is a LinearLayout; otherwise it throws and never returns null.
   */
  @NonNull
  public static RowChatSocialActivitiesDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Ids are checked in this fixed order, and the first absent one ends the search. For example,
    // if both label_past and num_slots are missing, only label_past is reported, because it is
    // checked before num_slots.
    missingId: {
      // id must be set before each lookup; if the assignment came after the lookup, a failed step
      // would report the id of the previous view instead.
      id = R.id.btn_join_meeting_room;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another type under this id throws ClassCastException rather than taking the null
      // branch.
      IxsarenButton btnJoinMeetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinMeetingRoom == null) {
        break missingId;
      }

      id = R.id.component_participants_with_count;
      LinearLayout componentParticipantsWithCount = ViewBindings.findChildViewById(rootView, id);
      if (componentParticipantsWithCount == null) {
        break missingId;
      }

      id = R.id.cv_live_now;
      CardView cvLiveNow = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveNow == null) {
        break missingId;
      }

      id = R.id.joined_participants_count;
      TextView joinedParticipantsCount = ViewBindings.findChildViewById(rootView, id);
      if (joinedParticipantsCount == null) {
        break missingId;
      }

      id = R.id.label_full_rsvpd;
      IxsarenLabel labelFullRsvpd = ViewBindings.findChildViewById(rootView, id);
      if (labelFullRsvpd == null) {
        break missingId;
      }

      id = R.id.label_past;
      IxsarenLabel labelPast = ViewBindings.findChildViewById(rootView, id);
      if (labelPast == null) {
        break missingId;
      }

      id = R.id.label_type;
      IxsarenLabel labelType = ViewBindings.findChildViewById(rootView, id);
      if (labelType == null) {
        break missingId;
      }

      id = R.id.live_now;
      LinearLayout liveNow = ViewBindings.findChildViewById(rootView, id);
      if (liveNow == null) {
        break missingId;
      }

      id = R.id.ll_live_in;
      LinearLayout llLiveIn = ViewBindings.findChildViewById(rootView, id);
      if (llLiveIn == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.num_slots;
      IxsarenLabel numSlots = ViewBindings.findChildViewById(rootView, id);
      if (numSlots == null) {
        break missingId;
      }

      id = R.id.see_all_members_count;
      TextView seeAllMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMembersCount == null) {
        break missingId;
      }

      id = R.id.see_all_members_pics;
      LinearLayout seeAllMembersPics = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMembersPics == null) {
        break missingId;
      }

      id = R.id.see_all_members_tv;
      TextView seeAllMembersTv = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMembersTv == null) {
        break missingId;
      }

      id = R.id.sell_all_members_preview_component;
      LinearLayout sellAllMembersPreviewComponent = ViewBindings.findChildViewById(rootView, id);
      if (sellAllMembersPreviewComponent == null) {
        break missingId;
      }

      id = R.id.social_details_author;
      TextView socialDetailsAuthor = ViewBindings.findChildViewById(rootView, id);
      if (socialDetailsAuthor == null) {
        break missingId;
      }

      id = R.id.social_details_author_component;
      LinearLayout socialDetailsAuthorComponent = ViewBindings.findChildViewById(rootView, id);
      if (socialDetailsAuthorComponent == null) {
        break missingId;
      }

      id = R.id.social_details_date;
      TextView socialDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (socialDetailsDate == null) {
        break missingId;
      }

      id = R.id.social_details_date_component;
      LinearLayout socialDetailsDateComponent = ViewBindings.findChildViewById(rootView, id);
      if (socialDetailsDateComponent == null) {
        break missingId;
      }

      id = R.id.social_details_description;
      TextView socialDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (socialDetailsDescription == null) {
        break missingId;
      }

      id = R.id.social_details_description_component;
      LinearLayout socialDetailsDescriptionComponent = ViewBindings.findChildViewById(rootView, id);
      if (socialDetailsDescriptionComponent == null) {
        break missingId;
      }

      id = R.id.social_details_going_component;
      LinearLayout socialDetailsGoingComponent = ViewBindings.findChildViewById(rootView, id);
      if (socialDetailsGoingComponent == null) {
        break missingId;
      }

      id = R.id.social_details_location;
      TextView socialDetailsLocation = ViewBindings.findChildViewById(rootView, id);
      if (socialDetailsLocation == null) {
        break missingId;
      }

      id = R.id.social_details_location_component;
      LinearLayout socialDetailsLocationComponent = ViewBindings.findChildViewById(rootView, id);
      if (socialDetailsLocationComponent == null) {
        break missingId;
      }

      id = R.id.social_details_title;
      TextView socialDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialDetailsTitle == null) {
        break missingId;
      }

      id = R.id.timezone_banner;
      // Looked up as a plain View, because it is used only as the root handed to the banner's own
      // binding class.
      View timezoneBanner = ViewBindings.findChildViewById(rootView, id);
      if (timezoneBanner == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding is never asked to wrap a missing
      // view.
      ToggleTimezoneBannerBinding binding_timezoneBanner = ToggleTimezoneBannerBinding.bind(timezoneBanner);

      id = R.id.tv_join_room_box_title;
      TextView tvJoinRoomBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRoomBoxTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_in;
      TextView tvLiveIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveIn == null) {
        break missingId;
      }

      id = R.id.tv_virtual_meetup_desc;
      TextView tvVirtualMeetupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualMeetupDesc == null) {
        break missingId;
      }

      id = R.id.virtual_meetup_component;
      RelativeLayout virtualMeetupComponent = ViewBindings.findChildViewById(rootView, id);
      if (virtualMeetupComponent == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast still requires the root to be a
      // LinearLayout and throws ClassCastException for any other root type, even if all child ids
      // were found.
      return new RowChatSocialActivitiesDetailsBinding((LinearLayout) rootView, btnJoinMeetingRoom,
          componentParticipantsWithCount, cvLiveNow, joinedParticipantsCount, labelFullRsvpd,
          labelPast, labelType, liveNow, llLiveIn, llTags, numSlots, seeAllMembersCount,
          seeAllMembersPics, seeAllMembersTv, sellAllMembersPreviewComponent, socialDetailsAuthor,
          socialDetailsAuthorComponent, socialDetailsDate, socialDetailsDateComponent,
          socialDetailsDescription, socialDetailsDescriptionComponent, socialDetailsGoingComponent,
          socialDetailsLocation, socialDetailsLocationComponent, socialDetailsTitle,
          binding_timezoneBanner, tvJoinRoomBoxTitle, tvLiveIn, tvVirtualMeetupDesc,
          virtualMeetupComponent);
    }
    // Converts the numeric id to its resource name, for example "com.ixsaren.event:id/label_past",
    // so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets callers use every field of a returned
    // binding without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
