/*
 * Binds the views of the chat row that reports a cancelled meeting-space reservation, including
 * the block for the reserver's message and its title. Either inflate overload creates the layout
 * and passes its root to bind. bind looks up eleven children by id in a fixed order and then
 * builds the instance through the private constructor. If any id is missing, a
 * NullPointerException names the first one it could not find, so no returned binding holds a null
 * field. All the references are final, and no other state is kept.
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

public final class RowChatMeetingSpacesCancelledReservationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView tvReserverCancellationMsg;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  /**
   * Only bind calls this, and only after all eleven views are found, so each argument is non-null.
   */
  private RowChatMeetingSpacesCancelledReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout llMessageFromReserver, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvMessageFromReserverTitle, @NonNull TextView tvMessageReserver,
      @NonNull TextView tvReserverCancellationMsg, @NonNull TextView tvText,
      @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName,
      @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.ivProfilePic = ivProfilePic;
    this.llMessageFromReserver = llMessageFromReserver;
    this.rlMain = rlMain;
    this.tvMessageFromReserverTitle = tvMessageFromReserverTitle;
    this.tvMessageReserver = tvMessageReserver;
    this.tvReserverCancellationMsg = tvReserverCancellationMsg;
    this.tvText = tvText;
    this.tvTimeStamp = tvTimeStamp;
    this.tvUserName = tvUserName;
    this.viewLastItemPadding = viewLastItemPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatMeetingSpacesCancelledReservationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatMeetingSpacesCancelledReservationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false, so the inflater only uses the parent for layout params;
    // attachToParent true then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_chat_meeting_spaces_cancelled_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatMeetingSpacesCancelledReservationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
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

      // The container and the two text views for the reserver's message are all required. If the
      // layout leaves any of them out, bind fails even when the row would show no message.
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

      id = R.id.tv_reserver_cancellation_msg;
      TextView tvReserverCancellationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReserverCancellationMsg == null) {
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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. It runs
      // only after every lookup has passed.
      return new RowChatMeetingSpacesCancelledReservationBinding((RelativeLayout) rootView,
          bubbleContent, ivProfilePic, llMessageFromReserver, rlMain, tvMessageFromReserverTitle,
          tvMessageReserver, tvReserverCancellationMsg, tvText, tvTimeStamp, tvUserName,
          viewLastItemPadding);
    }
    // Only the first failed lookup is reported. For example, if ll_message_from_reserver is
    // absent, the message names it, and the eight lookups after it never run, even if they would
    // fail too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
