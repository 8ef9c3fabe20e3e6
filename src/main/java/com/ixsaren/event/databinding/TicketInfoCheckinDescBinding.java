/*
 * Binds the ticket_info_checkin_desc layout, whose root is a single TextView exposed both through
 * getRoot and as tvDesc. The inflate overloads inflate it and hand the result to bind.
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

public final class TicketInfoCheckinDescBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDesc;

  private TicketInfoCheckinDescBinding(@NonNull TextView rootView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketInfoCheckinDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketInfoCheckinDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ticket_info_checkin_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketInfoCheckinDescBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below. The cast
    // throws ClassCastException when the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvDesc and the root are one object.
    TextView tvDesc = (TextView) rootView;

    return new TicketInfoCheckinDescBinding((TextView) rootView, tvDesc);
  }
}
