/*
 * Models one agenda session and moves its data between a SQLite row, a JSON-style map and typed
 * getters. A session is filled from a Cursor in one of four column layouts chosen by Type, or from
 * a map by deserialize; serialize turns it back into a map, and save, delete and updateCap pass it
 * to SessionsDAO. Many fields keep raw JSON maps or lists, and groups of getters read single keys
 * out of them: virtual meeting entries, the simulive block, availability, gamification, network
 * and round table settings. Display methods pick the parsed "start_ts"/"end_ts" wall-clock times
 * or the unix timestamps, depending on an event-level setting. Status methods compare the current
 * clock with the unix timestamps.
 */
package com.ixsaren.agenda.models.sessions;

import static com.ixsaren.util.JSONUtil.stringFromObject;
import static com.ixsaren.util.JSONUtil.stringListFromJson;
import static com.ixsaren.util.ParsingUtil.boolToString;
import static com.ixsaren.util.ParsingUtil.safeDeserializeArray;
import static com.ixsaren.util.ParsingUtil.safeGet;
import static com.ixsaren.util.ParsingUtil.safeGetArray;
import static com.ixsaren.util.ParsingUtil.safeGetArrayMap;
import static com.ixsaren.util.ParsingUtil.safeGetMap;
import static com.ixsaren.util.ParsingUtil.safeGetStr;
import static com.ixsaren.util.ParsingUtil.safeSerializeArray;
import static com.ixsaren.util.ParsingUtil.stringToBool;
import static com.ixsaren.util.ParsingUtil.stringToInt;
import static com.ixsaren.util.ParsingUtil.stringToLong;
import static com.ixsaren.util.ParsingUtil.stringToTime;
import static com.ixsaren.util.ParsingUtil.timeToString;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.agenda.activities.SessionGamificationWinnersActivity;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.models.misc.Attendee;
import com.ixsaren.agenda.models.misc.IndoorMap;
import com.ixsaren.agenda.models.misc.Slide;
import com.ixsaren.agenda.models.misc.SurveyQuestion;
import com.ixsaren.agenda.models.misc.UserGroup;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.event.web.EmbeddedVideoHelpers;
import com.ixsaren.util.DateTimeFormatUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Searchable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDateTime;

/**
 * Represents a single session. Converts between JSON and Session objects, and is stored through
 * {@link SessionsDAO}.
 */
public class Session implements JSONSerializable, Searchable {
    // Format of the "start_ts" and "end_ts" strings
    private static final String TIME_TEMPLATE = "yyyy-MM-dd hh:mm a";

    // Whether the deserialized JSON contained a "slides" key
    private boolean mHasSlidesKey;

    @Nullable private String mID;                  // Corresponds to "id"
    @Nullable private String mEventID;             // Corresponds to "event_id"
    @Nullable private String mTitle;               // Corresponds to "title"
    @Nullable private String mTransliterateTitle;  // Corresponds to "transliterate_title"
    @Nullable private String mLoc;                 // Corresponds to "loc"
    /**
     * Parsed with TIME_TEMPLATE, a 12-hour clock with an AM/PM marker, so it is a wall-clock time
     * with no zone; the unix fields below hold the same moment as epoch seconds.
     */
    @Nullable private LocalDateTime mStart;        // Corresponds to "start_ts"
    @Nullable private LocalDateTime mEnd;          // Corresponds to "end_ts"
    /**
     * Epoch seconds kept as text. Status checks, availability and the countdown methods convert it
     * with stringToLong and do their arithmetic on it; the local-time display path parses it as a
     * Double.
     */
    @Nullable private String mStartUnixTs;         // Corresponds to "start_unix"
    @Nullable private String mEndUnixTs;           // Corresponds to "end_unix"
    @Nullable private String mDate;                // Corresponds to "date"
    @Nullable private String mNetworkingType;      // Corresponds to "network_type"
    @Nullable private String mNetworkingButton;    // Corresponds to "button"
    @Nullable private String mNetworkingText;      // Corresponds to "text"
    @Nullable private List<String> mTrackIDs;      // Corresponds to "track_ids" or "tracks" (depends
    // on the situation). During deserialization, the id list is stored here.
    @Nullable private String mSortTS;              // Corresponds to "sort_ts"
    /**
     * Read as a plain int from the row or parsed from the "cap" string; getHasSessionCap treats
     * any value of zero or below as no cap.
     */
    private int mCap;                              // Corresponds to "cap"
    /**
     * Each entry is a map whose "type" value, for example "live_stream" or "recorded_video", picks
     * which group of getters reads it; for each type only the first matching entry is used.
     */
    @Nullable private List<Map<String, Object>> mVirtualMeeting;  // Corresponds to "virtual_meeting"
    /**
     * Starts as "normal" so the type checks on mType can run on a freshly built Session before any
     * data is loaded.
     */
    @NonNull private String mType = "normal";      // Corresponds to "type"
    @Nullable private Map<String, Object> mNetworkMap;  // Corresponds to "network"
    @NonNull private String mParentID = "";  // Corresponds to "parent_id"
    /**
     * Set only when the row layout or the JSON carries interaction data; otherwise
     * getInteractionPreview hands out a new empty SessionInteractions.
     */
    @Nullable private SessionInteractions mInteractionPreview;  // Corresponds to "interactions_preview"

    @Nullable private String mDesc;             // Corresponds to "desc"
    @Nullable private String mDescUrl;          // Corresponds to "desc_url"
    @Nullable private String mShareMsg;         // Corresponds to "share_msg"
    /**
     * Stored as a "yes"/"no"-style string in JSON and in the table, and converted with
     * stringToBool and boolToString at each boundary, like the other boolean fields here.
     */
    private boolean mIsSession;                 // Corresponds to "is_session"
    @Nullable private String mSlidesLabel;      // Corresponds to "slides_label"
    @Nullable private List<Map<String, Object>> mSlides;  // Corresponds to "slides", each element is a
    // serialized Slide
    @Nullable private String mSpeakerLabel;     // Corresponds to "speaker_label"
    private boolean mHasSpeakerArticle;         // Corresponds to "has_speaker_article"
    private boolean mRateEnabled;               // Corresponds to "rate_enabled"
    /**
     * Held as typed objects, unlike slides, so serialize has to turn it back into maps with
     * safeSerializeArray.
     */
    @Nullable private List<SurveyQuestion> mSurvey; // Corresponds to "survey"

    // Indoor map, corresponds to "map_location"
    @Nullable private Map<String, Object> mMap;

    // Correspond to "has_checkin" and "has_waitlist"
    private boolean mHasCheckIn;
    /**
     * These two flags are read from the row in every layout except SpeakerSessionPreview, and
     * written by serialize only when extended fields are included.
     */
    private boolean mHasWaitList;

    // Corresponds to "speaker_group"
    @Nullable private List<Map<String, Object>> mCustomSpeakers;

    // Other fields
    private boolean mIsDeleted;
    @Nullable private String mRateUrl;
    private boolean mIsSessionQAEnabled;
    private boolean mIsRecordedVideoVIPOnly;
    /**
     * Raw "round_table" object; the round table getters read "rules", "tutorial_url",
     * "webapp_url", "table_size", "min_time" and "cap" out of it.
     */
    @Nullable private Map<String, Object> mRoundTableMap;
    /**
     * Starts empty so that hasGamification is false for a session that never received gamification
     * data.
     */
    @NonNull private Map<String, Object> mGamificationMap = new HashMap<>();
    @Nullable private List<Map<String, Object>> mAuthors;
    @Nullable private String mWebappUrl;

    // List of tag IDs associated with this session
    @Nullable
    private List<String> mTagIDs;

    @Nullable private List<String> mSponsorIDsList;
    /**
     * Raw "availability" object holding "type", "seconds", "started", "host_bypass" and the
     * welcome video keys read by the availability methods below.
     */
    @Nullable private Map<String, Object> mAvailabilityMap;

    /**
     * Default constructor. Simply create empty object
     */
    public Session() {
    }

