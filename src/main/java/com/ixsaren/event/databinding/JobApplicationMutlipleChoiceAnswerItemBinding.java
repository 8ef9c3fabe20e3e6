/*
 * Gives typed access to the single RadioButton in the job_application_mutliple_choice_answer_item
 * layout. Callers get an instance from an inflate overload or from bind on an existing view. Both
 * paths require the rb_answer child and a LinearLayout root, so a constructed binding always holds
 * both.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class JobApplicationMutlipleChoiceAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAnswer;

  private JobApplicationMutlipleChoiceAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbAnswer) {
    this.rootView = rootView;
    this.rbAnswer = rbAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobApplicationMutlipleChoiceAnswerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobApplicationMutlipleChoiceAnswerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout params.
    // Attachment happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.job_application_mutliple_choice_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobApplicationMutlipleChoiceAnswerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one required child, the labeled block either returns the binding or falls through to
    // the exception, whose message carries the resource name of rb_answer.
    missingId: {
      id = R.id.rb_answer;
      RadioButton rbAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rbAnswer == null) {
        break missingId;
      }

      return new JobApplicationMutlipleChoiceAnswerItemBinding((LinearLayout) rootView, rbAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
