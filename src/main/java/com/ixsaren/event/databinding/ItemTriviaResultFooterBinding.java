/*
 * Connects the result footer layout to two text fields, one for the correct answer and one for the
 * percentage correct. inflate builds the tree from R.layout.item_trivia_result_footer, optionally
 * attaches it, and passes it to bind. bind finds both children by id and either returns a binding
 * holding them with the LinearLayout root or throws, naming the first id it could not find.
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

public final class ItemTriviaResultFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvPercentageCorrect;

  private ItemTriviaResultFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvPercentageCorrect) {
    this.rootView = rootView;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvPercentageCorrect = tvPercentageCorrect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaResultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaResultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives parent-derived LayoutParams and returns the
    // footer root itself.
    View root = inflater.inflate(R.layout.item_trivia_result_footer, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaResultFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of the block with id still holding the missing view's id; success
    // returns inside, so the throw is reached only on failure. If tv_correct_answer is missing,
    // tv_percentage_correct is never looked up.
    missingId: {
      id = R.id.tv_correct_answer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tv_percentage_correct;
      TextView tvPercentageCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageCorrect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemTriviaResultFooterBinding((LinearLayout) rootView, tvCorrectAnswer,
          tvPercentageCorrect);
    }
    // getResourceName turns the numeric id into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
