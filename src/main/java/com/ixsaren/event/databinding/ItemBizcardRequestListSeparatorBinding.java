/*
 * Wraps the item_bizcard_request_list_separator layout, which exposes no child views, so the
 * binding holds only its root view. Both inflate overloads build the view and hand it to bind,
 * which checks for null and wraps it.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class ItemBizcardRequestListSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemBizcardRequestListSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBizcardRequestListSeparatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBizcardRequestListSeparatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout params; the view is
    // added on the next line only when asked, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_bizcard_request_list_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBizcardRequestListSeparatorBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null view fails fast here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBizcardRequestListSeparatorBinding(rootView);
  }
}
