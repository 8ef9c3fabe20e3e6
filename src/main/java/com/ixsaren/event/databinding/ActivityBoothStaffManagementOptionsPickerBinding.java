/*
 * Binds the views of the activity_booth_staff_management_options_picker layout: a cancel text,
 * three option texts and two separator views under a RelativeLayout root. inflate creates the
 * layout and passes its root to bind. bind must find all six ids under that root before it builds
 * the object. Otherwise it throws, naming the first id that is absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityBoothStaffManagementOptionsPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvOptionEditPermissions;

  @NonNull
  public final TextView tvOptionRemoveFromGroup;

  @NonNull
  public final TextView tvOptionViewLeads;

  /**
   * Typed as plain View, so any kind of view under this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View viewSeperator;

  @NonNull
  public final View viewSeperator2;

  private ActivityBoothStaffManagementOptionsPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvOptionEditPermissions,
      @NonNull TextView tvOptionRemoveFromGroup, @NonNull TextView tvOptionViewLeads,
      @NonNull View viewSeperator, @NonNull View viewSeperator2) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvOptionEditPermissions = tvOptionEditPermissions;
    this.tvOptionRemoveFromGroup = tvOptionRemoveFromGroup;
    this.tvOptionViewLeads = tvOptionViewLeads;
    this.viewSeperator = viewSeperator;
    this.viewSeperator2 = viewSeperator2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoothStaffManagementOptionsPickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoothStaffManagementOptionsPickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned view is the layout's own root,
    // which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_booth_staff_management_options_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoothStaffManagementOptionsPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six ids are checked in this order, and id always holds the one being looked up. After a
    // break it names the first view that was not found.
    missingId: {
      id = R.id.tvDialogCancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tvOptionEditPermissions;
      TextView tvOptionEditPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionEditPermissions == null) {
        break missingId;
      }

      id = R.id.tvOptionRemoveFromGroup;
      TextView tvOptionRemoveFromGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionRemoveFromGroup == null) {
        break missingId;
      }

      id = R.id.tvOptionViewLeads;
      TextView tvOptionViewLeads = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionViewLeads == null) {
        break missingId;
      }

      id = R.id.viewSeperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      id = R.id.viewSeperator2;
      View viewSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator2 == null) {
        break missingId;
      }

      // All six references are non-null here; the cast fails with ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityBoothStaffManagementOptionsPickerBinding((RelativeLayout) rootView,
          tvDialogCancel, tvOptionEditPermissions, tvOptionRemoveFromGroup, tvOptionViewLeads,
          viewSeperator, viewSeperator2);
    }
    // Example: if only viewSeperator2 is absent, five lookups pass and id stays at
    // R.id.viewSeperator2. That id's full resource name then ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
