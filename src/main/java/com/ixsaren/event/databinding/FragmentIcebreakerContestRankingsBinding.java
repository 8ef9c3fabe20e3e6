/*
 * Connects the contest rankings layout to typed view fields. The first inflate overload calls the
 * second, which builds the layout as a detached tree, attaches it to the parent if asked, and
 * passes the root to bind. bind looks up each required child by id in a fixed order. The first
 * lookup that finds nothing stops the chain and ends in a NullPointerException that names that id.
 * The root is itself the pull-to-refresh container, so two of the fields hold the same object.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class FragmentIcebreakerContestRankingsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final IxsarenEmptyState emptyState;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Holds the same object as rootView, because bind casts the root rather than looking up a child.
   * It gives callers the refresh container under its own name, since rootView is private.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentIcebreakerContestRankingsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull IxsarenEmptyState emptyState, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RecyclerView rvItems, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIcebreakerContestRankingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout attributes into LayoutParams,
    // so the returned root has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIcebreakerContestRankingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root itself rather than the parent.
    // The parent is only used to build LayoutParams, and attaching is done by hand below. If
    // attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_icebreaker_contest_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIcebreakerContestRankingsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. Only the path where
    // all lookups succeed returns from inside it.
    missingId: {
      id = R.id.empty_state;
      IxsarenEmptyState emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root of any other type fails with ClassCastException
      // instead of the missing-view exception.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentIcebreakerContestRankingsBinding((SwipeRefreshLayout) rootView, emptyState,
          progressBar, rvItems, swipeRefreshLayout);
    }
    // id still holds the last id tried. For example, if empty_state is found but progress_bar is
    // not, the message names R.id.progress_bar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
