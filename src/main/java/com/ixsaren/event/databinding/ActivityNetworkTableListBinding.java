/*
 * Wraps the activity_network_table_list layout, giving typed access to a spinner-style progress
 * bar, a horizontal progress bar and the list's RecyclerView. The inflate overloads lead into
 * bind, which resolves the three children one after another. Any missing child ends construction
 * with an exception that names it, so a returned binding always holds all three views.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityNetworkTableListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain ProgressBar, separate from horizontalProgressBar; the two are looked up under
   * different ids and have different types.
   */
  @NonNull
  public final ProgressBar adminBtnProgressBar;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final RecyclerView rvNetworkTableList;

  private ActivityNetworkTableListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar adminBtnProgressBar,
      @NonNull IxsarenHorizontalProgressBar horizontalProgressBar,
      @NonNull RecyclerView rvNetworkTableList) {
    this.rootView = rootView;
    this.adminBtnProgressBar = adminBtnProgressBar;
    this.horizontalProgressBar = horizontalProgressBar;
    this.rvNetworkTableList = rvNetworkTableList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkTableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkTableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at this step. A true attachToParent with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_network_table_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkTableListBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    missingId: {
      // Checked first, so when this id and a later one are both absent, the error reports
      // admin_btn_progress_bar.
      id = R.id.admin_btn_progress_bar;
      ProgressBar adminBtnProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (adminBtnProgressBar == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      // The view under this id must really be a IxsarenHorizontalProgressBar; a different type fails
      // with ClassCastException, not the missing-view error.
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_network_table_list;
      // The RecyclerView arrives without an adapter or layout manager set here; whoever holds the
      // binding has to configure it.
      RecyclerView rvNetworkTableList = ViewBindings.findChildViewById(rootView, id);
      if (rvNetworkTableList == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityNetworkTableListBinding((RelativeLayout) rootView, adminBtnProgressBar,
          horizontalProgressBar, rvNetworkTableList);
    }
    // Only a lookup that returned null reaches this line, and id is still set to that lookup's id,
    // so the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
