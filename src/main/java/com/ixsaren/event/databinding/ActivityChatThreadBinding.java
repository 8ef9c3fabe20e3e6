/*
 * Holds typed references to the views of the activity_chat_thread layout, so other code reaches
 * them through fields instead of repeated lookups. The two inflate methods turn the layout
 * resource into a view tree and pass its top view to bind. bind looks up each required child by id
 * and wraps the two included sub-layouts in their own binding classes. Only then does it call the
 * private constructor, which stores everything in public final fields. A missing view stops
 * binding at the first gap and throws an exception naming that id, so an instance never exists
 * with a null field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot. The class is
 * final with a private constructor, so instances come only from inflate or bind, and every field
 * is assigned exactly once.
 */
public final class ActivityChatThreadBinding implements ViewBinding {
  /**
   * Private handle on the top of the tree, returned by getRoot. The public field root holds the
   * same RelativeLayout object, because bind passes the same cast rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null and fixed for the life of the binding, since bind checks each
   * one before construction. The views themselves stay mutable, so callers can change their text,
   * visibility or listeners directly.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final IxsarenButton btnHostSpeakerMeetup;

  @NonNull
  public final IxsarenButton btnQuickMessageArrived;

  @NonNull
  public final IxsarenButton btnQuickMessageOmw;

  @NonNull
  public final IxsarenButton btnReferIxsarenNewChats;

  @NonNull
  public final FrameLayout centerProgressBar;

  @NonNull
  public final LinearLayout componentHostSpeakerMeetupBanner;

  @NonNull
  public final LinearLayout componentNearLimitBanner;

  @NonNull
  public final LinearLayout componentQuickMessage;

  @NonNull
  public final RelativeLayout componentReplyTo;

  @NonNull
  public final ImageView emptyPageImage;

  @NonNull
  public final TextView emptyPageText;

  @NonNull
  public final TextView emptyPageTextTitle;

  @NonNull
  public final IxsarenEmptyState emptyStateCareerTips;

  @NonNull
  public final EditText etMessageToSend;

  /**
   * Not a view but the binding of an included sub-layout. bind creates it by calling
   * SuggestMeetupBannerBinding.bind on the view found under expanded_banner, and that object's own
   * fields reach the sub-layout's children.
   */
  @NonNull
  public final SuggestMeetupBannerBinding expandedBanner;

  @NonNull
  public final FrameLayout flPolls;

  @NonNull
  public final LinearLayout followingBtn;

  @NonNull
  public final ProgressBar followingBtnProgress;

  @NonNull
  public final TextView followingBtnText;

  @NonNull
  public final LinearLayout inputBox;

  @NonNull
  public final IxsarenButton interactionBtn;

  @NonNull
  public final LinearLayout interactionBtnComponent;

  @NonNull
  public final LinearLayout inviteBtn;

  @NonNull
  public final TextView inviteBtnText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHostSpeakerMeetupBannerClose;

  @NonNull
  public final ImageView ivNearLimitBannerClose;

  @NonNull
  public final ImageView ivQuickMessageClose;

  @NonNull
  public final LinearLayout llChevron;

  @NonNull
  public final LinearLayout llCondensedBanner;

  @NonNull
  public final LinearLayout llEmptyPage;

  @NonNull
  public final LinearLayout llExhibitorChatroomSuggestedQuestions;

  @NonNull
  public final LinearLayout llNewMessages;

  @NonNull
  public final LinearLayout llQuestion1;

  @NonNull
  public final LinearLayout llQuestion2;

  @NonNull
  public final LinearLayout llRsvpBanner;

  @NonNull
  public final LinearLayout llSelectImage;

  @NonNull
  public final LinearLayout llSendMessage;

  @NonNull
  public final LinearLayout llToPerson;

  @NonNull
  public final LinearLayout llUnread;

  /**
   * Both this list and lvItemsPlaceholder are required, so a layout that drops either one fails
   * binding even if that list would never be shown.
   */
  @NonNull
  public final RecyclerView lvItems;

  @NonNull
  public final ShimmerRecyclerView lvItemsPlaceholder;

  @NonNull
  public final LinearLayout meetupBtn;

  @NonNull
  public final TextView meetupBtnText;

  @NonNull
  public final LinearLayout notFound;

  @NonNull
  public final IxsarenNotificationBadge pollsBadge;

  @NonNull
  public final LinearLayout pollsBtn;

