/*
 * Wraps an inflated row_chat_img_thread_right layout and exposes its fourteen required child
 * views, including a ProgressBar and two send-error views, as non-null final fields. Both inflate
 * overloads inflate the layout and pass the root to bind, and bind can also be called on an
 * existing view. bind resolves the ids in a fixed order, builds the binding through the private
 * constructor only if every one is found, and otherwise throws at the first missing id.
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

public final class RowChatImgThreadRightBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to RelativeLayout, so any other root type fails
   * with a ClassCastException.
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

  /**
   * A RelativeLayout found by R.id.rlMain under the root, held apart from rootView.
   */
  @NonNull
  public final RelativeLayout rlMain;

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
   * Private, so instances only come from bind, after all fourteen views have been found.
   */
  private RowChatImgThreadRightBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull LinearLayout componentInteractionRow,
      @NonNull ImageView ivReplyIndicator, @NonNull ImageView ivSendError,
      @NonNull ShapeableImageView ivSharedImg, @NonNull ProgressBar pbSending,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvJobPosterLabel,
      @NonNull TextView tvReplyTitle, @NonNull TextView tvSendError, @NonNull TextView tvTimeStamp,
      @NonNull TextView tvUserName, @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.componentInteractionRow = componentInteractionRow;
    this.ivReplyIndicator = ivReplyIndicator;
    this.ivSendError = ivSendError;
    this.ivSharedImg = ivSharedImg;
    this.pbSending = pbSending;
    this.rlMain = rlMain;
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
  public static RowChatImgThreadRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatImgThreadRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params for the root, and
    // adding is handled separately below.
    View root = inflater.inflate(R.layout.row_chat_img_thread_right, parent, false);
    if (attachToParent) {
      // Executes only for attachToParent true; a null parent here throws a NullPointerException,
      // so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatImgThreadRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the break leaves it on the first view not found: if the
    // first four views are found but ivSharedImg is not, id ends as R.id.ivSharedImg, and
    // pbSending and the later ids are never searched. Reordering the lookups changes which view an
    // error reports when several are absent.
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

      // Reached only after all fourteen lookups return non-null; the root cast can still fail here
      // if the root is not a RelativeLayout.
      return new RowChatImgThreadRightBinding((RelativeLayout) rootView, bubbleContent,
          componentInteractionRow, ivReplyIndicator, ivSendError, ivSharedImg, pbSending, rlMain,
          tvJobPosterLabel, tvReplyTitle, tvSendError, tvTimeStamp, tvUserName,
          viewLastItemPadding);
    }
    // Converts the id of the first missing view into its resource name so the exception message
    // can name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
