/*
 * Binds the exhibitor_gallery_view_tier_item layout, whose one required child is the tv_tier text
 * view, to a typed holder. inflate builds the tree and calls bind, which looks up tv_tier and
 * either returns a binding or throws NullPointerException naming the missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ExhibitorGalleryViewTierItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTier;

  private ExhibitorGalleryViewTierItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTier) {
    this.rootView = rootView;
    this.tvTier = tvTier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorGalleryViewTierItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorGalleryViewTierItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibitor_gallery_view_tier_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorGalleryViewTierItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tier;
      TextView tvTier = ViewBindings.findChildViewById(rootView, id);
      if (tvTier == null) {
        break missingId;
      }

      // The cast means a root of any type other than LinearLayout throws ClassCastException, even
      // when tv_tier is present.
      return new ExhibitorGalleryViewTierItemBinding((LinearLayout) rootView, tvTier);
    }
    // Only tv_tier is looked up, so the reported name always refers to that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
