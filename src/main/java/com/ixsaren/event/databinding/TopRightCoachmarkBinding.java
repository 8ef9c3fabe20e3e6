/*
 * Binds the top-right coachmark layout to typed references. Its root LinearLayout also serves as
 * the popup container, and bind needs only one child, the popup message TextView.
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

public final class TopRightCoachmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a child, so llPopup and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout llPopup;

  @NonNull
  public final TextView tvPopupMsg;

  private TopRightCoachmarkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPopup,
      @NonNull TextView tvPopupMsg) {
    this.rootView = rootView;
    this.llPopup = llPopup;
    this.tvPopupMsg = tvPopupMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopRightCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopRightCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_right_coachmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRightCoachmarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The popup container is the root, so it needs no lookup and cannot be missing.
      LinearLayout llPopup = (LinearLayout) rootView;

      id = R.id.tvPopupMsg;
      TextView tvPopupMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMsg == null) {
        break missingId;
      }

      return new TopRightCoachmarkBinding((LinearLayout) rootView, llPopup, tvPopupMsg);
    }
    // Only one lookup can fail, so id here is always R.id.tvPopupMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
