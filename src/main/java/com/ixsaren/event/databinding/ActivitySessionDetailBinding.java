/*
 * Binds the activity_session_detail layout to seven typed views: an item list, a swipe-refresh
 * container, a progress bar, a network error banner with its text and retry button, and a second
 * progress holder that is a LinearLayout. inflate turns the layout into views, and bind collects
 * the seven named descendants of the root in a fixed order. The object is built only when all
 * seven resolve. Otherwise the first absent id is reported in a NullPointerException.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivitySessionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final LinearLayout networkErrorBanner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final IxsarenButton retryBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textNetwork;

  @NonNull
  public final LinearLayout zoomProgressbar;

  /**
   * Kept private, so bind is the only path that supplies these references, and it checks each one
   * first.
   */
  private ActivitySessionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView itemsList, @NonNull LinearLayout networkErrorBanner,
      @NonNull ProgressBar progressBar, @NonNull IxsarenButton retryBtn,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textNetwork,
      @NonNull LinearLayout zoomProgressbar) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.networkErrorBanner = networkErrorBanner;
    this.progressBar = progressBar;
    this.retryBtn = retryBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textNetwork = textNetwork;
    this.zoomProgressbar = zoomProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the root itself, so addView below is
    // the only attach and runs once. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_session_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The lookups run in field order, which also decides which id is named when more than one view
    // is missing: with both retry_btn and text_network absent, retry_btn is reported.
    missingId: {
      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.network_error_banner;
      LinearLayout networkErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorBanner == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Here progress_bar must be a plain ProgressBar, while zoom_progressbar below is typed as a
      // LinearLayout. A different view class under either id throws ClassCastException on
      // assignment.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      IxsarenButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_network;
      TextView textNetwork = ViewBindings.findChildViewById(rootView, id);
      if (textNetwork == null) {
        break missingId;
      }

      id = R.id.zoom_progressbar;
      LinearLayout zoomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (zoomProgressbar == null) {
        break missingId;
      }

      // The root is cast, so the layout's top view has to be a RelativeLayout.
      return new ActivitySessionDetailBinding((RelativeLayout) rootView, itemsList,
          networkErrorBanner, progressBar, retryBtn, swipeRefreshLayout, textNetwork,
          zoomProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
