/*
 * Binds the filter list's separator row, a layout with a LinearLayout root and no children that
 * need lookup.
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

public final class TrackAndTagFilterSeparatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TrackAndTagFilterSeparatorItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackAndTagFilterSeparatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackAndTagFilterSeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.track_and_tag_filter_separator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackAndTagFilterSeparatorItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not block null at runtime, and casting null would succeed. This
    // check stops a binding from being built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen; the cast is the only check on the view.
    return new TrackAndTagFilterSeparatorItemBinding((LinearLayout) rootView);
  }
}