    /**
     * Constructor
     *
     * @param cursor A row in the SQLite sessions table, with the order of columns strictly the same
     * @param aType Type enum, indicating which variant of the constructor to use
     */
    public Session(Cursor cursor, @NonNull Type aType) {

        // Each case reads columns by fixed index, so the indices must match the column order of
        // the query that produced the cursor for that Type; a shifted column lands silently in the
        // wrong field rather than failing.
        switch (aType) {
            case SessionPreview:
                mID = cursor.getString(0);
                mEventID = cursor.getString(1);
                mTitle = cursor.getString(2);
                mTransliterateTitle = cursor.getString(3);
                mLoc = cursor.getString(4);
                // Text timestamps go through stringToTime with TIME_TEMPLATE; the unix columns
                // beside them stay as raw strings.
                mStart = ParsingUtil.stringToTime(cursor.getString(5), TIME_TEMPLATE);
                mEnd = ParsingUtil.stringToTime(cursor.getString(6), TIME_TEMPLATE);
                mStartUnixTs = cursor.getString(7);
                mEndUnixTs = cursor.getString(8);
                mDate = cursor.getString(9);
                mIsSession = ParsingUtil.stringToBool(cursor.getString(10));
                mNetworkingType = cursor.getString(11);
                mNetworkingButton = cursor.getString(12);
                mNetworkingText = cursor.getString(13);
                // List and map columns hold JSON text, which JSONUtil decodes back into lists and
                // maps, the reverse of how the row was written.
                mTrackIDs = JSONUtil.stringListFromJson(cursor.getString(14));
                mSortTS = cursor.getString(15);
                mCap = cursor.getInt(16);
                mHasCheckIn = ParsingUtil.stringToBool(cursor.getString(17));
                mHasWaitList = ParsingUtil.stringToBool(cursor.getString(18));
                mCustomSpeakers = JSONUtil.mapListFromJson(cursor.getString(19));
                mVirtualMeeting = JSONUtil.mapListFromJson(cursor.getString(20));
                mType = cursor.getString(21);
                mNetworkMap = JSONUtil.mapFromJson(cursor.getString(22));
                mDesc = cursor.getString(23);
                mSponsorIDsList = JSONUtil.stringListFromJson(cursor.getString(24));
                mRoundTableMap = JSONUtil.mapFromJson(cursor.getString(25));
                mGamificationMap = JSONUtil.mapFromJson(cursor.getString(26));
                mTagIDs = JSONUtil.stringListFromJson(cursor.getString(27));
                mParentID = cursor.getString(28);
                mAuthors = JSONUtil.mapListFromJson(cursor.getString(29));
                mWebappUrl = cursor.getString(30);
                // Interaction preview columns start at index 31 in this layout, right after the
                // web app URL.
                mInteractionPreview = new SessionInteractions(cursor, 31, true);
                break;
            // Lightweight layout with only eight columns (ID, event, title, times and date); every
            // other field keeps its default, so type, cap, virtual meeting and availability
            // getters return their fallbacks.
            case SpeakerSessionPreview:
                mID = cursor.getString(0);
                mEventID = cursor.getString(1);
                mTitle = cursor.getString(2);
                mStart = ParsingUtil.stringToTime(cursor.getString(3), TIME_TEMPLATE);
                mEnd = ParsingUtil.stringToTime(cursor.getString(4), TIME_TEMPLATE);
                mStartUnixTs = cursor.getString(5);
                mEndUnixTs = cursor.getString(6);
                mDate = cursor.getString(7);
                break;
            // Detail layout with interactions: same columns 0 to 46 as SessionDetail, plus
            // interaction preview data starting at column 47.
            case SessionDetailWithInteraction:
                mID = cursor.getString(0);
                mEventID = cursor.getString(1);
                mTitle = cursor.getString(2);
                mTransliterateTitle = cursor.getString(3);
                mLoc = cursor.getString(4);
                mDesc = cursor.getString(5);
                mDescUrl = cursor.getString(6);
                mStart = ParsingUtil.stringToTime(cursor.getString(7), TIME_TEMPLATE);
                mEnd = ParsingUtil.stringToTime(cursor.getString(8), TIME_TEMPLATE);
                mStartUnixTs = cursor.getString(9);
                mEndUnixTs = cursor.getString(10);
                mDate = cursor.getString(11);
                mIsSession = ParsingUtil.stringToBool(cursor.getString(12));
                mSlides = JSONUtil.mapListFromJson(cursor.getString(13));
                mSlidesLabel = cursor.getString(14);
                mSpeakerLabel = cursor.getString(15);
                mHasSpeakerArticle = ParsingUtil.stringToBool(cursor.getString(16));
                mRateEnabled = ParsingUtil.stringToBool(cursor.getString(17));
                mNetworkingType = cursor.getString(18);
                mNetworkingButton = cursor.getString(19);
                mNetworkingText = cursor.getString(20);
                mShareMsg = cursor.getString(21);
                // The survey column is JSON text for a list of maps; each map becomes a
                // SurveyQuestion through safeDeserializeArray.
                mSurvey = ParsingUtil.safeDeserializeArray(JSONUtil.mapListFromJson(cursor.getString(22)), SurveyQuestion.class);
                mTrackIDs = JSONUtil.stringListFromJson(cursor.getString(23));
                mSortTS = cursor.getString(24);
                mMap = JSONUtil.mapFromJson(cursor.getString(25));
                mParentID = cursor.getString(26);
                mCap = cursor.getInt(27);
                mHasCheckIn = ParsingUtil.stringToBool(cursor.getString(28));
                mHasWaitList = ParsingUtil.stringToBool(cursor.getString(29));
                mCustomSpeakers = JSONUtil.mapListFromJson(cursor.getString(30));
                mRateUrl = cursor.getString(32);
                mIsSessionQAEnabled = ParsingUtil.stringToBool(cursor.getString(33));
                mVirtualMeeting = JSONUtil.mapListFromJson(cursor.getString(34));
                mType = cursor.getString(35);
                mNetworkMap = JSONUtil.mapFromJson(cursor.getString(36));
                mIsRecordedVideoVIPOnly = ParsingUtil.stringToBool(cursor.getString(37));
                mSponsorIDsList = JSONUtil.stringListFromJson(cursor.getString(38));
                mRoundTableMap = JSONUtil.mapFromJson(cursor.getString(39));
                mAvailabilityMap = JSONUtil.mapFromJson(cursor.getString(40));
                mGamificationMap = JSONUtil.mapFromJson(cursor.getString(41));
                mTagIDs = JSONUtil.stringListFromJson(cursor.getString(42));
                mAuthors = JSONUtil.mapListFromJson(cursor.getString(43));
                // The flag is stored as its own column so a row rebuilt from the database still
                // knows whether "slides" was present, which controls whether serialize writes that
                // key.
                mHasSlidesKey = ParsingUtil.stringToBool(cursor.getString(45));
                mWebappUrl = cursor.getString(46);
                mInteractionPreview = new SessionInteractions(cursor, 47, false);
                break;
            // Full detail layout: the same indices as SessionDetailWithInteraction, but
            // interaction data is not read, so mInteractionPreview stays null.
            case SessionDetail:
                mID = cursor.getString(0);
                mEventID = cursor.getString(1);
                mTitle = cursor.getString(2);
                mTransliterateTitle = cursor.getString(3);
                mLoc = cursor.getString(4);
                mDesc = cursor.getString(5);
                mDescUrl = cursor.getString(6);
                mStart = ParsingUtil.stringToTime(cursor.getString(7), TIME_TEMPLATE);
                mEnd = ParsingUtil.stringToTime(cursor.getString(8), TIME_TEMPLATE);
                mStartUnixTs = cursor.getString(9);
                mEndUnixTs = cursor.getString(10);
                mDate = cursor.getString(11);
                mIsSession = ParsingUtil.stringToBool(cursor.getString(12));
                mSlides = JSONUtil.mapListFromJson(cursor.getString(13));
                mSlidesLabel = cursor.getString(14);
                mSpeakerLabel = cursor.getString(15);
                mHasSpeakerArticle = ParsingUtil.stringToBool(cursor.getString(16));
                mRateEnabled = ParsingUtil.stringToBool(cursor.getString(17));
                mNetworkingType = cursor.getString(18);
                mNetworkingButton = cursor.getString(19);
                mNetworkingText = cursor.getString(20);
                mShareMsg = cursor.getString(21);
                mSurvey = ParsingUtil.safeDeserializeArray(JSONUtil.mapListFromJson(cursor.getString(22)), SurveyQuestion.class);
                mTrackIDs = JSONUtil.stringListFromJson(cursor.getString(23));
                mSortTS = cursor.getString(24);
                mMap = JSONUtil.mapFromJson(cursor.getString(25));
                mParentID = cursor.getString(26);
                mCap = cursor.getInt(27);
                mHasCheckIn = ParsingUtil.stringToBool(cursor.getString(28));
                mHasWaitList = ParsingUtil.stringToBool(cursor.getString(29));
                mCustomSpeakers = JSONUtil.mapListFromJson(cursor.getString(30));
                mRateUrl = cursor.getString(32);
                mIsSessionQAEnabled = ParsingUtil.stringToBool(cursor.getString(33));
                mVirtualMeeting = JSONUtil.mapListFromJson(cursor.getString(34));
                mType = cursor.getString(35);
                mNetworkMap = JSONUtil.mapFromJson(cursor.getString(36));
                mIsRecordedVideoVIPOnly = ParsingUtil.stringToBool(cursor.getString(37));
                mSponsorIDsList = JSONUtil.stringListFromJson(cursor.getString(38));
                mRoundTableMap = JSONUtil.mapFromJson(cursor.getString(39));
                mAvailabilityMap = JSONUtil.mapFromJson(cursor.getString(40));
                mGamificationMap = JSONUtil.mapFromJson(cursor.getString(41));
                mTagIDs = JSONUtil.stringListFromJson(cursor.getString(42));
                mAuthors = JSONUtil.mapListFromJson(cursor.getString(43));
                mHasSlidesKey = ParsingUtil.stringToBool(cursor.getString(45));
                mWebappUrl = cursor.getString(46);
                break;
        }
    }

    /**
     * Constructor that reads a session detail row
     *
     * @param cursor A row in the SQLite sessions table
     */
    public Session(Cursor cursor) {
        // Defaults to the full SessionDetail layout, so the cursor must carry at least the columns
        // that case reads, up to index 46.
        this(cursor, Type.SessionDetail);
    }

    /**
     * The nullable string getters in this class pass a fallback, "" here, to safeGet so callers
     * get a non-null value, while the setters store null as given.
     */
    @NonNull
    public String getID() { return safeGet(mID, ""); }
    public void setID(@Nullable String aID) { mID = aID; }

    @NonNull
    public String getEventID() { return safeGet(mEventID, ""); }
    public void setEventID(@Nullable String aEventID) { mEventID = aEventID; }

