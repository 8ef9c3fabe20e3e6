/*
 * Inflates the form submit layout and binds its submit button so callers can use it directly. The
 * one-argument inflate delegates to the three-argument one, which inflates unattached, optionally
 * adds the root to the parent, and then calls bind. bind either returns the binding or throws.
 */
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Binding for item_job_candidate_form_submit. The RelativeLayout root must contain the IxsarenButton
 * wb_submit.
 */
public final class ItemJobCandidateFormSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton wbSubmit;

  private ItemJobCandidateFormSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton wbSubmit) {
    this.rootView = rootView;
    this.wbSubmit = wbSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCandidateFormSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCandidateFormSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the RelativeLayout root itself, and bind relies
    // on that root. When attachToParent is true, the parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.item_job_candidate_form_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCandidateFormSubmitBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // A failed lookup of wb_submit breaks out with id still set, so the exception below names
    // wb_submit. On success, the return inside the block skips the throw.
    missingId: {
      id = R.id.wb_submit;
      IxsarenButton wbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (wbSubmit == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a missing button is reported as a
      // NullPointerException even when the root type is also wrong.
      return new ItemJobCandidateFormSubmitBinding((RelativeLayout) rootView, wbSubmit);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
