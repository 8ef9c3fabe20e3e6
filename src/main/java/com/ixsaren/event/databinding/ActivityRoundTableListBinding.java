/*
 * Gives typed, non-null access to seven child views of the activity_round_table_list layout, plus
 * its RelativeLayout root. inflate creates the view tree and forwards the new root to bind. bind
 * resolves every child by id in a fixed order and builds the instance only when all seven exist.
 * Calling bind on a tree whose root is not a RelativeLayout, or that lacks any of these ids, fails
 * instead of returning a binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityRoundTableListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnOk;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final ImageView ivSessionNotAvailable;

  /**
   * Typed as RelativeLayout, so the view with this id must be a RelativeLayout or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlSessionNotAvailable;

  @NonNull
  public final RecyclerView rvRoundTableList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSessionNotAvailable;

  private ActivityRoundTableListBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnOk, @NonNull IxsarenHorizontalProgressBar horizontalProgressBar,
      @NonNull ImageView ivSessionNotAvailable, @NonNull RelativeLayout rlSessionNotAvailable,
      @NonNull RecyclerView rvRoundTableList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvSessionNotAvailable) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.horizontalProgressBar = horizontalProgressBar;
    this.ivSessionNotAvailable = ivSessionNotAvailable;
    this.rlSessionNotAvailable = rlSessionNotAvailable;
    this.rvRoundTableList = rvRoundTableList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSessionNotAvailable = tvSessionNotAvailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoundTableListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The root is neither attached nor given a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoundTableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. Passing true would return
    // parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_round_table_list, parent, false);
    // Attaching happens here, after inflation, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoundTableListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // id is written before every lookup so that, on break, it names exactly the view that was not
    // found. Nothing is constructed until the last check passes. For example, a tree with btn_ok
    // and horizontal_progress_bar but no iv_session_not_available stops at the third lookup and
    // reports that id.
    missingId: {
      id = R.id.btn_ok;
      IxsarenButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_session_not_available;
      ImageView ivSessionNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionNotAvailable == null) {
        break missingId;
      }

      id = R.id.rl_session_not_available;
      RelativeLayout rlSessionNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rlSessionNotAvailable == null) {
        break missingId;
      }

      id = R.id.rv_round_table_list;
      RecyclerView rvRoundTableList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoundTableList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_session_not_available;
      TextView tvSessionNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionNotAvailable == null) {
        break missingId;
      }

      return new ActivityRoundTableListBinding((RelativeLayout) rootView, btnOk,
          horizontalProgressBar, ivSessionNotAvailable, rlSessionNotAvailable, rvRoundTableList,
          swipeRefreshLayout, tvSessionNotAvailable);
    }
    // Resolves the integer id to its full resource name for the message. An id unknown to these
    // resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
