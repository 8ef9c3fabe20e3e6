/*
 * Wraps the host_list_myself_item layout, a RelativeLayout root, and exposes eleven of its views
 * as public final fields for the row that shows the current user. inflate builds the tree and
 * passes it to bind. bind finds ten views by id in a fixed order, uses the root itself as rlRoot,
 * and throws on the first id that is missing, so a returned binding never has a null field.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class HostListMyselfItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnManageMyMeetings;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llBottomSection;

  @NonNull
  public final LinearLayout llHostInfo;

  @NonNull
  public final RelativeLayout rlMainContent;

  /**
   * Refers to the same object as rootView, since bind takes it from the root by casting rather
   * than from a lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTopSection;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitleAff;

  @NonNull
  public final IxsarenLabel wlState;

  /**
   * Private, so bind is the only caller. Several parameters share types, so the argument order in
   * bind's return must follow this list exactly.
   */
  private HostListMyselfItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnManageMyMeetings, @NonNull ImageView ivPic,
      @NonNull LinearLayout llBottomSection, @NonNull LinearLayout llHostInfo,
      @NonNull RelativeLayout rlMainContent, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlTopSection, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvTitleAff, @NonNull IxsarenLabel wlState) {
    this.rootView = rootView;
    this.btnManageMyMeetings = btnManageMyMeetings;
    this.ivPic = ivPic;
    this.llBottomSection = llBottomSection;
    this.llHostInfo = llHostInfo;
    this.rlMainContent = rlMainContent;
    this.rlRoot = rlRoot;
    this.rlTopSection = rlTopSection;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTitleAff = tvTitleAff;
    this.wlState = wlState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostListMyselfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostListMyselfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, and a true flag with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.host_list_myself_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostListMyselfItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id and then breaks on a null result, so the code after this
    // block knows which view was missing. Order matters only for which missing id gets reported.
    missingId: {
      id = R.id.btn_manage_my_meetings;
      IxsarenButton btnManageMyMeetings = ViewBindings.findChildViewById(rootView, id);
      if (btnManageMyMeetings == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_bottom_section;
      LinearLayout llBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSection == null) {
        break missingId;
      }

      id = R.id.ll_host_info;
      LinearLayout llHostInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHostInfo == null) {
        break missingId;
      }

      id = R.id.rl_main_content;
      RelativeLayout rlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContent == null) {
        break missingId;
      }

      // The root is reused as rlRoot without a lookup. This cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_top_section;
      RelativeLayout rlTopSection = ViewBindings.findChildViewById(rootView, id);
      if (rlTopSection == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title_aff;
      TextView tvTitleAff = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAff == null) {
        break missingId;
      }

      id = R.id.wl_state;
      IxsarenLabel wlState = ViewBindings.findChildViewById(rootView, id);
      if (wlState == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new HostListMyselfItemBinding((RelativeLayout) rootView, btnManageMyMeetings, ivPic,
          llBottomSection, llHostInfo, rlMainContent, rlRoot, rlTopSection, tvName, tvState,
          tvTitleAff, wlState);
    }
    // id holds the last value assigned before the break. For example, if wl_state is missing,
    // every earlier lookup has passed and the message names wl_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
