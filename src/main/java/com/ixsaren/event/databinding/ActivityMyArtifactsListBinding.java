/*
 * Binds the artifacts list layout: a SwipeRefreshLayout root containing a horizontal progress bar
 * and a RecyclerView. bind resolves the two children by id and keeps the root under a second field
 * name. It either returns a binding with all three references or throws, naming the first missing
 * id. Either inflate overload ends in bind, so every instance has passed the same checks.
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

public final class ActivityMyArtifactsListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The root view itself, held twice: once here and once in rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityMyArtifactsListBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static ActivityMyArtifactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyArtifactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes root the layout's SwipeRefreshLayout, not the parent passed in.
    View root = inflater.inflate(R.layout.activity_my_artifacts_list, parent, false);
    if (attachToParent) {
      // Runs only when asked. A null parent with attachToParent true throws here before bind is
      // reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyArtifactsListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Checked only if progress_bar was found, since a failed lookup leaves the block before this
      // line.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root cannot be looked up by id through findChildViewById, which skips the view it is
      // given, so the cast supplies it. A root of any other type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityMyArtifactsListBinding((SwipeRefreshLayout) rootView, progressBar, rvList,
          swipeRefreshLayout);
    }
    // Resolves id to its full package:type/entry name so the error names the layout entry rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
