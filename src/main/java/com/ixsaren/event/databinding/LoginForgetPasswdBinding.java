/*
 * Binds the login_forget_passwd layout: a RelativeLayout root with two IxsarenButton views, a
 * description TextView, a LinearLayout and an IxsarenInputText, all required. The inflate
 * overloads route the new view to bind. Bind either returns a binding whose five child fields are
 * all non-null or throws NullPointerException naming the first view it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

/**
 * This class was auto-generated.
 * DO NOT MODIFY! You can change this class simply by modifying login_forget_passwd.xml.
 */
public final class LoginForgetPasswdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnContinue;

  @NonNull
  public final IxsarenButton btnResend;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final IxsarenInputText verificationCodeInput;

  private LoginForgetPasswdBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnContinue, @NonNull IxsarenButton btnResend,
      @NonNull TextView description, @NonNull LinearLayout llButtons,
      @NonNull IxsarenInputText verificationCodeInput) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnResend = btnResend;
    this.description = description;
    this.llButtons = llButtons;
    this.verificationCodeInput = verificationCodeInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginForgetPasswdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginForgetPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_forget_passwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginForgetPasswdBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The labeled block runs five lookups in order, and any null result breaks out before the
    // return, leaving id set to the missing view. For example, if btn_resend is absent, id ends as
    // R.id.btn_resend and description is never looked up.
    missingId: {
      id = R.id.btn_continue;
      IxsarenButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      IxsarenButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.verification_code_input;
      IxsarenInputText verificationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInput == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, or it throws ClassCastException.
      return new LoginForgetPasswdBinding((RelativeLayout) rootView, btnContinue, btnResend,
          description, llButtons, verificationCodeInput);
    }
    // This is reached only through a break, never after the return. The resource name gives a
    // readable id, such as one ending in id/btn_resend, in place of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
