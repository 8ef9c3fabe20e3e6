/*
 * Connects the result question layout to an image and two text fields, for the question number and
 * the question text. inflate builds the tree from R.layout.item_trivia_result_question, optionally
 * attaches it, and passes it to bind. bind looks up the three children in order and returns a
 * binding with the LinearLayout root, or throws on the first missing one. The fields are final, so
 * rebinding a different view requires a new bind call.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemTriviaResultQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvQuestionNum;

  @NonNull
  public final TextView tvQuestionText;

  private ItemTriviaResultQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvQuestionNum,
      @NonNull TextView tvQuestionText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvQuestionNum = tvQuestionNum;
    this.tvQuestionText = tvQuestionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaResultQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaResultQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct LayoutParams and returns the
    // question root itself.
    View root = inflater.inflate(R.layout.item_trivia_result_question, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaResultQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run in the order image, number, text. A failure breaks out with id holding that
    // view's id; for example, if tv_question_num is missing, the message names it and
    // tv_question_text is never checked. Success returns inside the block, so the throw runs only
    // on failure.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_question_num;
      TextView tvQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_question_text;
      TextView tvQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemTriviaResultQuestionBinding((LinearLayout) rootView, ivImage, tvQuestionNum,
          tvQuestionText);
    }
    // getResourceName converts the numeric id into a readable "package:id/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
