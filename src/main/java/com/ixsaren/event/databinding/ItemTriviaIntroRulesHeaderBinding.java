/*
 * Wraps the LinearLayout root of item_trivia_intro_rules_header, a layout with no child views
 * looked up by ID, so the binding holds only its root. Both inflate overloads inflate the layout
 * and hand the root to bind, which rejects null, casts, and builds the binding that getRoot later
 * returns.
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

public final class ItemTriviaIntroRulesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTriviaIntroRulesHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaIntroRulesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaIntroRulesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params here; the view is
    // added below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_trivia_intro_rules_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaIntroRulesHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails here with ClassCastException.
    return new ItemTriviaIntroRulesHeaderBinding((LinearLayout) rootView);
  }
}
