/*
 * Holds typed references to the views of the notes list screen: two empty states, a progress bar,
 * a list and a swipe-to-refresh container under a RelativeLayout root. inflate builds the tree
 * from activity_notes_list and passes it to bind. bind resolves the five children by id in a fixed
 * order and throws on the first one missing, so only a fully resolved tree yields an instance.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityNotesListBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. It is typed RelativeLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenEmptyState emptyStateNoNotes;

  @NonNull
  public final IxsarenEmptyState emptyStateNoSearchResult;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private ActivityNotesListBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenEmptyState emptyStateNoNotes, @NonNull IxsarenEmptyState emptyStateNoSearchResult,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyStateNoNotes = emptyStateNoNotes;
    this.emptyStateNoSearchResult = emptyStateNoSearchResult;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so bind gets the layout root rather than the parent.
    // The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_notes_list, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: empty_state_no_notes, empty_state_no_search_result, progress_bar,
   * recycler_view, swipe_refresh_layout. For example, a tree lacking both recycler_view and
   * swipe_refresh_layout reports only recycler_view.
   */
  @NonNull
  public static ActivityNotesListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id first, so a break leaves the failing id for the error message.
    missingId: {
      id = R.id.empty_state_no_notes;
      IxsarenEmptyState emptyStateNoNotes = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateNoNotes == null) {
        break missingId;
      }

      id = R.id.empty_state_no_search_result;
      IxsarenEmptyState emptyStateNoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateNoSearchResult == null) {
        break missingId;
      }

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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. A root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new ActivityNotesListBinding((RelativeLayout) rootView, emptyStateNoNotes,
          emptyStateNoSearchResult, progressBar, recyclerView, swipeRefreshLayout);
    }
    // Converts the id to its package:type/entry name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
