/*
 * Binds the network_instructions layout: the LinearLayout root doubles as llEmpty, and bind finds
 * the tv_retry text view by id once. Construction needs tv_retry to exist; otherwise bind throws
 * with its resource name.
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

public final class NetworkInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a separate child: it holds the root view itself, cast in bind.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvRetry;

  private NetworkInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This returns the layout root, not parent, because attachToRoot is false; parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.network_instructions, parent, false);
    if (attachToParent) {
      // A null parent is allowed only while attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkInstructionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child view if it is missing.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
      // before tv_retry is checked.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new NetworkInstructionsBinding((LinearLayout) rootView, llEmpty, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
