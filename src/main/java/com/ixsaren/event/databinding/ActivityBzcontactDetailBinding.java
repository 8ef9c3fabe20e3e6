/*
 * Binds the activity_bzcontact_detail layout. inflate builds the view tree and passes its root to
 * bind, which finds the list and the progress bar by ID and throws a NullPointerException naming
 * the first one that is missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityBzcontactDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Always the same object that getRoot returns, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout wholeLayout;

  private ActivityBzcontactDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout wholeLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.progressBar = progressBar;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBzcontactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBzcontactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_bzcontact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBzcontactDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup or null check is needed, because rootView is already non-null; the cast fails
      // with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout wholeLayout = (RelativeLayout) rootView;

      return new ActivityBzcontactDetailBinding((RelativeLayout) rootView, listView, progressBar,
          wholeLayout);
    }
    // id still holds the ID of the lookup that returned null; for example, it is progress_bar when
    // the list was found but the bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
