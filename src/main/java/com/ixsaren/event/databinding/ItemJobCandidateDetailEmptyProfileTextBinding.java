/*
 * Binds a layout whose only typed member is its RelativeLayout root, so bind checks no children
 * and only wraps the view.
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

public final class ItemJobCandidateDetailEmptyProfileTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemJobCandidateDetailEmptyProfileTextBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCandidateDetailEmptyProfileTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCandidateDetailEmptyProfileTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching depends on attachToParent, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_job_candidate_detail_empty_profile_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCandidateDetailEmptyProfileTextBinding bind(@NonNull View rootView) {
    // An explicit null check: with no child lookups, nothing else would reject a null root before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any RelativeLayout is accepted, and any other view type throws ClassCastException here.
    return new ItemJobCandidateDetailEmptyProfileTextBinding((RelativeLayout) rootView);
  }
}
