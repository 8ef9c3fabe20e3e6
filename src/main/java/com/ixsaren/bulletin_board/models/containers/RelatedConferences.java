/*
 * Orders a topic's list items newest first by the time stamp of each item's message, using an
 * empty TopicMessage for an item that has none.
 */
package com.ixsaren.bulletin_board.models.containers;

import androidx.annotation.NonNull;

import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.util.ParsingUtil;

import java.util.Collections;
import java.util.List;

public class RelatedConferences extends TopicListViewItemsSource {

    @Override
    public void sortItems(@NonNull List<MessageListAdapterItem> allItems) {
        // Sort by time from latest to oldest
        Collections.sort(allItems, (o1, o2) -> {
            // An item without a message compares by the time stamp of an empty TopicMessage.
            TopicMessage message1 = ParsingUtil.safeGet(o1.getEbbMessage(), new TopicMessage());
            TopicMessage message2 = ParsingUtil.safeGet(o2.getEbbMessage(), new TopicMessage());

            return message2.getTS().compareTo(message1.getTS());
        });
    }
}
