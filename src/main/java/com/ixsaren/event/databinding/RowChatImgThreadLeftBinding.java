/*
 * Wraps an inflated row_chat_img_thread_left layout and exposes its eleven required child views as
 * non-null final fields. Both inflate overloads inflate the layout and hand the root to bind,
 * which can also be called directly on a view that is already inflated. bind resolves the ids in a
 * fixed order and either returns a fully populated binding through the private constructor or
 * throws on the first id with no matching view.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixsaren.event.R;

public final class RowChatImgThreadLeftBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to RelativeLayout, so any other root type fails
   * with a ClassCastException before construction.
   */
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
  public final ShapeableImageView ivSharedImg;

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
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  /**
   * Private, so each instance comes from bind with all eleven views already checked for null.
   */
  private RowChatImgThreadLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull LinearLayout componentInteractionRow,
      @NonNull ImageView ivProfilePic, @NonNull ImageView ivReplyIndicator,
      @NonNull ShapeableImageView ivSharedImg, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvJobPosterLabel, @NonNull TextView tvReplyTitle,
      @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName,
      @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.componentInteractionRow = componentInteractionRow;
    this.ivProfilePic = ivProfilePic;
    this.ivReplyIndicator = ivReplyIndicator;
    this.ivSharedImg = ivSharedImg;
    this.rlMain = rlMain;
    this.tvJobPosterLabel = tvJobPosterLabel;
    this.tvReplyTitle = tvReplyTitle;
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
  public static RowChatImgThreadLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatImgThreadLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only supplies layout params here, and
    // adding the view is done separately below.
    View root = inflater.inflate(R.layout.row_chat_img_thread_left, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here, so
      // attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatImgThreadLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order and id is updated before each one, so the first miss
    // leaves id naming that view: if bubble_content and component_interaction_row are found but
    // ivProfilePic is not, the break leaves id at R.id.ivProfilePic, and the remaining eight ids
    // are never searched.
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

      id = R.id.ivSharedImg;
      ShapeableImageView ivSharedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedImg == null) {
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

      // Reached only when all eleven lookups succeed; the cast is the last point at which binding
      // can fail.
      return new RowChatImgThreadLeftBinding((RelativeLayout) rootView, bubbleContent,
          componentInteractionRow, ivProfilePic, ivReplyIndicator, ivSharedImg, rlMain,
          tvJobPosterLabel, tvReplyTitle, tvTimeStamp, tvUserName, viewLastItemPadding);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
