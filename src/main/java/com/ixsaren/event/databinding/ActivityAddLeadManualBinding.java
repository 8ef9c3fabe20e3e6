/*
 * Binds the activity_add_lead_manual layout: a RelativeLayout root with two IxsarenButton
 * children, a CardView, an IxsarenHorizontalProgressBar and a RecyclerView. inflate creates the
 * tree detached, optionally attaches it, and calls bind, which looks up the five children by id in
 * the listed order, aborts at the first missing one with a NullPointerException naming its
 * resource, and otherwise casts the root and builds the binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityAddLeadManualBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout; it is the same object bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnDelete;

  @NonNull
  public final IxsarenButton btnSave;

  @NonNull
  public final CardView postBtnComponent;

  /**
   * A progress bar class from com.ixsaren.ixsaren_ui.atoms; bind only stores it and sets no
   * progress or visibility.
   */
  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  private ActivityAddLeadManualBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnDelete, @NonNull IxsarenButton btnSave,
      @NonNull CardView postBtnComponent, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.postBtnComponent = postBtnComponent;
    this.progressBar = progressBar;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLeadManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller decides where the returned RelativeLayout goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLeadManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root; if attachToParent is true the parent must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_add_lead_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLeadManualBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_delete;
      IxsarenButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      IxsarenButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.post_btn_component;
      CardView postBtnComponent = ViewBindings.findChildViewById(rootView, id);
      if (postBtnComponent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // A IxsarenHorizontalProgressBar must sit under progress_bar. Another class there throws
      // ClassCastException rather than reaching the missing-id message.
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after the child lookups, so a different root class throws
      // ClassCastException here.
      return new ActivityAddLeadManualBinding((RelativeLayout) rootView, btnDelete, btnSave,
          postBtnComponent, progressBar, rvList);
    }
    // For example, if btn_delete and btn_save resolve but post_btn_component does not, id is
    // R.id.post_btn_component and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
