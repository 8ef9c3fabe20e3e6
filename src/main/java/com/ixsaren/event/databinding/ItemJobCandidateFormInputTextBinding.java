package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

/**
 * Binding for item_job_candidate_form_input_text. The RelativeLayout root must contain a
 * IxsarenInputText with id wit_input.
 */
public final class ItemJobCandidateFormInputTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenInputText witInput;

  private ItemJobCandidateFormInputTextBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenInputText witInput) {
    this.rootView = rootView;
    this.witInput = witInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCandidateFormInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCandidateFormInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent gives only layout params. addView runs
    // only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_job_candidate_form_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCandidateFormInputTextBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // If wit_input is absent, or its type is not IxsarenInputText, no binding is built and the code
    // falls through to the exception.
    missingId: {
      id = R.id.wit_input;
      IxsarenInputText witInput = ViewBindings.findChildViewById(rootView, id);
      if (witInput == null) {
        break missingId;
      }

      return new ItemJobCandidateFormInputTextBinding((RelativeLayout) rootView, witInput);
    }
    // The message carries the full resource name of the missing id, which makes a mismatched
    // layout easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
