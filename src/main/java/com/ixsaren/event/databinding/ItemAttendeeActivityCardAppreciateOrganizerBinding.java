/*
 * Gives typed access to a card layout with a RelativeLayout root holding a button, a text input
 * and two LinearLayout containers. inflate loads the layout and delegates to bind, which resolves
 * the four children in a fixed order. bind then either returns the holder or throws an exception
 * naming the first absent ID. Switching between the two containers is left to callers; the binding
 * only stores references.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class ItemAttendeeActivityCardAppreciateOrganizerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnSend;

  @NonNull
  public final IxsarenInputText inputThankTheOrganizer;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llSuccess;

  private ItemAttendeeActivityCardAppreciateOrganizerBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnSend, @NonNull IxsarenInputText inputThankTheOrganizer,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llSuccess) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.inputThankTheOrganizer = inputThankTheOrganizer;
    this.llInput = llInput;
    this.llSuccess = llSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendeeActivityCardAppreciateOrganizerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendeeActivityCardAppreciateOrganizerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attachment is handled by the addView call, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_attendee_activity_card_appreciate_organizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendeeActivityCardAppreciateOrganizerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_send;
      // The generic lookup result is cast to the declared local type, so a view of another class
      // under this ID throws ClassCastException rather than returning null.
      IxsarenButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.input_thank_the_organizer;
      IxsarenInputText inputThankTheOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (inputThankTheOrganizer == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view given to bind is a RelativeLayout,
      // for instance if a child view is passed instead of the layout root.
      return new ItemAttendeeActivityCardAppreciateOrganizerBinding((RelativeLayout) rootView,
          btnSend, inputThankTheOrganizer, llInput, llSuccess);
    }
    // Reached only through a break, so id still holds the last ID tried. For example, if ll_input
    // is missing, the message names ll_input and ll_success is never searched. getResourceName
    // yields the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
