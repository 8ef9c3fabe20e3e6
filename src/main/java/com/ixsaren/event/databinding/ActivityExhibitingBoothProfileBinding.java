/*
 * Binds the activity_exhibiting_booth_profile layout, whose root is a SwipeRefreshLayout wrapping
 * a progress spinner, a LinearLayout, a horizontal progress bar, a RecyclerView and a TextView.
 * inflate builds the tree and passes the root to bind, which finds five views by id and takes the
 * sixth, swipeRefreshLayout, from the root itself. Any absent id ends the lookup with a
 * NullPointerException naming it. As a result, getRoot and the swipeRefreshLayout field return the
 * same instance.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityExhibitingBoothProfileBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar centeredProgressBar;

  @NonNull
  public final LinearLayout llNetworkInst;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Same object as rootView; it is not searched for by id but taken from the root in bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvRetry;

  private ActivityExhibitingBoothProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar centeredProgressBar, @NonNull LinearLayout llNetworkInst,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.centeredProgressBar = centeredProgressBar;
    this.llNetworkInst = llNetworkInst;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitingBoothProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned SwipeRefreshLayout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitingBoothProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below only when attachToParent is true, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_exhibiting_booth_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitingBoothProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup stores its id first so that a break leaves id naming the absent view; only the
      // first absent one in this order is reported.
      id = R.id.centered_progress_bar;
      ProgressBar centeredProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (centeredProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_network_inst;
      LinearLayout llNetworkInst = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkInst == null) {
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

      // Taken by casting the root instead of searching for it, because this SwipeRefreshLayout is
      // the root itself. A root of another type throws ClassCastException here, before tv_retry is
      // checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The root is cast a second time and passed along with swipeRefreshLayout, so both
      // constructor arguments are the same view.
      return new ActivityExhibitingBoothProfileBinding((SwipeRefreshLayout) rootView,
          centeredProgressBar, llNetworkInst, progressBar, rvList, swipeRefreshLayout, tvRetry);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
