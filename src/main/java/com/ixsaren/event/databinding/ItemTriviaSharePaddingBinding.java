/*
 * Connects the share-padding layout, which exposes only its root. inflate builds the tree from
 * R.layout.item_trivia_share_padding, optionally attaches it, and passes it to bind, which checks
 * for null and keeps the root typed as RelativeLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class ItemTriviaSharePaddingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemTriviaSharePaddingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriviaSharePaddingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriviaSharePaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives correct LayoutParams and returns the padding root
    // itself.
    View root = inflater.inflate(R.layout.item_trivia_share_padding, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriviaSharePaddingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
    return new ItemTriviaSharePaddingBinding((RelativeLayout) rootView);
  }
}
