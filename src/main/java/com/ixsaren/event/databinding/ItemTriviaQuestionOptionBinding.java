/*
 * Binds item_trivia_question_option, a RelativeLayout root holding a LinearLayout and a TextView,
 * both exposed as public fields. inflate builds the layout and delegates to bind, which looks up
 * ll_option and then tv_option. If either is absent, bind throws a NullPointerException naming the
 * first one missing; otherwise it casts the root and builds the binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemTriviaQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final TextView tvOption;

  private ItemTriviaQuestionOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llOption, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.llOption = llOption;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only, since attachToRoot is false; attaching is left to the
    // addView below, which requires parent non-null.
    View root = inflater.inflate(R.layout.item_trivia_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaQuestionOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_option;
      // The found view is cast to LinearLayout by the assignment, so a different view type under
      // ll_option fails with ClassCastException.
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      // Reached only if ll_option was found; when both are absent, the message names ll_option.
      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new ItemTriviaQuestionOptionBinding((RelativeLayout) rootView, llOption, tvOption);
    }
    // id still holds the ID that failed, so this resolves its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
