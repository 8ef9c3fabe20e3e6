/*
 * Holds one session's interaction state and moves it between database rows, string-keyed maps and
 * the SessionInteractionsDAO singleton. That state covers the user's added, commented, liked and
 * rated flags, the attendee, watcher, comment and like lists, the counters, and the network and
 * round table join data. Rows are read through one of two fixed column layouts chosen by a preview
 * flag, and serialize(boolean) writes a matching preview or full map. The constructor's column
 * order must therefore match the rows it is given. Getters turn null strings and lists into
 * defaults, and a few UI flags live only in memory.
 */
package com.ixsaren.agenda.models.sessions;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.agenda.models.database.SessionInteractionsDAO;
import com.ixsaren.agenda.models.misc.Attendee;
import com.ixsaren.agenda.models.misc.Comment;
import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interaction state of a session. It is stored in two forms: a preview version with the summary
 * fields only, and a full version that also holds the attendee, comment and like lists.
 */
public class SessionInteractions implements JSONSerializable {

    /**
     * -- used for agenda preview cards
     * -- DB Column order 1
     */
    @Nullable private String mSessionID;
    /**
     * -- used for agenda preview cards
     * -- DB Column order 2
     */
    private boolean mAdded;
    /**
     * -- used for agenda preview cards
     * -- DB Column order 3
     */
    private boolean mCommented;
    /**
     * -- used for agenda preview cards
     * -- DB Column order 4
     */
    private boolean mLiked;
    /**
     * -- DB Column order 5
     */
    private boolean mRated;
    /**
     * The four lists are filled only by the full row layout or by deserialize; a preview row
     * leaves them null, and their getters then report empty lists.
     */
    @Nullable private List<Attendee> mAttendings;
    @Nullable private List<Attendee> mWatchedList;
    @Nullable private List<Comment> mComments;
    @Nullable private List<Attendee> mLikes;
    /**
     * mCountLike, mCountComment and mCountAdd are kept beside the matching mTotalCount fields;
     * only mCountAdd is read from a preview row, and none of the three is written to the preview
     * map.
     */
    private int mCountLike;

    private int mCountEnroll;

    /**
     * -- used for agenda preview cards
     */
    @Nullable private String mEnrolled;
    private int mCountAdd;
    private int mTotalCountAdd;

    private int mCountComment;
    /**
     * Read only from the last column of the full layout and written only to the full map.
     */
    private boolean mHasUnreadComment;
    private int mTotalCountLike;
    private int mTotalCountComment;
    /**
     * The network and round table fields appear in both row layouts and both map versions; each
     * pics list is stored in its column as a JSON string list.
     */
    private int mNetworkTableCountJoin;
    @Nullable private List<String> mNetworkTableJoinPicsList;
    private boolean mNetworkTableJoined;
    private int mRoundTableCountJoin;
    @Nullable private List<String> mRoundTableJoinPicsList;
    private boolean mRoundTableJoined;

    // Used for UI states
    private boolean mIsCommenting;

    private boolean mIsLiking;

    private boolean mIsAdding;
    private boolean mIsLoadingComments;
    private boolean mIsLoadingLikes;

    /**
     * Reads the full layout starting at column 0.
     */
    public SessionInteractions(Cursor cursor) {
        this(cursor, 0, false);
    }

