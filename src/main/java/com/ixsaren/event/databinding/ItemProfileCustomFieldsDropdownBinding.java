/*
 * Wraps the profile custom-field dropdown layout: a LinearLayout root holding a Spinner with the
 * ID spinner. inflate builds the tree from R.layout.item_profile_custom_fields_dropdown and passes
 * it to bind. bind reuses the root as llSpinner and looks up the Spinner. A missing Spinner ID
 * produces a NullPointerException naming spinner.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemProfileCustomFieldsDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, filled from the root rather than by ID lookup.
   */
  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final Spinner spinner;

  private ItemProfileCustomFieldsDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpinner, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.llSpinner = llSpinner;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileCustomFieldsDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileCustomFieldsDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_profile_custom_fields_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileCustomFieldsDropdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llSpinner is the root itself, cast before any ID is stored. That order is acceptable
      // because the only break comes after id is set to R.id.spinner. A non-LinearLayout root
      // fails here with ClassCastException.
      LinearLayout llSpinner = (LinearLayout) rootView;

      id = R.id.spinner;
      // The Spinner is the only looked-up child, so the missing-ID path can name nothing but
      // spinner.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new ItemProfileCustomFieldsDropdownBinding((LinearLayout) rootView, llSpinner, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
