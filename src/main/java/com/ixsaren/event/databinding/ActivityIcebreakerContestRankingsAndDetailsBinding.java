/*
 * Wraps the activity_icebreaker_contest_rankings_and_details layout, exposing a FrameLayout, two
 * TextViews and a LinearLayout as public fields alongside the root. Construction runs inflate,
 * then bind, then the private constructor. bind finds each view by ID and fails fast with the
 * resource name of the first one not found.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * Implements ViewBinding, so code that accepts any binding can call getRoot without knowing this
 * concrete type.
 */
public final class ActivityIcebreakerContestRankingsAndDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView leftTab;

  @NonNull
  public final TextView rightTab;

  @NonNull
  public final LinearLayout tabs;

  private ActivityIcebreakerContestRankingsAndDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView leftTab, @NonNull TextView rightTab,
      @NonNull LinearLayout tabs) {
    this.rootView = rootView;
    this.container = container;
    this.leftTab = leftTab;
    this.rightTab = rightTab;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIcebreakerContestRankingsAndDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // For callers with no container; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIcebreakerContestRankingsAndDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_icebreaker_contest_rankings_and_details, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIcebreakerContestRankingsAndDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's ID.
    int id;
    // The labelled block lets one shared throw serve all four lookups: each failure is a break,
    // and leaving the block without returning is the failure path.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.left_tab;
      TextView leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.right_tab;
      TextView rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Returning from inside the block skips the throw below; only success leaves bind by this
      // route.
      return new ActivityIcebreakerContestRankingsAndDetailsBinding((RelativeLayout) rootView,
          container, leftTab, rightTab, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
