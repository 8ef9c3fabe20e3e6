/*
 * Binds the emoji_answer_button layout, whose RelativeLayout root doubles as the button and
 * contains one emoji-capable text label. Instances come only from bind, which is reached directly
 * or through either inflate overload.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class EmojiAnswerButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final EmojiAppCompatTextView label;

  /**
   * bind passes the same object as rootView and button, so getRoot() and button are
   * interchangeable.
   */
  private EmojiAnswerButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout button, @NonNull EmojiAppCompatTextView label) {
    this.rootView = rootView;
    this.button = button;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiAnswerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiAnswerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. addView runs only when attachToParent
    // is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.emoji_answer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiAnswerButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the button, so no lookup is needed and it can never be the missing
      // view. Only label can lead to the exception below.
      RelativeLayout button = (RelativeLayout) rootView;

      id = R.id.label;
      EmojiAppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new EmojiAnswerButtonBinding((RelativeLayout) rootView, button, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
