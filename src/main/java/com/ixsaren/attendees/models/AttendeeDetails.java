/*
 * Holds one attendee's detailed record, mostly as nested maps and lists, and moves it between
 * three forms: a database cursor row, a key/value map (and its JSON text), and server responses.
 * The cursor constructor reads columns by position and parses JSON text with JSONUtil.
 * serializeToMap and deserialize(Map) use the same snake_case keys, so they round-trip.
 * deserializeRequest overlays a server response and keeps current values for absent keys. Getters
 * swap null for empty defaults, which lets the DAO bind every field without null checks. save and
 * delete hand the record to the AttendeeDetailsDAO singleton.
 */
package com.ixsaren.attendees.models;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.ixsaren.util.ParsingUtil.safeGet;
import static com.ixsaren.util.ParsingUtil.safeGetArray;
import static com.ixsaren.util.ParsingUtil.safeGetArrayMap;
import static com.ixsaren.util.ParsingUtil.safeGetInt;
import static com.ixsaren.util.ParsingUtil.safeGetMap;
import static com.ixsaren.util.ParsingUtil.safeGetPreventingTypeInconsistencies;
import static com.ixsaren.util.ParsingUtil.safeGetStr;

/** This class represents the attendee details of a specific attendee. */
public class AttendeeDetails {
    @Nullable
    private String mAttendeeID;
    @Nullable
    private Integer mConnTotal;
    @Nullable
    private List<Map<String, Object>> mSessions;
    @Nullable
    private List<Map<String, Object>> mEdu;
    @Nullable
    private List<Map<String, Object>> mOrg;
    @Nullable
    private Map<String, Object> mMisc;
    @Nullable
    private String mNote;
    @Nullable
    private List<Map<String, Object>> mLoc;
    @Nullable
    private List<String> mField;
    @Nullable
    private String mMeetingStatus;
    @Nullable
    private List<Map<String, Object>> mConn;
    @Nullable
    private Map<String, Object> mUrlClass;
    @Nullable
    private String mTag;
    @Nullable
    private Map<String, Object> mCard;
    @Nullable
    private Map<String, Object> mType;
    @Nullable
    private Map<String, Object> mFairFile;
    @Nullable
    private List<Map<String, Object>> mArticles;
    @Nullable
    private List<Map<String, Object>> mSpeakerFields;
    @Nullable
    private List<Map<String, Object>> mCustomFields;
    @Nullable
    private String mFullPicID;

    /**
     * Leaves every field null, so the getters return their empty defaults until deserialize,
     * deserializeRequest or a setter fills them.
     */
    public AttendeeDetails() {
    }

    public AttendeeDetails(Cursor c) {
        this(c, 0);
    }

    /**
     * Reads twenty consecutive columns starting at offset, in the fixed order below, so it also
     * fits a joined row whose earlier columns belong to another table. With offset 3, the attendee
     * ID comes from column 3 and the full picture ID from column 22. Text columns that hold lists
     * or maps are parsed as JSON.
     */
    public AttendeeDetails(Cursor c, int offset) {
        int colIndex = 0 + offset;
        mAttendeeID = c.getString(colIndex++);
        mConnTotal = c.getInt(colIndex++);
        mSessions = JSONUtil.mapListFromJson(c.getString(colIndex++));
        mEdu = JSONUtil.mapListFromJson(c.getString(colIndex++));
        mOrg = JSONUtil.mapListFromJson(c.getString(colIndex++));
        mMisc = JSONUtil.mapFromJson(c.getString(colIndex++));
        mNote = c.getString(colIndex++);
        mLoc = JSONUtil.mapListFromJson(c.getString(colIndex++));
        mField = JSONUtil.stringListFromJson(c.getString(colIndex++));
        mMeetingStatus = c.getString(colIndex++);
        mConn = JSONUtil.mapListFromJson(c.getString(colIndex++));
        mUrlClass = JSONUtil.mapFromJson(c.getString(colIndex++));
        mTag = c.getString(colIndex++);
        mCard = JSONUtil.mapFromJson(c.getString(colIndex++));
        mType = JSONUtil.mapFromJson(c.getString(colIndex++));
        mFairFile = JSONUtil.mapFromJson(c.getString(colIndex++));
        mArticles = JSONUtil.mapListFromJson(c.getString(colIndex++));
        mSpeakerFields = JSONUtil.mapListFromJson(c.getString(colIndex++));
        mCustomFields = JSONUtil.mapListFromJson(c.getString(colIndex++));
        // The last column is read without the post-increment, since no column follows it.
        mFullPicID = c.getString(colIndex);
    }

