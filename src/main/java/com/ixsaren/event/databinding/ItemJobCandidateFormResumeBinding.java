/*
 * Inflates the resume form item and gives typed access to its file row, the edit and file-name
 * texts, and the add-resume button. Both inflate overloads feed bind, which checks the four
 * children in a fixed order. It returns a binding only when every one is found. Otherwise it
 * throws with the name of the first missing id, so callers holding a binding can use all four
 * fields without null checks.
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

public final class ItemJobCandidateFormResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final IxsarenButton wbAddResume;

  private ItemJobCandidateFormResumeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFile, @NonNull TextView tvEdit, @NonNull TextView tvFilename,
      @NonNull IxsarenButton wbAddResume) {
    this.rootView = rootView;
    this.llFile = llFile;
    this.tvEdit = tvEdit;
    this.tvFilename = tvFilename;
    this.wbAddResume = wbAddResume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCandidateFormResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCandidateFormResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so it returns the root LinearLayout rather than the
    // parent. Attaching is left to addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_job_candidate_form_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCandidateFormResumeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Lookups run in the order ll_file, tv_edit, tv_filename, wb_add_resume, and the first failure
    // ends the search. For example, with tv_edit and wb_add_resume both missing, only tv_edit
    // appears in the message.
    missingId: {
      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      // The search matches on the id, and the result is expected to be an IxsarenButton. A child
      // with this id of another type does not give a usable button.
      id = R.id.wb_add_resume;
      IxsarenButton wbAddResume = ViewBindings.findChildViewById(rootView, id);
      if (wbAddResume == null) {
        break missingId;
      }

      return new ItemJobCandidateFormResumeBinding((LinearLayout) rootView, llFile, tvEdit,
          tvFilename, wbAddResume);
    }
    // Reached only by a break, so id holds the lookup that failed. getResourceName turns it into
    // readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
