/*
 * Filters the topic's article messages by a text query. It takes the items built by the base
 * class, then keeps those whose article title or author name contains the query, ignoring case.
 */
package com.ixsaren.bulletin_board.models.containers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Articles extends TopicListViewItemsSource {

    // --------------
    // Overrides
    // --------------

    @Override
    public @NonNull List<MessageListAdapterItem> getItems(
            @NonNull Context context,
            @NonNull Topic currentTopic,
            @Nullable Object query,
            @NonNull Map<Integer, Boolean> expandedSections,
            boolean isEventAdmin) {

        List<MessageListAdapterItem> items = new ArrayList<>();
        // Make sure we only send query in the valid format
        if (query != null && !(query instanceof String)) {
            return new ArrayList<>();
        }
        // A null query becomes the empty string, which every string contains, so no query keeps
        // all items; e.g. "AI" becomes "ai" and matches the title "Fair Trade".
        String queryStr = ParsingUtil.safeGet((String) query, "");
        queryStr = queryStr.toLowerCase();

        List<MessageListAdapterItem> filteredItems = super.getItems(context, currentTopic, query, expandedSections, isEventAdmin);

        for (MessageListAdapterItem item: filteredItems) {
            TopicMessage msg = ParsingUtil.safeGet(item.getEbbMessage(), new TopicMessage());
            // Filter: text query - Match article title and author name
            if (msg.getArticleSharingSpecialInfo().getTitle().toLowerCase().contains(queryStr)
                    || item.getAuthorName().toLowerCase().contains(queryStr)) {

                items.add(item);
            }
        }

        return items;
    }
}
