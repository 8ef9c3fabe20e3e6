/*
 * Gives typed access to the activity_change_password layout under a RelativeLayout root: three
 * IxsarenPasswordInputText fields, a submit IxsarenButton, a LinearLayout and a ScrollView. Both
 * inflate overloads end in bind, which resolves the six ids in declaration order and builds the
 * binding through the private constructor. Because the constructor is private and the fields
 * final, an instance exists only when every view was found, so callers need no null checks on
 * these fields.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenPasswordInputText;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three password inputs share one type, so only the id tells them apart; swapping ids in the
   * layout would swap these fields without any error.
   */
  @NonNull
  public final IxsarenPasswordInputText currentPasswordInput;

  @NonNull
  public final LinearLayout formContainer;

  /**
   * bind looks up this ScrollView and formContainer separately by id and does not check how they
   * are nested.
   */
  @NonNull
  public final ScrollView formScrollview;

  @NonNull
  public final IxsarenPasswordInputText newPasswordInput;

  @NonNull
  public final IxsarenPasswordInputText retypePasswordInput;

  @NonNull
  public final IxsarenButton submitBtn;

  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenPasswordInputText currentPasswordInput,
      @NonNull LinearLayout formContainer, @NonNull ScrollView formScrollview,
      @NonNull IxsarenPasswordInputText newPasswordInput,
      @NonNull IxsarenPasswordInputText retypePasswordInput, @NonNull IxsarenButton submitBtn) {
    this.rootView = rootView;
    this.currentPasswordInput = currentPasswordInput;
    this.formContainer = formContainer;
    this.formScrollview = formScrollview;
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
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed through only for layout params; attaching is left to the explicit addView
    // below, so the returned root is always the layout's root.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so on a break id names exactly the view that was
    // not found, and ids after it are never searched.
    missingId: {
      id = R.id.current_password_input;
      IxsarenPasswordInputText currentPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInput == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.form_scrollview;
      ScrollView formScrollview = ViewBindings.findChildViewById(rootView, id);
      if (formScrollview == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      IxsarenPasswordInputText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.retype_password_input;
      IxsarenPasswordInputText retypePasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (retypePasswordInput == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      IxsarenButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast fails with
      // ClassCastException if the layout's root is another type.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, currentPasswordInput,
          formContainer, formScrollview, newPasswordInput, retypePasswordInput, submitBtn);
    }
    // Example: a layout without retype_password_input fails at the fifth check, and the message
    // names retype_password_input, not submit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
