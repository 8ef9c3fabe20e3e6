/*
 * Holds typed references to thirteen named child views of the row_chat_text_thread_right layout.
 * Unlike the left row it holds no profile picture or profile button, and adds an error icon, an
 * error text and a ProgressBar. inflate creates the view tree and calls bind; bind may also be
 * called directly on a view that is already inflated. bind checks each required id in turn and
 * builds the holder only when all are found. So any instance callers receive has every field set,
 * and a layout missing one of these ids fails with an exception that names it.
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

import com.ixsaren.event.R;

public final class RowChatTextThreadRightBinding implements ViewBinding {
  /**
   * The view the layout was inflated into; returned by getRoot.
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
  public final ProgressBar pbSending;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvJobPosterLabel;

  @NonNull
  public final TextView tvReplyTitle;

  @NonNull
  public final TextView tvSendError;

  @NonNull
  public final TextView tvSharedText;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  /**
   * Private, so bind is the only way to obtain an instance, and it supplies views it has already
   * checked.
   */
  private RowChatTextThreadRightBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull LinearLayout componentInteractionRow,
      @NonNull ImageView ivReplyIndicator, @NonNull ImageView ivSendError,
      @NonNull ProgressBar pbSending, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvJobPosterLabel, @NonNull TextView tvReplyTitle,
      @NonNull TextView tvSendError, @NonNull TextView tvSharedText, @NonNull TextView tvTimeStamp,
      @NonNull TextView tvUserName, @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.componentInteractionRow = componentInteractionRow;
    this.ivReplyIndicator = ivReplyIndicator;
    this.ivSendError = ivSendError;
    this.pbSending = pbSending;
    this.rlMain = rlMain;
    this.tvJobPosterLabel = tvJobPosterLabel;
    this.tvReplyTitle = tvReplyTitle;
    this.tvSendError = tvSendError;
    this.tvSharedText = tvSharedText;
    this.tvTimeStamp = tvTimeStamp;
    this.tvUserName = tvUserName;
    this.viewLastItemPadding = viewLastItemPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the same RelativeLayout that bind was called on.
    return rootView;
  }

  @NonNull
  public static RowChatTextThreadRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller is left to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatTextThreadRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit parent
    // while the method still returns the row, not the container.
    View root = inflater.inflate(R.layout.row_chat_text_thread_right, parent, false);
    if (attachToParent) {
      // parent is only dereferenced on this branch, so a null parent is allowed only while
      // attachToParent is false; otherwise addView throws a NullPointerException.
      parent.addView(root);
    }
    // bind checks the new tree before any field can be used.
    return bind(root);
  }

  @NonNull
  public static RowChatTextThreadRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is rewritten before every lookup, so after a break it holds exactly the id that was not
    // found. With pbSending absent, for example, the four checks before it pass and id is
    // R.id.pbSending when control leaves the block.
    missingId: {
      id = R.id.bubble_content;
      // Looks for a view with this id under rootView; a result of null means the layout does not
      // contain it.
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

      id = R.id.pbSending;
      // Returns a ProgressBar, so the view found under this id must be one, or the assignment
      // fails at run time.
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
      // Any view type passes here because the field is declared as plain View.
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups have succeeded. The cast assumes rootView is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new RowChatTextThreadRightBinding((RelativeLayout) rootView, bubbleContent,
          componentInteractionRow, ivReplyIndicator, ivSendError, pbSending, rlMain,
          tvJobPosterLabel, tvReplyTitle, tvSendError, tvSharedText, tvTimeStamp, tvUserName,
          viewLastItemPadding);
    }
    // Resolves the id left by the failing step into its name, such as one ending in id/pbSending,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a mismatch between the layout and this binding rather than a null argument from the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
