/*
 * Turns the inflated row_chat_video_left layout into an object with typed fields for its eleven
 * child views, among them a Material ShapeableImageView. Both inflate overloads end in bind, which
 * also accepts a view inflated by other code. bind locates every child before calling the private
 * constructor, so a built binding never holds a null field. A layout missing any listed id makes
 * bind throw instead. getRoot returns the root as a RelativeLayout, the type bind casts it to.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixsaren.event.R;

public final class RowChatVideoLeftBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts it to RelativeLayout, and it is reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubbleContent;

  @NonNull
  public final LinearLayout componentInteractionRow;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivReplyIndicator;

  /**
   * Typed as ShapeableImageView from the Material components library, so the view with id
   * ivSharedImg in the layout must be that class or a subclass of it.
   */
  @NonNull
  public final ShapeableImageView ivSharedImg;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvJobPosterLabel;

  @NonNull
  public final TextView tvReplyTitle;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  /**
   * Declared only as View, so any view type under this id satisfies bind as long as it exists.
   */
  @NonNull
  public final View viewLastItemPadding;

  private RowChatVideoLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull LinearLayout componentInteractionRow,
      @NonNull ImageView ivProfilePic, @NonNull ImageView ivReplyIndicator,
      @NonNull ShapeableImageView ivSharedImg, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvJobPosterLabel, @NonNull TextView tvReplyTitle,
      @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName,
      @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.componentInteractionRow = componentInteractionRow;
    this.ivProfilePic = ivProfilePic;
    this.ivReplyIndicator = ivReplyIndicator;
    this.ivSharedImg = ivSharedImg;
    this.rlMain = rlMain;
    this.tvJobPosterLabel = tvJobPosterLabel;
    this.tvReplyTitle = tvReplyTitle;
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
  public static RowChatVideoLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no layout params are generated for the root
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatVideoLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. When attaching,
    // LayoutInflater returns the parent rather than the inflated root that bind needs. Passing
    // parent still makes the root's layout params fit that parent.
    View root = inflater.inflate(R.layout.row_chat_video_left, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatVideoLeftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bubble_content;
      LinearLayout bubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContent == null) {
        break missingId;
      }

      id = R.id.component_interaction_row;
      LinearLayout componentInteractionRow = ViewBindings.findChildViewById(rootView, id);
      if (componentInteractionRow == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_reply_indicator;
      ImageView ivReplyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyIndicator == null) {
        break missingId;
      }

      id = R.id.ivSharedImg;
      // findChildViewById infers the declared type, so a view of another class under this id
      // throws ClassCastException here rather than returning null.
      ShapeableImageView ivSharedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedImg == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_job_poster_label;
      TextView tvJobPosterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJobPosterLabel == null) {
        break missingId;
      }

      id = R.id.tv_reply_title;
      TextView tvReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTitle == null) {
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

      // Runs only after all eleven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new RowChatVideoLeftBinding((RelativeLayout) rootView, bubbleContent,
          componentInteractionRow, ivProfilePic, ivReplyIndicator, ivSharedImg, rlMain,
          tvJobPosterLabel, tvReplyTitle, tvTimeStamp, tvUserName, viewLastItemPadding);
    }
    // id still names the lookup that broke out of the block. For example, if tv_reply_title is
    // missing, the seven earlier views were found, id is R.id.tv_reply_title, and the message ends
    // with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
