/*
 * Represents one comment with its author, text, timestamp and send-state flags, and converts it to
 * and from a map. create builds a comment written by the current user on the client. deserialize
 * restores a comment from a map made by serialize. deserializeRequest reads a map in which the old
 * and myself flags are yes/no strings. The timestamp is stored as a string of Unix seconds: setTS
 * writes it, getTS turns it back into a LocalDateTime, and the two printable methods format that
 * value.
 */
package com.ixsaren.agenda.models.misc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.DateTimeFormatUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDateTime;

public class Comment implements JSONSerializable {

    /**
     * The author starts as an empty Attendee, so getAuthor never returns null; deserialize fills
     * that same object in place.
     */
    @NonNull private Attendee mAuthor = new Attendee();
    @NonNull private String mUid = "";
    @Nullable private String  mComment;
    /**
     * The timestamp in Unix seconds, kept as a string; serialize writes it under ts_unix as is.
     */
    @Nullable private String  mTS;
    private boolean mIsOld = true;
    private boolean mIsMySelf = false;
    private boolean mIsFailedSending = false;
    private boolean mIsSending = false;

    // Static constructor that helps creates a Comment object (client side only)
    @NonNull
    public static Comment create(@NonNull String authorPID,
                                 @NonNull String comment,
                                 @NonNull String uid,
                                 @Nullable com.ixsaren.attendees.models.Attendee author) {
        Comment res = new Comment();
        res.setUid(uid);
        res.setComment(comment);
        // Stamps the comment with the current local time.
        res.setTS(new LocalDateTime());
        res.setIsOld(true);
        res.setIsMySelf(true);

        // Name and pic come from the given author, an Attendee of another package, when one is
        // passed, and otherwise from the signed-in profile. The PID always comes from the signup
        // pid.
        Attendee tmpAttendee = new Attendee();
        if (author == null) {
            tmpAttendee.setName(EventUtil.getUserNameFromProfileDetail());
            tmpAttendee.setPic(EventUtil.getUserPicFromProfileDetail());
        } else {
            tmpAttendee.setName(author.getName());
            tmpAttendee.setPic(author.getPic());
        }
        tmpAttendee.setPID(EventUtil.getUserSignupPid());
        tmpAttendee.setIsMyself(true);
        res.setAuthor(tmpAttendee);
        return res;
    }

    @NonNull
    public Attendee getAuthor() {
        return mAuthor;
    }

    public void setAuthor(@NonNull Attendee mAuthor) {
        this.mAuthor = mAuthor;
    }

    @NonNull
    public String getUid() {
        return ParsingUtil.safeGet(mUid, "") ;
    }

    public void setUid(@NonNull String mUid) {
        this.mUid = mUid;
    }

    @NonNull
    public String getComment() {
        return ParsingUtil.safeGet(mComment, "") ;
    }

    public void setComment(@Nullable String mComment) {
        this.mComment = mComment;
    }

    @NonNull
    public LocalDateTime getTS() {
        // Parses the stored seconds string; deserialize stores "0" when ts_unix is missing.
        return ParsingUtil.stringTsToTime(mTS);
    }

    public void setTS(@Nullable LocalDateTime ts) {
        // A null ts falls back to now. The milliseconds are divided by 1000 in long arithmetic,
        // which drops the remainder; for example, 90,500 ms becomes "90".
        this.mTS = String.valueOf(ParsingUtil.safeGet(ts, new LocalDateTime()).toDateTime().getMillis()/1000);
    }

    public boolean getIsOld() {
        return mIsOld;
    }

    public void setIsOld(boolean mIsOld) {
        this.mIsOld = mIsOld;
    }

    public boolean getIsMySelf() {
        return mIsMySelf;
    }

    public void setIsMySelf(boolean mIsMySelf) {
        this.mIsMySelf = mIsMySelf;
    }

    public boolean getIsFailedSending() {
        return mIsFailedSending;
    }

    public void setIsFailedSending(boolean failedSending) {
        mIsFailedSending = failedSending;
    }

    public boolean getIsSending() {
        return mIsSending;
    }

    public void setIsSending(boolean sending) {
        mIsSending = sending;
    }

    @NonNull
    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", mUid);
        // The author is nested as its own map, which deserialize passes back to
        // Attendee.deserialize.
        map.put("author", mAuthor.serialize());
        map.put("comment", mComment);
        map.put("ts_unix", mTS);
        map.put("old", mIsOld);
        map.put("myself", mIsMySelf);
        map.put("is_failed_sending", mIsFailedSending);
        map.put("is_sending", mIsSending);
        return map;
    }

    @Override
    public void deserialize(Map<String, Object> map) {
        if (map == null)
            return;

        mUid = ParsingUtil.safeGetStr(map, "uid", "");
        // With no "author" entry, the whole comment map is passed instead, so the author's name,
        // pic and other fields are read from the comment's own top-level keys.
        mAuthor.deserialize(ParsingUtil.safeGetMap(map, "author", map));
        mComment = ParsingUtil.safeGetStr(map, "comment", "");
        mTS = ParsingUtil.safeGetStr(map, "ts_unix", "0");
        // old and myself are read as booleans here, to match what serialize writes.
        mIsOld = ParsingUtil.safeGetBool(map, "old", true);
        mIsMySelf = ParsingUtil.safeGetBool(map, "myself", false);
        mIsFailedSending = ParsingUtil.safeGetBool(map, "is_failed_sending", false);
        mIsSending = ParsingUtil.safeGetBool(map, "is_sending", false);
    }

    public void deserializeRequest(Map<String, Object> map) {
        if (map == null)
            return;

        mUid = ParsingUtil.safeGetStr(map, "uid", "");
        mAuthor.deserialize(ParsingUtil.safeGetMap(map, "author", map));
        mComment = ParsingUtil.safeGetStr(map, "comment", "");
        mTS = ParsingUtil.safeGetStr(map, "ts_unix", "0");
        // Request maps carry old and myself as yes/no strings, and old defaults to "yes". The
        // sending flags are not read, so they keep their current values.
        mIsOld = ParsingUtil.stringToBoolTrueByDefault(ParsingUtil.safeGetStr(map, "old", "yes"));
        mIsMySelf = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map, "myself", "no"));
    }

    @NonNull
    public String getPrintableDateTime() {
        // Shows the date with its weekday plus the time, built from the same getTS value that
        // getPrintableTime formats as time only.
        return new DateTimeFormatUtil()
                .withDate(getTS())
                .withWeekDays()
                .withTime()
                .build();
    }

    @NonNull
    public String getPrintableTime() {
        return new DateTimeFormatUtil()
                .withTime(getTS())
                .build();
    }

}
