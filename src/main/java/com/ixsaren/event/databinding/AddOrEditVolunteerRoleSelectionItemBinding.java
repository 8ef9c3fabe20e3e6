/*
 * Holds typed references to a LinearLayout root and the IxsarenRadioGroup with ID wrg_role.
 * inflate builds the view tree unattached, adds it to parent only when asked, and then lets bind
 * resolve the group.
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

/**
 * Binding for R.layout.add_or_edit_volunteer_role_selection_item, with a single required
 * IxsarenRadioGroup child.
 */
public final class AddOrEditVolunteerRoleSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenRadioGroup wrgRole;

  /**
   * Reached only from bind, after the radio group has been found.
   */
  private AddOrEditVolunteerRoleSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenRadioGroup wrgRole) {
    this.rootView = rootView;
    this.wrgRole = wrgRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOrEditVolunteerRoleSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout parameters are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOrEditVolunteerRoleSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind always receives the layout's own root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.add_or_edit_volunteer_role_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOrEditVolunteerRoleSelectionItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing child view.
    int id;
    // With a single lookup, wrg_role is the only ID this block can ever report.
    missingId: {
      id = R.id.wrg_role;
      IxsarenRadioGroup wrgRole = ViewBindings.findChildViewById(rootView, id);
      if (wrgRole == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new AddOrEditVolunteerRoleSelectionItemBinding((LinearLayout) rootView, wrgRole);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
