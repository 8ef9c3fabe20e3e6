/*
 * Gives typed access to the views of the row_chat_text_left_with_button layout: text bubble,
 * IxsarenButton, profile picture, user name, timestamp and padding view. Callers inflate through
 * either inflate overload, which routes to bind, or call bind on a root they already hold. bind
 * checks eight required children one by one, and the first absent ID ends the search with an
 * exception that names it. Only when every lookup succeeds does it build the binding, whose fields
 * are final and non-null from then on. rlMain is a separately looked-up child, not the root.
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

public final class RowChatTextLeftWithButtonBinding implements ViewBinding {
  /**
   * Exposed through getRoot(). bind casts the supplied root to RelativeLayout only when it
   * constructs the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubbleContent;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final IxsarenButton messageButton;

  @NonNull
  public final TextView messageTv;

  /**
   * This field comes from its own ID lookup rather than from the root, so a layout without an
   * rlMain child fails to bind.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLastItemPadding;

  private RowChatTextLeftWithButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull ImageView ivProfilePic,
      @NonNull IxsarenButton messageButton, @NonNull TextView messageTv,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvTimeStamp, @NonNull TextView tvUserName,
      @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.ivProfilePic = ivProfilePic;
    this.messageButton = messageButton;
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
  public static RowChatTextLeftWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the view detached and without layout parameters from a container,
    // because no parent exists to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatTextLeftWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards means inflate always returns the layout root.
    // With true it would return the parent instead.
    View root = inflater.inflate(R.layout.row_chat_text_left_with_button, parent, false);
    // Callers that pass true must also pass a parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatTextLeftWithButtonBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id, so the code after this block knows which view was
    // missing. If tvUserName is the only absent view, for example, the six lookups before it pass
    // and the break leaves id set to R.id.tvUserName.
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
      // tvUserName is required here, so a layout variant without a user name view cannot be bound
      // by this class.
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewLastItemPadding;
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      // The root cast happens only at this point, after all child checks have passed.
      return new RowChatTextLeftWithButtonBinding((RelativeLayout) rootView, bubbleContent,
          ivProfilePic, messageButton, messageTv, rlMain, tvTimeStamp, tvUserName,
          viewLastItemPadding);
    }
    // The failed ID is converted to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
