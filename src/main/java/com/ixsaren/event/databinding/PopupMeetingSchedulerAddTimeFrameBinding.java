/*
 * Wraps the add-time-frame popup of the meeting scheduler. It exposes a LinearLayout root holding
 * two LinearLayout action areas and three TextViews for start, end and time zone. inflate creates
 * the layout and hands its root to bind. bind fetches the five children by ID and returns them
 * bundled, or throws with the name of the first ID that is absent.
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

public final class PopupMeetingSchedulerAddTimeFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout rather than a button, so callers attach click listeners to the container
   * itself. saveBtn is typed the same way.
   */
  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final TextView startDateTv;

  @NonNull
  public final TextView timezoneTv;

  private PopupMeetingSchedulerAddTimeFrameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelBtn, @NonNull TextView endDateTv, @NonNull LinearLayout saveBtn,
      @NonNull TextView startDateTv, @NonNull TextView timezoneTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.endDateTv = endDateTv;
    this.saveBtn = saveBtn;
    this.startDateTv = startDateTv;
    this.timezoneTv = timezoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMeetingSchedulerAddTimeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMeetingSchedulerAddTimeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the returned view. The parent, if
    // non-null, still provides layout parameters.
    View root = inflater.inflate(R.layout.popup_meeting_scheduler_add_time_frame, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMeetingSchedulerAddTimeFrameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which view was
      // missing. For example, a missing save_btn leaves id as R.id.save_btn, and the later lookups
      // are skipped.
      id = R.id.cancel_btn;
      LinearLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.end_date_tv;
      TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      LinearLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.start_date_tv;
      TextView startDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
        break missingId;
      }

      id = R.id.timezone_tv;
      TextView timezoneTv = ViewBindings.findChildViewById(rootView, id);
      if (timezoneTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // five children were found.
      return new PopupMeetingSchedulerAddTimeFrameBinding((LinearLayout) rootView, cancelBtn,
          endDateTv, saveBtn, startDateTv, timezoneTv);
    }
    // getResourceName expands the int ID into its package:type/entry name, so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
