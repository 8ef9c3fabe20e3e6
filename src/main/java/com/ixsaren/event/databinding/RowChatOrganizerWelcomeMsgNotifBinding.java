/*
 * Maps the row_chat_organizer_welcome_msg_notif layout to typed view references. inflate loads the
 * layout and passes the root to bind. bind looks up 11 child views by ID and hands them, together
 * with the root itself, to the private constructor. The result is 12 public final fields. bind
 * throws on the first ID it cannot find, so a returned instance never holds a null view.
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

public final class RowChatOrganizerWelcomeMsgNotifBinding implements ViewBinding {
  /**
   * Outermost RelativeLayout of the row. rlMain refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout createActivityBtn;

  @NonNull
  public final TextView createActivityBtnTxt;

  @NonNull
  public final RelativeLayout createTopicBtn;

  @NonNull
  public final TextView createTopicBtnTxt;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llShareText;

  @NonNull
  public final TextView messageTv;

  /**
   * rlMain is not found by ID. bind sets it to the root view itself, so rlMain and getRoot()
   * return the same instance.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final View viewLastItemPadding;

  @NonNull
  public final View viewSharedTextFrame;

  /**
   * Private, so instances come only from bind, after every lookup has been null-checked.
   * Parameters are positional, and several share the type TextView or RelativeLayout.
   */
  private RowChatOrganizerWelcomeMsgNotifBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout createActivityBtn, @NonNull TextView createActivityBtnTxt,
      @NonNull RelativeLayout createTopicBtn, @NonNull TextView createTopicBtnTxt,
      @NonNull ImageView ivProfilePic, @NonNull LinearLayout llShareText,
      @NonNull TextView messageTv, @NonNull RelativeLayout rlMain, @NonNull TextView titleTv,
      @NonNull TextView tvTimeStamp, @NonNull View viewLastItemPadding,
      @NonNull View viewSharedTextFrame) {
    this.rootView = rootView;
    this.createActivityBtn = createActivityBtn;
    this.createActivityBtnTxt = createActivityBtnTxt;
    this.createTopicBtn = createTopicBtn;
    this.createTopicBtnTxt = createTopicBtnTxt;
    this.ivProfilePic = ivProfilePic;
    this.llShareText = llShareText;
    this.messageTv = messageTv;
    this.rlMain = rlMain;
    this.titleTv = titleTv;
    this.tvTimeStamp = tvTimeStamp;
    this.viewLastItemPadding = viewLastItemPadding;
    this.viewSharedTextFrame = viewSharedTextFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatOrganizerWelcomeMsgNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatOrganizerWelcomeMsgNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. When attachToParent is
    // true, the root is added explicitly and parent must be non-null.
    View root = inflater.inflate(R.layout.row_chat_organizer_welcome_msg_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatOrganizerWelcomeMsgNotifBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still naming that view. Lookups run in
    // field order, so the first absent view is the one reported.
    missingId: {
      id = R.id.create_activity_btn;
      RelativeLayout createActivityBtn = ViewBindings.findChildViewById(rootView, id);
      if (createActivityBtn == null) {
        break missingId;
      }

      id = R.id.create_activity_btn_txt;
      TextView createActivityBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (createActivityBtnTxt == null) {
        break missingId;
      }

      id = R.id.create_topic_btn;
      RelativeLayout createTopicBtn = ViewBindings.findChildViewById(rootView, id);
      if (createTopicBtn == null) {
        break missingId;
      }

      id = R.id.create_topic_btn_txt;
      TextView createTopicBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (createTopicBtnTxt == null) {
        break missingId;
      }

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

      // The root is cast rather than searched for, and id is not updated here. A wrong root type
      // therefore throws ClassCastException instead of the missing-view error.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      // viewLastItemPadding and viewSharedTextFrame are typed as plain View, so the layout may use
      // any view class for them.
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

      return new RowChatOrganizerWelcomeMsgNotifBinding((RelativeLayout) rootView,
          createActivityBtn, createActivityBtnTxt, createTopicBtn, createTopicBtnTxt, ivProfilePic,
          llShareText, messageTv, rlMain, titleTv, tvTimeStamp, viewLastItemPadding,
          viewSharedTextFrame);
    }
    // id holds the first missing view's ID. getResourceName gives its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
