/*
 * Inflates the layout_ebb_message_see_who_button layout and binds one required LinearLayout child,
 * see_who_button, under a LinearLayout root. Both inflate overloads end in bind. bind throws a
 * NullPointerException that names the ID when the child is absent, so a returned instance always
 * holds two non-null views.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class LayoutEbbMessageSeeWhoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout seeWhoButton;

  private LayoutEbbMessageSeeWhoButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout seeWhoButton) {
    this.rootView = rootView;
    this.seeWhoButton = seeWhoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEbbMessageSeeWhoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEbbMessageSeeWhoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout params. When
    // attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ebb_message_see_who_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEbbMessageSeeWhoButtonBinding bind(@NonNull View rootView) {
    // The lookup covers only views below the root, so the button must be a descendant distinct
    // from the root LinearLayout itself.
    LinearLayout seeWhoButton = ViewBindings.findChildViewById(rootView, R.id.see_who_button);
    if (seeWhoButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.see_who_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutEbbMessageSeeWhoButtonBinding((LinearLayout) rootView, seeWhoButton);
  }
}
