/*
 * Binds the meeting details layout: a CoordinatorLayout root holding a join button, a LinearLayout
 * of buttons, a progress bar, a RecyclerView and a SwipeRefreshLayout. bind checks the five
 * children by id and takes clRoot straight from the root. It builds the binding only when every
 * lookup has succeeded. Each inflate overload inflates the layout without attaching it, optionally
 * adds it to a parent, and then calls bind.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityMyMeetingDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IxsarenButton btnJoin;

  /**
   * The root view itself, the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Unlike the artifact list bindings, the SwipeRefreshLayout here is a child found by id, not the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityMyMeetingDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IxsarenButton btnJoin, @NonNull CoordinatorLayout clRoot,
      @NonNull LinearLayout llButtons, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.clRoot = clRoot;
    this.llButtons = llButtons;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the CoordinatorLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_my_meeting_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMeetingDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_join;
      IxsarenButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      // The cast sits between the btn_join and ll_buttons checks. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException after btn_join is found but before
      // any later id is checked.
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // swipe_refresh is looked up last, so it is reported missing only when every earlier view is
      // present.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // rootView and clRoot are the same CoordinatorLayout, passed once under each parameter.
      return new ActivityMyMeetingDetailsBinding((CoordinatorLayout) rootView, btnJoin, clRoot,
          llButtons, progressBar, rvList, swipeRefresh);
    }
    // id holds the last value assigned before the break, which is the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
