/*
 * Gives typed access to the views of the row_chat_text_right_with_button layout: a shared-text
 * container, an IxsarenButton, message text, timestamp and padding view. Either inflate overload
 * inflates the layout detached, optionally attaches it, and delegates to bind. bind resolves five
 * children by ID and returns a binding only when all five are found. The root itself is used as
 * rlMain, so getRoot() and rlMain return the same object.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class RowChatTextRightWithButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llShareText;

  @NonNull
  public final IxsarenButton messageButton;

  @NonNull
  public final TextView messageTv;

  /**
   * This is the same object as rootView: bind casts the root instead of looking rlMain up by ID.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final View viewLastItemPadding;

  private RowChatTextRightWithButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llShareText, @NonNull IxsarenButton messageButton,
      @NonNull TextView messageTv, @NonNull RelativeLayout rlMain, @NonNull TextView tvTimeStamp,
      @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.llShareText = llShareText;
    this.messageButton = messageButton;
    this.messageTv = messageTv;
    this.rlMain = rlMain;
    this.tvTimeStamp = tvTimeStamp;
    this.viewLastItemPadding = viewLastItemPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatTextRightWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Using a null parent leaves the view detached, and its layout_ attributes are not applied as
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatTextRightWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root. The parent only shapes
    // the layout parameters.
    View root = inflater.inflate(R.layout.row_chat_text_right_with_button, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatTextRightWithButtonBinding bind(@NonNull View rootView) {
    int id;
    // Storing each ID before its search means a break leaves id naming the first missing view. For
    // example, if message_button is absent, ll_share_text passes and the error names
    // message_button.
    missingId: {
      id = R.id.ll_share_text;
      LinearLayout llShareText = ViewBindings.findChildViewById(rootView, id);
      if (llShareText == null) {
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

      // Because rlMain is the root cast, a root that is not a RelativeLayout fails here with
      // ClassCastException, and rlMain cannot cause the missing-view error.
      RelativeLayout rlMain = (RelativeLayout) rootView;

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

      return new RowChatTextRightWithButtonBinding((RelativeLayout) rootView, llShareText,
          messageButton, messageTv, rlMain, tvTimeStamp, viewLastItemPadding);
    }
    // getResourceName converts the failed ID into its package:type/entry form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
