/*
 * Gives typed access to the row_attendee_navigation_recommend_separator row, which has no children
 * to look up. The binding keeps the root as a plain View, so the layout root may be any view type.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class RowAttendeeNavigationRecommendSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RowAttendeeNavigationRecommendSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAttendeeNavigationRecommendSeparatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the separator detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAttendeeNavigationRecommendSeparatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.row_attendee_navigation_recommend_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAttendeeNavigationRecommendSeparatorBinding bind(@NonNull View rootView) {
    // No cast follows, so this check is the only thing stopping a binding from being built with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made, so bind accepts any kind of View as the root.
    return new RowAttendeeNavigationRecommendSeparatorBinding(rootView);
  }
}
