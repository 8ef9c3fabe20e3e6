/*
 * Describes one row of a home-screen list as a Type tag, an optional map of row data and a flag
 * marking the first row of a section. Each Type carries a fixed int that can be passed around as a
 * plain number, and fromValue turns that number back into the constant. getData hands the stored
 * map and a freshly allocated empty HashMap to ParsingUtil.safeGet, and its result is declared
 * non-null.
 */
package com.ixsaren.event.lists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

public class HomeAdapterItem {
    public enum Type {
        HEADER(0),
        SECTION_TITLE(1),
        SUB_SECTION_TITLE(2),
        SECTION_ITEM(3),
        FOOTER(4),
        EMPTY(5),
        GRID_ITEM(6),
        LONG_GRID_ITEM(7);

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
                case 0: return HEADER;
                case 1: return SECTION_TITLE;
                case 2: return SUB_SECTION_TITLE;
                case 3: return SECTION_ITEM;
                case 4: return FOOTER;
                case 5: return EMPTY;
                case 6: return GRID_ITEM;
                case 7: return LONG_GRID_ITEM;
            }
            // Any int outside 0..7 falls back to EMPTY instead of failing; for example,
            // fromValue(9) gives EMPTY.
            return EMPTY;
        }
    }



    private @NonNull Type mType;
    private @Nullable Map<String, Object> mData;
    /**
     * Stays false unless the three-argument constructor sets it.
     */
    private boolean mIsFirstInSection = false;

    /**
     * A default item is EMPTY and holds no data map.
     */
    public HomeAdapterItem() {
        mType = Type.EMPTY;
    }
    public HomeAdapterItem(@NonNull Type type, @Nullable Map<String, Object> data) {
        mType = type;
        mData = data;
    }
    public HomeAdapterItem(@NonNull Type type, @Nullable Map<String, Object> data,
                           boolean isFirstInSection) {
        mType = type;
        mData = data;
        mIsFirstInSection = isFirstInSection;
    }

    public @NonNull Type getType() { return mType; }
    public @NonNull Map<String, Object> getData() {
        // A new HashMap is allocated as the fallback on every call, even when a map is stored.
        return ParsingUtil.safeGet(mData, new HashMap<>());
    }
    public boolean getIsFirstInSection() { return mIsFirstInSection; }

}
