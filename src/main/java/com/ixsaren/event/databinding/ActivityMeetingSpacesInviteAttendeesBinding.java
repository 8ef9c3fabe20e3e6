/*
 * Holds typed references to the views of the invite attendees layout: done and search buttons, a
 * button card, a header row, a progress bar, an attendee RecyclerView and two texts. One child is
 * an included layout, so instead of a plain view it is stored as its own
 * MeetingSpacesCountdownTimerBinding. The inflate overloads create the layout and call bind, which
 * resolves nine children in field order, wraps the included one, and throws naming the first id it
 * cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityMeetingSpacesInviteAttendeesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnDone;

  @NonNull
  public final IxsarenButton btnSearch;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Unlike the other fields this is a nested binding, so the timer's views are reached through it
   * rather than directly on this class.
   */
  @NonNull
  public final MeetingSpacesCountdownTimerBinding msCountdownTimer;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAttendees;

  @NonNull
  public final TextView tvNumAddedAttendees;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * Only bind calls this, after all nine lookups and the nested bind have succeeded.
   */
  private ActivityMeetingSpacesInviteAttendeesBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnDone, @NonNull IxsarenButton btnSearch, @NonNull CardView cvButtons,
      @NonNull LinearLayout llHeader, @NonNull MeetingSpacesCountdownTimerBinding msCountdownTimer,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView rvAttendees,
      @NonNull TextView tvNumAddedAttendees, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnSearch = btnSearch;
    this.cvButtons = cvButtons;
    this.llHeader = llHeader;
    this.msCountdownTimer = msCountdownTimer;
    this.progressBar = progressBar;
    this.rvAttendees = rvAttendees;
    this.tvNumAddedAttendees = tvNumAddedAttendees;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingSpacesInviteAttendeesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingSpacesInviteAttendeesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; if attachToParent is true,
    // addView attaches the root below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_meeting_spaces_invite_attendees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingSpacesInviteAttendeesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_done;
      IxsarenButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_search;
      IxsarenButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ms_countdown_timer;
      // Fetched as a plain View because what it needs is the included root, which the nested
      // binding's own bind then takes over.
      View msCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (msCountdownTimer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws comes out of this bind ahead of
      // any later missing id; id is not updated for views inside the timer layout.
      MeetingSpacesCountdownTimerBinding binding_msCountdownTimer = MeetingSpacesCountdownTimerBinding.bind(msCountdownTimer);

      // From here the lookups continue as before; if rv_attendees is missing, id is left at that
      // value and the message names it.
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_attendees;
      RecyclerView rvAttendees = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendees == null) {
        break missingId;
      }

      id = R.id.tv_numAddedAttendees;
      TextView tvNumAddedAttendees = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAddedAttendees == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; the nested binding is passed in
      // place of the raw timer view.
      return new ActivityMeetingSpacesInviteAttendeesBinding((RelativeLayout) rootView, btnDone,
          btnSearch, cvButtons, llHeader, binding_msCountdownTimer, progressBar, rvAttendees,
          tvNumAddedAttendees, tvSubHeading);
    }
    // Reached only via a break, so id names the first view, in field order, that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
