/*
 * Pairs one row's stats map with its row type for StatsListAdapter. The Type enum's int value
 * doubles as the RecyclerView view type.
 */
package com.ixsaren.event.admin.lists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

public class StatsListAdapterItem {
    @NonNull
    private Type mType;

    @Nullable
    private Map<String, Object> mStats;

    public enum Type {
        Header(0),
        Item(1);

        private int mVal;
        Type(int val) { mVal = val; }
        public int getValue() { return mVal; }
        @NonNull
        public static Type fromValue(int val) {
            // Any value other than 0 or 1 maps to Item, so an unexpected view type still gives a
            // usable row type.
            switch (val) {
                case 0: return StatsListAdapterItem.Type.Header;
                case 1: return StatsListAdapterItem.Type.Item;
            }
            return StatsListAdapterItem.Type.Item;
        }
    }

    /**
     * The no-argument item is a Header with no stats. StatsListAdapter returns it for out-of-range
     * positions.
     */
    public StatsListAdapterItem() {
        mType = StatsListAdapterItem.Type.Header;
    }

    public StatsListAdapterItem(@Nullable Map<String, Object> stats, @NonNull StatsListAdapterItem.Type type) {
        mType = type;
        mStats = stats;
    }

    @NonNull
    public StatsListAdapterItem.Type getType() { return mType; }

    @NonNull
    public Map<String, Object> getStats() { return ParsingUtil.safeGet(mStats, new HashMap<>()); }
}
