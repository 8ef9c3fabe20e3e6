/*
 * Wraps the warning box layout, which has no children looked up by id. bind only casts the given
 * view to a LinearLayout and stores it twice, as rootView and as the public field root.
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

public final class ExhibitingStaffListWarningboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  private ExhibitingStaffListWarningboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitingStaffListWarningboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitingStaffListWarningboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibiting_staff_list_warningbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingStaffListWarningboxBinding bind(@NonNull View rootView) {
    // bind looks up no children, so this null check and the cast below are its only validation. A
    // null argument throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout root = (LinearLayout) rootView;

    // root and rootView are the same object, so getRoot() and the root field return the same view.
    return new ExhibitingStaffListWarningboxBinding((LinearLayout) rootView, root);
  }
}
