/*
 * Binds the promotional-images header layout, which exposes no child views. The binding only holds
 * the LinearLayout root. Inflating goes through bind, which checks for null and casts the root.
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

public final class PromotionalImagesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PromotionalImagesHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionalImagesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionalImagesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promotional_images_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionalImagesHeaderBinding bind(@NonNull View rootView) {
    // No child lookup would dereference rootView, and casting null succeeds, so this check is the
    // only thing that stops a null root from producing a binding with a null getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top-level view is not a LinearLayout.
    return new PromotionalImagesHeaderBinding((LinearLayout) rootView);
  }
}
