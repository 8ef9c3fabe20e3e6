/*
 * Inflates or wraps the popup_attendee_list layout and exposes its root LinearLayout, a close
 * TextView, a separator View, a RecyclerView and a title TextView. inflate builds the view tree,
 * and bind checks each child by ID in a fixed order before handing them to the private
 * constructor. A binding therefore exists only when every looked-up child was found.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class PopupAttendeeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds the same object as rootView: bind assigns both from the one cast, so root and getRoot()
   * give the identical LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  private PopupAttendeeListBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull View horizontalSeparator, @NonNull RecyclerView list, @NonNull LinearLayout root,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.horizontalSeparator = horizontalSeparator;
    this.list = list;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAttendeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAttendeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload, attachToRoot stays false and attaching is done by hand, so bind
    // always receives the layout root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_attendee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAttendeeListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.horizontal_separator;
      View horizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparator == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // root is not looked up by ID but taken from rootView itself; if the layout root is not a
      // LinearLayout, this cast throws ClassCastException before title is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopupAttendeeListBinding((LinearLayout) rootView, close, horizontalSeparator, list,
          root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
