/*
 * Binds the empty-bookmark layout, whose ScrollView root is also its only exposed view. As a
 * result, bind does no id lookups and has no missing-child case to report.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class NoBookmarkYetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView noBookmarkScreen;

  private NoBookmarkYetBinding(@NonNull ScrollView rootView, @NonNull ScrollView noBookmarkScreen) {
    this.rootView = rootView;
    this.noBookmarkScreen = noBookmarkScreen;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoBookmarkYetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoBookmarkYetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_bookmark_yet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoBookmarkYetBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check gives a null argument a
    // NullPointerException with the parameter's name instead of a failure deeper in the code.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a root that is not a ScrollView throws ClassCastException here.
    ScrollView noBookmarkScreen = (ScrollView) rootView;

    return new NoBookmarkYetBinding((ScrollView) rootView, noBookmarkScreen);
  }
}
