/*
 * Wraps an inflated bottom-menu layout whose root is a RelativeLayout, and exposes its two
 * LinearLayout rows and three TextViews as final fields. Control runs from either inflate overload
 * into bind, which looks up each required child by id and only then builds the object through the
 * private constructor. Once an instance exists, every field is non-null and fixed, so callers read
 * the views without further lookups. A layout that lacks any of the five ids makes bind throw
 * instead of returning a partial object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityEditMeetingSlotBottomMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCancelMeeting;

  @NonNull
  public final LinearLayout llMarkBusy;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelMeeting;

  @NonNull
  public final TextView tvMarkBusy;

  /**
   * Private, so that only bind can create an instance, and only after it has checked every child.
   */
  private ActivityEditMeetingSlotBottomMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCancelMeeting, @NonNull LinearLayout llMarkBusy,
      @NonNull TextView tvCancel, @NonNull TextView tvCancelMeeting, @NonNull TextView tvMarkBusy) {
    this.rootView = rootView;
    this.llCancelMeeting = llCancelMeeting;
    this.llMarkBusy = llMarkBusy;
    this.tvCancel = tvCancel;
    this.tvCancelMeeting = tvCancelMeeting;
    this.tvMarkBusy = tvMarkBusy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMeetingSlotBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; the caller places it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMeetingSlotBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params that suit
    // the parent, while the flag below decides whether to add the view. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_edit_meeting_slot_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMeetingSlotBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code. id always holds
    // the id tried last, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.ll_cancel_meeting;
      LinearLayout llCancelMeeting = ViewBindings.findChildViewById(rootView, id);
      if (llCancelMeeting == null) {
        break missingId;
      }

      id = R.id.ll_mark_busy;
      LinearLayout llMarkBusy = ViewBindings.findChildViewById(rootView, id);
      if (llMarkBusy == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_meeting;
      TextView tvCancelMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelMeeting == null) {
        break missingId;
      }

      id = R.id.tv_mark_busy;
      TextView tvMarkBusy = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkBusy == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, and throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityEditMeetingSlotBottomMenuBinding((RelativeLayout) rootView, llCancelMeeting,
          llMarkBusy, tvCancel, tvCancelMeeting, tvMarkBusy);
    }
    // Reached only through break. getResourceName turns the int id into its package:id/entry name,
    // so a missing ll_mark_busy is reported as that entry name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
