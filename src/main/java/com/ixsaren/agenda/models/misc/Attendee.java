/*
 * Holds one attendee's profile strings and status flags, and converts them to and from a
 * string-keyed map through JSONSerializable. serialize writes the greeting and old flags as
 * strings through ParsingUtil.boolToString and the other flags as booleans. deserialize reads each
 * key back in the same form, so a map from serialize goes back through deserialize unchanged.
 * deserializeForRoundTable fills the same fields from a map with a different shape. The getters
 * return "" in place of unset strings, and toSearchableString relies on that when it joins name,
 * aff and loc for searching.
 */
package com.ixsaren.agenda.models.misc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Searchable;

import java.util.HashMap;
import java.util.Map;

// Model to housing attendee object
public class Attendee implements JSONSerializable, Searchable {

    /**
     * Every string field may be null; each getter passes "" to ParsingUtil.safeGet as the
     * fallback, so callers always get a non-null String.
     */
    @Nullable private String mName;
    @Nullable private String mLoc;
    @Nullable private String mAff;
    @Nullable private String mTitle;
    @Nullable private String mPic;
    @Nullable private String mPid;
    @Nullable private String mJID;
    @Nullable private String mThreadID;

    /**
     * On a fresh instance every flag is false; deserialize can set mIsOld from the string default
     * "yes" when the "old" key is missing.
     */
    private boolean mAlreadyGreeted;
    private boolean mBookmarked;
    private boolean mBookmarkInProgress;
    private boolean mIsMyself;
    private boolean mIsOld;

    @NonNull
    @Override
    public Map<String, Object> serialize() {
        // Fields are put in raw, so an unset string goes into the map as a null value, not as "".
        Map<String, Object> map = new HashMap<>();
        map.put("name", mName);
        map.put("loc", mLoc);
        map.put("aff", mAff);
        map.put("pic", mPic);
        map.put("title", mTitle);
        map.put("pid", mPid);
        // greeting_already and old go out as strings through boolToString, while bookmarked,
        // bookmark_sync and is_myself stay booleans; deserialize reads each one in the matching
        // form.
        map.put("greeting_already", ParsingUtil.boolToString(mAlreadyGreeted));
        map.put("bookmarked", mBookmarked);
        map.put("thread", mThreadID);
        map.put("jid", mJID);
        // mBookmarkInProgress is written under the key bookmark_sync.
        map.put("bookmark_sync", mBookmarkInProgress);
        map.put("is_myself", mIsMyself);
        map.put("old", ParsingUtil.boolToString(mIsOld));
        return map;
    }

