/*
 * Holds typed references to the views of the row_chat_video_right layout so callers can reach them
 * without repeated id lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind on a root that is already
 * inflated. bind looks up each of the fourteen child views by id in a fixed order. It either
 * builds the binding or throws, naming the first id it could not find. Every field is final and
 * set once in the private constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixsaren.event.R;

public final class RowChatVideoRightBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts it to RelativeLayout, so a root of
   * any other type fails with a ClassCastException once all lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubbleContent;

  @NonNull
  public final LinearLayout componentInteractionRow;

  @NonNull
  public final ImageView ivReplyIndicator;

  @NonNull
  public final ImageView ivSendError;

  @NonNull
  public final ShapeableImageView ivSharedImg;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlTimeStamp;

  @NonNull
  public final TextView tvJobPosterLabel;

  @NonNull
  public final TextView tvReplyTitle;

  @NonNull
  public final TextView tvSendError;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  /**
   * Private, so instances come only from bind, which passes views it has already found to be
   * non-null.
   */
  private RowChatVideoRightBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull LinearLayout componentInteractionRow,
      @NonNull ImageView ivReplyIndicator, @NonNull ImageView ivSendError,
      @NonNull ShapeableImageView ivSharedImg, @NonNull ProgressBar pbSending,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlTimeStamp,
      @NonNull TextView tvJobPosterLabel, @NonNull TextView tvReplyTitle,
      @NonNull TextView tvSendError, @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName,
      @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.componentInteractionRow = componentInteractionRow;
    this.ivReplyIndicator = ivReplyIndicator;
    this.ivSendError = ivSendError;
    this.ivSharedImg = ivSharedImg;
    this.pbSending = pbSending;
    this.rlMain = rlMain;
    this.rlTimeStamp = rlTimeStamp;
    this.tvJobPosterLabel = tvJobPosterLabel;
    this.tvReplyTitle = tvReplyTitle;
    this.tvSendError = tvSendError;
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
  public static RowChatVideoRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attach, so the root
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatVideoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // parent while still returning the row's own root. Attaching through inflate would return
    // parent instead, and bind needs the root.
    View root = inflater.inflate(R.layout.row_chat_video_right, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatVideoRightBinding bind(@NonNull View rootView) {
    // id holds the identifier being looked up at each step. After a failed lookup it still names
    // that view, so the code after the block can report it.
    int id;
    // Each check below either continues or breaks out of this labelled block, so reaching the
    // return means all fourteen views were found.
    missingId: {
      id = R.id.bubble_content;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id.
      LinearLayout bubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContent == null) {
        break missingId;
      }

      id = R.id.component_interaction_row;
      LinearLayout componentInteractionRow = ViewBindings.findChildViewById(rootView, id);
      if (componentInteractionRow == null) {
        break missingId;
      }

      id = R.id.iv_reply_indicator;
      ImageView ivReplyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyIndicator == null) {
        break missingId;
      }

      id = R.id.ivSendError;
      ImageView ivSendError = ViewBindings.findChildViewById(rootView, id);
      if (ivSendError == null) {
        break missingId;
      }

      id = R.id.ivSharedImg;
      // findChildViewById is generic, so assigning its result to ShapeableImageView casts it. A
      // view with this id of another type would throw a ClassCastException here.
      ShapeableImageView ivSharedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedImg == null) {
        break missingId;
      }

      id = R.id.pbSending;
      ProgressBar pbSending = ViewBindings.findChildViewById(rootView, id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlTimeStamp;
      RelativeLayout rlTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeStamp == null) {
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

      id = R.id.tvSendError;
      TextView tvSendError = ViewBindings.findChildViewById(rootView, id);
      if (tvSendError == null) {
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

      // This cast runs only after every lookup succeeds. For example, if tvTimeStamp were absent,
      // the check for it would break out, and this line would never run.
      return new RowChatVideoRightBinding((RelativeLayout) rootView, bubbleContent,
          componentInteractionRow, ivReplyIndicator, ivSendError, ivSharedImg, pbSending, rlMain,
          rlTimeStamp, tvJobPosterLabel, tvReplyTitle, tvSendError, tvTimeStamp, tvUserName,
          viewLastItemPadding);
    }
    // Worked case: if iv_reply_indicator is absent, the checks for bubble_content and
    // component_interaction_row pass and the third breaks, leaving id equal to
    // R.id.iv_reply_indicator. getResourceName turns that id into its package:type/name form, and
    // the exception message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
