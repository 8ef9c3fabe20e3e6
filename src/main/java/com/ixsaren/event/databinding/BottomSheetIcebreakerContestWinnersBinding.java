/*
 * Binds the contest-winners bottom sheet's layout to typed view references. inflate creates the
 * view tree from its layout resource, optionally adds it to a parent, and passes the root to bind.
 * bind looks up seven child views by ID in a fixed order. It either wraps them, with the root, in
 * an immutable holder or throws an exception naming the first ID it could not find. Callers reach
 * the views through the public final fields and show the sheet through getRoot.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class BottomSheetIcebreakerContestWinnersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton closeBtn;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final View draggable;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetIcebreakerContestWinnersBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton closeBtn, @NonNull CardView cvButtons, @NonNull View draggable,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.cvButtons = cvButtons;
    this.draggable = draggable;
    this.rlContent = rlContent;
    this.rlHeader = rlHeader;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIcebreakerContestWinnersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent-specific layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIcebreakerContestWinnersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout parameters for that
    // parent's type without adding the view. The add is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_icebreaker_contest_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIcebreakerContestWinnersBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups run from closeBtn to tvTitle and stop at the first null. Because each one assigns id
    // before its test, a break leaves id naming exactly that view.
    missingId: {
      IxsarenButton closeBtn = ViewBindings.findChildViewById(rootView, id = R.id.close_btn);
      if (closeBtn == null) {
        break missingId;
      }

      CardView cvButtons = ViewBindings.findChildViewById(rootView, id = R.id.cv_buttons);
      if (cvButtons == null) {
        break missingId;
      }

      View draggable = ViewBindings.findChildViewById(rootView, id = R.id.draggable);
      if (draggable == null) {
        break missingId;
      }

      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id = R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id = R.id.rl_header);
      if (rlHeader == null) {
        break missingId;
      }

      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id = R.id.rv_items);
      if (rvItems == null) {
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded. The cast of the root throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new BottomSheetIcebreakerContestWinnersBinding((RelativeLayout) rootView, closeBtn,
          cvButtons, draggable, rlContent, rlHeader, rvItems, tvTitle);
    }
    // getResourceName turns the numeric ID into a form such as package:id/tv_title, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
