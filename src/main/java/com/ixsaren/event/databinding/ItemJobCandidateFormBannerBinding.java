/*
 * Inflates the form banner layout and wraps its RelativeLayout root in a binding with no child
 * references. Inflation, optional attaching and binding happen in that order, with bind doing
 * nothing but a null check and a cast.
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

public final class ItemJobCandidateFormBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemJobCandidateFormBannerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCandidateFormBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCandidateFormBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so this call returns the banner's own view and not the
    // parent. Any attaching happens on the next line, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_job_candidate_form_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCandidateFormBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view of any type other than RelativeLayout throws ClassCastException here instead of
    // the NullPointerException used for a null root.
    return new ItemJobCandidateFormBannerBinding((RelativeLayout) rootView);
  }
}
