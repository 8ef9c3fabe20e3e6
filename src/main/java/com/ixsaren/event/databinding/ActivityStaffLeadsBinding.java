/*
 * Binds the activity_staff_leads layout, whose root is itself a SwipeRefreshLayout, to typed
 * fields. inflate builds the tree and passes its root to bind, which looks up the progress bar and
 * the list by ID and throws a NullPointerException naming the first one missing. The
 * swipeRefreshLayout field and getRoot return the same object, so refresh handling and attaching
 * the screen go through one view.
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

public final class ActivityStaffLeadsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBarHorizontal;

  @NonNull
  public final RecyclerView rvLeadsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityStaffLeadsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull IxsarenHorizontalProgressBar progressBarHorizontal,
      @NonNull RecyclerView rvLeadsList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.progressBarHorizontal = progressBarHorizontal;
    this.rvLeadsList = rvLeadsList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Passing false keeps the returned View as the layout
    // root, which bind then casts.
    View root = inflater.inflate(R.layout.activity_staff_leads, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffLeadsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found;
    // progress_bar_horizontal is checked first.
    missingId: {
      id = R.id.progress_bar_horizontal;
      // findChildViewById searches the views below rootView, never rootView itself, which is why
      // the root further down is cast rather than looked up.
      IxsarenHorizontalProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      id = R.id.rv_leads_list;
      RecyclerView rvLeadsList = ViewBindings.findChildViewById(rootView, id);
      if (rvLeadsList == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The root and the swipeRefreshLayout argument are the same reference. A root of any other
      // type throws ClassCastException, but only after both lookups have succeeded.
      return new ActivityStaffLeadsBinding((SwipeRefreshLayout) rootView, progressBarHorizontal,
          rvLeadsList, swipeRefreshLayout);
    }
    // Converts the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
