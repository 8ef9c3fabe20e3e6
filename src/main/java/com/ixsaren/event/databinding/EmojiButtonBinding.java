/*
 * Binds the emoji_button layout: a LinearLayout root that acts as the button, with an emoji text
 * view and a plain TextView label inside it. Either inflate overload inflates the layout and hands
 * the root to bind, which resolves both children or throws.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class EmojiButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final EmojiAppCompatTextView emoji;

  @NonNull
  public final TextView label;

  /**
   * When bind builds the binding, rootView and button are the same LinearLayout instance.
   */
  private EmojiButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout button,
      @NonNull EmojiAppCompatTextView emoji, @NonNull TextView label) {
    this.rootView = rootView;
    this.button = button;
    this.emoji = emoji;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, and the view is added by
    // addView afterwards. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.emoji_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout button = (LinearLayout) rootView;

      // Lookup order is emoji, then label. If both are absent, the message names emoji, because
      // the block exits at the first null.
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

      return new EmojiButtonBinding((LinearLayout) rootView, button, emoji, label);
    }
    // For example, a layout that lacks label produces "Missing required view with ID:
    // com.ixsaren.event:id/label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
