/*
 * Wraps the LinearLayout root of item_trivia_prize_info_rules_header, which has no child views
 * bound by ID. inflate builds the layout and passes the root to bind; bind checks for null and
 * casts, and the result exposes only that root through getRoot.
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

public final class ItemTriviaPrizeInfoRulesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTriviaPrizeInfoRulesHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaPrizeInfoRulesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaPrizeInfoRulesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is added to manually below, and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_trivia_prize_info_rules_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaPrizeInfoRulesHeaderBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTriviaPrizeInfoRulesHeaderBinding((LinearLayout) rootView);
  }
}
