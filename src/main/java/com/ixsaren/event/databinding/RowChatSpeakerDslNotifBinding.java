/*
 * Gives typed access to the views of the row_chat_speaker_dsl_notif layout through final fields,
 * so callers do not look up views themselves. A caller either uses one of the inflate overloads,
 * both of which end in bind, or passes an already inflated root straight to bind. bind resolves
 * each required child by ID and either returns a fully filled instance or throws. The private
 * constructor is called only from bind, so no instance ever holds a null view. The root serves
 * both as getRoot() and as rlMain.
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

public final class RowChatSpeakerDslNotifBinding implements ViewBinding {
  /**
   * Reached only through getRoot(). bind casts the supplied root to RelativeLayout, so a layout
   * with a different root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llShareText;

  @NonNull
  public final TextView messageTv;

  /**
   * This is the same object as rootView, because bind takes it from the root by cast instead of
   * looking it up by ID.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final View viewLastItemPadding;

  @NonNull
  public final View viewSharedTextFrame;

  @NonNull
  public final RelativeLayout yesAddMeBtn;

  private RowChatSpeakerDslNotifBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProfilePic, @NonNull LinearLayout llShareText,
      @NonNull TextView messageTv, @NonNull RelativeLayout rlMain, @NonNull TextView tvTimeStamp,
      @NonNull View viewLastItemPadding, @NonNull View viewSharedTextFrame,
      @NonNull RelativeLayout yesAddMeBtn) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.llShareText = llShareText;
    this.messageTv = messageTv;
    this.rlMain = rlMain;
    this.tvTimeStamp = tvTimeStamp;
    this.viewLastItemPadding = viewLastItemPadding;
    this.viewSharedTextFrame = viewSharedTextFrame;
    this.yesAddMeBtn = yesAddMeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatSpeakerDslNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the view detached. Its layout_ attributes are not turned into
    // layout parameters, because there is no container to generate them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatSpeakerDslNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout
    // parameters and inflate returns the layout's own root rather than the parent. That root is
    // what bind needs.
    View root = inflater.inflate(R.layout.row_chat_speaker_dsl_notif, parent, false);
    // Attaching needs a non-null parent: if this is true and parent is null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatSpeakerDslNotifBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming the first
    // missing view in lookup order. For example, if both message_tv and tvTimeStamp are absent,
    // the error names message_tv.
    missingId: {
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

      // The root is cast rather than searched, so rlMain has no null check and cannot trigger the
      // missing-view error.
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

      id = R.id.viewSharedTextFrame;
      View viewSharedTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewSharedTextFrame == null) {
        break missingId;
      }

      id = R.id.yes_add_me_btn;
      RelativeLayout yesAddMeBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesAddMeBtn == null) {
        break missingId;
      }

      return new RowChatSpeakerDslNotifBinding((RelativeLayout) rootView, ivProfilePic,
          llShareText, messageTv, rlMain, tvTimeStamp, viewLastItemPadding, viewSharedTextFrame,
          yesAddMeBtn);
    }
    // getResourceName converts the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
