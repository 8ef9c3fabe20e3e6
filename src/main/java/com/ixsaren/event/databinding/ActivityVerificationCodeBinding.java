/*
 * Binds the activity_verification_code layout, a ScrollView holding four buttons, three texts and
 * a code input, to typed fields. inflate builds the view tree and calls bind, which searches for
 * each of the eight children in turn and creates the holder only if all are found. The first child
 * that cannot be found stops binding with a NullPointerException carrying its resource name, so a
 * returned binding never holds a null field. getRoot gives back the same ScrollView that bind
 * received.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenVerificationCodeInputText;

/**
 * All view references are final and assigned once by the private constructor; the only ways to get
 * an instance are inflate and bind.
 */
public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton btnOpenMailApp;

  @NonNull
  public final IxsarenButton btnResendCode;

  @NonNull
  public final IxsarenButton btnTemporaryCode;

  @NonNull
  public final IxsarenButton btnVerify;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IxsarenVerificationCodeInputText verificationCodeInput;

  private ActivityVerificationCodeBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenButton btnOpenMailApp, @NonNull IxsarenButton btnResendCode,
      @NonNull IxsarenButton btnTemporaryCode, @NonNull IxsarenButton btnVerify,
      @NonNull TextView tvDescription, @NonNull TextView tvDisclaimer, @NonNull TextView tvTitle,
      @NonNull IxsarenVerificationCodeInputText verificationCodeInput) {
    this.rootView = rootView;
    this.btnOpenMailApp = btnOpenMailApp;
    this.btnResendCode = btnResendCode;
    this.btnTemporaryCode = btnTemporaryCode;
    this.btnVerify = btnVerify;
    this.tvDescription = tvDescription;
    this.tvDisclaimer = tvDisclaimer;
    this.tvTitle = tvTitle;
    this.verificationCodeInput = verificationCodeInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so the parent only shapes the layout parameters;
    // the explicit addView attaches the view afterwards, and a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break carries the missing id out of the
    // block; if, for example, only tv_disclaimer is absent, the five lookups before it succeed and
    // the message names tv_disclaimer.
    missingId: {
      id = R.id.btn_open_mail_app;
      IxsarenButton btnOpenMailApp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMailApp == null) {
        break missingId;
      }

      id = R.id.btn_resend_code;
      IxsarenButton btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btn_temporary_code;
      IxsarenButton btnTemporaryCode = ViewBindings.findChildViewById(rootView, id);
      if (btnTemporaryCode == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      IxsarenButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The code input is the last required view; passing this check means all eight lookups
      // returned non-null.
      id = R.id.verification_code_input;
      IxsarenVerificationCodeInputText verificationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInput == null) {
        break missingId;
      }

      // The root is cast only at construction, so a root that is not a ScrollView raises a
      // ClassCastException here instead of the missing-view exception.
      return new ActivityVerificationCodeBinding((ScrollView) rootView, btnOpenMailApp,
          btnResendCode, btnTemporaryCode, btnVerify, tvDescription, tvDisclaimer, tvTitle,
          verificationCodeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
