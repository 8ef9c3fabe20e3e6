/*
 * Binds the promotional-images footer layout, which exposes no child views. The binding only holds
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

public final class PromotionalImagesFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PromotionalImagesFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionalImagesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionalImagesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promotional_images_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionalImagesFooterBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else would dereference rootView. Casting null succeeds in
    // Java, so without this check a null root would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new PromotionalImagesFooterBinding((LinearLayout) rootView);
  }
}
