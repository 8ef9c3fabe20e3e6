/*
 * Binds the views of the row_chat_relconf_notif layout, whose root is a RelativeLayout, to typed
 * fields. The inflate overloads build the tree and hand it to bind, which finds seven required
 * descendants by id. It takes rlMain as the root itself rather than looking it up, then passes
 * everything to the private constructor.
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

public final class RowChatRelconfNotifBinding implements ViewBinding {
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
  public final RelativeLayout viewDetailsBtn;

  @NonNull
  public final View viewLastItemPadding;

  @NonNull
  public final View viewSharedTextFrame;

  /**
   * Private so instances come from bind; rootView and rlMain receive the same object, and the two
   * View arguments can be swapped without a compile error.
   */
  private RowChatRelconfNotifBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProfilePic, @NonNull LinearLayout llShareText,
      @NonNull TextView messageTv, @NonNull RelativeLayout rlMain, @NonNull TextView tvTimeStamp,
      @NonNull RelativeLayout viewDetailsBtn, @NonNull View viewLastItemPadding,
      @NonNull View viewSharedTextFrame) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.llShareText = llShareText;
    this.messageTv = messageTv;
    this.rlMain = rlMain;
    this.tvTimeStamp = tvTimeStamp;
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
  public static RowChatRelconfNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatRelconfNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, with attach false, so the view is
    // added once below.
    View root = inflater.inflate(R.layout.row_chat_relconf_notif, parent, false);
    // A true flag with a null parent throws NullPointerException at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatRelconfNotifBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a failed lookup, break leaves the block with id naming that view, so only the first
    // absent view in this order is reported.
    missingId: {
      id = R.id.ivProfilePic;
      // The result is typed by the variable, so a view with this id but another class throws
      // ClassCastException here.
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

      // rlMain is the root itself, so no lookup or id check is made for it and this cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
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

      return new RowChatRelconfNotifBinding((RelativeLayout) rootView, ivProfilePic, llShareText,
          messageTv, rlMain, tvTimeStamp, viewDetailsBtn, viewLastItemPadding,
          viewSharedTextFrame);
    }
    // Example: if message_tv is absent, id is R.id.message_tv and the message ends in a name such
    // as package:id/message_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
