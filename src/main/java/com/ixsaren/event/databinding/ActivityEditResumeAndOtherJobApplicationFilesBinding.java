/*
 * Binds the views of the activity_edit_resume_and_other_job_application_files layout into one
 * object: a RelativeLayout root, three LinearLayouts and four TextViews, held in final fields.
 * Callers either use one of the two inflate methods, which both end in bind, or call bind on a
 * view tree they already have. bind looks up each child by id and builds the object only when all
 * seven are found. Otherwise it throws, naming the first absent id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityEditResumeAndOtherJobApplicationFilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final LinearLayout llVisibility;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvVisibility;

  /**
   * Private, so an instance exists only after bind has found every view; each argument is stored
   * as is into its final field.
   */
  private ActivityEditResumeAndOtherJobApplicationFilesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llPreview,
      @NonNull LinearLayout llVisibility, @NonNull TextView tvCancel, @NonNull TextView tvDelete,
      @NonNull TextView tvPreview, @NonNull TextView tvVisibility) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llPreview = llPreview;
    this.llVisibility = llVisibility;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvPreview = tvPreview;
    this.tvVisibility = tvVisibility;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditResumeAndOtherJobApplicationFilesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout params from any
    // parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditResumeAndOtherJobApplicationFilesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; attaching is
    // done separately below, so attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_edit_resume_and_other_job_application_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditResumeAndOtherJobApplicationFilesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The id variable always holds the id being tried, so after a break it names the absent
      // view; when several are absent, only the first in this order is reported, ll_delete first.
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.ll_visibility;
      LinearLayout llVisibility = ViewBindings.findChildViewById(rootView, id);
      if (llVisibility == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_visibility;
      TextView tvVisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibility == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all seven lookups have passed.
      return new ActivityEditResumeAndOtherJobApplicationFilesBinding((RelativeLayout) rootView,
          llDelete, llPreview, llVisibility, tvCancel, tvDelete, tvPreview, tvVisibility);
    }
    // getResourceName turns the numeric id into its full resource name, so the message carries a
    // readable name such as tv_cancel rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
