/*
 * Holds one attendee recommendation: an event id, filter type, name and category, a hangout id, a
 * profile id and an old flag. It can be filled from a database cursor, from a JSON string or map,
 * or from a request map that only overrides the keys it contains. It can be written back out as a
 * map or as JSON text. Getters turn null strings into empty strings, so callers never receive
 * null.
 */
package com.ixsaren.attendees.models;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

import static com.ixsaren.util.JSONUtil.mapFromJson;
import static com.ixsaren.util.JSONUtil.stringFromObject;
import static com.ixsaren.util.ParsingUtil.safeGet;
import static com.ixsaren.util.ParsingUtil.safeGetBool;
import static com.ixsaren.util.ParsingUtil.safeGetStr;
import static com.ixsaren.util.ParsingUtil.stringToBool;

/**
 * Attendee Recommendation
 */

public class AttendeeRecommend {
    // Declaration
    @Nullable private String mEventID = null;
    @Nullable private String mFilterType = null;
    @Nullable private String mFilterName = null;
    @Nullable private String mFilterCategory = null;
    @Nullable private String mHangoutID = null;
    @Nullable private String mProfileID = null;
    private boolean mIsOld = false;

    // Constructor
    public AttendeeRecommend() { }
    public AttendeeRecommend(Cursor cursor) {
        this(cursor, 0);
    }

    /**
     * Reads six consecutive columns starting at startingOffset, in the order event, filter type,
     * filter name, filter category, profile, old. For example, an offset of 3 reads columns 3
     * through 8. The hangout id is not read, so it stays null.
     */
    public AttendeeRecommend(Cursor cursor, int startingOffset) {
        int i = startingOffset;

        mEventID = cursor.getString(i++);
        mFilterType = cursor.getString(i++);
        mFilterName = cursor.getString(i++);
        mFilterCategory = cursor.getString(i++);
        mProfileID = cursor.getString(i++);
        // The old flag is stored as text in the row and converted with stringToBool.
        mIsOld = stringToBool(cursor.getString(i++));
    }

    // Serialization
    public @NonNull Map<String, Object> serializeToMap() {
        // The map holds the old flag as a Boolean, not as text. The hangout id is not written, so
        // it does not survive a serialize and deserialize round trip.
        Map<String, Object> map = new HashMap<>();

        map.put("event_id",         mEventID);
        map.put("filter_type",      mFilterType);
        map.put("filter_name",      mFilterName);
        map.put("filter_category",  mFilterCategory);
        map.put("profile_id",       mProfileID);
        map.put("old",              mIsOld);

        return map;
    }

    public @NonNull String serialize() {
        return stringFromObject(this.serializeToMap());
    }

    // Deserialization
    public void deserialize(@Nullable String inputJSON) {
        // The JSON is parsed into a map and handed to the map overload, which leaves every field
        // unchanged when that map is null.
        deserialize(mapFromJson(inputJSON));
    }

    public void deserialize(@Nullable Map<String, Object> map) {
        if (map != null) {
            // Missing keys overwrite the current values with an empty string or false. The hangout
            // id is left as it was.
            mEventID = safeGetStr(map, "event_id", "");
            mFilterType = safeGetStr(map, "filter_type", "");
            mFilterName = safeGetStr(map, "filter_name", "");
            mFilterCategory = safeGetStr(map, "filter_category", "");
            mProfileID = safeGetStr(map, "profile_id", "");
            mIsOld = safeGetBool(map, "old", false);
        }
    }

    // Deserialize a recommendation sent via a request. Unlike `deserialize`, missing fields
    // keep their current values, the hangout id is read, and a missing `old` field means `true`.
    public void deserializeRequest(@Nullable Map<String, Object> map) {
        if (map != null) {
            mEventID = safeGetStr(map, "event_id", mEventID);
            mFilterType = safeGetStr(map, "filter_type", mFilterType);
            mFilterName = safeGetStr(map, "filter_name", mFilterName);
            mFilterCategory = safeGetStr(map, "filter_category", mFilterCategory);
            // The request carries the hangout id under the key "hangout".
            mHangoutID = safeGetStr(map, "hangout", mHangoutID);
            mProfileID = safeGetStr(map, "profile_id", mProfileID);
            // The flag is read as a string and converted. When the key is absent, the "yes"
            // default makes the flag true, as the comment above describes.
            mIsOld = stringToBool(safeGetStr(map, "old", "yes"));
        }
    }

    // Getters and Setters
    public @NonNull String getEventID() {
        // A null field is returned as an empty string, matching the empty-string defaults used by
        // deserialize.
        return safeGet(mEventID, "");
    }

    public void setEventID(@Nullable String eventID) {
        mEventID = eventID;
    }

    public @NonNull String getFilterType() {
        return safeGet(mFilterType, "");
    }

    public void setFilterType(@Nullable String filterType) {
        mFilterType = filterType;
    }

    public @NonNull String getFilterName() {
        return safeGet(mFilterName, "");
    }

    public void setFilterName(@Nullable String filterName) {
        mFilterName = filterName;
    }

    public @NonNull String getFilterCategory() {
        return safeGet(mFilterCategory, "");
    }

    public void setFilterCategory(@Nullable String filterCategory) {
        mFilterCategory = filterCategory;
    }

    public @NonNull String getHangoutID() {
        return safeGet(mHangoutID, "");
    }

    public void setHangoutID(@Nullable String hangoutID) {
        mHangoutID = hangoutID;
    }

    public @NonNull String getProfileID() {
        return safeGet(mProfileID, "");
    }

    public void setProfileID(@Nullable String profileID) {
        mProfileID = profileID;
    }

    public boolean getIsOld() {
        return mIsOld;
    }

    public void setIsOld(boolean isOld) {
        mIsOld = isOld;
    }
}
