/*
 * Wraps the row_chat_exhibitor_chatroom_header_left layout in a holder whose public fields point
 * at nine required child views, with the RelativeLayout root kept behind getRoot. Either inflate
 * overload inflates the layout and hands the new root to bind. bind looks up each child by id and
 * stops at the first one that is missing, throwing a NullPointerException that names it. Only a
 * full set of lookups reaches the private constructor. Callers that already hold an inflated row
 * can call bind directly.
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

public final class RowChatExhibitorChatroomHeaderLeftBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which types it as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once in the constructor, and bind passes it only non-null
   * lookups, so no field of a built instance is ever null.
   */
  @NonNull
  public final LinearLayout bubbleContent;

  @NonNull
  public final ImageView ivExhibitorChatroomHeaderImg;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llExhibitorChatroomHeaderBullets;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvExhibitorChatroomHeaderTitle;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  private RowChatExhibitorChatroomHeaderLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull ImageView ivExhibitorChatroomHeaderImg,
      @NonNull ImageView ivProfilePic, @NonNull LinearLayout llExhibitorChatroomHeaderBullets,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvExhibitorChatroomHeaderTitle,
      @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName,
      @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.ivExhibitorChatroomHeaderImg = ivExhibitorChatroomHeaderImg;
    this.ivProfilePic = ivProfilePic;
    this.llExhibitorChatroomHeaderBullets = llExhibitorChatroomHeaderBullets;
    this.rlMain = rlMain;
    this.tvExhibitorChatroomHeaderTitle = tvExhibitorChatroomHeaderTitle;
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
  public static RowChatExhibitorChatroomHeaderLeftBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatExhibitorChatroomHeaderLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the inflated root as the value
    // bound below, while a non-null parent still supplies layout params; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_chat_exhibitor_chatroom_header_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatExhibitorChatroomHeaderLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break anywhere in this labeled block skips the constructor and falls through with id still
    // holding the lookup that failed; lookups run in this fixed order, so if tvTimeStamp and
    // tvUserName were both absent the message would name only tvTimeStamp.
    missingId: {
      id = R.id.bubble_content;
      LinearLayout bubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContent == null) {
        break missingId;
      }

      id = R.id.iv_exhibitor_chatroom_header_img;
      ImageView ivExhibitorChatroomHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivExhibitorChatroomHeaderImg == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_exhibitor_chatroom_header_bullets;
      LinearLayout llExhibitorChatroomHeaderBullets = ViewBindings.findChildViewById(rootView, id);
      if (llExhibitorChatroomHeaderBullets == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_exhibitor_chatroom_header_title;
      TextView tvExhibitorChatroomHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExhibitorChatroomHeaderTitle == null) {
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

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new RowChatExhibitorChatroomHeaderLeftBinding((RelativeLayout) rootView, bubbleContent,
          ivExhibitorChatroomHeaderImg, ivProfilePic, llExhibitorChatroomHeaderBullets, rlMain,
          tvExhibitorChatroomHeaderTitle, tvTimeStamp, tvUserName, viewLastItemPadding);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
