/*
 * Binds the polls bottom sheet, exposing a RelativeLayout root, a horizontal progress bar and a
 * ViewPager2. It also publishes the root a second time as rlRoot, obtained by a cast rather than
 * an id lookup. inflate builds the bottom_sheet_ebb_polls layout, and bind then looks up
 * progress_bar and view_pager in that order, throwing on the first one that is missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class BottomSheetEbbPollsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ViewPager2 viewPager;

  private BottomSheetEbbPollsBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RelativeLayout rlRoot,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rlRoot = rlRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEbbPollsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEbbPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_ebb_polls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEbbPollsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root layout itself is exposed as rlRoot
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // rlRoot is taken by cast because findChildViewById searches only the root's descendants and
      // would never match the root itself, so rlRoot cannot be the cause of a break, and id
      // changes only for the two child lookups.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both this cast and the one that produced rlRoot throw ClassCastException unless the root
      // is a RelativeLayout.
      return new BottomSheetEbbPollsBinding((RelativeLayout) rootView, progressBar, rlRoot,
          viewPager);
    }
    // id is either R.id.progress_bar or R.id.view_pager here, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
