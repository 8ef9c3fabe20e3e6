/*
 * Holds the short form of an attendee: ID, sort last name, tags kept as one JSON text string, and
 * an organizer flag. It moves between a cursor row, a key/value map or its JSON, and a server
 * response. save and delete hand the record to the AttendeeListingDAO singleton.
 */
package com.ixsaren.attendees.models;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONUtil;

import java.util.HashMap;
import java.util.Map;

import static com.ixsaren.util.ParsingUtil.safeGet;
import static com.ixsaren.util.ParsingUtil.safeGetArray;
import static com.ixsaren.util.ParsingUtil.safeGetBool;
import static com.ixsaren.util.ParsingUtil.safeGetStr;
import static com.ixsaren.util.ParsingUtil.stringToBool;

/**
 * This class represents the simplified information of an attendee.
 */
public class AttendeeListing {
    @Nullable
    private String mAttendeeID;
    @Nullable
    private String mSortLName;
    @Nullable
    private String mTags;
    private boolean mIsOrganizer;

    public AttendeeListing() {
    }

    public AttendeeListing(Cursor c) {
        this(c, 0);
    }

    /**
     * Reads four consecutive columns from offset: ID, sort name, tag text and organizer text, the
     * last converted with stringToBool. With offset 2, it reads columns 2 to 5.
     */
    public AttendeeListing(Cursor c, int offset) {
        int colIndex = 0 + offset;
        mAttendeeID = c.getString(colIndex++);
        mSortLName = c.getString(colIndex++);
        mTags = c.getString(colIndex++);
        mIsOrganizer = stringToBool(c.getString(colIndex++));
    }

    /**
     * The organizer flag goes in as a Boolean, while the cursor gives it as text; deserialize
     * reads it back with safeGetBool.
     */
    @NonNull
    public Map<String, Object> serializeToMap() {
        Map<String, Object> data = new HashMap<>();
        data.put("attendee_id", mAttendeeID);
        data.put("sort_lname", mSortLName);
        data.put("tags", mTags);
        data.put("is_organizer", mIsOrganizer);
        return data;
    }

    @NonNull
    public String serialize() {
        return JSONUtil.stringFromObject(serializeToMap());
    }

    public void deserialize(@Nullable String serialized) {
        deserialize(JSONUtil.mapFromJson(serialized));
    }

    /**
     * Replaces all four fields, falling back to empty strings and false for absent keys.
     */
    public void deserialize(@Nullable Map<String, Object> data) {
        if (data == null) return;
        mAttendeeID = safeGetStr(data, "attendee_id", "");
        mSortLName = safeGetStr(data, "sort_lname", "");
        mTags = safeGetStr(data, "tags", "");
        mIsOrganizer = safeGetBool(data, "is_organizer", false);
    }

    /**
     * Fill my data from a server response map.
     */
    public void deserializeRequest(@Nullable Map<String, Object> data) {
        if (data == null) return;
        // The server sends the ID under "pid", not "attendee_id".
        mAttendeeID = safeGetStr(data, "pid", mAttendeeID);
        mSortLName = safeGetStr(data, "sort_lname", mSortLName);
        // Tags arrive as an array and are stored as JSON text. The fallback parses the current
        // text, so without a "tags" key the current tags are kept, re-encoded.
        mTags = JSONUtil.stringFromObject(safeGetArray(data, "tags", JSONUtil.stringListFromJson(mTags)));
        // Unlike the other fields, an absent is_organizer does not keep the current flag; the
        // string "no" is converted instead.
        mIsOrganizer = stringToBool(safeGetStr(data, "is_organizer", "no"));
    }

    public void save() {
        AttendeeListingDAO.getInstance().insertOrReplace(this);
    }

    public void delete() {
        AttendeeListingDAO.getInstance().delete(getAttendeeID());
    }

    // getter and setters

    @NonNull
    public String getAttendeeID() {
        return safeGet(mAttendeeID, "");
    }

    public void setAttendeeID(@Nullable String attendeeID) {
        mAttendeeID = attendeeID;
    }

    @NonNull
    public String getSortLName() {
        return safeGet(mSortLName, "");
    }

    public void setSortLName(@Nullable String sortLName) {
        mSortLName = sortLName;
    }

    @NonNull
    public String getTags() {
        return safeGet(mTags, "");
    }

    public void setTags(@Nullable String tags) {
        mTags = tags;
    }

    public boolean getIsOrganizer() {
        return mIsOrganizer;
    }

    public void setIsOrganizer(boolean isOrganizer) {
        mIsOrganizer = isOrganizer;
    }
}
