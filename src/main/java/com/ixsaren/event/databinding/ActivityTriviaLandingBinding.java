/*
 * Binds the activity_trivia_landing layout to typed fields so callers can reach its fragment
 * container and progress bar without looking them up themselves. Both inflate overloads build the
 * view tree and pass it to bind, which finds each required child, throws if any is absent, and
 * wraps the results in one holder whose fields are final. getRoot and rlRoot refer to the same
 * top-level RelativeLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityTriviaLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlRoot;

  private ActivityTriviaLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTriviaLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTriviaLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // parameters; attaching happens in addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trivia_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTriviaLandingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the id names the first required
    // view that was not found; for example, if fragment_container is found but progress_bar is
    // not, the error names progress_bar.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rlRoot is the root view itself, cast rather than looked up among the children, so it is
      // the same object getRoot returns; a root that is not a RelativeLayout fails here with a
      // ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ActivityTriviaLandingBinding((RelativeLayout) rootView, fragmentContainer,
          progressBar, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
