/*
 * Wraps the icebreaker_form_item_sub_answer layout, giving access to its RelativeLayout root and
 * the IxsarenInputText with id sub_answer_input. Every inflate path ends in bind, which finds that
 * input beneath the root and throws a NullPointerException naming sub_answer_input if it is not
 * there.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class IcebreakerFormItemSubAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenInputText subAnswerInput;

  private IcebreakerFormItemSubAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenInputText subAnswerInput) {
    this.rootView = rootView;
    this.subAnswerInput = subAnswerInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcebreakerFormItemSubAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcebreakerFormItemSubAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent provide layout params while the adding is done
    // explicitly, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.icebreaker_form_item_sub_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcebreakerFormItemSubAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, a failed lookup always reports sub_answer_input, the only
      // value id can hold here.
      id = R.id.sub_answer_input;
      IxsarenInputText subAnswerInput = ViewBindings.findChildViewById(rootView, id);
      if (subAnswerInput == null) {
        break missingId;
      }

      return new IcebreakerFormItemSubAnswerBinding((RelativeLayout) rootView, subAnswerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
