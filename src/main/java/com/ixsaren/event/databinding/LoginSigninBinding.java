/*
 * Binds the login_signin layout: a ScrollView root with an IxsarenInputText, an
 * IxsarenPasswordInputText, two IxsarenButton views and a warning TextView, all required. Each
 * inflate overload hands its new view to bind, which checks the five children in turn. Bind either
 * builds the binding with them or throws NullPointerException naming the first one not found.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenPasswordInputText;

/**
 * This class was auto-generated.
 * DO NOT MODIFY! You can change this class simply by modifying login_signin.xml.
 */
public final class LoginSigninBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenInputText editEmail;

  @NonNull
  public final IxsarenPasswordInputText editPasswd;

  @NonNull
  public final IxsarenButton textContinue;

  @NonNull
  public final IxsarenButton textForgetPasswd;

  @NonNull
  public final TextView textWarningMsg;

  private LoginSigninBinding(@NonNull ScrollView rootView, @NonNull IxsarenInputText editEmail,
      @NonNull IxsarenPasswordInputText editPasswd, @NonNull IxsarenButton textContinue,
      @NonNull IxsarenButton textForgetPasswd, @NonNull TextView textWarningMsg) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.editPasswd = editPasswd;
    this.textContinue = textContinue;
    this.textForgetPasswd = textForgetPasswd;
    this.textWarningMsg = textWarningMsg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies the parent's layout params without adding the
    // view, so the addView below decides attachment and fails on a null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.login_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSigninBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Each step records its id before the lookup, so a break out of this block carries the id of
    // the failing view. If text_continue is missing, for instance, id ends as R.id.text_continue,
    // the two later lookups never run, and the message names text_continue.
    missingId: {
      id = R.id.edit_email;
      IxsarenInputText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_passwd;
      IxsarenPasswordInputText editPasswd = ViewBindings.findChildViewById(rootView, id);
      if (editPasswd == null) {
        break missingId;
      }

      id = R.id.text_continue;
      IxsarenButton textContinue = ViewBindings.findChildViewById(rootView, id);
      if (textContinue == null) {
        break missingId;
      }

      id = R.id.text_forget_passwd;
      IxsarenButton textForgetPasswd = ViewBindings.findChildViewById(rootView, id);
      if (textForgetPasswd == null) {
        break missingId;
      }

      id = R.id.text_warning_msg;
      TextView textWarningMsg = ViewBindings.findChildViewById(rootView, id);
      if (textWarningMsg == null) {
        break missingId;
      }

      // All five children were found, so every public field is non-null. A root that is not a
      // ScrollView fails this cast.
      return new LoginSigninBinding((ScrollView) rootView, editEmail, editPasswd, textContinue,
          textForgetPasswd, textWarningMsg);
    }
    // Only the break path arrives here, and the name is in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