    @Override
    public void deserialize(Map<String, Object> map) {
        // A null map returns early and leaves every field as it was.
        if (map == null)
            return;

        // safeGetStr is given "" as the default for each string key.
        mName = ParsingUtil.safeGetStr(map, "name", "");
        mLoc = ParsingUtil.safeGetStr(map, "loc", "");
        mAff = ParsingUtil.safeGetStr(map, "aff", "");
        mPic = ParsingUtil.safeGetStr(map, "pic", "");
        mTitle = ParsingUtil.safeGetStr(map, "title", "");
        mPid = ParsingUtil.safeGetStr(map, "pid", "");
        mThreadID = ParsingUtil.safeGetStr(map, "thread","");
        mJID = ParsingUtil.safeGetStr(map, "jid","");

        mAlreadyGreeted = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map, "greeting_already", "no"));
        mBookmarked = ParsingUtil.safeGetBool(map, "bookmarked", false);
        mBookmarkInProgress = ParsingUtil.safeGetBool(map, "bookmark_sync", false);
        mIsMyself = ParsingUtil.safeGetBool(map, "is_myself", false);
        mIsOld = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map, "old", "yes"));
    }

    // Round table guests use a different naming convention (e.g. "myself" as a yes/no string)
    public void deserializeForRoundTable(Map<String, Object> map) {
        if (map == null)
            return;

        mName = ParsingUtil.safeGetStr(map, "name", "");
        mAff = ParsingUtil.safeGetStr(map, "aff", "");
        mPic = ParsingUtil.safeGetStr(map, "pic", "");
        mTitle = ParsingUtil.safeGetStr(map, "title", "");
        mPid = ParsingUtil.safeGetStr(map, "pid", "");
        mThreadID = ParsingUtil.safeGetStr(map, "thread","");
        mJID = ParsingUtil.safeGetStr(map, "jid","");

        // Unlike deserialize, which reads a boolean under "is_myself", this method takes mIsMyself
        // from the "myself" key with default "no". The other keys and defaults match deserialize.
        mIsMyself = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map, "myself", "no"));
        mIsOld = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map, "old", "yes"));
        mAlreadyGreeted = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map, "greeting_already", "no"));
        mBookmarked = ParsingUtil.safeGetBool(map, "bookmarked", false);
        mBookmarkInProgress = ParsingUtil.safeGetBool(map, "bookmark_sync", false);
        mLoc = ParsingUtil.safeGetStr(map, "loc", "");
    }

    // Getters and Setters
    @NonNull
    public String getName() {
        return ParsingUtil.safeGet(mName, "");
    }

    public void setName(@Nullable String name) {
        mName = name;
    }

    @NonNull
    public String getLoc() {
        return ParsingUtil.safeGet(mLoc, "");
    }

    public void setLoc(@Nullable String loc) {
        mLoc = loc;
    }

    @NonNull
    public String getAff() {
        return ParsingUtil.safeGet(mAff, "");
    }

    public void setAff(@Nullable String aff) {
        mAff = aff;
    }

    @NonNull
    public String getPic() {
        return ParsingUtil.safeGet(mPic, "");
    }

    public void setPic(@Nullable String pic) {
        mPic = pic;
    }

    @NonNull
    public String getTitle() {
        return ParsingUtil.safeGet(mTitle, "");
    }

    public void setTitle(@Nullable String title) {
        mTitle = title;
    }

    @NonNull
    public String getPID() {
        return ParsingUtil.safeGet(mPid, "");
    }

    public void setPID(@Nullable String pid) {
        mPid = pid;
    }

    @NonNull
    public String getThreadID() {
        return ParsingUtil.safeGet(mThreadID, "");
    }

    public void setThreadID(@Nullable String threadID) {
        mThreadID = threadID;
    }

    @NonNull
    public String getJID() {
        return ParsingUtil.safeGet(mJID, "");
    }

    public void setJID(@Nullable String JID) {
        mJID = JID;
    }

    public boolean getIsAlreadyGreeted() {
        return mAlreadyGreeted;
    }

    public void setIsAlreadyGreeted(boolean alreadyGreeted) {
        mAlreadyGreeted = alreadyGreeted;
    }


    public boolean getIsBookmarkInProgress() {
        return mBookmarkInProgress;
    }

    public void setIsBookmarkInProgress(boolean isBookmarkInProgress) {
        mBookmarkInProgress = isBookmarkInProgress;
    }

    public boolean getIsBookmarked() {
        return mBookmarked;
    }

    public void setIsBookmarked(boolean bookmarked) {
        mBookmarked = bookmarked;
    }

    public boolean getIsMyself() {
        return mIsMyself;
    }

    public void setIsMyself(boolean ismyself) {
        mIsMyself = ismyself;
    }

    public boolean getIsOld() {
        return mIsOld;
    }

    public void setIsOld(boolean isold) {
        mIsOld = isold;
    }

    @NonNull
    @Override
    public String toSearchableString() {
        // The getters keep nulls out of the joined text; for example, name "Ana", aff "" and loc
        // "Oslo" give "Ana  Oslo", with two spaces.
        return getName() + " " + getAff() + " " + getLoc();
    }

    @Override
    public boolean shouldNeverFilterOut() {
        // Returns false, so attendees get no exemption from filtering.
        return false;
    }
}
