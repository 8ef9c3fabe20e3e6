/*
 * Binds the views of the row_chat_round_table_message layout, whose root is a RelativeLayout, to
 * typed fields. The inflate overloads build the tree and pass it to bind, which finds seven
 * required descendants by id in a fixed order. It then hands them to the private constructor,
 * whose final fields give callers the action button, profile image, message text, time stamp and
 * two plain views.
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

public final class RowChatRoundTableMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnAction;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llShareText;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final View viewLastItemPadding;

  @NonNull
  public final View viewSharedTextFrame;

  /**
   * Private so every instance comes from bind; two TextView and two View arguments can be swapped
   * without a compile error, which would bind the wrong views.
   */
  private RowChatRoundTableMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnAction, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout llShareText, @NonNull TextView tvMessage, @NonNull TextView tvTimeStamp,
      @NonNull View viewLastItemPadding, @NonNull View viewSharedTextFrame) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivProfilePic = ivProfilePic;
    this.llShareText = llShareText;
    this.tvMessage = tvMessage;
    this.tvTimeStamp = tvTimeStamp;
    this.viewLastItemPadding = viewLastItemPadding;
    this.viewSharedTextFrame = viewSharedTextFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatRoundTableMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatRoundTableMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.row_chat_round_table_message, parent, false);
    // A true flag requires a non-null parent, since parent.addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatRoundTableMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that view's id, so only the first absent view
    // in this order is named.
    missingId: {
      id = R.id.btn_action;
      // The view is typed by the variable, so an id matching a view of another class throws
      // ClassCastException here rather than giving null.
      IxsarenButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_share_text;
      LinearLayout llShareText = ViewBindings.findChildViewById(rootView, id);
      if (llShareText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.id.viewLastItemPadding;
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      id = R.id.viewSharedTextFrame;
      View viewSharedTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewSharedTextFrame == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new RowChatRoundTableMessageBinding((RelativeLayout) rootView, btnAction,
          ivProfilePic, llShareText, tvMessage, tvTimeStamp, viewLastItemPadding,
          viewSharedTextFrame);
    }
    // Example: if btn_action is found but ll_share_text is not, id is R.id.ll_share_text and the
    // message ends in a name such as package:id/ll_share_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
