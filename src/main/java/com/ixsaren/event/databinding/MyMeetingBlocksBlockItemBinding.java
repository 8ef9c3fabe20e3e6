/*
 * Binds a meeting-block row: a LinearLayout root holding two IxsarenButton views, two TextViews
 * and two IxsarenLabel views. bind finds the six children by id in field order, takes the root
 * itself as llRoot partway through, and builds the binding only when every lookup succeeded;
 * inflate just loads the layout and delegates to bind. Each lookup result is cast to the type of
 * the variable it is assigned to, so a view with the right id but a different class fails with
 * ClassCastException rather than the missing-id error.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class MyMeetingBlocksBlockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnPromote;

  @NonNull
  public final IxsarenButton btnViewDetails;

  /**
   * Same object as rootView; bind assigns the root to it rather than searching for a child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final IxsarenLabel wlPast;

  @NonNull
  public final IxsarenLabel wlType;

  private MyMeetingBlocksBlockItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnPromote, @NonNull IxsarenButton btnViewDetails,
      @NonNull LinearLayout llRoot, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull IxsarenLabel wlPast, @NonNull IxsarenLabel wlType) {
    this.rootView = rootView;
    this.btnPromote = btnPromote;
    this.btnViewDetails = btnViewDetails;
    this.llRoot = llRoot;
    this.tvName = tvName;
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
  public static MyMeetingBlocksBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches nor passes a parent, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMeetingBlocksBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind receives this row and not parent; attaching happens on the next
    // lines if requested.
    View root = inflater.inflate(R.layout.my_meeting_blocks_block_item, parent, false);
    // attachToParent true with parent null throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMeetingBlocksBlockItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The first failing lookup in this order decides the reported id; with btn_promote and
      // wl_type both missing, the message names btn_promote.
      id = R.id.btn_promote;
      IxsarenButton btnPromote = ViewBindings.findChildViewById(rootView, id);
      if (btnPromote == null) {
        break missingId;
      }

      id = R.id.btn_view_details;
      IxsarenButton btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      // Casting here, before the remaining lookups, means a root that is not a LinearLayout throws
      // ClassCastException even if tv_name or later children are missing.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      return new MyMeetingBlocksBlockItemBinding((LinearLayout) rootView, btnPromote, btnViewDetails,
          llRoot, tvName, tvTime, wlPast, wlType);
    }
    // Reached only by a break, with id still holding the child that was not found, e.g.
    // R.id.wl_past when the first four lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
