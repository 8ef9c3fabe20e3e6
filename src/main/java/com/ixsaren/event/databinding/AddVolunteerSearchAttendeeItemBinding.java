/*
 * Binds the add_volunteer_search_attendee_item layout to typed fields. The layout is a
 * LinearLayout row with a profile image, three text views, a select button and an included
 * assigned-roles section. inflate inflates the layout and hands its root to bind. bind resolves
 * each child by id and wraps the included section in its own VolunteerAssignedRolesBinding. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class AddVolunteerSearchAttendeeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfilePic;

  /**
   * This is a nested binding for the included roles layout rather than a bare View, so that
   * section's children are reached through this object's fields.
   */
  @NonNull
  public final VolunteerAssignedRolesBinding layoutAssignedRoles;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IxsarenButton wbSelect;

  private AddVolunteerSearchAttendeeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProfilePic, @NonNull VolunteerAssignedRolesBinding layoutAssignedRoles,
      @NonNull TextView tvAff, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull IxsarenButton wbSelect) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.layoutAssignedRoles = layoutAssignedRoles;
    this.tvAff = tvAff;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.wbSelect = wbSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddVolunteerSearchAttendeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddVolunteerSearchAttendeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The view is added only
    // when attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.add_volunteer_search_attendee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddVolunteerSearchAttendeeItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.layout_assigned_roles;
      View layoutAssignedRoles = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssignedRoles == null) {
        break missingId;
      }
      // The included view is bound by VolunteerAssignedRolesBinding.bind before the remaining
      // lookups run. Nothing here catches its exceptions, so any failure there propagates out of
      // this method unchanged instead of through the missing-id message below.
      VolunteerAssignedRolesBinding binding_layoutAssignedRoles = VolunteerAssignedRolesBinding.bind(layoutAssignedRoles);

      id = R.id.tvAff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wbSelect;
      // The lookup is generic, so a view with this id that is not a IxsarenButton fails with
      // ClassCastException here, not as a missing id.
      IxsarenButton wbSelect = ViewBindings.findChildViewById(rootView, id);
      if (wbSelect == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all six child lookups have succeeded.
      return new AddVolunteerSearchAttendeeItemBinding((LinearLayout) rootView, ivProfilePic,
          binding_layoutAssignedRoles, tvAff, tvName, tvTitle, wbSelect);
    }
    // id holds whichever lookup broke out. For example, it is R.id.tvName when the image, the
    // roles section and tvAff were found but the name text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
