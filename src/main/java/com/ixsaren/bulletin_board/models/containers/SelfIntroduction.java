/*
 * Lists self-introduction messages without the current user's own, ordered so that introductions
 * not yet seen come first and, within each group, higher weight comes first.
 */
package com.ixsaren.bulletin_board.models.containers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.models.special_info.SelfIntroSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SelfIntroduction extends TopicListViewItemsSource {

    @NonNull
    @Override
    public List<MessageListAdapterItem> getItems(
            @NonNull Context context,
            @NonNull Topic topic,
            @Nullable Object ignored,
            @NonNull Map<Integer, Boolean> ignored2,
            boolean showOnlyMine) {
        // Items for the user's own introduction are dropped after the base list is built.
        List<MessageListAdapterItem> items = super.getItems(context, topic, ignored, ignored2, showOnlyMine);
        List<MessageListAdapterItem> filtered = new ArrayList<>();

        // Filter out my own introduction
        for (MessageListAdapterItem item : items) {
            if (!item.getIsMyself()) {
                filtered.add(item);
            }
        }

        return filtered;
    }

    @Override
    public void sortItems(@NonNull List<MessageListAdapterItem> allItems) {
        // Sort by weight, and move seen introductions to the end
        List<String> alreadyEngaged = EventUtil.getSeenIntroductions();
        // The seen list is read once, so every comparison uses the same snapshot. Seen items sort
        // after unseen ones, and within a group weights 5 and 2 order 5 first.
        Collections.sort(allItems, (o1, o2) -> {
            SelfIntroSpecialInfo spc1 = ParsingUtil.safeGet(o1.getSelfIntroSpecialInfo(), new SelfIntroSpecialInfo());
            SelfIntroSpecialInfo spc2 = ParsingUtil.safeGet(o2.getSelfIntroSpecialInfo(), new SelfIntroSpecialInfo());
            boolean engagement1 = alreadyEngaged.contains(o1.getID());
            boolean engagement2 = alreadyEngaged.contains(o2.getID());

            if (engagement1 && !engagement2) {
                return 1;
            }

            if (!engagement1 && engagement2) {
                return -1;
            }

            // Weights are strings parsed to int, and an item without special info uses an empty
            // SelfIntroSpecialInfo.
            int weight1 = ParsingUtil.stringToInt(spc1.getWeight());
            int weight2 = ParsingUtil.stringToInt(spc2.getWeight());
            return Integer.compare(weight2, weight1);
        });
    }
}