    /**
     * Reads columns in a fixed order, advancing index after each read, so startingIndex lets these
     * columns follow others in the same row. The preview layout spans 16 columns and the full
     * layout 24. For example, with startingIndex 3 a full read consumes columns 3 through 26.
     * Flags are stored as strings and converted by ParsingUtil.stringToBool.
     */
    public SessionInteractions(Cursor cursor, int startingIndex, boolean isPreviewStatus) {
        int index = startingIndex;
        // The preview layout has no rated, list, count like, count comment or unread columns.
        // Those fields keep their defaults: false, null and zero.
        if (isPreviewStatus) {
            mSessionID = cursor.getString(index++);
            mAdded = ParsingUtil.stringToBool(cursor.getString(index++));
            mCommented = ParsingUtil.stringToBool(cursor.getString(index++));
            mLiked = ParsingUtil.stringToBool(cursor.getString(index++));
            // In the preview layout the three totals come before count enroll and enrolled, then
            // count add. In the full layout the per-user counts precede the totals, and enrolled
            // precedes count enroll.
            mTotalCountAdd = cursor.getInt(index++);
            mTotalCountComment = cursor.getInt(index++);
            mTotalCountLike = cursor.getInt(index++);
            mCountEnroll = cursor.getInt(index++);
            mEnrolled = cursor.getString(index++);

            mCountAdd = cursor.getInt(index++);
            mNetworkTableCountJoin = cursor.getInt(index++);
            mNetworkTableJoinPicsList = JSONUtil.stringListFromJson(cursor.getString(index++));
            mNetworkTableJoined = ParsingUtil.stringToBool(cursor.getString(index++));
            mRoundTableCountJoin = cursor.getInt(index++);
            mRoundTableJoinPicsList = JSONUtil.stringListFromJson(cursor.getString(index++));
            mRoundTableJoined = ParsingUtil.stringToBool(cursor.getString(index++));
        } else {
            mSessionID = cursor.getString(index++);
            mAdded = ParsingUtil.stringToBool(cursor.getString(index++));
            mCommented = ParsingUtil.stringToBool(cursor.getString(index++));
            mLiked = ParsingUtil.stringToBool(cursor.getString(index++));
            mRated = ParsingUtil.stringToBool(cursor.getString(index++));

            // Each list column holds a JSON array of objects, parsed into maps and then into
            // Attendee or Comment instances.
            mAttendings = ParsingUtil.safeDeserializeArray(
                    JSONUtil.mapListFromJson(cursor.getString(index++)),
                    Attendee.class);
            mWatchedList = ParsingUtil.safeDeserializeArray(
                    JSONUtil.mapListFromJson(cursor.getString(index++)),
                    Attendee.class);
            mComments = ParsingUtil.safeDeserializeArray(
                    JSONUtil.mapListFromJson(cursor.getString(index++)),
                    Comment.class);
            mLikes = ParsingUtil.safeDeserializeArray(
                    JSONUtil.mapListFromJson(cursor.getString(index++)),
                    Attendee.class);


            mCountAdd = cursor.getInt(index++);
            mCountComment = cursor.getInt(index++);
            mCountLike = cursor.getInt(index++);
            mTotalCountAdd = cursor.getInt(index++);
            mTotalCountComment = cursor.getInt(index++);
            mTotalCountLike = cursor.getInt(index++);

            mEnrolled = cursor.getString(index++);
            mCountEnroll = cursor.getInt(index++);
            mNetworkTableCountJoin = cursor.getInt(index++);
            mNetworkTableJoinPicsList = JSONUtil.stringListFromJson(cursor.getString(index++));
            mNetworkTableJoined = ParsingUtil.stringToBool(cursor.getString(index++));
            mRoundTableCountJoin = cursor.getInt(index++);
            mRoundTableJoinPicsList = JSONUtil.stringListFromJson(cursor.getString(index++));
            mRoundTableJoined = ParsingUtil.stringToBool(cursor.getString(index++));

            // Last of the 24 full-layout columns.
            mHasUnreadComment = ParsingUtil.stringToBool(cursor.getString(index++));
        }
    }
    /**
     * Leaves every field at its Java default (null strings and lists, false flags, zero counts),
     * to be filled through setters or deserialize.
     */
    public SessionInteractions() {
    }


