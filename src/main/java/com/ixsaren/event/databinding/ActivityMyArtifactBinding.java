/*
 * Binds the my-artifact layout, whose root is a SwipeRefreshLayout holding a horizontal progress
 * bar and a RecyclerView. bind finds the two children by id and reuses the root object for the
 * swipeRefreshLayout field, so that field and getRoot return the same view. Inflation follows the
 * same route as the other bindings: inflate the layout, optionally add it to a parent, then bind.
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

public final class ActivityMyArtifactBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Same object as rootView, so refresh state set through either reference affects one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMyArtifactBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyArtifactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyArtifactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the SwipeRefreshLayout and the cast in bind can
    // succeed.
    View root = inflater.inflate(R.layout.activity_my_artifact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyArtifactBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id set.
    int id;
    missingId: {
      // progress_bar is checked first and rv_list second; a layout missing both reports
      // progress_bar.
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

      // Taken by a cast instead of findChildViewById, because that helper searches only
      // descendants and would not match the root itself.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Both constructor arguments come from the same root cast, so they can never refer to
      // different views.
      return new ActivityMyArtifactBinding((SwipeRefreshLayout) rootView, progressBar, rvList,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
