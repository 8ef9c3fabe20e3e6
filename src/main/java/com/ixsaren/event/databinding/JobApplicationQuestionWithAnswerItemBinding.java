/*
 * Binds the question-with-answer layout, exposing a question TextView and a response TextView
 * inside a LinearLayout root. inflate builds the tree and delegates to bind, which finds both
 * children and constructs the binding. Instances exist only when the layout supplies both ids.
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

public final class JobApplicationQuestionWithAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvResponse;

  private JobApplicationQuestionWithAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQuestion, @NonNull TextView tvResponse) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
    this.tvResponse = tvResponse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobApplicationQuestionWithAnswerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated row gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobApplicationQuestionWithAnswerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation with addView rather than passed to the inflater,
    // which keeps the return value the item view. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.job_application_question_with_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobApplicationQuestionWithAnswerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tv_question is resolved before tv_response. The id variable holds the one that came back
    // null, and that id's resource name becomes the exception message.
    missingId: {
      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_response;
      TextView tvResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvResponse == null) {
        break missingId;
      }

      return new JobApplicationQuestionWithAnswerItemBinding((LinearLayout) rootView, tvQuestion,
          tvResponse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
