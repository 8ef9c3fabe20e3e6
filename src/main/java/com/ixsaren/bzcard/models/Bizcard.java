/*
 * Holds one business card as nullable strings. It can be filled from a database cursor, merged
 * from a server map, and written through BizcardDAO by save. The string getters pass an empty
 * string or an empty list as the fallback to safeGet. rawSummary hands the stored JSON text to
 * BizcardDAO unchanged. deserializeRequest passes each field's current value as its fallback, so
 * it can update a card read from the cursor in place before save.
 */
package com.ixsaren.bzcard.models;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.ixsaren.model.db.IxsarenOpenHelper.*;
import static com.ixsaren.util.ParsingUtil.safeGet;
import static com.ixsaren.util.ParsingUtil.safeGetArray;
import static com.ixsaren.util.ParsingUtil.safeGetMap;
import static com.ixsaren.util.ParsingUtil.safeGetPreventingTypeInconsistencies;
import static com.ixsaren.util.ParsingUtil.safeGetStr;

/**
 * A business card row of the bzcard_info table: a scanned card ("scan"), an exchanged one
 * ("exchange") or a bookmarked attendee ("bookmark"). Status is "process" while transcribing,
 * "need_retake" when the photo could not be read, else "normal" or "curated".
 */
public class Bizcard {
    /**
     * Null marks an unknown value; the cursor constructor leaves a field null when its column is
     * absent from the result.
     */
    @Nullable private String mCardID, mCardPic, mProfileID, mName, mSortFName, mSortLName, mPic, mSummary,
            mJID, mThreadID, mStatus, mSource, mScanTime, mSortTime, mEmail, mRemainTime, mMsgTitle, mMsgBody, mEventID;

    /**
     * An empty card, used as the placeholder in list rows that carry no card.
     */
    public Bizcard() { }

    /**
     * Reads the cursor's current row without moving it, so the caller positions it first, as
     * BizcardDAO.select does with moveToNext.
     */
    public Bizcard(@NonNull Cursor c) {
        mCardID = get(c, COL_BZCARD_CARD_ID);
        mCardPic = get(c, COL_BZCARD_CARDPIC);
        mProfileID = get(c, COL_BZCARD_PROFILE_ID);
        mName = get(c, COL_BZCARD_NAME);
        mSortFName = get(c, COL_BZCARD_SORT_FNAME);
        mSortLName = get(c, COL_BZCARD_SORT_LNAME);
        mPic = get(c, COL_BZCARD_PIC);
        mSummary = get(c, COL_BZCARD_SUMMARY);
        mJID = get(c, COL_BZCARD_JID);
        mThreadID = get(c, COL_BZCARD_THREAD);
        mStatus = get(c, COL_BZCARD_CARD_STATUS);
        mSource = get(c, COL_BZCARD_SOURCE);
        mScanTime = get(c, COL_BZCARD_SCAN_TIME);
        mSortTime = get(c, COL_BZCARD_SORT_TIME);
        mEmail = get(c, COL_BZCARD_EMAIL);
        mRemainTime = get(c, COL_BZCARD_REMAIN_TIME);
        mMsgTitle = get(c, COL_BZCARD_MSG_TITLE);
        mMsgBody = get(c, COL_BZCARD_MSG_BODY);
        mEventID = get(c, COL_BZCARD_EVENT_ID);
    }

