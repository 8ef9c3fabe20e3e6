/*
 * Wraps the LinearLayout root of item_trivia_rankings_header, a layout with no child views bound
 * by ID. Both inflate overloads end in bind, which rejects a null root and casts it; getRoot then
 * returns that view.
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

public final class ItemTriviaRankingsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTriviaRankingsHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaRankingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaRankingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only sets layout params; attaching is done by addView
    // below, and a null parent fails when attaching is requested.
    View root = inflater.inflate(R.layout.item_trivia_rankings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaRankingsHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ItemTriviaRankingsHeaderBinding((LinearLayout) rootView);
  }
}
