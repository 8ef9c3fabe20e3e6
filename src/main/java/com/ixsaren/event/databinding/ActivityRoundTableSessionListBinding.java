/*
 * Binds the activity_round_table_session_list layout, whose RelativeLayout root must contain two
 * required views: a horizontal progress bar and a RecyclerView. inflate creates the tree and
 * passes its root to bind. bind looks both views up by id and builds the binding only when both
 * are present.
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

public final class ActivityRoundTableSessionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final RecyclerView rvRoundTableList;

  private ActivityRoundTableSessionListBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenHorizontalProgressBar horizontalProgressBar,
      @NonNull RecyclerView rvRoundTableList) {
    this.rootView = rootView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.rvRoundTableList = rvRoundTableList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoundTableSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoundTableSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. When requested, attaching
    // is done afterwards by addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_round_table_session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoundTableSessionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // There are only two lookups. A missing progress bar is reported before the list is checked,
    // so if both are absent the message names horizontal_progress_bar.
    missingId: {
      id = R.id.horizontal_progress_bar;
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_round_table_list;
      RecyclerView rvRoundTableList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoundTableList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ActivityRoundTableSessionListBinding((RelativeLayout) rootView,
          horizontalProgressBar, rvRoundTableList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
