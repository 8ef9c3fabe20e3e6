/*
 * Inflates the bottom_sheet_booking_confirmed layout and exposes its RelativeLayout root plus ten
 * required child views as public fields. The inflate overloads only create the view tree, and bind
 * does every lookup before the private constructor runs. A missing view stops construction with a
 * NullPointerException naming that view's resource, so callers never get a partly filled binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Binding for the booking confirmation bottom sheet. It holds two IxsarenButtons and five text views
 * that are resolved together, so a binding only exists when every one of them is present.
 */
public final class BottomSheetBookingConfirmedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnAddToCalendar;

  @NonNull
  public final IxsarenButton btnDone;

  /**
   * Held as plain View, so any view class with the draggable or sep id satisfies bind.
   */
  @NonNull
  public final View draggable;

  @NonNull
  public final View sep;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvBlockName;

  @NonNull
  public final TextView tvBookedWith;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvTime;

  private BottomSheetBookingConfirmedBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnAddToCalendar, @NonNull IxsarenButton btnDone, @NonNull View draggable,
      @NonNull View sep, @NonNull ScrollView svContent, @NonNull TextView tvBlockName,
      @NonNull TextView tvBookedWith, @NonNull TextView tvDate, @NonNull TextView tvLoc,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnAddToCalendar = btnAddToCalendar;
    this.btnDone = btnDone;
    this.draggable = draggable;
    this.sep = sep;
    this.svContent = svContent;
    this.tvBlockName = tvBlockName;
    this.tvBookedWith = tvBookedWith;
    this.tvDate = tvDate;
    this.tvLoc = tvLoc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBookingConfirmedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML get no matching layout params;
    // the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBookingConfirmedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so inflate returns the
    // sheet's own root for bind, and attaching happens explicitly below. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_booking_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBookingConfirmedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The two buttons are looked up first, so when several views are missing, the earliest one
      // in this sequence is the one named.
      id = R.id.btn_add_to_calendar;
      // findChildViewById is generic, so the check against IxsarenButton happens at this
      // assignment; a view with this id of another class throws ClassCastException instead of
      // reaching the null check.
      IxsarenButton btnAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCalendar == null) {
        break missingId;
      }

      id = R.id.btn_done;
      IxsarenButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.draggable;
      View draggable = ViewBindings.findChildViewById(rootView, id);
      if (draggable == null) {
        break missingId;
      }

      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_block_name;
      TextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockName == null) {
        break missingId;
      }

      id = R.id.tv_booked_with;
      TextView tvBookedWith = ViewBindings.findChildViewById(rootView, id);
      if (tvBookedWith == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Argument order must match the constructor; five parameters share the type TextView, so
      // swapping two would still compile but bind the wrong views.
      return new BottomSheetBookingConfirmedBinding((RelativeLayout) rootView, btnAddToCalendar,
          btnDone, draggable, sep, svContent, tvBlockName, tvBookedWith, tvDate, tvLoc, tvTime);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_loc yields a message
    // ending in :id/tv_loc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
