/*
 * Binds the row_self_intro_question_header layout, a LinearLayout root wrapping one TextView found
 * by the question_header id. Callers reach it through inflate, which inflates the layout and calls
 * bind, or through bind on an existing root view. bind throws a NullPointerException naming
 * question_header if that view is absent.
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

public final class RowSelfIntroQuestionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionHeader;

  private RowSelfIntroQuestionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionHeader) {
    this.rootView = rootView;
    this.questionHeader = questionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelfIntroQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container until a caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelfIntroQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_self_intro_question_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelfIntroQuestionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only leave id as R.id.question_header.
    missingId: {
      id = R.id.question_header;
      TextView questionHeader = ViewBindings.findChildViewById(rootView, id);
      if (questionHeader == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws a ClassCastException.
      return new RowSelfIntroQuestionHeaderBinding((LinearLayout) rootView, questionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
