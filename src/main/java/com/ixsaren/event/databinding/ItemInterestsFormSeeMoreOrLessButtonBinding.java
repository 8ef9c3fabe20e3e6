/*
 * Binds the interests-form toggle-button layout. inflate creates the button detached, adds it to
 * the parent only when attachToParent is true, and then calls bind. bind throws on null and casts
 * the root, so both fields end up holding that one button.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Binding whose layout is a single IxsarenButton, so the root and btnSeeMoreOrLess refer to the same
 * view.
 */
public final class ItemInterestsFormSeeMoreOrLessButtonBinding implements ViewBinding {
  @NonNull
  private final IxsarenButton rootView;

  @NonNull
  public final IxsarenButton btnSeeMoreOrLess;

  private ItemInterestsFormSeeMoreOrLessButtonBinding(@NonNull IxsarenButton rootView,
      @NonNull IxsarenButton btnSeeMoreOrLess) {
    this.rootView = rootView;
    this.btnSeeMoreOrLess = btnSeeMoreOrLess;
  }

  @Override
  @NonNull
  public IxsarenButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestsFormSeeMoreOrLessButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives an unattached button with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestsFormSeeMoreOrLessButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here; attaching is handled below.
    View root = inflater.inflate(R.layout.item_interests_form_see_more_or_less_button, parent, false);
    if (attachToParent) {
      // A null parent throws here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestsFormSeeMoreOrLessButtonBinding bind(@NonNull View rootView) {
    // Explicit check, because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Binding relies on the root being a IxsarenButton; any other root type fails this cast.
    IxsarenButton btnSeeMoreOrLess = (IxsarenButton) rootView;

    // The same button is stored both as the root and as btnSeeMoreOrLess.
    return new ItemInterestsFormSeeMoreOrLessButtonBinding((IxsarenButton) rootView, btnSeeMoreOrLess);
  }
}
