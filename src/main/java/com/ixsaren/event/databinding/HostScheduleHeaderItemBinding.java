/*
 * Maps the host_schedule_header_item layout to typed fields for its nine required children under a
 * RelativeLayout root. inflate creates the tree, optionally adds it to the parent, and calls bind,
 * which looks each child up by ID in declaration order. bind records the ID it is about to fetch
 * before every lookup. The first missing view is therefore reported by name in a
 * NullPointerException, and no binding is built.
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

public final class HostScheduleHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnViewProfile;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llTitleAff;

  /**
   * Looked up by ID, unlike rootView, which bind takes directly from its argument.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View; bind requires it to exist but needs no particular widget class.
   */
  @NonNull
  public final View viewSeperator1;

  private HostScheduleHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnViewProfile, @NonNull ImageView ivPic,
      @NonNull LinearLayout llTitleAff, @NonNull RelativeLayout rlMain, @NonNull TextView tvAff,
      @NonNull TextView tvName, @NonNull TextView tvPitch, @NonNull TextView tvTitle,
      @NonNull View viewSeperator1) {
    this.rootView = rootView;
    this.btnViewProfile = btnViewProfile;
    this.ivPic = ivPic;
    this.llTitleAff = llTitleAff;
    this.rlMain = rlMain;
    this.tvAff = tvAff;
    this.tvName = tvName;
    this.tvPitch = tvPitch;
    this.tvTitle = tvTitle;
    this.viewSeperator1 = viewSeperator1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostScheduleHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostScheduleHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the manual addView below attaches the root and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.host_schedule_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostScheduleHeaderItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each step sets id before its lookup. For example, if tv_pitch is missing, the six earlier
      // lookups succeed, id is R.id.tv_pitch at the break, and tv_title and viewSeperator1 are
      // never looked up.
      id = R.id.btn_view_profile;
      IxsarenButton btnViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_title_aff;
      LinearLayout llTitleAff = ViewBindings.findChildViewById(rootView, id);
      if (llTitleAff == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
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

      id = R.id.tv_pitch;
      TextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSeperator1;
      View viewSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator1 == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a wrong root type surfaces as a
      // ClassCastException, not as the missing-ID message.
      return new HostScheduleHeaderItemBinding((RelativeLayout) rootView, btnViewProfile, ivPic,
          llTitleAff, rlMain, tvAff, tvName, tvPitch, tvTitle, viewSeperator1);
    }
    // Builds the readable resource name from the recorded ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
