/*
 * Holds typed references to the eleven child views of floor_map_list_attendee_empty_state under
 * its LinearLayout root: two buttons, a plain divider view, three inner LinearLayouts and five
 * TextViews. Unlike the admin binding, the root is reachable only through getRoot. The
 * one-argument inflate calls the three-argument form with no parent, which inflates, optionally
 * attaches and passes the new view to bind. bind looks up each id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class FloorMapListAttendeeEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnRequestFloormap;

  @NonNull
  public final IxsarenButton btnUploadMap;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llAttendeeUpload;

  @NonNull
  public final LinearLayout llDivider;

  @NonNull
  public final LinearLayout llListHeader;

  @NonNull
  public final TextView tvAttendeeEmptyStateDescription;

  @NonNull
  public final TextView tvAttendeeEmptyStateTitle;

  @NonNull
  public final TextView tvHelpOthersNavigate;

  @NonNull
  public final TextView tvHelpOthersNavigateDesc;

  @NonNull
  public final TextView tvListHeaderTitle;

  private FloorMapListAttendeeEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnRequestFloormap, @NonNull IxsarenButton btnUploadMap,
      @NonNull View divider, @NonNull LinearLayout llAttendeeUpload, @NonNull LinearLayout llDivider,
      @NonNull LinearLayout llListHeader, @NonNull TextView tvAttendeeEmptyStateDescription,
      @NonNull TextView tvAttendeeEmptyStateTitle, @NonNull TextView tvHelpOthersNavigate,
      @NonNull TextView tvHelpOthersNavigateDesc, @NonNull TextView tvListHeaderTitle) {
    this.rootView = rootView;
    this.btnRequestFloormap = btnRequestFloormap;
    this.btnUploadMap = btnUploadMap;
    this.divider = divider;
    this.llAttendeeUpload = llAttendeeUpload;
    this.llDivider = llDivider;
    this.llListHeader = llListHeader;
    this.tvAttendeeEmptyStateDescription = tvAttendeeEmptyStateDescription;
    this.tvAttendeeEmptyStateTitle = tvAttendeeEmptyStateTitle;
    this.tvHelpOthersNavigate = tvHelpOthersNavigate;
    this.tvHelpOthersNavigateDesc = tvHelpOthersNavigateDesc;
    this.tvListHeaderTitle = tvListHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorMapListAttendeeEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root view gets no LayoutParams from its layout_ attributes, so
    // whoever adds it to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorMapListAttendeeEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent here; adding to parent is done separately,
    // and only when attachToParent is set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.floor_map_list_attendee_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorMapListAttendeeEmptyStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so at the error path id is the one that just
    // failed. Reaching the return means all eleven lookups found a view.
    missingId: {
      id = R.id.btn_request_floormap;
      IxsarenButton btnRequestFloormap = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestFloormap == null) {
        break missingId;
      }

      id = R.id.btn_upload_map;
      IxsarenButton btnUploadMap = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadMap == null) {
        break missingId;
      }

      // divider is typed as plain View, so a view of any class with this id passes. For the typed
      // lookups, the generic result is cast at assignment, and a view of the wrong class throws
      // ClassCastException rather than reaching the null check.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_attendee_upload;
      LinearLayout llAttendeeUpload = ViewBindings.findChildViewById(rootView, id);
      if (llAttendeeUpload == null) {
        break missingId;
      }

      id = R.id.ll_divider;
      LinearLayout llDivider = ViewBindings.findChildViewById(rootView, id);
      if (llDivider == null) {
        break missingId;
      }

      id = R.id.ll_list_header;
      LinearLayout llListHeader = ViewBindings.findChildViewById(rootView, id);
      if (llListHeader == null) {
        break missingId;
      }

      id = R.id.tv_attendee_empty_state_description;
      TextView tvAttendeeEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendeeEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.tv_attendee_empty_state_title;
      TextView tvAttendeeEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendeeEmptyStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_help_others_navigate;
      TextView tvHelpOthersNavigate = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpOthersNavigate == null) {
        break missingId;
      }

      id = R.id.tv_help_others_navigate_desc;
      TextView tvHelpOthersNavigateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpOthersNavigateDesc == null) {
        break missingId;
      }

      id = R.id.tv_list_header_title;
      TextView tvListHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListHeaderTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so binding a view whose root is not a LinearLayout
      // fails here after all children were found.
      return new FloorMapListAttendeeEmptyStateBinding((LinearLayout) rootView, btnRequestFloormap,
          btnUploadMap, divider, llAttendeeUpload, llDivider, llListHeader,
          tvAttendeeEmptyStateDescription, tvAttendeeEmptyStateTitle, tvHelpOthersNavigate,
          tvHelpOthersNavigateDesc, tvListHeaderTitle);
    }
    // If btn_request_floormap and btn_upload_map are both missing, only btn_request_floormap is
    // named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
