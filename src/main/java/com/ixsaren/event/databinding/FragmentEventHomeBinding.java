/*
 * Binds the fragment_event_home layout, whose root is a SwipeRefreshLayout. Beneath it sit two
 * LinearLayouts, an ImageView, a plain View, a ProgressBar, a RecyclerView, a RelativeLayout and
 * three TextViews. Both inflate overloads inflate the layout without attaching it, optionally add
 * the root to the parent, and delegate to bind. bind resolves those ten children by ID and reuses
 * the root itself for swipeRefreshLayout, so a binding is built only when all ten are present.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentEventHomeBinding implements ViewBinding {
  /**
   * The layout root; the same object is also published as swipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout bannerLayoutView;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Typed as a plain View, so a view of any class under loading_bg satisfies the lookup.
   */
  @NonNull
  public final View loadingBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlIcon;

  /**
   * Not looked up by ID: bind assigns the root here, so it is identical to getRoot() and can never
   * be missing.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSponsor;

  private FragmentEventHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout bannerLayoutView, @NonNull ImageView bannerView,
      @NonNull LinearLayout llEmpty, @NonNull View loadingBg, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlIcon,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvName,
      @NonNull TextView tvRetry, @NonNull TextView tvSponsor) {
    this.rootView = rootView;
    this.bannerLayoutView = bannerLayoutView;
    this.bannerView = bannerView;
    this.llEmpty = llEmpty;
    this.loadingBg = loadingBg;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlIcon = rlIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvName = tvName;
    this.tvRetry = tvRetry;
    this.tvSponsor = tvSponsor;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_home, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup leaves id set to that ID, so the error names the first missing view in
    // this order. For instance, with tv_retry and tvSponsor both gone, the message names tv_retry.
    missingId: {
      id = R.id.banner_layout_view;
      LinearLayout bannerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayoutView == null) {
        break missingId;
      }

      id = R.id.banner_view;
      ImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.loading_bg;
      View loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root is the swipe layout itself. A root of another
      // type throws ClassCastException here, before the tv_name, tv_retry and tvSponsor lookups
      // run.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // This ID is used as spelled, in camelCase, while the other IDs in this method are
      // snake_case.
      id = R.id.tvSponsor;
      TextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor == null) {
        break missingId;
      }

      return new FragmentEventHomeBinding((SwipeRefreshLayout) rootView, bannerLayoutView,
          bannerView, llEmpty, loadingBg, progressBar, recyclerView, rlIcon, swipeRefreshLayout,
          tvName, tvRetry, tvSponsor);
    }
    // Reached only after a break; getResourceName turns the stored id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
