/*
 * Turns the exhibiting_invitation_item layout into an object whose public final fields hold its
 * ten named child views, so row code can use them without its own lookups. Control always runs
 * from inflate to bind to the private constructor. inflate builds the view tree, and bind then
 * finds each child in a fixed order. Only a complete set reaches the constructor, so a binding
 * that exists never has a null field.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ExhibitingInvitationItemBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout, and getRoot hands it back as the
   * view to attach or display.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton cancelBtn;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final IxsarenButton resendBtn;

  @NonNull
  public final ImageView resendCheckmark;

  @NonNull
  public final LinearLayout resendComponent;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores
   * references and checks nothing itself.
   */
  private ExhibitingInvitationItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton cancelBtn, @NonNull ImageView ivProfile, @NonNull LinearLayout llInfo,
      @NonNull IxsarenButton resendBtn, @NonNull ImageView resendCheckmark,
      @NonNull LinearLayout resendComponent, @NonNull RelativeLayout rlProfile,
      @NonNull TextView tvAff, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.ivProfile = ivProfile;
    this.llInfo = llInfo;
    this.resendBtn = resendBtn;
    this.resendCheckmark = resendCheckmark;
    this.resendComponent = resendComponent;
    this.rlProfile = rlProfile;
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
  public static ExhibitingInvitationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build the root's layout params, and attachToRoot stays false
   * so the inflated root itself is returned rather than parent. Attaching is done by addView,
   * which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ExhibitingInvitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibiting_invitation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingInvitationItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Every null lookup breaks out to the throw below, and the ids are tried in field order, so
    // only the first absent one is reported. For example, with cancel_btn present and iv_profile
    // absent, id still holds R.id.iv_profile when the block is left. findChildViewById searches
    // only rootView's descendants, not rootView itself.
    missingId: {
      id = R.id.cancel_btn;
      IxsarenButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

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

      id = R.id.resend_btn;
      IxsarenButton resendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.resend_checkmark;
      ImageView resendCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (resendCheckmark == null) {
        break missingId;
      }

      id = R.id.resend_component;
      LinearLayout resendComponent = ViewBindings.findChildViewById(rootView, id);
      if (resendComponent == null) {
        break missingId;
      }

      id = R.id.rl_profile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all ten
      // children were found.
      return new ExhibitingInvitationItemBinding((LinearLayout) rootView, cancelBtn, ivProfile,
          llInfo, resendBtn, resendCheckmark, resendComponent, rlProfile, tvAff, tvName, tvTitle);
    }
    // Yields the package:type/entry name, so the case above reads "Missing required view with ID:
    // <package>:id/iv_profile".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
