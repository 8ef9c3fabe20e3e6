/*
 * Wraps the option-button layout for a topic-question popup, giving typed access to its
 * LinearLayout root and its single text view. Callers either inflate the layout through one of the
 * inflate overloads or hand an existing view to bind. Both paths end in bind, which looks up the
 * child view and builds the instance, or throws if the child is absent.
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

public final class PopupTopicQuestionsOptionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final LinearLayout root;

  private PopupTopicQuestionsOptionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnText, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTopicQuestionsOptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTopicQuestionsOptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. Because of this, a true attachToParent with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.popup_topic_questions_option_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTopicQuestionsOptionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      // The root field is the same view as rootView rather than a looked-up child. The cast
      // succeeds only when the layout's top-level view is a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new PopupTopicQuestionsOptionButtonBinding((LinearLayout) rootView, btnText, root);
    }
    // Reached only through the break, when id still holds the lookup that failed, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
