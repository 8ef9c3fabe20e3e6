/*
 * Gives typed access to the temporary verification code layout: a ScrollView root and four
 * required child views held in final fields. Both inflate overloads end in bind, which looks each
 * child up by id, stops at the first one it cannot find and throws with that id's resource name,
 * so a binding never holds a null view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckboxBoxGroup;
import com.ixsaren.ixsaren_ui.atoms.IxsarenVerificationCodeInputText;

public final class ActivityTemporaryVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton btnCancel;

  @NonNull
  public final IxsarenButton btnVerify;

  @NonNull
  public final IxsarenCheckboxBoxGroup checkboxUnderstand;

  @NonNull
  public final IxsarenVerificationCodeInputText verificationCodeInput;

  private ActivityTemporaryVerificationCodeBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenButton btnCancel, @NonNull IxsarenButton btnVerify,
      @NonNull IxsarenCheckboxBoxGroup checkboxUnderstand,
      @NonNull IxsarenVerificationCodeInputText verificationCodeInput) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnVerify = btnVerify;
    this.checkboxUnderstand = checkboxUnderstand;
    this.verificationCodeInput = verificationCodeInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemporaryVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to resolve against, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemporaryVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when a parent is given: the parent still supplies layout
    // params, and the call returns the layout's own root rather than the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_temporary_verification_code, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemporaryVerificationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the view that was not found;
      // for example, with btn_cancel present and btn_verify absent, the exception names btn_verify
      // and the remaining lookups are skipped.
      id = R.id.btn_cancel;
      IxsarenButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      IxsarenButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.checkbox_understand;
      IxsarenCheckboxBoxGroup checkboxUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUnderstand == null) {
        break missingId;
      }

      id = R.id.verification_code_input;
      IxsarenVerificationCodeInputText verificationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInput == null) {
        break missingId;
      }

      // Reached only when all four views were found; the layout root must be a ScrollView or this
      // cast throws.
      return new ActivityTemporaryVerificationCodeBinding((ScrollView) rootView, btnCancel,
          btnVerify, checkboxUnderstand, verificationCodeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
