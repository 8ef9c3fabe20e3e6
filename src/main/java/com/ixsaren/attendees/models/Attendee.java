/*
 * Models one event attendee and moves it between three forms: a database Cursor row, a flat map or
 * JSON string for local storage, and attendee API response maps. The Cursor constructor reads
 * columns by position and hands the next column index to AttendeeListing or AttendeeDetails.
 * serializeToMap and deserialize(Map) mirror each other key by key, while deserializeRequest
 * merges a response over current values, then its nested profile and leaderboard maps. The summary
 * stays as raw JSON until getSummary first parses it. save and delete act on the attendee through
 * AttendeeDAO first, then on whichever nested details or listing object is set.
 */
package com.ixsaren.attendees.models;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Searchable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.ixsaren.util.ParsingUtil.safeGetArray;
import static com.ixsaren.util.ParsingUtil.safeGetArrayMap;
import static com.ixsaren.util.ParsingUtil.safeGetBool;
import static com.ixsaren.util.ParsingUtil.safeGetMap;
import static com.ixsaren.util.ParsingUtil.safeGetPreventingTypeInconsistencies;
import static com.ixsaren.util.ParsingUtil.safeGetStr;
import static com.ixsaren.util.ParsingUtil.stringToBool;

/**
 * Attendee object. Some info are not available until calling other APIs.
 * These info will not be stored directly inside Attendee object, but inside AttendeeDetails and AttendeeListing object.
 */
public class Attendee implements Searchable {

    /**
     * Category labels; deserializeRequest appends the remote or in-person one to mCategories
     * according to the audience type it reads.
     */
    public static final String ALL_ATTENDEES_CATEGORY = "All Attendees";
    public static final String REMOTE_CATEGORY = "Remote";
    public static final String IN_PERSON_ATTENDEE_CATEGORY = "In-person Attendees";
    public static final String REMOTE_ATTENDEE_CATEGORY = "Remote Attendees";

    //Enum to define how information is stored in Attendee
    public enum AdditionalInfo {
        /**
         * Picks which nested object the Cursor constructor and deserializeRequest build: NONE
         * builds neither, LISTING an AttendeeListing, DETAILS an AttendeeDetails.
         */
        NONE,
        LISTING,
        DETAILS
    }

    //Enum to define if the attendee is remote or in-person
    public enum AudienceType {
        Remote, InPerson, None;

        /**
         * Produces the string stored under "audience_type"; None gives "", which fromString maps
         * back to None, so all three values survive a round trip.
         */
        public static String toString(final AudienceType audienceType) {
            if (audienceType == AudienceType.Remote) {
                return "remote";
            } else if (audienceType == AudienceType.InPerson) {
                return "in_person";
            } else {
                return "";
            }
        }

        /**
         * equals is called on the argument, so it must not be null. Matching is exact: "remote"
         * gives Remote, but "Remote" or "" gives None.
         */
        public static AudienceType fromString(final String audienceType) {
            if (audienceType.equals("remote")) {
                return AudienceType.Remote;
            } else if (audienceType.equals("in_person")) {
                return AudienceType.InPerson;
            } else {
                return AudienceType.None;
            }
        }
    }

    private @Nullable String mID;
    private @Nullable String mEventID;
    private @Nullable String mJID;
    private @Nullable String mName;
    private @Nullable String mTransliterateName;
    private @Nullable String mPic;
    private boolean mMyself;
    private @Nullable String mThread;
    private @Nullable String mSummaryRaw; // JSON string to be deserialized into a list of [title, affiliation, location]
    /**
     * Stays null until getSummary parses mSummaryRaw; deserialize and the setter fill it directly
     * instead.
     */
    private @Nullable List<String> mSummary;
    private @Nullable String mGreetingStatus;
    private @Nullable String mBookmarkStatus;
    private boolean mDeleted;
    private boolean mHasDetailInfo = false;
    private boolean mHasListingInfo = false;
    private @Nullable String mPoints;
    private @Nullable String mRank;
    private @Nullable List<Map<String, Object>> mInterests;
    private @NonNull List<String> mCategories = new ArrayList<>();
    /**
     * Starts true and is read from no cursor column or map key; only setIsOld changes it.
     */
    private boolean mIsOld = true;
    private @NonNull AudienceType mAudienceType = AudienceType.None;
    private @NonNull Map<String, Object> mResume = new HashMap<>();
    private boolean mIsIxsarenLoyal = false;