    /**
     * Uses the same keys that deserialize(Map) reads, so the two round-trip. Null fields are put
     * as null values rather than the getters' empty defaults. Meeting status goes under "meeting",
     * not the "meeting_status" key that server responses use.
     */
    @NonNull
    public Map<String, Object> serializeToMap() {
        Map<String, Object> data = new HashMap<>();
        data.put("attendee_id", mAttendeeID);
        data.put("conn_total", mConnTotal);
        data.put("sessions", mSessions);
        data.put("edu", mEdu);
        data.put("org", mOrg);
        data.put("misc", mMisc);
        data.put("note", mNote);
        data.put("loc", mLoc);
        data.put("field", mField);
        data.put("meeting", mMeetingStatus);
        data.put("conn", mConn);
        data.put("urlclass", mUrlClass);
        data.put("tag", mTag);
        data.put("card", mCard);
        data.put("type", mType);
        data.put("fair_file", mFairFile);
        data.put("articles", mArticles);
        data.put("speaker_fields", mSpeakerFields);
        data.put("custom_fields", mCustomFields);
        data.put("full_pic_id", mFullPicID);

        return data;
    }

    /**
     * Produces JSON text that deserialize(String) can read back.
     */
    @NonNull
    public String serialize() {
        return JSONUtil.stringFromObject(serializeToMap());
    }

    /**
     * When the parsed map is null, the overload below returns at once and every field stays as it
     * was.
     */
    public void deserialize(@Nullable String serialized) {
        deserialize(JSONUtil.mapFromJson(serialized));
    }

    /**
     * Replaces every field. Each key gets an empty fallback (empty string, 0, new list or map),
     * not the current value, so a key absent from the map clears what was stored.
     * deserializeRequest does the opposite and keeps current values for absent keys.
     */
    public void deserialize(@Nullable Map<String, Object> data) {
        if (data == null) return;
        mAttendeeID = safeGetStr(data, "attendee_id", "");
        mConnTotal = safeGetInt(data, "conn_total", 0);
        mSessions = safeGetArrayMap(data, "sessions", new ArrayList<>());
        mEdu = safeGetArrayMap(data, "edu", new ArrayList<>());
        mOrg = safeGetArrayMap(data, "org", new ArrayList<>());
        mMisc = safeGetMap(data, "misc", new HashMap<>());
        mNote = safeGetStr(data, "note", "");
        mLoc = safeGetArrayMap(data, "loc", new ArrayList<>());
        mField = safeGetArray(data, "field", new ArrayList<>());
        mMeetingStatus = safeGetStr(data, "meeting", "");
        mConn = safeGetArrayMap(data,"conn", new ArrayList<>());
        mUrlClass = safeGetMap(data, "urlclass", new HashMap<>());
        mTag = safeGetStr(data, "tag", "");
        mCard = safeGetMap(data, "card", new HashMap<>());
        mType = safeGetMap(data, "type", new HashMap<>());
        mFairFile = safeGetMap(data, "fair_file", new HashMap<>());
        mArticles = safeGetArrayMap(data, "articles", new ArrayList<>());
        mSpeakerFields = safeGetArrayMap(data, "speaker_fields", new ArrayList<>());
        mCustomFields = safeGetArrayMap(data, "custom_fields", new ArrayList<>());
        mFullPicID = safeGetStr(data, "full_pic_id", "");
    }

    /**
     * Update the attendee details data from request.
     */
    public void deserializeRequest(@Nullable Map<String, Object> data) {
        // A null response leaves the object untouched. The top level carries per-attendee info
        // under its own key names (meeting_status, additional_speaker_fields,
        // additional_attendee_fields), while profile fields sit in a nested "profile" map. Each
        // read falls back to the field's current value, so a partial response only overwrites the
        // keys it carries.
        if (data == null) return;
        // get info of this attendee
        mSessions = safeGetArrayMap(data, "sessions", mSessions);
        mNote = safeGetStr(data, "note", mNote);
        mMeetingStatus = safeGetStr(data, "meeting_status", mMeetingStatus);
        mTag = safeGetStr(data, "tag", mTag);
        mCard = safeGetMap(data, "card", mCard);
        mArticles = safeGetArrayMap(data, "articles", mArticles);
        mSpeakerFields = safeGetArrayMap(data, "additional_speaker_fields", mSpeakerFields);
        mCustomFields = safeGetArrayMap(data, "additional_attendee_fields", mCustomFields);

        // get profile of this attendee
        deserializeProfile(safeGetMap(data, "profile", null));
    }

    /**
     * Parse profile data of an attendee.
     */
    private void deserializeProfile(@Nullable Map<String, Object> data) {
        // An absent "profile" arrives here as null and changes nothing. The ID comes from the
        // profile's "id" key, not "attendee_id", and uses safeGetPreventingTypeInconsistencies
        // rather than safeGetStr like the other text fields.
        if (data == null) return;
        // PID
        mAttendeeID = safeGetPreventingTypeInconsistencies(data, "id", mAttendeeID);
        mConnTotal = safeGetInt(data, "conn_total", mConnTotal);
        mEdu = safeGetArrayMap(data, "edu", mEdu);
        mOrg = safeGetArrayMap(data, "org", mOrg);
        mMisc = safeGetMap(data, "misc", mMisc);
        mLoc = safeGetArrayMap(data, "loc", mLoc);
        mField = safeGetArray(data, "field", mField);
        mConn = safeGetArrayMap(data,"conn", mConn);
        mUrlClass = safeGetMap(data, "urlclass", mUrlClass);
        mType = safeGetMap(data, "type", mType);
        mFairFile = safeGetMap(data, "fair_file", mFairFile);
        mFullPicID = safeGetStr(data, "full_pic_id", mFullPicID);
    }

