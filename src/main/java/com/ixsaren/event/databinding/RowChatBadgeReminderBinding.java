/*
 * Binds the row_chat_badge_reminder layout to typed references for its eleven named child views.
 * Both inflate overloads end in bind, which resolves each child id in turn and only then calls the
 * private constructor, so an instance exists only when every view was found. Callers that already
 * hold an inflated row can call bind directly.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class RowChatBadgeReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bubbleContent;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llChatBubble;

  /**
   * Unlike the root, rlMain is searched for among the root's children, so the layout needs a
   * separate RelativeLayout with this id below the root.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvButtonText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  private RowChatBadgeReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView bubbleContent, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llChatBubble,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvButtonText, @NonNull TextView tvText,
      @NonNull TextView tvTimeStamp, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.ivProfilePic = ivProfilePic;
    this.llButton = llButton;
    this.llChatBubble = llChatBubble;
    this.rlMain = rlMain;
    this.tvButtonText = tvButtonText;
    this.tvText = tvText;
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
  public static RowChatBadgeReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatBadgeReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // always happens through the explicit addView below, so the row itself is what gets bound.
    View root = inflater.inflate(R.layout.row_chat_badge_reminder, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatBadgeReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Lookups run in this order and stop at the first miss, so when several children are absent
    // only the first in this sequence is named in the exception.
    missingId: {
      id = R.id.bubble_content;
      // The generic lookup casts to the declared type on assignment, so a view with this id but
      // another class fails with ClassCastException here instead of being reported missing.
      CardView bubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContent == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_chat_bubble;
      LinearLayout llChatBubble = ViewBindings.findChildViewById(rootView, id);
      if (llChatBubble == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_button_text;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The layout's root must be a RelativeLayout; any other root type throws ClassCastException
      // even after all children were found.
      return new RowChatBadgeReminderBinding((RelativeLayout) rootView, bubbleContent,
          ivProfilePic, llButton, llChatBubble, rlMain, tvButtonText, tvText, tvTimeStamp, tvTitle,
          tvUserName, viewLastItemPadding);
    }
    // Reached only through a break, so id still holds the failed lookup, which getResourceName
    // turns into a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
