/*
 * Binds the interest chip layout, whose root is itself the filter tag, so getRoot and filterTag
 * return the same view. inflate produces that view detached, attaches it only on request, and
 * calls bind, which checks for null and then casts the root.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenFilterTag;

public final class ItemInterestsFormInterestBinding implements ViewBinding {
  @NonNull
  private final IxsarenFilterTag rootView;

  @NonNull
  public final IxsarenFilterTag filterTag;

  private ItemInterestsFormInterestBinding(@NonNull IxsarenFilterTag rootView,
      @NonNull IxsarenFilterTag filterTag) {
    this.rootView = rootView;
    this.filterTag = filterTag;
  }

  @Override
  @NonNull
  public IxsarenFilterTag getRoot() {
    // Returns the same object as filterTag.
    return rootView;
  }

  @NonNull
  public static ItemInterestsFormInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // The chip comes back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestsFormInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params but does not add the view.
    View root = inflater.inflate(R.layout.item_interests_form_interest, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestsFormInterestBinding bind(@NonNull View rootView) {
    // Checks at runtime, because @NonNull alone does not stop a null from being passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done; the root must itself be a IxsarenFilterTag, or the cast throws.
    IxsarenFilterTag filterTag = (IxsarenFilterTag) rootView;

    // Both fields receive the same view.
    return new ItemInterestsFormInterestBinding((IxsarenFilterTag) rootView, filterTag);
  }
}
