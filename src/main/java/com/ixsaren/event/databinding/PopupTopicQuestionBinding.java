/*
 * Wraps the topic-question popup. It exposes a LinearLayout root with a title, a question
 * TextView, back and skip TextViews, and four LinearLayout containers: form, optionList,
 * questionLayout and selectionLayout. inflate creates the layout and passes its root to bind. bind
 * resolves the eight children in a fixed order and returns them together, or throws naming the
 * first missing ID, so every field of a returned instance is set.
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

public final class PopupTopicQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * back and skip are plain TextViews, so click handling goes on the text views themselves.
   */
  @NonNull
  public final TextView backBtn;

  /**
   * The four LinearLayout fields give callers direct access to containers, for example to add
   * option views or change visibility. bind only checks that each exists below the root, not how
   * they nest.
   */
  @NonNull
  public final LinearLayout form;

  @NonNull
  public final LinearLayout optionList;

  @NonNull
  public final TextView question;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final LinearLayout selectionLayout;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final TextView title;

  private PopupTopicQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView backBtn,
      @NonNull LinearLayout form, @NonNull LinearLayout optionList, @NonNull TextView question,
      @NonNull LinearLayout questionLayout, @NonNull LinearLayout selectionLayout,
      @NonNull TextView skipBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.form = form;
    this.optionList = optionList;
    this.question = question;
    this.questionLayout = questionLayout;
    this.selectionLayout = selectionLayout;
    this.skipBtn = skipBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTopicQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTopicQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the returned view. A non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.popup_topic_question, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTopicQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of the lookups decides which ID is reported. If both form and skip_btn are
      // missing, the exception names form, because id keeps the value of the first failed lookup.
      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.option_list;
      // The result is cast unchecked to LinearLayout, so a view with this ID of another type
      // throws ClassCastException rather than returning null. The same holds for each typed lookup
      // here.
      LinearLayout optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_layout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.selection_layout;
      LinearLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The cast still fails with
      // ClassCastException if the root is not a LinearLayout.
      return new PopupTopicQuestionBinding((LinearLayout) rootView, backBtn, form, optionList,
          question, questionLayout, selectionLayout, skipBtn, title);
    }
    // getResourceName turns the int ID into its package:id/entry name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
