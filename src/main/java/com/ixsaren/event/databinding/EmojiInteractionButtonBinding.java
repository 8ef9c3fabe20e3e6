/*
 * Binds emoji_interaction_button, a LinearLayout button containing a count text, an emoji view, a
 * label and a ProgressBar. bind resolves the four children in a fixed order and builds the binding
 * only when all of them are present. The inflate overloads just inflate the layout and delegate to
 * bind.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class EmojiInteractionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextView count;

  @NonNull
  public final EmojiAppCompatTextView emoji;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * button receives the same object as rootView, so both fields point at the root LinearLayout.
   */
  private EmojiInteractionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout button, @NonNull TextView count,
      @NonNull EmojiAppCompatTextView emoji, @NonNull TextView label,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.count = count;
    this.emoji = emoji;
    this.label = label;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiInteractionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiInteractionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The view joins parent through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.emoji_interaction_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiInteractionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root stands in for button, so a root that is not a LinearLayout fails on this cast
      // with ClassCastException before any child lookup.
      LinearLayout button = (LinearLayout) rootView;

      // Children are checked in the order count, emoji, label, progress_bar, and id is updated
      // before each search so that after a break it holds the failing child's id. If count and
      // emoji exist but label does not, the message ends in "id/label" and progress_bar is never
      // looked up.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.emoji;
      EmojiAppCompatTextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new EmojiInteractionButtonBinding((LinearLayout) rootView, button, count, emoji,
          label, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
