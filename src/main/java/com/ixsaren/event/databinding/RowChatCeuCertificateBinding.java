/*
 * Binds the row_chat_ceu_certificate layout to typed references for seven child views under a
 * RelativeLayout root. Both inflate overloads end in bind, which finds each id in a fixed order
 * and builds the binding only when all were present, so every public field is non-null for any
 * instance returned.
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

public final class RowChatCeuCertificateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with this id must be an IxsarenButton in the XML, as the lookup casts to that type.
   */
  @NonNull
  public final IxsarenButton button;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llShareText;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final View viewLastItemPadding;

  @NonNull
  public final View viewSharedTextFrame;

  private RowChatCeuCertificateBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton button, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout llShareText, @NonNull TextView messageTv,
      @NonNull TextView tvTimeStamp, @NonNull View viewLastItemPadding,
      @NonNull View viewSharedTextFrame) {
    this.rootView = rootView;
    this.button = button;
    this.ivProfilePic = ivProfilePic;
    this.llShareText = llShareText;
    this.messageTv = messageTv;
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
  public static RowChatCeuCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no container from which to build layout params for
    // the row's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatCeuCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached by the inflater itself; passing parent lets it build layout
    // params, and the addView below attaches only when asked.
    View root = inflater.inflate(R.layout.row_chat_ceu_certificate, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatCeuCertificateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // The block exits at the first null lookup and the checks after it do not run, so with several
    // children missing the exception names only the earliest in this order, starting with button.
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

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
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

      // The cast assumes a RelativeLayout root; another root type fails with ClassCastException
      // after all children were found.
      return new RowChatCeuCertificateBinding((RelativeLayout) rootView, button, ivProfilePic,
          llShareText, messageTv, tvTimeStamp, viewLastItemPadding, viewSharedTextFrame);
    }
    // Reached only by a break, so id is the failed lookup, expanded by getResourceName into its
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
