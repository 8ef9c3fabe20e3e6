/*
 * Wraps the icebreaker_form_item_reaction_popup_header layout, which has a LinearLayout root and
 * no child views exposed. inflate builds and optionally attaches the tree, then bind wraps the
 * root after a null check and a cast.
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

public final class IcebreakerFormItemReactionPopupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IcebreakerFormItemReactionPopupHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcebreakerFormItemReactionPopupHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcebreakerFormItemReactionPopupHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.icebreaker_form_item_reaction_popup_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcebreakerFormItemReactionPopupHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new IcebreakerFormItemReactionPopupHeaderBinding((LinearLayout) rootView);
  }
}
