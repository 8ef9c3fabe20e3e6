/*
 * Binds the ticket_info_checkin_attendees_popup layout, a ScrollView root with a close text and a
 * LinearLayout that holds the attendee list. The inflate overloads lead to bind, which requires
 * btn_close and then ll_attendees_list before casting the root.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class TicketInfoCheckinAttendeesPopupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LinearLayout llAttendeesList;

  private TicketInfoCheckinAttendeesPopupBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnClose, @NonNull LinearLayout llAttendeesList) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llAttendeesList = llAttendeesList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketInfoCheckinAttendeesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketInfoCheckinAttendeesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ticket_info_checkin_attendees_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketInfoCheckinAttendeesPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when both views are absent the exception names btn_close rather than
      // ll_attendees_list.
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ll_attendees_list;
      LinearLayout llAttendeesList = ViewBindings.findChildViewById(rootView, id);
      if (llAttendeesList == null) {
        break missingId;
      }

      return new TicketInfoCheckinAttendeesPopupBinding((ScrollView) rootView, btnClose,
          llAttendeesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
