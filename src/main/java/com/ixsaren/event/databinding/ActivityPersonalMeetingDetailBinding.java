/*
 * Wraps the views of the activity_personal_meeting_detail layout in typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads create the view tree and hand its
 * root to bind. bind looks up each required child by id in a fixed order and builds the instance
 * only when every one is found. The network_banner child is wrapped in its own
 * NetworkErrorBannerBinding rather than kept as a raw view. The first missing view ends binding
 * with a NullPointerException that carries that view's resource name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityPersonalMeetingDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llSessionInfo;

  @NonNull
  public final LinearLayout llSpeakersOfSession;

  /**
   * Holds a nested binding, not a view: bind finds the banner's root under network_banner and
   * passes it to NetworkErrorBannerBinding.bind, so the banner's own children are reached through
   * this field.
   */
  @NonNull
  public final NetworkErrorBannerBinding networkBanner;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as LinearLayout, so the view under rlSessionAddress must be a LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSessionAddress;

  @NonNull
  public final TextView tvSessionAddress;

  @NonNull
  public final TextView tvSessionDate;

  @NonNull
  public final TextView tvSessionDetails;

  @NonNull
  public final TextView tvSessionNumName;

  @NonNull
  public final TextView tvSessionOverview;

  @NonNull
  public final TextView tvSessionTime;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityPersonalMeetingDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llSessionInfo, @NonNull LinearLayout llSpeakersOfSession,
      @NonNull NetworkErrorBannerBinding networkBanner, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rlSessionAddress, @NonNull TextView tvSessionAddress,
      @NonNull TextView tvSessionDate, @NonNull TextView tvSessionDetails,
      @NonNull TextView tvSessionNumName, @NonNull TextView tvSessionOverview,
      @NonNull TextView tvSessionTime) {
    this.rootView = rootView;
    this.llSessionInfo = llSessionInfo;
    this.llSpeakersOfSession = llSpeakersOfSession;
    this.networkBanner = networkBanner;
    this.progressBar = progressBar;
    this.rlSessionAddress = rlSessionAddress;
    this.tvSessionAddress = tvSessionAddress;
    this.tvSessionDate = tvSessionDate;
    this.tvSessionDetails = tvSessionDetails;
    this.tvSessionNumName = tvSessionNumName;
    this.tvSessionOverview = tvSessionOverview;
    this.tvSessionTime = tvSessionTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalMeetingDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalMeetingDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so inflate returns the layout's own root rather than parent, and
    // bind receives that root. Passing parent still lets it generate layout params for the root.
    View root = inflater.inflate(R.layout.activity_personal_meeting_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalMeetingDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found, and
    // control falls through to the throw below. The lookups stop at the first missing view. For
    // example, if tvSessionDate is absent, the five views before it were found and id equals
    // R.id.tvSessionDate.
    missingId: {
      id = R.id.llSessionInfo;
      LinearLayout llSessionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSessionInfo == null) {
        break missingId;
      }

      id = R.id.llSpeakersOfSession;
      LinearLayout llSpeakersOfSession = ViewBindings.findChildViewById(rootView, id);
      if (llSpeakersOfSession == null) {
        break missingId;
      }

      id = R.id.network_banner;
      View networkBanner = ViewBindings.findChildViewById(rootView, id);
      if (networkBanner == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view. Any exception
      // it throws passes up from here unchanged.
      NetworkErrorBannerBinding binding_networkBanner = NetworkErrorBannerBinding.bind(networkBanner);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlSessionAddress;
      LinearLayout rlSessionAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlSessionAddress == null) {
        break missingId;
      }

      id = R.id.tvSessionAddress;
      TextView tvSessionAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionAddress == null) {
        break missingId;
      }

      id = R.id.tvSessionDate;
      TextView tvSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDate == null) {
        break missingId;
      }

      id = R.id.tvSessionDetails;
      TextView tvSessionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDetails == null) {
        break missingId;
      }

      id = R.id.tvSessionNumName;
      TextView tvSessionNumName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionNumName == null) {
        break missingId;
      }

      id = R.id.tvSessionOverview;
      TextView tvSessionOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionOverview == null) {
        break missingId;
      }

      id = R.id.tvSessionTime;
      TextView tvSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTime == null) {
        break missingId;
      }

      // Reached only when all eleven child views were found. The cast needs the layout's root to
      // be a ScrollView, or it throws ClassCastException.
      return new ActivityPersonalMeetingDetailBinding((ScrollView) rootView, llSessionInfo,
          llSpeakersOfSession, binding_networkBanner, progressBar, rlSessionAddress,
          tvSessionAddress, tvSessionDate, tvSessionDetails, tvSessionNumName, tvSessionOverview,
          tvSessionTime);
    }
    // Reached only through a break, so id is the first missing view. getResourceName turns it into
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
