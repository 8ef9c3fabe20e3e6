/*
 * Binds the add-presenter layout to typed final fields: an add button, an email label, an email
 * input, a mandatory-field label and the scroll view. Here the scroll view is the layout root
 * itself, so the scroll field and getRoot return the same object. inflate builds the tree and
 * calls bind, which checks each child id in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityAddPresenterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton addBtn;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final AutoCompleteTextView etEmail;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvMandatory;

  private ActivityAddPresenterBinding(@NonNull ScrollView rootView, @NonNull IxsarenButton addBtn,
      @NonNull TextView emailLabel, @NonNull AutoCompleteTextView etEmail,
      @NonNull ScrollView scroll, @NonNull TextView tvMandatory) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.emailLabel = emailLabel;
    this.etEmail = etEmail;
    this.scroll = scroll;
    this.tvMandatory = tvMandatory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPresenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching through the inflater keeps the returned view the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_add_presenter, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPresenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break skips the return, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.add_btn;
      IxsarenButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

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

      // The root is the scroll view, so no lookup is made. A root that is not a ScrollView throws
      // ClassCastException here, before tv_mandatory is checked.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.tv_mandatory;
      TextView tvMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatory == null) {
        break missingId;
      }

      return new ActivityAddPresenterBinding((ScrollView) rootView, addBtn, emailLabel, etEmail,
          scroll, tvMandatory);
    }
    // The full resource name of the missing id is resolved for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
