/*
 * Binds the confirm-to-leave-round-table dialog layout, a LinearLayout root with leave and stay
 * buttons and a confirmation text. inflate turns the layout resource into a view tree and hands
 * the root to bind. bind checks each child by id in a fixed order and builds the binding only when
 * every one is present. The fields then give callers direct access to those views for the
 * binding's lifetime.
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

public final class ConfirmToLeaveRoundTableDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLeave;

  @NonNull
  public final TextView btnStay;

  @NonNull
  public final TextView tvLeaveRoundTableConfirmation;

  private ConfirmToLeaveRoundTableDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLeave, @NonNull TextView btnStay,
      @NonNull TextView tvLeaveRoundTableConfirmation) {
    this.rootView = rootView;
    this.btnLeave = btnLeave;
    this.btnStay = btnStay;
    this.tvLeaveRoundTableConfirmation = tvLeaveRoundTableConfirmation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmToLeaveRoundTableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attach. The root therefore gets no
    // parent layout params and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmToLeaveRoundTableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_to_leave_round_table_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmToLeaveRoundTableDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_leave;
      TextView btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btn_stay;
      TextView btnStay = ViewBindings.findChildViewById(rootView, id);
      if (btnStay == null) {
        break missingId;
      }

      id = R.id.tv_leave_round_table_confirmation;
      TextView tvLeaveRoundTableConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveRoundTableConfirmation == null) {
        break missingId;
      }

      return new ConfirmToLeaveRoundTableDialogBinding((LinearLayout) rootView, btnLeave, btnStay,
          tvLeaveRoundTableConfirmation);
    }
    // Only the first missing view is reported. If btn_stay is absent, id still holds its value
    // when the block is left, even if the confirmation text is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
