/*
 * Binds the activity_speaker_sessions_list layout: a RecyclerView, a ShimmerRecyclerView, a
 * SwipeRefreshLayout and a progress bar under a RelativeLayout root. Both inflate overloads
 * inflate the layout and send the root to bind. bind finds the four views by ID in declaration
 * order and throws on the first absent one, so every field of a built binding refers to a view in
 * the same tree.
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

public final class ActivitySpeakerSessionsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as plain RecyclerView; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView lvItems;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final ShimmerRecyclerView shimmerRvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivitySpeakerSessionsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView lvItems, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull ShimmerRecyclerView shimmerRvList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.lvItems = lvItems;
    this.progressBar = progressBar;
    this.shimmerRvList = shimmerRvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakerSessionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakerSessionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params while still returning the root itself.
    View root = inflater.inflate(R.layout.activity_speaker_sessions_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here; inflate(inflater) never reaches this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakerSessionsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, and id always holds the ID of the current lookup, so the
    // error path reports exactly the one that failed.
    missingId: {
      id = R.id.lv_items;
      RecyclerView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmer_rv_list;
      // Looked up under its own ID, separate from lv_items, so the layout must contain both lists.
      ShimmerRecyclerView shimmerRvList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRvList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Cast assumes the layout's root element is a RelativeLayout.
      return new ActivitySpeakerSessionsListBinding((RelativeLayout) rootView, lvItems, progressBar,
          shimmerRvList, swipeRefreshLayout);
    }
    // For example, if lv_items and progress_bar are found but shimmer_rv_list is not, id is
    // R.id.shimmer_rv_list and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
