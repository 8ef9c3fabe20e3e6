/*
 * Gives typed access to the views of one chat row layout. Both inflate overloads end in bind, and
 * bind can also be called on a row that was inflated elsewhere. bind looks up nine required
 * children by id in a fixed order and builds an instance only when all are found, so every public
 * field is non-null for the object's whole life. Otherwise it throws, naming the first id that was
 * missing.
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

public final class RowChatMeetingSpacesLiveMsgBinding implements ViewBinding {
  /**
   * Top-level view of the row as returned by getRoot; it is the same object handed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnGrabASpace;

  @NonNull
  public final LinearLayout bubbleContent;

  @NonNull
  public final ImageView ivMeetingSpacesLiveImg;

  @NonNull
  public final ImageView ivProfilePic;

  /**
   * Found by id among the root's descendants, so this is a separate RelativeLayout inside the row,
   * not the root itself.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvMeetingSpacesLiveText;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  private RowChatMeetingSpacesLiveMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnGrabASpace, @NonNull LinearLayout bubbleContent,
      @NonNull ImageView ivMeetingSpacesLiveImg, @NonNull ImageView ivProfilePic,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvMeetingSpacesLiveText,
      @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName, @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.btnGrabASpace = btnGrabASpace;
    this.bubbleContent = bubbleContent;
    this.ivMeetingSpacesLiveImg = ivMeetingSpacesLiveImg;
    this.ivProfilePic = ivProfilePic;
    this.rlMain = rlMain;
    this.tvMeetingSpacesLiveText = tvMeetingSpacesLiveText;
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
  public static RowChatMeetingSpacesLiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout parameters from, and the row is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatMeetingSpacesLiveMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false here, so the inflater can build layout
    // parameters for that parent while adding the view is left to the attachToParent flag below.
    View root = inflater.inflate(R.layout.row_chat_meeting_spaces_live_msg, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails on this call, so callers that ask for
      // attachment must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatMeetingSpacesLiveMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check sets id before searching, so after a break id names exactly the view that was not
    // found. For example, if btn_grabASpace is present but bubble_content is absent, the second
    // check breaks and the error reports bubble_content.
    missingId: {
      id = R.id.btn_grabASpace;
      IxsarenButton btnGrabASpace = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabASpace == null) {
        break missingId;
      }

      id = R.id.bubble_content;
      LinearLayout bubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContent == null) {
        break missingId;
      }

      id = R.id.iv_meeting_spaces_live_img;
      ImageView ivMeetingSpacesLiveImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMeetingSpacesLiveImg == null) {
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

      id = R.id.tv_meeting_spaces_live_text;
      TextView tvMeetingSpacesLiveText = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingSpacesLiveText == null) {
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

      // rootView must itself be a RelativeLayout; any other root type fails this cast, even after
      // all the lookups have succeeded.
      return new RowChatMeetingSpacesLiveMsgBinding((RelativeLayout) rootView, btnGrabASpace,
          bubbleContent, ivMeetingSpacesLiveImg, ivProfilePic, rlMain, tvMeetingSpacesLiveText,
          tvTimeStamp, tvUserName, viewLastItemPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure carries the resource name from getResourceName rather than the bare integer id,
    // so it points at the layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
