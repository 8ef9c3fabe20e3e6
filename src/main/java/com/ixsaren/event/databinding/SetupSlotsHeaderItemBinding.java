/*
 * Wraps the setup_slots_header_item layout, whose LinearLayout root has no child views to bind, so
 * bind only checks and casts the root.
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

public final class SetupSlotsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SetupSlotsHeaderItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupSlotsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupSlotsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches; attaching happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.setup_slots_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupSlotsHeaderItemBinding bind(@NonNull View rootView) {
    // No children are searched here, so this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SetupSlotsHeaderItemBinding((LinearLayout) rootView);
  }
}
