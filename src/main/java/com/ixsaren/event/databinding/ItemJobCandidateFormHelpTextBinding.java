/*
 * Inflates the form help-text layout and wraps its RelativeLayout root in a binding that holds no
 * child views. The short inflate passes a null parent and false. The long one inflates unattached,
 * adds the root to the parent if asked, and hands it to bind.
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

public final class ItemJobCandidateFormHelpTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemJobCandidateFormHelpTextBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCandidateFormHelpTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCandidateFormHelpTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, this returns the inflated help-text root itself, which bind casts.
    // The parent, if given, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.item_job_candidate_form_help_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCandidateFormHelpTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the layout has no bound children, a wrong root type is the only failure after the
    // null check, and it surfaces as ClassCastException.
    return new ItemJobCandidateFormHelpTextBinding((RelativeLayout) rootView);
  }
}
