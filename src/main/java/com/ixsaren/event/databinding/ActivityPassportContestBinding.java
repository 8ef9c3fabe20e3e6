/*
 * Holds direct references to the two required child views of activity_passport_contest, a progress
 * bar and a RecyclerView, under a LinearLayout root. Both inflate overloads funnel into bind. bind
 * looks up each ID in turn and either builds the binding or throws an exception naming the first
 * ID it could not find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

/**
 * ViewBinding for activity_passport_contest.
 */
public final class ActivityPassportContestBinding implements ViewBinding {
  /**
   * Returned by getRoot(). The cast in bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final RecyclerView rvPassportContestList;

  private ActivityPassportContestBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenHorizontalProgressBar horizontalProgressBar,
      @NonNull RecyclerView rvPassportContestList) {
    this.rootView = rootView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.rvPassportContestList = rvPassportContestList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassportContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so layout params still come from parent, then adds the view
    // by hand. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_passport_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportContestBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the throw,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.horizontal_progress_bar;
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      // id is reassigned before each lookup. If rv_passport_contest_list is absent, the message
      // names that ID and not horizontal_progress_bar.
      id = R.id.rv_passport_contest_list;
      RecyclerView rvPassportContestList = ViewBindings.findChildViewById(rootView, id);
      if (rvPassportContestList == null) {
        break missingId;
      }

      return new ActivityPassportContestBinding((LinearLayout) rootView, horizontalProgressBar,
          rvPassportContestList);
    }
    // Turns the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