    /**
     * The DAO skips records whose ID is empty, so an object without an ID is not written.
     */
    public void save() {
        AttendeeDetailsDAO.getInstance().insertOrReplace(this);
    }

    /**
     * An empty ID makes the DAO return without deleting anything.
     */
    public void delete() {
        AttendeeDetailsDAO.getInstance().delete(getAttendeeID());
    }

    // getter and setters
    @NonNull
    public String getAttendeeID() {
        // Null becomes "", which the DAO treats as "no ID" when it skips inserts and deletes.
        return safeGet(mAttendeeID, "");
    }

    public void setAttendeeID(@Nullable String attendeeID) {
        mAttendeeID = attendeeID;
    }

    @NonNull
    public Integer getConnTotal() {
        // Null becomes 0, so the DAO can bind a long without a null check.
        return safeGet(mConnTotal, 0);
    }

    public void setConnTotal(@Nullable Integer connTotal) {
        mConnTotal = connTotal;
    }

    @NonNull
    public List<Map<String, Object>> getSessions() {
        // When the field is null, a new empty list is returned but not stored, so adding to it
        // leaves this object unchanged; call setSessions to keep a new list. The other collection
        // getters behave the same way.
        return safeGet(mSessions, new ArrayList<>());
    }

    public void setSessions(@Nullable List<Map<String, Object>> sessions) {
        mSessions = sessions;
    }

    @NonNull
    public List<Map<String, Object>> getEdu() {
        return safeGet(mEdu, new ArrayList<>());
    }

    public void setEdu(@Nullable List<Map<String, Object>> edu) {
        mEdu = edu;
    }

    @NonNull
    public List<Map<String, Object>> getOrg() {
        return safeGet(mOrg, new ArrayList<>());
    }

    public void setOrg(@Nullable List<Map<String, Object>> org) {
        mOrg = org;
    }

    @NonNull
    public Map<String, Object> getMisc() {
        return safeGet(mMisc, new HashMap<>());
    }

    public void setMisc(@Nullable Map<String, Object> misc) {
        mMisc = misc;
    }

    @NonNull
    public String getNote() {
        return safeGet(mNote, "");
    }

    public void setNote(@Nullable String note) {
        mNote = note;
    }

    @NonNull
    public List<Map<String, Object>> getLoc() {
        return safeGet(mLoc, new ArrayList<>());
    }

    public void setLoc(@Nullable List<Map<String, Object>> loc) {
        mLoc = loc;
    }

    @NonNull
    public List<String> getField() {
        return safeGet(mField, new ArrayList<>());
    }

    public void setField(@Nullable List<String> field) {
        mField = field;
    }

    @NonNull
    public String getMeetingStatus() {
        // Null becomes "", so an unset status is stored as empty text rather than SQL NULL.
        return safeGet(mMeetingStatus, "");
    }

    public void setMeetingStatus(@Nullable String meetingStatus) {
        mMeetingStatus = meetingStatus;
    }

    @NonNull
    public List<Map<String, Object>> getConn() {
        return safeGet(mConn, new ArrayList<>());
    }

    public void setConn(@Nullable List<Map<String, Object>> conn) {
        mConn = conn;
    }

    @NonNull
    public Map<String, Object> getUrlClass() {
        return safeGet(mUrlClass, new HashMap<>());
    }

    public void setUrlClass(@Nullable Map<String, Object> urlClass) {
        mUrlClass = urlClass;
    }

    @NonNull
    public Map<String, Object> getCard() {
        return safeGet(mCard, new HashMap<>());
    }

    public void setCard(@Nullable Map<String, Object> card) {
        mCard = card;
    }

    @NonNull
    public String getTag() {
        return safeGet(mTag, "");
    }

    public void setTag(@Nullable String tag) {
        mTag = tag;
    }

    @NonNull
    public Map<String, Object> getType() {
        return safeGet(mType, new HashMap<>());
    }

    public void setType(@Nullable Map<String, Object> type) {
        mType = type;
    }

    @NonNull
    public Map<String, Object> getFairFile() {
        return safeGet(mFairFile, new HashMap<>());
    }

    public void setFairFile(@Nullable Map<String, Object> fairFile) {
        mFairFile = fairFile;
    }

    @NonNull
    public List<Map<String, Object>> getArticles() {
        return safeGet(mArticles, new ArrayList<>());
    }

    public void setArticles(@Nullable List<Map<String, Object>> articles) {
        mArticles = articles;
    }

    @NonNull
    public List<Map<String, Object>> getSpeakerFields() {
        // When the field is set, the stored list itself is returned, so changes made to it show up
        // in serializeToMap and in the next save.
        return safeGet(mSpeakerFields, new ArrayList<>());
    }

    @NonNull
    public List<Map<String, Object>> getCustomFields() {
        return safeGet(mCustomFields, new ArrayList<>());
    }

    @NonNull
    public String getFullPicID() {
        return safeGet(mFullPicID, "");
    }
}
