/*
 * Binds the row_chat_center_msg_with_button layout to six typed child views under a RelativeLayout
 * root. The inflate overloads create the row and delegate to bind, which resolves each id in order
 * and constructs the binding only when all six were found; otherwise it throws, naming the first
 * missing id.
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

/**
 * Holds the views of row_chat_center_msg_with_button, including the project's IxsarenButton.
 */
public final class RowChatCenterMsgWithButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with this id in the XML must be an IxsarenButton or a subclass, since the lookup
   * casts to this type.
   */
  @NonNull
  public final IxsarenButton button;

  @NonNull
  public final LinearLayout llChatBubble;

  @NonNull
  public final TextView tvText;

  /**
   * Its id is tv_timestamp, a separate resource from the R.id.tvTimeStamp used by the other row
   * bindings here.
   */
  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLastItemPadding;

  private RowChatCenterMsgWithButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton button, @NonNull LinearLayout llChatBubble, @NonNull TextView tvText,
      @NonNull TextView tvTimestamp, @NonNull TextView tvTitle,
      @NonNull View viewLastItemPadding) {
    this.rootView = rootView;
    this.button = button;
    this.llChatBubble = llChatBubble;
    this.tvText = tvText;
    this.tvTimestamp = tvTimestamp;
    this.tvTitle = tvTitle;
    this.viewLastItemPadding = viewLastItemPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatCenterMsgWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatCenterMsgWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only provides layout params,
    // and the addView below does the attaching so that the returned binding wraps the row, not the
    // parent.
    View root = inflater.inflate(R.layout.row_chat_center_msg_with_button, parent, false);
    // Requires a non-null parent when true; with null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatCenterMsgWithButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      // The generic lookup casts on assignment, so a view with this id of another class fails here
      // with ClassCastException rather than being reported as missing.
      IxsarenButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ll_chat_bubble;
      LinearLayout llChatBubble = ViewBindings.findChildViewById(rootView, id);
      if (llChatBubble == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLastItemPadding;
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      // Casting the root requires the layout to have a RelativeLayout at its top.
      return new RowChatCenterMsgWithButtonBinding((RelativeLayout) rootView, button, llChatBubble,
          tvText, tvTimestamp, tvTitle, viewLastItemPadding);
    }
    // Runs only after a break, when id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
