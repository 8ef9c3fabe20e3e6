/*
 * Turns the number-answer row layout into an object whose fields point straight at its stepper and
 * label. inflate builds the view tree and passes it to bind, which looks up both children and
 * constructs the binding. bind can also be called directly on a view inflated elsewhere.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenStepper;

/**
 * Binds the job_application_number_answer_item layout: a LinearLayout root with a IxsarenStepper and
 * a label TextView, both required.
 */
public final class JobApplicationNumberAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenStepper stepper;

  @NonNull
  public final TextView tvLabel;

  private JobApplicationNumberAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenStepper stepper, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.stepper = stepper;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobApplicationNumberAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload produces a detached row whose layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobApplicationNumberAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater apply the parent's layout params.
    // parent must be non-null when attachToParent is true, because it is then used for addView.
    View root = inflater.inflate(R.layout.job_application_number_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobApplicationNumberAnswerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // stepper is checked before tv_label, so when both are absent the exception reports the
    // stepper id. A found stepper with a missing label reports tv_label instead.
    missingId: {
      id = R.id.stepper;
      IxsarenStepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new JobApplicationNumberAnswerItemBinding((LinearLayout) rootView, stepper, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
