/*
 * Binds the activity_employer_list layout, a RelativeLayout root with an
 * IxsarenHorizontalProgressBar, a RecyclerView and a SwipeRefreshLayout, into public final fields.
 * inflate creates the tree and passes it to bind. bind finds the three children by id and builds
 * the object when all are found. If one is absent, it throws with the resource name of the first
 * absent id.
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

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityEmployerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvEmployerList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityEmployerListBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView rvEmployerList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvEmployerList = rvEmployerList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the tree comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false keeps the return value as the layout root
    // for bind. Attaching is done just below when asked for, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_employer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployerListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_employer_list;
      RecyclerView rvEmployerList = ViewBindings.findChildViewById(rootView, id);
      if (rvEmployerList == null) {
        break missingId;
      }

      // This id is camelCase, unlike the others; the field name follows it as is, and an absent
      // view is reported as swipeRefreshLayout.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null; the root cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityEmployerListBinding((RelativeLayout) rootView, progressBar,
          rvEmployerList, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