  @NonNull
  public final TextView pollsBtnText;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  /**
   * Typed as LinearLayout, matching what bind assigns from the view with id rlSendMessage; the
   * declared type, not the name, decides which methods are available here.
   */
  @NonNull
  public final LinearLayout rlSendMessage;

  /**
   * Same object as rootView. bind fills it by casting the root itself instead of searching,
   * because the child search never returns the root.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Binding of the second included sub-layout, built in bind from the view under
   * send_exhibitor_outreach_banner the same way as expandedBanner.
   */
  @NonNull
  public final SendExhibitorOutreachCampaignBannerBinding sendExhibitorOutreachBanner;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final TextView shareBtnText;

  @NonNull
  public final ScrollView svEmptyState;

  @NonNull
  public final TextView tvNearLimitBannerTitle;

  @NonNull
  public final TextView tvNoChatMessages;

  @NonNull
  public final TextView tvQuestion1;

  @NonNull
  public final TextView tvQuestion1Send;

  @NonNull
  public final TextView tvQuestion2;

  @NonNull
  public final TextView tvQuestion2Send;

  @NonNull
  public final TextView tvReplyingTo;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final IxsarenButton wbUseTemplate;

  /**
   * Called only from bind once every lookup has succeeded. The parameter order must match the call
   * at the end of bind exactly. Many parameters share a type, such as the many LinearLayout and
   * TextView ones, so swapping two of them still compiles but wires a field to the wrong view.
   */
  private ActivityChatThreadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull IxsarenButton btnHostSpeakerMeetup, @NonNull IxsarenButton btnQuickMessageArrived,
      @NonNull IxsarenButton btnQuickMessageOmw, @NonNull IxsarenButton btnReferIxsarenNewChats,
      @NonNull FrameLayout centerProgressBar, @NonNull LinearLayout componentHostSpeakerMeetupBanner,
      @NonNull LinearLayout componentNearLimitBanner, @NonNull LinearLayout componentQuickMessage,
      @NonNull RelativeLayout componentReplyTo, @NonNull ImageView emptyPageImage,
      @NonNull TextView emptyPageText, @NonNull TextView emptyPageTextTitle,
      @NonNull IxsarenEmptyState emptyStateCareerTips, @NonNull EditText etMessageToSend,
      @NonNull SuggestMeetupBannerBinding expandedBanner, @NonNull FrameLayout flPolls,
      @NonNull LinearLayout followingBtn, @NonNull ProgressBar followingBtnProgress,
      @NonNull TextView followingBtnText, @NonNull LinearLayout inputBox,
      @NonNull IxsarenButton interactionBtn, @NonNull LinearLayout interactionBtnComponent,
      @NonNull LinearLayout inviteBtn, @NonNull TextView inviteBtnText, @NonNull ImageView ivClose,
      @NonNull ImageView ivHostSpeakerMeetupBannerClose,
      @NonNull ImageView ivNearLimitBannerClose, @NonNull ImageView ivQuickMessageClose,
      @NonNull LinearLayout llChevron, @NonNull LinearLayout llCondensedBanner,
      @NonNull LinearLayout llEmptyPage,
      @NonNull LinearLayout llExhibitorChatroomSuggestedQuestions,
      @NonNull LinearLayout llNewMessages, @NonNull LinearLayout llQuestion1,
      @NonNull LinearLayout llQuestion2, @NonNull LinearLayout llRsvpBanner,
      @NonNull LinearLayout llSelectImage, @NonNull LinearLayout llSendMessage,
      @NonNull LinearLayout llToPerson, @NonNull LinearLayout llUnread,
      @NonNull RecyclerView lvItems, @NonNull ShimmerRecyclerView lvItemsPlaceholder,
      @NonNull LinearLayout meetupBtn, @NonNull TextView meetupBtnText,
      @NonNull LinearLayout notFound, @NonNull IxsarenNotificationBadge pollsBadge,
      @NonNull LinearLayout pollsBtn, @NonNull TextView pollsBtnText,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull LinearLayout rlSendMessage,
      @NonNull RelativeLayout root,
      @NonNull SendExhibitorOutreachCampaignBannerBinding sendExhibitorOutreachBanner,
      @NonNull LinearLayout shareBtn, @NonNull TextView shareBtnText,
      @NonNull ScrollView svEmptyState, @NonNull TextView tvNearLimitBannerTitle,
      @NonNull TextView tvNoChatMessages, @NonNull TextView tvQuestion1,
      @NonNull TextView tvQuestion1Send, @NonNull TextView tvQuestion2,
      @NonNull TextView tvQuestion2Send, @NonNull TextView tvReplyingTo,
      @NonNull TextView tvSendMessage, @NonNull TextView tvUnread,
      @NonNull IxsarenButton wbUseTemplate) {
    // Plain assignments with no checks of their own; non-null holds because bind returns before
    // reaching here whenever a lookup fails.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnHostSpeakerMeetup = btnHostSpeakerMeetup;
    this.btnQuickMessageArrived = btnQuickMessageArrived;
    this.btnQuickMessageOmw = btnQuickMessageOmw;
    this.btnReferIxsarenNewChats = btnReferIxsarenNewChats;
    this.centerProgressBar = centerProgressBar;
    this.componentHostSpeakerMeetupBanner = componentHostSpeakerMeetupBanner;
    this.componentNearLimitBanner = componentNearLimitBanner;
    this.componentQuickMessage = componentQuickMessage;
    this.componentReplyTo = componentReplyTo;
    this.emptyPageImage = emptyPageImage;
    this.emptyPageText = emptyPageText;
    this.emptyPageTextTitle = emptyPageTextTitle;
    this.emptyStateCareerTips = emptyStateCareerTips;
    this.etMessageToSend = etMessageToSend;
    this.expandedBanner = expandedBanner;
    this.flPolls = flPolls;
    this.followingBtn = followingBtn;
    this.followingBtnProgress = followingBtnProgress;
    this.followingBtnText = followingBtnText;
    this.inputBox = inputBox;
    this.interactionBtn = interactionBtn;
    this.interactionBtnComponent = interactionBtnComponent;
    this.inviteBtn = inviteBtn;
    this.inviteBtnText = inviteBtnText;
    this.ivClose = ivClose;
    this.ivHostSpeakerMeetupBannerClose = ivHostSpeakerMeetupBannerClose;
    this.ivNearLimitBannerClose = ivNearLimitBannerClose;
    this.ivQuickMessageClose = ivQuickMessageClose;
    this.llChevron = llChevron;
    this.llCondensedBanner = llCondensedBanner;
    this.llEmptyPage = llEmptyPage;
    this.llExhibitorChatroomSuggestedQuestions = llExhibitorChatroomSuggestedQuestions;
    this.llNewMessages = llNewMessages;
    this.llQuestion1 = llQuestion1;
    this.llQuestion2 = llQuestion2;
    this.llRsvpBanner = llRsvpBanner;
    this.llSelectImage = llSelectImage;
    this.llSendMessage = llSendMessage;
    this.llToPerson = llToPerson;
    this.llUnread = llUnread;
    this.lvItems = lvItems;
    this.lvItemsPlaceholder = lvItemsPlaceholder;
    this.meetupBtn = meetupBtn;
    this.meetupBtnText = meetupBtnText;
    this.notFound = notFound;
    this.pollsBadge = pollsBadge;
    this.pollsBtn = pollsBtn;
    this.pollsBtnText = pollsBtnText;
    this.progressBar = progressBar;
    this.rlSendMessage = rlSendMessage;
    this.root = root;
    this.sendExhibitorOutreachBanner = sendExhibitorOutreachBanner;
    this.shareBtn = shareBtn;
    this.shareBtnText = shareBtnText;
    this.svEmptyState = svEmptyState;
    this.tvNearLimitBannerTitle = tvNearLimitBannerTitle;
    this.tvNoChatMessages = tvNoChatMessages;
    this.tvQuestion1 = tvQuestion1;
    this.tvQuestion1Send = tvQuestion1Send;
    this.tvQuestion2 = tvQuestion2;
    this.tvQuestion2Send = tvQuestion2Send;
    this.tvReplyingTo = tvReplyingTo;
    this.tvSendMessage = tvSendMessage;
    this.tvUnread = tvUnread;
    this.wbUseTemplate = wbUseTemplate;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent, LayoutInflater builds no layout
   * params for the root from its XML, so whoever adds the view to a container decides its size.
   */
  @NonNull
  public static ActivityChatThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own top view rather than the
    // parent. parent is still passed so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_chat_thread, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null when attachToParent is
    // true, otherwise addView throws NullPointerException. The view is added before bind runs, so
    // if bind then throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated top view, not parent, so every lookup starts from the layout's
    // own root.
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere, as long as its top view is a
   * RelativeLayout and every required id appears somewhere below it.
   */
  @NonNull
  public static ActivityChatThreadBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. When a check fails, the break leaves it on
    // the missing id, and the code after the block reports that id.
    int id;
    // Labeled block used as a single failure exit. Each failed lookup does break missingId, which
    // jumps past the return at the end, so only the first missing view is reported even if several
    // are absent. Example: if btn_close is found but btn_host_speaker_meetup is not, id ends as
    // R.id.btn_host_speaker_meetup and the exception names that entry.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches only the root's descendants, child by child, and returns null
      // when nothing matches; if rootView is not a ViewGroup it returns null for any id, so this
      // first check fails. If an id appears more than once, the first match in child order wins. A
      // view of another class under this id throws ClassCastException at the assignment rather
      // than being reported as missing.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_host_speaker_meetup;
      IxsarenButton btnHostSpeakerMeetup = ViewBindings.findChildViewById(rootView, id);
      if (btnHostSpeakerMeetup == null) {
        break missingId;
      }

      id = R.id.btn_quick_message_arrived;
      IxsarenButton btnQuickMessageArrived = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickMessageArrived == null) {
        break missingId;
      }

      id = R.id.btn_quick_message_omw;
      IxsarenButton btnQuickMessageOmw = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickMessageOmw == null) {
        break missingId;
      }

      id = R.id.btn_refer_ixsaren_new_chats;
      IxsarenButton btnReferIxsarenNewChats = ViewBindings.findChildViewById(rootView, id);
      if (btnReferIxsarenNewChats == null) {
        break missingId;
      }

      id = R.id.center_progress_bar;
      FrameLayout centerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (centerProgressBar == null) {
        break missingId;
      }

      id = R.id.component_host_speaker_meetup_banner;
      LinearLayout componentHostSpeakerMeetupBanner = ViewBindings.findChildViewById(rootView, id);
      if (componentHostSpeakerMeetupBanner == null) {
        break missingId;
      }

      id = R.id.component_near_limit_banner;
      LinearLayout componentNearLimitBanner = ViewBindings.findChildViewById(rootView, id);
      if (componentNearLimitBanner == null) {
        break missingId;
      }

      id = R.id.component_quick_message;
      LinearLayout componentQuickMessage = ViewBindings.findChildViewById(rootView, id);
      if (componentQuickMessage == null) {
        break missingId;
      }

      id = R.id.component_reply_to;
      RelativeLayout componentReplyTo = ViewBindings.findChildViewById(rootView, id);
      if (componentReplyTo == null) {
        break missingId;
      }

      id = R.id.empty_page_image;
      ImageView emptyPageImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageImage == null) {
        break missingId;
      }

      id = R.id.empty_page_text;
      TextView emptyPageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageText == null) {
        break missingId;
      }

      id = R.id.empty_page_text_title;
      TextView emptyPageTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageTextTitle == null) {
        break missingId;
      }

      id = R.id.empty_state_career_tips;
      IxsarenEmptyState emptyStateCareerTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateCareerTips == null) {
        break missingId;
      }

      // This id is written in camel case in the layout, so R.id.etMessageToSend matches the field
      // name exactly. Renaming the id in the XML breaks compilation here until this line is
      // changed to match.
      id = R.id.etMessageToSend;
      EditText etMessageToSend = ViewBindings.findChildViewById(rootView, id);
      if (etMessageToSend == null) {
        break missingId;
      }

      id = R.id.expanded_banner;
      // Fetched as a plain View because it is the top of an included layout. Only its presence is
      // checked here, and the nested binding deals with its contents.
      View expandedBanner = ViewBindings.findChildViewById(rootView, id);
      if (expandedBanner == null) {
        break missingId;
      }
      // Whatever the nested bind does on a problem inside the included layout ends this call too,
      // since nothing here catches it, and later ids are then not checked. The constructor stores
      // this nested binding, not the raw view.
      SuggestMeetupBannerBinding binding_expandedBanner = SuggestMeetupBannerBinding.bind(expandedBanner);

      id = R.id.flPolls;
      FrameLayout flPolls = ViewBindings.findChildViewById(rootView, id);
      if (flPolls == null) {
        break missingId;
      }

      id = R.id.following_btn;
      LinearLayout followingBtn = ViewBindings.findChildViewById(rootView, id);
      if (followingBtn == null) {
        break missingId;
      }

      id = R.id.following_btn_progress;
      ProgressBar followingBtnProgress = ViewBindings.findChildViewById(rootView, id);
      if (followingBtnProgress == null) {
        break missingId;
      }

      id = R.id.following_btn_text;
      TextView followingBtnText = ViewBindings.findChildViewById(rootView, id);
      if (followingBtnText == null) {
        break missingId;
      }

      id = R.id.inputBox;
      LinearLayout inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.interaction_btn;
      IxsarenButton interactionBtn = ViewBindings.findChildViewById(rootView, id);
      if (interactionBtn == null) {
        break missingId;
      }

      id = R.id.interaction_btn_component;
      LinearLayout interactionBtnComponent = ViewBindings.findChildViewById(rootView, id);
      if (interactionBtnComponent == null) {
        break missingId;
      }

      id = R.id.invite_btn;
      LinearLayout inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.invite_btn_text;
      TextView inviteBtnText = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtnText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_host_speaker_meetup_banner_close;
      ImageView ivHostSpeakerMeetupBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHostSpeakerMeetupBannerClose == null) {
        break missingId;
      }

      id = R.id.iv_near_limit_banner_close;
      ImageView ivNearLimitBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNearLimitBannerClose == null) {
        break missingId;
      }

      id = R.id.iv_quick_message_close;
      ImageView ivQuickMessageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickMessageClose == null) {
        break missingId;
      }

      id = R.id.ll_chevron;
      LinearLayout llChevron = ViewBindings.findChildViewById(rootView, id);
      if (llChevron == null) {
        break missingId;
      }

      // Ids are spelled either in camel case like this one or with underscores like ll_chevron,
      // yet the generated field names look alike. When searching the layout XML, use the id
      // exactly as written here, not the field name.
      id = R.id.llCondensedBanner;
      LinearLayout llCondensedBanner = ViewBindings.findChildViewById(rootView, id);
      if (llCondensedBanner == null) {
        break missingId;
      }

      id = R.id.ll_empty_page;
      LinearLayout llEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPage == null) {
        break missingId;
      }

      id = R.id.ll_exhibitor_chatroom_suggested_questions;
      LinearLayout llExhibitorChatroomSuggestedQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llExhibitorChatroomSuggestedQuestions == null) {
        break missingId;
      }

      id = R.id.llNewMessages;
      LinearLayout llNewMessages = ViewBindings.findChildViewById(rootView, id);
      if (llNewMessages == null) {
        break missingId;
      }

      id = R.id.ll_question1;
      LinearLayout llQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion1 == null) {
        break missingId;
      }

      id = R.id.ll_question2;
      LinearLayout llQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion2 == null) {
        break missingId;
      }

      id = R.id.ll_rsvp_banner;
      LinearLayout llRsvpBanner = ViewBindings.findChildViewById(rootView, id);
      if (llRsvpBanner == null) {
        break missingId;
      }

      id = R.id.llSelectImage;
      LinearLayout llSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (llSelectImage == null) {
        break missingId;
      }

      id = R.id.llSendMessage;
      LinearLayout llSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (llSendMessage == null) {
        break missingId;
      }

      id = R.id.llToPerson;
      LinearLayout llToPerson = ViewBindings.findChildViewById(rootView, id);
      if (llToPerson == null) {
        break missingId;
      }

      id = R.id.ll_unread;
      LinearLayout llUnread = ViewBindings.findChildViewById(rootView, id);
      if (llUnread == null) {
        break missingId;
      }

      id = R.id.lv_items;
      // Must be a RecyclerView or a subclass, or the assignment throws ClassCastException instead
      // of reaching the missing-view path.
      RecyclerView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.lv_items_placeholder;
      ShimmerRecyclerView lvItemsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (lvItemsPlaceholder == null) {
        break missingId;
      }

      id = R.id.meetup_btn;
      LinearLayout meetupBtn = ViewBindings.findChildViewById(rootView, id);
      if (meetupBtn == null) {
        break missingId;
      }

      id = R.id.meetup_btn_text;
      TextView meetupBtnText = ViewBindings.findChildViewById(rootView, id);
      if (meetupBtnText == null) {
        break missingId;
      }

      id = R.id.not_found;
      LinearLayout notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.polls_badge;
      IxsarenNotificationBadge pollsBadge = ViewBindings.findChildViewById(rootView, id);
      if (pollsBadge == null) {
        break missingId;
      }

      id = R.id.polls_btn;
      LinearLayout pollsBtn = ViewBindings.findChildViewById(rootView, id);
      if (pollsBtn == null) {
        break missingId;
      }

      id = R.id.polls_btn_text;
      TextView pollsBtnText = ViewBindings.findChildViewById(rootView, id);
      if (pollsBtnText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Assigned to a LinearLayout, so the view under this id must be a LinearLayout or a subclass
      // of it.
      id = R.id.rlSendMessage;
      LinearLayout rlSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlSendMessage == null) {
        break missingId;
      }

      // No lookup here: the cast reuses rootView itself. A top view that is not a RelativeLayout
      // throws ClassCastException at this point, after all earlier lookups have run, rather than
      // the missing-view exception.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.send_exhibitor_outreach_banner;
      // Second included layout, handled like expanded_banner: a presence check on the plain view,
      // then a nested bind.
      View sendExhibitorOutreachBanner = ViewBindings.findChildViewById(rootView, id);
      if (sendExhibitorOutreachBanner == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any failure inside this nested bind stops the
      // process before share_btn and the later ids are examined.
      SendExhibitorOutreachCampaignBannerBinding binding_sendExhibitorOutreachBanner = SendExhibitorOutreachCampaignBannerBinding.bind(sendExhibitorOutreachBanner);

      id = R.id.share_btn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_btn_text;
      TextView shareBtnText = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnText == null) {
        break missingId;
      }

      id = R.id.sv_empty_state;
      ScrollView svEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (svEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_near_limit_banner_title;
      TextView tvNearLimitBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNearLimitBannerTitle == null) {
        break missingId;
      }

      // Like tvSendMessage and wbUseTemplate below, this id is in camel case, while neighbours
      // such as tv_question1 use underscores.
      id = R.id.tvNoChatMessages;
      TextView tvNoChatMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoChatMessages == null) {
        break missingId;
      }

      id = R.id.tv_question1;
      TextView tvQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion1 == null) {
        break missingId;
      }

      id = R.id.tv_question1_send;
      TextView tvQuestion1Send = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion1Send == null) {
        break missingId;
      }

      id = R.id.tv_question2;
      TextView tvQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion2 == null) {
        break missingId;
      }

      id = R.id.tv_question2_send;
      TextView tvQuestion2Send = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion2Send == null) {
        break missingId;
      }

      id = R.id.tv_replying_to;
      TextView tvReplyingTo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyingTo == null) {
        break missingId;
      }

      id = R.id.tvSendMessage;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view exists. A new required view needs a
      // field, a constructor parameter and assignment, a lookup in this block, and a matching
      // argument in the return below, all in the same relative order.
      id = R.id.wbUseTemplate;
      IxsarenButton wbUseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (wbUseTemplate == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. rootView is cast again
      // here rather than reusing root, which gives the same object. The two nested bindings take
      // the place of the raw included views.
      return new ActivityChatThreadBinding((RelativeLayout) rootView, btnClose, btnHostSpeakerMeetup,
          btnQuickMessageArrived, btnQuickMessageOmw, btnReferIxsarenNewChats, centerProgressBar,
          componentHostSpeakerMeetupBanner, componentNearLimitBanner, componentQuickMessage,
          componentReplyTo, emptyPageImage, emptyPageText, emptyPageTextTitle, emptyStateCareerTips,
          etMessageToSend, binding_expandedBanner, flPolls, followingBtn, followingBtnProgress,
          followingBtnText, inputBox, interactionBtn, interactionBtnComponent, inviteBtn,
          inviteBtnText, ivClose, ivHostSpeakerMeetupBannerClose, ivNearLimitBannerClose,
          ivQuickMessageClose, llChevron, llCondensedBanner, llEmptyPage,
          llExhibitorChatroomSuggestedQuestions, llNewMessages, llQuestion1, llQuestion2,
          llRsvpBanner, llSelectImage, llSendMessage, llToPerson, llUnread, lvItems,
          lvItemsPlaceholder, meetupBtn, meetupBtnText, notFound, pollsBadge, pollsBtn,
          pollsBtnText, progressBar, rlSendMessage, root, binding_sendExhibitorOutreachBanner,
          shareBtn, shareBtnText, svEmptyState, tvNearLimitBannerTitle, tvNoChatMessages,
          tvQuestion1, tvQuestion1Send, tvQuestion2, tvQuestion2Send, tvReplyingTo, tvSendMessage,
          tvUnread, wbUseTemplate);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name, in the
    // form package:type/entry, which is far easier to trace in a crash log than the number.
    String missingId = rootView.getResources().getResourceName(id);
    // The only exception raised for a missing view is this NullPointerException. A caller that
    // catches it can tell which view failed only by reading the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
