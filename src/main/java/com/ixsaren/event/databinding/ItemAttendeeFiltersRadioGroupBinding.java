/*
 * Binds the item_attendee_filters_radio_group layout, a LinearLayout root containing one
 * IxsarenRadioGroup, so callers get both views as typed fields. Either inflate overload ends in
 * bind, which finds radio_group under the root. If it is absent, bind throws a
 * NullPointerException with that id's resource name instead of returning.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioGroup;

public final class ItemAttendeeFiltersRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenRadioGroup radioGroup;

  private ItemAttendeeFiltersRadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenRadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendeeFiltersRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without LayoutParams derived from a container, so prefer
    // the other overload when adding the view to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendeeFiltersRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attendee_filters_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendeeFiltersRadioGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio_group;
      IxsarenRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookup, so a wrong root type surfaces as
      // ClassCastException only once radio_group was found.
      return new ItemAttendeeFiltersRadioGroupBinding((LinearLayout) rootView, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
