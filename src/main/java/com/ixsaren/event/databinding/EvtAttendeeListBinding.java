/*
 * Wraps the evt_attendee_list layout, whose RelativeLayout root contains a RecyclerView, a
 * ShimmerRecyclerView, a horizontal progress bar and a SwipeRefreshLayout. All four are exposed as
 * final non-null fields. inflate builds the tree and then calls bind, and bind can also be used
 * alone on an existing tree. bind checks every child before constructing, so a returned instance
 * has no null fields.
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

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

/**
 * A view binding for layout/evt_attendee_list.
 */
public final class EvtAttendeeListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ShimmerRecyclerView loadingList;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private EvtAttendeeListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView listView,
      @NonNull ShimmerRecyclerView loadingList,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadingList = loadingList;
    this.progressBar = progressBar;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvtAttendeeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and attachToParent false; the result is detached and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvtAttendeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false whatever the flag says; the parent only supplies layout
    // params here. The explicit addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.evt_attendee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvtAttendeeListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // Each failed lookup breaks here with id set to that view's ID. For example, a layout lacking
    // loading_list leaves id as R.id.loading_list, and the message carries its resource name.
    // list_view is checked first, so it is the one reported if several are missing.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_list;
      ShimmerRecyclerView loadingList = ViewBindings.findChildViewById(rootView, id);
      if (loadingList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException instead of the message below.
      return new EvtAttendeeListBinding((RelativeLayout) rootView, listView, loadingList,
          progressBar, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
