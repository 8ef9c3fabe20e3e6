/*
 * Binds the ticket_info_checkin_popup layout: a ScrollView root holding three text buttons, a
 * checkbox, a profile image, a ticket info container and two texts. Both inflate overloads end in
 * bind, which looks up eight child ids one after another. It builds the binding only when every
 * one is found and otherwise throws with the name of the first that is missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class TicketInfoCheckinPopupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCheckIn;

  @NonNull
  public final TextView btnInaccurateInformation;

  @NonNull
  public final CheckBox cbDontAskAgain;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llTicketInfo;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvTitle;

  private TicketInfoCheckinPopupBinding(@NonNull ScrollView rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnCheckIn, @NonNull TextView btnInaccurateInformation,
      @NonNull CheckBox cbDontAskAgain, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout llTicketInfo, @NonNull TextView tvAff, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCheckIn = btnCheckIn;
    this.btnInaccurateInformation = btnInaccurateInformation;
    this.cbDontAskAgain = cbDontAskAgain;
    this.ivProfilePic = ivProfilePic;
    this.llTicketInfo = llTicketInfo;
    this.tvAff = tvAff;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketInfoCheckinPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketInfoCheckinPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so the parent only supplies layout parameters. The addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ticket_info_checkin_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketInfoCheckinPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the error. For example, if both btn_check_in and tv_aff are absent,
      // the block is left at btn_check_in and the exception names it, never tv_aff.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_check_in;
      TextView btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btn_inaccurate_information;
      TextView btnInaccurateInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnInaccurateInformation == null) {
        break missingId;
      }

      id = R.id.cb_dont_ask_again;
      CheckBox cbDontAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbDontAskAgain == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_ticket_info;
      LinearLayout llTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTicketInfo == null) {
        break missingId;
      }

      id = R.id.tv_aff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the argument order must match the
      // constructor's parameter order, since several of them share the TextView type.
      return new TicketInfoCheckinPopupBinding((ScrollView) rootView, btnCancel, btnCheckIn,
          btnInaccurateInformation, cbDontAskAgain, ivProfilePic, llTicketInfo, tvAff, tvTitle);
    }
    // getResourceName gives the full resource name for the id, and concat appends it to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
