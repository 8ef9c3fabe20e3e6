/*
 * Binds the views of the activity_slot_details layout to typed public final fields, so callers
 * reach them without doing their own ID lookups. Callers enter through either inflate overload,
 * which inflates the layout and hands the new root to bind. bind looks up twenty-one descendant
 * views by ID in a fixed order and, only when every one is present, passes them with the root to
 * the private constructor. An instance holds nothing but these references, all into one inflated
 * tree, and getRoot returns that tree's RelativeLayout root.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class ActivitySlotDetailsBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to RelativeLayout. It is exposed only through getRoot,
   * while the child views are exposed as fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnAddToCalendar;

  @NonNull
  public final IxsarenButton btnCancel;

  @NonNull
  public final IxsarenButton btnViewProfile;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llHaveBooked;

  @NonNull
  public final LinearLayout llPast;

  @NonNull
  public final LinearLayout llTitleAff;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  /**
   * A separate RelativeLayout found by ID below the root. It is not the same object as rootView,
   * even though both have the same class.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvBlockDesc;

  @NonNull
  public final TextView tvBlockName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only the base View API is available on it without a cast; the field
   * name keeps the spelling of its layout ID.
   */
  @NonNull
  public final View viewSeperator1;

  @NonNull
  public final IxsarenLabel wlPast;

  /**
   * Private, so bind is the only way to build an instance, and every field it fills has already
   * passed bind's null check.
   */
  private ActivitySlotDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnAddToCalendar, @NonNull IxsarenButton btnCancel,
      @NonNull IxsarenButton btnViewProfile, @NonNull ImageView ivPic,
      @NonNull LinearLayout llHaveBooked, @NonNull LinearLayout llPast,
      @NonNull LinearLayout llTitleAff, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RelativeLayout rlMain, @NonNull Space space, @NonNull TextView tvAff,
      @NonNull TextView tvBlockDesc, @NonNull TextView tvBlockName, @NonNull TextView tvDate,
      @NonNull TextView tvLoc, @NonNull TextView tvName, @NonNull TextView tvPitch,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewSeperator1,
      @NonNull IxsarenLabel wlPast) {
    this.rootView = rootView;
    this.btnAddToCalendar = btnAddToCalendar;
    this.btnCancel = btnCancel;
    this.btnViewProfile = btnViewProfile;
    this.ivPic = ivPic;
    this.llHaveBooked = llHaveBooked;
    this.llPast = llPast;
    this.llTitleAff = llTitleAff;
    this.progressBar = progressBar;
    this.rlMain = rlMain;
    this.space = space;
    this.tvAff = tvAff;
    this.tvBlockDesc = tvBlockDesc;
    this.tvBlockName = tvBlockName;
    this.tvDate = tvDate;
    this.tvLoc = tvLoc;
    this.tvName = tvName;
    this.tvPitch = tvPitch;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewSeperator1 = viewSeperator1;
    this.wlPast = wlPast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call; it does not inflate again.
    return rootView;
  }

  @NonNull
  public static ActivitySlotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params for the
    // root, so the root's layout_ attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller wants attaching, because LayoutInflater
    // would otherwise return the parent rather than the inflated root, and bind needs the layout's
    // own root. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_slot_details, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here. With a null parent this throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the IDs below, whether this class inflated it or
   * not, and it throws rather than return null.
   */
  @NonNull
  public static ActivitySlotDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, when the block is left early, it still names the
      // view that was not found.
      id = R.id.btn_add_to_calendar;
      // findChildViewById returns null when no view below rootView has this ID. A view with this
      // ID but a different class makes the assignment throw ClassCastException instead.
      IxsarenButton btnAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCalendar == null) {
        // Leaves the labeled block at once, so later IDs are never looked up and only the first
        // missing one is reported.
        break missingId;
      }

      id = R.id.btn_cancel;
      IxsarenButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_view_profile;
      IxsarenButton btnViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_have_booked;
      LinearLayout llHaveBooked = ViewBindings.findChildViewById(rootView, id);
      if (llHaveBooked == null) {
        break missingId;
      }

      id = R.id.ll_past;
      LinearLayout llPast = ViewBindings.findChildViewById(rootView, id);
      if (llPast == null) {
        break missingId;
      }

      id = R.id.ll_title_aff;
      LinearLayout llTitleAff = ViewBindings.findChildViewById(rootView, id);
      if (llTitleAff == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_aff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
        break missingId;
      }

      id = R.id.tv_block_desc;
      TextView tvBlockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockDesc == null) {
        break missingId;
      }

      id = R.id.tv_block_name;
      TextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockName == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pitch;
      TextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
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

      id = R.id.viewSeperator1;
      View viewSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator1 == null) {
        break missingId;
      }

      id = R.id.wl_past;
      IxsarenLabel wlPast = ViewBindings.findChildViewById(rootView, id);
      if (wlPast == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast requires the layout's root
      // element to be a RelativeLayout; any other root throws ClassCastException here.
      return new ActivitySlotDetailsBinding((RelativeLayout) rootView, btnAddToCalendar, btnCancel,
          btnViewProfile, ivPic, llHaveBooked, llPast, llTitleAff, progressBar, rlMain, space,
          tvAff, tvBlockDesc, tvBlockName, tvDate, tvLoc, tvName, tvPitch, tvTime, tvTitle,
          viewSeperator1, wlPast);
    }
    // Example: if btn_add_to_calendar is found but btn_cancel is not, id still holds
    // R.id.btn_cancel, and getResourceName turns it into the form package:id/btn_cancel for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view as a NullPointerException, so no caller ever
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
