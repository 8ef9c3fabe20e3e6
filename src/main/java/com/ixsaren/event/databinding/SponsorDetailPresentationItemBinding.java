/*
 * Binds the views of a sponsor presentation row to typed fields. The row's layout holds a
 * livestream container for past and for not-yet-past times, a watch-video block with thumbnail and
 * play icon, an RSVP button with a badge and count, and a time label. bind needs all thirteen
 * children present at once, hidden ones included, because it looks each one up and throws on the
 * first absent ID. The inflate methods only create the view tree and then defer to bind, so the
 * checks are the same whichever entry point is used.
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
 * Instances hold the views but no state of their own.
 */
public final class SponsorDetailPresentationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnJoinLivestream;

  @NonNull
  public final IxsarenButton btnRsvp;

  @NonNull
  public final IxsarenButton btnWatchVideo;

  /**
   * Shown and hidden by callers, but it must still exist in the layout because bind requires it.
   */
  @NonNull
  public final LinearLayout componentLiveStreamNotInPast;

  /**
   * Also required by bind, even though only one of the two livestream containers may be visible at
   * a time.
   */
  @NonNull
  public final LinearLayout componentLivestreamInPast;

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
   * Only bind calls this, so each argument has already been checked for null.
   */
  private SponsorDetailPresentationItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnJoinLivestream, @NonNull IxsarenButton btnRsvp,
      @NonNull IxsarenButton btnWatchVideo,
      @NonNull LinearLayout componentLiveStreamNotInPast,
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

  @NonNull
  public static SponsorDetailPresentationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorDetailPresentationItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    final View sponsor_detail_presentation_item;
    // false returns the layout root, which bind needs. Passing a parent still gives the root
    // layout params sized for that parent.
    sponsor_detail_presentation_item = inflater.inflate(
        R.layout.sponsor_detail_presentation_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent here; attachment happens after inflation and only on request.
      parent.addView(sponsor_detail_presentation_item);
    }
    return bind(sponsor_detail_presentation_item);
  }

  @NonNull
  public static SponsorDetailPresentationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in the order below. Reordering them changes which ID is reported when
    // several are missing, because only the first one found absent is named.
    missingId: {
      id = R.id.btn_join_livestream;
      // The found view must really be a IxsarenButton; a different view type under this ID fails
      // with a ClassCastException rather than a missing-view error.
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

      // This and the next ID differ in spelling, "live_stream" against "livestream", and each must
      // match its layout ID exactly or the lookup returns null.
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
      // A ConstraintLayout, unlike the other containers here. The layout must use that class for
      // this ID, or the assignment fails with a ClassCastException.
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

      // The badge type is also checked only by the assignment's cast, not by the null test.
      id = R.id.rsvp_badge;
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

      // Reached only when all thirteen lookups returned views. The root must be a LinearLayout for
      // the cast to succeed.
      return new SponsorDetailPresentationItemBinding((LinearLayout) rootView, btnJoinLivestream,
          btnRsvp, btnWatchVideo, componentLiveStreamNotInPast, componentLivestreamInPast,
          componentWatchVideo, ivPlayVideo, ivThumbnail, llWatchVideo, rsvpBadge, tvLivestream,
          tvNumOfRsvpd, tvTime);
    }
    // Converts the ID to a name such as "com.ixsaren.event:id/tv_time" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
