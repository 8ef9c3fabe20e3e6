/*
 * Gives typed access to the row_attendee_navigation_title row, whose root is itself the title
 * TextView. The binding stores that one object twice, as rootView and as titleText, so text set
 * through titleText changes the root.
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

public final class RowAttendeeNavigationTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleText;

  private RowAttendeeNavigationTitleBinding(@NonNull TextView rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAttendeeNavigationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the title row is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAttendeeNavigationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.row_attendee_navigation_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAttendeeNavigationTitleBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so a null argument is rejected only here, with the argument name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly as the title, with no child lookup. A root that is not a TextView
    // throws ClassCastException here.
    TextView titleText = (TextView) rootView;

    return new RowAttendeeNavigationTitleBinding((TextView) rootView, titleText);
  }
}
