/*
 * Binds a scrolling edit form under a ScrollView root: eight LinearLayout component rows, eight
 * EditTexts (address, company, email, fax, mobile phone, name, note, telephone) and two TextViews,
 * all held as final fields. Both inflate overloads load the same layout and hand its root to bind.
 * bind resolves the eighteen children one at a time, then calls the private constructor. A built
 * instance therefore never has a null field. Any absent id stops binding with an exception that
 * names that id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityEditNameCardInfoBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; callers reach it through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout componentAddress;

  @NonNull
  public final LinearLayout componentCompany;

  @NonNull
  public final LinearLayout componentEmail;

  @NonNull
  public final LinearLayout componentFax;

  @NonNull
  public final LinearLayout componentMobilePhone;

  @NonNull
  public final LinearLayout componentName;

  @NonNull
  public final LinearLayout componentNote;

  @NonNull
  public final LinearLayout componentTelephone;

  /**
   * The EditText fields hold references to the live widgets in the inflated tree, not copies of
   * their text, so reading them later reflects what is shown on screen at that moment.
   */
  @NonNull
  public final EditText editAddr;

  @NonNull
  public final EditText editCompany;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFax;

  @NonNull
  public final EditText editMobilePhone;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editNote;

  @NonNull
  public final EditText editTelephone;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNote;

  /**
   * Private, so that only bind can create an instance, after it has confirmed all eighteen
   * children. The arguments arrive in the same order the fields are declared.
   */
  private ActivityEditNameCardInfoBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout componentAddress, @NonNull LinearLayout componentCompany,
      @NonNull LinearLayout componentEmail, @NonNull LinearLayout componentFax,
      @NonNull LinearLayout componentMobilePhone, @NonNull LinearLayout componentName,
      @NonNull LinearLayout componentNote, @NonNull LinearLayout componentTelephone,
      @NonNull EditText editAddr, @NonNull EditText editCompany, @NonNull EditText editEmail,
      @NonNull EditText editFax, @NonNull EditText editMobilePhone, @NonNull EditText editName,
      @NonNull EditText editNote, @NonNull EditText editTelephone, @NonNull TextView textName,
      @NonNull TextView textNote) {
    this.rootView = rootView;
    this.componentAddress = componentAddress;
    this.componentCompany = componentCompany;
    this.componentEmail = componentEmail;
    this.componentFax = componentFax;
    this.componentMobilePhone = componentMobilePhone;
    this.componentName = componentName;
    this.componentNote = componentNote;
    this.componentTelephone = componentTelephone;
    this.editAddr = editAddr;
    this.editCompany = editCompany;
    this.editEmail = editEmail;
    this.editFax = editFax;
    this.editMobilePhone = editMobilePhone;
    this.editName = editName;
    this.editNote = editNote;
    this.editTelephone = editTelephone;
    this.textName = textName;
    this.textNote = textNote;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNameCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment. The returned root has
    // no parent layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater compute layout params for that
    // parent; the flag then decides whether to add the view. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_edit_name_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order: the eight component rows, then the eight edit fields, then
    // the two text views. The first null breaks out with id still set to that lookup. For example,
    // if both component_fax and edit_fax were absent, the error names component_fax, because it is
    // checked earlier.
    missingId: {
      id = R.id.component_address;
      LinearLayout componentAddress = ViewBindings.findChildViewById(rootView, id);
      if (componentAddress == null) {
        break missingId;
      }

      id = R.id.component_company;
      LinearLayout componentCompany = ViewBindings.findChildViewById(rootView, id);
      if (componentCompany == null) {
        break missingId;
      }

      id = R.id.component_email;
      LinearLayout componentEmail = ViewBindings.findChildViewById(rootView, id);
      if (componentEmail == null) {
        break missingId;
      }

      id = R.id.component_fax;
      LinearLayout componentFax = ViewBindings.findChildViewById(rootView, id);
      if (componentFax == null) {
        break missingId;
      }

      id = R.id.component_mobile_phone;
      LinearLayout componentMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (componentMobilePhone == null) {
        break missingId;
      }

      id = R.id.component_name;
      LinearLayout componentName = ViewBindings.findChildViewById(rootView, id);
      if (componentName == null) {
        break missingId;
      }

      id = R.id.component_note;
      LinearLayout componentNote = ViewBindings.findChildViewById(rootView, id);
      if (componentNote == null) {
        break missingId;
      }

      id = R.id.component_telephone;
      LinearLayout componentTelephone = ViewBindings.findChildViewById(rootView, id);
      if (componentTelephone == null) {
        break missingId;
      }

      // From here the EditTexts are resolved; reaching this point means all eight component rows
      // were found.
      id = R.id.edit_addr;
      EditText editAddr = ViewBindings.findChildViewById(rootView, id);
      if (editAddr == null) {
        break missingId;
      }

      id = R.id.edit_company;
      EditText editCompany = ViewBindings.findChildViewById(rootView, id);
      if (editCompany == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_fax;
      EditText editFax = ViewBindings.findChildViewById(rootView, id);
      if (editFax == null) {
        break missingId;
      }

      id = R.id.edit_mobile_phone;
      EditText editMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (editMobilePhone == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_note;
      EditText editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.edit_telephone;
      EditText editTelephone = ViewBindings.findChildViewById(rootView, id);
      if (editTelephone == null) {
        break missingId;
      }

      // The last two lookups cover the TextViews; only after these succeed is an instance built.
      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed. If the root is not a ScrollView,
      // the call fails with ClassCastException rather than the missing-view error.
      return new ActivityEditNameCardInfoBinding((ScrollView) rootView, componentAddress,
          componentCompany, componentEmail, componentFax, componentMobilePhone, componentName,
          componentNote, componentTelephone, editAddr, editCompany, editEmail, editFax,
          editMobilePhone, editName, editNote, editTelephone, textName, textNote);
    }
    // Reached only through break. getResourceName expands the int id to its package:type/entry
    // form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
