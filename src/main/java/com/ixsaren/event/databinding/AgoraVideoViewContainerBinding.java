/*
 * Binds the video container layout, whose root LinearLayout is itself the container. bind does no
 * child lookup, and videoViewContainer and getRoot return the same view.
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

public final class AgoraVideoViewContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, obtained by casting the root.
   */
  @NonNull
  public final LinearLayout videoViewContainer;

  private AgoraVideoViewContainerBinding(@NonNull LinearLayout rootView,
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
  public static AgoraVideoViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraVideoViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the container as the returned view; attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.agora_video_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraVideoViewContainerBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so a null root is rejected here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout videoViewContainer = (LinearLayout) rootView;

    return new AgoraVideoViewContainerBinding((LinearLayout) rootView, videoViewContainer);
  }
}
