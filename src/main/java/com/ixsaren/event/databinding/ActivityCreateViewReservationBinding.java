/*
 * Gives typed access to the views of the activity_create_view_reservation layout, including a
 * nested binding built from the child with id ms_countdown_timer. The inflate overloads inflate
 * the layout and delegate to bind, and bind can also be called on a root that is already inflated.
 * bind checks thirty-three ids in a fixed order, turns the timer view into a
 * MeetingSpacesCountdownTimerBinding, and only when every lookup succeeds hands all the results to
 * the private constructor. The resulting object stores only final references and has no state or
 * behaviour beyond getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

/**
 * Implements ViewBinding so that code which only knows the interface can obtain the layout root
 * through getRoot.
 */
public final class ActivityCreateViewReservationBinding implements ViewBinding {
  /**
   * Root passed to bind, kept private and returned by getRoot. bind casts it to RelativeLayout, so
   * any other root class fails before a binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnAddAttendees;

  @NonNull
  public final IxsarenButton btnFloormap;

  @NonNull
  public final IxsarenButton btnMeetingSpaceLocation;

  @NonNull
  public final IxsarenButton btnNegative;

  @NonNull
  public final IxsarenButton btnPositive;

  @NonNull
  public final IxsarenButton btnViewAttendees;

  @NonNull
  public final CardView cvButtons;

  /**
   * Typed as plain View, so bind accepts any view class registered under this id, and no cast of
   * the match can fail.
   */
  @NonNull
  public final View horizontalDividerLine;

  @NonNull
  public final IxsarenInputText inputMeetingName;

  @NonNull
  public final IxsarenInputText inputMessage;

  @NonNull
  public final ImageView ivInvitationStatusIcon;

  @NonNull
  public final LinearLayout llLocationDesc;

  @NonNull
  public final LinearLayout llReserverMessage;

  @NonNull
  public final LinearLayout llRespondToInvitation;

  /**
   * Holds a binding that wraps the child view with id ms_countdown_timer, not the view itself. Its
   * inner views are reached through this object, and the wrapped view is its root.
   */
  @NonNull
  public final MeetingSpacesCountdownTimerBinding msCountdownTimer;

