/*
 * Gives typed access to the row_attendee_navigation_myself row, whose binding holds only its
 * RelativeLayout root because no child views are looked up.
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

public final class RowAttendeeNavigationMyselfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private RowAttendeeNavigationMyselfBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAttendeeNavigationMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAttendeeNavigationMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.row_attendee_navigation_myself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAttendeeNavigationMyselfBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so a null argument fails only because of
    // this check, with the argument name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view other than a RelativeLayout makes this cast throw ClassCastException.
    return new RowAttendeeNavigationMyselfBinding((RelativeLayout) rootView);
  }
}
