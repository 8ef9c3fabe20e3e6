/*
 * Binds a row built from the row_chat_list layout by resolving its seventeen named children into
 * public final fields, with the root kept privately for getRoot. The inflate overloads build the
 * tree and pass it to bind. bind searches for each child in declaration order and stops at the
 * first absent one, reporting that id. Unlike the left-row bindings, the root has no extra public
 * field, and its cast to RelativeLayout happens only when the binding is constructed.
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

public final class RowChatListBinding implements ViewBinding {
  /**
   * The row root. It is cast to RelativeLayout only in bind's final return, after every child
   * lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPin;

  /**
   * A RelativeLayout found by R.id.ivProfilePic, even though the name suggests an image. The
   * ImageView lives in ivProfilePic1.
   */
  @NonNull
  public final RelativeLayout ivProfilePic;

  /**
   * A separate view from ivProfilePic: the ImageView found by R.id.iv_profile_pic.
   */
  @NonNull
  public final ImageView ivProfilePic1;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llNameAndPin;

  @NonNull
  public final RelativeLayout rlAnnounceAndViaPerson;

  @NonNull
  public final RelativeLayout rlChatListMain;

  @NonNull
  public final TextView tvAnnouncements;

  @NonNull
  public final TextView tvChatMessage;

  @NonNull
  public final TextView tvChatPersonName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvViaChatPerson;

  @NonNull
  public final View viewIfAnnouncement;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so a binding is created only by bind once all seventeen children are present.
   */
  private RowChatListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPin,
      @NonNull RelativeLayout ivProfilePic, @NonNull ImageView ivProfilePic1,
      @NonNull ImageView ivUnread, @NonNull LinearLayout llDelete, @NonNull LinearLayout llNameAndPin,
      @NonNull RelativeLayout rlAnnounceAndViaPerson, @NonNull RelativeLayout rlChatListMain,
      @NonNull TextView tvAnnouncements, @NonNull TextView tvChatMessage,
      @NonNull TextView tvChatPersonName, @NonNull TextView tvDelete, @NonNull TextView tvTimeAgo,
      @NonNull TextView tvUnread, @NonNull TextView tvViaChatPerson,
      @NonNull View viewIfAnnouncement, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.ivPin = ivPin;
    this.ivProfilePic = ivProfilePic;
    this.ivProfilePic1 = ivProfilePic1;
    this.ivUnread = ivUnread;
    this.llDelete = llDelete;
    this.llNameAndPin = llNameAndPin;
    this.rlAnnounceAndViaPerson = rlAnnounceAndViaPerson;
    this.rlChatListMain = rlChatListMain;
    this.tvAnnouncements = tvAnnouncements;
    this.tvChatMessage = tvChatMessage;
    this.tvChatPersonName = tvChatPersonName;
    this.tvDelete = tvDelete;
    this.tvTimeAgo = tvTimeAgo;
    this.tvUnread = tvUnread;
    this.tvViaChatPerson = tvViaChatPerson;
    this.viewIfAnnouncement = viewIfAnnouncement;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater applies no container-specific layout params to the row, and the
    // row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. attachToRoot is false so the call returns
    // the row view, and attaching is handled by the next step.
    View root = inflater.inflate(R.layout.row_chat_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is used here without a
      // check.
      parent.addView(root);
    }
    // Any missing child is detected after the row may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static RowChatListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block and its resource name is reported.
    int id;
    // On break, id is the one whose lookup returned null. For example, a layout lacking tvDelete
    // passes the first eleven lookups and leaves id at R.id.tvDelete.
    missingId: {
      id = R.id.iv_pin;
      // The generic lookup result is cast to ImageView at this assignment. A view of the wrong
      // class under this id throws ClassCastException instead of the missing-view error.
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      // R.id.ivProfilePic is typed here as a RelativeLayout. Changing that view's class in the
      // layout would make this cast fail.
      RelativeLayout ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      // R.id.iv_profile_pic is a different id from R.id.ivProfilePic above, and both must be
      // present.
      ImageView ivProfilePic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic1 == null) {
        break missingId;
      }

      id = R.id.ivUnread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_name_and_pin;
      LinearLayout llNameAndPin = ViewBindings.findChildViewById(rootView, id);
      if (llNameAndPin == null) {
        break missingId;
      }

      id = R.id.rlAnnounceAndViaPerson;
      RelativeLayout rlAnnounceAndViaPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlAnnounceAndViaPerson == null) {
        break missingId;
      }

      id = R.id.rlChatListMain;
      RelativeLayout rlChatListMain = ViewBindings.findChildViewById(rootView, id);
      if (rlChatListMain == null) {
        break missingId;
      }

      id = R.id.tvAnnouncements;
      TextView tvAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncements == null) {
        break missingId;
      }

      id = R.id.tvChatMessage;
      TextView tvChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessage == null) {
        break missingId;
      }

      id = R.id.tvChatPersonName;
      TextView tvChatPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatPersonName == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvTimeAgo;
      TextView tvTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tvViaChatPerson;
      TextView tvViaChatPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvViaChatPerson == null) {
        break missingId;
      }

      id = R.id.viewIfAnnouncement;
      View viewIfAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (viewIfAnnouncement == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a RelativeLayout fails
      // only once every child has been found.
      return new RowChatListBinding((RelativeLayout) rootView, ivPin, ivProfilePic, ivProfilePic1,
          ivUnread, llDelete, llNameAndPin, rlAnnounceAndViaPerson, rlChatListMain, tvAnnouncements,
          tvChatMessage, tvChatPersonName, tvDelete, tvTimeAgo, tvUnread, tvViaChatPerson,
          viewIfAnnouncement, viewSeparator);
    }
    // Produces the full resource name, such as package:id/tvDelete, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
