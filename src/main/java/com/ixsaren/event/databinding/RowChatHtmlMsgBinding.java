/*
 * Wraps an inflated row_chat_html_msg layout and exposes its eight required child views as
 * non-null final fields. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or pass an already inflated view straight to bind. bind looks up every
 * id in a fixed order and either builds the binding or throws at the first id with no matching
 * view, so a returned binding never holds a null field.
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

public final class RowChatHtmlMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton button;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llShareText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLastItemPadding;

  @NonNull
  public final View viewSharedTextFrame;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check first.
   */
  private RowChatHtmlMsgBinding(@NonNull RelativeLayout rootView, @NonNull IxsarenButton button,
      @NonNull ImageView ivProfilePic, @NonNull LinearLayout llShareText,
      @NonNull TextView tvContent, @NonNull TextView tvTimeStamp, @NonNull TextView tvTitle,
      @NonNull View viewLastItemPadding, @NonNull View viewSharedTextFrame) {
    this.rootView = rootView;
    this.button = button;
    this.ivProfilePic = ivProfilePic;
    this.llShareText = llShareText;
    this.tvContent = tvContent;
    this.tvTimeStamp = tvTimeStamp;
    this.tvTitle = tvTitle;
    this.viewLastItemPadding = viewLastItemPadding;
    this.viewSharedTextFrame = viewSharedTextFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatHtmlMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatHtmlMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens below, so parent only
    // supplies layout params for the root here.
    View root = inflater.inflate(R.layout.row_chat_html_msg, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at this point throws a
      // NullPointerException, so callers that attach must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatHtmlMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so the first miss leaves id naming that view: if
    // button is found but ivProfilePic is not, id holds R.id.ivProfilePic when the block is left,
    // and the later lookups never run.
    missingId: {
      id = R.id.button;
      IxsarenButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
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

      id = R.id.viewSharedTextFrame;
      View viewSharedTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewSharedTextFrame == null) {
        break missingId;
      }

      return new RowChatHtmlMsgBinding((RelativeLayout) rootView, button, ivProfilePic, llShareText,
          tvContent, tvTimeStamp, tvTitle, viewLastItemPadding, viewSharedTextFrame);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
