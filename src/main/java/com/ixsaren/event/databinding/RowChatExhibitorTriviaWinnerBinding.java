/*
 * Wraps the row_chat_exhibitor_trivia_winner layout in a holder with twelve required children,
 * among them two IxsarenButtons and a CardView, under a RelativeLayout root. Both inflate
 * overloads end in bind, which runs the twelve id lookups in a fixed order and builds the holder
 * only when every one succeeds. The first missing view stops the call with a NullPointerException
 * naming its id. The holder only keeps references; setting text, images or click handlers is left
 * to its callers.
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

public final class RowChatExhibitorTriviaWinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnMessageExhibitor;

  @NonNull
  public final IxsarenButton btnViewGame;

  /**
   * Here bubbleContent is a CardView, so the view with this id must be a CardView or the cast in
   * bind's lookup fails.
   */
  @NonNull
  public final CardView bubbleContent;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  private RowChatExhibitorTriviaWinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnMessageExhibitor, @NonNull IxsarenButton btnViewGame,
      @NonNull CardView bubbleContent, @NonNull ImageView ivBanner, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout llBanner, @NonNull RelativeLayout rlMain, @NonNull TextView tvMessage,
      @NonNull TextView tvTimeStamp, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.btnMessageExhibitor = btnMessageExhibitor;
    this.btnViewGame = btnViewGame;
    this.bubbleContent = bubbleContent;
    this.ivBanner = ivBanner;
    this.ivProfilePic = ivProfilePic;
    this.llBanner = llBanner;
    this.rlMain = rlMain;
    this.tvMessage = tvMessage;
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
  public static RowChatExhibitorTriviaWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, leaving the caller to place getRoot
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatExhibitorTriviaWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the returned binding built on the row itself while
    // still letting parent supply layout params.
    View root = inflater.inflate(R.layout.row_chat_exhibitor_trivia_winner, parent, false);
    if (attachToParent) {
      // Caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatExhibitorTriviaWinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Twelve lookups run in this order and the first null one breaks out with id unchanged; if
    // iv_banner and ll_banner were both absent, the error would name iv_banner, the fourth lookup,
    // and the remaining eight would never be tried.
    missingId: {
      id = R.id.btn_message_exhibitor;
      IxsarenButton btnMessageExhibitor = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageExhibitor == null) {
        break missingId;
      }

      id = R.id.btn_view_game;
      IxsarenButton btnViewGame = ViewBindings.findChildViewById(rootView, id);
      if (btnViewGame == null) {
        break missingId;
      }

      id = R.id.bubble_content;
      CardView bubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContent == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      // Only here are all twelve views known to be non-null; the RelativeLayout cast throws if the
      // root has another type.
      return new RowChatExhibitorTriviaWinnerBinding((RelativeLayout) rootView,
          btnMessageExhibitor, btnViewGame, bubbleContent, ivBanner, ivProfilePic, llBanner, rlMain,
          tvMessage, tvTimeStamp, tvTitle, tvUserName, viewLastItemPadding);
    }
    // Resolves the failing numeric id to its resource name for the message; getResourceName itself
    // throws Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