    /**
     * Accessors
     */
    @NonNull
    public String  getSessionID() { return ParsingUtil.safeGet(mSessionID, ""); }
    public void    setSessionID(@Nullable String sessionID) { mSessionID = sessionID; }
    public boolean getIsAdded() { return mAdded; }
    public void    setIsAdded(boolean isAdded) { mAdded = isAdded; }
    public boolean getIsCommented() { return mCommented; }
    public void    setIsCommented(boolean isCommented) { mCommented = isCommented; }
    public boolean getIsLiked() { return mLiked; }
    public void    setIsLiked(boolean isLiked) { mLiked = isLiked; }
    public boolean getIsRated() { return mRated; }
    public void    setIsRated(boolean isRated) { mRated = isRated; }
    /**
     * When the field is null, the new ArrayList passed as the default is not stored in the field,
     * so items added to that returned list are not kept; use the setter to keep a list.
     */
    @NonNull
    public List<Attendee> getAttendings() { return ParsingUtil.safeGet(mAttendings, new ArrayList<>());  }
    public void    setAttendings(@Nullable List<Attendee> attendings) { mAttendings = attendings; }
    @NonNull
    public List<Attendee> getWatchedList() { return ParsingUtil.safeGet(mWatchedList, new ArrayList<>());  }
    public void    setWatchedList(@Nullable List<Attendee> watched) { mWatchedList = watched; }
    @NonNull
    public List<Comment>  getComments() { return ParsingUtil.safeGet(mComments, new ArrayList<>());  }
    public void    setComments(@Nullable List<Comment> comments) { mComments = comments; }
    @NonNull
    public List<Attendee> getLikes() { return ParsingUtil.safeGet(mLikes, new ArrayList<>());  }
    public void    setLikes(@Nullable List<Attendee> likes) { mLikes = likes; }
    public int     getCountLike() { return mCountLike; }
    public void    setCountLike(int countLike) { mCountLike = countLike; }
    public int     getCountEnroll() { return mCountEnroll; }
    public void    setCountEnroll(int countEnroll) { mCountEnroll = countEnroll; }

    public int getCountAdd() { return mCountAdd;  }
    public void setCountAdd(int countAdd) { this.mCountAdd = countAdd; }
    public int getCountComment() { return mCountComment; }
    public void setCountComment(int countComment) { mCountComment = countComment; }
    public boolean getHasUnreadComment() { return mHasUnreadComment; }
    public void setHasUnreadComment(boolean hasUnreadComment) { mHasUnreadComment = hasUnreadComment; }
    public int getTotalCountLike() { return mTotalCountLike; }
    public void setTotalCountLike(int totalCountLike) { mTotalCountLike = totalCountLike; }
    public int getTotalCountAdd() { return mTotalCountAdd; }
    public void setTotalCountAdd(int totalCountAdd) { mTotalCountAdd = totalCountAdd; }
    public int getTotalCountComment() { return mTotalCountComment; }
    public void setTotalCountComment(int totalCountComment) { mTotalCountComment = totalCountComment; }
    @NonNull
    public String getEnrolledStatus() { return ParsingUtil.safeGet(mEnrolled, "no"); }
    /**
     * Null is stored as "no", the same default used by getEnrolledStatus and deserialize.
     */
    public void setEnrolledStatus(@Nullable String enrolled) { mEnrolled = ParsingUtil.safeGet(enrolled, "no"); }

    /**
     * These in-progress flags exist only in memory; no constructor, serialize, deserialize or
     * copyPreview touches them.
     */
    public boolean getIsCommenting() { return mIsCommenting; }
    public void    setIsCommenting(boolean isCommenting) { mIsCommenting = isCommenting; }
    public boolean getIsLiking() { return mIsLiking; }
    public void    setIsLiking(boolean isLiking) { mIsLiking = isLiking; }
    public boolean getIsAdding() { return mIsAdding; }
    public void    setIsAdding(boolean isAdding) { mIsAdding = isAdding; }
    public boolean getIsLoadingComments() { return mIsLoadingComments; }
    public void    setIsLoadingComments(boolean loading) { mIsLoadingComments = loading; }

