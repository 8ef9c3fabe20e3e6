/*
 * Binds the add_or_edit_volunteer_assign_sessions_btn_item layout: a LinearLayout root with an
 * error container, llError, and an error text, tvError. The root is reachable both through getRoot
 * and through the public root field, and both refer to one object. bind resolves the two children
 * by ID and throws on the first one missing.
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

public final class AddOrEditVolunteerAssignSessionsBtnItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llError;

  /**
   * Same instance as rootView. It is filled by a cast in bind rather than by an ID lookup, so it
   * can never be missing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvError;

  private AddOrEditVolunteerAssignSessionsBtnItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llError, @NonNull LinearLayout root, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.llError = llError;
    this.root = root;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOrEditVolunteerAssignSessionsBtnItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOrEditVolunteerAssignSessionsBtnItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the result is the inflated view. The optional addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.add_or_edit_volunteer_assign_sessions_btn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOrEditVolunteerAssignSessionsBtnItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing child view.
    int id;
    // Because id keeps the last ID tried, a break leaves it naming the missing child. With
    // ll_error present and tv_error absent, the message names tv_error.
    missingId: {
      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      // This cast needs no ID, so it sits between the lookups without changing id. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new AddOrEditVolunteerAssignSessionsBtnItemBinding((LinearLayout) rootView, llError,
          root, tvError);
    }
    // Converts the failed ID to its resource name so the exception text shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
