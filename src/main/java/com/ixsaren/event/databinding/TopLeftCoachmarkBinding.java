/*
 * Binds the top_left_coachmark layout, a LinearLayout root containing a popup message text. The
 * inflate overloads end in bind, which needs the tvPopupMsg child and throws with its resource
 * name if it is absent.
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

public final class TopLeftCoachmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopupMsg;

  private TopLeftCoachmarkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPopupMsg) {
    this.rootView = rootView;
    this.tvPopupMsg = tvPopupMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLeftCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLeftCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. The addView below attaches when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.top_left_coachmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLeftCoachmarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only id checked, so it is the only name the exception below can report.
      id = R.id.tvPopupMsg;
      TextView tvPopupMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMsg == null) {
        break missingId;
      }

      return new TopLeftCoachmarkBinding((LinearLayout) rootView, tvPopupMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
