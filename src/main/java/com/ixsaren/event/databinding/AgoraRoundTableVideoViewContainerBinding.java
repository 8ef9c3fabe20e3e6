/*
 * Binds the round-table video container layout, whose root LinearLayout is itself the container.
 * bind therefore performs no child lookup, and videoViewContainer and getRoot return the same
 * view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class AgoraRoundTableVideoViewContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, assigned by casting the root.
   */
  @NonNull
  public final LinearLayout videoViewContainer;

  private AgoraRoundTableVideoViewContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout videoViewContainer) {
    this.rootView = rootView;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraRoundTableVideoViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraRoundTableVideoViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the container root as the return value; attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.agora_round_table_video_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraRoundTableVideoViewContainerBinding bind(@NonNull View rootView) {
    // Checked explicitly because the NonNull annotation is not enforced at runtime. A null root
    // throws with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout videoViewContainer = (LinearLayout) rootView;

    return new AgoraRoundTableVideoViewContainerBinding((LinearLayout) rootView, videoViewContainer);
  }
}
