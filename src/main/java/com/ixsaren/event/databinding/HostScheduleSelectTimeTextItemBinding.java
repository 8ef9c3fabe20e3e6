/*
 * Binds the host_schedule_select_time_text_item layout, a LinearLayout root holding one required
 * text view. inflate builds the tree, and bind fails with a NullPointerException naming tv_find
 * when that view is absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class HostScheduleSelectTimeTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFind;

  private HostScheduleSelectTimeTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFind) {
    this.rootView = rootView;
    this.tvFind = tvFind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostScheduleSelectTimeTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostScheduleSelectTimeTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for that container, while attaching
    // stays under attachToParent; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.host_schedule_select_time_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostScheduleSelectTimeTextItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // With a single lookup, a break here always leaves id as R.id.tv_find, so the exception can
      // name only that view.
      id = R.id.tv_find;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the layout root has another type.
      return new HostScheduleSelectTimeTextItemBinding((LinearLayout) rootView, tvFind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
