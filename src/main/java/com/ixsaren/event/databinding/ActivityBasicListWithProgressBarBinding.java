/*
 * Gives typed access to the activity_basic_list_with_progress_bar layout, whose root is a
 * SwipeRefreshLayout containing a progress bar and a RecyclerView. The inflate overloads build the
 * tree and pass its root to bind. bind resolves the two children by ID in a fixed order and throws
 * a NullPointerException naming the first one absent. Only these two are looked up; the refresh
 * layout is the root itself.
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

public final class ActivityBasicListWithProgressBarBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Refers to the same object as rootView, so getRoot() and swipeRefresh reach one and the same
   * view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityBasicListWithProgressBarBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicListWithProgressBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicListWithProgressBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_basic_list_with_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicListWithProgressBarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // The progress bar is checked first, so when both children are absent only progress_bar
    // appears in the message.
    missingId: {
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        id = R.id.rv_list;
        break missingId;
      }
      // No lookup here: the root is reused, and this cast throws ClassCastException if the layout
      // root is another type.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new ActivityBasicListWithProgressBarBinding((SwipeRefreshLayout) rootView, progressBar,
          rvList, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