    @NonNull
    public String getTitle() { return safeGet(mTitle, ""); }
    public void setTitle(@Nullable String aTitle) { mTitle = aTitle; }

    @NonNull
    public String getTransliterateTitle() { return safeGet(mTransliterateTitle, ""); }
    public void setTransliterateTitle(@Nullable String aTransliterateTitle) { mTransliterateTitle = aTransliterateTitle; }

    @NonNull
    public String getLoc() { return safeGet(mLoc, ""); }
    public void setLoc(@Nullable String aLoc) { mLoc = aLoc; }

    @NonNull
    public String getDesc() { return safeGet(mDesc, ""); }
    public void setDesc(@Nullable String aDesc) { mDesc = aDesc; }

    @NonNull
    public String getDescUrl() { return safeGet(mDescUrl, ""); }
    public void setDescUrl(@Nullable String aDescUrl) { mDescUrl = aDescUrl; }

    @NonNull
    public String getSortTS() { return safeGet(mSortTS, ""); }
    public void setSortTS(@Nullable String aSortTS) { mSortTS = aSortTS; }

    @NonNull
    public String getNetworkingType() { return safeGet(mNetworkingType, ""); }
    public void setNetworkingType(@Nullable String aNetworkingType) { mNetworkingType = aNetworkingType; }

    @NonNull
    public String getNetworkingButton() { return safeGet(mNetworkingButton, ""); }
    public void setNetworkingButton(@Nullable String aNetworkingButton) { mNetworkingButton = aNetworkingButton; }

    @NonNull
    public String getNetworkingText() { return safeGet(mNetworkingText, ""); }
    public void setNetworkingText(@Nullable String aNetworkingText) { mNetworkingText = aNetworkingText; }

    @NonNull
    public String getShareMsg() { return safeGet(mShareMsg, ""); }
    public void setShareMsg(@Nullable String aShareMsg) { mShareMsg = aShareMsg; }

    /**
     * The fallback new LocalDateTime() is the current local time, so an unset start reads as
     * "now"; Java builds this argument on every call, even when mStart is set.
     */
    @NonNull
    public LocalDateTime getStart() { return safeGet(mStart, new LocalDateTime()); }
    public void setStart(@Nullable LocalDateTime aStart) { mStart = aStart; }

    @NonNull
    public LocalDateTime getEnd() { return safeGet(mEnd, new LocalDateTime()); }
    public void setEnd(@Nullable LocalDateTime aEnd) { mEnd = aEnd; }

    @NonNull
    public String getStartUnixTs() { return safeGet(mStartUnixTs, ""); }
    public void setStartUnixTs(@Nullable String aStartUnixTs) { mStartUnixTs = aStartUnixTs; }

    @NonNull
    public String getEndUnixTs() { return safeGet(mEndUnixTs, ""); }
    public void setEndUnixTs(@Nullable String aEndUnixTs) { mEndUnixTs = aEndUnixTs; }

    @NonNull
    public String getDate() { return safeGet(mDate, ""); }
    public void setDate(@Nullable String aDate) { mDate = aDate; }

    /**
     * Wraps the raw map in a new IndoorMap on each call, so changes to the returned object do not
     * reach mMap until passed back through setMap.
     */
    @NonNull
    public IndoorMap getMap() { return new IndoorMap(mMap); }
    @NonNull
    public Map<String, Object> getRawMap() { return safeGet(mMap, new HashMap<String, Object>()); }
    /**
     * Null becomes an empty map instead of null, so "map_location" serializes as an empty object;
     * a non-null map is stored in its serialized form.
     */
    public void setMap(@Nullable IndoorMap aMap) {
        if (aMap == null) {
            mMap = new HashMap<>();
        } else {
            mMap = aMap.serialize();
        }
    }

    // NOTE: A session can have multiple tracks.
    @NonNull
    public List<String> getTrackIDs() { return safeGet(mTrackIDs, new ArrayList<String>()); }
    public void setTrackIDs(@Nullable List<String> aTrackIDs) { mTrackIDs = aTrackIDs; }

    @NonNull
    public String getParentID() { return mParentID; }
    public void setParentID(@NonNull String aParentID) { mParentID = aParentID; }

    public boolean getIsSession() { return mIsSession; }
    public void setIsSession(boolean aIsSession) { mIsSession = aIsSession; }

    public boolean getIsRateEnabled() { return mRateEnabled; }
    public void setIsRateEnabled(boolean aIsRateEnabled) { mRateEnabled = aIsRateEnabled; }

    public int getCap() { return mCap; }
    public void setCap(int aCap) { mCap = aCap; }
    /**
     * For example, a cap of 0 (the deserialize default) or -1 means unlimited, and 25 means
     * capped.
     */
    public boolean getHasSessionCap() { return mCap > 0; }

    @NonNull
    public List<SurveyQuestion> getSurvey() { return safeGet(mSurvey, new ArrayList<SurveyQuestion>()); }
    public void setSurvey(@Nullable List<SurveyQuestion> aSurvey) { mSurvey = aSurvey; }

    /**
     * Converts the stored slide maps into Slide objects on every call; use getRawSlides when the
     * maps themselves are needed.
     */
    @NonNull
    public List<Slide> getSlides() { return safeDeserializeArray(mSlides, Slide.class); }
    @NonNull
    public List<Map<String, Object>> getRawSlides() { return safeGet(mSlides, new ArrayList<Map<String, Object>>()); }
    /**
     * Slides are kept as maps, so objects passed in are serialized right away.
     */
    public void setSlides(@Nullable List<Slide> aSlides) { mSlides = safeSerializeArray(aSlides); }

    @NonNull
    public String getSlidesLabel() { return safeGet(mSlidesLabel, ""); }
    public void setSlidesLabel(@Nullable String aSlidesLabel) { mSlidesLabel = aSlidesLabel; }
    /**
     * Tells an absent "slides" key apart from an empty slide list; serialize writes "slides" only
     * when this is true.
     */
    public boolean getHasSlidesKey() { return mHasSlidesKey; }
    public void setHasSlidesKey(boolean aValue) { mHasSlidesKey = aValue; }
    @NonNull
    public List<Map<String, Object>> getCustomSpeakers() {  return safeGet(mCustomSpeakers, new ArrayList<Map<String, Object>>()); }
    public void setCustomSpeakers(@Nullable List<Map<String, Object>> aCustomSpeakers) { mCustomSpeakers = aCustomSpeakers; }
    @NonNull
    public List<String> getSpeakerPIDs() {
        List<String> output = new ArrayList<>();
        for (Map<String, Object> speakerGroup : getCustomSpeakers()) {
            String label = safeGetStr(speakerGroup, "label", "");
            List<Attendee> speakers = safeDeserializeArray(
                    safeGetArrayMap(speakerGroup, "list", new ArrayList<Map<String, Object>>()), Attendee.class);
            for (Attendee speaker : speakers) {
                output.add(speaker.getPID());
            }
        }
        return output;
    }

    @NonNull
    public String getSpeakerLabel() { return safeGet(mSpeakerLabel, ""); }
    public void setSpeakerLabel(@Nullable String aSpeakerLabel) { mSpeakerLabel = aSpeakerLabel; }

    public boolean getHasSpeakerArticle() { return mHasSpeakerArticle; }
    public void setHasSpeakerArticle(boolean aHasSpeakerArticle) { mHasSpeakerArticle = aHasSpeakerArticle; }

    @NonNull
    public List<Map<String, Object>> getAuthors() { return safeGet(mAuthors, new ArrayList<Map<String, Object>>()); }
    public void setAuthors(@Nullable List<Map<String, Object>> aAuthorGroups) { mAuthors = aAuthorGroups; }

    /**
     * Enum that can be used for getting the session users with either author or speaker.
     */
    public enum UserType {
        /** Gets authors. */
        AUTHORS,
        /** Gets speakers. */
        SPEAKERS
    }

    /**
     * Returns the raw field without a fallback, so the result may be null; each caller below
     * checks for null before iterating. The default branch is reached only if a UserType constant
     * has no case here.
     */
    public List<Map<String, Object>> getUsers(@NonNull UserType aUserType) {
        List<Map<String, Object>> users;
        switch (aUserType) {
            case AUTHORS:
                users = mAuthors;
                break;
            case SPEAKERS:
                users = mCustomSpeakers;
                break;
            default:
                throw new IndexOutOfBoundsException();
        }
        return users;
    }

    /**
     * Get session authors/speakers as a list of user groups, each with its label and its list of
     * Attendee objects.
     *
     * @param aUserType Enum to determine if we want to get authors or speakers (they're stored
     *                  under two different JSON keys
     * @return The list of user groups
     */
    @NonNull
    public List<UserGroup> getUserGroups(@NonNull UserType aUserType) {
        // Each group map holds a "label" and a "list" of attendee maps; a null field yields an
        // empty list, and a group without "list" yields a UserGroup with no attendees.
        List<Map<String, Object>> customUserGroups = getUsers(aUserType);  // May be null

        List<UserGroup> output = new ArrayList<>();  // This is what we want to return

        if (customUserGroups == null) {
            return output;
        }

        for (Map<String, Object> customUserGroup : customUserGroups) {
            String label = safeGetStr(customUserGroup, "label", "");
            List<Attendee> speakers = safeDeserializeArray(
                    safeGetArrayMap(customUserGroup, "list", new ArrayList<Map<String, Object>>()), Attendee.class);
            output.add(new UserGroup(label, speakers));
        }

        return output;
    }

