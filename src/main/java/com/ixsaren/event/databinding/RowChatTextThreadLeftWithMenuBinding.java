/*
 * Gives typed access to ten named child views of the row_chat_text_thread_left_with_menu layout.
 * Compared with the plain left row it holds no reply indicator, reply title or interaction row,
 * and adds viewSharedTextFrame. The inflate methods create the view tree and pass it to bind,
 * which finds every required child before building the holder. A returned binding therefore never
 * has a null field, and a layout lacking any of these ids fails during bind.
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

public final class RowChatTextThreadLeftWithMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubbleContent;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvJobPosterLabel;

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

  @NonNull
  public final View viewSharedTextFrame;

  /**
   * Only bind calls this, after each view has been found, so no argument here can be null.
   */
  private RowChatTextThreadLeftWithMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull ImageView ivProfilePic,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvJobPosterLabel,
      @NonNull TextView tvSharedText, @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName,
      @NonNull View viewLastItemPadding, @NonNull TextView viewProfileBtn,
      @NonNull View viewSharedTextFrame) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.ivProfilePic = ivProfilePic;
    this.rlMain = rlMain;
    this.tvJobPosterLabel = tvJobPosterLabel;
    this.tvSharedText = tvSharedText;
    this.tvTimeStamp = tvTimeStamp;
    this.tvUserName = tvUserName;
    this.viewLastItemPadding = viewLastItemPadding;
    this.viewProfileBtn = viewProfileBtn;
    this.viewSharedTextFrame = viewSharedTextFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static RowChatTextThreadLeftWithMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row comes back detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatTextThreadLeftWithMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, is done by the addView call
    // below instead.
    View root = inflater.inflate(R.layout.row_chat_text_thread_left_with_menu, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    // Inflation and binding happen together, so a layout missing an id fails at inflate time, not
    // later on first use of a field.
    return bind(root);
  }

  @NonNull
  public static RowChatTextThreadLeftWithMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first failure. If only viewSharedTextFrame were
    // missing, all nine earlier checks would pass and id would end up as R.id.viewSharedTextFrame.
    missingId: {
      id = R.id.bubble_content;
      // Searches below rootView for the id and returns null if no view has it.
      LinearLayout bubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContent == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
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

      id = R.id.view_profile_btn;
      TextView viewProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileBtn == null) {
        break missingId;
      }

      id = R.id.viewSharedTextFrame;
      // Any view class satisfies this lookup, since the field is declared as View.
      View viewSharedTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewSharedTextFrame == null) {
        break missingId;
      }

      // Runs only after all ten views are found; a rootView that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new RowChatTextThreadLeftWithMenuBinding((RelativeLayout) rootView, bubbleContent,
          ivProfilePic, rlMain, tvJobPosterLabel, tvSharedText, tvTimeStamp, tvUserName,
          viewLastItemPadding, viewProfileBtn, viewSharedTextFrame);
    }
    // Converts the id left by the failed step into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when a required view cannot be found, pointing at a layout that does not match this
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
