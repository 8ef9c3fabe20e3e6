/*
 * Wraps the row_chat_text_thread_left layout in a typed holder whose twelve public final fields
 * give direct access to its named child views. Callers either inflate the layout through one of
 * the two inflate methods, which hand the new tree to bind, or pass an already inflated view
 * straight to bind. bind finds every child before the constructor runs, so a returned instance
 * never holds a null field. A layout that lacks any required id fails at once with an exception
 * naming that id.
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

public final class RowChatTextThreadLeftBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvJobPosterLabel;

  @NonNull
  public final TextView tvReplyTitle;

  @NonNull
  public final TextView tvSharedText;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  @NonNull
  public final TextView viewProfileBtn;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * layout.
   */
  private RowChatTextThreadLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull LinearLayout componentInteractionRow,
      @NonNull ImageView ivProfilePic, @NonNull ImageView ivReplyIndicator,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvJobPosterLabel,
      @NonNull TextView tvReplyTitle, @NonNull TextView tvSharedText,
      @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName,
      @NonNull View viewLastItemPadding, @NonNull TextView viewProfileBtn) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.componentInteractionRow = componentInteractionRow;
    this.ivProfilePic = ivProfilePic;
    this.ivReplyIndicator = ivReplyIndicator;
    this.rlMain = rlMain;
    this.tvJobPosterLabel = tvJobPosterLabel;
    this.tvReplyTitle = tvReplyTitle;
    this.tvSharedText = tvSharedText;
    this.tvTimeStamp = tvTimeStamp;
    this.tvUserName = tvUserName;
    this.viewLastItemPadding = viewLastItemPadding;
    this.viewProfileBtn = viewProfileBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, cast to RelativeLayout, so callers can add it to a
    // container.
    return rootView;
  }

  @NonNull
  public static RowChatTextThreadLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatTextThreadLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the row's own root, not parent, which is what bind needs.
    View root = inflater.inflate(R.layout.row_chat_text_thread_left, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Any id missing from the freshly inflated tree surfaces here as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static RowChatTextThreadLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so whichever check fails leaves id naming the view
    // that was not found. For example, if bubble_content is found but component_interaction_row is
    // not, the break leaves id equal to R.id.component_interaction_row and the later lookups never
    // run.
    missingId: {
      id = R.id.bubble_content;
      // findChildViewById searches the views under rootView for this id and yields null when none
      // matches.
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

      id = R.id.tvSharedText;
      TextView tvSharedText = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedText == null) {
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
      // Declared as a plain View, so a view of any class carrying this id passes the check.
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      id = R.id.view_profile_btn;
      TextView viewProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileBtn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires rootView itself to be a
      // RelativeLayout; any other view type throws ClassCastException here.
      return new RowChatTextThreadLeftBinding((RelativeLayout) rootView, bubbleContent,
          componentInteractionRow, ivProfilePic, ivReplyIndicator, rlMain, tvJobPosterLabel,
          tvReplyTitle, tvSharedText, tvTimeStamp, tvUserName, viewLastItemPadding,
          viewProfileBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // something like id/component_interaction_row instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception means the layout and this binding disagree about which ids exist, not that a
    // caller passed null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
