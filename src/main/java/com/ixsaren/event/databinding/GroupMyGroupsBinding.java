/*
 * Binds the group_my_groups layout: a RelativeLayout root holding a list, a shimmer placeholder
 * list, a horizontal progress bar and a SwipeRefreshLayout. inflate creates the tree and passes it
 * to bind, which finds the four children in a fixed order and stops at the first missing one with
 * a NullPointerException naming it. A returned binding therefore carries four non-null views and
 * the root.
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

public final class GroupMyGroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView groupListView;

  @NonNull
  public final ShimmerRecyclerView groupListViewPlaceholder;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private GroupMyGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView groupListView,
      @NonNull ShimmerRecyclerView groupListViewPlaceholder,
      @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.groupListView = groupListView;
    this.groupListViewPlaceholder = groupListViewPlaceholder;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMyGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMyGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the RelativeLayout root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.group_my_groups, parent, false);
    // With attachToParent true, parent must not be null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMyGroupsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_list_view;
      // findChildViewById returns the type of the assignment, so a view with this ID but a
      // different class fails with ClassCastException here rather than with the missing-view
      // message.
      RecyclerView groupListView = ViewBindings.findChildViewById(rootView, id);
      if (groupListView == null) {
        break missingId;
      }

      id = R.id.group_list_view_placeholder;
      ShimmerRecyclerView groupListViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (groupListViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This ID is spelled in camel case, unlike the others, and must match the layout's ID
      // exactly.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups pass.
      return new GroupMyGroupsBinding((RelativeLayout) rootView, groupListView,
          groupListViewPlaceholder, progressBar, swipeRefreshLayout);
    }
    // Example: with progress_bar absent, the first two lookups succeed, id holds
    // R.id.progress_bar, and swipeRefreshLayout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
