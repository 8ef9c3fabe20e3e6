/*
 * Binds the views of the meeting chat row layout, with the row's root also serving as rlMain. Each
 * inflate overload creates the layout and passes its root to bind. bind finds eight children by
 * id, casts the root for rlMain, and throws a NullPointerException naming the first id it fails to
 * find. A binding that is returned therefore holds every view, and all of its fields are final.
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

public final class RowChatMeetingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llShareText;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final RelativeLayout viewAgendaBtn;

  @NonNull
  public final RelativeLayout viewDetailsBtn;

  @NonNull
  public final View viewLastItemPadding;

  @NonNull
  public final View viewSharedTextFrame;

  private RowChatMeetingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout llShareText, @NonNull TextView messageTv,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvTimeStamp,
      @NonNull RelativeLayout viewAgendaBtn, @NonNull RelativeLayout viewDetailsBtn,
      @NonNull View viewLastItemPadding, @NonNull View viewSharedTextFrame) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.llShareText = llShareText;
    this.messageTv = messageTv;
    this.rlMain = rlMain;
    this.tvTimeStamp = tvTimeStamp;
    this.viewAgendaBtn = viewAgendaBtn;
    this.viewDetailsBtn = viewDetailsBtn;
    this.viewLastItemPadding = viewLastItemPadding;
    this.viewSharedTextFrame = viewSharedTextFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflater call; attaching is a separate addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_chat_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatMeetingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_share_text;
      LinearLayout llShareText = ViewBindings.findChildViewById(rootView, id);
      if (llShareText == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // rlMain is the root itself rather than a looked-up child, so it has no missing-view check.
      // If the root is not a RelativeLayout, the ClassCastException comes here, after the first
      // three ids have been checked and before the remaining five.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.id.view_agenda_btn;
      RelativeLayout viewAgendaBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAgendaBtn == null) {
        break missingId;
      }

      id = R.id.view_details_btn;
      RelativeLayout viewDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsBtn == null) {
        break missingId;
      }

      id = R.id.viewLastItemPadding;
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      id = R.id.viewSharedTextFrame;
      View viewSharedTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewSharedTextFrame == null) {
        break missingId;
      }

      // rlMain is passed twice because it fills both the root slot and the rlMain field.
      return new RowChatMeetingBinding(rlMain, ivProfilePic, llShareText, messageTv, rlMain,
          tvTimeStamp, viewAgendaBtn, viewDetailsBtn, viewLastItemPadding, viewSharedTextFrame);
    }
    // Only the first missing id is reported. For example, if view_agenda_btn and
    // viewSharedTextFrame are both absent, the message names view_agenda_btn and the later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
