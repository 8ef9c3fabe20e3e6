/*
 * Wraps the root of the agenda_row_session_talks_list_header layout, which has no child views
 * bound here. inflate builds the layout, and bind only checks the root and casts it to
 * RelativeLayout, so getRoot is the whole interface.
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

public final class AgendaRowSessionTalksListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AgendaRowSessionTalksListHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaRowSessionTalksListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaRowSessionTalksListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated header rather than the parent, because attach is false; attaching by
    // hand then needs a non-null parent.
    View root = inflater.inflate(R.layout.agenda_row_session_talks_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaRowSessionTalksListHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with a named exception
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AgendaRowSessionTalksListHeaderBinding((RelativeLayout) rootView);
  }
}
