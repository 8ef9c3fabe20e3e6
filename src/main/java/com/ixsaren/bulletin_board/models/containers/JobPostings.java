package com.ixsaren.bulletin_board.models.containers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.JobPostSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class JobPostings extends TopicListViewItemsSource {
    @Override
    public void addFromMessage(@NonNull Topic topic, @NonNull TopicMessage msg) {
        // Job Postings tab only shows "New Job Posting" messages
        if (msg.getIsJobPosting()) {
            super.addFromMessage(topic, msg);
        }
    }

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
        String queryStr = ParsingUtil.safeGet((String) query, "");
        queryStr = queryStr.toLowerCase();

        List<MessageListAdapterItem> filteredItems = super.getItems(context, currentTopic, query, expandedSections, isEventAdmin);

        for (MessageListAdapterItem item: filteredItems) {
            TopicMessage msg = ParsingUtil.safeGet(item.getEbbMessage(), new TopicMessage());
            // Skip non Job Postings
            if (!msg.getIsJobPosting()) {
                continue;
            }
            JobPostSpecialInfo info = msg.getJobPostSpecialInfo();
            // Filter: text query - Match Title, Company, and Location
            if (info.getTitle().toLowerCase().contains(queryStr)
                    || info.getLocation().toLowerCase().contains(queryStr)
                    || info.getCompany().toLowerCase().contains(queryStr)) {
                items.add(item);
            }
        }

        return items;
    }

    // sortItems
    // Description: This is used when items are created to sort the items so the most recently
    //      created items are on top.
    @Override
    public void sortItems(@NonNull List<MessageListAdapterItem> items) {
        Collections.sort(items, (o1, o2) -> {
            TopicMessage m1 = ParsingUtil.safeGet(o1.getEbbMessage(), new TopicMessage());
            TopicMessage m2 = ParsingUtil.safeGet(o2.getEbbMessage(), new TopicMessage());
            // Newest first, as in Announcements. An item without a message compares as a blank
            // TopicMessage.
            return m2.getTS().compareTo(m1.getTS());
        });
    }
}
