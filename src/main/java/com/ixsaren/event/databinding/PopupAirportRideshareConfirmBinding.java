/*
 * Binds the popup_airport_rideshare_confirm layout, exposing two TextViews, btnDismiss and
 * rideshareInfo, under a LinearLayout root. inflate builds the layout and hands it to bind, which
 * fails with a NullPointerException naming the first of the two ids it cannot find.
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

public final class PopupAirportRideshareConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView; the binding attaches no click behavior, so any handler must be set by the
   * caller.
   */
  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final TextView rideshareInfo;

  private PopupAirportRideshareConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDismiss, @NonNull TextView rideshareInfo) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.rideshareInfo = rideshareInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAirportRideshareConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAirportRideshareConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated LinearLayout itself, which bind expects
    // to cast.
    View root = inflater.inflate(R.layout.popup_airport_rideshare_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAirportRideshareConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_dismiss is checked before rideshare_info, so a layout missing both reports
      // btn_dismiss.
      id = R.id.btn_dismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.rideshare_info;
      TextView rideshareInfo = ViewBindings.findChildViewById(rootView, id);
      if (rideshareInfo == null) {
        break missingId;
      }

      return new PopupAirportRideshareConfirmBinding((LinearLayout) rootView, btnDismiss,
          rideshareInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
