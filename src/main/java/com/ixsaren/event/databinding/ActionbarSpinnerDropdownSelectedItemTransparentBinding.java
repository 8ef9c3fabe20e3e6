/*
 * Binds the actionbar_spinner_dropdown_selected_item_transparent layout, whose root is a single
 * TextView that serves as both rootView and text1. inflate builds it detached, optionally attaches
 * it, and delegates to bind.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class ActionbarSpinnerDropdownSelectedItemTransparentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ActionbarSpinnerDropdownSelectedItemTransparentBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarSpinnerDropdownSelectedItemTransparentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarSpinnerDropdownSelectedItemTransparentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; with attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.actionbar_spinner_dropdown_selected_item_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarSpinnerDropdownSelectedItemTransparentBinding bind(@NonNull View rootView) {
    // A cast of null would succeed silently, so this check keeps null out of the @NonNull fields
    // and names the argument in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    return new ActionbarSpinnerDropdownSelectedItemTransparentBinding((TextView) rootView, text1);
  }
}
