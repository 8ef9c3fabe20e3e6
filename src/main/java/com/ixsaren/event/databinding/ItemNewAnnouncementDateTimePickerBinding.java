/*
 * Holds typed references to the date row, time row, their error rows and the timezone label of the
 * item_new_announcement_date_time_picker layout. Both inflate overloads inflate the layout and
 * then call bind, which is the only way to obtain an instance. bind searches for eleven child ids
 * one after another and stops at the first one that is missing. It then throws instead of
 * returning a partly filled binding, so callers never need to null-check the public fields.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemNewAnnouncementDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llDate;

  /**
   * The error rows are separate views from llDate and llTime, so callers can show or hide an error
   * independently of the value it refers to.
   */
  @NonNull
  public final LinearLayout llDateError;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTimeError;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateError;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeError;

  @NonNull
  public final TextView tvTimezone;

  /**
   * Only bind calls this, and only after all eleven lookups have succeeded; the argument order
   * must match the order of the fields it assigns.
   */
  private ItemNewAnnouncementDateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDate, @NonNull ImageView ivTime, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llDateError, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llTimeError, @NonNull TextView tvDate, @NonNull TextView tvDateError,
      @NonNull TextView tvTime, @NonNull TextView tvTimeError, @NonNull TextView tvTimezone) {
    this.rootView = rootView;
    this.ivDate = ivDate;
    this.ivTime = ivTime;
    this.llDate = llDate;
    this.llDateError = llDateError;
    this.llTime = llTime;
    this.llTimeError = llTimeError;
    this.tvDate = tvDate;
    this.tvDateError = tvDateError;
    this.tvTime = tvTime;
    this.tvTimeError = tvTimeError;
    this.tvTimezone = tvTimezone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAnnouncementDateTimePickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAnnouncementDateTimePickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent is used only for layout params and the returned
    // View is the item root that bind expects. If attachToParent is true, the root is added to
    // parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_new_announcement_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAnnouncementDateTimePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run from iv_date to tv_timezone in this sequence. If ll_time_error is absent, the
      // first five lookups succeed, the sixth breaks out, the message names ll_time_error, and the
      // last five ids are never searched.
      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_date_error;
      LinearLayout llDateError = ViewBindings.findChildViewById(rootView, id);
      if (llDateError == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_time_error;
      LinearLayout llTimeError = ViewBindings.findChildViewById(rootView, id);
      if (llTimeError == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_error;
      TextView tvDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvDateError == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_error;
      TextView tvTimeError = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeError == null) {
        break missingId;
      }

      id = R.id.tv_timezone;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout with a different root type fails here with
      // a ClassCastException, not the missing-view error.
      return new ItemNewAnnouncementDateTimePickerBinding((LinearLayout) rootView, ivDate, ivTime,
          llDate, llDateError, llTime, llTimeError, tvDate, tvDateError, tvTime, tvTimeError,
          tvTimezone);
    }
    // id is the value set just before the failed lookup; its resource name goes into the message,
    // for example one ending in id/tv_timezone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
