/*
 * Binds ten child views of the activity_host_profile layout to public final fields: two
 * IxsarenButtons, an ImageView, a LinearLayout, a ScrollView, four TextViews and an IxsarenLabel.
 * inflate builds the tree, optionally adds it to a parent, and delegates to bind, the single place
 * where lookups and checks happen. bind either returns a fully populated binding or throws, so no
 * partly filled instance can exist.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class ActivityHostProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnMeetingAction;

  @NonNull
  public final IxsarenButton btnViewProfile;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ScrollView svProfile;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IxsarenLabel wlState;

  /**
   * Stores each view unchanged; the argument order must match the call at the end of bind, because
   * several neighbours share the type TextView or IxsarenButton and a swap would still compile.
   */
  private ActivityHostProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnMeetingAction, @NonNull IxsarenButton btnViewProfile,
      @NonNull ImageView ivPic, @NonNull LinearLayout llButtons, @NonNull ScrollView svProfile,
      @NonNull TextView tvAff, @NonNull TextView tvName, @NonNull TextView tvPitch,
      @NonNull TextView tvTitle, @NonNull IxsarenLabel wlState) {
    this.rootView = rootView;
    this.btnMeetingAction = btnMeetingAction;
    this.btnViewProfile = btnViewProfile;
    this.ivPic = ivPic;
    this.llButtons = llButtons;
    this.svProfile = svProfile;
    this.tvAff = tvAff;
    this.tvName = tvName;
    this.tvPitch = tvPitch;
    this.tvTitle = tvTitle;
    this.wlState = wlState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch below is never
    // taken from this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; attachment, when wanted, happens through addView so
    // that bind still receives the layout root and not parent.
    View root = inflater.inflate(R.layout.activity_host_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's ID.
    int id;
    // Lookups run in alphabetical order of ID name, from btn_meeting_action to wl_state, and that
    // order decides which absence is reported. Example: with both tv_name and wl_state missing,
    // the block is left at tv_name and wl_state is never searched for.
    missingId: {
      id = R.id.btn_meeting_action;
      IxsarenButton btnMeetingAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMeetingAction == null) {
        break missingId;
      }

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

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.sv_profile;
      ScrollView svProfile = ViewBindings.findChildViewById(rootView, id);
      if (svProfile == null) {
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

      id = R.id.wl_state;
      IxsarenLabel wlState = ViewBindings.findChildViewById(rootView, id);
      if (wlState == null) {
        break missingId;
      }

      // Reachable only once all ten locals are non-null, which is what makes the @NonNull field
      // annotations hold.
      return new ActivityHostProfileBinding((RelativeLayout) rootView, btnMeetingAction,
          btnViewProfile, ivPic, llButtons, svProfile, tvAff, tvName, tvPitch, tvTitle, wlState);
    }
    // Resolves the integer ID to its package:type/entry resource name before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so a layout mismatch fails
    // here in bind rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