    public int getNetworkTableCountJoin() { return mNetworkTableCountJoin; }
    public void setNetworkTableCountJoin(int networkTableCountJoin) { mNetworkTableCountJoin = networkTableCountJoin; }
    @NonNull
    public List<String> getNetworkTableJoinPicsList() { return ParsingUtil.safeGet(mNetworkTableJoinPicsList, new ArrayList<>()); }
    /**
     * Stores the caller's list itself, so later changes to that list show through this object.
     */
    public void setNetworkTableJoinPicsList(@NonNull List<String> networkTableJoinPicsList) { mNetworkTableJoinPicsList = networkTableJoinPicsList; }
    public boolean getIsNetworkTableJoined() { return mNetworkTableJoined; }
    public void setIsNetworkTableJoined(boolean networkTableJoined) { mNetworkTableJoined = networkTableJoined; }

    public int getRoundTableCountJoin() { return mRoundTableCountJoin; }
    public void setRoundTableCountJoin(int roundTableCountJoin) { mRoundTableCountJoin = roundTableCountJoin; }
    @NonNull
    public List<String> getRoundTableJoinPicsList() {  return ParsingUtil.safeGet(mRoundTableJoinPicsList, new ArrayList<>()); }
    public void setRoundTableJoinPicsList(@NonNull List<String> roundTableJoinPicsList) { mRoundTableJoinPicsList = roundTableJoinPicsList; }
    public boolean getIsRoundTableJoined() { return mRoundTableJoined; }
    public void setIsRoundTableJoined(boolean roundTableJoined) { mRoundTableJoined = roundTableJoined; }


    /**
     * Serializes the full version, including the attendee, comment and like lists.
     */
    @NonNull
    @Override
    public Map<String, Object> serialize() {
        // The no-argument form always writes the full map.
        return serialize(false);
    }

    @NonNull
    public Map<String, Object> serialize(boolean isPreviewVersion) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",    mSessionID);
        map.put("added", ParsingUtil.boolToString(mAdded));
        map.put("commented", ParsingUtil.boolToString(mCommented));
        map.put("liked", ParsingUtil.boolToString(mLiked));

        map.put("total_count_like", String.valueOf(mTotalCountLike));
        map.put("total_count_add", String.valueOf(mTotalCountAdd));
        map.put("total_count_comment", String.valueOf(mTotalCountComment));
        map.put("count_enroll", String.valueOf(mCountEnroll));
        map.put("count_network_table_join", String.valueOf(mNetworkTableCountJoin));
        map.put("network_table_join_pics", mNetworkTableJoinPicsList);
        map.put("network_table_joined", ParsingUtil.boolToString(mNetworkTableJoined));
        map.put("round_table_join_pics", mRoundTableJoinPicsList);
        map.put("count_round_table_join", mRoundTableCountJoin);
        map.put("round_table_joined", ParsingUtil.boolToString(mRoundTableJoined));

