/*
 * Binds job_application_additional_questions_header_item, a root LinearLayout with two required
 * TextViews, tvEdit and tvRequired. inflate builds the tree, bind looks both up in that order and
 * throws if either is absent, and getRoot returns the root.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class JobApplicationAdditionalQuestionsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvRequired;

  /**
   * Reachable only from bind, after both lookups succeed.
   */
  private JobApplicationAdditionalQuestionsHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEdit, @NonNull TextView tvRequired) {
    this.rootView = rootView;
    this.tvEdit = tvEdit;
    this.tvRequired = tvRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobApplicationAdditionalQuestionsHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobApplicationAdditionalQuestionsHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_application_additional_questions_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobApplicationAdditionalQuestionsHeaderItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path can name the failing one. With tv_edit present
    // and tv_required absent, the message ends in id/tv_required.
    int id;
    missingId: {
      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      // The root cast runs after the lookups, so a non-LinearLayout root with both children
      // present fails with ClassCastException here.
      return new JobApplicationAdditionalQuestionsHeaderItemBinding((LinearLayout) rootView, tvEdit,
          tvRequired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
