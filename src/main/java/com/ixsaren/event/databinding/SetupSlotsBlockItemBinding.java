/*
 * Binds the setup_slots_block_item layout: a LinearLayout root holding five TextViews and a
 * RecyclerView, each looked up once and kept as a final field. Either inflate overload builds the
 * view tree and hands it to bind, which checks the six children in a fixed order and returns a
 * holder only when all are found.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class SetupSlotsBlockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on this
   * list.
   */
  @NonNull
  public final RecyclerView rvSlots;

  @NonNull
  public final TextView tvBlockDesc;

  @NonNull
  public final TextView tvBlockName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvTime;

  private SetupSlotsBlockItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSlots, @NonNull TextView tvBlockDesc, @NonNull TextView tvBlockName,
      @NonNull TextView tvDate, @NonNull TextView tvLoc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rvSlots = rvSlots;
    this.tvBlockDesc = tvBlockDesc;
    this.tvBlockName = tvBlockName;
    this.tvDate = tvDate;
    this.tvLoc = tvLoc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupSlotsBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupSlotsBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root, and attaching is
    // left to the next step; attachToParent true with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.setup_slots_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupSlotsBlockItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path while id still holds the ID
    // being searched; if tv_date is absent, the break leaves id at R.id.tv_date, and tv_loc and
    // tv_time are never looked up.
    missingId: {
      id = R.id.rv_slots;
      RecyclerView rvSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvSlots == null) {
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

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails here with a
      // ClassCastException.
      return new SetupSlotsBlockItemBinding((LinearLayout) rootView, rvSlots, tvBlockDesc,
          tvBlockName, tvDate, tvLoc, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
