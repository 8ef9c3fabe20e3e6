/*
 * Binds the views of the activity_judgements_for_artifact layout to typed final fields, so callers
 * skip repeated id lookups. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up the empty-screen container, the progress bar and the list by id, and throws if any
 * of them is absent. The layout root is itself a SwipeRefreshLayout, so getRoot and the
 * swipeRefreshLayout field return the same object.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityJudgementsForArtifactBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llEmptyScreen;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  /**
   * This is the same instance as rootView: bind fills it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityJudgementsForArtifactBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llEmptyScreen, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.llEmptyScreen = llEmptyScreen;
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
  public static ActivityJudgementsForArtifactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJudgementsForArtifactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view to it. Attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.activity_judgements_for_artifact, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJudgementsForArtifactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.ll_empty_screen;
      LinearLayout llEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyScreen == null) {
        break missingId;
      }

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

      // The root is cast rather than looked up, so bind throws ClassCastException when given a
      // root that is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityJudgementsForArtifactBinding((SwipeRefreshLayout) rootView, llEmptyScreen,
          progressBar, rvList, swipeRefreshLayout);
    }
    // This is reached only by a break. id then holds the first id, in lookup order, that was not
    // found, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
