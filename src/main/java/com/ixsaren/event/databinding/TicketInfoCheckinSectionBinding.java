/*
 * Binds the ticket_info_checkin_section layout, whose root is a single LinearLayout exposed both
 * through getRoot and as llSection. Views are presumably added to it at run time. The inflate
 * overloads inflate it and pass it to bind.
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

public final class TicketInfoCheckinSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSection;

  private TicketInfoCheckinSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSection) {
    this.rootView = rootView;
    this.llSection = llSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketInfoCheckinSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketInfoCheckinSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ticket_info_checkin_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketInfoCheckinSectionBinding bind(@NonNull View rootView) {
    // With no child lookups, this null test and the cast below are the only checks. The cast
    // throws ClassCastException when the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llSection and the root are one object.
    LinearLayout llSection = (LinearLayout) rootView;

    return new TicketInfoCheckinSectionBinding((LinearLayout) rootView, llSection);
  }
}
