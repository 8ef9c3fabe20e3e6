/*
 * Holds typed references to the views of the one-to-one meeting list screen: a filter card with
 * two filter labels, an admin warning block with a title and subtitle, header rows, an empty
 * state, a progress bar, a list and a swipe-to-refresh container, all under a RelativeLayout root.
 * inflate builds the tree from activity_one_to_one_meeting_list and hands it to bind. bind
 * resolves thirteen children by id in a fixed order and constructs the holder only when every one
 * is present. getRoot exposes the root that was bound.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityOneToOneMeetingListBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the root to RelativeLayout, which fixes this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvFilters;

  @NonNull
  public final IxsarenEmptyState emptyState;

  @NonNull
  public final LinearLayout llAdminWarning;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHeaderImage;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAllHostsFilter;

  @NonNull
  public final TextView tvMyMeetingsFilter;

  @NonNull
  public final TextView tvWarningSubtitle;

  @NonNull
  public final TextView tvWarningTitle;

  /**
   * Private, so only bind creates instances, and it passes thirteen views it has already found.
   */
  private ActivityOneToOneMeetingListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvFilters, @NonNull IxsarenEmptyState emptyState,
      @NonNull LinearLayout llAdminWarning, @NonNull LinearLayout llFilters,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llHeaderImage,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAllHostsFilter,
      @NonNull TextView tvMyMeetingsFilter, @NonNull TextView tvWarningSubtitle,
      @NonNull TextView tvWarningTitle) {
    this.rootView = rootView;
    this.cvFilters = cvFilters;
    this.emptyState = emptyState;
    this.llAdminWarning = llAdminWarning;
    this.llFilters = llFilters;
    this.llHeader = llHeader;
    this.llHeaderImage = llHeaderImage;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.tvAllHostsFilter = tvAllHostsFilter;
    this.tvMyMeetingsFilter = tvMyMeetingsFilter;
    this.tvWarningSubtitle = tvWarningSubtitle;
    this.tvWarningTitle = tvWarningTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneToOneMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and its layout_ attributes have no container to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneToOneMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the value passed to bind is this layout's root and not the
    // parent. The parent is given only to shape the root's layout params.
    View root = inflater.inflate(R.layout.activity_one_to_one_meeting_list, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order from cv_filters to tv_warning_title, and only the first
   * missing one is reported. A root that is not a RelativeLayout raises ClassCastException at the
   * final cast instead.
   */
  @NonNull
  public static ActivityOneToOneMeetingListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before every lookup, so a break carries the failing id out of the block. For
    // example, if cv_filters and empty_state are found but ll_admin_warning is not, id holds
    // R.id.ll_admin_warning when control leaves the block.
    missingId: {
      id = R.id.cv_filters;
      CardView cvFilters = ViewBindings.findChildViewById(rootView, id);
      if (cvFilters == null) {
        break missingId;
      }

      id = R.id.empty_state;
      IxsarenEmptyState emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.ll_admin_warning;
      LinearLayout llAdminWarning = ViewBindings.findChildViewById(rootView, id);
      if (llAdminWarning == null) {
        break missingId;
      }

      id = R.id.ll_filters;
      LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
      if (llFilters == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_header_image;
      LinearLayout llHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderImage == null) {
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

      id = R.id.tv_all_hosts_filter;
      TextView tvAllHostsFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvAllHostsFilter == null) {
        break missingId;
      }

      id = R.id.tv_my_meetings_filter;
      TextView tvMyMeetingsFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMeetingsFilter == null) {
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

      // Reached only after all thirteen lookups return a view.
      return new ActivityOneToOneMeetingListBinding((RelativeLayout) rootView, cvFilters, emptyState,
          llAdminWarning, llFilters, llHeader, llHeaderImage, progressBar, rvList, swipeRefresh,
          tvAllHostsFilter, tvMyMeetingsFilter, tvWarningSubtitle, tvWarningTitle);
    }
    // getResourceName gives the id's package:type/entry name, so the message reads as a view name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