    /**
     * Get the names of all authors/speakers in all user groups
     *
     * @param aUserType Enum to determine if we want to get authors or speakers (they're stored
     *                  under two different JSON keys
     * @return List of speaker names
     */
    @NonNull
    public List<String> getUserNames(@NonNull UserType aUserType) {
        // Names are collected across all groups in group order; duplicates are kept, unlike
        // getUserAffs.
        List<Map<String, Object>> customUserGroups = getUsers(aUserType);

        List<String> names = new ArrayList<>();

        if (customUserGroups == null) {
            return names;
        }

        // Parse JSON first
        List<Attendee> speakers = new ArrayList<>();
        for (Map<String, Object> customUserGroup : customUserGroups) {
            speakers.addAll(
                    safeDeserializeArray(
                            safeGetArrayMap(customUserGroup, "list", new ArrayList<Map<String, Object>>()),
                            Attendee.class));
        }

        // Add author/speaker names to the list
        for (Attendee speaker : speakers) {
            names.add(speaker.getName());
        }

        return names;
    }

    /**
     * Get user affiliations
     *
     * @param aUserType Enum to determine if we want to get authors or speakers (they're stored
     *                  under two different JSON keys
     * @return List of aff names
     */
    @NonNull
    public List<String> getUserAffs(@NonNull UserType aUserType) {
        // Affiliations are deduplicated and blank ones dropped: for affs "Acme", "Acme" and "  ",
        // the result is just ["Acme"].
        List<Map<String, Object>> customUserGroups = getUsers(aUserType);

        if (customUserGroups == null) {
            return new ArrayList<>();
        }

        // Add authors'/speakers' aff name to the list
        Set<String> uniqueAffs = new HashSet<>();
        List<Attendee> speakers = new ArrayList<>();
        for (Map<String, Object> customUserGroup : customUserGroups) {
            speakers.addAll(
                    safeDeserializeArray(
                            safeGetArrayMap(customUserGroup, "list", new ArrayList<Map<String, Object>>()),
                            Attendee.class));
        }
        for (Attendee speaker : speakers) {
            String aff = speaker.getAff();
            if (!aff.trim().isEmpty()) {  // Don't add empty aff names
                uniqueAffs.add(aff);
            }
        }
        // Built from a HashSet, so the order of affiliations is not tied to the order of the
        // speakers.
        return new ArrayList<>(uniqueAffs);
    }

    @NonNull
    public List<String> getUserNamesAndAffs(@NonNull UserType aUserType) {
        // getUserNames returns a list it has just built, so appending the affiliations changes no
        // shared list. With names ["Ann"] and affs ["Acme"], the result is ["Ann", "Acme"].
        List<String> namesAndAffs = getUserNames(aUserType);
        namesAndAffs.addAll(getUserAffs(aUserType));
        return namesAndAffs;
    }

    @NonNull
    public String getWebappUrl() { return safeGet(mWebappUrl, ""); }
    public void setWebappUrl(@Nullable String aAppUrl) { mWebappUrl = aAppUrl; }

    /**
     * Get the instance of SessionInteractions
     *
     * @return The instance of SessionInteractions
     */
    @NonNull
    public SessionInteractions getInteractionPreview() {
        // A new empty SessionInteractions is built on each call when none is stored, and changes
        // to it are not kept unless it is passed to setInteractionPreview.
        return safeGet(mInteractionPreview, new SessionInteractions());
    }

    /**
     * Set the instance of SessionInteractions
     *
     * @param aInteraction A instance of SessionInteractions, or null.
     */
    public void setInteractionPreview(@Nullable SessionInteractions aInteraction) {
        mInteractionPreview = aInteraction;
    }

    public boolean getIsDeleted() { return mIsDeleted; }
    public void setIsDeleted(boolean aIsDeleted) { mIsDeleted = aIsDeleted; }

    public boolean getHasCheckIn() { return mHasCheckIn; }
    public void setHasCheckIn(boolean aHasCheckIn) { mHasCheckIn = aHasCheckIn; }

    public boolean getHasWaitList() { return mHasWaitList; }
    public void setHasWaitList(boolean aHasWaitList) { mHasWaitList = aHasWaitList; }

    @NonNull
    public String getRateUrl() { return safeGet(mRateUrl, ""); }
    public void setRateUrl(@NonNull String aUrl) { mRateUrl = aUrl; }

    public boolean getIsSessionQAEnabled() { return mIsSessionQAEnabled; }
    public void setIsSessionQAEnabled(boolean aValue) { mIsSessionQAEnabled = aValue; }

    @NonNull
    public List<Map<String, Object>> getVirtualMeeting() { return safeGet(mVirtualMeeting, new ArrayList<Map<String, Object>>()); }
    public void setVirtualMeeting(@NonNull List<Map<String, Object>> aVM) { mVirtualMeeting = aVM; }

    /**
     * For a "youtube" service the player needs the video ID; any other service gets the embed URL.
     * For example, a live stream with service "youtube" and id "abc" returns "abc" when
     * aDoesLiveStreamExist is true.
     */
    @NonNull
    public String getEmbeddedUrlOrId(boolean aDoesLiveStreamExist) {
        if (aDoesLiveStreamExist) {
            if (getLiveStreamVideoService().equals("youtube")) {
                return getLiveStreamVideoID();
            } else {
                return getLiveStreamEmbededUrl();
            }
        } else {
            if (getRecordedVideoService().equals("youtube")) {
                return getRecordedVideoVideoID();
            } else {
                return getRecordedVideoEmbededUrl();
            }
        }
    }

    /**
     * This and the following virtual meeting getters scan mVirtualMeeting for the first entry of
     * one type and return a single key from it, or "" when the list is null, empty or has no entry
     * of that type.
     */
    @NonNull
    public String getLiveStreamVideoID() {
        if (mVirtualMeeting == null || mVirtualMeeting.isEmpty()) { return ""; }
        for (Map<String, Object> vm : mVirtualMeeting) {
            // The "type" match ignores case, so "LIVE_STREAM" also qualifies.
            if (safeGetStr(vm, "type", "").equalsIgnoreCase("live_stream")) {
                return safeGetStr(vm, "id", "");
            }
        }
        return "";
    }

    @NonNull
    public String getRecordedVideoVideoID() {
        if (mVirtualMeeting == null || mVirtualMeeting.isEmpty()) { return ""; }
        for (Map<String, Object> vm : mVirtualMeeting) {
            if (safeGetStr(vm, "type", "").equalsIgnoreCase("recorded_video")) {
                return safeGetStr(vm, "id", "");
            }
        }
        return "";
    }

    @NonNull
    public String getLiveStreamUrl() {
        if (mVirtualMeeting == null || mVirtualMeeting.isEmpty()) { return ""; }
        for (Map<String, Object> vm : mVirtualMeeting) {
            if (safeGetStr(vm, "type", "").equalsIgnoreCase("live_stream")) {
                return safeGetStr(vm, "url", "");
            }
        }
        return "";
    }

    @NonNull
    public String getLiveStreamEmbededUrl() {
        if (mVirtualMeeting == null || mVirtualMeeting.isEmpty()) { return ""; }
        for (Map<String, Object> vm : mVirtualMeeting) {
            if (safeGetStr(vm, "type", "").equalsIgnoreCase("live_stream")) {
                return safeGetStr(vm, "embed_url", "");
            }
        }
        return "";
    }

    @NonNull
    public String getLiveStreamVideoService() {
        if (mVirtualMeeting == null || mVirtualMeeting.isEmpty()) { return ""; }
        for (Map<String, Object> vm : mVirtualMeeting) {
            if (safeGetStr(vm, "type", "").equalsIgnoreCase("live_stream")) {
                return safeGetStr(vm, "service", "");
            }
        }
        return "";
    }

    @NonNull
    public String getLiveStreamMeetingNumber() {
        if (mVirtualMeeting == null || mVirtualMeeting.isEmpty()) { return ""; }
        for (Map<String, Object> vm : mVirtualMeeting) {
            if (safeGetStr(vm, "type", "").equalsIgnoreCase("live_stream")) {
                return safeGetStr(vm, "meeting_number", "");
            }
        }
        return "";
    }

    /**
     * Takes the "simulive" object of the first live_stream entry. The loop stops at that entry
     * even if it has no "simulive" key, in which case the empty default map is returned.
     */
    public @NonNull Map<String, Object> getSimuliveMap() {
        Map<String, Object> output = new HashMap<>();

        if (mVirtualMeeting == null || mVirtualMeeting.isEmpty()) { return output; }

        for (Map<String, Object> vm : mVirtualMeeting) {
            if (safeGetStr(vm, "type", "").equalsIgnoreCase("live_stream")) {
                output = safeGetMap(vm, "simulive", new HashMap<>());
                break;
            }
        }

        return output;
    }

    /**
     * True as soon as any entry has type "live_stream", whatever its other keys hold.
     */
    public boolean hasLiveStream() {
        if (mVirtualMeeting == null || mVirtualMeeting.isEmpty()) { return false; }

        for (Map<String, Object> vm : mVirtualMeeting) {
            if (safeGetStr(vm, "type", "").equalsIgnoreCase("live_stream")) {
                return true;
            }
        }

        return false;
    }

    @NonNull
    public String getLiveStreamMeetingPassword() {
        if (mVirtualMeeting == null || mVirtualMeeting.isEmpty()) { return ""; }
        for (Map<String, Object> vm : mVirtualMeeting) {
            if (safeGetStr(vm, "type", "").equalsIgnoreCase("live_stream")) {
                return safeGetStr(vm, "password", "");
            }
        }
        return "";
    }

