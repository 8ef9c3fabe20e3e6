/*
 * Holds one business-card request: IDs, display data, an event ID, a Type (SENT or RECEIVED) and a
 * Status (PENDING or ACCEPTED). It is built from a database cursor row in the DAO, round-trips
 * through a map or JSON string with serializeToMap and deserialize, and is updated in part from
 * server responses with deserializeRequest. Getters turn null fields into empty strings or empty
 * lists, so callers such as the DAO's binding code always get non-null values.
 */
package com.ixsaren.bzcard;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BizcardRequest {

    @NonNull
    private String mEventID = "";

    @NonNull
    private Type mType = Type.SENT; // default

    @NonNull
    private Status mStatus = Status.PENDING; // default

    @Nullable
    private String mRequestID;
    @Nullable
    private String mProfileID;
    @Nullable
    private String mName;
    @Nullable
    private List<String> mSummary;
    @Nullable
    private List<String> mCategories;
    @Nullable
    private String mPic;
    @Nullable
    private String mMessage;

    public BizcardRequest() {}

    /**
     * DAO's constructor
     * @param cursor    Cursor
     */
    public BizcardRequest(Cursor cursor) {
        // Column indexes assume the table's columns follow the order the DAO's insert names them:
        // id, profile, name, summary, categories, pic, message, event, type, status.
        mRequestID = cursor.getString(0);
        mProfileID = cursor.getString(1);
        mName = cursor.getString(2);
        // Summary and categories are stored as JSON text and parsed back into string lists here.
        mSummary = JSONUtil.stringListFromJson(cursor.getString(3));
        mCategories = JSONUtil.stringListFromJson(cursor.getString(4));
        mPic = cursor.getString(5);
        mMessage = cursor.getString(6);
        mEventID = cursor.getString(7);
        // Type and status are stored as enum names. valueOf throws IllegalArgumentException for
        // any other text.
        mType = Type.valueOf(cursor.getString(8));
        mStatus = Status.valueOf(cursor.getString(9));
    }

    /**
     * The keys written here must match those read by deserialize(Map), for example "event_id",
     * "type" and "status".
     */
    @NonNull
    public Map<String, Object> serializeToMap() {
        Map<String, Object> serializedData = new HashMap<>();
        serializedData.put("requestID", mRequestID);
        serializedData.put("profileID", mProfileID);
        serializedData.put("name", mName);
        serializedData.put("summary", mSummary);
        serializedData.put("categories", mCategories);
        serializedData.put("pic", mPic);
        serializedData.put("message", mMessage);
        serializedData.put("event_id", mEventID);
        // Enums are written by name so that valueOf can read them back.
        serializedData.put("type", mType.name());
        serializedData.put("status", mStatus.name());
        return serializedData;
    }

    @NonNull
    public String serialize() {
        return JSONUtil.stringFromObject(serializeToMap());
    }

    public void deserialize(@Nullable String json) {
        // Parses the JSON into a map and delegates. If the map is null, the map overload returns
        // and every field is left unchanged.
        deserialize(JSONUtil.mapFromJson(json));
    }

    /**
     * Fill the content of the data object from a map.
     * @param serializedData     Map containing the data.
     */
    public void deserialize(@Nullable Map<String, Object> serializedData) {
        if (serializedData == null) {
            return;
        }

        // Missing keys fall back to empty strings or new lists, so this overload overwrites every
        // field. It does not merge with the current values.
        mRequestID = ParsingUtil.safeGetStr(serializedData, "requestID", "");
        mProfileID = ParsingUtil.safeGetStr(serializedData, "profileID", "");
        mName = ParsingUtil.safeGetStr(serializedData, "name", "");
        mSummary = ParsingUtil.safeGetArray(serializedData, "summary", new ArrayList<>());
        mCategories = ParsingUtil.safeGetArray(serializedData, "categories", new ArrayList<>());
        mPic = ParsingUtil.safeGetStr(serializedData, "pic", "");
        mMessage = ParsingUtil.safeGetStr(serializedData, "message", "");
        mEventID = ParsingUtil.safeGetStr(serializedData, "event_id", "");
        // A missing type or status defaults to SENT or PENDING; any text that is not an enum name
        // makes valueOf throw.
        mType = Type.valueOf(ParsingUtil.safeGetStr(serializedData, "type", Type.SENT.name()));
        mStatus = Status.valueOf(ParsingUtil.safeGetStr(serializedData, "status", Status.PENDING.name()));
    }

    /**
     * Parse data object from a request map returned by the server.
     *
     * @param responseObj   Map to parse
     */
    public void deserializeRequest(@Nullable Map<String, Object> responseObj) {
        if (responseObj == null) {
            return;
        }

        // Each fallback is the field's current value, so a key missing from the response keeps the
        // old value, making this a partial update. The server's key is "id", not the "requestID"
        // key used by serializeToMap.
        mRequestID = ParsingUtil.safeGetStr(responseObj, "id", mRequestID);
        mMessage = ParsingUtil.safeGetStr(responseObj, "message", mMessage);
        mEventID = ParsingUtil.safeGetStr(responseObj, "event_id", mEventID);
        // Display fields come from a nested "preview" map. If it is absent, safeGetMap returns the
        // null default and deserializePreview does nothing.
        deserializePreview(ParsingUtil.safeGetMap(responseObj, "preview", null));
    }

    private void deserializePreview(@Nullable Map<String, Object> serializedData) {
        if (serializedData == null) {
            return;
        }

        mPic = ParsingUtil.safeGetStr(serializedData, "pic", mPic);
        // The profile ID is read from the key "pid", with the current value as fallback like the
        // other fields.
        mProfileID = ParsingUtil.safeGetPreventingTypeInconsistencies(serializedData, "pid", mProfileID);
        mName = ParsingUtil.safeGetStr(serializedData, "name", mName);
        mSummary = ParsingUtil.safeGetArray(serializedData, "summary", mSummary);
        mCategories = ParsingUtil.safeGetArray(serializedData, "categories", mCategories);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Getters and setters
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @NonNull
    public String getRequestID() {
        // Returns "" while the ID is null, for example after the no-argument constructor.
        return ParsingUtil.safeGet(mRequestID, "");
    }

    public void setRequestID(@Nullable String requestID) {
        mRequestID = requestID;
    }

    @NonNull
    public String getProfileID() {
        return ParsingUtil.safeGet(mProfileID, "");
    }

    public void setProfileID(@Nullable String profileID) {
        mProfileID = profileID;
    }

    @NonNull
    public String getName() {
        return ParsingUtil.safeGet(mName, "");
    }

    public void setName(@Nullable String name) {
        mName = name;
    }

    @NonNull
    public List<String> getSummary() {
        // A null summary yields a new empty list on each call, so adding to the returned list does
        // not change this request.
        return ParsingUtil.safeGet(mSummary, new ArrayList<>());
    }

    public void setSummary(@Nullable List<String> summary) {
        mSummary = summary;
    }

    @NonNull
    public List<String> getCategories() {
        return ParsingUtil.safeGet(mCategories, new ArrayList<>());
    }

    public void setCategories(@Nullable List<String> categories) {
        mCategories = categories;
    }

    @NonNull
    public String getPic() {
        return ParsingUtil.safeGet(mPic, "");
    }

    public void setPic(@Nullable String pic) {
        mPic = pic;
    }

    @NonNull
    public String getMessage() {
        return ParsingUtil.safeGet(mMessage, "");
    }

    public void setMessage(@Nullable String message) {
        mMessage = message;
    }

    @NonNull
    public String getEventID() {
        return ParsingUtil.safeGet(mEventID, "");
    }

    public void setEventID(@NonNull String eventID) {
        mEventID = eventID;
    }

    @NonNull
    public Type getType() {
        // Never null: it starts as SENT and is only set through non-null paths.
        return mType;
    }

    public void setType(@NonNull Type type) {
        mType = type;
    }

    @NonNull
    public Status getStatus() {
        // Never null: it starts as PENDING.
        return mStatus;
    }

    public void setStatus(@NonNull Status status) {
        mStatus = status;
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Sub-classes
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public enum Type {
        RECEIVED,
        SENT
    }

    public enum Status {
        PENDING,
        ACCEPTED;
    }
}
