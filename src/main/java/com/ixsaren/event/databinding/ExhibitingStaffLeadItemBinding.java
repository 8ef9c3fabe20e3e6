/*
 * Binds the staff lead item layout's seven child views to public fields. One of them is a nested
 * LinearLayout with id root, which differs from the binding's own root view. The inflate overloads
 * inflate the layout and call bind. bind checks the ids in order, throws a NullPointerException
 * naming the first child missing and otherwise builds the binding.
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

public final class ExhibitingStaffLeadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout rlProfile;

  /**
   * Despite the name, this is a child found by id under rootView, not rootView itself; getRoot
   * returns the outer view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ExhibitingStaffLeadItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProfile, @NonNull LinearLayout llInfo, @NonNull RelativeLayout rlProfile,
      @NonNull LinearLayout root, @NonNull TextView tvAff, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.llInfo = llInfo;
    this.rlProfile = rlProfile;
    this.root = root;
    this.tvAff = tvAff;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootView, the top-level view cast in bind, not the root field.
    return rootView;
  }

  @NonNull
  public static ExhibitingStaffLeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitingStaffLeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching is done by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.exhibiting_staff_lead_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingStaffLeadItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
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

      id = R.id.rl_profile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      // findChildViewById searches only rootView's descendants, so this id must sit on a child. An
      // id of root on the top-level view alone would not be found, and bind would fail here.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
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

      // Fails with a ClassCastException unless the top-level view is a LinearLayout.
      return new ExhibitingStaffLeadItemBinding((LinearLayout) rootView, ivProfile, llInfo,
          rlProfile, root, tvAff, tvName, tvTitle);
    }
    // For example, with tv_aff absent, id still holds tv_aff and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
