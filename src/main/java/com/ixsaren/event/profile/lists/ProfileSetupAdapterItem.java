/*
 * Models one row of the profile-setup list as a tagged union: mItem holds one of four payload
 * classes and mType records which one, while mCategory marks whether the row belongs to the
 * education or organization section. Each public constructor fixes the pairing of payload and
 * Type. The typed getters return the payload only when both the tag and the runtime class agree,
 * and null otherwise. Type carries the int the adapter uses as a RecyclerView view type, and
 * fromValue reverses it. Payload classes store nullable strings and pass them through
 * ParsingUtil.safeGet with an empty-string default to match their @NonNull getters.
 */
package com.ixsaren.event.profile.lists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.ParsingUtil;

public class ProfileSetupAdapterItem {
    /**
     * Lets a handler tell which section a tapped row belongs to, through getCategoryType.
     */
    public enum CategoryType {
        Edu, Org
    }

    /**
     * The values must stay distinct and agree with fromValue because they round-trip through
     * RecyclerView; for example Entry gives 1 in getItemViewType, and fromValue(1) gives Entry
     * back in onCreateViewHolder.
     */
    enum Type {
        Header(0),
        Entry(1),
        Empty(2),
        Button(3),
        Separator(4);

        private final int mVal;
        Type(int val) {
            mVal = val;
        }
        public int getValue() {
            return mVal;
        }

        @NonNull
        public static Type fromValue(int val) {
            switch (val) {
                case 0: {
                    return Header;
                }
                case 1: {
                    return Entry;
                }
                case 2: {
                    return Empty;
                }
                case 3: {
                    return Button;
                }
                // 4 and every unknown value, such as -1, yield Separator rather than throwing.
                case 4:
                default: {
                    return Separator;
                }
            }
        }
    }

    // A header (e.g. "Education") in the list
    public static class HeaderItem {
        @Nullable private String mLabel;

        public HeaderItem(@Nullable String label) {
            mLabel = label;
        }

        @NonNull
        public String getLabel() {
            return ParsingUtil.safeGet(mLabel, "");
        }
    }

    // An education entry or an organization entry
    public static class EntryItem {
        private int mIndex;
        @Nullable private String mLabel;
        @Nullable private String mDetails;
        @Nullable private String mDate;

        public EntryItem(int index, @Nullable String label, @Nullable String details, @Nullable String date) {
            mIndex = index;
            mLabel = label;
            mDetails = details;
            mDate = date;
        }

        /**
         * Index marks the location of the entry in the source data structure
         *
         * @return index in the data structure
         */
        public int getIndex() {
            return mIndex;
        }

        @NonNull
        public String getLabel() {
            return ParsingUtil.safeGet(mLabel, "");
        }

        @NonNull
        public String getDetails() {
            return ParsingUtil.safeGet(mDetails, "");
        }

        @NonNull
        public String getDate() {
            return ParsingUtil.safeGet(mDate, "");
        }
    }

    // when a section has no item, we show a "No item" entry
    public static class EmptyItem {
        @Nullable private String mLabel;

        public EmptyItem(@Nullable String label) {
            mLabel = label;
        }

        @NonNull
        public String getLabel() {
            return ParsingUtil.safeGet(mLabel, "");
        }
    }

    // A button (e.g. "[+ Add education information]") in the list
    public static class ButtonItem {
        @Nullable private String mLabel;

        public ButtonItem(@Nullable String label) {
            mLabel = label;
        }

        @NonNull
        public String getLabel() {
            return ParsingUtil.safeGet(mLabel, "");
        }
    }

    /**
     * Payload whose class matches mType; the separator constructor never assigns it, so separator
     * rows have no payload.
     */
    @NonNull Object mItem;
    @NonNull Type mType;
    @NonNull CategoryType mCategory;

    public ProfileSetupAdapterItem(@NonNull HeaderItem headerItem, @NonNull CategoryType category) {
        mItem = headerItem;
        mType = Type.Header;
        mCategory = category;
    }

    public ProfileSetupAdapterItem(@NonNull EntryItem entryItem, @NonNull CategoryType category) {
        mItem = entryItem;
        mType = Type.Entry;
        mCategory = category;
    }

    public ProfileSetupAdapterItem(@NonNull EmptyItem emptyItem, @NonNull CategoryType category) {
        mItem = emptyItem;
        mType = Type.Empty;
        mCategory = category;
    }

    public ProfileSetupAdapterItem(@NonNull ButtonItem buttonItem, @NonNull CategoryType category) {
        mItem = buttonItem;
        mType = Type.Button;
        mCategory = category;
    }

    /**
     * Separator rows take only a category; their typed getters all return null because the tag
     * matches none of them.
     */
    public ProfileSetupAdapterItem(@NonNull CategoryType category) {
        mType = Type.Separator;
        mCategory = category;
    }

    @Nullable
    public HeaderItem getHeaderItem() {
        // Checking both tag and class means a mismatch returns null instead of throwing; the
        // adapter's init methods then skip binding.
        if (mType == Type.Header && mItem instanceof HeaderItem) {
            return (HeaderItem)mItem;
        }
        return null;
    }

    @Nullable
    public EntryItem getEntryItem() {
        if (mType == Type.Entry && mItem instanceof EntryItem) {
            return (EntryItem)mItem;
        }
        return null;
    }

    @Nullable
    public EmptyItem getEmptyItem() {
        if (mType == Type.Empty && mItem instanceof EmptyItem) {
            return (EmptyItem)mItem;
        }
        return null;
    }

    @Nullable
    public ButtonItem getButtonItem() {
        if (mType == Type.Button && mItem instanceof ButtonItem) {
            return (ButtonItem)mItem;
        }
        return null;
    }

    @NonNull
    public Type getType() {
        return mType;
    }

    @NonNull
    public CategoryType getCategoryType() {
        return mCategory;
    }
}
