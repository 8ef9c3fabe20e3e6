/*
 * Binds the locations layout: bind resolves eleven required views (three IxsarenButton instances,
 * two ImageViews, a RecyclerView, two containers and three TextViews) and the constructor keeps
 * them as public final fields beside the RelativeLayout root. inflate is the entry point when no
 * view exists yet, while bind alone serves callers that already hold an inflated root. Both paths
 * end in the same constructor call or an exception, so every field of a returned binding is
 * non-null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityLocationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnEmailSetupLink;

  @NonNull
  public final IxsarenButton btnHome;

  @NonNull
  public final IxsarenButton btnRequestFloormap;

  @NonNull
  public final ImageView emptyLocations;

  @NonNull
  public final ImageView ivUsers;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlEmptyFloormap;

  @NonNull
  public final RelativeLayout rlEmptyLocations;

  @NonNull
  public final TextView tvAdminView;

  @NonNull
  public final TextView tvEmptyStateDescription;

  @NonNull
  public final TextView tvEmptyStateTitle;

  private ActivityLocationsBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnEmailSetupLink, @NonNull IxsarenButton btnHome,
      @NonNull IxsarenButton btnRequestFloormap, @NonNull ImageView emptyLocations,
      @NonNull ImageView ivUsers, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlEmptyFloormap, @NonNull RelativeLayout rlEmptyLocations,
      @NonNull TextView tvAdminView, @NonNull TextView tvEmptyStateDescription,
      @NonNull TextView tvEmptyStateTitle) {
    this.rootView = rootView;
    this.btnEmailSetupLink = btnEmailSetupLink;
    this.btnHome = btnHome;
    this.btnRequestFloormap = btnRequestFloormap;
    this.emptyLocations = emptyLocations;
    this.ivUsers = ivUsers;
    this.recyclerView = recyclerView;
    this.rlEmptyFloormap = rlEmptyFloormap;
    this.rlEmptyLocations = rlEmptyLocations;
    this.tvAdminView = tvAdminView;
    this.tvEmptyStateDescription = tvEmptyStateDescription;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params from it and
    // still return the inflated root, which is then bound.
    View root = inflater.inflate(R.layout.activity_locations, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call fails with NullPointerException, so a
      // parent must be supplied whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id into id, so a break leaves id naming the missing view.
    // Example: if the first eight views exist but tv_admin_view is absent, id equals
    // R.id.tv_admin_view at the break, the last two lookups are skipped, and the exception names
    // tv_admin_view.
    missingId: {
      id = R.id.btn_email_setup_link;
      // findChildViewById returns a generic type inferred from the assignment, so if the view with
      // this id is not an IxsarenButton the assignment fails with ClassCastException instead of
      // returning null.
      IxsarenButton btnEmailSetupLink = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailSetupLink == null) {
        break missingId;
      }

      id = R.id.btn_home;
      IxsarenButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_request_floormap;
      IxsarenButton btnRequestFloormap = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestFloormap == null) {
        break missingId;
      }

      id = R.id.empty_locations;
      ImageView emptyLocations = ViewBindings.findChildViewById(rootView, id);
      if (emptyLocations == null) {
        break missingId;
      }

      id = R.id.iv_users;
      ImageView ivUsers = ViewBindings.findChildViewById(rootView, id);
      if (ivUsers == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_empty_floormap;
      LinearLayout rlEmptyFloormap = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyFloormap == null) {
        break missingId;
      }

      id = R.id.rl_empty_locations;
      RelativeLayout rlEmptyLocations = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyLocations == null) {
        break missingId;
      }

      id = R.id.tv_admin_view;
      TextView tvAdminView = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminView == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_description;
      TextView tvEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_title;
      TextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout; getRoot later returns
      // this same object.
      return new ActivityLocationsBinding((RelativeLayout) rootView, btnEmailSetupLink, btnHome,
          btnRequestFloormap, emptyLocations, ivUsers, recyclerView, rlEmptyFloormap,
          rlEmptyLocations, tvAdminView, tvEmptyStateDescription, tvEmptyStateTitle);
    }
    // getResourceName converts the numeric id into its package:type/name string, which is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
