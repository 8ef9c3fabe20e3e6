/*
 * Binds the item_my_reservations_header layout, which is a single TextView, so bind only casts the
 * root and never searches for children.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class ItemMyReservationsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * bind passes the cast root for both fields, so this field and getRoot return one TextView.
   */
  @NonNull
  public final TextView tvReservationsHeader;

  private ItemMyReservationsHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvReservationsHeader) {
    this.rootView = rootView;
    this.tvReservationsHeader = tvReservationsHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyReservationsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyReservationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_reservations_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyReservationsHeaderBinding bind(@NonNull View rootView) {
    // Without this, a null root would pass the cast and be stored in both fields, since casting
    // null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvReservationsHeader = (TextView) rootView;

    return new ItemMyReservationsHeaderBinding((TextView) rootView, tvReservationsHeader);
  }
}
