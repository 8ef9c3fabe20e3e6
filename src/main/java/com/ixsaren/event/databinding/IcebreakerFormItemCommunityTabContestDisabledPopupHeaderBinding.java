/*
 * Wraps the icebreaker_form_item_community_tab_contest_disabled_popup_header layout, whose root is
 * a LinearLayout and which exposes no child views. inflate builds the view tree and hands it to
 * bind, which only checks for null and casts, so a layout root that is not a LinearLayout fails
 * with a ClassCastException.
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

public final class IcebreakerFormItemCommunityTabContestDisabledPopupHeaderBinding implements
    ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IcebreakerFormItemCommunityTabContestDisabledPopupHeaderBinding(
      @NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcebreakerFormItemCommunityTabContestDisabledPopupHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcebreakerFormItemCommunityTabContestDisabledPopupHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; attaching happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.icebreaker_form_item_community_tab_contest_disabled_popup_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcebreakerFormItemCommunityTabContestDisabledPopupHeaderBinding bind(
      @NonNull View rootView) {
    // With no child ids to look up, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IcebreakerFormItemCommunityTabContestDisabledPopupHeaderBinding((LinearLayout) rootView);
  }
}
