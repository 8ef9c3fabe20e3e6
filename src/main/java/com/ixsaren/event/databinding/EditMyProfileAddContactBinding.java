/*
 * Binds the edit_my_profile_add_contact layout: a RelativeLayout root with twenty-one required
 * child views, among them IxsarenButton and IxsarenInputText views, image views, layouts, text
 * views and an IxsarenHorizontalProgressBar. Both inflate overloads lead to bind, which finds each
 * child by id in a fixed order. bind either constructs the binding or throws a
 * NullPointerException naming the first id that was not found. The fields are final public
 * references into the inflated tree, assigned once by the private constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class EditMyProfileAddContactBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so it is the same object as the layout's root that getRoot
   * hands out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnCancel;

  @NonNull
  public final IxsarenButton btnSave;

  @NonNull
  public final IxsarenButton btnViewMyQrCode;

  @NonNull
  public final LinearLayout componentIndicator;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenInputText editAddr;

  @NonNull
  public final IxsarenInputText editEmail;

  @NonNull
  public final IxsarenInputText editFaxNum;

  @NonNull
  public final IxsarenInputText editLinkedin;

  @NonNull
  public final IxsarenInputText editPhoneMobile;

  @NonNull
  public final IxsarenInputText editPhoneNum;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final TextView manualEnterOption;

  /**
   * The id progress_bar is also used by other layouts in this package; the lookup searches only
   * below this binding's root, so it finds the one in this layout.
   */
  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final TextView textCardStatus;

  @NonNull
  public final IxsarenButton textScanBtn;

  @NonNull
  public final TextView textScanIndicator;

  @NonNull
  public final TextView textScanOption;

  /**
   * Private so that instances come only from bind, after every one of the twenty-one lookups has
   * returned a view; no field is ever null.
   */
  private EditMyProfileAddContactBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnCancel, @NonNull IxsarenButton btnSave,
      @NonNull IxsarenButton btnViewMyQrCode, @NonNull LinearLayout componentIndicator,
      @NonNull CardView cvButtons, @NonNull IxsarenInputText editAddr,
      @NonNull IxsarenInputText editEmail, @NonNull IxsarenInputText editFaxNum,
      @NonNull IxsarenInputText editLinkedin, @NonNull IxsarenInputText editPhoneMobile,
      @NonNull IxsarenInputText editPhoneNum, @NonNull ImageView imageCard,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout llButtons, @NonNull LinearLayout llQrcode,
      @NonNull TextView manualEnterOption, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull TextView textCardStatus, @NonNull IxsarenButton textScanBtn,
      @NonNull TextView textScanIndicator, @NonNull TextView textScanOption) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnViewMyQrCode = btnViewMyQrCode;
    this.componentIndicator = componentIndicator;
    this.cvButtons = cvButtons;
    this.editAddr = editAddr;
    this.editEmail = editEmail;
    this.editFaxNum = editFaxNum;
    this.editLinkedin = editLinkedin;
    this.editPhoneMobile = editPhoneMobile;
    this.editPhoneNum = editPhoneNum;
    this.imageCard = imageCard;
    this.ivQrcode = ivQrcode;
    this.llButtons = llButtons;
    this.llQrcode = llQrcode;
    this.manualEnterOption = manualEnterOption;
    this.progressBar = progressBar;
    this.textCardStatus = textCardStatus;
    this.textScanBtn = textScanBtn;
    this.textScanIndicator = textScanIndicator;
    this.textScanOption = textScanOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no LayoutParams are generated for the root and the view stays
   * detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static EditMyProfileAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMyProfileAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies LayoutParams for the
    // root, and the actual attach is the addView below.
    View root = inflater.inflate(R.layout.edit_my_profile_add_contact, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any RelativeLayout root that has all twenty-one ids somewhere beneath it;
   * findChildViewById searches descendants, not the root itself.
   */
  @NonNull
  public static EditMyProfileAddContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the block before the return and reaches the throw with id set to the failed
    // lookup; since checks stop at the first miss, if edit_email and iv_qrcode are both absent
    // only edit_email is reported.
    missingId: {
      id = R.id.btn_cancel;
      IxsarenButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      IxsarenButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_view_my_qr_code;
      IxsarenButton btnViewMyQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMyQrCode == null) {
        break missingId;
      }

      id = R.id.component_indicator;
      LinearLayout componentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (componentIndicator == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.edit_addr;
      IxsarenInputText editAddr = ViewBindings.findChildViewById(rootView, id);
      if (editAddr == null) {
        break missingId;
      }

      id = R.id.edit_email;
      IxsarenInputText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_fax_num;
      IxsarenInputText editFaxNum = ViewBindings.findChildViewById(rootView, id);
      if (editFaxNum == null) {
        break missingId;
      }

      id = R.id.edit_linkedin;
      IxsarenInputText editLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (editLinkedin == null) {
        break missingId;
      }

      id = R.id.edit_phone_mobile;
      IxsarenInputText editPhoneMobile = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneMobile == null) {
        break missingId;
      }

      id = R.id.edit_phone_num;
      IxsarenInputText editPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNum == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayout llQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.manual_enter_option;
      TextView manualEnterOption = ViewBindings.findChildViewById(rootView, id);
      if (manualEnterOption == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_card_status;
      TextView textCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCardStatus == null) {
        break missingId;
      }

      id = R.id.text_scan_btn;
      // text_scan_btn is typed as IxsarenButton, not TextView, despite its text_ prefix; the
      // declared type must match the layout element or assignment fails at runtime.
      IxsarenButton textScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (textScanBtn == null) {
        break missingId;
      }

      id = R.id.text_scan_indicator;
      TextView textScanIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textScanIndicator == null) {
        break missingId;
      }

      id = R.id.text_scan_option;
      TextView textScanOption = ViewBindings.findChildViewById(rootView, id);
      if (textScanOption == null) {
        break missingId;
      }

      // Several parameters share a type (six IxsarenInputText, four IxsarenButton, four TextView),
      // so swapping two arguments of the same type would still compile but bind the wrong view to
      // a field; keep this order matched to the constructor.
      return new EditMyProfileAddContactBinding((RelativeLayout) rootView, btnCancel, btnSave,
          btnViewMyQrCode, componentIndicator, cvButtons, editAddr, editEmail, editFaxNum,
          editLinkedin, editPhoneMobile, editPhoneNum, imageCard, ivQrcode, llButtons, llQrcode,
          manualEnterOption, progressBar, textCardStatus, textScanBtn, textScanIndicator,
          textScanOption);
    }
    // The message carries the full resource name, ending in id/ plus the entry, so the failing
    // view can be found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
