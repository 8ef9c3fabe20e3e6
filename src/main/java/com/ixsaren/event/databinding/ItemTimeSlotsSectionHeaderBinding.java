/*
 * Binds item_time_slots_section_header, whose root is itself a single TextView. Because of that,
 * the binding needs no child lookups and cannot fail on a missing id. tvTimeSlotsSectionHeader and
 * the private root refer to the same view.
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

/**
 * ViewBinding class for `item_time_slots_section_header`.
 */
public final class ItemTimeSlotsSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTimeSlotsSectionHeader;

  private ItemTimeSlotsSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvTimeSlotsSectionHeader) {
    this.rootView = rootView;
    this.tvTimeSlotsSectionHeader = tvTimeSlotsSectionHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSlotsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not applied, so a caller that adds the
    // view to a container later gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSlotsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_slots_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSlotsSectionHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view that is not a TextView fails here with a ClassCastException.
    TextView tvTimeSlotsSectionHeader = (TextView) rootView;

    return new ItemTimeSlotsSectionHeaderBinding((TextView) rootView, tvTimeSlotsSectionHeader);
  }
}
