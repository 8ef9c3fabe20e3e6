/*
 * Connects the winners banner layout, which exposes only its root. inflate builds the tree from
 * R.layout.item_trivia_rankings_winners_banner, adds it to the parent when attachToParent is true,
 * and passes it to bind, which checks for null and keeps the root typed as RelativeLayout.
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

public final class ItemTriviaRankingsWinnersBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemTriviaRankingsWinnersBannerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaRankingsWinnersBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaRankingsWinnersBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct LayoutParams while returning the
    // banner root itself.
    View root = inflater.inflate(R.layout.item_trivia_rankings_winners_banner, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaRankingsWinnersBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
    return new ItemTriviaRankingsWinnersBannerBinding((RelativeLayout) rootView);
  }
}