    private @Nullable AttendeeListing mAttendeeListing;
    private @Nullable AttendeeDetails mAttendeeDetails;

    public Attendee() {
    }

    /**
     * The cursor must sit on a row whose first 18 columns follow exactly the order read below;
     * inserting or reordering a column shifts every later field and the nested object's start
     * index. mDeleted is not read here and keeps false.
     */
    public Attendee(Cursor data, @NonNull AdditionalInfo additionalInfo) {
        int col = 0;
        mID = data.getString(col++);
        mEventID = data.getString(col++);
        mJID = data.getString(col++);
        mName = data.getString(col++);
        mTransliterateName = data.getString(col++);
        mPic = data.getString(col++);
        mMyself = ParsingUtil.stringToBool(data.getString(col++));

        mThread = data.getString(col++);
        mSummaryRaw = data.getString(col++);
        // Parsing is deferred: the raw JSON is kept and getSummary turns it into the list on first
        // use.
        mSummary = null;
        mGreetingStatus = data.getString(col++);
        mBookmarkStatus = data.getString(col++);

        mPoints = data.getString(col++);
        mRank = data.getString(col++);
        mInterests = JSONUtil.mapListFromJson(data.getString(col++));
        mCategories = JSONUtil.stringListFromJson(data.getString(col++));
        mAudienceType = AudienceType.fromString(data.getString(col++));
        mResume = JSONUtil.mapFromJson(data.getString(col++));
        mIsIxsarenLoyal = ParsingUtil.stringToBool(data.getString(col++));


        // col is now 18, so AttendeeListing reads its own columns from index 18 on. An empty
        // attendee ID there leaves mHasListingInfo false and copies this attendee's ID in; a
        // non-empty one marks listing info as present.
        if (additionalInfo == AdditionalInfo.LISTING) {
            mAttendeeListing = new AttendeeListing(data, col);
            if (mAttendeeListing.getAttendeeID().isEmpty()) {
                mAttendeeListing.setAttendeeID(getID());
            } else {
                mHasListingInfo = true;
            }
        }

        // Same rule as the listing branch, applied to AttendeeDetails from index 18.
        if (additionalInfo == AdditionalInfo.DETAILS) {
            mAttendeeDetails = new AttendeeDetails(data, col);
            if (mAttendeeDetails.getAttendeeID().isEmpty()) {
                mAttendeeDetails.setAttendeeID(getID());
            } else {
                mHasDetailInfo = true;
            }
        }
    }

    public Attendee(Cursor data) {
        this(data, AdditionalInfo.NONE);
    }

    /**
     * Keys must match the ones deserialize(Map) reads, or values are lost on a round trip. The
     * summary is read through getSummary, so a still-raw mSummaryRaw is parsed first.
     */
    @NonNull
    public Map<String, Object> serializeToMap() {
        Map<String, Object> mp = new HashMap<>();
        mp.put("id", mID);
        mp.put("event_id", mEventID);
        mp.put("jid", mJID);
        mp.put("name", mName);
        mp.put("transliterateName", mTransliterateName);
        mp.put("pic", mPic);
        mp.put("myself", mMyself);
        mp.put("thread", mThread);
        mp.put("summary", getSummary());
        mp.put("greeting_status", mGreetingStatus);
        mp.put("bookmark_status", mBookmarkStatus);
        mp.put("deleted", mDeleted);
        mp.put("has_detail", mHasDetailInfo);
        mp.put("has_listing", mHasListingInfo);
        mp.put("points", mPoints);
        mp.put("rank", mRank);
        mp.put("interests", mInterests);
        mp.put("categories", mCategories);
        // Written as its string form, which deserialize turns back into the enum through
        // fromString.
        mp.put("audience_type", AudienceType.toString(mAudienceType));
        mp.put("resume", mResume);
        mp.put("is_ixsaren_loyal", mIsIxsarenLoyal);

        // Nested entries are added only when the object is set, matching deserialize, which
        // rebuilds them only when the key is present.
        if (mAttendeeListing != null) {
            mp.put("listing", mAttendeeListing.serializeToMap());
        }
        if (mAttendeeDetails != null) {
            mp.put("details", mAttendeeDetails.serializeToMap());
        }

        return mp;
    }

