/*
 * Binds the row_chat_community_poll_tooltip layout, whose RelativeLayout root holds one required
 * image view. Inflation goes through bind, which throws, naming the id, if the image is absent and
 * otherwise wraps both views.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class RowChatCommunityPollTooltipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTooltip;

  private RowChatCommunityPollTooltipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTooltip) {
    this.rootView = rootView;
    this.ivTooltip = ivTooltip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatCommunityPollTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatCommunityPollTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below, which needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.row_chat_community_poll_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatCommunityPollTooltipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // With a single lookup, the only id the exception can name is iv_tooltip.
    missingId: {
      id = R.id.iv_tooltip;
      ImageView ivTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new RowChatCommunityPollTooltipBinding((RelativeLayout) rootView, ivTooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
