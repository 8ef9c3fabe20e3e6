/*
 * Binds the call-screen layout, rooted at a FrameLayout, into one object with a final field for
 * each of its 28 required child views: action buttons, table info texts, a chat badge, a
 * placeholder, eight numbered video frames, two screenshare frames and their container. The two
 * inflate overloads create the view tree and hand it to bind. bind resolves each child by id in a
 * fixed order and calls the private constructor only when all are found. A missing id ends in a
 * NullPointerException naming that id, and a view of an unexpected class ends in a
 * ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

/**
 * Fields are final and set only by the constructor, so one binding always refers to one view tree;
 * a new inflate gives a new binding with new views.
 */
public final class ActivityRoundTableAgoraCallBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the children it is not looked up by id but cast from the view
   * passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomActionContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView btnCamera;

  /**
   * Declared as a RelativeLayout rather than a button widget, so callers get only ViewGroup and
   * View methods on it, such as click listeners.
   */
  @NonNull
  public final RelativeLayout btnChat;

  /**
   * Despite its btn prefix this is a TextView, so it is driven through TextView methods; the same
   * holds for btnTableInfo.
   */
  @NonNull
  public final TextView btnEditTableInfo;

  @NonNull
  public final ImageView btnHangup;

  @NonNull
  public final ImageView btnMicrophone;

  @NonNull
  public final ImageView btnOptions;

  @NonNull
  public final TextView btnTableInfo;

  @NonNull
  public final LinearLayout componentTableInfo;

  @NonNull
  public final ImageView ivTableLogo;

  @NonNull
  public final LinearLayout llSessionEndsBanner;

  /**
   * Typed with the UI library's badge class, so the view at this id must be that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final IxsarenNotificationBadge notifChat;

  @NonNull
  public final RelativeLayout rlPlaceholder;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvTableName;

  @NonNull
  public final TextView tvTimeIndicator;

  /**
   * The eight numbered frames are independent fields with no array or list over them; code that
   * picks a frame by number must map each number to its field itself.
   */
  @NonNull
  public final FrameLayout videoView1;

  @NonNull
  public final FrameLayout videoView2;

  @NonNull
  public final FrameLayout videoView3;

  @NonNull
  public final FrameLayout videoView4;

  @NonNull
  public final FrameLayout videoView5;

  @NonNull
  public final FrameLayout videoView6;

  @NonNull
  public final FrameLayout videoView7;

  @NonNull
  public final FrameLayout videoView8;

  /**
   * Both screenshare frames are required alongside the eight numbered ones, so a layout without
   * them cannot be bound even if screensharing is never used.
   */
  @NonNull
  public final FrameLayout videoViewScreenshare;

  @NonNull
  public final FrameLayout videoViewScreenshareHostCamera;

  /**
   * Must be a ConstraintLayout in the layout file; any other class under this id makes bind throw
   * ClassCastException at its assignment.
   */
  @NonNull
  public final ConstraintLayout videoWindowsComponent;

  /**
   * Takes the root followed by the 28 children in field order; only bind calls it, and only after
   * every lookup returned a view, so no argument is null.
   */
  private ActivityRoundTableAgoraCallBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomActionContainer, @NonNull LinearLayout bottomContainer,
      @NonNull ImageView btnCamera, @NonNull RelativeLayout btnChat,
      @NonNull TextView btnEditTableInfo, @NonNull ImageView btnHangup,
      @NonNull ImageView btnMicrophone, @NonNull ImageView btnOptions,
      @NonNull TextView btnTableInfo, @NonNull LinearLayout componentTableInfo,
      @NonNull ImageView ivTableLogo, @NonNull LinearLayout llSessionEndsBanner,
      @NonNull IxsarenNotificationBadge notifChat, @NonNull RelativeLayout rlPlaceholder,
      @NonNull TextView tvPlaceholder, @NonNull TextView tvTableName,
      @NonNull TextView tvTimeIndicator, @NonNull FrameLayout videoView1,
      @NonNull FrameLayout videoView2, @NonNull FrameLayout videoView3,
      @NonNull FrameLayout videoView4, @NonNull FrameLayout videoView5,
      @NonNull FrameLayout videoView6, @NonNull FrameLayout videoView7,
      @NonNull FrameLayout videoView8, @NonNull FrameLayout videoViewScreenshare,
      @NonNull FrameLayout videoViewScreenshareHostCamera,
      @NonNull ConstraintLayout videoWindowsComponent) {
    this.rootView = rootView;
    this.bottomActionContainer = bottomActionContainer;
    this.bottomContainer = bottomContainer;
    this.btnCamera = btnCamera;
    this.btnChat = btnChat;
    this.btnEditTableInfo = btnEditTableInfo;
    this.btnHangup = btnHangup;
    this.btnMicrophone = btnMicrophone;
    this.btnOptions = btnOptions;
    this.btnTableInfo = btnTableInfo;
    this.componentTableInfo = componentTableInfo;
    this.ivTableLogo = ivTableLogo;
    this.llSessionEndsBanner = llSessionEndsBanner;
    this.notifChat = notifChat;
    this.rlPlaceholder = rlPlaceholder;
    this.tvPlaceholder = tvPlaceholder;
    this.tvTableName = tvTableName;
    this.tvTimeIndicator = tvTimeIndicator;
    this.videoView1 = videoView1;
    this.videoView2 = videoView2;
    this.videoView3 = videoView3;
    this.videoView4 = videoView4;
    this.videoView5 = videoView5;
    this.videoView6 = videoView6;
    this.videoView7 = videoView7;
    this.videoView8 = videoView8;
    this.videoViewScreenshare = videoViewScreenshare;
    this.videoViewScreenshareHostCamera = videoViewScreenshareHostCamera;
    this.videoWindowsComponent = videoWindowsComponent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoundTableAgoraCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not resolved against any container, and
    // the new tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoundTableAgoraCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, which
    // bind needs to cast to FrameLayout; the parent is still given so the root gets fitting layout
    // params.
    View root = inflater.inflate(R.layout.activity_round_table_agora_call, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent even
    // though the parameter is marked nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one missing; later ids are not
   * checked, so one run reports only one absent view.
   */
  @NonNull
  public static ActivityRoundTableAgoraCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in the shared local before the lookup, so a break leaves the failing
    // id there for the message built after this block.
    missingId: {
      id = R.id.bottom_action_container;
      // findChildViewById returns the view under its declared class, so an id bound to a different
      // widget class fails here with ClassCastException rather than the missing-view exception.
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

      id = R.id.btn_edit_table_info;
      TextView btnEditTableInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTableInfo == null) {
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

      id = R.id.btn_table_info;
      TextView btnTableInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnTableInfo == null) {
        break missingId;
      }

      id = R.id.component_table_info;
      LinearLayout componentTableInfo = ViewBindings.findChildViewById(rootView, id);
      if (componentTableInfo == null) {
        break missingId;
      }

      id = R.id.iv_table_logo;
      ImageView ivTableLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTableLogo == null) {
        break missingId;
      }

      id = R.id.ll_session_ends_banner;
      LinearLayout llSessionEndsBanner = ViewBindings.findChildViewById(rootView, id);
      if (llSessionEndsBanner == null) {
        break missingId;
      }

      id = R.id.notif_chat;
      IxsarenNotificationBadge notifChat = ViewBindings.findChildViewById(rootView, id);
      if (notifChat == null) {
        break missingId;
      }

      id = R.id.rl_placeholder;
      RelativeLayout rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_placeholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      id = R.id.tv_time_indicator;
      TextView tvTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIndicator == null) {
        break missingId;
      }

      // Frames one to eight are checked in numeric order; if, say, video_view_3 is absent, frames
      // four to eight are never looked up and the message names video_view_3.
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

      id = R.id.video_view_5;
      FrameLayout videoView5 = ViewBindings.findChildViewById(rootView, id);
      if (videoView5 == null) {
        break missingId;
      }

      id = R.id.video_view_6;
      FrameLayout videoView6 = ViewBindings.findChildViewById(rootView, id);
      if (videoView6 == null) {
        break missingId;
      }

      id = R.id.video_view_7;
      FrameLayout videoView7 = ViewBindings.findChildViewById(rootView, id);
      if (videoView7 == null) {
        break missingId;
      }

      id = R.id.video_view_8;
      FrameLayout videoView8 = ViewBindings.findChildViewById(rootView, id);
      if (videoView8 == null) {
        break missingId;
      }

      id = R.id.video_view_screenshare;
      FrameLayout videoViewScreenshare = ViewBindings.findChildViewById(rootView, id);
      if (videoViewScreenshare == null) {
        break missingId;
      }

      id = R.id.video_view_screenshare_host_camera;
      FrameLayout videoViewScreenshareHostCamera = ViewBindings.findChildViewById(rootView, id);
      if (videoViewScreenshareHostCamera == null) {
        break missingId;
      }

      id = R.id.video_windows_component;
      ConstraintLayout videoWindowsComponent = ViewBindings.findChildViewById(rootView, id);
      if (videoWindowsComponent == null) {
        break missingId;
      }

      // The root is cast, not searched for, since findChildViewById looks only below it; a root
      // other than a FrameLayout throws ClassCastException here, after all 28 lookups succeeded.
      return new ActivityRoundTableAgoraCallBinding((FrameLayout) rootView, bottomActionContainer,
          bottomContainer, btnCamera, btnChat, btnEditTableInfo, btnHangup, btnMicrophone,
          btnOptions, btnTableInfo, componentTableInfo, ivTableLogo, llSessionEndsBanner,
          notifChat, rlPlaceholder, tvPlaceholder, tvTableName, tvTimeIndicator, videoView1,
          videoView2, videoView3, videoView4, videoView5, videoView6, videoView7, videoView8,
          videoViewScreenshare, videoViewScreenshareHostCamera, videoWindowsComponent);
    }
    // getResourceName turns the stored id into its full package:type/entry name, which the
    // exception message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
