/*
 * Binds the thirteen child views of the activity_leaderboard layout, covering the tab row, the
 * sponsor banner parts, a progress bar, a frame container and a refresh layout, to typed final
 * fields under a RelativeLayout root. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each child by id in a fixed order and returns a binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

/**
 * The constructor is private, so bind is the only way to get an instance. Each field is final and
 * refers to one view of a single inflated tree.
 */
public final class ActivityLeaderboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivSponsorLogo;

  @NonNull
  public final TextView leftTab;

  @NonNull
  public final LinearLayout llSponsorBanner;

  @NonNull
  public final LinearLayout llSponsorBannerContent;

  @NonNull
  public final LinearLayout llSponsorTextContainer;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final TextView rightTab;

  /**
   * Found as a child by id, so it is a different object from the RelativeLayout returned by
   * getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextView tvSponsorName;

  @NonNull
  public final TextView tvSponsorTitle;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup, but callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View vSponsorBannerTopBorder;

  private ActivityLeaderboardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivSponsorLogo,
      @NonNull TextView leftTab, @NonNull LinearLayout llSponsorBanner,
      @NonNull LinearLayout llSponsorBannerContent, @NonNull LinearLayout llSponsorTextContainer,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull TextView rightTab,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout tabs,
      @NonNull TextView tvSponsorName, @NonNull TextView tvSponsorTitle,
      @NonNull View vSponsorBannerTopBorder) {
    this.rootView = rootView;
    this.container = container;
    this.ivSponsorLogo = ivSponsorLogo;
    this.leftTab = leftTab;
    this.llSponsorBanner = llSponsorBanner;
    this.llSponsorBannerContent = llSponsorBannerContent;
    this.llSponsorTextContainer = llSponsorTextContainer;
    this.progressBar = progressBar;
    this.rightTab = rightTab;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabs = tabs;
    this.tvSponsorName = tvSponsorName;
    this.tvSponsorTitle = tvSponsorTitle;
    this.vSponsorBannerTopBorder = vSponsorBannerTopBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor gives it parent layout params. The caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params. Attaching is left
    // to attachToParent below.
    View root = inflater.inflate(R.layout.activity_leaderboard, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // The first lookup that returns null breaks out here. The later lookups and the constructor
    // are skipped, so nothing partly built escapes.
    missingId: {
      // Order matters for the error message. If container and tabs are both missing, the exception
      // names container, because it is checked first.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_sponsor_logo;
      ImageView ivSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorLogo == null) {
        break missingId;
      }

      id = R.id.left_tab;
      TextView leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.ll_sponsor_banner;
      LinearLayout llSponsorBanner = ViewBindings.findChildViewById(rootView, id);
      if (llSponsorBanner == null) {
        break missingId;
      }

      id = R.id.ll_sponsor_banner_content;
      LinearLayout llSponsorBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (llSponsorBannerContent == null) {
        break missingId;
      }

      id = R.id.ll_sponsor_text_container;
      LinearLayout llSponsorTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSponsorTextContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The generic lookup is cast to IxsarenHorizontalProgressBar at this assignment. A view of
      // another type under progress_bar throws ClassCastException rather than yielding null.
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_tab;
      TextView rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the snake_case ids around it. The layout must use
      // exactly swipeRefreshLayout, or this lookup fails.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_name;
      TextView tvSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorName == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_title;
      TextView tvSponsorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorTitle == null) {
        break missingId;
      }

      // The resource id has a double underscore, and the field name drops it. Renaming the id in
      // the layout means changing this reference to the same spelling.
      id = R.id.v__sponsor_banner_top_border;
      View vSponsorBannerTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (vSponsorBannerTopBorder == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A non-RelativeLayout root throws
      // ClassCastException here.
      return new ActivityLeaderboardBinding((RelativeLayout) rootView, container, ivSponsorLogo,
          leftTab, llSponsorBanner, llSponsorBannerContent, llSponsorTextContainer, progressBar,
          rightTab, swipeRefreshLayout, tabs, tvSponsorName, tvSponsorTitle,
          vSponsorBannerTopBorder);
    }
    // id holds the lookup that failed, because each step assigns id before checking the result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
