/*
 * Gives typed access to the add_or_edit_volunteer_selected_attendee layout: a LinearLayout root
 * holding an ImageView, three TextViews and an IxsarenButton. bind resolves the five children in a
 * fixed order and stops at the first one absent. Both inflate overloads build the tree and
 * delegate to bind.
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

public final class AddOrEditVolunteerSelectedAttendeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IxsarenButton wbChangeSelection;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private AddOrEditVolunteerSelectedAttendeeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProfilePic, @NonNull TextView tvAff, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull IxsarenButton wbChangeSelection) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.tvAff = tvAff;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.wbChangeSelection = wbChangeSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOrEditVolunteerSelectedAttendeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's XML layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOrEditVolunteerSelectedAttendeeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, reaches bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.add_or_edit_volunteer_selected_attendee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOrEditVolunteerSelectedAttendeeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing child view.
    int id;
    // id is updated before each search so that a break leaves it holding the failing ID. For
    // example, if tvTitle is missing after ivProfilePic, tvAff and tvName succeed, the message
    // names tvTitle.
    missingId: {
      // IDs in this layout are camelCase and match the field names exactly, unlike the snake_case
      // IDs in the other layouts of this package.
      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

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

      // The lookup is generic, so a view with this ID that is not an IxsarenButton fails at
      // assignment with ClassCastException instead of taking the missing-ID path.
      id = R.id.wbChangeSelection;
      IxsarenButton wbChangeSelection = ViewBindings.findChildViewById(rootView, id);
      if (wbChangeSelection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AddOrEditVolunteerSelectedAttendeeBinding((LinearLayout) rootView, ivProfilePic,
          tvAff, tvName, tvTitle, wbChangeSelection);
    }
    // getResourceName gives the ID's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
