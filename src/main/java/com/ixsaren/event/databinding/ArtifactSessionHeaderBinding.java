/*
 * Wraps the session header layout by inflating it and binding ten required child views, the RSVP,
 * time-indicator and session text views among them, to final fields beside the root. Both inflate
 * overloads end in bind, which tries each id in a fixed order and throws at the first missing one.
 * A successful call therefore always yields a holder with every field set.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ArtifactSessionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRsvp;

  @NonNull
  public final LinearLayout llRsvp;

  @NonNull
  public final LinearLayout llSessionWillLiveNotifbox;

  @NonNull
  public final LinearLayout llTimeIndicator;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvNumPresentations;

  @NonNull
  public final TextView tvRsvp;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvSessionWillLive;

  @NonNull
  public final TextView tvTimeIndicator;

  /**
   * Private so that only bind can build the holder, and only after each of the ten lookups came
   * back non-null.
   */
  private ArtifactSessionHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRsvp,
      @NonNull LinearLayout llRsvp, @NonNull LinearLayout llSessionWillLiveNotifbox,
      @NonNull LinearLayout llTimeIndicator, @NonNull TextView tvDateTime,
      @NonNull TextView tvNumPresentations, @NonNull TextView tvRsvp,
      @NonNull TextView tvSessionName, @NonNull TextView tvSessionWillLive,
      @NonNull TextView tvTimeIndicator) {
    this.rootView = rootView;
    this.ivRsvp = ivRsvp;
    this.llRsvp = llRsvp;
    this.llSessionWillLiveNotifbox = llSessionWillLiveNotifbox;
    this.llTimeIndicator = llTimeIndicator;
    this.tvDateTime = tvDateTime;
    this.tvNumPresentations = tvNumPresentations;
    this.tvRsvp = tvRsvp;
    this.tvSessionName = tvSessionName;
    this.tvSessionWillLive = tvSessionWillLive;
    this.tvTimeIndicator = tvTimeIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtifactSessionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given a parent's layout
    // params nor added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtifactSessionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the header's own view.
    // parent, when given, only decides what kind of layout params the root receives.
    View root = inflater.inflate(R.layout.artifact_session_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtifactSessionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ten checks run top to bottom; if iv_rsvp and tv_time_indicator were both absent, id
      // would stop at iv_rsvp and only that view is named.
      id = R.id.iv_rsvp;
      ImageView ivRsvp = ViewBindings.findChildViewById(rootView, id);
      if (ivRsvp == null) {
        break missingId;
      }

      id = R.id.ll_rsvp;
      LinearLayout llRsvp = ViewBindings.findChildViewById(rootView, id);
      if (llRsvp == null) {
        break missingId;
      }

      id = R.id.ll_session_will_live_notifbox;
      // findChildViewById returns null rather than throwing when no descendant has the id, which
      // is why each result is tested before the next lookup.
      LinearLayout llSessionWillLiveNotifbox = ViewBindings.findChildViewById(rootView, id);
      if (llSessionWillLiveNotifbox == null) {
        break missingId;
      }

      id = R.id.ll_time_indicator;
      LinearLayout llTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llTimeIndicator == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_num_presentations;
      TextView tvNumPresentations = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPresentations == null) {
        break missingId;
      }

      id = R.id.tv_rsvp;
      TextView tvRsvp = ViewBindings.findChildViewById(rootView, id);
      if (tvRsvp == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_session_will_live;
      TextView tvSessionWillLive = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionWillLive == null) {
        break missingId;
      }

      id = R.id.tv_time_indicator;
      TextView tvTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIndicator == null) {
        break missingId;
      }

      // All ten lookups succeeded; this cast additionally requires the header's top element to be
      // a LinearLayout, or it throws ClassCastException.
      return new ArtifactSessionHeaderBinding((LinearLayout) rootView, ivRsvp, llRsvp,
          llSessionWillLiveNotifbox, llTimeIndicator, tvDateTime, tvNumPresentations, tvRsvp,
          tvSessionName, tvSessionWillLive, tvTimeIndicator);
    }
    // id still holds the first absent view, turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
