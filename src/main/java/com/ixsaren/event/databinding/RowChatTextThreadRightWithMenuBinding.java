/*
 * Binds eleven named child views of the row_chat_text_thread_right_with_menu layout to typed
 * fields. Like the right row it holds the error icon, error text and ProgressBar, but drops the
 * bubble, reply and interaction views and adds a profile picture and viewSharedTextFrame. inflate
 * builds the tree and hands it to bind, which finds each required child in turn and only then
 * calls the private constructor. An instance thus always has every field set, while a layout
 * lacking one of these ids throws during bind.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class RowChatTextThreadRightWithMenuBinding implements ViewBinding {
  /**
   * Outermost view of the layout; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivSendError;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvJobPosterLabel;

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

  @NonNull
  public final View viewSharedTextFrame;

  /**
   * Called only from bind, after each of the eleven views has been found.
   */
  private RowChatTextThreadRightWithMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProfilePic, @NonNull ImageView ivSendError,
      @NonNull ProgressBar pbSending, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvJobPosterLabel, @NonNull TextView tvSendError,
      @NonNull TextView tvSharedText, @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName,
      @NonNull View viewLastItemPadding, @NonNull View viewSharedTextFrame) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.ivSendError = ivSendError;
    this.pbSending = pbSending;
    this.rlMain = rlMain;
    this.tvJobPosterLabel = tvJobPosterLabel;
    this.tvSendError = tvSendError;
    this.tvSharedText = tvSharedText;
    this.tvTimeStamp = tvTimeStamp;
    this.tvUserName = tvUserName;
    this.viewLastItemPadding = viewLastItemPadding;
    this.viewSharedTextFrame = viewSharedTextFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was given, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static RowChatTextThreadRightWithMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatTextThreadRightWithMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater; attaching is handled on the next
    // lines so that the row's own root is what comes back.
    View root = inflater.inflate(R.layout.row_chat_text_thread_right_with_menu, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Inflating and binding in one call means an id missing from the layout fails here.
    return bind(root);
  }

  @NonNull
  public static RowChatTextThreadRightWithMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported when several are missing: if both ivProfilePic
    // and tvSendError were absent, the first check breaks out and id stays R.id.ivProfilePic.
    missingId: {
      id = R.id.ivProfilePic;
      // Searches the views below rootView; null means this id is not in the tree.
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ivSendError;
      ImageView ivSendError = ViewBindings.findChildViewById(rootView, id);
      if (ivSendError == null) {
        break missingId;
      }

      id = R.id.pbSending;
      // The view under this id must be a ProgressBar for the assignment to succeed.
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
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      id = R.id.viewSharedTextFrame;
      // Declared as View, so a view of any type with this id is accepted.
      View viewSharedTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewSharedTextFrame == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view; rootView must itself be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new RowChatTextThreadRightWithMenuBinding((RelativeLayout) rootView, ivProfilePic,
          ivSendError, pbSending, rlMain, tvJobPosterLabel, tvSendError, tvSharedText, tvTimeStamp,
          tvUserName, viewLastItemPadding, viewSharedTextFrame);
    }
    // Turns the numeric id left by the failing step into its resource name so the message can say
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
