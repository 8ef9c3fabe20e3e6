/*
 * Gives typed access to the activity_app_download_stats layout: a RelativeLayout root with a
 * ProgressBar and a RecyclerView. inflate inflates the layout unattached, optionally adds it to a
 * parent and passes the root to bind. bind returns the binding only when both views are found, and
 * otherwise throws with the missing ID's resource name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityAppDownloadStatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView statsList;

  private ActivityAppDownloadStatsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView statsList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.statsList = statsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDownloadStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDownloadStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_download_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDownloadStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progress_bar is typed here as a plain ProgressBar, so any ProgressBar subclass under that
      // ID in this layout satisfies the cast.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stats_list;
      RecyclerView statsList = ViewBindings.findChildViewById(rootView, id);
      if (statsList == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after both lookups succeed, so a root of another
      // class throws ClassCastException rather than the missing-view error.
      return new ActivityAppDownloadStatsBinding((RelativeLayout) rootView, progressBar, statsList);
    }
    // Reached only through a break. id holds progress_bar if that lookup failed, and stats_list
    // only if the progress bar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
