/*
 * Holds typed references to the views of the RSVP-confirmation bottom sheet layout, so callers do
 * not have to look them up repeatedly. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by id and stops at the first one that is absent;
 * otherwise it builds the holder through the private constructor. Every field is final and set
 * once, so an instance reflects the view tree exactly as it was when bind ran.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * View references for bottom_sheet_ixsaren_academy_confirm_rsvp. The root must be a RelativeLayout,
 * and twelve child views are required, including IxsarenButton, ConstraintLayout and IxsarenBanner
 * views.
 */
public final class BottomSheetIxsarenAcademyConfirmRsvpBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to this type, so a root of any other class
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnCancel;

  @NonNull
  public final IxsarenButton btnConfirm;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final View draggable;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReservedForEmail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkshopTitle;

  @NonNull
  public final TextView tvWorkshopType;

  @NonNull
  public final IxsarenBanner wbBanner;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the constructor only stores the references.
   */
  private BottomSheetIxsarenAcademyConfirmRsvpBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnCancel, @NonNull IxsarenButton btnConfirm,
      @NonNull ConstraintLayout clHeader, @NonNull View draggable, @NonNull ImageView ivClose,
      @NonNull TextView tvDate, @NonNull TextView tvReservedForEmail, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvWorkshopTitle,
      @NonNull TextView tvWorkshopType, @NonNull IxsarenBanner wbBanner) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clHeader = clHeader;
    this.draggable = draggable;
    this.ivClose = ivClose;
    this.tvDate = tvDate;
    this.tvReservedForEmail = tvReservedForEmail;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWorkshopTitle = tvWorkshopTitle;
    this.tvWorkshopType = tvWorkshopType;
    this.wbBanner = wbBanner;
  }

  /**
   * Returns the view that was passed to bind; the RelativeLayout return type narrows ViewBinding's
   * View so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot give the root layout params from a container, and the root
   * is attached nowhere.
   */
  @NonNull
  public static BottomSheetIxsarenAcademyConfirmRsvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIxsarenAcademyConfirmRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is left false here and done by hand below, so this call always returns the layout root and
    // never the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_ixsaren_academy_confirm_rsvp, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a view is missing the exception comes with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetIxsarenAcademyConfirmRsvpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id before it searches, so when a break leaves the block, id still names
    // the view that was not found. The lookup order therefore decides which id is reported when
    // several are missing: with btn_cancel and wb_banner both absent, the message names
    // btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      // The generic result takes the type of the variable it is assigned to, so a view with this
      // id but another class makes the assignment throw ClassCastException.
      IxsarenButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      IxsarenButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_reserved_for_email;
      TextView tvReservedForEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedForEmail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_workshop_title;
      TextView tvWorkshopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkshopTitle == null) {
        break missingId;
      }

      id = R.id.tv_workshop_type;
      TextView tvWorkshopType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkshopType == null) {
        break missingId;
      }

      id = R.id.wb_banner;
      // IxsarenBanner is required like every other field. A layout variant without wb_banner makes
      // bind throw.
      IxsarenBanner wbBanner = ViewBindings.findChildViewById(rootView, id);
      if (wbBanner == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded, so every argument is non-null.
      return new BottomSheetIxsarenAcademyConfirmRsvpBinding((RelativeLayout) rootView, btnCancel,
          btnConfirm, clHeader, draggable, ivClose, tvDate, tvReservedForEmail, tvTime, tvTitle,
          tvWorkshopTitle, tvWorkshopType, wbBanner);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads, for
    // example, the name of tv_time rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
