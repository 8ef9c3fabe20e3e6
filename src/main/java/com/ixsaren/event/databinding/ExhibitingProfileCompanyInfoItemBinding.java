/*
 * Binds the exhibiting_profile_company_info_item layout, resolving two TextViews,
 * exhibitor_company_info and preview_btn_company_info, beneath a LinearLayout root. Both inflate
 * overloads delegate to bind, which returns a fully populated instance or throws
 * NullPointerException naming the first absent id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ExhibitingProfileCompanyInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exhibitorCompanyInfo;

  @NonNull
  public final TextView previewBtnCompanyInfo;

  /**
   * Only bind calls this, so both fields are non-null by construction.
   */
  private ExhibitingProfileCompanyInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exhibitorCompanyInfo, @NonNull TextView previewBtnCompanyInfo) {
    this.rootView = rootView;
    this.exhibitorCompanyInfo = exhibitorCompanyInfo;
    this.previewBtnCompanyInfo = previewBtnCompanyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitingProfileCompanyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent before bind runs, so parent must then
   * be non-null.
   */
  @NonNull
  public static ExhibitingProfileCompanyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibiting_profile_company_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingProfileCompanyInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // exhibitor_company_info is checked first, so if both ids are missing, only that one appears
    // in the error.
    missingId: {
      id = R.id.exhibitor_company_info;
      TextView exhibitorCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorCompanyInfo == null) {
        break missingId;
      }

      id = R.id.preview_btn_company_info;
      TextView previewBtnCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (previewBtnCompanyInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ExhibitingProfileCompanyInfoItemBinding((LinearLayout) rootView,
          exhibitorCompanyInfo, previewBtnCompanyInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
