package com.ixsaren.leaderboard.lists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of the challenges list: its type and the raw data map the adapter reads by key.
 */
public class ChallengesListAdapterItem {
    @NonNull private Type mType;
    @Nullable private Map<String, Object> mData;

    /**
     * The class is to hold the information of the item representation in the gamification list.
     */
    public ChallengesListAdapterItem() {
        mType = Type.Challenge;
    }

    /**
     * A constructor with the item information.
     *
     * @param type the item type.
     * @param data the data of the item that is used for rendering the item view.
     */
    public ChallengesListAdapterItem(@NonNull Type type,
                                     @Nullable Map<String, Object> data) {
        mType = type;
        mData = data;
    }

    @NonNull
    public Map<String, Object> getData() {
        return ParsingUtil.safeGet(mData, new HashMap<>());
    }

    @NonNull
    public Type getType() {
        return mType;
    }

    /**
     * The ints are RecyclerView view types; keep them unique and match each one in fromValue.
     */
    public enum Type {
        Header(0),
        Category(1),
        Challenge(2),
        Banner(3),
        Footer(4);

        private int mVal;

        Type(int val) {
            mVal = val;
        }

        public int getValue() {
            return mVal;
        }

        @NonNull
        public static Type fromValue(int val) {
            switch (val) {
                case 0: return Header;
                case 1: return Category;
                case 2: return Challenge;
                case 3: return Banner;
                case 4: return Footer;
            }
            // Unknown values map to Challenge, which matches the adapter's default layout.
            return Challenge;
        }
    }
}
