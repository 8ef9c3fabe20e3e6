/*
 * Wraps the tap_here_to_see_all_topics_banner layout, whose root LinearLayout is the only view
 * bound. bind looks up no children, so it cannot fail on a missing id.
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

public final class TapHereToSeeAllTopicsBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TapHereToSeeAllTopicsBannerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TapHereToSeeAllTopicsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TapHereToSeeAllTopicsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tap_here_to_see_all_topics_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TapHereToSeeAllTopicsBannerBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this check is the only guard. A null rootView throws
    // NullPointerException with the message rootView, and a root that is not a LinearLayout fails
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TapHereToSeeAllTopicsBannerBinding((LinearLayout) rootView);
  }
}
