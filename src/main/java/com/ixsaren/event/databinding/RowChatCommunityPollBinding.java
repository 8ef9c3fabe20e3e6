/*
 * Binds the row_chat_community_poll layout to six typed child views under a LinearLayout root, two
 * of them custom button and label classes. The inflate overloads create the row and pass it to
 * bind, which resolves each id in order and constructs the binding only once all six are found.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class RowChatCommunityPollBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind and the narrowed return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnAction;

  @NonNull
  public final IxsarenLabel newMessage;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvHelpText;

  @NonNull
  public final TextView tvPollTitle;

  @NonNull
  public final TextView tvTime;

  private RowChatCommunityPollBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnAction, @NonNull IxsarenLabel newMessage, @NonNull TextView tvAuthor,
      @NonNull TextView tvHelpText, @NonNull TextView tvPollTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.newMessage = newMessage;
    this.tvAuthor = tvAuthor;
    this.tvHelpText = tvHelpText;
    this.tvPollTitle = tvPollTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatCommunityPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatCommunityPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attachment is left to
    // the addView below so the binding wraps the row itself.
    View root = inflater.inflate(R.layout.row_chat_community_poll, parent, false);
    // A true flag with a null parent throws, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatCommunityPollBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // The first missing id ends the block and skips the constructor; later ids are not checked, so
    // only that one reaches the exception.
    missingId: {
      id = R.id.btn_action;
      IxsarenButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.new_message;
      IxsarenLabel newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_help_text;
      TextView tvHelpText = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpText == null) {
        break missingId;
      }

      id = R.id.tv_poll_title;
      TextView tvPollTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPollTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Unlike the other rows here, this layout's root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new RowChatCommunityPollBinding((LinearLayout) rootView, btnAction, newMessage,
          tvAuthor, tvHelpText, tvPollTitle, tvTime);
    }
    // id holds the failed lookup, expanded to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
