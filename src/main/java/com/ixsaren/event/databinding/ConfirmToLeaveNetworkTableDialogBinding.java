/*
 * Binds the confirm-to-leave-network-table dialog layout to typed fields. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up the cancel button, the
 * leave button and the confirmation text by id, and builds the binding only if all three are
 * found. Callers then read those views as fields and never search the tree again. A missing view
 * stops construction with a NullPointerException that names the absent id.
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

public final class ConfirmToLeaveNetworkTableDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnLeave;

  @NonNull
  public final TextView tvLeaveNetworkTableConfirmation;

  private ConfirmToLeaveNetworkTableDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnLeave,
      @NonNull TextView tvLeaveNetworkTableConfirmation) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLeave = btnLeave;
    this.tvLeaveNetworkTableConfirmation = tvLeaveNetworkTableConfirmation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmToLeaveNetworkTableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmToLeaveNetworkTableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.confirm_to_leave_network_table_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmToLeaveNetworkTableDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_leave;
      TextView btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.tv_leave_network_table_confirmation;
      TextView tvLeaveNetworkTableConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveNetworkTableConfirmation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ConfirmToLeaveNetworkTableDialogBinding((LinearLayout) rootView, btnCancel,
          btnLeave, tvLeaveNetworkTableConfirmation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
