/*
 * Binds the activity_step_by_step_guides layout to typed fields. inflate builds the view tree
 * under a RelativeLayout root and hands it to bind, which finds the progress bar and the
 * RecyclerView by ID. If either is absent, bind throws a NullPointerException naming it, so any
 * binding returned has both fields set.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityStepByStepGuidesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  private ActivityStepByStepGuidesBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepByStepGuidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepByStepGuidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value, so bind gets that root and not the parent;
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_step_by_step_guides, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepByStepGuidesBinding bind(@NonNull View rootView) {
    int id;
    // progress_bar is checked first, so if both views are missing the message names progress_bar.
    missingId: {
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityStepByStepGuidesBinding((RelativeLayout) rootView, progressBar, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
