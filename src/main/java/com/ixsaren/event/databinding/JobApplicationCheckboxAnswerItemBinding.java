/*
 * Binds job_application_checkbox_answer_item, a root LinearLayout with a single required CheckBox,
 * cbAnswer. bind throws if cb_answer is not found, and inflate is the usual route to a bound
 * instance.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class JobApplicationCheckboxAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CheckBox found under cb_answer; a view of another class there fails at bind with
   * ClassCastException.
   */
  @NonNull
  public final CheckBox cbAnswer;

  private JobApplicationCheckboxAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAnswer) {
    this.rootView = rootView;
    this.cbAnswer = cbAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobApplicationCheckboxAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobApplicationCheckboxAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it only when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.job_application_checkbox_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobApplicationCheckboxAnswerItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the break can only carry R.id.cb_answer, so the error always names
    // cb_answer.
    missingId: {
      id = R.id.cb_answer;
      CheckBox cbAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cbAnswer == null) {
        break missingId;
      }

      return new JobApplicationCheckboxAnswerItemBinding((LinearLayout) rootView, cbAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