    @NonNull
    public String serialize() {
        return JSONUtil.stringFromObject(serializeToMap());
    }

    public void deserialize(@Nullable String jsonStr) {
        deserialize(JSONUtil.mapFromJson(jsonStr));
    }

    public void deserialize(@Nullable Map<String, Object> mp) {
        // A null map, as when the JSON string could not be turned into a map, leaves every field
        // unchanged.
        if (mp == null) return;

        // Each field is given a fixed fallback such as "" or false instead of its current value,
        // so this replaces the whole state rather than merging into it.
        mID = safeGetStr(mp, "id", "");
        mEventID = safeGetStr(mp, "event_id", "");
        mJID = safeGetStr(mp, "jid", "");
        mName = safeGetStr(mp, "name", "");
        mTransliterateName = safeGetStr(mp, "transliterateName", "");
        mPic = safeGetStr(mp, "pic", "");
        mMyself = safeGetBool(mp, "myself", false);
        mThread = safeGetStr(mp, "thread", "");
        mSummary = safeGetArray(mp, "summary", new ArrayList<>());
        mGreetingStatus = safeGetStr(mp, "greeting_status", "");
        mBookmarkStatus = safeGetStr(mp, "bookmark_status", "");
        mDeleted = safeGetBool(mp, "deleted", false);
        mHasDetailInfo = safeGetBool(mp, "has_detail", false);
        mHasListingInfo = safeGetBool(mp, "has_listing", false);
        mPoints = safeGetStr(mp, "points", "");
        mRank = safeGetStr(mp, "rank", "");
        mInterests = safeGetArrayMap(mp, "interests", new ArrayList<>());
        mCategories = safeGetArray(mp, "categories", new ArrayList<>());
        mAudienceType = AudienceType.fromString(safeGetStr(mp, "audience_type", ""));
        mResume = safeGetMap(mp, "resume", new HashMap<>());
        mIsIxsarenLoyal = ParsingUtil.safeGetBool(mp,"is_ixsaren_loyal",false);

        // Without the key, any existing listing is kept. With the key, a new listing is built even
        // if the stored value is not a map.
        if (mp.containsKey("listing")) {
            mAttendeeListing = new AttendeeListing();
            mAttendeeListing.deserialize(safeGetMap(mp, "listing", null));
        }

        if (mp.containsKey("details")) {
            mAttendeeDetails = new AttendeeDetails();
            mAttendeeDetails.deserialize(safeGetMap(mp, "details", null));
        }
    }

