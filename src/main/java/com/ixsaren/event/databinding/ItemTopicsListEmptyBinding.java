/*
 * Wraps the empty-state topic list layout, whose root LinearLayout is the only view it exposes.
 * inflate builds R.layout.item_topics_list_empty and optionally adds it to a parent, and bind
 * wraps the root without looking up any children.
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

public final class ItemTopicsListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTopicsListEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicsListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicsListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topics_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicsListEmptyBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message "rootView" before the cast. A
    // non-null view that is not a LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTopicsListEmptyBinding((LinearLayout) rootView);
  }
}
