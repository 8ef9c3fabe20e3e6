/*
 * Binds the custom resource item layout, a LinearLayout root holding a label text view. inflate
 * creates the tree and passes its root to bind. bind looks up only the label, and the root is
 * exposed twice: through getRoot and through the public root field.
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

public final class CustomResourceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout root;

  private CustomResourceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.label = label;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomResourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomResourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.custom_resource_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomResourceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root field is the same object as rootView, taken by casting rather than by id lookup,
      // so it is never reported missing. A root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new CustomResourceItemBinding((LinearLayout) rootView, label, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
