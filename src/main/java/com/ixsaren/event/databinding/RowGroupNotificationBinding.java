/*
 * Binds the row_group_notification layout to typed references for the group image, the
 * system-message container and the message text. inflate builds the view tree and passes its root
 * to bind. bind resolves the three ids in turn and returns a binding only when all of them are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class RowGroupNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupImg;

  /**
   * A LinearLayout found by id beneath the root. It is a separate view from rootView, which is
   * also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llSystemMsg;

  @NonNull
  public final TextView tvGroupMessage;

  private RowGroupNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGroupImg,
      @NonNull LinearLayout llSystemMsg, @NonNull TextView tvGroupMessage) {
    this.rootView = rootView;
    this.ivGroupImg = ivGroupImg;
    this.llSystemMsg = llSystemMsg;
    this.tvGroupMessage = tvGroupMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the inflated root, which bind
    // needs. With true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.row_group_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order ivGroupImg, ll_system_msg, tvGroupMessage. The first failure
    // skips the rest and leaves id set to that view's identifier.
    missingId: {
      id = R.id.ivGroupImg;
      ImageView ivGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupImg == null) {
        break missingId;
      }

      id = R.id.ll_system_msg;
      LinearLayout llSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (llSystemMsg == null) {
        break missingId;
      }

      id = R.id.tvGroupMessage;
      TextView tvGroupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMessage == null) {
        break missingId;
      }

      return new RowGroupNotificationBinding((LinearLayout) rootView, ivGroupImg, llSystemMsg,
          tvGroupMessage);
    }
    // getResourceName maps the failing id back to its resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
