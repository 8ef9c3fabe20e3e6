/*
 * Binds a layout exposed only through its RelativeLayout root. bind checks no children and wraps
 * whatever root it is given.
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

public final class ItemJobCandidateDetailProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemJobCandidateDetailProfileHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCandidateDetailProfileHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCandidateDetailProfileHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. Attaching follows attachToParent and then needs the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_job_candidate_detail_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCandidateDetailProfileHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Succeeds for any RelativeLayout, and throws ClassCastException for any other view type.
    return new ItemJobCandidateDetailProfileHeaderBinding((RelativeLayout) rootView);
  }
}
