/*
 * Gives typed access to the views of the row_chat_text_left_with_button_and_image layout: a bubble
 * holding text, an image and an IxsarenButton, plus profile picture, timestamp and a padding view.
 * Both inflate overloads inflate the layout detached, attach it to the parent only on request, and
 * hand the root to bind. bind resolves eight children by ID in a fixed order. It builds the
 * binding only when all eight exist, and otherwise throws, naming the first one that is missing.
 * Unlike layouts that reuse their root, this one finds rlMain by its own ID.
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

public final class RowChatTextLeftWithButtonAndImageBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is cast from the bound view only in the final constructor call,
   * after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubbleContent;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final IxsarenButton messageButton;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageTv;

  /**
   * This field is filled by an ID lookup in bind, not from the root cast, and a missing rlMain
   * stops binding just like any other required view.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final View viewLastItemPadding;

  private RowChatTextLeftWithButtonAndImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull ImageView ivProfilePic,
      @NonNull IxsarenButton messageButton, @NonNull ImageView messageImage,
      @NonNull TextView messageTv, @NonNull RelativeLayout rlMain, @NonNull TextView tvTimeStamp,
      @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.ivProfilePic = ivProfilePic;
    this.messageButton = messageButton;
    this.messageImage = messageImage;
    this.messageTv = messageTv;
    this.rlMain = rlMain;
    this.tvTimeStamp = tvTimeStamp;
    this.viewLastItemPadding = viewLastItemPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatTextLeftWithButtonAndImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root stays detached and its XML layout_ attributes are not
    // applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatTextLeftWithButtonAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root even when a parent is given. The
    // parent is used only to build layout parameters.
    View root = inflater.inflate(R.layout.row_chat_text_left_with_button_and_image, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatTextLeftWithButtonAndImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the ID that failed. With the
    // order used here, if both message_image and tvTimeStamp are absent, the message names
    // message_image.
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

      id = R.id.message_button;
      // The generic lookup result is cast to IxsarenButton at this assignment. If a view with this
      // ID has a different class, ClassCastException is thrown instead of the missing-view error.
      IxsarenButton messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.id.viewLastItemPadding;
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast, only after all eight lookups have
      // passed.
      return new RowChatTextLeftWithButtonAndImageBinding((RelativeLayout) rootView, bubbleContent,
          ivProfilePic, messageButton, messageImage, messageTv, rlMain, tvTimeStamp,
          viewLastItemPadding);
    }
    // getResourceName turns the failed numeric ID into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
