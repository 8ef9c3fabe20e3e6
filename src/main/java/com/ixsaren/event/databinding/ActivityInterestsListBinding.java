/*
 * Binds the activity_interests_list layout, whose RelativeLayout root contains an add-interests
 * button, a card around the buttons, a progress bar, a RecyclerView and a SwipeRefreshLayout.
 * inflate builds the views and passes the root to bind. bind resolves the five children one after
 * another and returns them together, or throws with the resource name of the first one that is
 * missing. The fields are final, so a binding refers to the same views for its whole lifetime.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityInterestsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnAddInterests;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private so that instances come only from bind, after all five lookups have returned non-null.
   */
  private ActivityInterestsListBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnAddInterests, @NonNull CardView cvButtons,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnAddInterests = btnAddInterests;
    this.cvButtons = cvButtons;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterestsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that the result is the layout root, not the parent. Attaching
    // happens afterwards, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_interests_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterestsListBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the exception, so the order of the checks decides which
    // missing view is reported. If both recycler_view and swipe_refresh_layout are absent, only
    // recycler_view is named.
    missingId: {
      id = R.id.btn_add_interests;
      IxsarenButton btnAddInterests = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInterests == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout matches getRoot's return type; a root of a different
      // type throws ClassCastException.
      return new ActivityInterestsListBinding((RelativeLayout) rootView, btnAddInterests, cvButtons,
          progressBar, recyclerView, swipeRefreshLayout);
    }
    // getResourceName expands id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
