/*
 * Holds the views of the distinguished speaker form layout: back and done buttons, a form
 * container, a welcome title and the ScrollView at its root. inflate builds the hierarchy and
 * hands it to bind. bind looks up the four children by id in a fixed order and stops at the first
 * one that is absent, throwing NullPointerException with that resource name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityDistinguishedSpeakerFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton btnBack;

  @NonNull
  public final IxsarenButton btnDone;

  @NonNull
  public final LinearLayout formContainer;

  /**
   * This is the same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ScrollView formScrollview;

  @NonNull
  public final TextView welcomeTitle;

  private ActivityDistinguishedSpeakerFormBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenButton btnBack, @NonNull IxsarenButton btnDone,
      @NonNull LinearLayout formContainer, @NonNull ScrollView formScrollview,
      @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.formContainer = formContainer;
    this.formScrollview = formScrollview;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistinguishedSpeakerFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistinguishedSpeakerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root itself only when asked, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_distinguished_speaker_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistinguishedSpeakerFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run btn_back, btn_done, form_container, welcome_title; if both btn_done and
      // welcome_title were missing, only btn_done would be reported.
      id = R.id.btn_back;
      IxsarenButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_done;
      IxsarenButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly, so a root that is not a ScrollView
      // throws ClassCastException even when every id is present.
      ScrollView formScrollview = (ScrollView) rootView;

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      return new ActivityDistinguishedSpeakerFormBinding((ScrollView) rootView, btnBack, btnDone,
          formContainer, formScrollview, welcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
