/*
 * Gives typed access to the seven children of the host_schedule_block_info_item layout under its
 * RelativeLayout root. inflate hands the new tree to bind, which resolves sep, five text views and
 * an IxsarenLabel in that order. Only then does it build the binding, so every field is non-null
 * once an instance exists.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class HostScheduleBlockInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View sep;

  @NonNull
  public final TextView tvBlockDesc;

  @NonNull
  public final TextView tvBlockName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLengthAndType;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final IxsarenLabel wlFull;

  private HostScheduleBlockInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull View sep,
      @NonNull TextView tvBlockDesc, @NonNull TextView tvBlockName, @NonNull TextView tvDate,
      @NonNull TextView tvLengthAndType, @NonNull TextView tvSeeMore, @NonNull IxsarenLabel wlFull) {
    this.rootView = rootView;
    this.sep = sep;
    this.tvBlockDesc = tvBlockDesc;
    this.tvBlockName = tvBlockName;
    this.tvDate = tvDate;
    this.tvLengthAndType = tvLengthAndType;
    this.tvSeeMore = tvSeeMore;
    this.wlFull = wlFull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostScheduleBlockInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostScheduleBlockInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params, while the
    // addView call below remains the single attach step.
    View root = inflater.inflate(R.layout.host_schedule_block_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostScheduleBlockInfoItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The lookups run in a fixed order; when several views are absent, the message names only
      // the first of them, here sep before any text view.
      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.tv_block_desc;
      TextView tvBlockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockDesc == null) {
        break missingId;
      }

      id = R.id.tv_block_name;
      TextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_length_and_type;
      TextView tvLengthAndType = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthAndType == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.wl_full;
      // The lookup's result is typed by this assignment, so a view with this ID that is not an
      // IxsarenLabel raises a ClassCastException rather than breaking out.
      IxsarenLabel wlFull = ViewBindings.findChildViewById(rootView, id);
      if (wlFull == null) {
        break missingId;
      }

      return new HostScheduleBlockInfoItemBinding((RelativeLayout) rootView, sep, tvBlockDesc,
          tvBlockName, tvDate, tvLengthAndType, tvSeeMore, wlFull);
    }
    // getResourceName gives the full resource name of the missing ID, which is concatenated into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
