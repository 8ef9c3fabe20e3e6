/*
 * Binds the item_attendee_filters_checkbox_group layout, a LinearLayout root that contains one
 * IxsarenCheckboxGroup. inflate creates the tree and calls bind. bind looks up checkbox_group
 * under the root and either returns a binding holding both views or throws a NullPointerException
 * naming the missing id.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckboxGroup;

public final class ItemAttendeeFiltersCheckboxGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenCheckboxGroup checkboxGroup;

  private ItemAttendeeFiltersCheckboxGroupBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenCheckboxGroup checkboxGroup) {
    this.rootView = rootView;
    this.checkboxGroup = checkboxGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendeeFiltersCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendeeFiltersCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; the parent, when given, only shapes
    // the root's layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_attendee_filters_checkbox_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendeeFiltersCheckboxGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox_group;
      IxsarenCheckboxGroup checkboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGroup == null) {
        break missingId;
      }

      return new ItemAttendeeFiltersCheckboxGroupBinding((LinearLayout) rootView, checkboxGroup);
    }
    // With a single lookup, the only id this can name is checkbox_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
