/*
 * Binds the views of the find-a-space layout under a LinearLayout root. These are a FrameLayout
 * date-picker container, a RecyclerView of time slots, a limit text and three IxsarenBanner views.
 * inflate builds the views and hands them to bind. bind looks up all six children by id and throws
 * on the first one missing. The binding stores only these references.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;

public final class FragmentFindASpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as FrameLayout, so any FrameLayout or subclass with id date_picker passes. Views
   * nested inside it are not bound here.
   */
  @NonNull
  public final FrameLayout datePicker;

  @NonNull
  public final RecyclerView rvTimeSlots;

  @NonNull
  public final TextView tvLimit;

  /**
   * Each of the three banners is a separate required field. bind needs all three ids to exist in
   * the layout whatever their visibility, because a lookup by id also finds hidden views.
   */
  @NonNull
  public final IxsarenBanner wbAdminLowUsage;

  @NonNull
  public final IxsarenBanner wbAllSpacesReserved;

  @NonNull
  public final IxsarenBanner wbReservationLimit;

  private FragmentFindASpaceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout datePicker, @NonNull RecyclerView rvTimeSlots,
      @NonNull TextView tvLimit, @NonNull IxsarenBanner wbAdminLowUsage,
      @NonNull IxsarenBanner wbAllSpacesReserved, @NonNull IxsarenBanner wbReservationLimit) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.rvTimeSlots = rvTimeSlots;
    this.tvLimit = tvLimit;
    this.wbAdminLowUsage = wbAdminLowUsage;
    this.wbAllSpacesReserved = wbAllSpacesReserved;
    this.wbReservationLimit = wbReservationLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindASpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindASpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView, so attachToParent true
    // must come with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_find_a_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindASpaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a missing date_picker is the one named even when later ids are also
      // absent.
      id = R.id.date_picker;
      FrameLayout datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.rv_time_slots;
      RecyclerView rvTimeSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSlots == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.wb_admin_low_usage;
      IxsarenBanner wbAdminLowUsage = ViewBindings.findChildViewById(rootView, id);
      if (wbAdminLowUsage == null) {
        break missingId;
      }

      id = R.id.wb_all_spaces_reserved;
      IxsarenBanner wbAllSpacesReserved = ViewBindings.findChildViewById(rootView, id);
      if (wbAllSpacesReserved == null) {
        break missingId;
      }

      id = R.id.wb_reservation_limit;
      // Last lookup. If this view alone is missing, the exception names wb_reservation_limit.
      IxsarenBanner wbReservationLimit = ViewBindings.findChildViewById(rootView, id);
      if (wbReservationLimit == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root is cast to LinearLayout, so another
      // root type throws a ClassCastException here.
      return new FragmentFindASpaceBinding((LinearLayout) rootView, datePicker, rvTimeSlots,
          tvLimit, wbAdminLowUsage, wbAllSpacesReserved, wbReservationLimit);
    }
    // id holds the failed id; getResourceName gives the package:type/name text used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
