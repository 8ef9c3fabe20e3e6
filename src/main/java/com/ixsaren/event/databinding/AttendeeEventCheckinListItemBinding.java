/*
 * Wraps one event check-in row that shows an attendee's name, profile image, categories, in-person
 * or remote label, check-in button and state, and a waiver-status group. Inflate builds the row
 * from its layout resource and hands the root to bind. Bind checks twelve child views in a fixed
 * order and either passes them all to the private constructor or throws naming the first one
 * absent. The result exposes each child as a final, non-null field, with the RelativeLayout root
 * behind getRoot.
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

public final class AttendeeEventCheckinListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton checkInBtn;

  @NonNull
  public final TextView checkedInText;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivWaiverStatus;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llWaiverStatus;

  @NonNull
  public final RelativeLayout rlWaiverStatus;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvInPersonRemote;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotSubmittedEmail;

  @NonNull
  public final TextView tvWaiverStatus;

  /**
   * Only bind calls this, after confirming all twelve views exist, so callers can use every field
   * without null checks.
   */
  private AttendeeEventCheckinListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton checkInBtn, @NonNull TextView checkedInText,
      @NonNull ImageView ivProfile, @NonNull ImageView ivWaiverStatus,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llWaiverStatus,
      @NonNull RelativeLayout rlWaiverStatus, @NonNull TextView tvCategories,
      @NonNull TextView tvInPersonRemote, @NonNull TextView tvName,
      @NonNull TextView tvNotSubmittedEmail, @NonNull TextView tvWaiverStatus) {
    this.rootView = rootView;
    this.checkInBtn = checkInBtn;
    this.checkedInText = checkedInText;
    this.ivProfile = ivProfile;
    this.ivWaiverStatus = ivWaiverStatus;
    this.llItem = llItem;
    this.llWaiverStatus = llWaiverStatus;
    this.rlWaiverStatus = rlWaiverStatus;
    this.tvCategories = tvCategories;
    this.tvInPersonRemote = tvInPersonRemote;
    this.tvName = tvName;
    this.tvNotSubmittedEmail = tvNotSubmittedEmail;
    this.tvWaiverStatus = tvWaiverStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the row is created unattached and without container-generated layout
   * params; list adapters usually need the three-argument form so the row's size attributes are
   * applied.
   */
  @NonNull
  public static AttendeeEventCheckinListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so attachment depends only on attachToParent
   * and the addView call that follows, which needs a non-null parent.
   */
  @NonNull
  public static AttendeeEventCheckinListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendee_event_checkin_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups follow the alphabetical order of the ID names, from check_in_btn to
   * tv_waiver_status. The first null result stops the search. For example, if the first six views
   * exist and rl_waiver_status does not, id holds R.id.rl_waiver_status and the later five are
   * never checked.
   */
  @NonNull
  public static AttendeeEventCheckinListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.check_in_btn;
      IxsarenButton checkInBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkInBtn == null) {
        break missingId;
      }

      id = R.id.checked_in_text;
      TextView checkedInText = ViewBindings.findChildViewById(rootView, id);
      if (checkedInText == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // The waiver-status group is bound as four separate references (ll_waiver_status,
      // rl_waiver_status, iv_waiver_status, tv_waiver_status), and each is required, so removing
      // any of them from the layout makes bind throw.
      id = R.id.iv_waiver_status;
      ImageView ivWaiverStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWaiverStatus == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_waiver_status;
      LinearLayout llWaiverStatus = ViewBindings.findChildViewById(rootView, id);
      if (llWaiverStatus == null) {
        break missingId;
      }

      // A RelativeLayout nested inside the RelativeLayout root; the generic lookup takes its type
      // from this declaration, so a different view type under this ID would fail with
      // ClassCastException here.
      id = R.id.rl_waiver_status;
      RelativeLayout rlWaiverStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlWaiverStatus == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_in_person_remote;
      TextView tvInPersonRemote = ViewBindings.findChildViewById(rootView, id);
      if (tvInPersonRemote == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_submitted_email;
      TextView tvNotSubmittedEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSubmittedEmail == null) {
        break missingId;
      }

      id = R.id.tv_waiver_status;
      TextView tvWaiverStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiverStatus == null) {
        break missingId;
      }

      // The cast assumes the row's root is a RelativeLayout; the argument order must match the
      // constructor's parameter order.
      return new AttendeeEventCheckinListItemBinding((RelativeLayout) rootView, checkInBtn,
          checkedInText, ivProfile, ivWaiverStatus, llItem, llWaiverStatus, rlWaiverStatus,
          tvCategories, tvInPersonRemote, tvName, tvNotSubmittedEmail, tvWaiverStatus);
    }
    // Error text is the full resource name, for example "com.ixsaren.event:id/tv_waiver_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
