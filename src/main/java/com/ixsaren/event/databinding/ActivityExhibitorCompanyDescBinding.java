/*
 * Wraps the activity_exhibitor_company_desc layout, holding its LinearLayout root, a clickable
 * LinearLayout and a FrameLayout placeholder. inflate creates the tree and bind resolves both
 * children, throwing NullPointerException with the resource name of the first one missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityExhibitorCompanyDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSendEditLink;

  @NonNull
  public final FrameLayout webViewPlaceHolder;

  private ActivityExhibitorCompanyDescBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSendEditLink, @NonNull FrameLayout webViewPlaceHolder) {
    this.rootView = rootView;
    this.btnSendEditLink = btnSendEditLink;
    this.webViewPlaceHolder = webViewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitorCompanyDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorCompanyDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params at inflation; attachment, when requested, is the
    // separate addView call.
    View root = inflater.inflate(R.layout.activity_exhibitor_company_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorCompanyDescBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // btn_send_edit_link is checked before web_view_place_holder, so when both are absent the
    // message names btn_send_edit_link.
    missingId: {
      id = R.id.btn_send_edit_link;
      LinearLayout btnSendEditLink = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEditLink == null) {
        break missingId;
      }

      id = R.id.web_view_place_holder;
      FrameLayout webViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (webViewPlaceHolder == null) {
        break missingId;
      }

      return new ActivityExhibitorCompanyDescBinding((LinearLayout) rootView, btnSendEditLink,
          webViewPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
