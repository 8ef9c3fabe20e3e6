/*
 * Binds the invite-code warning bottom sheet's layout, whose root is a ConstraintLayout, to typed
 * view references. inflate creates the tree from the layout resource and passes its root to bind.
 * bind takes the sheet container from the root itself and finds the other six views by ID. It then
 * returns an immutable holder or throws naming the first missing ID. Callers use the public
 * fields, which include two buttons and a list, and getRoot returns the same object as clSheet.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class BottomSheetInviteCodeWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSheet;

  @NonNull
  public final View draggable;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final RelativeLayout rlDraggable;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final IxsarenButton wbNegative;

  @NonNull
  public final IxsarenButton wbPositive;

  private BottomSheetInviteCodeWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSheet, @NonNull View draggable, @NonNull LinearLayout llBtns,
      @NonNull RelativeLayout rlDraggable, @NonNull RecyclerView rvList,
      @NonNull IxsarenButton wbNegative, @NonNull IxsarenButton wbPositive) {
    this.rootView = rootView;
    this.clSheet = clSheet;
    this.draggable = draggable;
    this.llBtns = llBtns;
    this.rlDraggable = rlDraggable;
    this.rvList = rvList;
    this.wbNegative = wbNegative;
    this.wbPositive = wbPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInviteCodeWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container-specific
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInviteCodeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false shapes the root's layout parameters for that parent
    // without adding it. attachToParent true then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_invite_code_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInviteCodeWarningBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The first statement cannot break out of the block, and every later check assigns id before
    // testing. So whenever the error path runs, id is always set.
    missingId: {
      // The sheet container is the root view itself.
      ConstraintLayout clSheet = (ConstraintLayout) rootView;

      // From here the lookups run in order draggable, ll_btns, rl_draggable, rv_list, wb_negative,
      // wb_positive, and the first null ends the block.
      View draggable = ViewBindings.findChildViewById(rootView, id = R.id.draggable);
      if (draggable == null) {
        break missingId;
      }

      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id = R.id.ll_btns);
      if (llBtns == null) {
        break missingId;
      }

      RelativeLayout rlDraggable = ViewBindings.findChildViewById(rootView, id = R.id.rl_draggable);
      if (rlDraggable == null) {
        break missingId;
      }

      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id = R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      IxsarenButton wbNegative = ViewBindings.findChildViewById(rootView, id = R.id.wb_negative);
      if (wbNegative == null) {
        break missingId;
      }

      IxsarenButton wbPositive = ViewBindings.findChildViewById(rootView, id = R.id.wb_positive);
      if (wbPositive == null) {
        break missingId;
      }

      // rootView and clSheet are passed as the same object, so the rootView field and the clSheet
      // field refer to one view.
      return new BottomSheetInviteCodeWarningBinding((ConstraintLayout) rootView, clSheet, draggable,
          llBtns, rlDraggable, rvList, wbNegative, wbPositive);
    }
    // Only reached by a break; the resource name, such as package:id/rv_list, identifies the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
