/*
 * Wraps the add_emoji_button layout, whose root LinearLayout is also exposed as button. Both
 * inflate overloads end in bind, which only casts the root and looks up no children.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class AddEmojiButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout button;

  private AddEmojiButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEmojiButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEmojiButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand afterwards. This way the
    // returned binding's root is always the inflated view, not the parent that LayoutInflater
    // returns when it attaches.
    View root = inflater.inflate(R.layout.add_emoji_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEmojiButtonBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard. It raises a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // button and rootView are the same object. The cast throws ClassCastException if the layout's
    // root is not a LinearLayout.
    LinearLayout button = (LinearLayout) rootView;

    return new AddEmojiButtonBinding((LinearLayout) rootView, button);
  }
}
