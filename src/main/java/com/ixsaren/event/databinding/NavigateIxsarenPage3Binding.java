/*
 * Ties the navigate_ixsaren_page3 layout to typed references. Both inflate overloads build the
 * view tree and pass it to bind, which looks up each button once and returns a holder only when
 * all three exist. After that, callers reach the views through getRoot and the public fields
 * without looking up ids again.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Holds a ScrollView root and three IxsarenButton children looked up by id; every field is non-null
 * once bind returns.
 */
public final class NavigateIxsarenPage3Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton next;

  @NonNull
  public final IxsarenButton prev;

  @NonNull
  public final IxsarenButton skip;

  private NavigateIxsarenPage3Binding(@NonNull ScrollView rootView, @NonNull IxsarenButton next,
      @NonNull IxsarenButton prev, @NonNull IxsarenButton skip) {
    this.rootView = rootView;
    this.next = next;
    this.prev = prev;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigateIxsarenPage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigateIxsarenPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the inflater derive layout params from
    // parent but still return the layout's own root, which bind must receive; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.navigate_ixsaren_page3, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigateIxsarenPage3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.next;
      IxsarenButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        // Lookups run next, prev, skip; if next exists but prev does not, id still holds R.id.prev
        // when the block is left, so the error names prev.
        break missingId;
      }

      id = R.id.prev;
      IxsarenButton prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.skip;
      IxsarenButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ScrollView.
      return new NavigateIxsarenPage3Binding((ScrollView) rootView, next, prev, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
