/*
 * Wraps a layout and exposes only its root view, with no child lookups. inflate loads the layout,
 * adds it to the parent only when asked, and hands the root to bind, which wraps it unchanged for
 * getRoot.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

/**
 * Wraps feed_separate_line, a bare separator view with no children.
 */
public final class FeedSeparateLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FeedSeparateLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedSeparateLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedSeparateLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it still supplies layout params, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.feed_separate_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedSeparateLineBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView when given null, despite the non-null
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FeedSeparateLineBinding((View) rootView);
  }
}
