/*
 * Binds job_application_additional_files_item. inflate creates the tree, and bind resolves the
 * upload button, two LinearLayouts and two TextViews by id in field order, keeping them alongside
 * the root returned by getRoot. A layout missing any of the five ids makes bind throw, naming the
 * first one not found.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class JobApplicationAdditionalFilesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's IxsarenButton, so a view of another class under btn_upload fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final IxsarenButton btnUpload;

  /**
   * llFile1 and llFile2 are bound from separate ids, ll_file1 and ll_file2, and both must be
   * present.
   */
  @NonNull
  public final LinearLayout llFile1;

  @NonNull
  public final LinearLayout llFile2;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private JobApplicationAdditionalFilesItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnUpload, @NonNull LinearLayout llFile1, @NonNull LinearLayout llFile2,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.llFile1 = llFile1;
    this.llFile2 = llFile2;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobApplicationAdditionalFilesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobApplicationAdditionalFilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; the explicit addView follows when requested, and a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.job_application_additional_files_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobApplicationAdditionalFilesItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. If btn_upload, ll_file1 and ll_file2 resolve but
    // tv_sub_title does not, the break leaves it at R.id.tv_sub_title and tv_title is never
    // checked.
    int id;
    missingId: {
      id = R.id.btn_upload;
      IxsarenButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.ll_file1;
      LinearLayout llFile1 = ViewBindings.findChildViewById(rootView, id);
      if (llFile1 == null) {
        break missingId;
      }

      id = R.id.ll_file2;
      LinearLayout llFile2 = ViewBindings.findChildViewById(rootView, id);
      if (llFile2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JobApplicationAdditionalFilesItemBinding((LinearLayout) rootView, btnUpload,
          llFile1, llFile2, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
