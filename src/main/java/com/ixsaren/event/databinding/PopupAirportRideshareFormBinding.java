/*
 * Binds the popup_airport_rideshare_form layout, whose top view is a ScrollView rather than a
 * LinearLayout; it exposes two IxsarenButton views, btnPost and btnSkip, a LinearLayout reached as
 * formContainer, an ImageView reached as ivClose and a TextView reached as tvTitle. inflate
 * creates the layout and passes its root to bind, which finds the five views in a fixed order and
 * throws NullPointerException naming the first one missing. Fields are final and set only by the
 * private constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class PopupAirportRideshareFormBinding implements ViewBinding {
  /**
   * The ScrollView top view; getRoot returns it with that narrower type, so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton btnPost;

  @NonNull
  public final IxsarenButton btnSkip;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private PopupAirportRideshareFormBinding(@NonNull ScrollView rootView,
      @NonNull IxsarenButton btnPost, @NonNull IxsarenButton btnSkip,
      @NonNull LinearLayout formContainer, @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.btnSkip = btnSkip;
    this.formContainer = formContainer;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAirportRideshareFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAirportRideshareFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the ScrollView itself because attaching is left to addView below; bind relies on
    // that when it casts.
    View root = inflater.inflate(R.layout.popup_airport_rideshare_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAirportRideshareFormBinding bind(@NonNull View rootView) {
    int id;
    // Order is btn_post, btn_skip, form_container, iv_close, tv_title; e.g. if iv_close and
    // tv_title are both absent, three lookups pass and id is left at R.id.iv_close.
    missingId: {
      id = R.id.btn_post;
      IxsarenButton btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      IxsarenButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all five lookups
      // have succeeded.
      return new PopupAirportRideshareFormBinding((ScrollView) rootView, btnPost, btnSkip,
          formContainer, ivClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
