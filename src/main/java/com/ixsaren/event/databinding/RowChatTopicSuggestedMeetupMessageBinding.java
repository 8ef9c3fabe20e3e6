/*
 * Turns the inflated row_chat_topic_suggested_meetup_message layout into an object with typed
 * fields for its eight child views, so callers need no repeated lookups. Both inflate overloads
 * end in bind, and bind can also be called on a view that was inflated elsewhere. bind looks up
 * every child before it calls the private constructor, so a built binding never holds a null
 * field. A layout that lacks any of these ids makes bind throw instead. The root must be a
 * RelativeLayout, because bind casts it to that type and getRoot returns it.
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

public final class RowChatTopicSuggestedMeetupMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llCheckOut;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvTitle;

  private RowChatTopicSuggestedMeetupMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProfilePic, @NonNull LinearLayout llCheckOut, @NonNull TextView tvDesc,
      @NonNull TextView tvLoc, @NonNull TextView tvMessage, @NonNull TextView tvTime,
      @NonNull TextView tvTimeStamp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.llCheckOut = llCheckOut;
    this.tvDesc = tvDesc;
    this.tvLoc = tvLoc;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTimeStamp = tvTimeStamp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatTopicSuggestedMeetupMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatTopicSuggestedMeetupMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. When attaching,
    // LayoutInflater returns the parent rather than the layout's own root, and bind needs that
    // root. Passing parent still lets the root's layout params be generated for it.
    View root = inflater.inflate(R.layout.row_chat_topic_suggested_meetup_message, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatTopicSuggestedMeetupMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_profile_pic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_check_out;
      LinearLayout llCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (llCheckOut == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_stamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new RowChatTopicSuggestedMeetupMessageBinding((RelativeLayout) rootView, ivProfilePic,
          llCheckOut, tvDesc, tvLoc, tvMessage, tvTime, tvTimeStamp, tvTitle);
    }
    // id still holds the lookup that failed. For example, if tv_loc is absent, the three views
    // before it were found, id equals R.id.tv_loc, and the message ends with that id's resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
