/*
 * Gives typed access to the row_chat_academy_workshop_campaign_message row, a RelativeLayout
 * holding a bubble, profile image, IxsarenButton, message text, inner RelativeLayout, timestamp,
 * title, user name and a padding view. Both inflate overloads end in bind. bind checks the nine
 * children in a fixed order and breaks out at the first missing one to throw an exception naming
 * it. When all nine are found, the cast root and the nine views are stored, and callers read them
 * through the public fields or getRoot.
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

public final class RowChatAcademyWorkshopCampaignMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubbleContent;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final IxsarenButton messageButton;

  @NonNull
  public final TextView messageTv;

  /**
   * A separate descendant found by id, not the row root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Held as a plain View, so the layout may use any view type under this id.
   */
  @NonNull
  public final View viewLastItemPadding;

  private RowChatAcademyWorkshopCampaignMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull ImageView ivProfilePic,
      @NonNull IxsarenButton messageButton, @NonNull TextView messageTv,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvTimeStamp, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.ivProfilePic = ivProfilePic;
    this.messageButton = messageButton;
    this.messageTv = messageTv;
    this.rlMain = rlMain;
    this.tvTimeStamp = tvTimeStamp;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewLastItemPadding = viewLastItemPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatAcademyWorkshopCampaignMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatAcademyWorkshopCampaignMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachToParent true needs a non-null
    // parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_chat_academy_workshop_campaign_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatAcademyWorkshopCampaignMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups go bubble_content, ivProfilePic, message_button, message_tv, rlMain, tvTimeStamp,
    // tv_title, tvUserName, viewLastItemPadding. If message_tv and tvUserName were both missing,
    // the first break happens at message_tv and only that id is reported.
    missingId: {
      LinearLayout bubbleContent = ViewBindings.findChildViewById(rootView, R.id.bubble_content);
      if (bubbleContent == null) {
        id = R.id.bubble_content;
        break missingId;
      }
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, R.id.ivProfilePic);
      if (ivProfilePic == null) {
        id = R.id.ivProfilePic;
        break missingId;
      }
      IxsarenButton messageButton = ViewBindings.findChildViewById(rootView, R.id.message_button);
      if (messageButton == null) {
        id = R.id.message_button;
        break missingId;
      }
      TextView messageTv = ViewBindings.findChildViewById(rootView, R.id.message_tv);
      if (messageTv == null) {
        id = R.id.message_tv;
        break missingId;
      }
      // findChildViewById searches the root's children and their subtrees, not the root itself. A
      // match here is therefore a nested RelativeLayout, even though the root has the same type.
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, R.id.rlMain);
      if (rlMain == null) {
        id = R.id.rlMain;
        break missingId;
      }
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, R.id.tvTimeStamp);
      if (tvTimeStamp == null) {
        id = R.id.tvTimeStamp;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tvUserName);
      if (tvUserName == null) {
        id = R.id.tvUserName;
        break missingId;
      }
      // Last required lookup. Passing it means all nine children exist with their expected types.
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, R.id.viewLastItemPadding);
      if (viewLastItemPadding == null) {
        id = R.id.viewLastItemPadding;
        break missingId;
      }
      // The root is cast only after every lookup succeeds, so a root that is not a RelativeLayout
      // throws ClassCastException here and not earlier.
      return new RowChatAcademyWorkshopCampaignMessageBinding((RelativeLayout) rootView, bubbleContent,
          ivProfilePic, messageButton, messageTv, rlMain, tvTimeStamp, tvTitle, tvUserName,
          viewLastItemPadding);
    }
    // Converts the id to its package:type/entry name, so the NullPointerException message shows
    // which of the nine views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
