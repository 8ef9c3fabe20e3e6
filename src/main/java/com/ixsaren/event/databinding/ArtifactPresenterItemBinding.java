/*
 * Holds the views of the presenter item layout for the code that fills in a presenter row. Both
 * inflate overloads turn the layout resource into a view tree and always pass its root to bind.
 * bind resolves nine required children by id and throws naming the first one it cannot find;
 * otherwise it hands them, with the root, to the private constructor. Every field is final, and
 * getRoot returns the top-level LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ArtifactPresenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ImageView optionsBtn;

  @NonNull
  public final TextView ownerBadge;

  @NonNull
  public final RelativeLayout rlProfile;

  /**
   * Resolved among the root's descendants, so this is a nested LinearLayout, not the root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout staffItem;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ArtifactPresenterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProfile,
      @NonNull LinearLayout llInfo, @NonNull ImageView optionsBtn, @NonNull TextView ownerBadge,
      @NonNull RelativeLayout rlProfile, @NonNull LinearLayout staffItem, @NonNull TextView tvAff,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.llInfo = llInfo;
    this.optionsBtn = optionsBtn;
    this.ownerBadge = ownerBadge;
    this.rlProfile = rlProfile;
    this.staffItem = staffItem;
    this.tvAff = tvAff;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtifactPresenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and its layout_ attributes
    // are not applied; pass the real parent to the three-argument overload to apply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtifactPresenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the item's own root. When
    // attachToParent is true, the add happens separately, after the params were already fitted to
    // parent.
    View root = inflater.inflate(R.layout.artifact_presenter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtifactPresenterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if iv_profile and tv_title are both absent, the
      // block breaks on iv_profile first.
      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.options_btn;
      ImageView optionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (optionsBtn == null) {
        break missingId;
      }

      id = R.id.owner_badge;
      TextView ownerBadge = ViewBindings.findChildViewById(rootView, id);
      if (ownerBadge == null) {
        break missingId;
      }

      id = R.id.rl_profile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.staff_item;
      LinearLayout staffItem = ViewBindings.findChildViewById(rootView, id);
      if (staffItem == null) {
        break missingId;
      }

      id = R.id.tv_aff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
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

      // Reached only when all nine lookups returned non-null; the cast needs the layout's top
      // element to be a LinearLayout.
      return new ArtifactPresenterItemBinding((LinearLayout) rootView, ivProfile, llInfo,
          optionsBtn, ownerBadge, rlProfile, staffItem, tvAff, tvName, tvTitle);
    }
    // The full resource name, in package:id/entry form, makes the message point at one exact view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