    /**
     * Fills the attendee from an attendee API response.
     *
     * @param info details or listing
     */
    public void deserializeRequest(@Nullable Map<String, Object> mp, @Nullable String eventID, @NonNull AdditionalInfo info) {
        // A null response leaves every field, including the event ID, unchanged.
        if (mp == null) return;

        // Assigned unconditionally, so a null eventID clears the stored one.
        mEventID = eventID;
        // Most fields pass their current value as the fallback, so a response lacking a key keeps
        // what was there. The attendee ID comes from "pid" here but from "id" in the profile map.
        mJID = safeGetStr(mp, "jid", mJID);
        mName = safeGetStr(mp, "name", mName);
        mPic = safeGetStr(mp, "pic", mPic);
        mThread = safeGetStr(mp, "thread", mThread);
        mSummary = safeGetArray(mp, "summary", mSummary);
        mGreetingStatus = safeGetStr(mp, "greeting_already", mGreetingStatus);
        mBookmarkStatus = safeGetStr(mp, "bookmarked", mBookmarkStatus);
        mID = safeGetPreventingTypeInconsistencies(mp, "pid", mID);
        // These two flags fall back to "no" rather than the current value, so they are recomputed
        // from each response.
        mMyself = stringToBool(safeGetStr(mp, "myself", "no"));
        mDeleted = stringToBool(safeGetStr(mp, "deleted", "no"));
        mPoints = safeGetStr(mp, "points", mPoints);
        mRank = safeGetStr(mp, "rank", mRank);
        mInterests = safeGetArrayMap(mp, "interests", mInterests);
        mCategories = safeGetArray(mp, "categories", mCategories);

        // Audience type and resume get fresh defaults instead of current values, and resume is
        // read from "resume_info", not "resume".
        mAudienceType = AudienceType.fromString(safeGetStr(mp, "audience_type", ""));
        mResume = safeGetMap(mp, "resume_info", new HashMap<>());
        mIsIxsarenLoyal = stringToBool(safeGetStr(mp, "is_ixsaren_loyal", "no"));

        // This appends to the list that safeGetArray returned. That may be the existing
        // mCategories, so the category is added only when it is not already there.
        if (mAudienceType == AudienceType.Remote) {
            if (!mCategories.contains(REMOTE_ATTENDEE_CATEGORY)) mCategories.add(REMOTE_ATTENDEE_CATEGORY);
        } else if (mAudienceType == AudienceType.InPerson) {
            if (!mCategories.contains(IN_PERSON_ATTENDEE_CATEGORY)) mCategories.add(IN_PERSON_ATTENDEE_CATEGORY);
        }

        // The profile and leaderboard maps are applied after the top-level keys, so where both
        // carry name, pic, summary, interests, categories, resume, points or rank, the nested
        // value is the one left. deserializeProfile can replace mCategories after the audience
        // category was appended above.
        deserializeProfile(safeGetMap(mp, "profile", null));
        deserializeLeaderBoardInfo(safeGetMap(mp, "leaderboard", null));

        // The same response map feeds the nested object. With NONE, the existing listing and
        // details objects and both flags are left as they were.
        switch (info) {
            case LISTING:
                mHasListingInfo = true;
                mAttendeeListing = new AttendeeListing();
                mAttendeeListing.deserializeRequest(mp);
                break;
            case DETAILS:
                mHasDetailInfo = true;
                mAttendeeDetails = new AttendeeDetails();
                mAttendeeDetails.deserializeRequest(mp);
                break;
            default:
                break;
        }
    }

    private void deserializeProfile(@Nullable Map<String, Object> mp) {
        if (mp == null) return;

        // Overwrite values if exist; use previous values if the new ones don't exist
        mID = safeGetPreventingTypeInconsistencies(mp, "id", mID);
        mName = safeGetStr(mp, "name", mName);
        mPic = safeGetStr(mp, "pic", mPic);
        mSummary = safeGetArray(mp, "summary", mSummary);
        mInterests = safeGetArrayMap(mp, "interests", mInterests);
        mCategories = safeGetArray(mp, "categories", mCategories);
        // Once a profile map is present, resume is read from its "resume" key with an empty-map
        // fallback, replacing what "resume_info" gave.
        mResume = safeGetMap(mp, "resume", new HashMap<>());
    }

    private void deserializeLeaderBoardInfo(@Nullable Map<String, Object> mp) {
        if (mp == null) return;

        mPoints = safeGetStr(mp, "points", mPoints);
        mRank = safeGetStr(mp, "rank", mRank);
    }

