/*
 * Connects the manual time picker layout to typed fields for start and end dates, a duration, a
 * label and a save control, all under a LinearLayout root. inflate builds the layout unattached,
 * attaches it when asked, and then calls bind. bind looks up the five children in a fixed order.
 * It gives up at the first absent one and throws a NullPointerException naming that id. Only when
 * all five are found does it build the holder around the cast root.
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

public final class FragmentManualTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDateTv;

  /**
   * The save control is a LinearLayout container, not a Button, so click handling and enabled
   * state have to be set on this layout.
   */
  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final TextView startDateTv;

  @NonNull
  public final TextView timePickerDuration;

  @NonNull
  public final TextView timePickerLabel;

  private FragmentManualTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endDateTv, @NonNull LinearLayout saveBtn, @NonNull TextView startDateTv,
      @NonNull TextView timePickerDuration, @NonNull TextView timePickerLabel) {
    this.rootView = rootView;
    this.endDateTv = endDateTv;
    this.saveBtn = saveBtn;
    this.startDateTv = startDateTv;
    this.timePickerDuration = timePickerDuration;
    this.timePickerLabel = timePickerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false. Attaching, when requested,
    // happens by hand below.
    View root = inflater.inflate(R.layout.fragment_manual_time_picker, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualTimePickerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // A break from any of the five checks skips the return and reaches the throw with id still set
    // to the missing view.
    missingId: {
      id = R.id.end_date_tv;
      TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      // The cast type comes from the local's declared type. If save_btn is not a LinearLayout in
      // the layout, the assignment throws ClassCastException rather than the missing-view
      // exception.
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

      id = R.id.time_picker_duration;
      TextView timePickerDuration = ViewBindings.findChildViewById(rootView, id);
      if (timePickerDuration == null) {
        break missingId;
      }

      id = R.id.time_picker_label;
      TextView timePickerLabel = ViewBindings.findChildViewById(rootView, id);
      if (timePickerLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException at this
      // point.
      return new FragmentManualTimePickerBinding((LinearLayout) rootView, endDateTv, saveBtn,
          startDateTv, timePickerDuration, timePickerLabel);
    }
    // For example, if end_date_tv, save_btn and start_date_tv are found but time_picker_duration
    // is not, the message names the time_picker_duration resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
