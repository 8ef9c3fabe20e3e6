/*
 * Wraps the icebreaker_form_item_default_popup_header layout, exposing its RelativeLayout root
 * together with a banner ImageView, a LinearLayout named llText and an IxsarenButton named
 * seeContestDetailsBtn. inflate creates the tree and passes it to bind, which resolves the three
 * children in a fixed order and builds an instance only when every one is found.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class IcebreakerFormItemDefaultPopupHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final IxsarenButton seeContestDetailsBtn;

  private IcebreakerFormItemDefaultPopupHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBanner, @NonNull LinearLayout llText,
      @NonNull IxsarenButton seeContestDetailsBtn) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.llText = llText;
    this.seeContestDetailsBtn = seeContestDetailsBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcebreakerFormItemDefaultPopupHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcebreakerFormItemDefaultPopupHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false borrows its layout params without adding the view, so the
    // addView below must have a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.icebreaker_form_item_default_popup_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcebreakerFormItemDefaultPopupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_banner, ll_text, then see_contest_details_btn; the first one missing stops
    // the search, so for example a layout lacking ll_text reports that id and never looks for the
    // button.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.see_contest_details_btn;
      IxsarenButton seeContestDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeContestDetailsBtn == null) {
        break missingId;
      }

      return new IcebreakerFormItemDefaultPopupHeaderBinding((RelativeLayout) rootView, ivBanner,
          llText, seeContestDetailsBtn);
    }
    // getResourceName turns the int id left by the failed lookup into its package:type/entry name,
    // so the exception text points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
