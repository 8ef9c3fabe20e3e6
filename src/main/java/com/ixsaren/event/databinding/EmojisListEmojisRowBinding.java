/*
 * Binds emojis_list_emojis_row, a LinearLayout row with five emoji text views exposed as emoji1
 * through emoji5. bind looks them up in index order and returns a binding only when all five are
 * present, so callers can use every slot without null checks. Both inflate overloads feed the
 * inflated root to bind.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class EmojisListEmojisRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView emoji1;

  @NonNull
  public final EmojiAppCompatTextView emoji2;

  @NonNull
  public final EmojiAppCompatTextView emoji3;

  @NonNull
  public final EmojiAppCompatTextView emoji4;

  @NonNull
  public final EmojiAppCompatTextView emoji5;

  /**
   * Each emojiN field holds the view with id emoji_N, keeping a one-to-one order between fields
   * and ids.
   */
  private EmojisListEmojisRowBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiAppCompatTextView emoji1, @NonNull EmojiAppCompatTextView emoji2,
      @NonNull EmojiAppCompatTextView emoji3, @NonNull EmojiAppCompatTextView emoji4,
      @NonNull EmojiAppCompatTextView emoji5) {
    this.rootView = rootView;
    this.emoji1 = emoji1;
    this.emoji2 = emoji2;
    this.emoji3 = emoji3;
    this.emoji4 = emoji4;
    this.emoji5 = emoji5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojisListEmojisRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojisListEmojisRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind needs. The root is then attached with addView only if asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.emojis_list_emojis_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojisListEmojisRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first gap. If emoji_3 is absent, id holds R.id.emoji_3, emoji_4 and
      // emoji_5 are never searched, and the message names emoji_3.
      id = R.id.emoji_1;
      EmojiAppCompatTextView emoji1 = ViewBindings.findChildViewById(rootView, id);
      if (emoji1 == null) {
        break missingId;
      }

      id = R.id.emoji_2;
      EmojiAppCompatTextView emoji2 = ViewBindings.findChildViewById(rootView, id);
      if (emoji2 == null) {
        break missingId;
      }

      id = R.id.emoji_3;
      EmojiAppCompatTextView emoji3 = ViewBindings.findChildViewById(rootView, id);
      if (emoji3 == null) {
        break missingId;
      }

      id = R.id.emoji_4;
      EmojiAppCompatTextView emoji4 = ViewBindings.findChildViewById(rootView, id);
      if (emoji4 == null) {
        break missingId;
      }

      id = R.id.emoji_5;
      EmojiAppCompatTextView emoji5 = ViewBindings.findChildViewById(rootView, id);
      if (emoji5 == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, and this cast is the only type check applied to it.
      return new EmojisListEmojisRowBinding((LinearLayout) rootView, emoji1, emoji2, emoji3, emoji4,
          emoji5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
