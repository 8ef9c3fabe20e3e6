/*
 * Caches every view of one topic list row so an adapter can bind a topic without repeated lookups:
 * image, unread dot, title, tag, content preview, last-reply time, reply and following counts,
 * pinned marker, follow button with its progress bar, separator line and topic indicator.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

// View holder for a topic list item
class ViewHolderTopicsListItem extends RecyclerView.ViewHolder {
	/**
	 * The fields are public but the class itself is package-private, so only code in this package
	 * can use them.
	 */
	public View rootLayout;
	public ImageView topicImg;
	public View reddotUnread;
	public TextView topicTitle;
	public LinearLayout topicTag;
	public ImageView topicTagImage;
	public TextView topicTagText;
	public TextView topicContentPreview;
	public TextView topicLastReplyAt;
	public TextView topicNbReplies;
	public TextView topicNbFollowing;
	public View topicPinned;
	public View followBtnComponent;
	public ImageView ivFollowBtn;
	public TextView tvFollowBtn;
	/**
	 * Declared as LinearLayout, so the view with id main_info_container must be a LinearLayout, or
	 * the assignment in the constructor throws a ClassCastException.
	 */
	public LinearLayout mainInfoComponent;
	public View followBtnProgressBar;
	public View bottomSeparatorLine;
	public View topicIndicator;
	public TextView tvTopicIndicator;
	public ImageView ivTopicIndicator;

	// Init the views for current event topic list item.
	public ViewHolderTopicsListItem(@NonNull View itemView) {
		super(itemView);
		rootLayout = itemView.findViewById(R.id.root_layout);
		topicImg = itemView.findViewById(R.id.topic_img);
		reddotUnread = itemView.findViewById(R.id.reddot_unread);
		topicTitle = itemView.findViewById(R.id.topic_title);
		topicTag = itemView.findViewById(R.id.topic_tag);
		topicTagImage = itemView.findViewById(R.id.topic_tag_image);
		topicTagText = itemView.findViewById(R.id.topic_tag_text);
		topicContentPreview = itemView.findViewById(R.id.topic_content_preview);
		topicLastReplyAt = itemView.findViewById(R.id.topic_last_reply_at);
		topicNbReplies = itemView.findViewById(R.id.topic_nb_replies);
		topicNbFollowing = itemView.findViewById(R.id.topic_nb_followings);
		topicPinned = itemView.findViewById(R.id.topic_pinned);
		followBtnComponent = itemView.findViewById(R.id.follow_btn_component);
		ivFollowBtn = itemView.findViewById(R.id.iv_follow_btn);
		tvFollowBtn = itemView.findViewById(R.id.tv_follow_btn);
		mainInfoComponent = itemView.findViewById(R.id.main_info_container);
		followBtnProgressBar = itemView.findViewById(R.id.follow_btn_progress_bar);
		bottomSeparatorLine = itemView.findViewById(R.id.bottom_separator_line);
		topicIndicator = itemView.findViewById(R.id.topic_indicator);
		tvTopicIndicator = itemView.findViewById(R.id.tv_topic_indicator);
		ivTopicIndicator = itemView.findViewById(R.id.iv_topic_indicator);
	}
}
