/*
 * Holds the data for one row of the attendee filter list: a Type that decides the row layout, the
 * texts and counts shown, and optional filter, hangout and attendee values. The Type enum carries
 * a fixed int per constant, which serves as RecyclerView's view type and is turned back into a
 * Type by fromValue. Each constructor first writes default values and then assigns its parameters.
 * Getters for nullable fields hand ParsingUtil.safeGet a fallback value.
 */
package com.ixsaren.attendees.lists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.util.ParsingUtil;

public class AttendeeFiltersListAdapterItem {

    /**
     * The ints run 0 to 6 in declaration order. fromValue is the inverse of getValue, so a new
     * constant needs a matching case there.
     */
    public enum Type{
        BASIC_ITEM(0),
        RECOMMENDATION_ITEM(1),
        TITLE_ITEM(2),
        NO_RECOMMENDATION_ITEM(3),
        MYSELF_ITEM(4),
        RECOMMENDATION_AWAIT_INPUT(5),
        SEPARATOR(6);

        private final int mVal;

        Type(int val){
            this.mVal = val;
        }

        public int getValue(){
            return mVal;
        }

        @NonNull
        public static Type fromValue(int value) {
            switch (value) {
                case 0:
                    return BASIC_ITEM;
                case 1:
                    return RECOMMENDATION_ITEM;
                case 2:
                    return TITLE_ITEM;
                case 3:
                    return NO_RECOMMENDATION_ITEM;
                case 4:
                    return MYSELF_ITEM;
                case 5:
                    return RECOMMENDATION_AWAIT_INPUT;
                case 6:
                    return SEPARATOR;
                // Any number outside 0 to 6 falls back to BASIC_ITEM; for example, fromValue(9)
                // returns BASIC_ITEM.
                default:
                    return BASIC_ITEM;
            }
        }
    }

    @NonNull
    private Type mType;
    @NonNull
    private String mLabel;
    private int mCount;
    private int mNewCount;
    @NonNull
    private String mButtonLabel;
    @Nullable
    private Attendee mMyself;
    /**
     * Filter type and hangout ID stay null unless a constructor or setter assigns them; their
     * getters pass an empty-string fallback to safeGet.
     */
    @Nullable
    private String mFilterType;
    @Nullable
    private String mHangoutID;
    /**
     * Set to true only by the constructor that takes a button label, or through the setter.
     */
    private boolean mIsAwaitingInput;

    /**
     * Constructor.
     */
    public AttendeeFiltersListAdapterItem(){
        // The adapter builds this form for out-of-range positions, giving an empty BASIC_ITEM row.
        mType = Type.BASIC_ITEM;
        mLabel = "";
        mCount = 0;
        mNewCount = 0;
        mIsAwaitingInput = false;
        mButtonLabel = "";

    }

    public AttendeeFiltersListAdapterItem(@NonNull Type type){
        mType = Type.BASIC_ITEM;
        mLabel = "";
        mCount = 0;
        mNewCount = 0;
        mIsAwaitingInput = false;
        mButtonLabel = "";
        // The type is assigned after the defaults, overriding the BASIC_ITEM placeholder.
        this.mType = type;
    }

    /**
     * Used for the own-profile row. The attendee is stored as given, while the label and counts
     * keep their defaults.
     */
    public AttendeeFiltersListAdapterItem(@NonNull Attendee myself, @NonNull Type type){
        mType = Type.BASIC_ITEM;
        mLabel = "";
        mCount = 0;
        mNewCount = 0;
        mIsAwaitingInput = false;
        mButtonLabel = "";
        this.mMyself = myself;
        this.mType = type;
    }

    /**
     * Label and count are assigned after the zero defaults. newCount stays 0, so this form never
     * shows a new-entries label in the adapter.
     */
    public AttendeeFiltersListAdapterItem(@NonNull String label, int count, @NonNull Type type){
        mType = Type.BASIC_ITEM;
        mCount = 0;
        mNewCount = 0;
        mIsAwaitingInput = false;
        mButtonLabel = "";
        this.mLabel = label;
        this.mCount = count;
        this.mType = type;
    }

    public AttendeeFiltersListAdapterItem(@NonNull String label, @NonNull Type type){
        mType = Type.BASIC_ITEM;
        mLabel = "";
        mCount = 0;
        mNewCount = 0;
        mIsAwaitingInput = false;
        mButtonLabel = "";

        this.mLabel = label;
        this.mType = type;
    }

    /**
     * The only constructor that sets newCount and the hangout ID; the button label stays empty and
     * the awaiting flag false.
     */
    public AttendeeFiltersListAdapterItem(@NonNull String label, @Nullable String filterType, @NonNull String hangoutID, int count, int newCount, @NonNull Type type){
        mType = Type.BASIC_ITEM;
        mIsAwaitingInput = false;
        mButtonLabel = "";

        this.mLabel = label;
        this.mFilterType = filterType;
        this.mHangoutID = hangoutID;
        this.mCount = count;
        this.mNewCount = newCount;
        this.mType = type;
    }

    /**
     * Marks the item as awaiting input and stores the button label used by the awaiting-input row;
     * counts stay at zero and the hangout ID stays null.
     */
    public AttendeeFiltersListAdapterItem(@NonNull String label, @NonNull String buttonLabel, @Nullable String filterType, @NonNull Type type){
        mType = Type.BASIC_ITEM;
        mCount = 0;
        mNewCount = 0;

        this.mLabel = label;
        this.mButtonLabel = buttonLabel;
        this.mIsAwaitingInput = true;
        this.mFilterType = filterType;
        this.mType = type;
    }

    @NonNull
    public Type getType(){
        return this.mType;
    }

    @NonNull
    public String getLabel(){
        return this.mLabel;
    }

    public void setLabel(@NonNull String label){
        this.mLabel = label;
    }

    @NonNull
    public String getButtonLabel(){
        return this.mButtonLabel;
    }

    public void setButtonLabel(@NonNull String buttonLabel){
        this.mButtonLabel = buttonLabel;
    }

    @NonNull
    public String getFilterType(){
        // Passes the nullable field with an empty-string fallback.
        return ParsingUtil.safeGet(mFilterType, "");
    }

    public void setFilterType(@Nullable String filterType){
        this.mFilterType = filterType;
    }

    @NonNull
    public String getHangoutID(){
        return ParsingUtil.safeGet(mHangoutID, "");
    }

    public void setHangoutID(@NonNull String hangoutID){
        this.mHangoutID = hangoutID;
    }

    @NonNull
    public Attendee getMyself(){
        // The fallback Attendee is constructed on every call, even when mMyself is set, and it is
        // not stored back into the field.
        return ParsingUtil.safeGet(mMyself, new Attendee());
    }

    public void setMyself(@Nullable Attendee myself){
        this.mMyself = myself;
    }

    public int getCount(){
        return this.mCount;
    }

    public void setCount(int count){
        this.mCount = count;
    }

    public int getNewCount(){
        return this.mNewCount;
    }

    public void setNewCount(int count){
        this.mNewCount = count;
    }

    public boolean getIsAwaitingInput(){
        return this.mIsAwaitingInput;
    }

    public void setIsAwaitingInput(boolean awaitingInput){
        this.mIsAwaitingInput = awaitingInput;
    }

}
