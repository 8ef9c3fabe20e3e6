/*
 * Binds the ebb_post_poll_item_question layout, a RelativeLayout root containing the required
 * IxsarenInputText witQuestion. The inflate overloads produce the view tree and pass it to bind,
 * which either returns a complete binding or throws a NullPointerException naming wit_question.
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

public final class EbbPostPollItemQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once by the constructor; bind passes it only after confirming the lookup found it.
   */
  @NonNull
  public final IxsarenInputText witQuestion;

  private EbbPostPollItemQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenInputText witQuestion) {
    this.rootView = rootView;
    this.witQuestion = witQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbbPostPollItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbbPostPollItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the root is added depends on attachToParent
    // alone.
    View root = inflater.inflate(R.layout.ebb_post_poll_item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbbPostPollItemQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The search covers the root's descendants but not the root itself.
      IxsarenInputText witQuestion = ViewBindings.findChildViewById(rootView, R.id.wit_question);
      if (witQuestion == null) {
        id = R.id.wit_question;
        break missingId;
      }

      return new EbbPostPollItemQuestionBinding((RelativeLayout) rootView, witQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName produces a package:type/entry name, so the message points at wit_question in
    // readable form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
