/*
 * Wraps item_exhibitor_trivia_rankings_empty_state with plain view binding rather than the data
 * binding runtime. inflate calls the LayoutInflater directly, and bind casts the root into the
 * wrapper.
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
 * Wraps item_exhibitor_trivia_rankings_empty_state, whose layout has no bound children; only the root is kept.
 */
public final class ItemExhibitorTriviaRankingsEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemExhibitorTriviaRankingsEmptyStateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExhibitorTriviaRankingsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExhibitorTriviaRankingsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params and attaching is done by
    // hand below. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_exhibitor_trivia_rankings_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExhibitorTriviaRankingsEmptyStateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; any other view type makes this cast throw
    // ClassCastException.
    return new ItemExhibitorTriviaRankingsEmptyStateBinding((LinearLayout) rootView);
  }
}
