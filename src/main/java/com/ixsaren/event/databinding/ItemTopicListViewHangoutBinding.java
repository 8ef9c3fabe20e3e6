/*
 * Wraps the hangout list-item layout, whose outermost view is a RelativeLayout, in an object with
 * typed, non-null references to its child views. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each required child by ID and only then calls the private
 * constructor, so a binding never exists with a view missing. If a lookup fails, bind throws a
 * NullPointerException naming the first missing ID instead of returning. The outermost view is
 * exposed twice, through getRoot and the public root field, and both hold the same object.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

/**
 * Every field is final and set once by the constructor, so a binding reflects the view tree as it
 * was when bind ran; views added or replaced later are not picked up.
 */
public final class ItemTopicListViewHangoutBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvLiveNow;

  @NonNull
  public final LinearLayout detailBtn;

  @NonNull
  public final TextView hangoutDate;

  @NonNull
  public final TextView hangoutDesc;

  @NonNull
  public final LinearLayout hangoutMessageComponent;

  @NonNull
  public final TextView hangoutNbMessages;

  @NonNull
  public final TextView hangoutTitle;

  @NonNull
  public final ImageView ivVirtualAccess;

  @NonNull
  public final LinearLayout joinBtnComponent;

  @NonNull
  public final ProgressBar joinBtnProgressBar;

  @NonNull
  public final TextView joinBtnText;

  @NonNull
  public final IxsarenLabel labelFullRsvpd;

  @NonNull
  public final IxsarenLabel labelPast;

  @NonNull
  public final IxsarenLabel labelType;

  @NonNull
  public final LinearLayout liveNow;

  @NonNull
  public final LinearLayout llLiveIn;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView nbNewMessages;

  @NonNull
  public final IxsarenLabel newMessage;

  @NonNull
  public final IxsarenLabel numSlots;

  /**
   * Same object as rootView, obtained in bind by a cast rather than an ID lookup, so it adds no
   * null check.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView seeAllMembersCount;

  @NonNull
  public final LinearLayout seeAllMembersPics;

  @NonNull
  public final LinearLayout sellAllMembersPreviewComponent;

  @NonNull
  public final LinearLayout shareJoinBtnComponent;

  @NonNull
  public final RelativeLayout titleComponent;

  /**
   * Bound as a LinearLayout despite the prefix, so TextView methods are not available on it
   * without first finding a child.
   */
  @NonNull
  public final LinearLayout tvHangoutTime;

  @NonNull
  public final TextView tvLiveIn;

  /**
   * Private so that bind is the only way to build a binding, which means every argument has
   * already passed its null check.
   */
  private ItemTopicListViewHangoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvLiveNow, @NonNull LinearLayout detailBtn,
      @NonNull TextView hangoutDate, @NonNull TextView hangoutDesc,
      @NonNull LinearLayout hangoutMessageComponent, @NonNull TextView hangoutNbMessages,
      @NonNull TextView hangoutTitle, @NonNull ImageView ivVirtualAccess,
      @NonNull LinearLayout joinBtnComponent, @NonNull ProgressBar joinBtnProgressBar,
      @NonNull TextView joinBtnText, @NonNull IxsarenLabel labelFullRsvpd,
      @NonNull IxsarenLabel labelPast, @NonNull IxsarenLabel labelType, @NonNull LinearLayout liveNow,
      @NonNull LinearLayout llLiveIn, @NonNull LinearLayout llTags, @NonNull TextView nbNewMessages,
      @NonNull IxsarenLabel newMessage, @NonNull IxsarenLabel numSlots, @NonNull RelativeLayout root,
      @NonNull TextView seeAllMembersCount, @NonNull LinearLayout seeAllMembersPics,
      @NonNull LinearLayout sellAllMembersPreviewComponent,
      @NonNull LinearLayout shareJoinBtnComponent, @NonNull RelativeLayout titleComponent,
      @NonNull LinearLayout tvHangoutTime, @NonNull TextView tvLiveIn) {
    this.rootView = rootView;
    this.cvLiveNow = cvLiveNow;
    this.detailBtn = detailBtn;
    this.hangoutDate = hangoutDate;
    this.hangoutDesc = hangoutDesc;
    this.hangoutMessageComponent = hangoutMessageComponent;
    this.hangoutNbMessages = hangoutNbMessages;
    this.hangoutTitle = hangoutTitle;
    this.ivVirtualAccess = ivVirtualAccess;
    this.joinBtnComponent = joinBtnComponent;
    this.joinBtnProgressBar = joinBtnProgressBar;
    this.joinBtnText = joinBtnText;
    this.labelFullRsvpd = labelFullRsvpd;
    this.labelPast = labelPast;
    this.labelType = labelType;
    this.liveNow = liveNow;
    this.llLiveIn = llLiveIn;
    this.llTags = llTags;
    this.nbNewMessages = nbNewMessages;
    this.newMessage = newMessage;
    this.numSlots = numSlots;
    this.root = root;
    this.seeAllMembersCount = seeAllMembersCount;
    this.seeAllMembersPics = seeAllMembersPics;
    this.sellAllMembersPreviewComponent = sellAllMembersPreviewComponent;
    this.shareJoinBtnComponent = shareJoinBtnComponent;
    this.titleComponent = titleComponent;
    this.tvHangoutTime = tvHangoutTime;
    this.tvLiveIn = tvLiveIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicListViewHangoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListViewHangoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_list_view_hangout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicListViewHangoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_live_now;
      CardView cvLiveNow = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveNow == null) {
        break missingId;
      }

      id = R.id.detail_btn;
      LinearLayout detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.hangout_date;
      TextView hangoutDate = ViewBindings.findChildViewById(rootView, id);
      if (hangoutDate == null) {
        break missingId;
      }

      id = R.id.hangout_desc;
      TextView hangoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (hangoutDesc == null) {
        break missingId;
      }

      id = R.id.hangout_message_component;
      LinearLayout hangoutMessageComponent = ViewBindings.findChildViewById(rootView, id);
      if (hangoutMessageComponent == null) {
        break missingId;
      }

      id = R.id.hangout_nb_messages;
      TextView hangoutNbMessages = ViewBindings.findChildViewById(rootView, id);
      if (hangoutNbMessages == null) {
        break missingId;
      }

      id = R.id.hangout_title;
      TextView hangoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (hangoutTitle == null) {
        break missingId;
      }

      id = R.id.iv_virtual_access;
      ImageView ivVirtualAccess = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualAccess == null) {
        break missingId;
      }

      id = R.id.join_btn_component;
      LinearLayout joinBtnComponent = ViewBindings.findChildViewById(rootView, id);
      if (joinBtnComponent == null) {
        break missingId;
      }

      id = R.id.join_btn_progress_bar;
      ProgressBar joinBtnProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (joinBtnProgressBar == null) {
        break missingId;
      }

      id = R.id.join_btn_text;
      TextView joinBtnText = ViewBindings.findChildViewById(rootView, id);
      if (joinBtnText == null) {
        break missingId;
      }

      id = R.id.label_full_rsvpd;
      IxsarenLabel labelFullRsvpd = ViewBindings.findChildViewById(rootView, id);
      if (labelFullRsvpd == null) {
        break missingId;
      }

      id = R.id.label_past;
      IxsarenLabel labelPast = ViewBindings.findChildViewById(rootView, id);
      if (labelPast == null) {
        break missingId;
      }

      id = R.id.label_type;
      IxsarenLabel labelType = ViewBindings.findChildViewById(rootView, id);
      if (labelType == null) {
        break missingId;
      }

      id = R.id.live_now;
      LinearLayout liveNow = ViewBindings.findChildViewById(rootView, id);
      if (liveNow == null) {
        break missingId;
      }

      id = R.id.ll_live_in;
      LinearLayout llLiveIn = ViewBindings.findChildViewById(rootView, id);
      if (llLiveIn == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.nb_new_messages;
      TextView nbNewMessages = ViewBindings.findChildViewById(rootView, id);
      if (nbNewMessages == null) {
        break missingId;
      }

      id = R.id.new_message;
      IxsarenLabel newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.num_slots;
      IxsarenLabel numSlots = ViewBindings.findChildViewById(rootView, id);
      if (numSlots == null) {
        break missingId;
      }

      // Placed in field order, so if rootView is not a RelativeLayout the ClassCastException comes
      // only after every earlier lookup succeeded; a missing earlier view is reported first.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.see_all_members_count;
      TextView seeAllMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMembersCount == null) {
        break missingId;
      }

      id = R.id.see_all_members_pics;
      LinearLayout seeAllMembersPics = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMembersPics == null) {
        break missingId;
      }

      id = R.id.sell_all_members_preview_component;
      LinearLayout sellAllMembersPreviewComponent = ViewBindings.findChildViewById(rootView, id);
      if (sellAllMembersPreviewComponent == null) {
        break missingId;
      }

      id = R.id.share_join_btn_component;
      LinearLayout shareJoinBtnComponent = ViewBindings.findChildViewById(rootView, id);
      if (shareJoinBtnComponent == null) {
        break missingId;
      }

      id = R.id.title_component;
      RelativeLayout titleComponent = ViewBindings.findChildViewById(rootView, id);
      if (titleComponent == null) {
        break missingId;
      }

      id = R.id.tv_hangout_time;
      LinearLayout tvHangoutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHangoutTime == null) {
        break missingId;
      }

      id = R.id.tv_live_in;
      TextView tvLiveIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveIn == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the first argument and root are the same
      // object.
      return new ItemTopicListViewHangoutBinding((RelativeLayout) rootView, cvLiveNow, detailBtn,
          hangoutDate, hangoutDesc, hangoutMessageComponent, hangoutNbMessages, hangoutTitle,
          ivVirtualAccess, joinBtnComponent, joinBtnProgressBar, joinBtnText, labelFullRsvpd,
          labelPast, labelType, liveNow, llLiveIn, llTags, nbNewMessages, newMessage, numSlots,
          root, seeAllMembersCount, seeAllMembersPics, sellAllMembersPreviewComponent,
          shareJoinBtnComponent, titleComponent, tvHangoutTime, tvLiveIn);
    }
    // Reached only through a break; the resource name turns the numeric ID held in id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
