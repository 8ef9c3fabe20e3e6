/*
 * Holds typed references to the views of the activity_host_preview_list layout so callers need no
 * ID lookups of their own. Both inflate overloads inflate that layout and hand its root to bind,
 * and callers that already hold an inflated tree can call bind directly. bind searches for seven
 * child views by ID and builds the binding only when each one is present; otherwise it throws,
 * naming the first absent ID.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityHostPreviewListBinding implements ViewBinding {
  /**
   * The tree's root, kept private and reached through getRoot; it is the view bind received, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final LinearLayout llAdminWarning;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvWarningSubtitle;

  @NonNull
  public final TextView tvWarningTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityHostPreviewListBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvHeader,
      @NonNull LinearLayout llAdminWarning, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvWarningSubtitle, @NonNull TextView tvWarningTitle) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.llAdminWarning = llAdminWarning;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.tvWarningSubtitle = tvWarningSubtitle;
    this.tvWarningTitle = tvWarningTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostPreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // but return the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_host_preview_list, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent reaches addView and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostPreviewListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's ID.
    int id;
    // Each step writes its ID into id before searching, so at any break id holds the view just
    // found absent. Example: if cv_header exists but ll_admin_warning does not, id equals
    // R.id.ll_admin_warning when the block is left, and the message reports that name.
    missingId: {
      id = R.id.cv_header;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.ll_admin_warning;
      LinearLayout llAdminWarning = ViewBindings.findChildViewById(rootView, id);
      if (llAdminWarning == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_warning_subtitle;
      TextView tvWarningSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_warning_title;
      TextView tvWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout root to be a
      // RelativeLayout, and any other root type throws ClassCastException.
      return new ActivityHostPreviewListBinding((RelativeLayout) rootView, cvHeader, llAdminWarning,
          progressBar, rvList, swipeRefresh, tvWarningSubtitle, tvWarningTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
