/*
 * Binds the activity_session_qa_sessions_list layout to five typed views. These are a
 * RecyclerView, a ShimmerRecyclerView from a shimmer library, a no-results LinearLayout, a
 * horizontal progress bar and a SwipeRefreshLayout. inflate produces the views, and bind fetches
 * the five ids in order, constructing the binding only when every one is found. The binding only
 * holds references; deciding which list or state is shown is left to the code that uses it.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivitySessionQaSessionsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoSearchResult;

  @NonNull
  public final RecyclerView lvItems;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final ShimmerRecyclerView shimmerRvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Set once from bind, and there is no other way to create this object.
   */
  private ActivitySessionQaSessionsListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoSearchResult, @NonNull RecyclerView lvItems,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull ShimmerRecyclerView shimmerRvList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.llNoSearchResult = llNoSearchResult;
    this.lvItems = lvItems;
    this.progressBar = progressBar;
    this.shimmerRvList = shimmerRvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionQaSessionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must add getRoot() to the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionQaSessionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_session_qa_sessions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionQaSessionsListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The id is written llNoSearchResult, unlike the snake_case ids beside it, and the lookup
      // has to match it exactly.
      id = R.id.llNoSearchResult;
      LinearLayout llNoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoSearchResult == null) {
        break missingId;
      }

      id = R.id.lv_items;
      RecyclerView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmer_rv_list;
      // Both the ShimmerRecyclerView and lvItems are required, so a layout holding only one of
      // them fails here or above.
      ShimmerRecyclerView shimmerRvList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRvList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout.
      return new ActivitySessionQaSessionsListBinding((RelativeLayout) rootView, llNoSearchResult,
          lvItems, progressBar, shimmerRvList, swipeRefreshLayout);
    }
    // Example: with swipeRefreshLayout absent, the first four lookups pass and the message names
    // the swipeRefreshLayout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
