/*
 * Wraps the home_adapter_empty layout, whose LinearLayout root has no bound children, so the
 * binding carries only the root.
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

public final class HomeAdapterEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeAdapterEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is manual, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.home_adapter_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdapterEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path; the only check is for a null root,
    // reported by its parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new HomeAdapterEmptyBinding((LinearLayout) rootView);
  }
}
