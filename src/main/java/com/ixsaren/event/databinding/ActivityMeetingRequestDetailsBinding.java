/*
 * Binds the activity_meeting_request_details layout: a frame for a detail fragment, a load-failure
 * panel, an included network banner and a progress bar. The inflate overloads produce the tree
 * unattached and delegate to bind. Bind resolves the four children in a fixed order and wraps the
 * banner in NetworkErrorBannerBinding. It returns a binding only when every child exists, and
 * otherwise throws an exception that names the first missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityMeetingRequestDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout detailFragmentFrame;

  @NonNull
  public final LinearLayout llLoadFailure;

  /**
   * This holds the nested binding for the included banner rather than its root View.
   */
  @NonNull
  public final NetworkErrorBannerBinding networkBanner;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityMeetingRequestDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout detailFragmentFrame, @NonNull LinearLayout llLoadFailure,
      @NonNull NetworkErrorBannerBinding networkBanner, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.detailFragmentFrame = detailFragmentFrame;
    this.llLoadFailure = llLoadFailure;
    this.networkBanner = networkBanner;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attachment gives correct layout params. When attachToParent is
    // true, parent must be non-null for the manual add.
    View root = inflater.inflate(R.layout.activity_meeting_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingRequestDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, the exception names the first child missing in this
    // order. For example, if detail_fragment_frame exists but ll_load_failure does not,
    // ll_load_failure is named.
    missingId: {
      id = R.id.detail_fragment_frame;
      FrameLayout detailFragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (detailFragmentFrame == null) {
        break missingId;
      }

      id = R.id.ll_load_failure;
      LinearLayout llLoadFailure = ViewBindings.findChildViewById(rootView, id);
      if (llLoadFailure == null) {
        break missingId;
      }

      id = R.id.network_banner;
      View networkBanner = ViewBindings.findChildViewById(rootView, id);
      if (networkBanner == null) {
        break missingId;
      }
      // The nested bind happens before progress_bar is checked, once the banner's root view is
      // known to exist.
      NetworkErrorBannerBinding binding_networkBanner = NetworkErrorBannerBinding.bind(networkBanner);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast.
      return new ActivityMeetingRequestDetailsBinding((RelativeLayout) rootView, detailFragmentFrame,
          llLoadFailure, binding_networkBanner, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
