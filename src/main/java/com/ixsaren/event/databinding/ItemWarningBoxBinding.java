/*
 * Binds item_warning_box, whose only bound view is the root itself, so bind does no id lookups and
 * cannot report a missing view.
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

public final class ItemWarningBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout addExhibitingStaffWarningRoot;

  private ItemWarningBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addExhibitingStaffWarningRoot) {
    this.rootView = rootView;
    this.addExhibitingStaffWarningRoot = addExhibitingStaffWarningRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_warning_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningBoxBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView. A non-null view that
    // is not a LinearLayout fails instead at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout addExhibitingStaffWarningRoot = (LinearLayout) rootView;

    return new ItemWarningBoxBinding((LinearLayout) rootView, addExhibitingStaffWarningRoot);
  }
}
