/*
 * Gives typed access to the volunteers list screen, whose root is itself a pull-to-refresh
 * container. inflate builds the tree from R.layout.activity_volunteers_list and calls bind. bind
 * looks up six children by id in order and throws on the first one absent. It then takes the
 * refresh container from rootView rather than searching for it. Two fields share the empty-state
 * type but come from distinct ids, so each must exist in the layout separately.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityVolunteersListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public swipeRefreshLayout field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final IxsarenButton addVolunteerBtn;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenEmptyState emptyState;

  /**
   * Same type as emptyState but bound to its own id, no_search_result. The layout needs both views
   * even if only one is shown at a time.
   */
  @NonNull
  public final IxsarenEmptyState noSearchResult;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvVolunteersList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityVolunteersListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull IxsarenButton addVolunteerBtn, @NonNull CardView cvButtons,
      @NonNull IxsarenEmptyState emptyState, @NonNull IxsarenEmptyState noSearchResult,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView rvVolunteersList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addVolunteerBtn = addVolunteerBtn;
    this.cvButtons = cvButtons;
    this.emptyState = emptyState;
    this.noSearchResult = noSearchResult;
    this.progressBar = progressBar;
    this.rvVolunteersList = rvVolunteersList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVolunteersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolunteersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_volunteers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolunteersListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Only the six children are searched here. If add_volunteer_btn and empty_state were both
    // absent, the break happens at the first, and that is the id reported.
    missingId: {
      id = R.id.add_volunteer_btn;
      IxsarenButton addVolunteerBtn = ViewBindings.findChildViewById(rootView, id);
      if (addVolunteerBtn == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.empty_state;
      IxsarenEmptyState emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.no_search_result;
      IxsarenEmptyState noSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResult == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_volunteers_list;
      RecyclerView rvVolunteersList = ViewBindings.findChildViewById(rootView, id);
      if (rvVolunteersList == null) {
        break missingId;
      }

      // Not a lookup: the root itself is the refresh container, so this cast and the constructor's
      // first argument refer to one view. A root of another class throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityVolunteersListBinding((SwipeRefreshLayout) rootView, addVolunteerBtn,
          cvButtons, emptyState, noSearchResult, progressBar, rvVolunteersList, swipeRefreshLayout);
    }
    // Converts the id left at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
