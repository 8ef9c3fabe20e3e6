/*
 * Wraps the LinearLayout root of item_trivia_rankings_empty_state, which has no child views bound
 * by ID. inflate builds the layout and hands the root to bind, which rejects null and casts it;
 * getRoot returns that root.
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

public final class ItemTriviaRankingsEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTriviaRankingsEmptyStateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaRankingsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaRankingsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes parent a source of layout params only; the view is added below when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_trivia_rankings_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaRankingsEmptyStateBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged, so this check stops a binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTriviaRankingsEmptyStateBinding((LinearLayout) rootView);
  }
}
