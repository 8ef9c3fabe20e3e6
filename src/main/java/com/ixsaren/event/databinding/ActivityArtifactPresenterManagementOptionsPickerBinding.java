/*
 * Binds the two TextViews of the activity_artifact_presenter_management_options_picker layout
 * under a RelativeLayout root. inflate creates the views and passes the root to bind, which either
 * finds both ids or throws a NullPointerException naming the first one missing.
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

public final class ActivityArtifactPresenterManagementOptionsPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvOptionRemoveFromGroup;

  private ActivityArtifactPresenterManagementOptionsPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvOptionRemoveFromGroup) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvOptionRemoveFromGroup = tvOptionRemoveFromGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtifactPresenterManagementOptionsPickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtifactPresenterManagementOptionsPickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false; when attachToParent is true it is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_artifact_presenter_management_options_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtifactPresenterManagementOptionsPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id is checked first, so if both views are missing the message names tvDialogCancel,
      // not tvOptionRemoveFromGroup.
      id = R.id.tvDialogCancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tvOptionRemoveFromGroup;
      TextView tvOptionRemoveFromGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionRemoveFromGroup == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the cast makes a root that is not a RelativeLayout
      // throw ClassCastException.
      return new ActivityArtifactPresenterManagementOptionsPickerBinding((RelativeLayout) rootView,
          tvDialogCancel, tvOptionRemoveFromGroup);
    }
    // getResourceName gives the full name of the failing id, ending in id/tvOptionRemoveFromGroup
    // when the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