    @NonNull
    public String getRecordedVideoUrl() {
        if (mVirtualMeeting == null || mVirtualMeeting.isEmpty()) { return ""; }
        for (Map<String, Object> vm : mVirtualMeeting) {
            if (safeGetStr(vm, "type", "").equalsIgnoreCase("recorded_video")) {
                return safeGetStr(vm, "url", "");
            }
        }
        return "";
    }

    @NonNull
    public String getRecordedVideoEmbededUrl() {
        if (mVirtualMeeting == null || mVirtualMeeting.isEmpty()) { return ""; }
        for (Map<String, Object> vm : mVirtualMeeting) {
            if (safeGetStr(vm, "type", "").equalsIgnoreCase("recorded_video")) {
                return safeGetStr(vm, "embed_url", "");
            }
        }
        return "";
    }

    @NonNull
    public String getRecordedVideoService() {
        if (mVirtualMeeting == null || mVirtualMeeting.isEmpty()) { return ""; }
        for (Map<String, Object> vm : mVirtualMeeting) {
            if (safeGetStr(vm, "type", "").equalsIgnoreCase("recorded_video")) {
                return safeGetStr(vm, "service", "");
            }
        }
        return "";
    }

    @NonNull
    public String getRecordedVideoMeetingNumber() {
        if (mVirtualMeeting == null || mVirtualMeeting.isEmpty()) { return ""; }
        for (Map<String, Object> vm : mVirtualMeeting) {
            if (safeGetStr(vm, "type", "").equalsIgnoreCase("recorded_video")) {
                return safeGetStr(vm, "meeting_number", "");
            }
        }
        return "";
    }

    @NonNull
    public String getRecordedVideoMeetingPassword() {
        if (mVirtualMeeting == null || mVirtualMeeting.isEmpty()) { return ""; }
        for (Map<String, Object> vm : mVirtualMeeting) {
            if (safeGetStr(vm, "type", "").equalsIgnoreCase("recorded_video")) {
                return safeGetStr(vm, "password", "");
            }
        }
        return "";
    }

    /**
     * A non-empty reason means the recording exists as an entry but cannot be played, which
     * hasRecordedVideoOrIsExpired counts the same as having a URL.
     */
    @NonNull
    public String getRecordedVideoUnavailableReason() {
        if (mVirtualMeeting == null || mVirtualMeeting.isEmpty()) { return ""; }
        for (Map<String, Object> vm : mVirtualMeeting) {
            if (safeGetStr(vm, "type", "").equalsIgnoreCase("recorded_video")) {
                return safeGetStr(vm, "unavailable_reason", "");
            }
        }
        return "";
    }

    /**
     * True when the recorded_video entry has a URL or an unavailable reason; false when there is
     * no such entry or both keys are blank.
     */
    public boolean hasRecordedVideoOrIsExpired() {
        return !getRecordedVideoUrl().isEmpty() || !getRecordedVideoUnavailableReason().isEmpty();
    }

    /**
     * Selects which column layout the Cursor constructor reads; each layout must match the columns
     * the query selects.
     */
    public enum Type {
        SessionPreview,
        SessionDetail,
        SessionDetailWithInteraction,
        SpeakerSessionPreview,
    }

    /**
     * The type checks below compare mType directly, so they rely on it being non-null; the default
     * "normal" and the "normal" fallback in deserialize keep it set.
     */
    @NonNull
    public String getSessionType() { return safeGet(mType, "normal"); }
    public void setSessionType(@NonNull String aType) { mType = aType; }
    public boolean isRoundTableSession() { return mType.equals("round_table"); }
    public boolean isNetworkingSession() { return mType.equals("networking"); }
    public boolean isRehearsalSession() { return mType.equals("rehearsal"); }
    public boolean isArtifactStream() { return mType.equals("artifact_stream"); }

    @NonNull
    public Map<String, Object> getNetworkMap() { return safeGet(mNetworkMap, new HashMap<String, Object>()); }
    /**
     * Null is stored as an empty map, so the network getters read from an empty map instead of
     * null.
     */
    public void setNetworkType(@Nullable Map<String, Object> aNetworkTable) {
        if (aNetworkTable == null) {
            mNetworkMap = new HashMap<>();
        } else {
            mNetworkMap = aNetworkTable;
        }
    }
    @NonNull
    public String getNetworkTableRulesStr() { return safeGetStr(getNetworkMap(), "rules", ""); }
    /**
     * The cap is kept as a string inside the "network" map and converted with stringToInt.
     */
    public int getNetworkTableCapInt() { return stringToInt(safeGetStr(getNetworkMap(), "cap", "")); }
    @NonNull
    public String getNetworkTableStatus() { return safeGetStr(getNetworkMap(), "status", ""); }
    @NonNull
    public String getNetworkTableTutorialUrl() { return safeGet(mNetworkMap, "tutorial_url", ""); }

    @NonNull
    public Map<String, Object> getRoundTableMap() { return safeGet(mRoundTableMap, new HashMap<String, Object>()); }
    @NonNull
    public String getRoundTableRules() { return safeGetStr(mRoundTableMap, "rules", ""); }
    @NonNull
    public String getRoundTableTutorialUrl() { return safeGetStr(mRoundTableMap, "tutorial_url", ""); }
    @NonNull
    public String getRoundTableWebappUrl() { return safeGetStr(mRoundTableMap, "webapp_url", ""); }
    /**
     * Numeric round table settings are stored as strings; "0" is the fallback passed in when a key
     * is missing.
     */
    public int getRoundTableSize() { return stringToInt(safeGetStr(mRoundTableMap, "table_size", "0")); }
    public int getRoundTableMinTime() { return stringToInt(safeGetStr(mRoundTableMap, "min_time", "0")); }
    public int getRoundTableCapInt() { return stringToInt(safeGetStr(getRoundTableMap(), "cap", "0")); }

    public boolean isRecordedVideoVIPOnly() { return mIsRecordedVideoVIPOnly; }
    public void setIsRecordedVideoVIPOnly(boolean aValue) { mIsRecordedVideoVIPOnly = aValue; }
    @NonNull
    public List<String> getSponsorIDsList() {
        return safeGet(mSponsorIDsList, new ArrayList<String>());
    }
    public void setSponsorIDsList(@NonNull List<String> aSponsorIDsList) {
        mSponsorIDsList = aSponsorIDsList;
    }
    @NonNull
    public Map<String, Object> getAvailabilityMap() { return safeGet(mAvailabilityMap, new HashMap<String, Object>()); }
    public void setAvailabilityMap(@NonNull Map<String, Object> aAvailability) { mAvailabilityMap = aAvailability; }

    /**
     * Reads "host_bypass" as a boolean string, with "no" as the default when the key or the map is
     * missing.
     */
    public boolean getIsHostByPass() {
        return stringToBool(safeGetStr(mAvailabilityMap, "host_bypass", "no"));
    }

    /**
     * Any non-empty event-level availability value forces "time_before";
     * getSecondsBeforeSessionStarts then returns that same value as the lead time, so the two
     * methods must stay consistent.
     */
    @NonNull
    public String getAvailabilityType() {
        // An event-level setting overrides the setting defined by the session.
        String value = EventUtil.getSessionVideoAvailability(mEventID);
        if (!value.isEmpty()) {
            return "time_before";
        }

        return safeGetStr(mAvailabilityMap, "type", "");
    }

    /**
     * "welcome_video_embed" wins; "welcome_video" is used only when the embed key is missing or
     * empty.
     */
    @NonNull
    public String getWelcomeVideo() {
        String output = safeGetStr(mAvailabilityMap, "welcome_video_embed", "");
        if (output.isEmpty()) {  // Fall back to "welcome_video"
            output = safeGetStr(mAvailabilityMap, "welcome_video", "");
        }
        return output;
    }

    public boolean getIsSessionVideoStarted() {
        return stringToBool(safeGetStr(mAvailabilityMap, "started", "no"));
    }

    /**
     * Creates the availability map if needed so a session without availability data can still be
     * marked as started.
     */
    public void setIsSessionVideoStarted(boolean aIsSessionStarted) {
        // NOTE: This is merely a local update. Backend data isn't updated.
        if (mAvailabilityMap == null) {
            mAvailabilityMap = new HashMap<>();
        }
        mAvailabilityMap.put("started", boolToString(aIsSessionStarted));
    }

    /**
     * Lead time in seconds as a string; the event-level value takes precedence, then the session's
     * "seconds", then "0".
     */
    @NonNull
    public String getSecondsBeforeSessionStarts() {
        String value = EventUtil.getSessionVideoAvailability(mEventID);
        if (!value.isEmpty()) {
            return value;
        }

        return safeGetStr(mAvailabilityMap, "seconds", "0");
    }

    /**
     * "manual" depends only on the "started" flag; "time_before" compares the clock with the start
     * time minus the lead time; any other type, including "", counts as available.
     */
    public boolean isSessionVideoAvailableForAttendees() {
        if (getAvailabilityType().equals("manual")) {
            // Videos are unlocked manually
            return getIsSessionVideoStarted();
        } else if (getAvailabilityType().equals("time_before")) {
            // x seconds before the session start
            long nowInUnixTs = System.currentTimeMillis() / 1000;
            // Example: start_unix 10000 and seconds "600" make the video available from epoch
            // second 9400 on, so at 9399 this returns false and at 9400 true.
            long sessionStartTs = stringToLong(mStartUnixTs);
            long sessionAvailxxSecondsAgoTs = sessionStartTs - stringToLong(getSecondsBeforeSessionStarts());

            return nowInUnixTs >= sessionAvailxxSecondsAgoTs;
        }

        return true;  // By default, the session is available instantly
    }

