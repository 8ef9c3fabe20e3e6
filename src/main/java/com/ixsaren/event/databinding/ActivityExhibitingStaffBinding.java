/*
 * Binds the activity_exhibiting_staff layout under a SwipeRefreshLayout root: a spinner, two
 * IxsarenButton views, two LinearLayout containers, a horizontal progress bar and a RecyclerView.
 * inflate creates the tree and gives the root to bind, which checks seven ids in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Only once all seven are found
 * does bind cast the root, which serves both as rootView and as the swipeRefreshLayout field. The
 * constructor is private, so every instance has passed these checks.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityExhibitingStaffBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; it is also stored in swipeRefreshLayout below.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar centeredProgressBar;

  @NonNull
  public final IxsarenButton inviteBtn;

  @NonNull
  public final LinearLayout inviteBtnComponent;

  @NonNull
  public final LinearLayout networkErrorBanner;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBarHorizontal;

  @NonNull
  public final IxsarenButton retryBtn;

  @NonNull
  public final RecyclerView rvStaffsList;

  /**
   * Refers to the root itself, not to a child; bind fills it from the same cast as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances are built only by bind after every child view has been found.
   */
  private ActivityExhibitingStaffBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar centeredProgressBar, @NonNull IxsarenButton inviteBtn,
      @NonNull LinearLayout inviteBtnComponent, @NonNull LinearLayout networkErrorBanner,
      @NonNull IxsarenHorizontalProgressBar progressBarHorizontal, @NonNull IxsarenButton retryBtn,
      @NonNull RecyclerView rvStaffsList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.centeredProgressBar = centeredProgressBar;
    this.inviteBtn = inviteBtn;
    this.inviteBtnComponent = inviteBtnComponent;
    this.networkErrorBanner = networkErrorBanner;
    this.progressBarHorizontal = progressBarHorizontal;
    this.retryBtn = retryBtn;
    this.rvStaffsList = rvStaffsList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitingStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitingStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the root is added to parent below only when attachToParent is
    // true, which then requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_exhibiting_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitingStaffBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each search so that on a break it names the missing view; with several
      // absent, the first in this order is the one reported.
      id = R.id.centered_progress_bar;
      ProgressBar centeredProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (centeredProgressBar == null) {
        break missingId;
      }

      id = R.id.invite_btn;
      IxsarenButton inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.invite_btn_component;
      LinearLayout inviteBtnComponent = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtnComponent == null) {
        break missingId;
      }

      id = R.id.network_error_banner;
      LinearLayout networkErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorBanner == null) {
        break missingId;
      }

      id = R.id.progress_bar_horizontal;
      IxsarenHorizontalProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      IxsarenButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.rv_staffs_list;
      RecyclerView rvStaffsList = ViewBindings.findChildViewById(rootView, id);
      if (rvStaffsList == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the SwipeRefreshLayout is the root; a
      // root of another type throws ClassCastException here, after all seven lookups passed.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // rootView and swipeRefreshLayout are passed as the same object, so both fields reference
      // one view.
      return new ActivityExhibitingStaffBinding((SwipeRefreshLayout) rootView, centeredProgressBar,
          inviteBtn, inviteBtnComponent, networkErrorBanner, progressBarHorizontal, retryBtn,
          rvStaffsList, swipeRefreshLayout);
    }
    // getResourceName gives the resource name of the id left by the break, which becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
