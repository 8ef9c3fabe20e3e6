/*
 * Wraps the item_new_announcement_separator layout and exposes its separator as a plain View.
 * inflate creates the layout and bind finds the one required child by id, throwing if it is
 * absent. Since the constructor is private, every instance has a non-null separator.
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

public final class ItemNewAnnouncementSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View viewSeparator;

  private ItemNewAnnouncementSeparatorBinding(@NonNull LinearLayout rootView,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAnnouncementSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAnnouncementSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the item root; addView attaches it afterwards
    // when requested, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_new_announcement_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAnnouncementSeparatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.viewSeparator;
      // The sole lookup, so a failure always names viewSeparator.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast.
      return new ItemNewAnnouncementSeparatorBinding((LinearLayout) rootView, viewSeparator);
    }
    // Looks up the readable resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
