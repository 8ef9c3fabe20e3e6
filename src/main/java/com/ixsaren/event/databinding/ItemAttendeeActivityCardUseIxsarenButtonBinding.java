/*
 * Wraps the item_attendee_activity_card_use_ixsaren_button layout, whose root is itself an
 * IxsarenButton, in a binding with two references to that one view. inflate builds the view and
 * hands it to bind, which checks for null and casts without any id lookup.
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

public final class ItemAttendeeActivityCardUseIxsarenButtonBinding implements ViewBinding {
  @NonNull
  private final IxsarenButton rootView;

  @NonNull
  public final IxsarenButton btnUseIxsaren;

  private ItemAttendeeActivityCardUseIxsarenButtonBinding(@NonNull IxsarenButton rootView,
      @NonNull IxsarenButton btnUseIxsaren) {
    this.rootView = rootView;
    this.btnUseIxsaren = btnUseIxsaren;
  }

  @Override
  @NonNull
  public IxsarenButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendeeActivityCardUseIxsarenButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendeeActivityCardUseIxsarenButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the button, not the parent; parent only
    // supplies layout params, and a true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_attendee_activity_card_use_ixsaren_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendeeActivityCardUseIxsarenButtonBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and would yield a binding holding nulls, so this check makes a
    // null root fail at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root view, so btnUseIxsaren and getRoot return the same object; a
    // non-IxsarenButton root throws ClassCastException.
    IxsarenButton btnUseIxsaren = (IxsarenButton) rootView;

    return new ItemAttendeeActivityCardUseIxsarenButtonBinding((IxsarenButton) rootView, btnUseIxsaren);
  }
}
