/*
 * Wraps the icebreaker_form_item_answer_text layout so callers reach its RelativeLayout root and
 * the IxsarenInputText with id answer_input as typed fields. Both inflate overloads funnel into
 * bind, which looks the input up once and fails fast with a NullPointerException naming the id if
 * it is absent, so a constructed instance always holds both views.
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

public final class IcebreakerFormItemAnswerTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenInputText answerInput;

  private IcebreakerFormItemAnswerTextBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenInputText answerInput) {
    this.rootView = rootView;
    this.answerInput = answerInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcebreakerFormItemAnswerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcebreakerFormItemAnswerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params; attaching
    // is then done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.icebreaker_form_item_answer_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcebreakerFormItemAnswerTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out to one shared error path, with id still
    // holding the resource that was missing.
    missingId: {
      id = R.id.answer_input;
      IxsarenInputText answerInput = ViewBindings.findChildViewById(rootView, id);
      if (answerInput == null) {
        break missingId;
      }

      return new IcebreakerFormItemAnswerTextBinding((RelativeLayout) rootView, answerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
