/*
 * Inflates the separator layout and wraps its LinearLayout root in a binding that holds no child
 * views. The one-argument inflate passes a null parent and no attaching to the three-argument
 * form, which inflates, attaches only on request, and then calls bind.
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

public final class ItemJobCandidateDetailSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemJobCandidateDetailSeparatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCandidateDetailSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCandidateDetailSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, so bind
    // receives the separator's own view. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_job_candidate_detail_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCandidateDetailSeparatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are checked, so the only type demand is on the root: anything other than a
    // LinearLayout throws ClassCastException here.
    return new ItemJobCandidateDetailSeparatorBinding((LinearLayout) rootView);
  }
}
