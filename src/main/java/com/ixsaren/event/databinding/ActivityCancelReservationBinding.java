/*
 * Holds direct references to the views of the activity_cancel_reservation layout, so callers need
 * no repeated lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up eight required children by id in a fixed order and passes them, with the root cast
 * to RelativeLayout, to the private constructor. Each reference is assigned once, so an instance
 * stays tied to the one tree it was bound to. A missing child ends the lookups and raises an
 * exception naming that id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class ActivityCancelReservationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnCancelRes;

  @NonNull
  public final IxsarenButton btnDoNotCancel;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenInputText inputMessage;

  @NonNull
  public final LinearLayout llPenaltyWarning;

  @NonNull
  public final TextView tvResDayTime;

  @NonNull
  public final TextView tvResDuration;

  @NonNull
  public final TextView tvResName;

  private ActivityCancelReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnCancelRes, @NonNull IxsarenButton btnDoNotCancel,
      @NonNull CardView cvButtons, @NonNull IxsarenInputText inputMessage,
      @NonNull LinearLayout llPenaltyWarning, @NonNull TextView tvResDayTime,
      @NonNull TextView tvResDuration, @NonNull TextView tvResName) {
    this.rootView = rootView;
    this.btnCancelRes = btnCancelRes;
    this.btnDoNotCancel = btnDoNotCancel;
    this.cvButtons = cvButtons;
    this.inputMessage = inputMessage;
    this.llPenaltyWarning = llPenaltyWarning;
    this.tvResDayTime = tvResDayTime;
    this.tvResDuration = tvResDuration;
    this.tvResName = tvResName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent and no layout params
    // taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_cancel_reservation, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelReservationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so after a break it still holds the id that failed; the
    // labeled block lets one error path serve all eight checks.
    missingId: {
      id = R.id.btnCancelRes;
      IxsarenButton btnCancelRes = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRes == null) {
        break missingId;
      }

      id = R.id.btnDoNotCancel;
      IxsarenButton btnDoNotCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDoNotCancel == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.input_message;
      IxsarenInputText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.llPenaltyWarning;
      LinearLayout llPenaltyWarning = ViewBindings.findChildViewById(rootView, id);
      if (llPenaltyWarning == null) {
        break missingId;
      }

      id = R.id.tvResDayTime;
      TextView tvResDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResDayTime == null) {
        break missingId;
      }

      id = R.id.tvResDuration;
      TextView tvResDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvResDuration == null) {
        break missingId;
      }

      id = R.id.tvResName;
      TextView tvResName = ViewBindings.findChildViewById(rootView, id);
      if (tvResName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if the bound view is not a RelativeLayout.
      return new ActivityCancelReservationBinding((RelativeLayout) rootView, btnCancelRes,
          btnDoNotCancel, cvButtons, inputMessage, llPenaltyWarning, tvResDayTime,
          tvResDuration, tvResName);
    }
    // Example: if both buttons are found but cv_buttons is not, id holds R.id.cv_buttons and the
    // message ends with the full resource name ending in id/cv_buttons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
