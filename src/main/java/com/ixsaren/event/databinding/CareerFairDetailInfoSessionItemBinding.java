/*
 * Ties the career_fair_detail_info_session_item layout to typed fields for its livestream, video
 * and RSVP controls. inflate creates the view tree from the layout and passes the root to bind,
 * which checks each id in a fixed order and stops at the first one that is absent. A binding is
 * built only when every lookup succeeds, so callers can use any field without a null check; a
 * failure comes out as a NullPointerException that names the id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

/**
 * Holds the views of the career_fair_detail_info_session_item layout, including the IxsarenButton
 * and IxsarenNotificationBadge widgets. All thirteen children must exist in the layout, since bind
 * rejects the root if any id is absent.
 */
public final class CareerFairDetailInfoSessionItemBinding implements ViewBinding {
  /**
   * The same object bind received, kept as a LinearLayout after the cast in bind; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnJoinLivestream;

  @NonNull
  public final IxsarenButton btnRsvp;

  @NonNull
  public final IxsarenButton btnWatchVideo;

  @NonNull
  public final LinearLayout componentLiveStreamNotInPast;

  @NonNull
  public final LinearLayout componentLivestreamInPast;

  /**
   * Typed as a ConstraintLayout, unlike the two LinearLayout components above, so the view under
   * component_watch_video must have that class.
   */
  @NonNull
  public final ConstraintLayout componentWatchVideo;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llWatchVideo;

  @NonNull
  public final IxsarenNotificationBadge rsvpBadge;

  @NonNull
  public final TextView tvLivestream;

  @NonNull
  public final TextView tvNumOfRsvpd;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, once all the lookups have returned non-null views.
   */
  private CareerFairDetailInfoSessionItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnJoinLivestream, @NonNull IxsarenButton btnRsvp,
      @NonNull IxsarenButton btnWatchVideo, @NonNull LinearLayout componentLiveStreamNotInPast,
      @NonNull LinearLayout componentLivestreamInPast,
      @NonNull ConstraintLayout componentWatchVideo, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView ivThumbnail, @NonNull LinearLayout llWatchVideo,
      @NonNull IxsarenNotificationBadge rsvpBadge, @NonNull TextView tvLivestream,
      @NonNull TextView tvNumOfRsvpd, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnJoinLivestream = btnJoinLivestream;
    this.btnRsvp = btnRsvp;
    this.btnWatchVideo = btnWatchVideo;
    this.componentLiveStreamNotInPast = componentLiveStreamNotInPast;
    this.componentLivestreamInPast = componentLivestreamInPast;
    this.componentWatchVideo = componentWatchVideo;
    this.ivPlayVideo = ivPlayVideo;
    this.ivThumbnail = ivThumbnail;
    this.llWatchVideo = llWatchVideo;
    this.rsvpBadge = rsvpBadge;
    this.tvLivestream = tvLivestream;
    this.tvNumOfRsvpd = tvNumOfRsvpd;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching; the caller adds the root to a container later.
   */
  @NonNull
  public static CareerFairDetailInfoSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerFairDetailInfoSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater, so the parent only supplies layout params; the addView
    // below attaches the root when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.career_fair_detail_info_session_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root after any attaching, so a failed lookup leaves the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static CareerFairDetailInfoSessionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The error reports the first missing id in this order; with btn_rsvp and tv_time both
      // absent, the message names btn_rsvp.
      id = R.id.btn_join_livestream;
      // The lookup is generic, so if the view under btn_join_livestream is not an IxsarenButton,
      // this assignment throws ClassCastException instead of the missing-view error.
      IxsarenButton btnJoinLivestream = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinLivestream == null) {
        break missingId;
      }

      id = R.id.btn_rsvp;
      IxsarenButton btnRsvp = ViewBindings.findChildViewById(rootView, id);
      if (btnRsvp == null) {
        break missingId;
      }

      id = R.id.btn_watch_video;
      IxsarenButton btnWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchVideo == null) {
        break missingId;
      }

      // This id and component_livestream_in_past spell the word differently (live_stream against
      // livestream), so the layout has to use exactly these two spellings for both lookups to
      // succeed.
      id = R.id.component_live_stream_not_in_past;
      LinearLayout componentLiveStreamNotInPast = ViewBindings.findChildViewById(rootView, id);
      if (componentLiveStreamNotInPast == null) {
        break missingId;
      }

      id = R.id.component_livestream_in_past;
      LinearLayout componentLivestreamInPast = ViewBindings.findChildViewById(rootView, id);
      if (componentLivestreamInPast == null) {
        break missingId;
      }

      id = R.id.component_watch_video;
      ConstraintLayout componentWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (componentWatchVideo == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_watch_video;
      LinearLayout llWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (llWatchVideo == null) {
        break missingId;
      }

      id = R.id.rsvp_badge;
      // Like the three buttons, this must be the project's own widget class in the layout, or the
      // typed assignment fails.
      IxsarenNotificationBadge rsvpBadge = ViewBindings.findChildViewById(rootView, id);
      if (rsvpBadge == null) {
        break missingId;
      }

      id = R.id.tv_livestream;
      TextView tvLivestream = ViewBindings.findChildViewById(rootView, id);
      if (tvLivestream == null) {
        break missingId;
      }

      id = R.id.tv_num_of_rsvpd;
      TextView tvNumOfRsvpd = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfRsvpd == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new CareerFairDetailInfoSessionItemBinding((LinearLayout) rootView, btnJoinLivestream,
          btnRsvp, btnWatchVideo, componentLiveStreamNotInPast, componentLivestreamInPast,
          componentWatchVideo, ivPlayVideo, ivThumbnail, llWatchVideo, rsvpBadge, tvLivestream,
          tvNumOfRsvpd, tvTime);
    }
    // Turns the last id tried into a readable name such as com.ixsaren.event:id/tv_time for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
