/*
 * Wraps a layout whose whole content is one TextView: inflate loads
 * R.layout.session_qa_filter_sort_spinner_item and bind casts its root, with no child lookups.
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

public final class SessionQaFilterSortSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SessionQaFilterSortSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionQaFilterSortSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionQaFilterSortSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // With attachToRoot false, the returned view stays the TextView itself; addView needs a
    // non-null parent when attachToRoot is true.
    View root = inflater.inflate(R.layout.session_qa_filter_sort_spinner_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionQaFilterSortSpinnerItemBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so this explicit check is the only null guard; a
    // root that is not a TextView throws ClassCastException at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SessionQaFilterSortSpinnerItemBinding((TextView) rootView);
  }
}
