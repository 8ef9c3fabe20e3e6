/*
 * Binds pagination_marker, a layout made of a single view with no children. The root is exposed
 * both as the root and as marker, so bind does no child lookups and accepts any View type.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class PaginationMarkerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View marker;

  private PaginationMarkerBinding(@NonNull View rootView, @NonNull View marker) {
    this.rootView = rootView;
    this.marker = marker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaginationMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaginationMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pagination_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaginationMarkerBinding bind(@NonNull View rootView) {
    // An explicit check, because no lookup or cast follows that would otherwise catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Aliases the root. There is no cast, so any View subclass is accepted.
    View marker = rootView;

    return new PaginationMarkerBinding(rootView, marker);
  }
}
