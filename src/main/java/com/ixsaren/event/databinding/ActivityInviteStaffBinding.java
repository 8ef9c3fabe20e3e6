/*
 * Binds the activity_invite_staff layout, whose ScrollView root is also exposed as scroll. The
 * root holds an email label and field, an invite button, a radio group with two buttons and a
 * mandatory-field text. inflate builds the tree and passes its root to bind. bind looks up the
 * seven children in order and builds the binding once all are found; otherwise it throws with the
 * name of the first missing ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityInviteStaffBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final AutoCompleteTextView etEmail;

  @NonNull
  public final IxsarenButton inviteBtn;

  /**
   * Same object as the root: bind assigns it by casting rather than by an ID lookup.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final RadioButton toggleDown;

  @NonNull
  public final RadioButton toogleUp;

  @NonNull
  public final TextView tvMandatory;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityInviteStaffBinding(@NonNull ScrollView rootView, @NonNull TextView emailLabel,
      @NonNull AutoCompleteTextView etEmail, @NonNull IxsarenButton inviteBtn,
      @NonNull ScrollView scroll, @NonNull RadioGroup toggle, @NonNull RadioButton toggleDown,
      @NonNull RadioButton toogleUp, @NonNull TextView tvMandatory) {
    this.rootView = rootView;
    this.emailLabel = emailLabel;
    this.etEmail = etEmail;
    this.inviteBtn = inviteBtn;
    this.scroll = scroll;
    this.toggle = toggle;
    this.toggleDown = toggleDown;
    this.toogleUp = toogleUp;
    this.tvMandatory = tvMandatory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so bind receives the layout root. The manual addView then
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteStaffBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the missing view.
    int id;
    missingId: {
      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.et_email;
      AutoCompleteTextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.invite_btn;
      IxsarenButton inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      // There is no lookup and no id update here. If the root is not a ScrollView, this cast
      // throws ClassCastException rather than the missing-view exception.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.toggle;
      RadioGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle_down;
      RadioButton toggleDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleDown == null) {
        break missingId;
      }

      // The lookup uses R.id.toogle_up exactly as spelled, and the field name keeps the same
      // spelling.
      id = R.id.toogle_up;
      RadioButton toogleUp = ViewBindings.findChildViewById(rootView, id);
      if (toogleUp == null) {
        break missingId;
      }

      id = R.id.tv_mandatory;
      TextView tvMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatory == null) {
        break missingId;
      }

      return new ActivityInviteStaffBinding((ScrollView) rootView, emailLabel, etEmail, inviteBtn,
          scroll, toggle, toggleDown, toogleUp, tvMandatory);
    }
    // Example: with toggle present but toggle_down absent, id is R.id.toggle_down when the block
    // exits, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