    /**
     * Gamification data is all read from the raw map; an empty map means the session has no
     * gamification.
     */
    @NonNull
    public Map<String, Object> getGamificationMap() { return safeGet(mGamificationMap, new HashMap<String, Object>()); }
    public boolean hasGamification() { return !getGamificationMap().isEmpty(); }
    @NonNull
    public String getGamificationWinnerPageUrl() { return safeGetStr(getGamificationMap(), "winner_page_url", ""); }
    /**
     * Winners count as chosen once the "winners" list has at least one entry.
     */
    public boolean getGamificationWinnersChosen() {
        return !safeGetArrayMap(getGamificationMap(), "winners", new ArrayList<Map<String, Object>>()).isEmpty();
    }
    public int getGamificationTotalRequirement() { return stringToInt(safeGetStr(getGamificationMap(), "total_requirement", "0")); }
    @NonNull
    public String getGamificationPrizeDescription() { return safeGetStr(getGamificationMap(), "prize_description", ""); }
    /**
     * Looks up the current user's PID for this event and asks the winners screen's helper whether
     * it appears in the "winners" list.
     */
    public boolean getAmISelectedAsGamificationWinner() {
        List<Map<String, Object>> list = safeGetArrayMap(getGamificationMap(), "winners", new ArrayList<Map<String, Object>>());
        String myPid = AttendeeDAO.getInstance().getMyPid(getEventID());
        return SessionGamificationWinnersActivity.Companion.isUserWinner(myPid, list);
    }
    public List<Map<String, Object>> getGamificationWinners() { return safeGetArrayMap(getGamificationMap(), "winners", new ArrayList<Map<String, Object>>()); }

    @NonNull
    public List<String> getTagIDs() { return safeGet(mTagIDs, new ArrayList<String>()); }
    public void setTagIDs(@NonNull List<String> aTagIDs) { mTagIDs = aTagIDs; }

    /**
     * The interface method always writes the full field set.
     */
    @Override
    public @NonNull Map<String, Object> serialize() { return serialize(false); }

    /**
     * With aSkipFields true, only the core preview fields (and the interaction preview, if set)
     * are written; the extended block below is left out.
     */
    public @NonNull Map<String, Object> serialize(boolean aSkipFields) {
        Map<String, Object> session = new HashMap<>();
        session.put("id", mID);
        session.put("event_id", mEventID);
        session.put("title", mTitle);
        session.put("transliterate_title", mTransliterateTitle);
        session.put("loc", mLoc);
        // Times are formatted back with the same TIME_TEMPLATE that deserialize and the cursor
        // constructor use to parse them.
        session.put("start_ts", timeToString(mStart, TIME_TEMPLATE));
        session.put("end_ts", timeToString(mEnd, TIME_TEMPLATE));
        session.put("start_unix", mStartUnixTs);
        session.put("end_unix", mEndUnixTs);
        session.put("date", mDate);
        session.put("is_session", boolToString(mIsSession));
        session.put("network_type", mNetworkingType);
        session.put("button", mNetworkingButton);
        session.put("text", mNetworkingText);
        // Track and tag IDs are written as JSON text, matching the stringListFromJson calls that
        // read "track_ids" and "tag_ids" back.
        session.put("track_ids", stringFromObject(mTrackIDs));
        session.put("sort_ts", mSortTS);
        // The cap is written as a string so deserialize can read it with safeGetStr and
        // Integer.valueOf.
        session.put("cap", String.valueOf(mCap));
        session.put("virtual_meeting", mVirtualMeeting);
        session.put("type", mType);
        session.put("network", mNetworkMap);
        session.put("desc", mDesc);
        session.put("sponsor_ids", mSponsorIDsList);
        session.put("round_table", mRoundTableMap);
        session.put("gamification", mGamificationMap);
        session.put("tag_ids", stringFromObject(mTagIDs));

        // Extended fields
        if (!aSkipFields) {
            // Extended detail fields start here; they match the extra columns of the detail cursor
            // layouts.
            session.put("desc_url", mDescUrl);
            // "slides" is written only when the source had that key, so a map that is serialized
            // and then deserialized reproduces the same mHasSlidesKey.
            if (mHasSlidesKey) {
                session.put("slides", mSlides);
            }
            session.put("slides_label", mSlidesLabel);
            session.put("speaker_label", mSpeakerLabel);
            session.put("has_speaker_article", boolToString(mHasSpeakerArticle));
            session.put("rate_enabled", boolToString(mRateEnabled));
            session.put("share_msg", mShareMsg);
            // Survey objects are turned back into maps so the output holds only maps, lists and
            // strings.
            session.put("survey", safeSerializeArray(mSurvey));
            session.put("map_location", mMap);
            session.put("has_checkin", boolToString(mHasCheckIn));
            session.put("has_waitlist", boolToString(mHasWaitList));
            session.put("speaker_group", mCustomSpeakers);
            session.put("rate_url", mRateUrl);
            session.put("session_qa_enabled", boolToString(mIsSessionQAEnabled));
            session.put("recorded_video_vip_only", boolToString(mIsRecordedVideoVIPOnly));
            session.put("availability", mAvailabilityMap);
            session.put("author_group", mAuthors);
            session.put("webapp_url", mWebappUrl);
        }

        // Interactions are written whenever present, even when aSkipFields is true.
        if (mInteractionPreview != null) {
            session.put("interactions_preview", mInteractionPreview.serialize());
        }

        return session;
    }

    /**
     * Special deserialize method for session details endpoint
     *
     * @param aEventID Event ID (of the parent event that this session belongs to
     * @param aJSON    An instance of session in JSON format
     */
    public void deserializeRequest(@Nullable String aEventID, @Nullable Map<String, Object> aJSON) {

        // The event ID is set after deserialize, so it replaces whatever "event_id" the JSON held,
        // including null when aEventID is null.
        deserialize(aJSON);
        setEventID(aEventID);

    }