    /**
     * The attendee record is written first, then each nested object through its own save; a null
     * details or listing is skipped, so no empty record is written for it.
     */
    public void save() {
        // Save the Attendee object itself
        AttendeeDAO.getInstance().insertOrReplace(this);

        // Save Details
        if (mAttendeeDetails != null) {
            mAttendeeDetails.save();
        }

        // Save Listing
        if (mAttendeeListing != null) {
            mAttendeeListing.save();
        }
    }

    /**
     * Removes by getID(), so an unset ID is passed as "". The nested objects delete themselves
     * only if they are set.
     */
    public void delete() {
        // Delete the Attendee model itself
        AttendeeDAO.getInstance().delete(getID());

        // Delete Details
        if (mAttendeeDetails != null) {
            mAttendeeDetails.delete();
        }

        // Delete Listing
        if (mAttendeeListing != null) {
            mAttendeeListing.delete();
        }
    }

    // Getters & setters

    public @NonNull String getID() {
        // Each string getter falls back to "" when the field is null, so callers never see null.
        return ParsingUtil.safeGet(mID, "");
    }

    public void setID(@Nullable String id) {
        mID = id;
    }

    public @NonNull String getEventID() {
        return ParsingUtil.safeGet(mEventID, "");
    }

    public void setEventID(@Nullable String eventID) {
        mEventID = eventID;
    }

    public @NonNull String getJID() {
        return ParsingUtil.safeGet(mJID, "");
    }

    public void setJID(@Nullable String JID) {
        mJID = JID;
    }

    public @NonNull String getName() {
        return ParsingUtil.safeGet(mName, "");
    }

    public void setName(@Nullable String name) {
        mName = name;
    }

    public @NonNull String getTransliterateName() {
        return ParsingUtil.safeGet(mTransliterateName,"");
    }

    public void setTransliterateName(@Nullable String transliterateName) {
        mTransliterateName = transliterateName;
    }

    public @NonNull String getPic() {
        return ParsingUtil.safeGet(mPic, "");
    }

    public void setPic(@Nullable String pic) {
        mPic = pic;
    }

    public boolean getIsMyself() {
        return mMyself;
    }

    public void setIsMyself(boolean myself) {
        mMyself = myself;
    }

    public @NonNull String getThread() {
        return ParsingUtil.safeGet(mThread, "");
    }

    public void setThread(@Nullable String thread) {
        mThread = thread;
    }

    /**
     * First call after the Cursor constructor parses mSummaryRaw and caches the list. If parsing
     * yields null, the empty fallback is returned and parsing is tried again on the next call.
     */
    public @NonNull List<String> getSummary() {
        if (mSummary == null && mSummaryRaw != null) {
            mSummary = JSONUtil.stringListFromJson(mSummaryRaw);
        }
        return ParsingUtil.safeGet(mSummary, new ArrayList<>());
    }

    public @NonNull String getSummaryTitle() {
        List<String> summary = getSummary();
        // Positions follow the summary layout: 0 title, 1 affiliation, 2 location. For
        // ["Engineer", "Lab"], the title is "Engineer", the affiliation "Lab" and the location "".
        return (summary.isEmpty()) ? "" : summary.get(0);
    }

    public @NonNull String getSummaryAffiliation() {
        List<String> summary = getSummary();
        return (summary.size() <= 1) ? "" : summary.get(1);
    }

    public @NonNull String getSummaryLocation() {
        List<String> summary = getSummary();
        return (summary.size() <= 2) ? "" : summary.get(2);
    }

    public void setSummary(@Nullable List<String> summary) {
        mSummary = summary;
    }

    public @NonNull String getGreetingStatus() {
        return ParsingUtil.safeGet(mGreetingStatus, "");
    }

    public void setGreetingStatus(@Nullable String greetingStatus) {
        mGreetingStatus = greetingStatus;
    }

    public @NonNull String getBookmarkStatus() {
        return ParsingUtil.safeGet(mBookmarkStatus, "");
    }

    public void setBookmarkStatus(@Nullable String bookmarkStatus) {
        mBookmarkStatus = bookmarkStatus;
    }

