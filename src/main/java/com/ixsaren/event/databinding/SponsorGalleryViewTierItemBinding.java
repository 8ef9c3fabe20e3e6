/*
 * Binds the sponsor_gallery_view_tier_item layout, whose only required child is the TextView
 * tv_tier, to a typed holder. inflate builds the tree and passes it to bind. bind looks up tv_tier
 * among the root's descendants. It then either builds the holder with the root cast to
 * LinearLayout or throws, naming the missing id.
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

public final class SponsorGalleryViewTierItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTier;

  private SponsorGalleryViewTierItemBinding(@NonNull LinearLayout rootView,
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
  public static SponsorGalleryViewTierItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorGalleryViewTierItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent. Attaching, if
    // asked for, is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sponsor_gallery_view_tier_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorGalleryViewTierItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tier;
      TextView tvTier = ViewBindings.findChildViewById(rootView, id);
      if (tvTier == null) {
        break missingId;
      }

      return new SponsorGalleryViewTierItemBinding((LinearLayout) rootView, tvTier);
    }
    // Reached only when tv_tier is absent, so the message names that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
