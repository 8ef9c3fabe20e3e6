/*
 * Wraps the gallery empty-state item layout through its root LinearLayout alone. No child views
 * are looked up, so bind only guards against a null root and casts it.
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

public final class ExhibitorGalleryEmptyStateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ExhibitorGalleryEmptyStateItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorGalleryEmptyStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorGalleryEmptyStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibitor_gallery_empty_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorGalleryEmptyStateItemBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is caught here with "rootView" as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ExhibitorGalleryEmptyStateItemBinding((LinearLayout) rootView);
  }
}
