/*
 * Wraps activity_passport_contest_report, whose RelativeLayout root must contain a RecyclerView
 * with ID list and a progress bar. Both inflate overloads delegate to bind. bind returns a binding
 * only when both views are present; otherwise it throws NullPointerException carrying the missing
 * ID's resource name.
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

/**
 * ViewBinding for activity_passport_contest_report.
 */
public final class ActivityPassportContestReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  private ActivityPassportContestReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list, @NonNull IxsarenHorizontalProgressBar progressBar) {
    this.rootView = rootView;
    this.list = list;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassportContestReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportContestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to supply layout params during inflation. Attaching happens afterwards
    // through addView, which is why attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_passport_contest_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportContestReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, list first and then progress_bar. id tracks the lookup in
    // progress so the failure path can report it.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityPassportContestReportBinding((RelativeLayout) rootView, list, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
