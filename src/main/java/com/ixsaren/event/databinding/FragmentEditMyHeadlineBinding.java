/*
 * Binds the fragment_edit_my_headline layout, whose root LinearLayout is also exposed as
 * formContainer. bind does no child lookups, only a null check and a cast, and both inflate
 * overloads end in bind.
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

public final class FragmentEditMyHeadlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout formContainer;

  private FragmentEditMyHeadlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formContainer) {
    this.rootView = rootView;
    this.formContainer = formContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMyHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMyHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_my_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMyHeadlineBinding bind(@NonNull View rootView) {
    // The check is explicit because no lookup runs that would fail first; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // formContainer is the root itself, so both fields refer to the same object; a root of any
    // other type throws ClassCastException here.
    LinearLayout formContainer = (LinearLayout) rootView;

    return new FragmentEditMyHeadlineBinding((LinearLayout) rootView, formContainer);
  }
}
