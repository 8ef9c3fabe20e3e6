/*
 * Turns the inflated row_chat_trivia_share_results layout into an object with typed fields for its
 * eleven child views, including a CardView and two LinearLayouts. Both inflate overloads funnel
 * into bind, and bind can also take a view inflated elsewhere. bind finds every child before
 * calling the private constructor, so a built binding holds no null fields. A layout missing any
 * of the listed ids makes bind throw. getRoot hands back the root as a RelativeLayout, which
 * bind's cast requires the layout to be.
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

public final class RowChatTriviaShareResultsBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts it to RelativeLayout and getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CardView, so the view with id bubble_content in this layout must be a CardView. Any
   * other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final CardView bubbleContent;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llChatBubble;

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

  /**
   * Typed only as View, so bind accepts any view type under this id as long as it is present.
   */
  @NonNull
  public final View viewLastItemPadding;

  private RowChatTriviaShareResultsBinding(@NonNull RelativeLayout rootView,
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
  public static RowChatTriviaShareResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no parent-specific layout params are generated
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatTriviaShareResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because attaching makes LayoutInflater return the parent rather
    // than this layout's root, and bind must receive that root. Passing parent still produces
    // layout params that match it.
    View root = inflater.inflate(R.layout.row_chat_trivia_share_results, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatTriviaShareResultsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bubble_content;
      // findChildViewById returns the declared type through an unchecked generic cast, so the cast
      // to CardView is checked at this assignment.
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

      // Reached only after all eleven lookups found a view. It throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new RowChatTriviaShareResultsBinding((RelativeLayout) rootView, bubbleContent,
          ivProfilePic, llButton, llChatBubble, rlMain, tvButtonText, tvText, tvTimeStamp, tvTitle,
          tvUserName, viewLastItemPadding);
    }
    // id holds the lookup that failed. For example, if tv_text is absent, the six earlier lookups
    // succeeded, id is R.id.tv_text, and the message ends with its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
