/*
 * Wraps the example images header layout in a ViewBinding whose only view is its LinearLayout
 * root. Both inflate overloads inflate without attaching, add the view to the parent when asked
 * and then go through bind, which checks for null and casts.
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

/**
 * Wraps item_outreach_campaign_example_images_header, whose layout has no bound children; only the root is kept.
 */
public final class ItemOutreachCampaignExampleImagesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemOutreachCampaignExampleImagesHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutreachCampaignExampleImagesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutreachCampaignExampleImagesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params, and the view is
    // only added below when requested.
    View root = inflater.inflate(R.layout.item_outreach_campaign_example_images_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutreachCampaignExampleImagesHeaderBinding bind(@NonNull View rootView) {
    // Java callers are not held to @NonNull, so this check raises a named NullPointerException
    // instead of a later one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new ItemOutreachCampaignExampleImagesHeaderBinding((LinearLayout) rootView);
  }
}
