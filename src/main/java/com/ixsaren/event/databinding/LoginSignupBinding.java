/*
 * Holds typed references to the views of the login_signup layout, whose root is a ScrollView, so
 * callers reach the name, email, affiliation, password, consent, debug and submit widgets without
 * repeated lookups. Both inflate overloads build the layout and hand its root to bind. bind finds
 * each child by id in a fixed order and calls the private constructor only when every one is
 * present. Because bind is the only path to that constructor, every public field of a returned
 * instance is non-null and fixed for the object's life. A missing child instead ends in a
 * NullPointerException naming the first absent id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenPasswordInputText;

public final class LoginSignupBinding implements ViewBinding {
  /**
   * The root that getRoot returns; rootLayout below holds this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenInputText affiliationInput;

  @NonNull
  public final IxsarenInputText emailInput;

  @NonNull
  public final IxsarenInputText firstNameInput;

  @NonNull
  public final IxsarenCheckbox gdprCheckbox;

  @NonNull
  public final RelativeLayout gdprComponent;

  @NonNull
  public final IxsarenButton gdprDebugApplyBtn;

  @NonNull
  public final LinearLayout gdprDebugComponent;

  @NonNull
  public final IxsarenInputText gdprDebugInput;

  @NonNull
  public final TextView gdprText;

  @NonNull
  public final IxsarenInputText lastNameInput;

  @NonNull
  public final IxsarenPasswordInputText passwordInput;

  @NonNull
  public final IxsarenPasswordInputText retypePasswordInput;

  /**
   * Not a child lookup: bind casts the root itself into this field, so it and getRoot refer to one
   * ScrollView.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final TextView termsAndPrivacy;

  @NonNull
  public final IxsarenButton textSubmitBtn;

  @NonNull
  public final IxsarenBanner wbRegiId;

  /**
   * Private so that bind, after all its null checks, is the only caller; it just stores each
   * reference.
   */
  private LoginSignupBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenInputText affiliationInput, @NonNull IxsarenInputText emailInput,
      @NonNull IxsarenInputText firstNameInput, @NonNull IxsarenCheckbox gdprCheckbox,
      @NonNull RelativeLayout gdprComponent, @NonNull IxsarenButton gdprDebugApplyBtn,
      @NonNull LinearLayout gdprDebugComponent, @NonNull IxsarenInputText gdprDebugInput,
      @NonNull TextView gdprText, @NonNull IxsarenInputText lastNameInput,
      @NonNull IxsarenPasswordInputText passwordInput,
      @NonNull IxsarenPasswordInputText retypePasswordInput, @NonNull ScrollView rootLayout,
      @NonNull TextView termsAndPrivacy, @NonNull IxsarenButton textSubmitBtn,
      @NonNull IxsarenBanner wbRegiId) {
    this.rootView = rootView;
    this.affiliationInput = affiliationInput;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.gdprCheckbox = gdprCheckbox;
    this.gdprComponent = gdprComponent;
    this.gdprDebugApplyBtn = gdprDebugApplyBtn;
    this.gdprDebugComponent = gdprDebugComponent;
    this.gdprDebugInput = gdprDebugInput;
    this.gdprText = gdprText;
    this.lastNameInput = lastNameInput;
    this.passwordInput = passwordInput;
    this.retypePasswordInput = retypePasswordInput;
    this.rootLayout = rootLayout;
    this.termsAndPrivacy = termsAndPrivacy;
    this.textSubmitBtn = textSubmitBtn;
    this.wbRegiId = wbRegiId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no parent-derived layout params, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when a parent is given lets the inflater use the parent for layout params
    // without attaching. The binding then decides attachment itself and always binds the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.login_signup, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers who want
    // attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSignupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that whichever lookup fails first is the id reported. For
      // example, with email_input present but first_name_input absent, the break leaves id at
      // R.id.first_name_input.
      id = R.id.affiliation_input;
      IxsarenInputText affiliationInput = ViewBindings.findChildViewById(rootView, id);
      if (affiliationInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      IxsarenInputText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      IxsarenInputText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.gdpr_checkbox;
      IxsarenCheckbox gdprCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (gdprCheckbox == null) {
        break missingId;
      }

      id = R.id.gdpr_component;
      RelativeLayout gdprComponent = ViewBindings.findChildViewById(rootView, id);
      if (gdprComponent == null) {
        break missingId;
      }

      id = R.id.gdpr_debug_apply_btn;
      IxsarenButton gdprDebugApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (gdprDebugApplyBtn == null) {
        break missingId;
      }

      id = R.id.gdpr_debug_component;
      LinearLayout gdprDebugComponent = ViewBindings.findChildViewById(rootView, id);
      if (gdprDebugComponent == null) {
        break missingId;
      }

      id = R.id.gdpr_debug_input;
      IxsarenInputText gdprDebugInput = ViewBindings.findChildViewById(rootView, id);
      if (gdprDebugInput == null) {
        break missingId;
      }

      id = R.id.gdpr_text;
      TextView gdprText = ViewBindings.findChildViewById(rootView, id);
      if (gdprText == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      IxsarenInputText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      IxsarenPasswordInputText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.retype_password_input;
      IxsarenPasswordInputText retypePasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (retypePasswordInput == null) {
        break missingId;
      }

      // Taken by casting the root instead of searching its children, so it needs no null check. A
      // root that is not a ScrollView fails here with ClassCastException, not with the
      // missing-view error.
      ScrollView rootLayout = (ScrollView) rootView;

      id = R.id.terms_and_privacy;
      TextView termsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPrivacy == null) {
        break missingId;
      }

      id = R.id.text_submit_btn;
      IxsarenButton textSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (textSubmitBtn == null) {
        break missingId;
      }

      id = R.id.wb_regi_id;
      IxsarenBanner wbRegiId = ViewBindings.findChildViewById(rootView, id);
      if (wbRegiId == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups succeeded. The root is passed twice, once as
      // rootView and once as rootLayout.
      return new LoginSignupBinding((ScrollView) rootView, affiliationInput, emailInput,
          firstNameInput, gdprCheckbox, gdprComponent, gdprDebugApplyBtn, gdprDebugComponent,
          gdprDebugInput, gdprText, lastNameInput, passwordInput, retypePasswordInput, rootLayout,
          termsAndPrivacy, textSubmitBtn, wbRegiId);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so in the example above the message ends with id/first_name_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
