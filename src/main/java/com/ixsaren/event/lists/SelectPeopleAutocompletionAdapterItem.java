/*
 * Describes one row of the people-selection list as a Type tag plus the payload that type uses: an
 * attendee selection entry, a group selection entry or one count. Every field starts with a
 * non-null default, so each getter returns a value whichever constructor built the entry, and
 * payloads a type does not use stay at their defaults.
 */
package com.ixsaren.event.lists;

import androidx.annotation.NonNull;

import com.ixsaren.event.models.SelectGroupItem;
import com.ixsaren.event.models.SelectPeopleItem;
import com.ixsaren.util.ParsingUtil;

public class SelectPeopleAutocompletionAdapterItem {
    public enum Type {
        ATTENDEE(0),
        WARNING_BOX(1),
        GROUP(2),
        GROUP_HEADER(3),
        GROUP_BUTTON(4),
        SELECT_ALL_HEADER(5);

        private int mVal;

        Type(int value) {
            mVal = value;
        }

        public int getValue() {
            return mVal;
        }

        public static @NonNull
        Type fromValue(int value) {
            switch (value) {
                case 0:
                    return ATTENDEE;
                case 1:
                    return WARNING_BOX;
                case 2:
                    return GROUP;
                case 3:
                    return GROUP_HEADER;
                case 4:
                    return GROUP_BUTTON;
                case 5:
                    return SELECT_ALL_HEADER;
            }
            // Unknown values fall back to ATTENDEE; for example, fromValue(6) returns ATTENDEE.
            return ATTENDEE;
        }
    }

    private @NonNull
    Type mType = Type.ATTENDEE;
    private @NonNull
    SelectPeopleItem mSelectPeopleItem = new SelectPeopleItem();
    private @NonNull
    SelectGroupItem mSelectGroupItem = new SelectGroupItem();
    /**
     * The int constructor sets at most one of these three counts, chosen by the type.
     */
    private int mExtraGroupsCount = 0;
    private int mGroupAttendeeCount = 0;
    private int mFilteredAttendeeCount = 0;


    public SelectPeopleAutocompletionAdapterItem() {
    }

    public SelectPeopleAutocompletionAdapterItem(@NonNull Type type) {
        mType = type;
    }

    /**
     * The int goes to a different field for each type: with GROUP_HEADER, 4 becomes the
     * selected-attendee count; with GROUP_BUTTON, the extra-group count; with SELECT_ALL_HEADER,
     * the filtered count. For any other type it is dropped.
     */
    public SelectPeopleAutocompletionAdapterItem(int attendeeCount, @NonNull Type type) {
        mType = type;
        if (type == Type.GROUP_HEADER) {
            mGroupAttendeeCount = attendeeCount;
        } else if (type == Type.GROUP_BUTTON) {
            mExtraGroupsCount = attendeeCount;
        } else if (type == Type.SELECT_ALL_HEADER) {
            mFilteredAttendeeCount = attendeeCount;
        }
    }

    public SelectPeopleAutocompletionAdapterItem(@NonNull SelectPeopleItem item, @NonNull Type type) {
        mType = type;
        mSelectPeopleItem = item;
    }

    public SelectPeopleAutocompletionAdapterItem(@NonNull SelectGroupItem item, @NonNull Type type) {
        mType = type;
        mSelectGroupItem = item;
    }

    public @NonNull
    Type getType() {
        return mType;
    }

    public @NonNull
    SelectPeopleItem getSelectPeopleItem() {
        return mSelectPeopleItem;
    }

    public @NonNull
    SelectGroupItem getSelectGroupItem() {
        // A new fallback SelectGroupItem is allocated on every call and handed to
        // ParsingUtil.safeGet with the stored item.
        return ParsingUtil.safeGet(mSelectGroupItem, new SelectGroupItem());
    }

    public int getExtraGroupsCount() {
        return mExtraGroupsCount;
    }

    public int getGroupAttendeeCount() {
        return mGroupAttendeeCount;
    }

    /**
     * The only count that can change after construction, so a header's selected count can be
     * updated without rebuilding the entry.
     */
    public void setGroupAttendeeCount(int count) {
        mGroupAttendeeCount = count;
    }

    public int getFilteredAttendeeCount() {
        return mFilteredAttendeeCount;
    }
}
