/*
 * Splits hangout messages into past, active and untimed sections, each introduced by a header
 * whose count comes from a string resource. Only special messages are shown, and with showOnlyMine
 * only those with the user's own "going" status set. The past section can be collapsed through the
 * map entry keyed by PAST_CATEGORY_ID, except when it is the only section, where it is always
 * expanded. Active and past items are sorted soonest first, and untimed items follow the active
 * ones in list order.
 */
package com.ixsaren.bulletin_board.models.containers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.event.R;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDateTime;

public class SocialActivities extends TopicListViewItemsSource {

    /**
     * Key into the expanded-state map passed to getItems, and the category ID attached to the
     * collapsible past header.
     */
    private static final int PAST_CATEGORY_ID = 1;
    @NonNull private String mEventID;

    public SocialActivities(@NonNull String eventID) {
        mEventID = eventID;
    }

    /**
     * Returns a threshold date to differentiate if a date is considered outdated or not
     * @return  the beginning of today
     */
    @NonNull
    public static LocalDateTime getDelimiterTime() {
        // Beginning of today
        return new LocalDateTime()
                .withHourOfDay(0)
                .withMinuteOfHour(0)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0);
    }

    @NonNull
    @Override
    public List<MessageListAdapterItem> getItems(
            @NonNull Context context,
            @NonNull Topic topic,
            @Nullable Object date,
            @NonNull Map<Integer, Boolean> isShowingPastHangouts,
            boolean showOnlyMine) {
        List<MessageListAdapterItem> result = new ArrayList<>();
        List<MessageListAdapterItem> past = new ArrayList<>();
        List<MessageListAdapterItem> active = new ArrayList<>();
        List<MessageListAdapterItem> noTime = new ArrayList<>();
        // A missing entry counts as collapsed.
        boolean showPast = ParsingUtil.safeGet(
                isShowingPastHangouts.get(PAST_CATEGORY_ID),
                Boolean.FALSE
        );

        getDelimiterTime();

        // Categorize messages
        for (TopicMessage message : mMessages.get()) {
            // Filter out based on situation, skip this message if appropriate
            LocalDateTime hangOutTime = message.getHangoutSpecialInfo().getDateTime();
            NamedInteraction interaction = ParsingUtil.safeGet(
                    mInteractions.get(message.getID(), topic.getID()).getNamedInteractions().get("going"),
                    new NamedInteraction()
            );

            // Non-special messages are skipped before any section is chosen.
            if (!message.getIsSpecial() || (showOnlyMine && !interaction.getMyselfStatus())) {
                continue;
            }

            // Whether an item counts as past is decided by its special info's own rule, not by
            // comparing it with getDelimiterTime here.
            if (hangOutTime == null) {
                noTime.add(new MessageListAdapterItem(message, "", topic, false));
            } else if (!message.getHangoutSpecialInfo().shouldShowInPastSectionOfList()) {
                active.add(new MessageListAdapterItem(message, "", topic, false));
            } else {
                MessageListAdapterItem item = new MessageListAdapterItem(message, "", topic, false);
                // Past items are drawn grayed out.
                item.setShouldGrayOut(true);
                past.add(item);
            }
        }

        // Sort each section
        this.sortItems(active);
        this.sortItems(past);

        // Add all sections to result
        if (!past.isEmpty()) {
            // With no other section, the past header carries no category ID and its items are
            // always listed.
            if (active.isEmpty() && noTime.isEmpty()) {
                result.add(new MessageListAdapterItem(context.getString(R.string.social_activities_past, past.size()), MessageListAdapterItem.Type.MSG_HEADER));
                result.addAll(past);
            } else {
                // Otherwise the header carries PAST_CATEGORY_ID and the current expanded flag, and
                // its items follow only when expanded; the count shows every past item either way.
                result.add(new MessageListAdapterItem(context.getString(R.string.social_activities_past, past.size()), MessageListAdapterItem.Type.MSG_HEADER, PAST_CATEGORY_ID, showPast));
                if (showPast) {
                    result.addAll(past);
                }
            }
        }

        if (!active.isEmpty() || !noTime.isEmpty()) {
            // The count covers dated and untimed items together, so 3 active and 2 untimed show 5.
            result.add(new MessageListAdapterItem(context.getString(R.string.social_activities_active, active.size() + noTime.size()), MessageListAdapterItem.Type.MSG_HEADER));
            result.addAll(active);
            result.addAll(noTime);
        }
        return result;
    }

    @Override
    public void sortItems(@NonNull List<MessageListAdapterItem> items) {
        // Sort by time from soonest to latest
        Collections.sort(items, (item1, item2) -> {
            LocalDateTime hangoutTime1 = item1.getHangoutSpecialInfo().getDateTime();
            LocalDateTime hangoutTime2 = item2.getHangoutSpecialInfo().getDateTime();
            // A null time sorts after any set time, and two nulls compare equal; for example,
            // 10:00, null and 9:00 order as 9:00, 10:00, null.
            if (hangoutTime1 == null && hangoutTime2 == null) {
                return 0;
            } else if (hangoutTime1 == null){
                return 1;
            } else if (hangoutTime2 == null) {
                return -1;
            } else {
                return hangoutTime1.compareTo(hangoutTime2);
            }
        });
    }
}
