/*
 * Binds the add-interest row, which holds a button and a divider under a LinearLayout root. Both
 * inflate paths inflate the layout detached, add it to the parent only when asked, and then call
 * bind. bind looks the two children up in order and throws naming the first missing one, so a
 * successful binding always holds non-null views.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ItemInterestsFormAddInterestButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnAddInterest;

  /**
   * Typed as plain View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View divider;

  private ItemInterestsFormAddInterestButtonBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnAddInterest, @NonNull View divider) {
    this.rootView = rootView;
    this.btnAddInterest = btnAddInterest;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestsFormAddInterestButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a view that has no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestsFormAddInterestButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater take layout params from the parent without
    // attaching the view.
    View root = inflater.inflate(R.layout.item_interests_form_add_interest_button, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestsFormAddInterestButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run button first, then divider; whichever is first missing is the one reported.
    missingId: {
      id = R.id.btn_add_interest;
      IxsarenButton btnAddInterest = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInterest == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; otherwise the cast throws.
      return new ItemInterestsFormAddInterestButtonBinding((LinearLayout) rootView, btnAddInterest,
          divider);
    }
    // The message carries the resource name rather than the raw integer id, which makes layout
    // mismatches easier to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
