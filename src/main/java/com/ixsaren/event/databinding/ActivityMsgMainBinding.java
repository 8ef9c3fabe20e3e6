/*
 * Binds the message main layout's two required children, a FrameLayout and a TextView, under a
 * RelativeLayout root. Each inflate overload builds the view tree and delegates to bind. bind
 * returns a binding holding both views, or throws a NullPointerException that names the missing
 * id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityMsgMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tvAlertMsg;

  private ActivityMsgMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView tvAlertMsg) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.tvAlertMsg = tvAlertMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it then receives addView.
   */
  @NonNull
  public static ActivityMsgMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msg_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgMainBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id set.
    int id;
    missingId: {
      // fragment_container is checked before tvAlertMsg, so if both are absent the message names
      // fragment_container.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvAlertMsg;
      TextView tvAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMsg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children were found; a different root
      // type throws ClassCastException here.
      return new ActivityMsgMainBinding((RelativeLayout) rootView, fragmentContainer, tvAlertMsg);
    }
    // Builds the error text from the resource name of whichever id stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
