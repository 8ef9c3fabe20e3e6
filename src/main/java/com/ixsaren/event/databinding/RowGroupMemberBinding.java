/*
 * Binds the row_group_member layout to typed fields for its profile image and user name, both set
 * once through the private constructor. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds the two views by id and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class RowGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final TextView tvUserName;

  private RowGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProfilePic,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The check that follows does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // ivProfilePic is checked before tvUserName, so if both are absent the error names
    // ivProfilePic.
    missingId: {
      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException. The cast runs
      // only after both views are found.
      return new RowGroupMemberBinding((LinearLayout) rootView, ivProfilePic, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
