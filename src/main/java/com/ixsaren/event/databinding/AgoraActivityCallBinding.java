/*
 * Holds typed references to the children of the call screen layout, which has a FrameLayout root:
 * the bottom control rows, the camera, chat, hang-up, microphone and options controls, a chat
 * badge, a time indicator and four video containers. Both inflate overloads inflate that layout
 * and pass the result to bind, and bind can also wrap a root that was inflated elsewhere. bind
 * looks up all fifteen children by id and calls the private constructor only when every lookup
 * succeeds, so no field of an existing binding is ever null.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

public final class AgoraActivityCallBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomActionContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final RelativeLayout btnChat;

  @NonNull
  public final ImageView btnHangup;

  @NonNull
  public final ImageView btnMicrophone;

  @NonNull
  public final ImageView btnOptions;

  @NonNull
  public final LinearLayout extraOpsContainer;

  @NonNull
  public final ImageView ivTimeIndicator;

  @NonNull
  public final IxsarenNotificationBadge notifChat;

  @NonNull
  public final TextView tvTimeIndicator;

  /**
   * The four video containers are separate fields from the ids video_view_1 to video_view_4. They
   * are checked last, in numeric order, so a layout that lacks only video_view_4 fails after every
   * other lookup has succeeded.
   */
  @NonNull
  public final FrameLayout videoView1;

  @NonNull
  public final FrameLayout videoView2;

  @NonNull
  public final FrameLayout videoView3;

  @NonNull
  public final FrameLayout videoView4;

  /**
   * Private, so instances come only from bind, after each argument has been checked non-null. It
   * only stores the references and does no lookups itself.
   */
  private AgoraActivityCallBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomActionContainer, @NonNull LinearLayout bottomContainer,
      @NonNull ImageView btnCamera, @NonNull RelativeLayout btnChat,
      @NonNull ImageView btnHangup, @NonNull ImageView btnMicrophone,
      @NonNull ImageView btnOptions, @NonNull LinearLayout extraOpsContainer,
      @NonNull ImageView ivTimeIndicator, @NonNull IxsarenNotificationBadge notifChat,
      @NonNull TextView tvTimeIndicator, @NonNull FrameLayout videoView1,
      @NonNull FrameLayout videoView2, @NonNull FrameLayout videoView3,
      @NonNull FrameLayout videoView4) {
    this.rootView = rootView;
    this.bottomActionContainer = bottomActionContainer;
    this.bottomContainer = bottomContainer;
    this.btnCamera = btnCamera;
    this.btnChat = btnChat;
    this.btnHangup = btnHangup;
    this.btnMicrophone = btnMicrophone;
    this.btnOptions = btnOptions;
    this.extraOpsContainer = extraOpsContainer;
    this.ivTimeIndicator = ivTimeIndicator;
    this.notifChat = notifChat;
    this.tvTimeIndicator = tvTimeIndicator;
    this.videoView1 = videoView1;
    this.videoView2 = videoView2;
    this.videoView3 = videoView3;
    this.videoView4 = videoView4;
  }

  /**
   * A covariant override that returns the root passed to bind as a FrameLayout, so callers need no
   * cast to use FrameLayout methods on it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and gets no layout params from any
   * container. The caller must place getRoot() into a hierarchy.
   */
  @NonNull
  public static AgoraActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent has two roles: the inflater uses it to build the root's layout params, and addView
   * uses it to attach the root when attachToParent is true. If attachToParent is true and parent
   * is null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static AgoraActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, and
    // that root is what bind needs. Attaching happens only in the step below.
    View root = inflater.inflate(R.layout.agora_activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order from bottom_action_container to video_view_4, so when several
   * children are absent only the first in that order is named. If the root is not a FrameLayout,
   * the cast in the return throws ClassCastException, and this happens only after all fifteen
   * lookups have succeeded.
   */
  @NonNull
  public static AgoraActivityCallBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bottom_action_container;
      // findChildViewById searches below rootView, not rootView itself, and takes its return type
      // from the variable. A view that has this id but another class therefore fails here with
      // ClassCastException.
      LinearLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      RelativeLayout btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_hangup;
      ImageView btnHangup = ViewBindings.findChildViewById(rootView, id);
      if (btnHangup == null) {
        break missingId;
      }

      id = R.id.btn_microphone;
      ImageView btnMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (btnMicrophone == null) {
        break missingId;
      }

      id = R.id.btn_options;
      ImageView btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.extra_ops_container;
      LinearLayout extraOpsContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraOpsContainer == null) {
        break missingId;
      }

      id = R.id.iv_time_indicator;
      ImageView ivTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIndicator == null) {
        break missingId;
      }

      id = R.id.notif_chat;
      // The found view must be a IxsarenNotificationBadge, or the assignment fails with
      // ClassCastException rather than the missing-view error.
      IxsarenNotificationBadge notifChat = ViewBindings.findChildViewById(rootView, id);
      if (notifChat == null) {
        break missingId;
      }

      id = R.id.tv_time_indicator;
      TextView tvTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIndicator == null) {
        break missingId;
      }

      id = R.id.video_view_1;
      FrameLayout videoView1 = ViewBindings.findChildViewById(rootView, id);
      if (videoView1 == null) {
        break missingId;
      }

      id = R.id.video_view_2;
      FrameLayout videoView2 = ViewBindings.findChildViewById(rootView, id);
      if (videoView2 == null) {
        break missingId;
      }

      id = R.id.video_view_3;
      FrameLayout videoView3 = ViewBindings.findChildViewById(rootView, id);
      if (videoView3 == null) {
        break missingId;
      }

      id = R.id.video_view_4;
      FrameLayout videoView4 = ViewBindings.findChildViewById(rootView, id);
      if (videoView4 == null) {
        break missingId;
      }

      return new AgoraActivityCallBinding((FrameLayout) rootView, bottomActionContainer,
          bottomContainer, btnCamera, btnChat, btnHangup, btnMicrophone, btnOptions,
          extraOpsContainer, ivTimeIndicator, notifChat, tvTimeIndicator, videoView1, videoView2,
          videoView3, videoView4);
    }
    // Example: if btn_hangup is absent, the first four lookups succeed and the break leaves id at
    // R.id.btn_hangup. getResourceName turns that into a name of the form package:id/btn_hangup
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a missing required child; no null reference has been
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
