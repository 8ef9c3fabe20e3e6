/*
 * Inflates the layout activity_request_join_event_from_organizer and holds its ScrollView root, a
 * custom button and a LinearLayout container. inflate creates the view tree and passes it to bind.
 * bind checks the button first and the container second, and stops at the first one that is
 * absent. The missing id is reported through a NullPointerException.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityRequestJoinEventFromOrganizerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton buttonRequestAccess;

  @NonNull
  public final LinearLayout formContainer;

  private ActivityRequestJoinEventFromOrganizerBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenButton buttonRequestAccess, @NonNull LinearLayout formContainer) {
    this.rootView = rootView;
    this.buttonRequestAccess = buttonRequestAccess;
    this.formContainer = formContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestJoinEventFromOrganizerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestJoinEventFromOrganizerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view manually afterwards, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_request_join_event_from_organizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestJoinEventFromOrganizerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if button_request_access is missing, the error names it
    // and form_container is never searched.
    missingId: {
      id = R.id.button_request_access;
      IxsarenButton buttonRequestAccess = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestAccess == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so bind accepts only a view of that type.
      return new ActivityRequestJoinEventFromOrganizerBinding((ScrollView) rootView,
          buttonRequestAccess, formContainer);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
