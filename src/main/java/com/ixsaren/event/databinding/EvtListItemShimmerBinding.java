/*
 * Wraps the evt_list_item_shimmer layout, exposing its RelativeLayout root, an inner
 * RelativeLayout, an ImageView and three TextViews. inflate builds the view tree and forwards it
 * to bind, which finds the five children by ID and only then constructs the binding. Any missing
 * child stops construction with a NullPointerException. Nothing is stored except the final view
 * references.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * A view binding for layout/evt_list_item_shimmer.
 */
public final class EvtListItemShimmerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; rlRoot is a separate lookup by ID, not this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventLocation;

  @NonNull
  public final TextView tvTitle;

  private EvtListItemShimmerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageLogo, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvEventDate, @NonNull TextView tvEventLocation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.rlRoot = rlRoot;
    this.tvEventDate = tvEventDate;
    this.tvEventLocation = tvEventLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvtListItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvtListItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent, when given, only supplies layout params.
    // attachToParent true requires the parent to be non-null for the addView below.
    View root = inflater.inflate(R.layout.evt_list_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvtListItemShimmerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // Failures break out here with id pointing at the failed lookup, and later views are not
    // checked. For example, a layout with image_logo but no rl_root yields a message naming
    // rl_root.
    missingId: {
      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_event_date;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tv_event_location;
      TextView tvEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the root is cast here, not searched
      // for.
      return new EvtListItemShimmerBinding((RelativeLayout) rootView, imageLogo, rlRoot,
          tvEventDate, tvEventLocation, tvTitle);
    }
    // Builds the exception text from the ID's resource name; only reached after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
