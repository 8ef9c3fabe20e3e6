package com.ixsaren.bulletin_board.models.containers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Announcements extends TopicListViewItemsSource {

    // --------------
    // Overrides
    // --------------

    @Override
    public @NonNull List<MessageListAdapterItem> getItems(
            @NonNull Context context,
            @NonNull Topic topic,
            @Nullable Object query,
            @NonNull Map<Integer, Boolean> expandedSections,
            boolean isEventAdmin) {
        // Build the items from messages
        List<MessageListAdapterItem> items = new ArrayList<>();
        // Each message gets an empty second argument and false as the last argument, the same as
        // in EbbShowcase.
        for (TopicMessage msg: mMessages.get()) {
            items.add(new MessageListAdapterItem(msg, "", topic, false));
        }
        // Sort the announcements so new announcements are shown on top
        sortItems(items);

        return items;
    }

    // sortItems
    // Description: This is used when items are created to sort the items so the most recently
    //      created items are on top.
    @Override
    public void sortItems(@NonNull List<MessageListAdapterItem> items) {
        // Sort the announcements so new announcements are shown on top
        Collections.sort(items, (o1, o2) -> {
            // An item without a message is compared as a blank TopicMessage rather than throwing
            // inside the comparator.
            TopicMessage m1 = ParsingUtil.safeGet(o1.getEbbMessage(), new TopicMessage());
            TopicMessage m2 = ParsingUtil.safeGet(o2.getEbbMessage(), new TopicMessage());
            // The arguments are swapped (m2 against m1), so the order is newest first, unlike the
            // oldest first order in EbbShowcase.
            return m2.getTS().compareTo(m1.getTS());
        });
    }
}
