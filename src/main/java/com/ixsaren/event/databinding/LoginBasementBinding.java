/*
 * Binds the login_basement layout: a ScrollView root with eight required children, namely two
 * IxsarenButton views, four TextViews, a LinearLayout and an IxsarenInputText. Both inflate
 * overloads hand the new view to bind, which finds each child by id. Bind either builds the
 * instance with all of them or throws, naming the first id it could not find. Every public field
 * is therefore non-null once construction succeeds, so callers can use them without checks.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

/**
 * This class was auto-generated.
 * DO NOT MODIFY! You can change this class simply by modifying login_basement.xml.
 */
public final class LoginBasementBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton componentLn;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final LinearLayout llSocialSignin;

  @NonNull
  public final IxsarenButton textContinueBtn;

  @NonNull
  public final TextView textPrivacyTerm;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvUseRegistrationId;

  @NonNull
  public final IxsarenInputText witEmail;

  private LoginBasementBinding(@NonNull ScrollView rootView, @NonNull IxsarenButton componentLn,
      @NonNull TextView explanationText, @NonNull LinearLayout llSocialSignin,
      @NonNull IxsarenButton textContinueBtn, @NonNull TextView textPrivacyTerm,
      @NonNull TextView tvText, @NonNull TextView tvUseRegistrationId,
      @NonNull IxsarenInputText witEmail) {
    this.rootView = rootView;
    this.componentLn = componentLn;
    this.explanationText = explanationText;
    this.llSocialSignin = llSocialSignin;
    this.textContinueBtn = textContinueBtn;
    this.textPrivacyTerm = textPrivacyTerm;
    this.tvText = tvText;
    this.tvUseRegistrationId = tvUseRegistrationId;
    this.witEmail = witEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBasementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBasementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params, and the addView below does
    // the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_basement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBasementBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Each step stores its id before searching, and a null result breaks out of this labeled block
    // past the return, so the code after the block sees the id of the first missing view. Lookups
    // run in the order written and stop at that first miss. If both tvText and wit_email were
    // absent, only tvText would be reported.
    missingId: {
      id = R.id.component_ln;
      IxsarenButton componentLn = ViewBindings.findChildViewById(rootView, id);
      if (componentLn == null) {
        break missingId;
      }

      id = R.id.explanation_text;
      TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.ll_social_signin;
      LinearLayout llSocialSignin = ViewBindings.findChildViewById(rootView, id);
      if (llSocialSignin == null) {
        break missingId;
      }

      id = R.id.text_continue_btn;
      IxsarenButton textContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (textContinueBtn == null) {
        break missingId;
      }

      id = R.id.text_privacy_term;
      TextView textPrivacyTerm = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyTerm == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_use_registration_id;
      TextView tvUseRegistrationId = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRegistrationId == null) {
        break missingId;
      }

      id = R.id.wit_email;
      IxsarenInputText witEmail = ViewBindings.findChildViewById(rootView, id);
      if (witEmail == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeeded. The cast throws ClassCastException
      // if the root is not a ScrollView.
      return new LoginBasementBinding((ScrollView) rootView, componentLn, explanationText,
          llSocialSignin, textContinueBtn, textPrivacyTerm, tvText, tvUseRegistrationId, witEmail);
    }
    // getResourceName returns the package:type/entry form, so a missing explanation_text gives a
    // message ending in id/explanation_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
