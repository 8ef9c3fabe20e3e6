/*
 * Binds a layout whose only element is a TextView, so the root and tvQuestion refer to the same
 * view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class JobApplicationQuestionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvQuestion;

  private JobApplicationQuestionItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JobApplicationQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobApplicationQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_application_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobApplicationQuestionItemBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this null check is the only guard before the casts. A
    // non-null view that is not a TextView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvQuestion is the root itself rather than a child found by id, so text set through either
    // field changes the same view.
    TextView tvQuestion = (TextView) rootView;

    return new JobApplicationQuestionItemBinding((TextView) rootView, tvQuestion);
  }
}
