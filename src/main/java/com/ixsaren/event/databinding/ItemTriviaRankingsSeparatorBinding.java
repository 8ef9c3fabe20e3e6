/*
 * Connects the rankings separator layout, which exposes no child views. inflate builds the tree
 * from R.layout.item_trivia_rankings_separator, optionally attaches it, and passes it to bind,
 * which only keeps the root. The root is stored as a plain View, so any root element type is
 * accepted.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class ItemTriviaRankingsSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemTriviaRankingsSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaRankingsSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaRankingsSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams here; attaching is done separately so the layout's own root
    // is returned.
    View root = inflater.inflate(R.layout.item_trivia_rankings_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaRankingsSeparatorBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would reject a null view, so the check is made
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTriviaRankingsSeparatorBinding(rootView);
  }
}
