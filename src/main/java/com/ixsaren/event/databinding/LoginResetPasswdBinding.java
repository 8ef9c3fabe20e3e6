/*
 * Binds the login_reset_passwd layout: a RelativeLayout root with the email_input
 * IxsarenInputText, two IxsarenPasswordInputText fields and an IxsarenButton, all required. Both
 * inflate overloads pass the new view to bind. Bind either builds the binding with every child
 * found or throws NullPointerException naming the first missing one.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenPasswordInputText;

/**
 * This class was auto-generated.
 * DO NOT MODIFY! You can change this class simply by modifying login_reset_passwd.xml.
 */
public final class LoginResetPasswdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenInputText emailInput;

  @NonNull
  public final IxsarenPasswordInputText newPasswordInput;

  @NonNull
  public final IxsarenPasswordInputText retypePasswordInput;

  @NonNull
  public final IxsarenButton submitBtn;

  private LoginResetPasswdBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenInputText emailInput, @NonNull IxsarenPasswordInputText newPasswordInput,
      @NonNull IxsarenPasswordInputText retypePasswordInput, @NonNull IxsarenButton submitBtn) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.newPasswordInput = newPasswordInput;
    this.retypePasswordInput = retypePasswordInput;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginResetPasswdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginResetPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the layout params, and addView below
    // attaches the view, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.login_reset_passwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginResetPasswdBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in the order written, each storing its id first, and a null result breaks out of
    // the block, so the id left behind names the view that failed. If new_password_input and
    // submit_btn were both missing, the message would name only new_password_input.
    missingId: {
      id = R.id.email_input;
      IxsarenInputText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      IxsarenPasswordInputText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.retype_password_input;
      // newPasswordInput and retypePasswordInput share a type, so only the id tells them apart,
      // and swapping the ids here would swap the fields without any compile error.
      IxsarenPasswordInputText retypePasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (retypePasswordInput == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      IxsarenButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new LoginResetPasswdBinding((RelativeLayout) rootView, emailInput, newPasswordInput,
          retypePasswordInput, submitBtn);
    }
    // getResourceName turns the int id into package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
