/*
 * Gives typed access to the views of the topic list row layout. inflate builds the view tree from
 * R.layout.item_topics_list, and bind looks up each required child by id and passes them all to
 * the private constructor. The resulting object keeps those views in final fields. Calls run
 * inflate, then bind, then the constructor, and bind can also be called alone on a view inflated
 * elsewhere. A missing child makes bind throw a NullPointerException naming its resource, and a
 * root that is not a LinearLayout makes it throw ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

public final class ItemTopicsListBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; it is set once in the constructor and never reassigned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSeparatorLine;

  @NonNull
  public final LinearLayout followBtnComponent;

  @NonNull
  public final ProgressBar followBtnProgressBar;

  @NonNull
  public final ImageView ivFollowBtn;

  @NonNull
  public final LinearLayout mainInfoContainer;

  @NonNull
  public final RelativeLayout miscInfo;

  @NonNull
  public final IxsarenNotificationBadge reddotUnread;

  /**
   * Refers to the very same LinearLayout as rootView, because bind casts the root itself instead
   * of looking up a child, so both fields reach one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView topicContentPreview;

  @NonNull
  public final ImageView topicImg;

  @NonNull
  public final TextView topicLastReplyAt;

  @NonNull
  public final TextView topicNbFollowings;

  @NonNull
  public final TextView topicNbReplies;

  @NonNull
  public final ImageView topicPinned;

  @NonNull
  public final LinearLayout topicTag;

  @NonNull
  public final ImageView topicTagImage;

  @NonNull
  public final TextView topicTagText;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final TextView tvFollowBtn;

  /**
   * Only bind calls this. It stores each view exactly as received, so the argument order in bind
   * must match this parameter list one for one.
   */
  private ItemTopicsListBinding(@NonNull LinearLayout rootView, @NonNull View bottomSeparatorLine,
      @NonNull LinearLayout followBtnComponent, @NonNull ProgressBar followBtnProgressBar,
      @NonNull ImageView ivFollowBtn, @NonNull LinearLayout mainInfoContainer,
      @NonNull RelativeLayout miscInfo, @NonNull IxsarenNotificationBadge reddotUnread,
      @NonNull LinearLayout rootLayout, @NonNull TextView topicContentPreview,
      @NonNull ImageView topicImg, @NonNull TextView topicLastReplyAt,
      @NonNull TextView topicNbFollowings, @NonNull TextView topicNbReplies,
      @NonNull ImageView topicPinned, @NonNull LinearLayout topicTag,
      @NonNull ImageView topicTagImage, @NonNull TextView topicTagText,
      @NonNull TextView topicTitle, @NonNull TextView tvFollowBtn) {
    this.rootView = rootView;
    this.bottomSeparatorLine = bottomSeparatorLine;
    this.followBtnComponent = followBtnComponent;
    this.followBtnProgressBar = followBtnProgressBar;
    this.ivFollowBtn = ivFollowBtn;
    this.mainInfoContainer = mainInfoContainer;
    this.miscInfo = miscInfo;
    this.reddotUnread = reddotUnread;
    this.rootLayout = rootLayout;
    this.topicContentPreview = topicContentPreview;
    this.topicImg = topicImg;
    this.topicLastReplyAt = topicLastReplyAt;
    this.topicNbFollowings = topicNbFollowings;
    this.topicNbReplies = topicNbReplies;
    this.topicPinned = topicPinned;
    this.topicTag = topicTag;
    this.topicTagImage = topicTagImage;
    this.topicTagText = topicTagText;
    this.topicTitle = topicTitle;
    this.tvFollowBtn = tvFollowBtn;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached, so the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ItemTopicsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // The parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_topics_list, parent, false);
    // Attaching by hand keeps the returned root pointing at the row itself. With attachToParent
    // true and a null parent, addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id holds the first
    // required view not found, in the order listed here. For example, if topic_img and topic_title
    // are both absent, the error names topic_img because it is checked first.
    missingId: {
      id = R.id.bottom_separator_line;
      // findChildViewById searches the children of rootView and returns null when no view carries
      // the id.
      View bottomSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorLine == null) {
        break missingId;
      }

      id = R.id.follow_btn_component;
      LinearLayout followBtnComponent = ViewBindings.findChildViewById(rootView, id);
      if (followBtnComponent == null) {
        break missingId;
      }

      id = R.id.follow_btn_progress_bar;
      ProgressBar followBtnProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (followBtnProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_follow_btn;
      ImageView ivFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowBtn == null) {
        break missingId;
      }

      id = R.id.main_info_container;
      LinearLayout mainInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoContainer == null) {
        break missingId;
      }

      id = R.id.misc_info;
      RelativeLayout miscInfo = ViewBindings.findChildViewById(rootView, id);
      if (miscInfo == null) {
        break missingId;
      }

      id = R.id.reddot_unread;
      IxsarenNotificationBadge reddotUnread = ViewBindings.findChildViewById(rootView, id);
      if (reddotUnread == null) {
        break missingId;
      }

      // The root is its own rootLayout entry and needs no lookup, so this step cannot trigger the
      // missing-id break. A root of another type throws ClassCastException here instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.topic_content_preview;
      TextView topicContentPreview = ViewBindings.findChildViewById(rootView, id);
      if (topicContentPreview == null) {
        break missingId;
      }

      id = R.id.topic_img;
      ImageView topicImg = ViewBindings.findChildViewById(rootView, id);
      if (topicImg == null) {
        break missingId;
      }

      id = R.id.topic_last_reply_at;
      TextView topicLastReplyAt = ViewBindings.findChildViewById(rootView, id);
      if (topicLastReplyAt == null) {
        break missingId;
      }

      id = R.id.topic_nb_followings;
      TextView topicNbFollowings = ViewBindings.findChildViewById(rootView, id);
      if (topicNbFollowings == null) {
        break missingId;
      }

      id = R.id.topic_nb_replies;
      TextView topicNbReplies = ViewBindings.findChildViewById(rootView, id);
      if (topicNbReplies == null) {
        break missingId;
      }

      id = R.id.topic_pinned;
      ImageView topicPinned = ViewBindings.findChildViewById(rootView, id);
      if (topicPinned == null) {
        break missingId;
      }

      id = R.id.topic_tag;
      LinearLayout topicTag = ViewBindings.findChildViewById(rootView, id);
      if (topicTag == null) {
        break missingId;
      }

      id = R.id.topic_tag_image;
      ImageView topicTagImage = ViewBindings.findChildViewById(rootView, id);
      if (topicTagImage == null) {
        break missingId;
      }

      id = R.id.topic_tag_text;
      TextView topicTagText = ViewBindings.findChildViewById(rootView, id);
      if (topicTagText == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.tv_follow_btn;
      TextView tvFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowBtn == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every view field of the binding is
      // non-null.
      return new ItemTopicsListBinding((LinearLayout) rootView, bottomSeparatorLine,
          followBtnComponent, followBtnProgressBar, ivFollowBtn, mainInfoContainer, miscInfo,
          reddotUnread, rootLayout, topicContentPreview, topicImg, topicLastReplyAt,
          topicNbFollowings, topicNbReplies, topicPinned, topicTag, topicTagImage, topicTagText,
          topicTitle, tvFollowBtn);
    }
    // getResourceName turns the numeric id held after the break into its full resource name, so
    // the message names the layout element rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
