/*
 * Binds the views of the meeting scheduler message chat row, including its two IxsarenButton
 * actions and a sign-up image. The inflate overloads create the layout and hand its root to bind.
 * bind resolves ten children by id in a fixed order, then calls the private constructor. If an id
 * is not found, bind throws a NullPointerException that names the first missing one, so a returned
 * binding has every field non-null.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class RowChatMeetingSchedulerMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btn1;

  @NonNull
  public final IxsarenButton btn2;

  @NonNull
  public final LinearLayout bubbleContent;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivSignup;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvSharedText;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  /**
   * Reached only from bind once all ten lookups have succeeded.
   */
  private RowChatMeetingSchedulerMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btn1, @NonNull IxsarenButton btn2, @NonNull LinearLayout bubbleContent,
      @NonNull ImageView ivProfilePic, @NonNull ImageView ivSignup, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvSharedText, @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName,
      @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.bubbleContent = bubbleContent;
    this.ivProfilePic = ivProfilePic;
    this.ivSignup = ivSignup;
    this.rlMain = rlMain;
    this.tvSharedText = tvSharedText;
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
  public static RowChatMeetingSchedulerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatMeetingSchedulerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here, because attach is false; attaching is done by
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_chat_meeting_scheduler_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatMeetingSchedulerMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_1;
      // findChildViewById is generic, so assigning the result to IxsarenButton adds a cast; a view
      // under btn_1 of another class fails with ClassCastException rather than with the
      // missing-view error.
      IxsarenButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      IxsarenButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.bubble_content;
      LinearLayout bubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContent == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_signup;
      ImageView ivSignup = ViewBindings.findChildViewById(rootView, id);
      if (ivSignup == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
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

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      // Because it runs only after all lookups, a missing id is still reported first.
      return new RowChatMeetingSchedulerMessageBinding((RelativeLayout) rootView, btn1, btn2,
          bubbleContent, ivProfilePic, ivSignup, rlMain, tvSharedText, tvTimeStamp, tvUserName,
          viewLastItemPadding);
    }
    // The numeric id becomes its resource name for the message. For example, with btn_2 and
    // iv_signup both absent, the check on btn_2 breaks out first, so only btn_2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
