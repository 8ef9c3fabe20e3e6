/*
 * Feeds a ViewPager with one fragment per list item and picks the fragment kind from the topic:
 * attendee-activity topics get an activity card page, and every other topic gets a topic message
 * page. The adapter keeps the caller's list itself, so getCount follows later changes to that
 * list. Together, getItemPosition and saveState make every page rebuild from current data rather
 * than from stored fragment state.
 */
package com.ixsaren.bulletin_board.lists;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixsaren.bulletin_board.fragments.AttendeeActivityCardFragment;
import com.ixsaren.bulletin_board.fragments.TopicMessagesViewFragment;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;

import java.util.List;

/**
 * Pager adapter showing one page per topic message
 */
public class SlideViewAdapter extends FragmentStatePagerAdapter {

    @NonNull private List<MessageListAdapterItem> mItems;
    @NonNull private String mEventID;
    @NonNull private Topic mTopic;
    @NonNull private String mMsgIDForReactScrolling;

    public SlideViewAdapter(@NonNull androidx.fragment.app.FragmentManager fm,
                            @NonNull List<MessageListAdapterItem> items,
                            @NonNull String eventID,
                            @NonNull Topic topic,
                            @NonNull String msgIDForReactScrolling) {
        super(fm);
        mItems = items;
        mEventID = eventID;
        mTopic = topic;
        mMsgIDForReactScrolling = msgIDForReactScrolling;
    }

    @Override
    public Fragment getItem(int position) {
        // Default value
        MessageListAdapterItem item = new MessageListAdapterItem();
        // A position at or past the end of the list gets an empty default item instead of
        // throwing, and that item's message is still passed to the page builder.
        if (position < mItems.size()) {
            item = mItems.get(position);
        }

        TopicMessage msg = item.getEbbMessage();

        // In Activity Card Page
        if (mTopic.getIsAttendeeActivities()) {
            return AttendeeActivityCardFragment.Companion.build(mEventID, mTopic, msg);
        }
        // In Topic Card Page
        return TopicMessagesViewFragment.build(mEventID, mTopic, msg, false, mMsgIDForReactScrolling, false, false, null, false);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Parcelable saveState() {
        // Do not save the fragment states
        Bundle bundle = (Bundle) super.saveState();
        if (bundle == null) {
            bundle = new Bundle();
        } else {
            // The other entries in the parent bundle are kept, but the saved fragment-state array
            // is cleared, so after restoration getItem builds each page fresh. When the parent
            // returns null, an empty bundle is returned instead.
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Always recreate pages when the data set changes
        return FragmentStatePagerAdapter.POSITION_NONE;
    }
}
