/*
 * Gives typed access to the video gallery screen's list, its pull-to-refresh container, its
 * empty-state panel and a top progress bar. inflate creates the tree from
 * R.layout.activity_video_gallery and defers to bind. bind checks the four children in a fixed
 * order and builds the instance only when every one is present. Otherwise it throws, naming the
 * first missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityVideoGalleryBinding implements ViewBinding {
  /**
   * The relative layout at the top of the tree, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyScreen;

  @NonNull
  public final RecyclerView rvVideosList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final IxsarenHorizontalProgressBar topProgressBar;

  private ActivityVideoGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyScreen, @NonNull RecyclerView rvVideosList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull IxsarenHorizontalProgressBar topProgressBar) {
    this.rootView = rootView;
    this.emptyScreen = emptyScreen;
    this.rvVideosList = rvVideosList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topProgressBar = topProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, the root is added
    // to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.activity_video_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoGalleryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order. If both rv_videos_list and top_progress_bar were missing, id
    // would still hold rv_videos_list at the break, and only that id would be reported.
    missingId: {
      id = R.id.empty_screen;
      LinearLayout emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.rv_videos_list;
      RecyclerView rvVideosList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideosList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_progress_bar;
      IxsarenHorizontalProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      // All four children were found. The cast requires the layout's root to be a RelativeLayout,
      // or a ClassCastException is thrown.
      return new ActivityVideoGalleryBinding((RelativeLayout) rootView, emptyScreen, rvVideosList,
          swipeRefreshLayout, topProgressBar);
    }
    // Reports the readable resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
