/*
 * Gives typed access to the row_attendee_navigation_recommend_item row, a LinearLayout with a
 * count text, a name text, an arrow image and an IxsarenLabel. Both inflate overloads end in bind.
 * bind looks up the four children one at a time and stops at the first missing one. A complete set
 * goes into the binding together with the root, which appears twice, as rootView and as the public
 * root field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class RowAttendeeNavigationRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final IxsarenLabel wlNew;

  private RowAttendeeNavigationRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterCount, @NonNull TextView filterName, @NonNull ImageView ivArrow,
      @NonNull LinearLayout root, @NonNull IxsarenLabel wlNew) {
    this.rootView = rootView;
    this.filterCount = filterCount;
    this.filterName = filterName;
    this.ivArrow = ivArrow;
    this.root = root;
    this.wlNew = wlNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAttendeeNavigationRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAttendeeNavigationRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, it must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_attendee_navigation_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAttendeeNavigationRecommendItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Order is filter_count, filter_name, iv_arrow, wl_new. For example, with iv_arrow and wl_new
    // both missing, the loop breaks at iv_arrow and the exception reports only that id.
    missingId: {
      TextView filterCount = ViewBindings.findChildViewById(rootView, R.id.filter_count);
      if (filterCount == null) {
        id = R.id.filter_count;
        break missingId;
      }
      TextView filterName = ViewBindings.findChildViewById(rootView, R.id.filter_name);
      if (filterName == null) {
        id = R.id.filter_name;
        break missingId;
      }
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (ivArrow == null) {
        id = R.id.iv_arrow;
        break missingId;
      }
      // The root is cast, not searched for. A root of another type throws ClassCastException here,
      // after iv_arrow has been found but before wl_new is checked.
      LinearLayout root = (LinearLayout) rootView;
      IxsarenLabel wlNew = ViewBindings.findChildViewById(rootView, R.id.wl_new);
      if (wlNew == null) {
        id = R.id.wl_new;
        break missingId;
      }
      return new RowAttendeeNavigationRecommendItemBinding((LinearLayout) rootView, filterCount,
          filterName, ivArrow, root, wlNew);
    }
    // The numeric id becomes a readable package:type/entry name so the exception points at the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
