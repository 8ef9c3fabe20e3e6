/*
 * Binds item_university, whose root LinearLayout holds two required TextViews, location and name,
 * looked up in that order. inflate builds the tree and bind checks it, throwing on the first id
 * not found.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemUniversityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  /**
   * Called only by bind once both views are found.
   */
  private ItemUniversityBinding(@NonNull LinearLayout rootView, @NonNull TextView location,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.location = location;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniversityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but leaves attaching to the addView below, which
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_university, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If location is absent, name is never looked up, and the break carries R.id.location to the
      // message below.
      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemUniversityBinding((LinearLayout) rootView, location, name);
    }
    // getResourceName turns the id into a readable name, e.g. one ending in id/name when only name
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
