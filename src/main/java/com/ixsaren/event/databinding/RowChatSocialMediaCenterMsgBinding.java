/*
 * Binds the views of the row_chat_social_media_center_msg layout, whose root is a RelativeLayout,
 * to public final fields. The inflate methods create the tree and pass its root to bind. bind
 * resolves the eleven child ids one after another, stops at the first missing one and throws with
 * its resource name, and otherwise builds the binding through the private constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class RowChatSocialMediaCenterMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnFacebookSharing;

  @NonNull
  public final ImageView btnLinkedinSharing;

  @NonNull
  public final ImageView btnTwitterSharing;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivPromoPreview;

  @NonNull
  public final LinearLayout llShareText;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView tvTimeStamp;

  /**
   * Typed only as View, so bind accepts any widget under this id, and callers can rely on no more
   * than View methods such as visibility and layout params.
   */
  @NonNull
  public final View viewLastItemPadding;

  @NonNull
  public final View viewSharedTextFrame;

  @NonNull
  public final FrameLayout webViewSocialVideo;

  private RowChatSocialMediaCenterMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnFacebookSharing, @NonNull ImageView btnLinkedinSharing,
      @NonNull ImageView btnTwitterSharing, @NonNull ImageView ivProfilePic,
      @NonNull ImageView ivPromoPreview, @NonNull LinearLayout llShareText,
      @NonNull TextView messageTv, @NonNull TextView tvTimeStamp,
      @NonNull View viewLastItemPadding, @NonNull View viewSharedTextFrame,
      @NonNull FrameLayout webViewSocialVideo) {
    this.rootView = rootView;
    this.btnFacebookSharing = btnFacebookSharing;
    this.btnLinkedinSharing = btnLinkedinSharing;
    this.btnTwitterSharing = btnTwitterSharing;
    this.ivProfilePic = ivProfilePic;
    this.ivPromoPreview = ivPromoPreview;
    this.llShareText = llShareText;
    this.messageTv = messageTv;
    this.tvTimeStamp = tvTimeStamp;
    this.viewLastItemPadding = viewLastItemPadding;
    this.viewSharedTextFrame = viewSharedTextFrame;
    this.webViewSocialVideo = webViewSocialVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatSocialMediaCenterMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatSocialMediaCenterMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: parent only supplies layout params, and
    // the explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_chat_social_media_center_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatSocialMediaCenterMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_facebook_sharing;
      ImageView btnFacebookSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookSharing == null) {
        break missingId;
      }

      id = R.id.btn_linkedin_sharing;
      ImageView btnLinkedinSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkedinSharing == null) {
        break missingId;
      }

      id = R.id.btn_twitter_sharing;
      ImageView btnTwitterSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitterSharing == null) {
        break missingId;
      }

      // These ids mix camelCase and snake_case names; each lookup uses the name the layout
      // declares, and the field names are the camelCase form of them.
      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_promo_preview;
      ImageView ivPromoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoPreview == null) {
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

      id = R.id.viewSharedTextFrame;
      View viewSharedTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewSharedTextFrame == null) {
        break missingId;
      }

      id = R.id.web_view_social_video;
      FrameLayout webViewSocialVideo = ViewBindings.findChildViewById(rootView, id);
      if (webViewSocialVideo == null) {
        break missingId;
      }

      // The cast ties the binding to a RelativeLayout root; bind on a tree with another root type
      // throws ClassCastException after all lookups pass.
      return new RowChatSocialMediaCenterMsgBinding((RelativeLayout) rootView, btnFacebookSharing,
          btnLinkedinSharing, btnTwitterSharing, ivProfilePic, ivPromoPreview, llShareText,
          messageTv, tvTimeStamp, viewLastItemPadding, viewSharedTextFrame, webViewSocialVideo);
    }
    // id still holds the value set just before the failed lookup, so if only web_view_social_video
    // is absent, the message names that entry and no earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
