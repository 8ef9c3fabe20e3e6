/*
 * Wraps the winners-list spacer layout, which has no child views to find. bind therefore only
 * rejects a null root and casts it to RelativeLayout, and both inflate overloads end in that call.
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
 * View binding for {@code R.layout.icebreaker_contest_winners_item_space}.
 */
public final class IcebreakerContestWinnersItemSpaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private IcebreakerContestWinnersItemSpaceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcebreakerContestWinnersItemSpaceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcebreakerContestWinnersItemSpaceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated item, not the parent, is returned and bound; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.icebreaker_contest_winners_item_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcebreakerContestWinnersItemSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the root is not a RelativeLayout.
    return new IcebreakerContestWinnersItemSpaceBinding((RelativeLayout) rootView);
  }
}
