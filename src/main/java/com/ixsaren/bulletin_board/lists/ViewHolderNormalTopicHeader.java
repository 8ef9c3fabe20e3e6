/*
 * Holds references to the views of one topic header row, so an adapter can fill them without
 * searching the view tree on every bind. The constructor looks up each view once by id, starting
 * from the row view it receives. Binding code elsewhere then reads and writes the public fields
 * directly.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderNormalTopicHeader extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView author;
    public TextView description;
    public View descriptionComponent;
    public View authorComponent;
    public View inviteBtn;
    public TextView inviteBtnText;
    public View followingBtn;
    public TextView followingBtnText;
    public ProgressBar followingBtnProgressBar;
    public View pollsBtn;
    public TextView pollsBtnText;
    public View meetupBtn;
    public TextView meetupBtnText;
    public LinearLayout llMeetup;
    public TextView tvMeetup;
    public LinearLayout llMeetupTitle;
    public TextView tvMeetupTitle;
    public LinearLayout llMeetupTime;
    public TextView tvMeetupTime;
    public TextView tvMeetupDetails;
    public LinearLayout llMeetupGoing;
    public LinearLayout llMeetupGoingPics;
    public TextView tvMeetupGoingNum;

    /**
     * Runs once for each holder created. findViewById returns null for any id the inflated layout
     * lacks, so a field stays null when this holder is given a layout without that view, and any
     * binding code that uses it would then fail.
     */
    public ViewHolderNormalTopicHeader(View v) {
        super(v);
        title = v.findViewById(R.id.topic_title);
        author = v.findViewById(R.id.author);
        description = v.findViewById(R.id.topic_description);
        descriptionComponent = v.findViewById(R.id.ebb_topic_description_component);
        authorComponent = v.findViewById(R.id.author_component);
        inviteBtn = v.findViewById(R.id.invite_btn);
        inviteBtnText = v.findViewById(R.id.invite_btn_text);
        followingBtn = v.findViewById(R.id.following_btn);
        followingBtnText = v.findViewById(R.id.following_btn_text);
        followingBtnProgressBar = v.findViewById(R.id.following_btn_progress);
        pollsBtn = v.findViewById(R.id.polls_btn);
        pollsBtnText = v.findViewById(R.id.polls_btn_text);
        meetupBtn = v.findViewById(R.id.meetup_btn);
        meetupBtnText = v.findViewById(R.id.meetup_btn_text);
        // Each meetup container and its text view are separate fields. Binding code can therefore
        // change a container's visibility and a text view's content independently.
        llMeetup = v.findViewById(R.id.ll_meetup);
        tvMeetup = v.findViewById(R.id.tv_meetup);
        llMeetupTitle = v.findViewById(R.id.ll_meetup_title);
        tvMeetupTitle = v.findViewById(R.id.tv_meetup_title);
        llMeetupTime = v.findViewById(R.id.ll_meetup_time);
        tvMeetupTime = v.findViewById(R.id.tv_meetup_time);
        tvMeetupDetails = v.findViewById(R.id.tv_meetup_details);
        llMeetupGoing = v.findViewById(R.id.ll_meetup_going);
        llMeetupGoingPics = v.findViewById(R.id.ll_meetup_going_pics);
        tvMeetupGoingNum = v.findViewById(R.id.tv_meetup_going_num);
    }
}