    public boolean getIsDeleted() {
        return mDeleted;
    }

    public void setIsDeleted(boolean deleted) {
        mDeleted = deleted;
    }

    /**
     * When no details are set, a new empty object is returned but not stored, so changes made to
     * it are not kept on this attendee. getAttendeeListing behaves the same way.
     */
    public @NonNull AttendeeDetails getAttendeeDetails() {
        return ParsingUtil.safeGet(mAttendeeDetails, new AttendeeDetails());
    }

    public void setAttendeeDetails(@Nullable AttendeeDetails attendeeDetails) {
        mAttendeeDetails = attendeeDetails;
    }

    public @NonNull AttendeeListing getAttendeeListing() {
        return ParsingUtil.safeGet(mAttendeeListing, new AttendeeListing());
    }

    public void setAttendeeListing(@Nullable AttendeeListing attendeeListing) {
        mAttendeeListing = attendeeListing;
    }

    public boolean getHasDetailInfo() {
        return mHasDetailInfo;
    }

    public void setHasDetailInfo(boolean hasDetailInfo) {
        mHasDetailInfo = hasDetailInfo;
    }

    public boolean getHasListingInfo() {
        return mHasListingInfo;
    }

    public void setHasListingInfo(boolean hasListingInfo) {
        mHasListingInfo = hasListingInfo;
    }

    public @NonNull String getPoints() {
        return ParsingUtil.safeGet(mPoints, "");
    }

    public void setPoints(@NonNull String points) {
        mPoints = points;
    }

    public @NonNull String getRank() {
        return ParsingUtil.safeGet(mRank, "");
    }

    public void setRank(@NonNull String rank) {
        mRank = rank;
    }

    public @NonNull List<Map<String, Object>> getInterests() {
        return ParsingUtil.safeGet(mInterests, new ArrayList<>());
    }

    public void setInterests(@Nullable List<Map<String, Object>> interests) {
        mInterests = interests;
    }

    /**
     * Returns the field itself, not a copy, so callers that add to it change this attendee's
     * categories.
     */
    public @NonNull List<String> getCategories() {
        return mCategories;
    }

    public void setCategories(@NonNull List<String> categories) {
        mCategories = categories;
    }

    public @NonNull AudienceType getAudienceType() {
        return mAudienceType;
    }

    public boolean getIsOld() {
        return mIsOld;
    }

    public void setIsOld(boolean isOld) {
        mIsOld = isOld;
    }

    public @NonNull Map<String, Object> getResume() {
        return ParsingUtil.safeGet(mResume, new HashMap<>());
    }

    public boolean getIsIxsarenLoyal() {
        return mIsIxsarenLoyal;
    }

    public void setIsIxsarenLoyal(boolean isIxsarenLoyal) {
        mIsIxsarenLoyal = isIxsarenLoyal;
    }

    public @NonNull String getFirstName() {
        // "Ana Maria Cruz" gives "Ana". For a blank name such as "  ", split returns an empty
        // array, giving "". A leading space makes the first element "".
        String[] tmpArr = getName().split(" ");
        return tmpArr.length > 0 ? tmpArr[0] : "";
    }

    public @NonNull String getLastName() {
        // "Ana Maria Cruz" gives "Cruz"; a single-word name gives that same word for both first
        // and last name.
        String[] tmpArr = getName().split(" ");
        return tmpArr.length > 0 ? tmpArr[tmpArr.length - 1] : "";
    }

    @NonNull
    @Override
    public String toSearchableString() {
        // Missing summary parts add empty strings, so the separators remain: name "Ana Cruz" with
        // summary ["Engineer"] gives "Ana Cruz Engineer  ".
        return getName() + " " + getSummaryTitle() + " " + getSummaryAffiliation() + " " + getSummaryLocation();
    }

    @Override
    public boolean shouldNeverFilterOut() {
        // Always false, so no attendee asks to be kept regardless of the search text.
        return false;
    }

}
