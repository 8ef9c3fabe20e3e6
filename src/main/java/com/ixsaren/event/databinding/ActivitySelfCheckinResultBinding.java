/*
 * Binds the activity_self_checkin_result layout: a RelativeLayout root with seventeen named
 * children, including three IxsarenButtons, five LinearLayout sections, a ScrollView, seven
 * TextViews and a plain separator View. inflate creates the view tree, optionally attaches it to a
 * parent, and passes the root to bind. bind resolves the children one at a time in a fixed order.
 * It returns a binding only after all seventeen are found; otherwise it throws a
 * NullPointerException naming the first missing ID. The fields are final, so a binding keeps
 * pointing at the views it was built from, even if the layout is later changed.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivitySelfCheckinResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnDone;

  @NonNull
  public final IxsarenButton btnGoDetails;

  @NonNull
  public final IxsarenButton btnViewHistory;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvSessionTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Declared as plain View, so the lookup accepts whatever view type carries the v_sep ID in the
   * layout.
   */
  @NonNull
  public final View vSep;

  /**
   * Private; the argument order must match the order bind passes the found views, since several
   * parameters share a type and a swap would still compile.
   */
  private ActivitySelfCheckinResultBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnDone, @NonNull IxsarenButton btnGoDetails,
      @NonNull IxsarenButton btnViewHistory, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llError, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llSession, @NonNull LinearLayout llSuccess,
      @NonNull ScrollView svContent, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvErrorTitle, @NonNull TextView tvMessage,
      @NonNull TextView tvSessionName, @NonNull TextView tvSessionTime,
      @NonNull TextView tvStatus, @NonNull TextView tvWelcome, @NonNull View vSep) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnGoDetails = btnGoDetails;
    this.btnViewHistory = btnViewHistory;
    this.llButtons = llButtons;
    this.llError = llError;
    this.llMessage = llMessage;
    this.llSession = llSession;
    this.llSuccess = llSuccess;
    this.svContent = svContent;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
    this.tvMessage = tvMessage;
    this.tvSessionName = tvSessionName;
    this.tvSessionTime = tvSessionTime;
    this.tvStatus = tvStatus;
    this.tvWelcome = tvWelcome;
    this.vSep = vSep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers get the root's concrete type
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivitySelfCheckinResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfCheckinResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root rather than the parent,
    // which bind needs. addView then attaches it, and this throws if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.activity_self_checkin_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfCheckinResultBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Lookups stop at the first failure, leaving id at the failing ID. For example, if ll_error is
    // present but ll_message is not, id is R.id.ll_message, and the ten later lookups, from
    // ll_session to v_sep, are skipped.
    missingId: {
      id = R.id.btn_done;
      IxsarenButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_go_details;
      IxsarenButton btnGoDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnGoDetails == null) {
        break missingId;
      }

      id = R.id.btn_view_history;
      IxsarenButton btnViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnViewHistory == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_session;
      LinearLayout llSession = ViewBindings.findChildViewById(rootView, id);
      if (llSession == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_session_time;
      TextView tvSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Because the variable is typed View, this check only fails when no view with this ID exists
      // under the root, never on a type mismatch.
      id = R.id.v_sep;
      View vSep = ViewBindings.findChildViewById(rootView, id);
      if (vSep == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivitySelfCheckinResultBinding((RelativeLayout) rootView, btnDone, btnGoDetails,
          btnViewHistory, llButtons, llError, llMessage, llSession, llSuccess, svContent,
          tvErrorMessage, tvErrorTitle, tvMessage, tvSessionName, tvSessionTime, tvStatus,
          tvWelcome, vSep);
    }
    // The name comes from the resources of the view being bound; an ID those resources do not know
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