    // A card of the /bizcard/get_my_cards/ list; the image is the full picture id or else the first url
    public void deserializeRequest(@Nullable Map<String, Object> m) {
        // A null map leaves the card as it was.
        if (m == null) return;
        mCardID = safeGetStr(m, "id", mCardID);
        // An empty list is the fallback, so pics.get(0) below is reached only when at least one
        // url is present.
        List<String> pics = safeGetArray(m, "pics", new ArrayList<>());
        // When pics is empty, the fallback for full_id is the picture the card already holds; e.g.
        // no card_pic_info with pics [u1, u2] gives u1.
        mCardPic = safeGetStr(safeGetMap(m, "card_pic_info", null), "full_id", pics.isEmpty() ? mCardPic : pics.get(0));
        // pid, scan_time, sort_time, remain_time and event_id use
        // safeGetPreventingTypeInconsistencies rather than safeGetStr, with the same fallback to
        // the current value.
        mProfileID = safeGetPreventingTypeInconsistencies(m, "pid", mProfileID);
        mName = safeGetStr(m, "name", mName);
        mSortFName = safeGetStr(m, "sort_fname", mSortFName);
        mSortLName = safeGetStr(m, "sort_lname", mSortLName);
        mPic = safeGetStr(m, "pic", mPic);
        // Summary arrives as an array and is stored re-serialized as JSON text, the form
        // getSummary parses. The containsKey check keeps the old summary when the key is absent
        // instead of replacing it with an empty list.
        mSummary = m.containsKey("summary") ? JSONUtil.stringFromObject(safeGetArray(m, "summary", new ArrayList<>())) : mSummary;
        mJID = safeGetStr(m, "jid", mJID);
        mThreadID = safeGetStr(m, "thread", mThreadID);
        mStatus = safeGetStr(m, "status", mStatus);
        mSource = safeGetStr(m, "source", mSource);
        mScanTime = safeGetPreventingTypeInconsistencies(m, "scan_time", mScanTime);
        mSortTime = safeGetPreventingTypeInconsistencies(m, "sort_time", mSortTime);
        mEmail = safeGetStr(m, "email", mEmail);
        mRemainTime = safeGetPreventingTypeInconsistencies(m, "remain_time", mRemainTime);
        mMsgTitle = safeGetStr(m, "msg_title", mMsgTitle);
        mMsgBody = safeGetStr(m, "msg_body", mMsgBody);
        mEventID = safeGetPreventingTypeInconsistencies(m, "event_id", mEventID);
    }

    @Nullable
    private static String get(@NonNull Cursor c, @NonNull String column) {
        // getColumnIndex gives -1 for a column missing from the result set, which maps to null
        // instead of an exception from getString.
        int i = c.getColumnIndex(column);
        return i < 0 ? null : c.getString(i);
    }

    public void save() {
        // Goes through the shared DAO, which skips a card whose id is empty, so save does nothing
        // until an id is set.
        BizcardDAO.getInstance().insertOrReplace(this);
    }

    public @NonNull String getBizcardCardID() { return safeGet(mCardID, ""); }
    public void setBizcardCardID(@Nullable String cardID) { mCardID = cardID; }
    // Card picture: local file path or url of the card image
    public @NonNull String getBizcardPic() { return safeGet(mCardPic, ""); }
    public void setBizcardPic(@Nullable String pic) { mCardPic = pic; }
    public @NonNull String getBizcardStatus() { return safeGet(mStatus, ""); }
    public void setBizcardStatus(@Nullable String status) { mStatus = status; }
    public @NonNull String getBizcardSource() { return safeGet(mSource, ""); }
    public void setBizcardSource(@Nullable String source) { mSource = source; }
    public @NonNull String getBizcardScanTime() { return safeGet(mScanTime, ""); }
    public @NonNull String getBizcardSortTime() { return safeGet(mSortTime, ""); }
    public @NonNull String getBizcardEmail() { return safeGet(mEmail, ""); }
    public @NonNull String getBizcardRemainTime() { return safeGet(mRemainTime, ""); }
    public void setBizcardRemainTime(@Nullable String remainTime) { mRemainTime = remainTime; }
    public @NonNull String getBizcardMsgTitle() { return safeGet(mMsgTitle, ""); }
    public void setBizcardMsgTitle(@Nullable String title) { mMsgTitle = title; }
    public @NonNull String getBizcardMsgBody() { return safeGet(mMsgBody, ""); }
    public void setBizcardMsgBody(@Nullable String body) { mMsgBody = body; }
    public @NonNull String getProfileID() { return safeGet(mProfileID, ""); }
    public @NonNull String getName() { return safeGet(mName, ""); }
    public @NonNull String getSortFName() { return safeGet(mSortFName, ""); }
    public @NonNull String getSortLName() { return safeGet(mSortLName, ""); }
    // Profile picture of the card owner
    public @NonNull String getPic() { return safeGet(mPic, ""); }
    public @NonNull String getJID() { return safeGet(mJID, ""); }
    public @NonNull String getThreadID() { return safeGet(mThreadID, ""); }
    public @NonNull String getEventID() { return safeGet(mEventID, ""); }

    // Stored as a JSON list: title, affiliation, location
    public @NonNull List<String> getSummary() {
        // Parses the stored JSON text on each call, with an empty list as the fallback passed to
        // safeGet.
        return safeGet(JSONUtil.stringListFromJson(mSummary), new ArrayList<>());
    }

    public boolean getIsBookmarkedContact() {
        // Comparing from the literal makes a null source give false.
        return "bookmark".equals(mSource);
    }

    /**
     * Package-private so BizcardDAO can store the JSON text as is, keeping null rather than an
     * empty string.
     */
    @Nullable String rawSummary() { return mSummary; }
}
