/*
 * Gives typed access to the views of the explore-events layout under a RelativeLayout root. These
 * are an empty-state text, a RecyclerView list, a horizontal progress bar and a swipe-refresh
 * container. inflate turns the layout resource into views and delegates to bind. bind requires all
 * four children and throws, naming the first id it could not find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class FragmentExploreEventsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyScreenExplore;

  @NonNull
  public final RecyclerView groupListView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentExploreEventsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyScreenExplore, @NonNull RecyclerView groupListView,
      @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyScreenExplore = emptyScreenExplore;
    this.groupListView = groupListView;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent and no attachment. The root's layout params stay unresolved until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build matching layout params here. Attaching happens through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_explore_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error. With empty_screen_explore and progress_bar both absent,
      // the message names empty_screen_explore.
      id = R.id.empty_screen_explore;
      TextView emptyScreenExplore = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreenExplore == null) {
        break missingId;
      }

      id = R.id.group_list_view;
      RecyclerView groupListView = ViewBindings.findChildViewById(rootView, id);
      if (groupListView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The progress bar must be the custom IxsarenHorizontalProgressBar type. A plain progress
      // bar with this id would fail the typed assignment with a ClassCastException.
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout fails here with a
      // ClassCastException.
      return new FragmentExploreEventsBinding((RelativeLayout) rootView, emptyScreenExplore,
          groupListView, progressBar, swipeRefreshLayout);
    }
    // id keeps the value whose lookup failed, and getResourceName renders it as a readable
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
