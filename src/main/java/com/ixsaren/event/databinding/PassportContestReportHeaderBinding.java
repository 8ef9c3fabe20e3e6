/*
 * Holds typed references to ten views of the passport_contest_report_header layout: six TextViews,
 * two LinearLayouts and two IxsarenButton views. An instance comes either from inflate, which
 * builds the layout and hands its root to bind, or from bind on a root inflated elsewhere. bind
 * looks up each required child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so a returned binding never holds a null field. Every field is final
 * and set once in the private constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class PassportContestReportHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given view to LinearLayout, so a root of another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attendeesLastSentAt;

  @NonNull
  public final LinearLayout attendeesSentSuccessfully;

  @NonNull
  public final TextView exhibitorsLastSentAt;

  @NonNull
  public final TextView exhibitorsListHeader;

  @NonNull
  public final LinearLayout exhibitorsSentSuccessfully;

  @NonNull
  public final TextView nbParticipants;

  @NonNull
  public final TextView nbPassportsCompleted;

  @NonNull
  public final IxsarenButton reminderAttendees;

  @NonNull
  public final IxsarenButton reminderExhibitors;

  @NonNull
  public final TextView totalStamps;

  /**
   * Private, so bind is the only caller and each argument has already been checked for null.
   */
  private PassportContestReportHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attendeesLastSentAt, @NonNull LinearLayout attendeesSentSuccessfully,
      @NonNull TextView exhibitorsLastSentAt, @NonNull TextView exhibitorsListHeader,
      @NonNull LinearLayout exhibitorsSentSuccessfully, @NonNull TextView nbParticipants,
      @NonNull TextView nbPassportsCompleted, @NonNull IxsarenButton reminderAttendees,
      @NonNull IxsarenButton reminderExhibitors, @NonNull TextView totalStamps) {
    this.rootView = rootView;
    this.attendeesLastSentAt = attendeesLastSentAt;
    this.attendeesSentSuccessfully = attendeesSentSuccessfully;
    this.exhibitorsLastSentAt = exhibitorsLastSentAt;
    this.exhibitorsListHeader = exhibitorsListHeader;
    this.exhibitorsSentSuccessfully = exhibitorsSentSuccessfully;
    this.nbParticipants = nbParticipants;
    this.nbPassportsCompleted = nbPassportsCompleted;
    this.reminderAttendees = reminderAttendees;
    this.reminderExhibitors = reminderExhibitors;
    this.totalStamps = totalStamps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams;
   * prefer the three-argument form when the target container is known.
   */
  @NonNull
  public static PassportContestReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportContestReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that fit it, while false keeps the
    // inflater from attaching; with true it would return the parent instead of the inflated root,
    // and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.passport_contest_report_header, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportContestReportHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the missing view; when several are absent, the earliest in this order is reported.
    // Example: if attendees_last_sent_at is found but attendees_sent_successfully is not, the
    // second break fires and the message names attendees_sent_successfully.
    missingId: {
      id = R.id.attendees_last_sent_at;
      TextView attendeesLastSentAt = ViewBindings.findChildViewById(rootView, id);
      if (attendeesLastSentAt == null) {
        break missingId;
      }

      id = R.id.attendees_sent_successfully;
      LinearLayout attendeesSentSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (attendeesSentSuccessfully == null) {
        break missingId;
      }

      id = R.id.exhibitors_last_sent_at;
      TextView exhibitorsLastSentAt = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorsLastSentAt == null) {
        break missingId;
      }

      id = R.id.exhibitors_list_header;
      TextView exhibitorsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorsListHeader == null) {
        break missingId;
      }

      id = R.id.exhibitors_sent_successfully;
      LinearLayout exhibitorsSentSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorsSentSuccessfully == null) {
        break missingId;
      }

      id = R.id.nb_participants;
      TextView nbParticipants = ViewBindings.findChildViewById(rootView, id);
      if (nbParticipants == null) {
        break missingId;
      }

      id = R.id.nb_passports_completed;
      TextView nbPassportsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (nbPassportsCompleted == null) {
        break missingId;
      }

      id = R.id.reminder_attendees;
      IxsarenButton reminderAttendees = ViewBindings.findChildViewById(rootView, id);
      if (reminderAttendees == null) {
        break missingId;
      }

      id = R.id.reminder_exhibitors;
      IxsarenButton reminderExhibitors = ViewBindings.findChildViewById(rootView, id);
      if (reminderExhibitors == null) {
        break missingId;
      }

      id = R.id.total_stamps;
      TextView totalStamps = ViewBindings.findChildViewById(rootView, id);
      if (totalStamps == null) {
        break missingId;
      }

      return new PassportContestReportHeaderBinding((LinearLayout) rootView, attendeesLastSentAt,
          attendeesSentSuccessfully, exhibitorsLastSentAt, exhibitorsListHeader,
          exhibitorsSentSuccessfully, nbParticipants, nbPassportsCompleted, reminderAttendees,
          reminderExhibitors, totalStamps);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
