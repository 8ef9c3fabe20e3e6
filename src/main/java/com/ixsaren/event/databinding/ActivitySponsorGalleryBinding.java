/*
 * Binds the views of the activity_sponsor_gallery layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind, which looks up six required children by ID and
 * either builds the holder or throws, naming the first ID it could not find. Callers can inflate
 * here or pass an already inflated root to bind. Either way, getRoot returns the RelativeLayout
 * that contains every view the fields hold, so the screen is attached through getRoot and worked
 * through the fields.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivitySponsorGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout componentFilterBanner;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final RecyclerView rvSponsorsList;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFiltersList;

  private ActivitySponsorGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout componentFilterBanner,
      @NonNull IxsarenHorizontalProgressBar horizontalProgressBar,
      @NonNull RecyclerView rvSponsorsList, @NonNull Spinner spinnerFilter,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvFiltersList) {
    this.rootView = rootView;
    this.componentFilterBanner = componentFilterBanner;
    this.horizontalProgressBar = horizontalProgressBar;
    this.rvSponsorsList = rvSponsorsList;
    this.spinnerFilter = spinnerFilter;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFiltersList = tvFiltersList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySponsorGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySponsorGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to build layout params for the root.
    // Attaching is done by hand below, so bind always receives the layout's own root rather than
    // the parent that inflate would return with true.
    View root = inflater.inflate(R.layout.activity_sponsor_gallery, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySponsorGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before looking it up, so a break out of this block leaves id
    // holding the ID that failed. For example, if rv_sponsors_list is missing, that ID is reported
    // even though the two views before it were found.
    missingId: {
      id = R.id.component_filter_banner;
      LinearLayout componentFilterBanner = ViewBindings.findChildViewById(rootView, id);
      if (componentFilterBanner == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_sponsors_list;
      RecyclerView rvSponsorsList = ViewBindings.findChildViewById(rootView, id);
      if (rvSponsorsList == null) {
        break missingId;
      }

      id = R.id.spinner_filter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_filters_list;
      TextView tvFiltersList = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltersList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. It only runs once
      // all six children have been found.
      return new ActivitySponsorGalleryBinding((RelativeLayout) rootView, componentFilterBanner,
          horizontalProgressBar, rvSponsorsList, spinnerFilter, swipeRefreshLayout, tvFiltersList);
    }
    // getResourceName turns the numeric ID held in id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
