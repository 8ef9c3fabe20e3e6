/*
 * Wraps the spacer item layout, which binds no child views, so the binding holds only its
 * RelativeLayout root. inflate builds the view, adds it to the parent only on request and hands it
 * to bind, which checks for null and casts.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

/**
 * View binding for {@code R.layout.icebreaker_contest_rankings_item_space}.
 */
public final class IcebreakerContestRankingsItemSpaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private IcebreakerContestRankingsItemSpaceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcebreakerContestRankingsItemSpaceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcebreakerContestRankingsItemSpaceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; attaching happens separately below, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.icebreaker_contest_rankings_item_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcebreakerContestRankingsItemSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails here with ClassCastException.
    return new IcebreakerContestRankingsItemSpaceBinding((RelativeLayout) rootView);
  }
}