        // The preview map leaves out rated, the four lists, the per-user counts, enrolled and
        // has_unread_comment. Deserializing a preview map resets these to defaults, except the
        // attending, watched and like lists, which it keeps.
        if (!isPreviewVersion) {
            map.put("rated", ParsingUtil.boolToString(mRated));
            map.put("attending", ParsingUtil.safeSerializeArray(mAttendings));
            map.put("watched",  ParsingUtil.safeSerializeArray(mWatchedList));
            map.put("comment",   ParsingUtil.safeSerializeArray(mComments));
            map.put("like",      ParsingUtil.safeSerializeArray(mLikes));
            map.put("count_like", String.valueOf(mCountLike));
            map.put("count_comment", String.valueOf(mCountComment));
            map.put("count_add", String.valueOf(mCountAdd));
            map.put("enrolled", mEnrolled);
            map.put("has_unread_comment", ParsingUtil.boolToString(mHasUnreadComment));
        }
        return map;
    }

    @Override
    public void    deserialize(@Nullable Map<String, Object> map) {
        // Every scalar field is overwritten on each call, taking the given default when a key is
        // missing; a missing id becomes "", and missing counts parse from "0" to 0.
        mSessionID = ParsingUtil.safeGetStr(map, "id", "");
        mAdded = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map, "added", "no"));
        mCommented = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map, "commented", "no"));
        mLiked = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map, "liked", "no"));
        mRated = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map, "rated", "no"));
        // The comment list is reassigned on every call, from an empty list when the key is absent,
        // unlike the three lists handled below.
        mComments = ParsingUtil.safeDeserializeArray(
                ParsingUtil.safeGetArrayMap(map, "comment", new ArrayList<>()),
                Comment.class);

        mCountLike = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(map, "count_like", "0"));
        mCountAdd = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(map, "count_add", "0"));
        mCountComment = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(map, "count_comment", "0"));
        mTotalCountLike = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(map, "total_count_like", "0"));
        mTotalCountAdd = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(map, "total_count_add", "0"));
        mTotalCountComment = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(map, "total_count_comment", "0"));
        mEnrolled = ParsingUtil.safeGetStr(map, "enrolled", "no");
        mCountEnroll = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(map, "count_enroll", "0"));
        mNetworkTableCountJoin = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(map, "count_network_table_join", "0"));
        mNetworkTableJoinPicsList = ParsingUtil.safeGetArray(map, "network_table_join_pics", new ArrayList<>());
        mNetworkTableJoined = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map, "network_table_joined", "no"));
        mRoundTableCountJoin = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(map, "count_round_table_join", "0"));
        mRoundTableJoinPicsList = ParsingUtil.safeGetArray(map, "round_table_join_pics", new ArrayList<>());
        mRoundTableJoined = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map, "round_table_joined", "no"));

        mHasUnreadComment = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map, "has_unread_comment", "no"));
        // The attending, watched and like lists are replaced only when their key is present, so
        // applying a preview map, which lacks them, keeps the lists already held. The null check
        // here guards only this block.
        if (map != null) {
            if (map.containsKey("attending")) {
                mAttendings = ParsingUtil.safeDeserializeArray(
                        ParsingUtil.safeGetArrayMap(map, "attending", new ArrayList<>()),
                        Attendee.class);
            }
            if (map.containsKey("watched")) {
                mWatchedList = ParsingUtil.safeDeserializeArray(
                        ParsingUtil.safeGetArrayMap(map, "watched", new ArrayList<>()),
                        Attendee.class);
            }
            if (map.containsKey("like")) {
                mLikes = ParsingUtil.safeDeserializeArray(
                        ParsingUtil.safeGetArrayMap(map, "like", new ArrayList<>()),
                        Attendee.class);
            }
        }
    }


    /**
     * Copies the preview fields from the given interactions.
     */
    public void  copyPreview(@NonNull SessionInteractions data) {
        // Copies the id, the three user flags, the three totals, count enroll and enrolled. The
        // rated flag, the lists, the per-user counts, the unread flag and all network and round
        // table fields are left as they were.
        mSessionID = data.mSessionID;
        mAdded = data.mAdded;
        mCommented = data.mCommented;
        mLiked = data.mLiked;

        mTotalCountLike = data.mTotalCountLike;
        mTotalCountAdd = data.mTotalCountAdd;
        mTotalCountComment = data.mTotalCountComment;
        mCountEnroll = data.mCountEnroll;
        mEnrolled = data.mEnrolled;
    }

    /**
     * Hands this object and the preview flag to the SessionInteractionsDAO singleton.
     */
    public void                    save(boolean isPreview) { SessionInteractionsDAO.getInstance().insertOrReplace(this, isPreview); }
    /**
     * Passes the raw session id, which may be null, whereas getSessionID would give "".
     */
    public void                    delete() {                       SessionInteractionsDAO.getInstance().delete(mSessionID);     }
}
