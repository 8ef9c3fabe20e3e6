/*
 * Wraps the exhibitor raffle-entry popup, whose root is a ScrollView, and exposes its typed
 * children. The children are four EditTexts for email, first name, last name and phone, their
 * labels, two message TextViews, a title and two IxsarenButtons. Callers get an instance from
 * inflate, which inflates the layout and defers to bind, or from bind on a root they already hold.
 * bind resolves the thirteen children in a fixed order and stops at the first one missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Holds the fourteen views of popup_exhibitor_enter_raffle: four entry fields, their labels, two
 * messages, two IxsarenButtons and a title, all non-null once built.
 */
public final class PopupExhibitorEnterRaffleBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the same object that was passed to bind, narrowed to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The four EditTexts are the only input views here. Their contents are read from the live
   * widgets whenever a caller queries them, and this class stores no copy.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvBtmMsg;

  @NonNull
  public final TextView tvLabelEmail;

  @NonNull
  public final TextView tvLabelFirstName;

  @NonNull
  public final TextView tvLabelLastName;

  @NonNull
  public final TextView tvLabelPhone;

  @NonNull
  public final TextView tvMsg;

  /**
   * Despite the tv prefix this field is a IxsarenButton, so text-view calls apply only as far as
   * that class allows.
   */
  @NonNull
  public final IxsarenButton tvNegative;

  /**
   * Has the same IxsarenButton type and lookup cast as tvNegative.
   */
  @NonNull
  public final IxsarenButton tvPositive;

  @NonNull
  public final TextView tvTitle;

  private PopupExhibitorEnterRaffleBinding(@NonNull ScrollView rootView, @NonNull EditText etEmail,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull EditText etPhone,
      @NonNull TextView tvBtmMsg, @NonNull TextView tvLabelEmail, @NonNull TextView tvLabelFirstName,
      @NonNull TextView tvLabelLastName, @NonNull TextView tvLabelPhone, @NonNull TextView tvMsg,
      @NonNull IxsarenButton tvNegative, @NonNull IxsarenButton tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.tvBtmMsg = tvBtmMsg;
    this.tvLabelEmail = tvLabelEmail;
    this.tvLabelFirstName = tvLabelFirstName;
    this.tvLabelLastName = tvLabelLastName;
    this.tvLabelPhone = tvLabelPhone;
    this.tvMsg = tvMsg;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExhibitorEnterRaffleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExhibitorEnterRaffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root, which
    // is what bind must receive. The parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.popup_exhibitor_enter_raffle, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExhibitorEnterRaffleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in this fixed order. If both et_phone and tv_title are missing, only
      // et_phone is reported, because the block is left at the first null and id keeps that value.
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_btm_msg;
      TextView tvBtmMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBtmMsg == null) {
        break missingId;
      }

      id = R.id.tv_label_email;
      TextView tvLabelEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEmail == null) {
        break missingId;
      }

      id = R.id.tv_label_first_name;
      TextView tvLabelFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFirstName == null) {
        break missingId;
      }

      id = R.id.tv_label_last_name;
      TextView tvLabelLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLastName == null) {
        break missingId;
      }

      id = R.id.tv_label_phone;
      TextView tvLabelPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPhone == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      // The generic lookup casts to IxsarenButton, so a view with this ID of another type throws
      // ClassCastException.
      IxsarenButton tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      // The unchecked cast applies here too, so the view with ID tv_positive must be an
      // IxsarenButton or a subclass.
      IxsarenButton tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The root cast to ScrollView throws
      // ClassCastException if the layout's top-level element is any other type.
      return new PopupExhibitorEnterRaffleBinding((ScrollView) rootView, etEmail, etFirstName,
          etLastName, etPhone, tvBtmMsg, tvLabelEmail, tvLabelFirstName, tvLabelLastName,
          tvLabelPhone, tvMsg, tvNegative, tvPositive, tvTitle);
    }
    // id holds the ID of the first lookup that failed. getResourceName expands it to a name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers must catch that type, not a
    // resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
