/*
 * Wraps the profile custom-field checkbox layout: a LinearLayout root holding one
 * IxsarenCheckboxGroup child with the ID checkbox_group. inflate builds the tree from
 * R.layout.item_profile_custom_fields_checkbox_group and passes it to bind. bind finds that single
 * child and returns the binding, or throws a NullPointerException naming checkbox_group if the
 * layout lacks it.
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

public final class ItemProfileCustomFieldsCheckboxGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenCheckboxGroup checkboxGroup;

  private ItemProfileCustomFieldsCheckboxGroupBinding(@NonNull LinearLayout rootView,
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
  public static ItemProfileCustomFieldsCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileCustomFieldsCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; when attachToParent is true the root is added explicitly below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_profile_custom_fields_checkbox_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileCustomFieldsCheckboxGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single lookup, any failure here always reports checkbox_group in the exception
      // message.
      id = R.id.checkbox_group;
      IxsarenCheckboxGroup checkboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new ItemProfileCustomFieldsCheckboxGroupBinding((LinearLayout) rootView, checkboxGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
