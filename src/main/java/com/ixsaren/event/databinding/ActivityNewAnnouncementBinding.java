/*
 * Wraps the activity_new_announcement layout, whose root is a LinearLayout, exposing a fragment
 * container and a horizontal progress bar. Both inflate overloads lead to bind, which resolves the
 * two children in order and throws, naming the first one absent, instead of building a partial
 * binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityNewAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FragmentContainerView, not the FrameLayout used by the table-detail binding, although both
   * are looked up under the same fragment_container id name.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  private ActivityNewAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull IxsarenHorizontalProgressBar horizontalProgressBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.horizontalProgressBar = horizontalProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView call below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAnnouncementBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    missingId: {
      // Looked up first, so if both children are absent, the error names fragment_container.
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      // The view under this id must be an IxsarenHorizontalProgressBar; a view of another type
      // fails with ClassCastException, not the missing-view error.
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      // Unlike the RelativeLayout bindings, this cast needs a LinearLayout root.
      return new ActivityNewAnnouncementBinding((LinearLayout) rootView, fragmentContainer,
          horizontalProgressBar);
    }
    // id names the lookup that returned null, because each step assigns id just before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
