/*
 * Binds the upcoming-session banner layout, giving typed fields for its view-session button, its
 * banner container and four text views. Both inflate overloads build the view tree from the layout
 * resource and always finish in bind. bind resolves each id in order and throws naming the first
 * one absent; otherwise it builds the holder around the LinearLayout root.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ArtifactUpcomingSessionBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as IxsarenButton, so callers reach that class's members directly without casting.
   */
  @NonNull
  public final IxsarenButton btnViewSession;

  @NonNull
  public final LinearLayout llUpcomingBanner;

  @NonNull
  public final TextView tvNumPresentations;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvStartsOn;

  @NonNull
  public final TextView tvTime;

  private ArtifactUpcomingSessionBannerBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnViewSession, @NonNull LinearLayout llUpcomingBanner,
      @NonNull TextView tvNumPresentations, @NonNull TextView tvSessionName,
      @NonNull TextView tvStartsOn, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnViewSession = btnViewSession;
    this.llUpcomingBanner = llUpcomingBanner;
    this.tvNumPresentations = tvNumPresentations;
    this.tvSessionName = tvSessionName;
    this.tvStartsOn = tvStartsOn;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtifactUpcomingSessionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), leaving the root unattached and without a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtifactUpcomingSessionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the banner root; parent, if given, only
    // shapes the root's layout params ahead of the explicit add below.
    View root = inflater.inflate(R.layout.artifact_upcoming_session_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtifactUpcomingSessionBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_view_session;
      // Resolved as IxsarenButton; if the layout's btn_view_session is another view type, the
      // assignment throws ClassCastException instead of reporting a missing id.
      IxsarenButton btnViewSession = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSession == null) {
        break missingId;
      }

      // A descendant of rootView, so it is a separate container inside the banner and not the root
      // that getRoot returns.
      id = R.id.ll_upcoming_banner;
      LinearLayout llUpcomingBanner = ViewBindings.findChildViewById(rootView, id);
      if (llUpcomingBanner == null) {
        break missingId;
      }

      // With tv_num_presentations and tv_time both absent, the block breaks here and only
      // tv_num_presentations is reported.
      id = R.id.tv_num_presentations;
      TextView tvNumPresentations = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPresentations == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_starts_on;
      TextView tvStartsOn = ViewBindings.findChildViewById(rootView, id);
      if (tvStartsOn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast needs the banner's top element to be a LinearLayout.
      return new ArtifactUpcomingSessionBannerBinding((LinearLayout) rootView, btnViewSession,
          llUpcomingBanner, tvNumPresentations, tvSessionName, tvStartsOn, tvTime);
    }
    // id holds the first view not found, expanded to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
