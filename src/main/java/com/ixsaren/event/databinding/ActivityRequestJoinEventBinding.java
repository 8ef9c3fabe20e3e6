/*
 * Inflates the layout activity_request_join_event and wraps its ScrollView root together with four
 * required children: two custom buttons, an EditText and a TextView. Callers either use inflate,
 * which inflates and then calls bind, or pass an existing view straight to bind. bind finds each
 * child by id in a fixed order and stops at the first one it cannot find, throwing with that
 * view's resource name. The holder's fields are final and set once, in the private constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityRequestJoinEventBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton buttonVerify;

  @NonNull
  public final EditText editPasscode;

  @NonNull
  public final TextView invitationChangeAccountText;

  @NonNull
  public final IxsarenButton tvNoCode;

  private ActivityRequestJoinEventBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenButton buttonVerify, @NonNull EditText editPasscode,
      @NonNull TextView invitationChangeAccountText, @NonNull IxsarenButton tvNoCode) {
    this.rootView = rootView;
    this.buttonVerify = buttonVerify;
    this.editPasscode = editPasscode;
    this.invitationChangeAccountText = invitationChangeAccountText;
    this.tvNoCode = tvNoCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestJoinEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestJoinEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the parent only supplies layout
    // params. Attaching is done by hand below, and when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_request_join_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestJoinEventBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if edit_passcode is missing, id is R.id.edit_passcode and the later
    // lookups never run.
    missingId: {
      id = R.id.button_verify;
      IxsarenButton buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
        break missingId;
      }

      id = R.id.edit_passcode;
      EditText editPasscode = ViewBindings.findChildViewById(rootView, id);
      if (editPasscode == null) {
        break missingId;
      }

      id = R.id.invitation_change_account_text;
      TextView invitationChangeAccountText = ViewBindings.findChildViewById(rootView, id);
      if (invitationChangeAccountText == null) {
        break missingId;
      }

      id = R.id.tv_no_code;
      IxsarenButton tvNoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCode == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ScrollView; any other type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityRequestJoinEventBinding((ScrollView) rootView, buttonVerify, editPasscode,
          invitationChangeAccountText, tvNoCode);
    }
    // Turns the numeric id into its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
