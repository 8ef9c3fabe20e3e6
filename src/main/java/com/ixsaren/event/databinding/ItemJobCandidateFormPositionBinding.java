/*
 * Inflates the position field layout and binds its multi-option input so callers can reach it
 * without a view search. Either inflate overload ends in bind, which looks up the single required
 * child and either returns the binding or throws. The binding keeps the root and the child as
 * final fields, so both stay fixed for the binding's lifetime.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputMultiOption;

/**
 * Binding for item_job_candidate_form_position. The RelativeLayout root must hold a
 * IxsarenInputMultiOption with id wimo_position.
 */
public final class ItemJobCandidateFormPositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenInputMultiOption wimoPosition;

  private ItemJobCandidateFormPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenInputMultiOption wimoPosition) {
    this.rootView = rootView;
    this.wimoPosition = wimoPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCandidateFormPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCandidateFormPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own RelativeLayout root. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_job_candidate_form_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCandidateFormPositionBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // If nothing with the id wimo_position turns up under rootView, or it is not an
    // IxsarenInputMultiOption, the break skips the constructor and control reaches the throw
    // below.
    missingId: {
      id = R.id.wimo_position;
      IxsarenInputMultiOption wimoPosition = ViewBindings.findChildViewById(rootView, id);
      if (wimoPosition == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, so a missing child is reported before
      // a wrong root type would be.
      return new ItemJobCandidateFormPositionBinding((RelativeLayout) rootView, wimoPosition);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