  /**
   * Stored exactly as found; nothing in this binding sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvAddedAttendees;

  @NonNull
  public final TextView tvAttendeesSubTitle;

  @NonNull
  public final TextView tvAttendeesTitle;

  @NonNull
  public final TextView tvInvitationStatusText;

  @NonNull
  public final TextView tvLocationDesc;

  @NonNull
  public final TextView tvNumAddedAttendees;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvResCap;

  @NonNull
  public final TextView tvResDetails;

  @NonNull
  public final TextView tvReservationTitle;

  @NonNull
  public final IxsarenBanner wbAddAffiliation;

  @NonNull
  public final IxsarenBanner wbInfoBanner;

  @NonNull
  public final IxsarenBanner wbInviteeRsvpBanner;

  @NonNull
  public final IxsarenBanner wbInviteeSuccessBanner;

  @NonNull
  public final IxsarenBanner wbPastReservationBanner;

  @NonNull
  public final IxsarenBanner wbReserverSuccessBanner;

  @NonNull
  public final IxsarenEmptyState wesCancelledReservation;

  @NonNull
  public final IxsarenEmptyState wesExpiredReservationHold;

  /**
   * Only bind calls this, so every argument has already passed its null check. The parameters
   * follow the field order, and msCountdownTimer arrives already converted into its binding.
   */
  private ActivityCreateViewReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnAddAttendees, @NonNull IxsarenButton btnFloormap,
      @NonNull IxsarenButton btnMeetingSpaceLocation, @NonNull IxsarenButton btnNegative,
      @NonNull IxsarenButton btnPositive, @NonNull IxsarenButton btnViewAttendees,
      @NonNull CardView cvButtons, @NonNull View horizontalDividerLine,
      @NonNull IxsarenInputText inputMeetingName, @NonNull IxsarenInputText inputMessage,
      @NonNull ImageView ivInvitationStatusIcon, @NonNull LinearLayout llLocationDesc,
      @NonNull LinearLayout llReserverMessage, @NonNull LinearLayout llRespondToInvitation,
      @NonNull MeetingSpacesCountdownTimerBinding msCountdownTimer,
      @NonNull RecyclerView rvAddedAttendees, @NonNull TextView tvAttendeesSubTitle,
      @NonNull TextView tvAttendeesTitle, @NonNull TextView tvInvitationStatusText,
      @NonNull TextView tvLocationDesc, @NonNull TextView tvNumAddedAttendees,
      @NonNull TextView tvRequired, @NonNull TextView tvResCap, @NonNull TextView tvResDetails,
      @NonNull TextView tvReservationTitle, @NonNull IxsarenBanner wbAddAffiliation,
      @NonNull IxsarenBanner wbInfoBanner, @NonNull IxsarenBanner wbInviteeRsvpBanner,
      @NonNull IxsarenBanner wbInviteeSuccessBanner, @NonNull IxsarenBanner wbPastReservationBanner,
      @NonNull IxsarenBanner wbReserverSuccessBanner,
      @NonNull IxsarenEmptyState wesCancelledReservation,
      @NonNull IxsarenEmptyState wesExpiredReservationHold) {
    this.rootView = rootView;
    this.btnAddAttendees = btnAddAttendees;
    this.btnFloormap = btnFloormap;
    this.btnMeetingSpaceLocation = btnMeetingSpaceLocation;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnViewAttendees = btnViewAttendees;
    this.cvButtons = cvButtons;
    this.horizontalDividerLine = horizontalDividerLine;
    this.inputMeetingName = inputMeetingName;
    this.inputMessage = inputMessage;
    this.ivInvitationStatusIcon = ivInvitationStatusIcon;
    this.llLocationDesc = llLocationDesc;
    this.llReserverMessage = llReserverMessage;
    this.llRespondToInvitation = llRespondToInvitation;
    this.msCountdownTimer = msCountdownTimer;
    this.rvAddedAttendees = rvAddedAttendees;
    this.tvAttendeesSubTitle = tvAttendeesSubTitle;
    this.tvAttendeesTitle = tvAttendeesTitle;
    this.tvInvitationStatusText = tvInvitationStatusText;
    this.tvLocationDesc = tvLocationDesc;
    this.tvNumAddedAttendees = tvNumAddedAttendees;
    this.tvRequired = tvRequired;
    this.tvResCap = tvResCap;
    this.tvResDetails = tvResDetails;
    this.tvReservationTitle = tvReservationTitle;
    this.wbAddAffiliation = wbAddAffiliation;
    this.wbInfoBanner = wbInfoBanner;
    this.wbInviteeRsvpBanner = wbInviteeRsvpBanner;
    this.wbInviteeSuccessBanner = wbInviteeSuccessBanner;
    this.wbPastReservationBanner = wbPastReservationBanner;
    this.wbReserverSuccessBanner = wbReserverSuccessBanner;
    this.wesCancelledReservation = wesCancelledReservation;
    this.wesExpiredReservationHold = wesExpiredReservationHold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout given to the constructor, which bind obtained by casting its
    // argument, so repeated calls yield one instance.
    return rootView;
  }

  @NonNull
  public static ActivityCreateViewReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root takes no layout params from a container and is not attached
    // until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateViewReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return parent instead of the layout root, and bind must receive the layout root. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_create_view_reservation, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before this call, so if bind throws for a missing id, the root
    // stays attached and no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateViewReservationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_add_attendees;
      // findChildViewById is generic, so this assignment casts the match. A view with this id but
      // a different class throws ClassCastException here instead of breaking out.
      IxsarenButton btnAddAttendees = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAttendees == null) {
        break missingId;
      }

      id = R.id.btn_floormap;
      IxsarenButton btnFloormap = ViewBindings.findChildViewById(rootView, id);
      if (btnFloormap == null) {
        break missingId;
      }

      id = R.id.btn_meeting_space_location;
      IxsarenButton btnMeetingSpaceLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMeetingSpaceLocation == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      IxsarenButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      IxsarenButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btn_view_attendees;
      IxsarenButton btnViewAttendees = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAttendees == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      // Retrieved as View, so this lookup can only fail by returning null.
      id = R.id.horizontalDividerLine;
      View horizontalDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDividerLine == null) {
        break missingId;
      }

      id = R.id.input_meeting_name;
      IxsarenInputText inputMeetingName = ViewBindings.findChildViewById(rootView, id);
      if (inputMeetingName == null) {
        break missingId;
      }

      id = R.id.input_message;
      IxsarenInputText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.iv_invitation_status_icon;
      ImageView ivInvitationStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitationStatusIcon == null) {
        break missingId;
      }

      id = R.id.ll_location_desc;
      LinearLayout llLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (llLocationDesc == null) {
        break missingId;
      }

      id = R.id.ll_reserver_message;
      LinearLayout llReserverMessage = ViewBindings.findChildViewById(rootView, id);
      if (llReserverMessage == null) {
        break missingId;
      }

      id = R.id.ll_respond_to_invitation;
      LinearLayout llRespondToInvitation = ViewBindings.findChildViewById(rootView, id);
      if (llRespondToInvitation == null) {
        break missingId;
      }

      id = R.id.ms_countdown_timer;
      // Fetched as a plain View because it is converted to a binding just below instead of being
      // stored directly.
      View msCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (msCountdownTimer == null) {
        break missingId;
      }
      // Runs before the remaining lookups. The nested binding is therefore built even when a later
      // id turns out missing and no outer binding is returned, and id still holds
      // ms_countdown_timer while it runs.
      MeetingSpacesCountdownTimerBinding binding_msCountdownTimer = MeetingSpacesCountdownTimerBinding.bind(msCountdownTimer);

      id = R.id.rv_addedAttendees;
      RecyclerView rvAddedAttendees = ViewBindings.findChildViewById(rootView, id);
      if (rvAddedAttendees == null) {
        break missingId;
      }

      id = R.id.tv_attendees_sub_title;
      TextView tvAttendeesSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendeesSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_attendees_title;
      TextView tvAttendeesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendeesTitle == null) {
        break missingId;
      }

      id = R.id.tv_invitation_status_text;
      TextView tvInvitationStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationStatusText == null) {
        break missingId;
      }

      id = R.id.tv_location_desc;
      TextView tvLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDesc == null) {
        break missingId;
      }

      id = R.id.tv_num_added_attendees;
      TextView tvNumAddedAttendees = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAddedAttendees == null) {
        break missingId;
      }

      // Order decides the message. If both tv_required and wb_info_banner are absent, the break
      // happens here, so the exception names tv_required and the later ids are never checked.
      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_resCap;
      TextView tvResCap = ViewBindings.findChildViewById(rootView, id);
      if (tvResCap == null) {
        break missingId;
      }

      id = R.id.tv_res_details;
      TextView tvResDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvResDetails == null) {
        break missingId;
      }

      id = R.id.tv_reservationTitle;
      TextView tvReservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationTitle == null) {
        break missingId;
      }

      id = R.id.wb_addAffiliation;
      IxsarenBanner wbAddAffiliation = ViewBindings.findChildViewById(rootView, id);
      if (wbAddAffiliation == null) {
        break missingId;
      }

      id = R.id.wb_info_banner;
      IxsarenBanner wbInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (wbInfoBanner == null) {
        break missingId;
      }

      id = R.id.wb_invitee_rsvp_banner;
      IxsarenBanner wbInviteeRsvpBanner = ViewBindings.findChildViewById(rootView, id);
      if (wbInviteeRsvpBanner == null) {
        break missingId;
      }

      id = R.id.wb_invitee_success_banner;
      IxsarenBanner wbInviteeSuccessBanner = ViewBindings.findChildViewById(rootView, id);
      if (wbInviteeSuccessBanner == null) {
        break missingId;
      }

      id = R.id.wb_past_reservation_banner;
      IxsarenBanner wbPastReservationBanner = ViewBindings.findChildViewById(rootView, id);
      if (wbPastReservationBanner == null) {
        break missingId;
      }

      id = R.id.wb_reserver_success_banner;
      IxsarenBanner wbReserverSuccessBanner = ViewBindings.findChildViewById(rootView, id);
      if (wbReserverSuccessBanner == null) {
        break missingId;
      }

      id = R.id.wes_cancelled_reservation;
      IxsarenEmptyState wesCancelledReservation = ViewBindings.findChildViewById(rootView, id);
      if (wesCancelledReservation == null) {
        break missingId;
      }

      // Last of the thirty-three checks. Once it passes, control falls through to the constructor
      // call, and the code after the labelled block is skipped.
      id = R.id.wes_expired_reservation_hold;
      IxsarenEmptyState wesExpiredReservationHold = ViewBindings.findChildViewById(rootView, id);
      if (wesExpiredReservationHold == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root throws
      // ClassCastException even after every child lookup succeeded.
      return new ActivityCreateViewReservationBinding((RelativeLayout) rootView, btnAddAttendees,
          btnFloormap, btnMeetingSpaceLocation, btnNegative, btnPositive, btnViewAttendees,
          cvButtons, horizontalDividerLine, inputMeetingName, inputMessage, ivInvitationStatusIcon,
          llLocationDesc, llReserverMessage, llRespondToInvitation, binding_msCountdownTimer,
          rvAddedAttendees, tvAttendeesSubTitle, tvAttendeesTitle, tvInvitationStatusText,
          tvLocationDesc, tvNumAddedAttendees, tvRequired, tvResCap, tvResDetails,
          tvReservationTitle, wbAddAffiliation, wbInfoBanner, wbInviteeRsvpBanner,
          wbInviteeSuccessBanner, wbPastReservationBanner, wbReserverSuccessBanner,
          wesCancelledReservation, wesExpiredReservationHold);
    }
    // Reached only through a break, so id names the first missing view in lookup order.
    // getResourceName gives package:type/entry form; for example, if the first lookup fails, the
    // name ends in id/btn_add_attendees.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with that name instead of returning null, so callers never
    // receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
