/*
 * Wraps the detailed send-confirmation popup. It has the same LinearLayout root, title, separator
 * and cancel/continue TextViews as the plain variant, plus a reminderAlreadySentDetails TextView
 * in place of the description. inflate builds the layout and hands its root to bind. bind resolves
 * the five children and either returns them bundled or throws with the name of the first missing
 * ID.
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

public final class PopupSendConfirmationDetailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_cancel, btn_continue, horizontal_separator and title are the same R.id constants that
   * PopupSendConfirmationBinding looks up, since view IDs share one app-wide R.id. Code that
   * handles these views can therefore treat both popups alike.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnContinue;

  /**
   * Declared as a plain View, so any view type with this ID satisfies the lookup, and only View
   * members are reachable.
   */
  @NonNull
  public final View horizontalSeparator;

  /**
   * This field exists only in this variant; the plain send-confirmation binding has description
   * instead.
   */
  @NonNull
  public final TextView reminderAlreadySentDetails;

  @NonNull
  public final TextView title;

  private PopupSendConfirmationDetailedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnContinue,
      @NonNull View horizontalSeparator, @NonNull TextView reminderAlreadySentDetails,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.horizontalSeparator = horizontalSeparator;
    this.reminderAlreadySentDetails = reminderAlreadySentDetails;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSendConfirmationDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSendConfirmationDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching yields the layout's own root for bind. A non-null parent still
    // provides layout parameters.
    View root = inflater.inflate(R.layout.popup_send_confirmation_detailed, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSendConfirmationDetailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup so that, on the first null, the code after the block can
      // name it. For example, an absent reminder_already_sent_details leaves id as
      // R.id.reminder_already_sent_details.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.horizontal_separator;
      View horizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparator == null) {
        break missingId;
      }

      id = R.id.reminder_already_sent_details;
      TextView reminderAlreadySentDetails = ViewBindings.findChildViewById(rootView, id);
      if (reminderAlreadySentDetails == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PopupSendConfirmationDetailedBinding((LinearLayout) rootView, btnCancel,
          btnContinue, horizontalSeparator, reminderAlreadySentDetails, title);
    }
    // getResourceName expands the int ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
