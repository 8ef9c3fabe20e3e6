/*
 * Binds the eighteen child views of the activity_lead_gen layout to typed final fields under a
 * RelativeLayout root. Both inflate overloads inflate the layout and hand the root to bind. bind
 * finds each child by id in a fixed order and builds the binding only once every lookup has
 * succeeded. Otherwise it throws a NullPointerException naming the first missing id. Unlike a
 * layout whose root is the refresh container, the swipeRefreshLayout here is an ordinary child
 * found by id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenMarketingBannerGroup;

/**
 * Instances come only from bind, because the constructor is private. Each field is final and set
 * once, so a binding always refers to the views of a single inflated tree.
 */
public final class ActivityLeadGenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenBanner bannerOutreachLeadsInfo;

  @NonNull
  public final IxsarenButton btnSortBy;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llInit;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final IxsarenMarketingBannerGroup marketingBanners;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * This is a child inside the RelativeLayout root, found by its own id, so it is a different
   * object from getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddInit;

  @NonNull
  public final TextView tvBannerContent;

  @NonNull
  public final TextView tvLeadNum;

  @NonNull
  public final TextView tvNoSearchResult;

  @NonNull
  public final TextView tvOutreachLeadsInfo;

  @NonNull
  public final TextView tvScanInit;

  @NonNull
  public final TextView tvSortedBy;

  /**
   * Takes the views in the same order that bind looks them up. bind calls it only after every
   * lookup returned non-null.
   */
  private ActivityLeadGenBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenBanner bannerOutreachLeadsInfo, @NonNull IxsarenButton btnSortBy,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llInit, @NonNull LinearLayout llNormal,
      @NonNull LinearLayout llScan, @NonNull IxsarenMarketingBannerGroup marketingBanners,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvItems,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAdd,
      @NonNull TextView tvAddInit, @NonNull TextView tvBannerContent, @NonNull TextView tvLeadNum,
      @NonNull TextView tvNoSearchResult, @NonNull TextView tvOutreachLeadsInfo,
      @NonNull TextView tvScanInit, @NonNull TextView tvSortedBy) {
    this.rootView = rootView;
    this.bannerOutreachLeadsInfo = bannerOutreachLeadsInfo;
    this.btnSortBy = btnSortBy;
    this.llBanner = llBanner;
    this.llInit = llInit;
    this.llNormal = llNormal;
    this.llScan = llScan;
    this.marketingBanners = marketingBanners;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAdd = tvAdd;
    this.tvAddInit = tvAddInit;
    this.tvBannerContent = tvBannerContent;
    this.tvLeadNum = tvLeadNum;
    this.tvNoSearchResult = tvNoSearchResult;
    this.tvOutreachLeadsInfo = tvOutreachLeadsInfo;
    this.tvScanInit = tvScanInit;
    this.tvSortedBy = tvSortedBy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadGenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadGenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false gives the root layout params that match parent, while
    // leaving the decision to attach to attachToParent.
    View root = inflater.inflate(R.layout.activity_lead_gen, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadGenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // Any failed lookup breaks out of this block and skips the remaining lookups and the
    // constructor, so no partly filled binding is ever returned.
    missingId: {
      // Lookup order decides which id the exception reports. For example, if both tv_add and
      // tv_lead_num are missing, the message names tv_add, because it is checked first.
      id = R.id.banner_outreach_leads_info;
      IxsarenBanner bannerOutreachLeadsInfo = ViewBindings.findChildViewById(rootView, id);
      if (bannerOutreachLeadsInfo == null) {
        break missingId;
      }

      id = R.id.btn_sort_by;
      IxsarenButton btnSortBy = ViewBindings.findChildViewById(rootView, id);
      if (btnSortBy == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_init;
      LinearLayout llInit = ViewBindings.findChildViewById(rootView, id);
      if (llInit == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.marketing_banners;
      IxsarenMarketingBannerGroup marketingBanners = ViewBindings.findChildViewById(rootView, id);
      if (marketingBanners == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to ProgressBar happens at this assignment. A
      // view of another type under progress_bar would throw ClassCastException here rather than
      // return null.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The id must name a SwipeRefreshLayout nested under the root. It is not the root itself, so
      // the root cast below does not cover it.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_init;
      TextView tvAddInit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInit == null) {
        break missingId;
      }

      id = R.id.tv_banner_content;
      TextView tvBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerContent == null) {
        break missingId;
      }

      id = R.id.tv_lead_num;
      TextView tvLeadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadNum == null) {
        break missingId;
      }

      id = R.id.tv_no_search_result;
      TextView tvNoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_outreach_leads_info;
      TextView tvOutreachLeadsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOutreachLeadsInfo == null) {
        break missingId;
      }

      id = R.id.tv_scan_init;
      TextView tvScanInit = ViewBindings.findChildViewById(rootView, id);
      if (tvScanInit == null) {
        break missingId;
      }

      id = R.id.tv_sorted_by;
      TextView tvSortedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortedBy == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups have succeeded. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view exception.
      return new ActivityLeadGenBinding((RelativeLayout) rootView, bannerOutreachLeadsInfo,
          btnSortBy, llBanner, llInit, llNormal, llScan, marketingBanners, progressBar, rvItems,
          swipeRefreshLayout, tvAdd, tvAddInit, tvBannerContent, tvLeadNum, tvNoSearchResult,
          tvOutreachLeadsInfo, tvScanInit, tvSortedBy);
    }
    // id still holds the lookup that failed, because every lookup assigns id before testing its
    // result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
