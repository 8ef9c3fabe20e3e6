package com.ixsaren.leaderboard.lists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of the rankings list: type, raw data map and whether a divider shows below it.
 */
public class LeaderboardListAdapterItem {
    @NonNull private Type mType;
    @Nullable private Map<String, Object> mData;
    private boolean mShouldDisplaySeparatorLineBelow;

    /**
     * The class is to hold the information of the item representation in the gamification list.
     */
    public LeaderboardListAdapterItem() {
        mType = LeaderboardListAdapterItem.Type.RankedAttendee;
    }

    /**
     * A constructor with the item information.
     *
     * @param type the item type.
     * @param data the data of the item that is used for rendering the item view.
     * @param shouldDisplaySeparatorLineBelow true if a separator line should be displayed at the bottom of the item.
     */
    public LeaderboardListAdapterItem(@NonNull Type type,
                                     @Nullable Map<String, Object> data,
                                     boolean shouldDisplaySeparatorLineBelow) {
        mType = type;
        mData = data;
        mShouldDisplaySeparatorLineBelow = shouldDisplaySeparatorLineBelow;
    }

    @NonNull
    public Map<String, Object> getData() {
        return ParsingUtil.safeGet(mData, new HashMap<>());
    }

    @NonNull
    public Type getType() {
        return mType;
    }

    public boolean getShouldDisplaySeparatorLineBelow() {
        return mShouldDisplaySeparatorLineBelow;
    }

    /**
     * The ints are RecyclerView view types and must stay unique and in step with fromValue.
     */
    public enum Type {
        Header(0),
        RankedAttendee(1),
        Footer(2),
        ShareButton(3);

        private int mVal;

        Type(int val) {
            mVal = val;
        }

        public int getValue() {
            return mVal;
        }

        @NonNull
        public static LeaderboardListAdapterItem.Type fromValue(int val) {
            switch (val) {
                case 0: return Header;
                case 1: return RankedAttendee;
                case 2: return Footer;
                case 3: return ShareButton;
            }
            // Unknown values map to RankedAttendee, which matches the adapter's default layout.
            return RankedAttendee;
        }
    }
}
