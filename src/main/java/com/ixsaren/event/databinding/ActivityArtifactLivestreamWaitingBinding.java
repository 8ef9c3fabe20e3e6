/*
 * Wraps the activity_artifact_livestream_waiting layout, whose root is a FrameLayout, in a binding
 * with six typed view fields. inflate builds the view tree and forwards its root to bind. bind
 * resolves each id among the views inside the root in a fixed order and constructs the binding
 * only when all six exist. A missing id ends the lookups and becomes a NullPointerException whose
 * message carries that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityArtifactLivestreamWaitingBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to FrameLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout componentHeader;

  @NonNull
  public final LinearLayout notifJoinOncePresenterStarts;

  @NonNull
  public final TextView tvArtifactTitle;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView ixsarenWatermark;

  private ActivityArtifactLivestreamWaitingBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout componentHeader, @NonNull LinearLayout notifJoinOncePresenterStarts,
      @NonNull TextView tvArtifactTitle, @NonNull TextView tvDateTime, @NonNull TextView tvStatus,
      @NonNull ImageView ixsarenWatermark) {
    this.rootView = rootView;
    this.componentHeader = componentHeader;
    this.notifJoinOncePresenterStarts = notifJoinOncePresenterStarts;
    this.tvArtifactTitle = tvArtifactTitle;
    this.tvDateTime = tvDateTime;
    this.tvStatus = tvStatus;
    this.ixsarenWatermark = ixsarenWatermark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root instead of a plain View, narrowing ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityArtifactLivestreamWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtifactLivestreamWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach set to false; a parent, if any, only shapes its
    // layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.activity_artifact_livestream_waiting, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtifactLivestreamWaitingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ixsaren_watermark is checked last, so when several views are absent the message names the
    // earliest in this order, for example component_header before tv_status.
    missingId: {
      id = R.id.component_header;
      RelativeLayout componentHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentHeader == null) {
        break missingId;
      }

      id = R.id.notif_join_once_presenter_starts;
      LinearLayout notifJoinOncePresenterStarts = ViewBindings.findChildViewById(rootView, id);
      if (notifJoinOncePresenterStarts == null) {
        break missingId;
      }

      id = R.id.tv_artifact_title;
      TextView tvArtifactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArtifactTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.ixsaren_watermark;
      ImageView ixsarenWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ixsarenWatermark == null) {
        break missingId;
      }

      return new ActivityArtifactLivestreamWaitingBinding((FrameLayout) rootView, componentHeader,
          notifJoinOncePresenterStarts, tvArtifactTitle, tvDateTime, tvStatus, ixsarenWatermark);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