    /**
     * Deserialize JSON format of an instance of session.
     *
     * @param aJSON An instance of session in JSON format
     */
    @Override
    public void deserialize(@Nullable Map<String, Object> aJSON) {

        // A null map leaves every field as it was; otherwise every field below is overwritten,
        // using defaults for missing keys.
        if (aJSON == null) {
            return;
        }

        // Missing string keys become "" instead of null, so getters and serialize see empty
        // strings after deserialization.
        mID                   = safeGetStr(aJSON, "id", "");
        mEventID              = safeGetStr(aJSON, "event_id", "");
        mTitle                = safeGetStr(aJSON, "title", "");
        mTransliterateTitle   = safeGetStr(aJSON, "transliterate_title", "");
        mLoc                  = safeGetStr(aJSON, "loc", "");
        mDesc                 = safeGetStr(aJSON, "desc", "");
        mDescUrl              = safeGetStr(aJSON, "desc_url", "");
        // A missing "start_ts" passes "" to stringToTime; what that yields is up to ParsingUtil,
        // and getStart covers a null result.
        mStart                = stringToTime(safeGetStr(aJSON, "start_ts", ""), TIME_TEMPLATE);
        mEnd                  = stringToTime(safeGetStr(aJSON, "end_ts", ""), TIME_TEMPLATE);
        mDate                 = safeGetStr(aJSON, "date", "");
        mIsSession            = stringToBool(safeGetStr(aJSON, "is_session", "no"));
        mSlides               = safeGetArrayMap(aJSON, "slides", new ArrayList<Map<String, Object>>());
        mSlidesLabel          = safeGetStr(aJSON, "slides_label", "");
        mSpeakerLabel         = safeGetStr(aJSON, "speaker_label", "");
        mHasSpeakerArticle    = stringToBool(safeGetStr(aJSON, "has_speaker_article", "no"));
        mRateEnabled          = stringToBool(safeGetStr(aJSON, "rate_enabled", "no"));
        mNetworkingType       = safeGetStr(aJSON, "network_type", "");
        mNetworkingButton     = safeGetStr(aJSON, "button", "");
        mNetworkingText       = safeGetStr(aJSON, "text", "");
        mShareMsg             = safeGetStr(aJSON, "share_msg", "");
        mSurvey               = safeDeserializeArray(safeGetArrayMap(aJSON, "survey", new ArrayList<Map<String, Object>>()), SurveyQuestion.class);
        mSortTS               = safeGetStr(aJSON, "sort_ts", "");

        // Map
        mMap                  = safeGetMap(aJSON, "map_location", new HashMap<String, Object>());

        mIsDeleted            = stringToBool(safeGetStr(aJSON, "deleted", "no"));
        // Integer.valueOf throws NumberFormatException for any non-integer "cap" string, for
        // example "10.5" or "", and that exception leaves deserialize with the fields after this
        // line unset.
        mCap                  = Integer.valueOf(safeGetStr(aJSON, "cap", "0"));

        // Checkin, waitlist, and speaker group
        mHasCheckIn           = stringToBool(safeGetStr(aJSON, "has_checkin", "no"));
        mHasWaitList          = stringToBool(safeGetStr(aJSON, "has_waitlist", "no"));
        mCustomSpeakers       = safeGetArrayMap(aJSON, "speaker_group", new ArrayList<Map<String, Object>>());

        mRateUrl              = safeGetStr(aJSON, "rate_url", "");
        mIsSessionQAEnabled   = stringToBool(safeGetStr(aJSON, "session_qa_enabled", "no"));
        // Stored as the raw list of entry maps; the virtual meeting getters pick entries out by
        // their "type" key.
        mVirtualMeeting       = safeGetArrayMap(aJSON, "virtual_meeting", new ArrayList<Map<String, Object>>());
        mStartUnixTs          = safeGetStr(aJSON, "start_unix", "");
        mEndUnixTs            = safeGetStr(aJSON, "end_unix", "");
        // Falls back to "normal", keeping mType non-null for the type checks.
        mType                 = safeGetStr(aJSON, "type", "normal");
        mNetworkMap           = safeGetMap(aJSON, "network", new HashMap<String, Object>());
        mRoundTableMap        = safeGetMap(aJSON, "round_table", new HashMap<String, Object>());
        mIsRecordedVideoVIPOnly = stringToBool(safeGetStr(aJSON, "recorded_video_vip_only", "no"));
        mSponsorIDsList       = safeGetArray(aJSON, "sponsor_ids", new ArrayList<String>());
        mAvailabilityMap      = safeGetMap(aJSON, "availability", new HashMap<String, Object>());
        mGamificationMap      = safeGetMap(aJSON, "gamification", new HashMap<String, Object>());
        // Read from "tag_ids" text here; the "tags" check further down replaces it when the JSON
        // carries tag objects.
        mTagIDs               = stringListFromJson(safeGetStr(aJSON, "tag_ids", ""));
        mAuthors              = safeGetArrayMap(aJSON, "author_group", new ArrayList<Map<String, Object>>());
        mWebappUrl            = safeGetStr(aJSON, "webapp_url", "");

        // Records whether "slides" was present, as opposed to present but empty, which the
        // safeGetArrayMap call above cannot tell apart.
        mHasSlidesKey         = aJSON.containsKey("slides");

        // Authors are sorted by their numeric "order" key. Example: orders "2", "1" and "x" come
        // out as "1", "2", "x", because "x" fails to parse and gets Integer.MAX_VALUE; List.sort
        // is stable, so items with equal keys keep their input order.
        if (mAuthors != null) {
            mAuthors.sort(Comparator.comparingInt(author -> {
                try {
                    return Integer.parseInt(safeGetStr(author, "order", ""));
                } catch (NumberFormatException e) {
                    // If the parsing fails, return a high value to keep this item at the end
                    return Integer.MAX_VALUE;
                }
            }));
        }

        // Track objects under "tracks" take precedence over the "track_ids" JSON text; only each
        // object's "id" is kept, so mTrackIDs always ends up as a list of IDs.
        if (aJSON.containsKey("tracks")) {
            mTrackIDs = new ArrayList<>();
            List<Map<String, Object>> trackObjs = safeGetArrayMap(aJSON, "tracks", new ArrayList<>());
            for (Map<String, Object> trackObj : trackObjs) {
                // This uses the generic safeGet with a "" default, while the tag loop below uses
                // safeGetStr.
                mTrackIDs.add(safeGet(trackObj, "id", ""));
            }
        } else {
            mTrackIDs = stringListFromJson(safeGetStr(aJSON, "track_ids", ""));
        }

        // Tag objects under "tags" take precedence over "tag_ids", the same way tracks do.
        if (aJSON.containsKey("tags")) {
            mTagIDs = new ArrayList<>();
            List<Map<String, Object>> trackObjs = safeGetArrayMap(aJSON, "tags", new ArrayList<>());
            for (Map<String, Object> trackObj : trackObjs) {
                mTagIDs.add(safeGetStr(trackObj, "id", ""));
            }
        } else {
            mTagIDs = stringListFromJson(safeGetStr(aJSON, "tag_ids", ""));
        }

        // Only a present key replaces mInteractionPreview; without it the field keeps its earlier
        // value, so deserializing into a reused object can leave stale interactions.
        if (aJSON.containsKey("interactions_preview")) {
            mInteractionPreview = new SessionInteractions();
            mInteractionPreview.deserialize(safeGetMap(aJSON, "interactions_preview", new HashMap<>()));
        }

        if (aJSON.containsKey("tags")) {
            mTagIDs = new ArrayList<>();
            List<Map<String, Object>> trackObjs = safeGetArrayMap(aJSON, "tags", new ArrayList<>());
            for (Map<String, Object> tag : trackObjs) {
                mTagIDs.add(safeGetStr(tag, "id", ""));
            }
        }

        // A missing "parent_id" becomes "", keeping the @NonNull field non-null.
        mParentID             = safeGetStr(aJSON, "parent_id", "");
    }

    // Save the current session to the storage
    public void save() {
        // Stores the object as it is now; whatever SessionsDAO persists comes from this instance's
        // current fields.
        SessionsDAO.getInstance().insertOrReplace(this);
    }

    // Delete the current session from the storage
    public void delete() {
        // Deletes by ID and event ID, so both must be set before the call.
        SessionsDAO.getInstance().delete(mID, mEventID);
    }

    public void updateCap(int aCap) {
        // Changes only the stored cap for this ID; this object's mCap keeps its old value unless
        // setCap is also called.
        SessionsDAO.getInstance().setCap(mID, aCap);
    }

    /**
     * Convenience method to check if start/end time of a session should use unix times
     * @return true if should use unix time; else false
     */
    private boolean shouldUseLocalTime() {
        // Decides for the display methods below whether times come from the unix timestamps in the
        // device time zone or from the parsed "start_ts"/"end_ts" wall-clock values.
        return EventUtil.shouldUseLocalTime(mEventID);
    }

