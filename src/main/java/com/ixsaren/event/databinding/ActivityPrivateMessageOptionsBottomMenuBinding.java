/*
 * Binds the private message options bottom menu layout to a RelativeLayout root and four typed
 * children: copy and flag rows, plus cancel and copy text views. Both inflate paths end in bind.
 * It finds each child by id in a fixed order and throws on the first one that is absent, so a
 * built binding has all of its fields set.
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

public final class ActivityPrivateMessageOptionsBottomMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnFlag;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopy;

  private ActivityPrivateMessageOptionsBottomMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnFlag, @NonNull TextView tvCancel,
      @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnFlag = btnFlag;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateMessageOptionsBottomMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateMessageOptionsBottomMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent.
    // If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_private_message_options_bottom_menu, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateMessageOptionsBottomMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order btn_copy, btn_flag, tv_cancel, tv_copy. If btn_flag and tv_copy are
    // both absent, the message names btn_flag.
    missingId: {
      id = R.id.btn_copy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_flag;
      LinearLayout btnFlag = ViewBindings.findChildViewById(rootView, id);
      if (btnFlag == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast fails with a ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityPrivateMessageOptionsBottomMenuBinding((RelativeLayout) rootView, btnCopy,
          btnFlag, tvCancel, tvCopy);
    }
    // The message carries the resource name of whichever id was held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
