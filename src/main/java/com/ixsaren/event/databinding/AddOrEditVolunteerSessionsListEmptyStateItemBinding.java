/*
 * Binds the add_or_edit_volunteer_sessions_list_empty_state_item layout: a LinearLayout root and
 * one required TextView, tvLabel. The root is available through getRoot and through the public
 * root field, both the same object. bind throws NullPointerException naming tv_label when that
 * view is absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AddOrEditVolunteerSessionsListEmptyStateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, set by a cast in bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvLabel;

  private AddOrEditVolunteerSessionsListEmptyStateItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.root = root;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOrEditVolunteerSessionsListEmptyStateItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's XML layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOrEditVolunteerSessionsListEmptyStateItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives this layout's root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.add_or_edit_volunteer_sessions_list_empty_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOrEditVolunteerSessionsListEmptyStateItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing child view.
    int id;
    missingId: {
      // This cast happens before id is first assigned, so tv_label is the only ID the block can
      // report. A root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new AddOrEditVolunteerSessionsListEmptyStateItemBinding((LinearLayout) rootView, root,
          tvLabel);
    }
    // Turns the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
