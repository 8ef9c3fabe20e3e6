/*
 * Binds the row_attendee_navigation_category_item layout, a RelativeLayout row holding a filter
 * name, a count and a label. inflate creates the row and calls bind, which finds the four child
 * views by id in order. It either builds the binding or throws naming the first missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class RowAttendeeNavigationCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout attendeeFilterItemComponent;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final TextView filterName;

  /**
   * Must be an IxsarenLabel with id wl_new, or bind fails.
   */
  @NonNull
  public final IxsarenLabel wlNew;

  private RowAttendeeNavigationCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout attendeeFilterItemComponent, @NonNull TextView filterCount,
      @NonNull TextView filterName, @NonNull IxsarenLabel wlNew) {
    this.rootView = rootView;
    this.attendeeFilterItemComponent = attendeeFilterItemComponent;
    this.filterCount = filterCount;
    this.filterName = filterName;
    this.wlNew = wlNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAttendeeNavigationCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAttendeeNavigationCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated row as the return value; attaching, when requested, happens through
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_attendee_navigation_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAttendeeNavigationCategoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break carries the missing one out of the block.
    // Lookups stop at the first null.
    missingId: {
      id = R.id.attendee_filter_item_component;
      LinearLayout attendeeFilterItemComponent = ViewBindings.findChildViewById(rootView, id);
      if (attendeeFilterItemComponent == null) {
        break missingId;
      }

      id = R.id.filter_count;
      TextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.wl_new;
      IxsarenLabel wlNew = ViewBindings.findChildViewById(rootView, id);
      if (wlNew == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all four lookups succeed, so a root of
      // another type passes them and then throws ClassCastException.
      return new RowAttendeeNavigationCategoryItemBinding((RelativeLayout) rootView,
          attendeeFilterItemComponent, filterCount, filterName, wlNew);
    }
    // For a missing filter_count, this yields a name ending in id/filter_count, which goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
