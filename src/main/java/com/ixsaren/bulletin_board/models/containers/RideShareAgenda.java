/*
 * Indexes a topic's ride shares by day and renders one day of them as list items. After a reload,
 * interaction load, delete or update in the base class, the whole index is rebuilt from the held
 * messages; addFromMessage instead adds one entry and re-sorts only that day. A ride share is
 * indexed only when its "going" interaction lists at least one user and it has a date string. Each
 * day keeps one entry per thread ID, sorted by sort time stamp.
 */
package com.ixsaren.bulletin_board.models.containers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.RideShareSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.util.LocalDateTimeUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDateTime;

public class RideShareAgenda extends TopicListViewItemsSource {


    /**
     * Keyed by each ride share's date string; getRideShareListForDay looks days up by formatting
     * the date as MM/dd/yyyy, so the two must match.
     */
    @NonNull private Map<String, List<RideShareSpecialInfo>> mDays = new HashMap<>();

    @Override
    public void reload(@NonNull Topic topic, boolean useLocalCache, boolean includeAllInteractions) {
        // The base load runs first so that the rebuild sees the fresh messages and interactions.
        super.reload(topic, useLocalCache, includeAllInteractions);
        rebuildAgenda();
    }

    @Override
    public void loadInteraction(@NonNull String topicID) {
        super.loadInteraction(topicID);
        rebuildAgenda();
    }

    @Override
    public void deleteMessage(@NonNull TopicMessage message) {
        super.deleteMessage(message);
        rebuildAgenda();
    }

    @Override
    public void updateMessage(@NonNull TopicMessage message) {
        super.updateMessage(message);
        rebuildAgenda();
    }

    /**
     * Rebuild an ride share agenda map for after every load/update messages/update interaction
     */
    private synchronized void rebuildAgenda() {
        // A new map replaces the old one, so days whose ride shares are gone disappear.
        mDays = new HashMap<>();
        for (TopicMessage message : mMessages.get()) {
            addSingleRideShare(message);
        }

        // Sort each ride shares by time
        for (Map.Entry<String, List<RideShareSpecialInfo>> entry : mDays.entrySet()) {
            Collections.sort(
                    entry.getValue(),
                    (o1, o2) -> o1.getSortTs().compareTo(o2.getSortTs())
            );
        }
    }

    /**
     * Load a single ride share to the right day, if it has no participants, it will not be added
     *
     * @param message   a message to be checked if it can be loaded
     */
    private void addSingleRideShare(@NonNull TopicMessage message) {
        // Ride shares that nobody is going on stay out of the agenda.
        NamedInteraction goingInteraction = mInteractions.get(message.getID(), message.getTopicID())
                .getNamedInteractions().get("going");

        if (goingInteraction == null || goingInteraction.getUsersList().isEmpty()) {
            return;
        }

        RideShareSpecialInfo rsInfo = message.getRideShareSpecialInfo();
        // Skip ride shares without a date
        if (rsInfo.getDateStr() == null) {
           return;
        }
        List<RideShareSpecialInfo> dayRideShares = mDays.get(rsInfo.getDateStr());
        if (dayRideShares == null) {
            dayRideShares = new ArrayList<>();
            mDays.put(rsInfo.getDateStr(), dayRideShares);
        }

        // Deduplicates by thread ID, so a message added again through addFromMessage appears only
        // once.
        if (!dayContains(dayRideShares, rsInfo)) {
            dayRideShares.add(rsInfo);
        }
    }

    private boolean dayContains(@NonNull List<RideShareSpecialInfo> dayRideShares,
                                @NonNull RideShareSpecialInfo rsInfo) {
        for (RideShareSpecialInfo dayInfo : dayRideShares) {
            if (dayInfo.getThreadID().equals(rsInfo.getThreadID())) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    private List<RideShareSpecialInfo> getRideShareListForDay(@NonNull LocalDateTime date) {
        // A null formatted date falls back to the default key, and a missing day falls back to an
        // empty list, so callers never get null.
        String dateStr = ParsingUtil.safeGet(LocalDateTimeUtil.format(date, "MM/dd/yyyy"), "");
        return ParsingUtil.safeGet(
                mDays.get(dateStr),
                new ArrayList<>()
        );
    }

    @Override
    public synchronized void addFromMessage(@NonNull Topic topic, @NonNull TopicMessage message) {
        super.addFromMessage(topic, message);

        // Add ride share and sort this date's ride shares
        addSingleRideShare(message);
        // addSingleRideShare may have skipped the message, leaving no list for its date; when the
        // list exists it is re-sorted even if nothing was added.
        List<RideShareSpecialInfo> dayList = mDays.get(message.getRideShareSpecialInfo().getDateStr());
        if (dayList == null) {
            return;
        }
        Collections.sort(
                dayList,
                (o1, o2) -> o1.getSortTs().compareTo(o2.getSortTs())
        );
    }

    @Nullable
    public TopicMessage getMessageForRideShare(@NonNull RideShareSpecialInfo rideShare) {
        // Matches message IDs against the ride share's thread ID and returns null when no message
        // matches.
        for (TopicMessage message : mMessages.get()) {
            if (message.getID().equals(rideShare.getThreadID())) {
                return message;
            }

        }
        return null;
    }

    @NonNull
    @Override
    public synchronized List<MessageListAdapterItem> getItems(
            @NonNull Context context,
            @NonNull Topic topic,
            @Nullable Object date,
            @NonNull Map<Integer, Boolean> ignored,
            boolean showOnlyMine) {
        // Any date argument that is not a Joda LocalDateTime gives an empty list.
        if (!(date instanceof LocalDateTime)) {
            return new ArrayList<>();
        }

        List<RideShareSpecialInfo> dayList = getRideShareListForDay((LocalDateTime)date);
        List<MessageListAdapterItem> result = new ArrayList<>();
        getInteractions();
        String lastLabel = "";

        for (RideShareSpecialInfo rs : dayList) {
            // A header is emitted whenever the label differs from that of the last shown item. For
            // example, labels A, A, B give header A, two items, header B, and then item B.
            // lastLabel advances only when a message is found.
            if (!lastLabel.equals(rs.getLabel())) {
                result.add(new MessageListAdapterItem(rs.getLabel(), MessageListAdapterItem.Type.MSG_HEADER));
            }
            TopicMessage message = getMessageForRideShare(rs);
            if (message != null) {
                 result.add(new MessageListAdapterItem(message, "", topic, false));
                 lastLabel = rs.getLabel();
            }
        }

        return result;
    }
}
