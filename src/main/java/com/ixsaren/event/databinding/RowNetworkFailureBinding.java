/*
 * Binds the row_network_failure layout, whose RelativeLayout root holds a single image view.
 * inflate passes the freshly inflated root to bind. bind finds ivSadEmoji by id and either returns
 * the binding or throws a NullPointerException naming that id.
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

public final class RowNetworkFailureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSadEmoji;

  /**
   * Private, so the only way to get an instance is through bind, after the image view has been
   * found.
   */
  private RowNetworkFailureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSadEmoji) {
    this.rootView = rootView;
    this.ivSadEmoji = ivSadEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNetworkFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNetworkFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false supplies layout params without attaching. The addView
    // below attaches only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_network_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNetworkFailureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSadEmoji;
      ImageView ivSadEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivSadEmoji == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after the lookup succeeds, so a missing image is
      // reported before the root's type is checked.
      return new RowNetworkFailureBinding((RelativeLayout) rootView, ivSadEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
