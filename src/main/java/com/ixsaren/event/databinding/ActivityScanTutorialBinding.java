/*
 * Binds the activity_scan_tutorial layout: a ScrollView root with an ImageView and a TextView
 * child. inflate creates the tree and hands its root to bind. bind looks up both children and
 * constructs the binding only when both exist.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityScanTutorialBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivTutorial;

  /**
   * Held as a TextView, so the view carrying tv_btn must be a TextView or a subclass, or bind
   * fails on assignment.
   */
  @NonNull
  public final TextView tvBtn;

  private ActivityScanTutorialBinding(@NonNull ScrollView rootView, @NonNull ImageView ivTutorial,
      @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.ivTutorial = ivTutorial;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back. If attaching is requested, it is done
    // with addView on a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // iv_tutorial is checked first, so a tree missing both views reports iv_tutorial.
    missingId: {
      id = R.id.iv_tutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ScrollView.
      return new ActivityScanTutorialBinding((ScrollView) rootView, ivTutorial, tvBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
