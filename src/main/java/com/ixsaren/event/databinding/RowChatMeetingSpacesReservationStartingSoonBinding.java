/*
 * Holds typed references to the eleven required views of a chat row layout that shows text, a
 * time, a location, a timestamp, a user name and a button. Both inflate overloads inflate the
 * layout and then call bind, which can also take a row inflated elsewhere. bind looks up each
 * child id in order and constructs the binding only when none is missing. Otherwise it throws,
 * naming the first absent id, so a returned instance never has a null field.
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

public final class RowChatMeetingSpacesReservationStartingSoonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubbleContent;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final IxsarenButton messageButton;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvText;

  /**
   * Bound from tv_time, a different id from the tvTimeStamp view below. The two must stay separate
   * ids in the layout, or one lookup would pick up the other view.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  private RowChatMeetingSpacesReservationStartingSoonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull ImageView ivProfilePic,
      @NonNull IxsarenButton messageButton, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvLocation, @NonNull TextView tvText, @NonNull TextView tvTime,
      @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName,
      @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.ivProfilePic = ivProfilePic;
    this.messageButton = messageButton;
    this.rlMain = rlMain;
    this.tvLocation = tvLocation;
    this.tvText = tvText;
    this.tvTime = tvTime;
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
  public static RowChatMeetingSpacesReservationStartingSoonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the row unattached and without parent-derived layout parameters, because no parent is
    // passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatMeetingSpacesReservationStartingSoonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout parameters; adding the view is governed by
    // attachToParent alone.
    View root = inflater.inflate(R.layout.row_chat_meeting_spaces_reservation_starting_soon, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatMeetingSpacesReservationStartingSoonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id still holding that lookup's value. For example, if
    // tv_location is the only missing view, the fifth check breaks, and the message names
    // tv_location even though tv_text and later views were never searched.
    missingId: {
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

      id = R.id.message_button;
      IxsarenButton messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // All eleven lookups succeeded. The cast requires the root passed to bind to be a
      // RelativeLayout, otherwise it throws here.
      return new RowChatMeetingSpacesReservationStartingSoonBinding((RelativeLayout) rootView,
          bubbleContent, ivProfilePic, messageButton, rlMain, tvLocation, tvText, tvTime,
          tvTimeStamp, tvUserName, viewLastItemPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the full resource name that getResourceName returns, not from the
    // integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
