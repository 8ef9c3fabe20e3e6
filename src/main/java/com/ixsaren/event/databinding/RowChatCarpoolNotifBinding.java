/*
 * Binds the row_chat_carpool_notif layout to typed references for its root and seven named child
 * views. Both inflate overloads inflate the row without attaching, optionally add it to the
 * parent, and pass it to bind, which checks each id in turn before calling the private
 * constructor. The root is stored twice, once as rootView and once as rlMain.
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

public final class RowChatCarpoolNotifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llShareText;

  @NonNull
  public final TextView messageTv;

  /**
   * Refers to the same view that getRoot returns, since bind assigns the cast root here rather
   * than searching for a child.
   */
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

  private RowChatCarpoolNotifBinding(@NonNull RelativeLayout rootView,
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
  public static RowChatCarpoolNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatCarpoolNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the parent only supplies layout params for the root,
    // and attachment, when asked for, happens through the addView call below.
    View root = inflater.inflate(R.layout.row_chat_carpool_notif, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatCarpoolNotifBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // The first missing id breaks out of the block, skipping the constructor call; later ids are
    // then never checked, so only that one is reported.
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

      // No lookup is made for rlMain, so this step cannot fail; the cast throws ClassCastException
      // if the layout root is not a RelativeLayout, before any later child is checked.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.id.view_details_btn;
      // The view with this id must be a RelativeLayout in the XML, or the assignment throws
      // ClassCastException.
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

      return new RowChatCarpoolNotifBinding((RelativeLayout) rootView, ivProfilePic, llShareText,
          messageTv, rlMain, tvTimeStamp, viewDetailsBtn, viewLastItemPadding,
          viewSharedTextFrame);
    }
    // id still holds the lookup that failed, and getResourceName expands it into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
