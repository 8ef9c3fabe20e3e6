/*
 * Gives typed access to the views of the row_chat_text_left_with_two_buttons layout: text bubble,
 * two IxsarenButtons, profile picture, user name, timestamp and padding view. Both inflate
 * overloads inflate the layout without attaching it, add it to the parent only when asked, and
 * pass the root to bind. bind resolves nine children by ID in a fixed order. It returns a binding
 * only when all nine are found, and otherwise throws, naming the first missing ID. rlMain is found
 * among the children instead of being taken from the root. The constructor is private and reached
 * only from bind.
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

public final class RowChatTextLeftWithTwoButtonsBinding implements ViewBinding {
  /**
   * Returned by getRoot(). A root that is not a RelativeLayout fails when bind constructs the
   * binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubbleContent;

  @NonNull
  public final ImageView ivProfilePic;

  /**
   * The two buttons share a type and are told apart only by their IDs, message_first_button and
   * message_second_button. Swapping the IDs in the layout would silently swap these fields.
   */
  @NonNull
  public final IxsarenButton messageFirstButton;

  @NonNull
  public final IxsarenButton messageSecondButton;

  @NonNull
  public final TextView messageTv;

  /**
   * This field comes from an ID lookup in bind, not from the root cast. A layout without it fails
   * with the missing-view error.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  private RowChatTextLeftWithTwoButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull ImageView ivProfilePic,
      @NonNull IxsarenButton messageFirstButton, @NonNull IxsarenButton messageSecondButton,
      @NonNull TextView messageTv, @NonNull RelativeLayout rlMain, @NonNull TextView tvTimeStamp,
      @NonNull TextView tvUserName, @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.ivProfilePic = ivProfilePic;
    this.messageFirstButton = messageFirstButton;
    this.messageSecondButton = messageSecondButton;
    this.messageTv = messageTv;
    this.rlMain = rlMain;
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
  public static RowChatTextLeftWithTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view comes back detached and its layout_ attributes are not converted
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatTextLeftWithTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the returned view is the layout root, which bind
    // expects. The parent contributes only layout parameters.
    View root = inflater.inflate(R.layout.row_chat_text_left_with_two_buttons, parent, false);
    // This branch dereferences parent, so true combined with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatTextLeftWithTwoButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored before each search, so on a break id names the failing view. If both
    // buttons are absent, the first button is checked first and is the one reported.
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

      id = R.id.message_first_button;
      // The lookup result is cast to IxsarenButton here. A view of another class under this ID
      // throws ClassCastException rather than the missing-view error.
      IxsarenButton messageFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (messageFirstButton == null) {
        break missingId;
      }

      id = R.id.message_second_button;
      IxsarenButton messageSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (messageSecondButton == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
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

      // The cast of rootView runs only after all nine lookups succeed.
      return new RowChatTextLeftWithTwoButtonsBinding((RelativeLayout) rootView, bubbleContent,
          ivProfilePic, messageFirstButton, messageSecondButton, messageTv, rlMain, tvTimeStamp,
          tvUserName, viewLastItemPadding);
    }
    // The numeric ID is turned into its package:type/entry name so the failure names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
