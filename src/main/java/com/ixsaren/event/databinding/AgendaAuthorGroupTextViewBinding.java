/*
 * Binds the agenda_author_group_text_view layout, whose root is a single TextView. That view is
 * exposed both as the root and as tvAuthorGroup. bind makes no id lookups, so it fails only on a
 * null root or a root that is not a TextView.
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

public final class AgendaAuthorGroupTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAuthorGroup;

  private AgendaAuthorGroupTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView tvAuthorGroup) {
    this.rootView = rootView;
    this.tvAuthorGroup = tvAuthorGroup;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaAuthorGroupTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaAuthorGroupTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agenda_author_group_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaAuthorGroupTextViewBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null at runtime, so a null root is rejected here with a message
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root. A root that is not a TextView throws ClassCastException
    // here.
    TextView tvAuthorGroup = (TextView) rootView;

    return new AgendaAuthorGroupTextViewBinding((TextView) rootView, tvAuthorGroup);
  }
}
