/*
 * Binds the meeting-details header: a LinearLayout root holding two nested LinearLayouts, five
 * TextViews and two IxsarenLabel views, with the root also exposed as llRoot. bind runs nine
 * lookups by id in field order, casts the root right after the first one, and passes all eleven
 * views to the private constructor only when no lookup failed. inflate does no binding of its own;
 * it loads the layout, optionally attaches it, and calls bind. A layout edit that renames or
 * removes any of these ids makes bind throw a NullPointerException naming that id at runtime.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class MyMeetingDetailsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoc;

  /**
   * Same object as rootView; bind assigns it from the root instead of a lookup, so it never causes
   * the missing-id error.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumOpen;

  @NonNull
  public final TextView tvNumScheduled;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final IxsarenLabel wlPast;

  @NonNull
  public final IxsarenLabel wlType;

  /**
   * Takes the root and ten views already checked by bind; llRoot and rootView arrive as the same
   * instance.
   */
  private MyMeetingDetailsHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoc, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTime,
      @NonNull TextView tvLoc, @NonNull TextView tvName, @NonNull TextView tvNumOpen,
      @NonNull TextView tvNumScheduled, @NonNull TextView tvTime, @NonNull IxsarenLabel wlPast,
      @NonNull IxsarenLabel wlType) {
    this.rootView = rootView;
    this.llLoc = llLoc;
    this.llRoot = llRoot;
    this.llTime = llTime;
    this.tvLoc = tvLoc;
    this.tvName = tvName;
    this.tvNumOpen = tvNumOpen;
    this.tvNumScheduled = tvNumScheduled;
    this.tvTime = tvTime;
    this.wlPast = wlPast;
    this.wlType = wlType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMeetingDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented and unattached; the caller must add the view to a hierarchy itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMeetingDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this header's root, which bind expects; parent, when
    // given, still shapes its layout params.
    View root = inflater.inflate(R.layout.my_meeting_details_header_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMeetingDetailsHeaderItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_loc;
      LinearLayout llLoc = ViewBindings.findChildViewById(rootView, id);
      if (llLoc == null) {
        break missingId;
      }

      // This cast runs after ll_loc was found but before the other eight lookups, so a
      // non-LinearLayout root throws ClassCastException instead of a missing-id error for later
      // children.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_open;
      TextView tvNumOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOpen == null) {
        break missingId;
      }

      id = R.id.tv_num_scheduled;
      TextView tvNumScheduled = ViewBindings.findChildViewById(rootView, id);
      if (tvNumScheduled == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.wl_past;
      IxsarenLabel wlPast = ViewBindings.findChildViewById(rootView, id);
      if (wlPast == null) {
        break missingId;
      }

      id = R.id.wl_type;
      IxsarenLabel wlType = ViewBindings.findChildViewById(rootView, id);
      if (wlType == null) {
        break missingId;
      }

      return new MyMeetingDetailsHeaderItemBinding((LinearLayout) rootView, llLoc, llRoot, llTime,
          tvLoc, tvName, tvNumOpen, tvNumScheduled, tvTime, wlPast, wlType);
    }
    // id holds the failed lookup; for example, when everything up to tv_num_open was found but
    // tv_num_scheduled was not, the message names tv_num_scheduled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
