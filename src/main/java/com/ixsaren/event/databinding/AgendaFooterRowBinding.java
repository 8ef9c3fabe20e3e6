/*
 * Binds the agenda_footer_row layout, which exposes nothing but its LinearLayout root. inflate
 * creates the view, and bind only rejects null and casts it.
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

public final class AgendaFooterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AgendaFooterRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaFooterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaFooterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. It must be non-null if attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.agenda_footer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaFooterRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException. There are no children to look
    // up, so no missing-view error can occur.
    return new AgendaFooterRowBinding((LinearLayout) rootView);
  }
}
