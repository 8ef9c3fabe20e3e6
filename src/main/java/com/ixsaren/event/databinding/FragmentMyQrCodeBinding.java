/*
 * Binds the fragment_my_qr_code layout, whose root is a RelativeLayout, to eight typed fields.
 * These are a scan button of the library type IxsarenButton, a FlexboxLayout, two image views and
 * four text views. inflate reads the layout and passes the root to bind. bind looks up each child
 * id in declaration order and builds the binding only when all eight exist. The first id not found
 * stops the search and is reported in a NullPointerException.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class FragmentMyQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnScan;

  @NonNull
  public final FlexboxLayout flexboxCategoriesList;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private FragmentMyQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnScan, @NonNull FlexboxLayout flexboxCategoriesList,
      @NonNull ImageView ivProfilePic, @NonNull ImageView ivQrCode, @NonNull TextView tvAff,
      @NonNull TextView tvLoc, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.flexboxCategoriesList = flexboxCategoriesList;
    this.ivProfilePic = ivProfilePic;
    this.ivQrCode = ivQrCode;
    this.tvAff = tvAff;
    this.tvLoc = tvLoc;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent; parent only
    // shapes the root's layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyQrCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.btn_scan;
      // The declared type must match the view found; the returned view is assigned without a
      // checked cast here, so a mismatch such as a plain Button under btn_scan surfaces as a
      // ClassCastException at this assignment.
      IxsarenButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.flexbox_categories_list;
      FlexboxLayout flexboxCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (flexboxCategoriesList == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_aff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all eight views found; the root must be a RelativeLayout or the cast
      // throws.
      return new FragmentMyQrCodeBinding((RelativeLayout) rootView, btnScan, flexboxCategoriesList,
          ivProfilePic, ivQrCode, tvAff, tvLoc, tvName, tvTitle);
    }
    // Example: if iv_qr_code is absent, the two views before it were found but are dropped, id
    // holds R.id.iv_qr_code, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
