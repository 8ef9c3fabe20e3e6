/*
 * Wraps the job_application_main_file_item layout so callers reach its upload button, inner
 * LinearLayout and two text views through typed fields. Both inflate overloads end in bind, which
 * resolves each child by id once and passes them to the private constructor. A returned binding
 * therefore always has all four children present.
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

public final class JobApplicationMainFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnUpload;

  @NonNull
  public final LinearLayout llMainFile;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private JobApplicationMainFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnUpload, @NonNull LinearLayout llMainFile,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.llMainFile = llMainFile;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobApplicationMainFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobApplicationMainFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attachment is
    // always deferred. When attachToParent is true the view is added by hand afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.job_application_main_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobApplicationMainFileItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are looked up in a fixed order, and the first null breaks out of this block with id
    // still holding that child's id. For example, if btn_upload is found but ll_main_file is not,
    // the exception names ll_main_file and the later lookups never run.
    missingId: {
      id = R.id.btn_upload;
      IxsarenButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.ll_main_file;
      LinearLayout llMainFile = ViewBindings.findChildViewById(rootView, id);
      if (llMainFile == null) {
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

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // with a ClassCastException.
      return new JobApplicationMainFileItemBinding((LinearLayout) rootView, btnUpload, llMainFile,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
