/*
 * Binds the agenda_row_subsession_header layout, whose RelativeLayout root holds a single required
 * TextView, tvSubsessionCount. inflate builds the layout and forwards the root to bind. bind
 * either finds that view and returns the holder, or throws a NullPointerException naming the
 * missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AgendaRowSubsessionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSubsessionCount;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private AgendaRowSubsessionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSubsessionCount) {
    this.rootView = rootView;
    this.tvSubsessionCount = tvSubsessionCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaRowSubsessionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaRowSubsessionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false keeps the returned view as the header root, which
    // bind then casts. The parent is still used for layout params, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.agenda_row_subsession_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaRowSubsessionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There is only one lookup, so a missing tv_subsession_count leaves id already set to that
    // value, and the break goes straight to the exception.
    missingId: {
      id = R.id.tv_subsession_count;
      TextView tvSubsessionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsessionCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new AgendaRowSubsessionHeaderBinding((RelativeLayout) rootView, tvSubsessionCount);
    }
    // Converts the id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
