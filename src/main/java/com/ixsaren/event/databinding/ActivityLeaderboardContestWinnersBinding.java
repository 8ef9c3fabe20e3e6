/*
 * Binds the activity_leaderboard_contest_winners layout, whose root is a SwipeRefreshLayout, to
 * typed fields for its progress bar and recycler view. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up the two children by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityLeaderboardContestWinnersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView: bind casts the root into it instead of looking up an id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityLeaderboardContestWinnersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderboardContestWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent layout params. The caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderboardContestWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params without adding the
    // view. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_leaderboard_contest_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderboardContestWinnersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // A missing child breaks out here, skipping the rest. If both are missing, progress_bar is
    // reported, because it is checked first.
    missingId: {
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // bind relies on the root being a SwipeRefreshLayout. Any other root type throws
      // ClassCastException here, after both children were found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityLeaderboardContestWinnersBinding((SwipeRefreshLayout) rootView, progressBar,
          recyclerView, swipeRefreshLayout);
    }
    // Reached only through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
