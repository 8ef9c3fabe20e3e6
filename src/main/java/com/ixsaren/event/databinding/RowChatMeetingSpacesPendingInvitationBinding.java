/*
 * Wraps a chat row layout with thirteen required child views, including two IxsarenButtons, two
 * LinearLayouts, six TextViews and a plain padding View. Callers get an instance only through
 * inflate or bind, and both inflate overloads delegate to bind. bind resolves each child by id in
 * a fixed order, assigning id before every lookup, and stops at the first missing one. If that
 * happens it throws an exception carrying that id's resource name. A returned binding therefore
 * holds non-null references that stay tied to the same root for its lifetime.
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

public final class RowChatMeetingSpacesPendingInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnAccept;

  @NonNull
  public final IxsarenButton btnViewMeeting;

  @NonNull
  public final LinearLayout bubbleContent;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llMessageFromReserver;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvMessageFromReserverTitle;

  @NonNull
  public final TextView tvMessageReserver;

  @NonNull
  public final TextView tvReserverInvitationMsg;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  /**
   * Argument order follows the field list. Several arguments share a type, such as the six
   * TextViews, so swapping two of them would still compile but bind the wrong views to the wrong
   * fields.
   */
  private RowChatMeetingSpacesPendingInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnAccept, @NonNull IxsarenButton btnViewMeeting,
      @NonNull LinearLayout bubbleContent, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout llMessageFromReserver, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvMessageFromReserverTitle, @NonNull TextView tvMessageReserver,
      @NonNull TextView tvReserverInvitationMsg, @NonNull TextView tvText,
      @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName, @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnViewMeeting = btnViewMeeting;
    this.bubbleContent = bubbleContent;
    this.ivProfilePic = ivProfilePic;
    this.llMessageFromReserver = llMessageFromReserver;
    this.rlMain = rlMain;
    this.tvMessageFromReserverTitle = tvMessageFromReserverTitle;
    this.tvMessageReserver = tvMessageReserver;
    this.tvReserverInvitationMsg = tvReserverInvitationMsg;
    this.tvText = tvText;
    this.tvTimeStamp = tvTimeStamp;
    this.tvUserName = tvUserName;
    this.viewLastItemPadding = viewLastItemPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, so the root of a bound row can be compared with,
    // or added to, a parent directly.
    return rootView;
  }

  @NonNull
  public static RowChatMeetingSpacesPendingInvitationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatMeetingSpacesPendingInvitationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose: the inflater uses parent only for layout parameters, and adding
    // the view depends solely on attachToParent below.
    View root = inflater.inflate(R.layout.row_chat_meeting_spaces_pending_invitation, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws here, so attaching callers
      // must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatMeetingSpacesPendingInvitationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in the listed order, and the first failure wins. For example, with the first
    // eight views present and tv_reserver_invitation_msg absent, the ninth check breaks with id
    // still set to R.id.tv_reserver_invitation_msg, and the later ids are never looked up.
    missingId: {
      id = R.id.btn_accept;
      IxsarenButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_view_meeting;
      IxsarenButton btnViewMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMeeting == null) {
        break missingId;
      }

      id = R.id.bubble_content;
      LinearLayout bubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContent == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_message_from_reserver;
      LinearLayout llMessageFromReserver = ViewBindings.findChildViewById(rootView, id);
      if (llMessageFromReserver == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_message_from_reserver_title;
      TextView tvMessageFromReserverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageFromReserverTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_reserver;
      TextView tvMessageReserver = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageReserver == null) {
        break missingId;
      }

      id = R.id.tv_reserver_invitation_msg;
      TextView tvReserverInvitationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReserverInvitationMsg == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewLastItemPadding;
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The cast then requires the root
      // itself to be a RelativeLayout.
      return new RowChatMeetingSpacesPendingInvitationBinding((RelativeLayout) rootView, btnAccept,
          btnViewMeeting, bubbleContent, ivProfilePic, llMessageFromReserver, rlMain,
          tvMessageFromReserverTitle, tvMessageReserver, tvReserverInvitationMsg, tvText,
          tvTimeStamp, tvUserName, viewLastItemPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the numeric id, goes into the message, so the failing layout entry
    // can be read directly from the error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
