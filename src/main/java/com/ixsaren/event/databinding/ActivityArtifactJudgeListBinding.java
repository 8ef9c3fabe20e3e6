/*
 * Maps the activity_artifact_judge_list layout onto six public view fields plus its RelativeLayout
 * root. Instances come only from bind, called either directly on an inflated view or through
 * inflate, which inflates the layout first. bind looks the ids up in declaration order and stops
 * at the first absent one, turning its id into a resource name for a NullPointerException. On
 * success every field holds a non-null view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

/**
 * Holds the views of the activity_artifact_judge_list layout; progressBar here is a
 * IxsarenHorizontalProgressBar, not a platform ProgressBar.
 */
public final class ActivityArtifactJudgeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnReminder;

  @NonNull
  public final LinearLayout llSendReminder;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvJudgeList;

  /**
   * This view is looked up by the camelCase id swipeRefreshLayout, unlike the snake_case ids of
   * the other views, so the R.id reference in bind must match that exact spelling in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvLastReminder;

  private ActivityArtifactJudgeListBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnReminder, @NonNull LinearLayout llSendReminder,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView rvJudgeList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvLastReminder) {
    this.rootView = rootView;
    this.btnReminder = btnReminder;
    this.llSendReminder = llSendReminder;
    this.progressBar = progressBar;
    this.rvJudgeList = rvJudgeList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvLastReminder = tvLastReminder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Covariant override of ViewBinding.getRoot that returns the root bind received.
    return rootView;
  }

  @NonNull
  public static ActivityArtifactJudgeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtifactJudgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, then added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_artifact_judge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtifactJudgeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was not found.
    // Views earlier in the order were found, and later ones were never checked.
    missingId: {
      id = R.id.btn_reminder;
      IxsarenButton btnReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnReminder == null) {
        break missingId;
      }

      id = R.id.ll_send_reminder;
      LinearLayout llSendReminder = ViewBindings.findChildViewById(rootView, id);
      if (llSendReminder == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view found under progress_bar must be a IxsarenHorizontalProgressBar, or the assignment
      // fails with ClassCastException.
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_judge_list;
      RecyclerView rvJudgeList = ViewBindings.findChildViewById(rootView, id);
      if (rvJudgeList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_last_reminder;
      TextView tvLastReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvLastReminder == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout root is another
      // type.
      return new ActivityArtifactJudgeListBinding((RelativeLayout) rootView, btnReminder,
          llSendReminder, progressBar, rvJudgeList, swipeRefreshLayout, tvLastReminder);
    }
    // Reached only through break. getResourceName yields the full name, ending in id/rv_judge_list
    // if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
