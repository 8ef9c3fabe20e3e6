/*
 * Builds the showcase list for a topic. Each message becomes an item, linked to the exhibitor
 * whose ID matches its showcase info, and the items are sorted oldest first. Then an item built
 * from the event's local-time setting is put in front for events that are not in person, and a
 * section header carrying the number of distinct exhibitors goes on top. Exhibitors are matched
 * only against the list given to setExhibitorsList, so it must be set before getItems for posts to
 * get exhibitors.
 */
package com.ixsaren.bulletin_board.models.containers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.event.expo.models.ExhibitorWithInteractions;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EbbShowcase extends TopicListViewItemsSource {

    // --------------
    // Variables
    // --------------

    private List<ExhibitorWithInteractions> mExhibitors = new ArrayList<>();
    /**
     * The event ID is passed to EventUtil both to decide whether the local-time item is added and
     * to choose the time setting that item is built with.
     */
    @NonNull
    private String mEventID;   // this is used to determine if it's IP event or not

    // --------------
    // Constructor
    // --------------

    public EbbShowcase(@NonNull String eventID) {
        mEventID = eventID;
    }

    // --------------
    // Overrides
    // --------------

    @Override
    public @NonNull
    List<MessageListAdapterItem> getItems(
            @NonNull Context context,
            @NonNull Topic topic,
            @Nullable Object query,
            @NonNull Map<Integer, Boolean> expandedSections,
            boolean isEventAdmin) {
        // Build the items from messages
        List<MessageListAdapterItem> items = new ArrayList<>();
        // A set, so several posts by one exhibitor count once in the header; e.g. three posts from
        // two exhibitors give a count of 2.
        Set<String> exhibitorIDs = new HashSet<>();
        for (TopicMessage msg: mMessages.get()) {
            MessageListAdapterItem item = new MessageListAdapterItem(msg, "", topic, false);
            // Find exhibitor
            for (ExhibitorWithInteractions obj: mExhibitors) {
                if (!obj.getExhibitor().getId().equals(msg.getShowcaseSpecialInfo().getExhibitorID()))
                    continue;
                item.setExhibitor(obj);
            }
            items.add(item);
            String exhibitorID = msg.getShowcaseSpecialInfo().getExhibitorID();
            // Posts with an empty exhibitor ID are left out of the header count.
            if (!exhibitorID.isEmpty()) exhibitorIDs.add(exhibitorID);
        }
        // Sort the showcase posts from oldest to newest
        sortItems(items);
        // Sorting runs before anything is inserted at index 0, so the header items stay on top
        // regardless of timestamps.
        if (!EventUtil.isInPersonEvent(mEventID)) {
            items.add(0, new MessageListAdapterItem(EventUtil.shouldUseLocalTime(mEventID)));
        }
        MessageListAdapterItem titleItem = new MessageListAdapterItem(
                MessageListAdapterItem.Type.SHOWCASE_SECTION_HEADER);
        titleItem.setShowcaseExhibitorsCount(exhibitorIDs.size());
        // Inserted after the local-time item, so the header ends up first and the local-time item,
        // when present, second.
        items.add(0, titleItem);
        return items;
    }

    // sortItems
    // Description: This is used when items are created to sort the items by creation time,
    //      oldest first.
    @Override
    public void sortItems(@NonNull List<MessageListAdapterItem> items) {
        Collections.sort(items, (MessageListAdapterItem o1, MessageListAdapterItem o2)->{
            TopicMessage m1 = ParsingUtil.safeGet(o1.getEbbMessage(), new TopicMessage());
            TopicMessage m2 = ParsingUtil.safeGet(o2.getEbbMessage(), new TopicMessage());
            return m1.getTS().compareTo(m2.getTS());
        });
    }

    // --------------
    // Setters / Getters
    // --------------

    @NonNull
    public List<ExhibitorWithInteractions> getExhibitorsList() {
        return mExhibitors;
    }
    public void setExhibitorsList(@NonNull List<ExhibitorWithInteractions> exhibitors) {
        mExhibitors = exhibitors;
    }
}
