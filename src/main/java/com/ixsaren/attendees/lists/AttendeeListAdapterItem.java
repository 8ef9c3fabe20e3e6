/*
 * Wraps one row for AttendeeListAdapter. Each constructor fixes the Type and fills only the fields
 * that kind of row needs, leaving the others null. The adapter reads the Type to choose a layout
 * and a binder, then calls the matching getters. Each getter passes its field, together with a
 * fallback ("" or a new AttendeeListItem), to ParsingUtil.safeGet.
 */
package com.ixsaren.attendees.lists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.model.AttendeeListItem;
import com.ixsaren.util.ParsingUtil;

/**
 * One row of an attendee list that can mix attendees, titles, warning boxes and sticky headers.
 *
 * The type is set when creating this wrapper to signify whether it is an attendee in list form,
 * a title, a warning box, or an alphabetical header for sticky headers.
 */
public class AttendeeListAdapterItem {
    /**
     * Each constant's int serves as the RecyclerView view type, so changing a value changes which
     * layout a row gets.
     */
    public enum Type {
        ATTENDEE(0),
        TITLE(1),
        WARNING_BOX(2),
        HEADER(3);

        private final int mVal;
        Type(int val) { mVal = val; }
        public int getValue() { return mVal; }

        /**
         * Unknown ints, such as -1 or 4, come back as ATTENDEE, never null.
         */
        @NonNull
        public static Type fromValue(int val) {
            switch(val) {
                case 0:
                    return ATTENDEE;
                case 1:
                    return TITLE;
                case 2:
                    return WARNING_BOX;
                case 3:
                    return HEADER;

            }
            return ATTENDEE;
        }
    }

    /**
     * The adapter reads this only for WARNING_BOX rows.
     */
    public enum WarningBoxType {
        RecommendedTabWarningBox,
        FullAttendeeNotShownWarningBox
    }

    @NonNull private Type                  mType;
    @Nullable private AttendeeListItem    mAttendee;
    @Nullable private String              mTitle;
    @Nullable private String              mFilterType;
    @Nullable private String              mFilterName;
    @Nullable private String              mHangoutID;
    @Nullable private String              mHeaderText;
    /**
     * This default holds for every row not built with the WarningBoxType constructor.
     */
    @NonNull  private WarningBoxType      mWarningBoxType = WarningBoxType.RecommendedTabWarningBox;
    /**
     * A recommended-tab warning box item carries a filter type, filter name and hangout ID;
     * an attendee item does not.
     */
    public AttendeeListAdapterItem(@NonNull WarningBoxType type) {
        // No filter or hangout data is set here, so a RecommendedTabWarningBox built this way
        // carries only fallback strings.
        mType = Type.WARNING_BOX;
        mWarningBoxType = type;
    }
    public AttendeeListAdapterItem(@NonNull AttendeeListItem attendee) {
        mAttendee = attendee;
        mType = Type.ATTENDEE;
    }
    /**
     * Only HEADER and TITLE keep the text. Passing ATTENDEE or WARNING_BOX stores the type but
     * drops the text, and mAttendee stays null.
     */
    public AttendeeListAdapterItem(@NonNull String text, @NonNull Type type) {
        switch (type) {
            case HEADER:
                mHeaderText = text;
                break;
            case TITLE:
                mTitle = text;
                break;
        }
        mType = type;
    }
    /**
     * Builds the recommended-tab box; in the adapter, hangoutID decides the button wording and
     * filterType picks the body string.
     */
    public AttendeeListAdapterItem(@NonNull String filterType, @NonNull String filterName, @NonNull String hangoutID) {
        mWarningBoxType = WarningBoxType.RecommendedTabWarningBox;
        mFilterType = filterType;
        mFilterName = filterName;
        mHangoutID = hangoutID;
        mType = Type.WARNING_BOX;
        mWarningBoxType = WarningBoxType.RecommendedTabWarningBox;
    }

    @NonNull  public Type   getType()       { return mType;                                      }
    @NonNull  public String getTitle()      { return ParsingUtil.safeGet(mTitle, "");            }
    @NonNull  public String getHeaderText() { return ParsingUtil.safeGet(mHeaderText, "");       }
    @NonNull  public AttendeeListItem getAttendee()   { return ParsingUtil.safeGet(mAttendee, new AttendeeListItem()); }
    @NonNull  public String getFilterType() { return ParsingUtil.safeGet(mFilterType, "");       }
    @NonNull  public String getFilterName() { return ParsingUtil.safeGet(mFilterName, "");       }
    @NonNull  public String getHangoutID() { return ParsingUtil.safeGet(mHangoutID, "");      }

    @NonNull  public WarningBoxType getWarningBoxType()                  { return ParsingUtil.safeGet(mWarningBoxType, WarningBoxType.RecommendedTabWarningBox);    }
}
