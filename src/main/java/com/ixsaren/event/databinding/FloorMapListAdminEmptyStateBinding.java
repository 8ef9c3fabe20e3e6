/*
 * Wraps the floor_map_list_admin_empty_state layout, whose root must be a LinearLayout, and holds
 * direct references to its button, divider, header container, text view and banner. Callers either
 * inflate a fresh copy, optionally adding it to a parent, or bind a view that is already inflated.
 * Both routes end in bind, which resolves every id once and fails at once if any is absent. All
 * fields are final, so the lookups happen only at bind time.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class FloorMapListAdminEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnEmailSetupLink;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llAdminEmptyState;

  @NonNull
  public final LinearLayout llListHeader;

  @NonNull
  public final TextView tvAdminView;

  @NonNull
  public final IxsarenBanner wbBanner;

  private FloorMapListAdminEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnEmailSetupLink, @NonNull View divider,
      @NonNull LinearLayout llAdminEmptyState, @NonNull LinearLayout llListHeader,
      @NonNull TextView tvAdminView, @NonNull IxsarenBanner wbBanner) {
    this.rootView = rootView;
    this.btnEmailSetupLink = btnEmailSetupLink;
    this.divider = divider;
    this.llAdminEmptyState = llAdminEmptyState;
    this.llListHeader = llListHeader;
    this.tvAdminView = tvAdminView;
    this.wbBanner = wbBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorMapListAdminEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorMapListAdminEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without attaching the view; attaching happens below only on request. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.floor_map_list_admin_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorMapListAdminEmptyStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the error path, so the return is reached only when all five
    // child lookups succeed.
    missingId: {
      id = R.id.btn_email_setup_link;
      IxsarenButton btnEmailSetupLink = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailSetupLink == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // llAdminEmptyState is the root itself, not a child, so it needs no lookup and no null
      // check. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llAdminEmptyState = (LinearLayout) rootView;

      id = R.id.ll_list_header;
      LinearLayout llListHeader = ViewBindings.findChildViewById(rootView, id);
      if (llListHeader == null) {
        break missingId;
      }

      id = R.id.tv_admin_view;
      TextView tvAdminView = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminView == null) {
        break missingId;
      }

      id = R.id.wb_banner;
      IxsarenBanner wbBanner = ViewBindings.findChildViewById(rootView, id);
      if (wbBanner == null) {
        break missingId;
      }

      return new FloorMapListAdminEmptyStateBinding((LinearLayout) rootView, btnEmailSetupLink,
          divider, llAdminEmptyState, llListHeader, tvAdminView, wbBanner);
    }
    // Only the first missing view is reported. For example, with the button present and the
    // divider absent, the message ends with a name of the form package:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
