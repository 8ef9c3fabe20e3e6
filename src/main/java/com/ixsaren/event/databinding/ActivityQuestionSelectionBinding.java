/*
 * Inflates the activity_question_selection layout and binds three required children, a CardView, a
 * button and a RecyclerView, to final fields beside the RelativeLayout root. Every path to an
 * instance goes through bind, which checks each child in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityQuestionSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenButton doneBtn;

  @NonNull
  public final RecyclerView rvQuestions;

  private ActivityQuestionSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvButtons, @NonNull IxsarenButton doneBtn,
      @NonNull RecyclerView rvQuestions) {
    this.rootView = rootView;
    this.cvButtons = cvButtons;
    this.doneBtn = doneBtn;
    this.rvQuestions = rvQuestions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by a separate addView so that bind receives the inflated root, not
    // parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_question_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionSelectionBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Example: a tree that has cv_buttons but lacks done_btn breaks out with id at R.id.done_btn.
    // rv_questions is then never looked up, and the message names done_btn.
    missingId: {
      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.done_btn;
      IxsarenButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityQuestionSelectionBinding((RelativeLayout) rootView, cvButtons, doneBtn,
          rvQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
