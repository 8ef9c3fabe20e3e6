/*
 * Binds the generic_empty_screen layout, whose root is a ScrollView, to its description text,
 * image and title. inflate inflates and then calls bind. bind looks up the three children in the
 * order desc, image, title, and the first absent one aborts with a NullPointerException carrying
 * its resource name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class GenericEmptyScreenBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot needs no cast by callers; bind casts the root without a type
   * check.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView emptyScreenDesc;

  @NonNull
  public final ImageView emptyScreenImage;

  @NonNull
  public final TextView emptyScreenTitle;

  private GenericEmptyScreenBinding(@NonNull ScrollView rootView,
      @NonNull TextView emptyScreenDesc, @NonNull ImageView emptyScreenImage,
      @NonNull TextView emptyScreenTitle) {
    this.rootView = rootView;
    this.emptyScreenDesc = emptyScreenDesc;
    this.emptyScreenImage = emptyScreenImage;
    this.emptyScreenTitle = emptyScreenTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericEmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericEmptyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand so the inflater returns
    // the ScrollView rather than the parent.
    View root = inflater.inflate(R.layout.generic_empty_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericEmptyScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_screen_desc;
      // Searches the views below rootView for the ID; null means the layout lacks it.
      TextView emptyScreenDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenDesc == null) {
        break missingId;
      }

      id = R.id.empty_screen_image;
      ImageView emptyScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenImage == null) {
        break missingId;
      }

      id = R.id.empty_screen_title;
      TextView emptyScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenTitle == null) {
        break missingId;
      }

      return new GenericEmptyScreenBinding((ScrollView) rootView, emptyScreenDesc, emptyScreenImage,
          emptyScreenTitle);
    }
    // Example: a layout with image and title but no desc fails on the first check, so the message
    // names empty_screen_desc and the other two are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
