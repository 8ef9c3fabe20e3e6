/*
 * Gives typed access to the add_meeting_to_calendar_reminder_dialog layout: a CardView root with
 * seven required children (a CheckBox, a LinearLayout and five TextViews). inflate builds the view
 * tree and passes it to bind. bind resolves every child by ID and either returns an immutable
 * holder of all of them or throws, naming the first one not found. The binding keeps no state
 * beyond these final references.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AddMeetingToCalendarReminderDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbRemember;

  @NonNull
  public final LinearLayout llRemember;

  @NonNull
  public final TextView tv15min;

  @NonNull
  public final TextView tv1hr;

  @NonNull
  public final TextView tv30min;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNoReminder;

  /**
   * Private so that instances come only from bind, which has already checked that each child was
   * found.
   */
  private AddMeetingToCalendarReminderDialogBinding(@NonNull CardView rootView,
      @NonNull CheckBox cbRemember, @NonNull LinearLayout llRemember, @NonNull TextView tv15min,
      @NonNull TextView tv1hr, @NonNull TextView tv30min, @NonNull TextView tvHeader,
      @NonNull TextView tvNoReminder) {
    this.rootView = rootView;
    this.cbRemember = cbRemember;
    this.llRemember = llRemember;
    this.tv15min = tv15min;
    this.tv1hr = tv1hr;
    this.tv30min = tv30min;
    this.tvHeader = tvHeader;
    this.tvNoReminder = tvNoReminder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMeetingToCalendarReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMeetingToCalendarReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the inflated view itself. Attaching,
    // when asked, is done separately below.
    View root = inflater.inflate(R.layout.add_meeting_to_calendar_reminder_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMeetingToCalendarReminderDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing child view.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. For
    // example, if tv_1hr is absent, the three lookups before it succeed and the message names
    // tv_1hr.
    missingId: {
      id = R.id.cb_remember;
      // The lookup searches rootView's descendants. The order of these steps decides only which
      // missing ID is reported first.
      CheckBox cbRemember = ViewBindings.findChildViewById(rootView, id);
      if (cbRemember == null) {
        break missingId;
      }

      id = R.id.ll_remember;
      LinearLayout llRemember = ViewBindings.findChildViewById(rootView, id);
      if (llRemember == null) {
        break missingId;
      }

      id = R.id.tv_15min;
      TextView tv15min = ViewBindings.findChildViewById(rootView, id);
      if (tv15min == null) {
        break missingId;
      }

      id = R.id.tv_1hr;
      TextView tv1hr = ViewBindings.findChildViewById(rootView, id);
      if (tv1hr == null) {
        break missingId;
      }

      id = R.id.tv_30min;
      TextView tv30min = ViewBindings.findChildViewById(rootView, id);
      if (tv30min == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_no_reminder;
      TextView tvNoReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReminder == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the inflated root has another type.
      return new AddMeetingToCalendarReminderDialogBinding((CardView) rootView, cbRemember,
          llRemember, tv15min, tv1hr, tv30min, tvHeader, tvNoReminder);
    }
    // getResourceName turns the integer ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
