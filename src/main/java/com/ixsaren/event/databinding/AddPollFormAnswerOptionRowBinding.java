/*
 * Gives typed access to the add_poll_form_answer_option_row layout: an AutoCompleteTextView input,
 * a delete ImageView, a LinearLayout box and two TextViews under a LinearLayout root. inflate
 * builds the tree and passes it to bind. bind resolves the five children in order and either
 * returns the immutable holder or throws, naming the first ID it could not find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AddPollFormAnswerOptionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AutoCompleteTextView, so the view with ID et_answer_option must be that class or a
   * subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView etAnswerOption;

  @NonNull
  public final ImageView ivDeleteAnswerOption;

  @NonNull
  public final LinearLayout llEnterAnswerOptionBox;

  @NonNull
  public final TextView tvAnswerOptionTitle;

  @NonNull
  public final TextView tvAnswerOptionValidation;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private AddPollFormAnswerOptionRowBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView etAnswerOption, @NonNull ImageView ivDeleteAnswerOption,
      @NonNull LinearLayout llEnterAnswerOptionBox, @NonNull TextView tvAnswerOptionTitle,
      @NonNull TextView tvAnswerOptionValidation) {
    this.rootView = rootView;
    this.etAnswerOption = etAnswerOption;
    this.ivDeleteAnswerOption = ivDeleteAnswerOption;
    this.llEnterAnswerOptionBox = llEnterAnswerOptionBox;
    this.tvAnswerOptionTitle = tvAnswerOptionTitle;
    this.tvAnswerOptionValidation = tvAnswerOptionValidation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPollFormAnswerOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPollFormAnswerOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the row itself. The addView below requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_poll_form_answer_option_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPollFormAnswerOptionRowBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it naming the child that failed. For
    // example, with the first three found and tv_answer_option_title missing, the message names
    // that ID, and tv_answer_option_validation is never searched.
    missingId: {
      id = R.id.et_answer_option;
      AutoCompleteTextView etAnswerOption = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerOption == null) {
        break missingId;
      }

      id = R.id.iv_delete_answer_option;
      ImageView ivDeleteAnswerOption = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAnswerOption == null) {
        break missingId;
      }

      id = R.id.ll_enter_answer_option_box;
      LinearLayout llEnterAnswerOptionBox = ViewBindings.findChildViewById(rootView, id);
      if (llEnterAnswerOptionBox == null) {
        break missingId;
      }

      id = R.id.tv_answer_option_title;
      TextView tvAnswerOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerOptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_answer_option_validation;
      TextView tvAnswerOptionValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerOptionValidation == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AddPollFormAnswerOptionRowBinding((LinearLayout) rootView, etAnswerOption,
          ivDeleteAnswerOption, llEnterAnswerOptionBox, tvAnswerOptionTitle,
          tvAnswerOptionValidation);
    }
    // getResourceName turns the failed integer ID into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
