/*
 * Binds emojis_list_emoji_item, a LinearLayout holding an emoji view and a text label, and gives
 * callers typed references to both. bind checks emoji and then label, throwing on the first one
 * that is absent. inflate only inflates the layout and delegates to bind.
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

public final class EmojisListEmojiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView emoji;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout root;

  /**
   * root is the same LinearLayout as rootView, so the public field root and getRoot() return one
   * object.
   */
  private EmojisListEmojiItemBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiAppCompatTextView emoji, @NonNull TextView label,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.label = label;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojisListEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojisListEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. addView does it when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.emojis_list_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojisListEmojiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Unlike the lookups above, this cast cannot break to the missing-id path. A root of another
      // type throws ClassCastException here, after both children were found.
      LinearLayout root = (LinearLayout) rootView;

      return new EmojisListEmojiItemBinding((LinearLayout) rootView, emoji, label, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
