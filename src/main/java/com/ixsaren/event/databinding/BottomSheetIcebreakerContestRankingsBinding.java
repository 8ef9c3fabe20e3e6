/*
 * Binds the rankings bottom sheet's layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind finds the drag handle and the list by
 * ID and wraps them, with the root, in an immutable holder that callers read through public fields
 * and getRoot.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class BottomSheetIcebreakerContestRankingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View draggable;

  @NonNull
  public final RecyclerView rvItems;

  private BottomSheetIcebreakerContestRankingsBinding(@NonNull RelativeLayout rootView,
      @NonNull View draggable, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.draggable = draggable;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIcebreakerContestRankingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIcebreakerContestRankingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the root's layout parameters are
    // built for that parent's type. The add happens separately below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_icebreaker_contest_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIcebreakerContestRankingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A failed check breaks out of the labeled block and skips the constructor, so the return is
    // reached only when both lookups found their view.
    missingId: {
      View draggable = ViewBindings.findChildViewById(rootView, id = R.id.draggable);
      if (draggable == null) {
        break missingId;
      }

      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id = R.id.rv_items);
      if (rvItems == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new BottomSheetIcebreakerContestRankingsBinding((RelativeLayout) rootView, draggable,
          rvItems);
    }
    // Reached only by a break, with id still holding the lookup that returned null;
    // getResourceName gives a readable name such as package:id/rv_items for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
