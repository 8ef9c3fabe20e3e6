/*
 * Gives typed access to the views of the bottom sheet shown after signing up. A layout is inflated
 * and its root handed to bind, which finds each required child by id and fails on the first absent
 * one; on success it passes them all to a private constructor. The resulting object only holds
 * references and does no work of its own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * View references for bottom_sheet_ixsaren_academy_signedup. The root must be a RelativeLayout, and
 * all eight child fields are non-null after bind.
 */
public final class BottomSheetIxsarenAcademySignedupBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it, and bind's cast to RelativeLayout makes this type a
   * requirement on the layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnAddToCalendar;

  @NonNull
  public final IxsarenButton btnDone;

  @NonNull
  public final View draggable;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetIxsarenAcademySignedupBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnAddToCalendar, @NonNull IxsarenButton btnDone, @NonNull View draggable,
      @NonNull ImageView ivClose, @NonNull LinearLayout llHeader, @NonNull TextView tvBody,
      @NonNull TextView tvDateTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddToCalendar = btnAddToCalendar;
    this.btnDone = btnDone;
    this.draggable = draggable;
    this.ivClose = ivClose;
    this.llHeader = llHeader;
    this.tvBody = tvBody;
    this.tvDateTime = tvDateTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIxsarenAcademySignedupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and attaches manually afterwards, so the value bound is always the
   * layout root; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static BottomSheetIxsarenAcademySignedupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater generate layout params for the root even though it is
    // not attached here.
    View root = inflater.inflate(R.layout.bottom_sheet_ixsaren_academy_signedup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIxsarenAcademySignedupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the id being searched for when a break happens; for example, if ll_header is
    // absent, the four views before it have already been found and the error names ll_header.
    missingId: {
      id = R.id.btn_add_to_calendar;
      // A view with this id that is not an IxsarenButton fails the assignment with
      // ClassCastException instead of being reported as missing.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view, so no field of the result is null.
      return new BottomSheetIxsarenAcademySignedupBinding((RelativeLayout) rootView, btnAddToCalendar,
          btnDone, draggable, ivClose, llHeader, tvBody, tvDateTime, tvTitle);
    }
    // Resolves the integer id from the last assignment to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
