/*
 * Binds the icebreaker_form_item_question layout, exposing its RelativeLayout root, the
 * IxsarenButton btnChangeQuestion and the TextViews tvQuestion and tvQuestionTitle. The inflate
 * overloads create the tree and pass it to bind, which checks the three children one by one and
 * throws a NullPointerException naming the first absent id, so no half-filled instance can exist.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class IcebreakerFormItemQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnChangeQuestion;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionTitle;

  private IcebreakerFormItemQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnChangeQuestion, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.btnChangeQuestion = btnChangeQuestion;
    this.tvQuestion = tvQuestion;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcebreakerFormItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcebreakerFormItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.icebreaker_form_item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcebreakerFormItemQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is btn_change_question, tv_question, tv_question_title; the id variable
    // holds the last id tried, which is the one reported if its lookup returns null.
    missingId: {
      id = R.id.btn_change_question;
      IxsarenButton btnChangeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      return new IcebreakerFormItemQuestionBinding((RelativeLayout) rootView, btnChangeQuestion,
          tvQuestion, tvQuestionTitle);
    }
    // A break from the block above lands here; getResourceName expands the stored int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
