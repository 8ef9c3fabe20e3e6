/*
 * Binds the views of the row_chat_popular_polls_message layout, whose root is a RelativeLayout, to
 * typed fields. Either inflate overload builds the view tree and passes it to bind, which finds
 * nine required descendants by id and hands them to the private constructor. The fields are final
 * and set once, so a binding keeps pointing at the tree it was built from.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class RowChatPopularPollsMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bubbleContent;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llChatBubble;

  /**
   * Here rlMain is found as a descendant by id, so it is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  @NonNull
  public final IxsarenButton viewPollsBtn;

  /**
   * Private so that every instance comes from bind, after each view was found; three arguments
   * share the TextView type, so swapping two of them still compiles but wires the wrong view.
   */
  private RowChatPopularPollsMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView bubbleContent, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout llChatBubble, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvText, @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName,
      @NonNull View viewLastItemPadding, @NonNull IxsarenButton viewPollsBtn) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.ivProfilePic = ivProfilePic;
    this.llChatBubble = llChatBubble;
    this.rlMain = rlMain;
    this.tvText = tvText;
    this.tvTimeStamp = tvTimeStamp;
    this.tvUserName = tvUserName;
    this.viewLastItemPadding = viewLastItemPadding;
    this.viewPollsBtn = viewPollsBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatPopularPollsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatPopularPollsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params from it, but attach is false;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.row_chat_popular_polls_message, parent, false);
    // A true flag needs a non-null parent, since parent.addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatPopularPollsMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming that view; because lookups run in this
    // order, only the first absent view is reported.
    missingId: {
      id = R.id.bubble_content;
      // The result takes the variable's type, so a view with this id but another class throws
      // ClassCastException here instead of yielding null.
      CardView bubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContent == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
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

      id = R.id.view_polls_btn;
      IxsarenButton viewPollsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewPollsBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or ClassCastException is thrown.
      return new RowChatPopularPollsMessageBinding((RelativeLayout) rootView, bubbleContent,
          ivProfilePic, llChatBubble, rlMain, tvText, tvTimeStamp, tvUserName,
          viewLastItemPadding, viewPollsBtn);
    }
    // Example: with bubble_content and iv_profile_pic present but ll_chat_bubble absent, id is
    // R.id.ll_chat_bubble and the message ends in a name such as package:id/ll_chat_bubble.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
