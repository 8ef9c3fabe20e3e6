/*
 * Maps the row_chat_normal_topic_header_msg layout to typed view references. inflate loads the
 * layout and passes its root to bind. bind looks up 24 child views by ID and hands them to the
 * private constructor, which stores them in public final fields. Callers then read views such as
 * topicTitle or followingBtnProgress straight from the returned object instead of searching the
 * hierarchy again. The object holds nothing but these references. bind either returns an instance
 * with every field set or throws on the first view it cannot find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class RowChatNormalTopicHeaderMsgBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the inflated row, exposed only through getRoot. It is the same
   * object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor. bind checks every lookup for
   * null before constructing, so a caller can use any field without a null check.
   */
  @NonNull
  public final TextView author;

  @NonNull
  public final LinearLayout authorComponent;

  @NonNull
  public final LinearLayout ebbTopicDescriptionComponent;

  @NonNull
  public final LinearLayout followingBtn;

  /**
   * followingBtnProgress is the only field typed as ProgressBar. Its lookup in bind, and the cast
   * it implies, must stay in step with the view type declared in the layout.
   */
  @NonNull
  public final ProgressBar followingBtnProgress;

  @NonNull
  public final TextView followingBtnText;

  @NonNull
  public final LinearLayout inviteBtn;

  @NonNull
  public final TextView inviteBtnText;

  @NonNull
  public final LinearLayout llMeetup;

  @NonNull
  public final LinearLayout llMeetupGoing;

  @NonNull
  public final LinearLayout llMeetupGoingPics;

  @NonNull
  public final LinearLayout llMeetupTime;

  @NonNull
  public final LinearLayout llMeetupTitle;

  @NonNull
  public final LinearLayout meetupBtn;

  @NonNull
  public final TextView meetupBtnText;

  @NonNull
  public final LinearLayout pollsBtn;

  @NonNull
  public final TextView pollsBtnText;

  @NonNull
  public final TextView topicDescription;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final TextView tvMeetup;

  @NonNull
  public final TextView tvMeetupDetails;

  @NonNull
  public final TextView tvMeetupGoingNum;

  @NonNull
  public final TextView tvMeetupTime;

  @NonNull
  public final TextView tvMeetupTitle;

  /**
   * Private, so bind is the only way to build an instance, which keeps the non-null guarantee on
   * every field. The arguments are positional: reordering parameters here without changing the
   * call in bind would silently swap views of the same type.
   */
  private RowChatNormalTopicHeaderMsgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView author, @NonNull LinearLayout authorComponent,
      @NonNull LinearLayout ebbTopicDescriptionComponent, @NonNull LinearLayout followingBtn,
      @NonNull ProgressBar followingBtnProgress, @NonNull TextView followingBtnText,
      @NonNull LinearLayout inviteBtn, @NonNull TextView inviteBtnText,
      @NonNull LinearLayout llMeetup, @NonNull LinearLayout llMeetupGoing,
      @NonNull LinearLayout llMeetupGoingPics, @NonNull LinearLayout llMeetupTime,
      @NonNull LinearLayout llMeetupTitle, @NonNull LinearLayout meetupBtn,
      @NonNull TextView meetupBtnText, @NonNull LinearLayout pollsBtn,
      @NonNull TextView pollsBtnText, @NonNull TextView topicDescription,
      @NonNull TextView topicTitle, @NonNull TextView tvMeetup, @NonNull TextView tvMeetupDetails,
      @NonNull TextView tvMeetupGoingNum, @NonNull TextView tvMeetupTime,
      @NonNull TextView tvMeetupTitle) {
    this.rootView = rootView;
    this.author = author;
    this.authorComponent = authorComponent;
    this.ebbTopicDescriptionComponent = ebbTopicDescriptionComponent;
    this.followingBtn = followingBtn;
    this.followingBtnProgress = followingBtnProgress;
    this.followingBtnText = followingBtnText;
    this.inviteBtn = inviteBtn;
    this.inviteBtnText = inviteBtnText;
    this.llMeetup = llMeetup;
    this.llMeetupGoing = llMeetupGoing;
    this.llMeetupGoingPics = llMeetupGoingPics;
    this.llMeetupTime = llMeetupTime;
    this.llMeetupTitle = llMeetupTitle;
    this.meetupBtn = meetupBtn;
    this.meetupBtnText = meetupBtnText;
    this.pollsBtn = pollsBtn;
    this.pollsBtnText = pollsBtnText;
    this.topicDescription = topicDescription;
    this.topicTitle = topicTitle;
    this.tvMeetup = tvMeetup;
    this.tvMeetupDetails = tvMeetupDetails;
    this.tvMeetupGoingNum = tvMeetupGoingNum;
    this.tvMeetupTime = tvMeetupTime;
    this.tvMeetupTitle = tvMeetupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static RowChatNormalTopicHeaderMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container, and the
    // caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatNormalTopicHeaderMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false so the method gets the root view itself back; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.row_chat_normal_topic_header_msg, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static RowChatNormalTopicHeaderMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // break missingId jumps to just after this block, leaving id set to the lookup that failed.
    // Lookups run in field order, so if both author and topic_title are absent, the error names
    // author, the first one checked.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.author_component;
      LinearLayout authorComponent = ViewBindings.findChildViewById(rootView, id);
      if (authorComponent == null) {
        break missingId;
      }

      id = R.id.ebb_topic_description_component;
      LinearLayout ebbTopicDescriptionComponent = ViewBindings.findChildViewById(rootView, id);
      if (ebbTopicDescriptionComponent == null) {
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

      id = R.id.ll_meetup;
      LinearLayout llMeetup = ViewBindings.findChildViewById(rootView, id);
      if (llMeetup == null) {
        break missingId;
      }

      id = R.id.ll_meetup_going;
      LinearLayout llMeetupGoing = ViewBindings.findChildViewById(rootView, id);
      if (llMeetupGoing == null) {
        break missingId;
      }

      id = R.id.ll_meetup_going_pics;
      LinearLayout llMeetupGoingPics = ViewBindings.findChildViewById(rootView, id);
      if (llMeetupGoingPics == null) {
        break missingId;
      }

      id = R.id.ll_meetup_time;
      LinearLayout llMeetupTime = ViewBindings.findChildViewById(rootView, id);
      if (llMeetupTime == null) {
        break missingId;
      }

      id = R.id.ll_meetup_title;
      LinearLayout llMeetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMeetupTitle == null) {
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

      id = R.id.topic_description;
      TextView topicDescription = ViewBindings.findChildViewById(rootView, id);
      if (topicDescription == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.tv_meetup;
      TextView tvMeetup = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetup == null) {
        break missingId;
      }

      id = R.id.tv_meetup_details;
      TextView tvMeetupDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetupDetails == null) {
        break missingId;
      }

      id = R.id.tv_meetup_going_num;
      TextView tvMeetupGoingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetupGoingNum == null) {
        break missingId;
      }

      id = R.id.tv_meetup_time;
      TextView tvMeetupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetupTime == null) {
        break missingId;
      }

      id = R.id.tv_meetup_title;
      TextView tvMeetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetupTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups are non-null. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new RowChatNormalTopicHeaderMsgBinding((LinearLayout) rootView, author,
          authorComponent, ebbTopicDescriptionComponent, followingBtn, followingBtnProgress,
          followingBtnText, inviteBtn, inviteBtnText, llMeetup, llMeetupGoing, llMeetupGoingPics,
          llMeetupTime, llMeetupTitle, meetupBtn, meetupBtnText, pollsBtn, pollsBtnText,
          topicDescription, topicTitle, tvMeetup, tvMeetupDetails, tvMeetupGoingNum, tvMeetupTime,
          tvMeetupTitle);
    }
    // id here always holds the ID of the first failed lookup. getResourceName turns it into the
    // full package:type/entry name, so a missing author view gives a message ending in id/author.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
