/*
 * Wraps the activity_exhibitor_booth_setup_2 layout, whose root is a ScrollView, together with
 * eight child references: buttons, a logo image, layout containers and a description text. The
 * inflate overloads build the tree and hand it to bind. bind resolves the children in a fixed
 * order and returns a fully populated instance, or throws NullPointerException naming the first ID
 * it could not find. The scroll field and the root are the same view, so getRoot() and scroll can
 * be used interchangeably.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityExhibitorBoothSetup2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton btnContinue;

  @NonNull
  public final TextView btnEditPreview;

  @NonNull
  public final IxsarenButton btnUploadLogo;

  @NonNull
  public final RelativeLayout companyDescEmpty;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout logoComponent;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvCompanyDesc;

  private ActivityExhibitorBoothSetup2Binding(@NonNull ScrollView rootView,
      @NonNull IxsarenButton btnContinue, @NonNull TextView btnEditPreview,
      @NonNull IxsarenButton btnUploadLogo, @NonNull RelativeLayout companyDescEmpty,
      @NonNull LinearLayout formContainer, @NonNull ImageView ivLogo,
      @NonNull LinearLayout logoComponent, @NonNull ScrollView scroll,
      @NonNull TextView tvCompanyDesc) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnEditPreview = btnEditPreview;
    this.btnUploadLogo = btnUploadLogo;
    this.companyDescEmpty = companyDescEmpty;
    this.formContainer = formContainer;
    this.ivLogo = ivLogo;
    this.logoComponent = logoComponent;
    this.scroll = scroll;
    this.tvCompanyDesc = tvCompanyDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitorBoothSetup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorBoothSetup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here; attachment, if requested, is a
    // separate addView, and bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.activity_exhibitor_booth_setup_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorBoothSetup2Binding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // Seven children are looked up through id before the root is reused as scroll. For example, if
    // logo_component is missing, the six earlier lookups succeed, the break leaves id at
    // R.id.logo_component, and the error names that entry.
    missingId: {
      id = R.id.btn_continue;
      IxsarenButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_edit_preview;
      TextView btnEditPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPreview == null) {
        break missingId;
      }

      id = R.id.btn_upload_logo;
      IxsarenButton btnUploadLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadLogo == null) {
        break missingId;
      }

      id = R.id.company_desc_empty;
      RelativeLayout companyDescEmpty = ViewBindings.findChildViewById(rootView, id);
      if (companyDescEmpty == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.logo_component;
      LinearLayout logoComponent = ViewBindings.findChildViewById(rootView, id);
      if (logoComponent == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it needs no lookup and can never be reported
      // missing. A root that is not a ScrollView throws ClassCastException here, before
      // tv_company_desc is checked.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.tv_company_desc;
      TextView tvCompanyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyDesc == null) {
        break missingId;
      }

      return new ActivityExhibitorBoothSetup2Binding((ScrollView) rootView, btnContinue,
          btnEditPreview, btnUploadLogo, companyDescEmpty, formContainer, ivLogo, logoComponent,
          scroll, tvCompanyDesc);
    }
    // getResourceName turns the integer ID into its package:id/name form, so the message names the
    // view as written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
