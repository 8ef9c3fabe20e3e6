/*
 * Wraps the inflated tracks-and-tags bottom sheet layout, exposing its root and its children as
 * typed final fields. Callers either inflate the layout or bind an existing view. In both cases
 * bind resolves the required views in a fixed order and throws as soon as one is missing, so a
 * returned instance never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * View references for bottom_sheet_tracks_and_tags. The root must be a RelativeLayout, and nine
 * child views are required, including a RecyclerView and the two IxsarenButton views.
 */
public final class BottomSheetTracksAndTagsBinding implements ViewBinding {
  /**
   * Only the private constructor sets this; bind casts to RelativeLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnApply;

  @NonNull
  public final IxsarenButton btnCancel;

  @NonNull
  public final View draggable;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only source of instances; it receives views that have already been
   * checked and just stores them.
   */
  private BottomSheetTracksAndTagsBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnApply, @NonNull IxsarenButton btnCancel, @NonNull View draggable,
      @NonNull ImageView ivClose, @NonNull LinearLayout llButtons,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvList, @NonNull TextView tvReset,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.draggable = draggable;
    this.ivClose = ivClose;
    this.llButtons = llButtons;
    this.rlHeader = rlHeader;
    this.rvList = rvList;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root carries whatever layout params the inflater
   * gives a parentless view.
   */
  @NonNull
  public static BottomSheetTracksAndTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTracksAndTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater always returns the layout root, which keeps
    // the bind call below valid for both cases.
    View root = inflater.inflate(R.layout.bottom_sheet_tracks_and_tags, parent, false);
    // Manual attachment dereferences parent, so a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTracksAndTagsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labelled block exits with id set to the lookup that failed; btn_apply is checked first,
    // so it is the one reported if the layout lacks both buttons.
    missingId: {
      id = R.id.btn_apply;
      IxsarenButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      IxsarenButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.draggable;
      View draggable = ViewBindings.findChildViewById(rootView, id);
      if (draggable == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rl_header;
      // rlHeader has the same class as the root, but it is found by id among the root's
      // descendants, so it is a separate view from rootView.
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The list must be a RecyclerView; a view with this id of another class makes this
      // assignment throw ClassCastException.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, which is what the @NonNull fields rely on.
      return new BottomSheetTracksAndTagsBinding((RelativeLayout) rootView, btnApply, btnCancel,
          draggable, ivClose, llButtons, rlHeader, rvList, tvReset, tvTitle);
    }
    // The message is built from the last id tried, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