    /**
     * Accessor for getting the start date and time of a session with the correct timezone
     * @return session's start date and time
     */
    @NonNull
    public LocalDateTime getStartDateTimeCorrectTimezone() {
        // When local time is used, a missing unix timestamp gives the current time, the same
        // fallback getStart uses.
        if (shouldUseLocalTime() == true) {
            return getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mStartUnixTs);
        } else {
            return getStart();
        }
    }

    /**
     * Accessor for getting the end date and time of a session with the correct timezone
     * @return session's end date and time
     */
    @NonNull
    public LocalDateTime getEndDateTimeCorrectTimezone() {
        if (shouldUseLocalTime() == true) {
            return getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mEndUnixTs);
        } else {
            return getEnd();
        }
    }

    /**
     * Utility function used for displayin a local time string
     * @param aUnixTs old fashioned unix time
     * @return LocalDateTime representing the date and time
     */
    @NonNull
    public LocalDateTime getLocalDateTimeFromUnixTsUsingDeviceTimeZone(@Nullable String aUnixTs) {
        // Null or empty input gives the current local time instead of failing.
        if (aUnixTs == null || aUnixTs.isEmpty()) {
            return new LocalDateTime();
        } else {
            // The seconds string is parsed as a Double so fractional seconds survive:
            // "1700000000.5" becomes 1700000000500 ms. A non-numeric string makes Double.valueOf
            // throw NumberFormatException. new LocalDateTime(long) reads the instant in the
            // default, device, time zone.
            Long unixTimeInMiliseconds = new Double(Double.valueOf(aUnixTs) * 1000).longValue();
            return new LocalDateTime(unixTimeInMiliseconds);
        }
    }

    /**
     * Combined printable start date and time
     *
     * @return printable start date and time
     */
    @NonNull
    public String getPrintableStartDateTime() {
        // The printable methods all pick the time source the same way and differ only in which
        // DateTimeFormatUtil parts they add before build.
        DateTimeFormatUtil dtf = new DateTimeFormatUtil()
                .withDate(shouldUseLocalTime() ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mStartUnixTs) : getStart())
                .withTime();
        return dtf.build();
    }

    @NonNull
    public String getPrintableEndDateTime() {
        DateTimeFormatUtil dtf = new DateTimeFormatUtil()
                .withDate(shouldUseLocalTime() ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mEndUnixTs) : getEnd())
                .withTime();
        return dtf.build();
    }

    /**
     * Printable start time
     *
     * @return start time
     */
    @NonNull
    public String getPrintableStartTime() {
        DateTimeFormatUtil dtf = new DateTimeFormatUtil()
                .withTime(shouldUseLocalTime() ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mStartUnixTs) : getStart());
        return dtf.build();
    }

    @NonNull
    public String getPrintableEndTime() {
        DateTimeFormatUtil dtf = new DateTimeFormatUtil()
                .withTime(shouldUseLocalTime() ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mEndUnixTs) : getEnd());
        return dtf.build();
    }

    @NonNull
    public String getPrintableStartAndEndTime() {
        // Joins two separately formatted times, for example "9:00 AM - 10:30 AM", so each side
        // follows the same time source rule.
        return getPrintableStartTime() + " - " + getPrintableEndTime();
    }

    /**
     * Combined printable week day, date, and start time
     *
     * @return printable start date and time with week day
     */
    @NonNull
    public String getPrintableDateTime() {
        DateTimeFormatUtil dtf = new DateTimeFormatUtil()
                .withDate(shouldUseLocalTime() ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mStartUnixTs) : getStart())
                .withWeekDays().withTime();
        return dtf.build();
    }

    /**
     * Combined printable day, time start, and time end
     *
     * @return printable date with start and end time in long format
     */
    @NonNull
    public String getFullPrintableDateTime() {
        // Start and end use the same source, so both sides of the range are either device-zone
        // unix times or wall-clock times.
        LocalDateTime start = shouldUseLocalTime() ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mStartUnixTs) : getStart();
        LocalDateTime end = shouldUseLocalTime() ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mEndUnixTs) : getEnd();
        DateTimeFormatUtil dtf = new DateTimeFormatUtil()
                .withDate(start).withWeekDays()
                .fromTime(start)
                .toTime(end)
                .fromTimeToTimeLongFormat();
        return dtf.build();
    }

    /**
     * Combined printable day, time start, and time end with short months and year
     *
     * @return printable date with start and end time
     */
    @NonNull
    public String getFullPrintableDateTimeV2()
    {
        LocalDateTime start = shouldUseLocalTime() ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mStartUnixTs) : getStart();
        LocalDateTime end = shouldUseLocalTime() ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mEndUnixTs) : getEnd();
        DateTimeFormatUtil dtf = new DateTimeFormatUtil()
                .withDate(start)
                .withShortMonths()
                .withYear()
                .fromTime(start)
                .toTime(end);
        return dtf.build();
    }

    /**
     * Combined abbreviated printable day, time start, and time end
     *
     * @return abbreviated printable date with start and end time
     */
    @NonNull
    public String getFullPrintableDateTimeAbbr() {
        LocalDateTime start = shouldUseLocalTime() ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mStartUnixTs) : getStart();
        LocalDateTime end = shouldUseLocalTime() ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mEndUnixTs) : getEnd();
        DateTimeFormatUtil dtf = new DateTimeFormatUtil()
                .withDate(start).withShortWeekDays()
                .withShortMonths()
                .fromTime(start)
                .toTime(end);
        return dtf.build();
    }

    @NonNull
    public String getPrintableDateTimeAbbr(boolean showYear) {
        LocalDateTime start = shouldUseLocalTime() ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mStartUnixTs) : getStart();
        LocalDateTime end = shouldUseLocalTime() ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mEndUnixTs) : getEnd();
        DateTimeFormatUtil dtf = new DateTimeFormatUtil()
                .withDate(start)
                .withShortMonths()
                .fromTime(start).toTime(end);
        // The year is added only on request, after the date and time range are set up.
        if (showYear == true) {
            dtf.withYear();
        }
        return dtf.build();
    }

    /**
     * Printable start date with week day
     *
     * @return printable start date
     */
    @NonNull
    public String getPrintableDate() {
        DateTimeFormatUtil dtf = new DateTimeFormatUtil()
                .withDate(shouldUseLocalTime() ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mStartUnixTs) : getStart())
                .withWeekDays();
        return dtf.build();
    }

    /**
     * Similar to getPrintableDate, but with short months, year, and no week days
     * @return a simple version of the start date
     */
    @NonNull
    public String getPrintableDateAbbr() {
        DateTimeFormatUtil dtf = new DateTimeFormatUtil()
                .withDate(shouldUseLocalTime() ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(mStartUnixTs) : getStart())
                .withShortMonths().withYear();
        return dtf.build();
    }

    /**
     * Return whether this session has simulive only data
     */
    public boolean isSimuliveOnly() {
        // For a session to be simulive only, there must existed a simulive map inside the virtual
        // meeting list. In the meantime, the "type" property of the simulive map indicates this
        // session should be displayed as simulive only.
        return safeGetStr(getSimuliveMap(), "type", "").equalsIgnoreCase("video_only");
    }

    /**
     * A "both" simulive is timed from a video start passed by the caller (see
     * getMilisecondsToSimuliveBothEnd), not from the session start.
     */
    public boolean isSimuliveBoth() {
        return safeGetStr(getSimuliveMap(), "type", "").equalsIgnoreCase("both");
    }

    /**
     * Only simulive-only sessions use the video duration as their length; every other session uses
     * the normal start/end status.
     */
    @NonNull
    public Status getSimuliveOnlyStatus() {
        if (!isSimuliveOnly()) {
            return getSessionStatus();
        }

        // Simulive only session. But is the session before, between, or after the "session" duration?
        if (getMillisecondsToStart() > 0) {
            // Example: start_unix 1000 and a clock at 999000 ms give 1000 ms to start, so the
            // status is UPCOMING; once that value is 0 or below, the video duration decides
            // between ONGOING and PAST.
            return Status.UPCOMING;
        } else {
            if (getMillisecondsToSimuliveOnlyEnd() > 0) {
                return Status.ONGOING;
            } else {
                return Status.PAST;
            }
        }
    }

    /**
     * Example: start_unix "1000" with currentTimeMillis 999000 gives 1000 * 1000 - 999000 = 1000
     * ms until start.
     */
    public long getMillisecondsToStart() {
        // If positive, then the session is in the future and we're before the session
        // If negative, then the session is in the past and we're passed the session
        return stringToLong(getStartUnixTs()) * 1000 - System.currentTimeMillis();
    }

    /**
     * The end is the start plus the simulive duration. Example: 5000 ms past the start with a
     * "duration" of "60" gives -5000 + 60000 = 55000 ms left.
     */
    public long getMillisecondsToSimuliveOnlyEnd() {
        // Similar to getMilisecondsToStart()
        // If positive, then we're still in the simulive video duration. If negative, simulive ended
        // Simulive only: treat simulive duration as the session duration
        return getMillisecondsToStart() + getSimuliveDurationInMilliseconds();
    }

    /**
     * aVideoStartInMs is epoch milliseconds. Example: a video started at 100000 ms with a 60 s
     * duration, checked at 130000 ms, gives 100000 + 60000 - 130000 = 30000 ms left.
     */
    public long getMilisecondsToSimuliveBothEnd(long aVideoStartInMs) {
        // Counted from the given video start time
        return aVideoStartInMs + getSimuliveDurationInMilliseconds() - System.currentTimeMillis();
    }

    /**
     * Return simulive video (of any type) duration in milliseconds
     *
     * @return simulive video duration in milliseconds
     */
    public long getSimuliveDurationInMilliseconds() {
        // "duration" holds seconds; a missing key gives "0" and so a duration of 0 ms.
        return stringToLong(safeGetStr(getSimuliveMap(), "duration", "0")) * 1000;
    }

    /**
     * Return simulive video service (of any type)
     *
     * @return simulive video service
     */
    @NonNull
    public EmbeddedVideoHelpers.VideoService getSimuliveService() {
        // A missing "service" is passed on as "other", and VideoService.fromString maps the string
        // to an enum value.
        return EmbeddedVideoHelpers.VideoService.Companion.fromString(safeGetStr(getSimuliveMap(), "service", "other"));
    }

    /**
     * Return a unique resource locator (or a unique ID) of the simulive (of any type)
     *
     * @return simulive URL or ID
     */
    @NonNull
    public String getSimuliveUrlOrID() {
        // YouTube simulives are identified by their "id" and Vimeo ones by "embed_url"; any other
        // service yields "".
        Map<String, Object> simulive = getSimuliveMap();
        EmbeddedVideoHelpers.VideoService service = getSimuliveService();
        if (service == EmbeddedVideoHelpers.VideoService.Youtube) {
            return safeGetStr(simulive, "id", "");
        } else if (service == EmbeddedVideoHelpers.VideoService.Vimeo) {
            return safeGetStr(simulive, "embed_url", "");
        }
        return "";
    }

    /**
     * True whenever the first live stream entry has a non-empty "simulive" map, whatever its
     * "type" value is.
     */
    public boolean hasSimulive() {
        return !getSimuliveMap().isEmpty();
    }

    /**
     * Result of the status methods; each one compares the current clock with the session's
     * timestamps.
     */
    public enum Status {UPCOMING, ONGOING, PAST}

    /**
     * Compares in whole epoch seconds against the unix strings. Example for a normal session with
     * start 100 and end 200: now 99 gives UPCOMING, now 150 and now 200 give ONGOING (the end
     * check is strict), and now 201 gives PAST.
     */
    public @NonNull Status getSessionStatus() {
        long now = System.currentTimeMillis() / 1000;
        // Networking sessions use the table status as well as the clock: "past" always wins, a
        // started table that is not "waiting" is ONGOING, and every other case, including a
        // started but still waiting table, is UPCOMING.
        if (mType.equals("networking")) {
            String networkTableStatus = getNetworkTableStatus();
            if (networkTableStatus.equals("past")) {
                return Status.PAST; // Always PAST if the table status is PAST
            } else if (now >= stringToLong(getStartUnixTs()) && !networkTableStatus.equals("waiting")){
                return Status.ONGOING; // Always ONGOING if the table status is NOT waiting
            } else {
                return Status.UPCOMING;
            }
        } else {
            if (now < stringToLong(getStartUnixTs())) {
                return Status.UPCOMING;
            }
            if (now > stringToLong(getEndUnixTs())) {
                return Status.PAST;
            }
        }

        return Status.ONGOING;
    }

    @Override
    public boolean shouldNeverFilterOut() {
        return false;
    }

    @NonNull
    @Override
    public String toSearchableString() {
        // Concatenates the title with the list's toString form, for example "Keynote [Ann, Acme]",
        // or "Keynote []" when there are no speakers; only speakers are included, not authors.
        String output = getTitle() + " ";

        List<String> authorsSpeakers = getUserNamesAndAffs(UserType.SPEAKERS);
        output += authorsSpeakers; // If it's empty, this will appear as "[]".

        return output;
    }
}
