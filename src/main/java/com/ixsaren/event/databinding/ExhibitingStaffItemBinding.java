/*
 * Binds the staff item layout's eight child views to public fields: the profile image and its
 * container, the info column, the options button, the badge, the item container and two text
 * views. Callers inflate through either overload or call bind on an existing view. bind checks
 * each id in order and throws a NullPointerException naming the first one missing, so only a
 * complete layout yields a binding.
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

public final class ExhibitingStaffItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ImageView optionsBtn;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final TextView staffBadge;

  /**
   * staffItem is a nested LinearLayout found by id among rootView's descendants, so it is a
   * separate view from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout staffItem;

  @NonNull
  public final TextView tvLeadsNum;

  @NonNull
  public final TextView tvName;

  private ExhibitingStaffItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProfile,
      @NonNull LinearLayout llInfo, @NonNull ImageView optionsBtn,
      @NonNull RelativeLayout rlProfile, @NonNull TextView staffBadge,
      @NonNull LinearLayout staffItem, @NonNull TextView tvLeadsNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.llInfo = llInfo;
    this.optionsBtn = optionsBtn;
    this.rlProfile = rlProfile;
    this.staffBadge = staffBadge;
    this.staffItem = staffItem;
    this.tvLeadsNum = tvLeadsNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ExhibitingStaffItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitingStaffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root itself. A true attachToParent adds
    // the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.exhibiting_staff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingStaffItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookup order decides the message: a layout missing both options_btn and tv_name reports
    // options_btn, the third check, rather than tv_name, the eighth.
    missingId: {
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

      id = R.id.rl_profile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.staff_badge;
      TextView staffBadge = ViewBindings.findChildViewById(rootView, id);
      if (staffBadge == null) {
        break missingId;
      }

      id = R.id.staff_item;
      LinearLayout staffItem = ViewBindings.findChildViewById(rootView, id);
      if (staffItem == null) {
        break missingId;
      }

      id = R.id.tv_leads_num;
      TextView tvLeadsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadsNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Fails with a ClassCastException here if the layout's top-level view is not a LinearLayout.
      return new ExhibitingStaffItemBinding((LinearLayout) rootView, ivProfile, llInfo, optionsBtn,
          rlProfile, staffBadge, staffItem, tvLeadsNum, tvName);
    }
    // id holds the failing lookup's id whenever a break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
