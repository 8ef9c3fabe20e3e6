/*
 * Binds the setup_slots_slot_item layout: a time label, a state label, a content container, a
 * separator view and two IxsarenButtons under a RelativeLayout root. Either inflate overload
 * builds the view tree and passes it to bind, which searches for each child in the order the
 * fields are declared and returns a holder only after every lookup has succeeded.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Holds the RelativeLayout root and six child views of R.layout.setup_slots_slot_item, including
 * both IxsarenButtons. All fields are non-null after a successful bind.
 */
public final class SetupSlotsSlotItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnMarkAvailable;

  @NonNull
  public final IxsarenButton btnMarkBusy;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as a plain View, so a view of any widget class carrying the sep ID satisfies the lookup.
   */
  @NonNull
  public final View sep;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private SetupSlotsSlotItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnMarkAvailable, @NonNull IxsarenButton btnMarkBusy,
      @NonNull LinearLayout llContent, @NonNull View sep, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnMarkAvailable = btnMarkAvailable;
    this.btnMarkBusy = btnMarkBusy;
    this.llContent = llContent;
    this.sep = sep;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupSlotsSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupSlotsSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's type shape the root's layout
    // params; when attachToParent is true the root is added below, and a null parent there throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.setup_slots_slot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupSlotsSlotItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the first missing child; if
    // ll_content were absent, both buttons would already be found, the message would name
    // ll_content, and sep, tv_state and tv_time would go unchecked.
    missingId: {
      id = R.id.btn_mark_available;
      IxsarenButton btnMarkAvailable = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkAvailable == null) {
        break missingId;
      }

      id = R.id.btn_mark_busy;
      IxsarenButton btnMarkBusy = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkBusy == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast ties this class to a RelativeLayout root; another root type in the layout makes
      // bind throw ClassCastException.
      return new SetupSlotsSlotItemBinding((RelativeLayout) rootView, btnMarkAvailable, btnMarkBusy,
          llContent, sep, tvState, tvTime);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the exception
    // message shows which view entry is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
