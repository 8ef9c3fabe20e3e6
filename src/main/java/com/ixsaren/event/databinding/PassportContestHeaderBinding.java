/*
 * Binds the passport_contest_header layout, with a LinearLayout root. It exposes an IxsarenButton,
 * two ImageViews, two LinearLayouts and three TextViews, all required. The inflate overloads build
 * the tree and pass its root to bind. bind resolves the eight children in a fixed order and
 * constructs the holder only when all are present; otherwise it throws naming the first missing
 * ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class PassportContestHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnShareAccomplishment;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivTrophy;

  @NonNull
  public final LinearLayout llVirtualInstructions;

  @NonNull
  public final LinearLayout stampCollectedComponent;

  @NonNull
  public final TextView tvBoldFont;

  @NonNull
  public final TextView tvNormalFont;

  @NonNull
  public final TextView tvProgress;

  private PassportContestHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnShareAccomplishment, @NonNull ImageView ivQRCode,
      @NonNull ImageView ivTrophy, @NonNull LinearLayout llVirtualInstructions,
      @NonNull LinearLayout stampCollectedComponent, @NonNull TextView tvBoldFont,
      @NonNull TextView tvNormalFont, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnShareAccomplishment = btnShareAccomplishment;
    this.ivQRCode = ivQRCode;
    this.ivTrophy = ivTrophy;
    this.llVirtualInstructions = llVirtualInstructions;
    this.stampCollectedComponent = stampCollectedComponent;
    this.tvBoldFont = tvBoldFont;
    this.tvNormalFont = tvNormalFont;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportContestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportContestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.passport_contest_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportContestHeaderBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing ID survives the break and can be named in the
    // exception.
    int id;
    // Any null lookup breaks out of this block. Only a complete set of children reaches the return
    // inside it.
    missingId: {
      id = R.id.btn_share_accomplishment;
      // The result is cast to IxsarenButton. A view with this ID but another class throws
      // ClassCastException here rather than taking the missing-ID path.
      IxsarenButton btnShareAccomplishment = ViewBindings.findChildViewById(rootView, id);
      if (btnShareAccomplishment == null) {
        break missingId;
      }

      id = R.id.iv_QR_code;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.iv_trophy;
      ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      // Looked up like the others, even though this ID is written in a different style from the
      // rest.
      id = R.id.llVirtualInstructions;
      LinearLayout llVirtualInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llVirtualInstructions == null) {
        break missingId;
      }

      id = R.id.stamp_collected_component;
      LinearLayout stampCollectedComponent = ViewBindings.findChildViewById(rootView, id);
      if (stampCollectedComponent == null) {
        break missingId;
      }

      id = R.id.tv_bold_font;
      TextView tvBoldFont = ViewBindings.findChildViewById(rootView, id);
      if (tvBoldFont == null) {
        break missingId;
      }

      id = R.id.tv_normal_font;
      TextView tvNormalFont = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalFont == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children are found. Any other root
      // type throws ClassCastException.
      return new PassportContestHeaderBinding((LinearLayout) rootView, btnShareAccomplishment,
          ivQRCode, ivTrophy, llVirtualInstructions, stampCollectedComponent, tvBoldFont,
          tvNormalFont, tvProgress);
    }
    // Only the first missing view in lookup order is reported. If both iv_trophy and tv_progress
    // are absent, the message names iv_trophy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
