/*
 * Wraps the inflated call-screen layout, whose root is a RelativeLayout, and hands out typed
 * references to twenty-four of its child views so callers never look them up by id. Both inflate
 * overloads build the view tree from R.layout.activity_agora_meetup_agora_call and then pass it to
 * bind. Callers also use bind directly when the tree already exists. bind resolves every id in a
 * fixed order and reaches the private constructor only after all lookups succeed, so each public
 * field is non-null for the life of the object. All fields are final once the constructor has set
 * them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

/**
 * Implements ViewBinding so code written against that interface can reach the root through getRoot
 * without knowing this layout's concrete type.
 */
public final class ActivityAgoraMeetupAgoraCallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout componentHeader;

  @NonNull
  public final RelativeLayout componentProfilePhoto;

  @NonNull
  public final LinearLayout componentWhoIsSpeaking;

  @NonNull
  public final LinearLayout countdownTimerComponent;

  @NonNull
  public final FrameLayout flMyVideo;

  @NonNull
  public final ImageView ivTimeIndicator;

  @NonNull
  public final ImageView ivVoiceIndicator;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final ImageView myProfilePic;

  @NonNull
  public final IxsarenNotificationBadge notifChat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMeetupDate;

  @NonNull
  public final TextView tvMeetupTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberOfParticipants;

  @NonNull
  public final TextView tvTimeIndicator;

  @NonNull
  public final TextView tvWhoIsSpeaking;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; it stores the references in matching fields without validating them again.
   */
  private ActivityAgoraMeetupAgoraCallBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomActionContainer, @NonNull LinearLayout bottomContainer,
      @NonNull ImageView btnCamera, @NonNull RelativeLayout btnChat, @NonNull ImageView btnHangup,
      @NonNull ImageView btnMicrophone, @NonNull ImageView btnOptions,
      @NonNull LinearLayout componentHeader, @NonNull RelativeLayout componentProfilePhoto,
      @NonNull LinearLayout componentWhoIsSpeaking, @NonNull LinearLayout countdownTimerComponent,
      @NonNull FrameLayout flMyVideo, @NonNull ImageView ivTimeIndicator,
      @NonNull ImageView ivVoiceIndicator, @NonNull LinearLayout llUserName,
      @NonNull ImageView myProfilePic, @NonNull IxsarenNotificationBadge notifChat,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMeetupDate,
      @NonNull TextView tvMeetupTitle, @NonNull TextView tvName,
      @NonNull TextView tvNumberOfParticipants, @NonNull TextView tvTimeIndicator,
      @NonNull TextView tvWhoIsSpeaking) {
    this.rootView = rootView;
    this.bottomActionContainer = bottomActionContainer;
    this.bottomContainer = bottomContainer;
    this.btnCamera = btnCamera;
    this.btnChat = btnChat;
    this.btnHangup = btnHangup;
    this.btnMicrophone = btnMicrophone;
    this.btnOptions = btnOptions;
    this.componentHeader = componentHeader;
    this.componentProfilePhoto = componentProfilePhoto;
    this.componentWhoIsSpeaking = componentWhoIsSpeaking;
    this.countdownTimerComponent = countdownTimerComponent;
    this.flMyVideo = flMyVideo;
    this.ivTimeIndicator = ivTimeIndicator;
    this.ivVoiceIndicator = ivVoiceIndicator;
    this.llUserName = llUserName;
    this.myProfilePic = myProfilePic;
    this.notifChat = notifChat;
    this.recyclerView = recyclerView;
    this.tvMeetupDate = tvMeetupDate;
    this.tvMeetupTitle = tvMeetupTitle;
    this.tvName = tvName;
    this.tvNumberOfParticipants = tvNumberOfParticipants;
    this.tvTimeIndicator = tvTimeIndicator;
    this.tvWhoIsSpeaking = tvWhoIsSpeaking;
  }

  /**
   * Returns the same RelativeLayout that bind received, so a caller can pass it straight to
   * setContentView or add it to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityAgoraMeetupAgoraCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgoraMeetupAgoraCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for that
    // container; attachment is forced off here and done by addView below, so the tree is attached
    // at most once.
    View root = inflater.inflate(R.layout.activity_agora_meetup_agora_call, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // one-argument overload always passes false, so its null parent is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a lookup failure in bind leaves the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAgoraMeetupAgoraCallBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labeled block lets each failed lookup exit with a single break while id still holds the
    // id that failed; the block ends in a return, so falling through to the throw happens only
    // through a break.
    missingId: {
      // Ids are checked in this fixed order and the first absent one ends the search; if both
      // btn_camera and tv_name were absent, btn_camera (third) is reported and tv_name is never
      // looked up.
      id = R.id.bottom_action_container;
      // findChildViewById searches below rootView, not the root itself, and its generic result is
      // cast to the declared local type, so a view with this id but another class fails with
      // ClassCastException rather than a null.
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

      id = R.id.component_header;
      LinearLayout componentHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentHeader == null) {
        break missingId;
      }

      id = R.id.component_profile_photo;
      RelativeLayout componentProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (componentProfilePhoto == null) {
        break missingId;
      }

      id = R.id.component_who_is_speaking;
      LinearLayout componentWhoIsSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (componentWhoIsSpeaking == null) {
        break missingId;
      }

      id = R.id.countdown_timer_component;
      LinearLayout countdownTimerComponent = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerComponent == null) {
        break missingId;
      }

      id = R.id.fl_my_video;
      FrameLayout flMyVideo = ViewBindings.findChildViewById(rootView, id);
      if (flMyVideo == null) {
        break missingId;
      }

      id = R.id.iv_time_indicator;
      ImageView ivTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIndicator == null) {
        break missingId;
      }

      id = R.id.iv_voice_indicator;
      ImageView ivVoiceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceIndicator == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.my_profile_pic;
      ImageView myProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (myProfilePic == null) {
        break missingId;
      }

      id = R.id.notif_chat;
      // The badge is a custom view class, so the layout must give this id to that class or a
      // subclass for the assignment to succeed.
      IxsarenNotificationBadge notifChat = ViewBindings.findChildViewById(rootView, id);
      if (notifChat == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_meetup_date;
      TextView tvMeetupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetupDate == null) {
        break missingId;
      }

      id = R.id.tv_meetup_title;
      TextView tvMeetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetupTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number_of_participants;
      TextView tvNumberOfParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfParticipants == null) {
        break missingId;
      }

      id = R.id.tv_time_indicator;
      TextView tvTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIndicator == null) {
        break missingId;
      }

      id = R.id.tv_who_is_speaking;
      TextView tvWhoIsSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoIsSpeaking == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null; the root cast requires the
      // layout's top-level view to be a RelativeLayout, otherwise this throws ClassCastException.
      return new ActivityAgoraMeetupAgoraCallBinding((RelativeLayout) rootView,
          bottomActionContainer, bottomContainer, btnCamera, btnChat, btnHangup, btnMicrophone,
          btnOptions, componentHeader, componentProfilePhoto, componentWhoIsSpeaking,
          countdownTimerComponent, flMyVideo, ivTimeIndicator, ivVoiceIndicator, llUserName,
          myProfilePic, notifChat, recyclerView, tvMeetupDate, tvMeetupTitle, tvName,
          tvNumberOfParticipants, tvTimeIndicator, tvWhoIsSpeaking);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view, for example one ending in id/btn_camera; only the first absent id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching failures from bind or inflate should
    // expect that type rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
