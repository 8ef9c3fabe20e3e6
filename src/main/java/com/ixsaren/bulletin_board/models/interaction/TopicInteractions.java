package com.ixsaren.bulletin_board.models.interaction;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.models.database.TopicInteractionsDAO;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Topic interaction includes bookmarks, and invite guest info */
public class TopicInteractions {

    // The topic id this interaction belongs to
    @Nullable
    private String mTopicID = "";

    // Whether the owner has bookmarked the topic
    private boolean mIsBookmarked;
    // Whether the client is currently updating the bookmark status (waiting for response)
    private boolean mIsBookmarkStatusUpdating;
    // The total number of bookmarks of the topic
    private int mNumOfBookmarks;
    // Whether the owner has been invited to the topic
    private boolean mIsInvited;
    // The number of people invited to the topic
    private int mNumOfInvited;
    // The user ids of the people invited to the topic
    @Nullable
    private List<String> mInvitedPidsList;


    /**
     * Constructor
     */
    public TopicInteractions(){}

    /**
     * Reads six consecutive columns starting at index0, in this order: topic id, bookmarked,
     * bookmark count, invited, invited count, invited pid JSON. The column order must match what
     * the DAO selects; for example, index0 = 3 reads columns 3 to 8.
     */
    public TopicInteractions(@NonNull Cursor cursor, int index0) {
        int index = index0;
        mTopicID = cursor.getString(index++);
        mIsBookmarked = ParsingUtil.stringToBool(cursor.getString(index++));
        mNumOfBookmarks = cursor.getInt(index++);
        mIsInvited = ParsingUtil.stringToBool(cursor.getString(index++));
        mNumOfInvited = cursor.getInt(index++);

        // Invited user ids
        List<String> list = JSONUtil.stringListFromJson(cursor.getString(index++));
        // A null or unparsable pid JSON string yields an empty list, so the field is never null
        // after this constructor.
        mInvitedPidsList = ParsingUtil.safeGet(list, new ArrayList<>());
    }

    public TopicInteractions(Cursor cursor) {
        this(cursor, 0);
    }


    // Getters/Setters
    public @NonNull String getTopicID() {
        return ParsingUtil.safeGet(mTopicID, "");
    }

    public void setTopicID(@Nullable String topicID) {
        mTopicID = topicID;
    }

    public boolean getIsBookmarked() {
        return mIsBookmarked;
    }

    public void setIsBookmarked(boolean isBookmarked) {
        mIsBookmarked = isBookmarked;
    }

    public boolean getIsBookmarkStatusUpdating() {
        return mIsBookmarkStatusUpdating;
    }

    public void setIsBookmarkStatusUpdating(boolean isUpdating) {
        mIsBookmarkStatusUpdating = isUpdating;
    }

    public int getNumOfBookmarked() {
        return mNumOfBookmarks;
    }

    public void setNumOfBookmarked(int numOfBookmarked) {
        mNumOfBookmarks = numOfBookmarked;
    }

    public boolean getIsInvited() {
        return mIsInvited;
    }

    public void setIsInvited(boolean isInvited) {
        mIsInvited = isInvited;
    }

    public int getNumOfInvited() {
        return mNumOfInvited;
    }

    public void setNumOfInvited(int numOfInvited) {
        mNumOfInvited = numOfInvited;
    }

    public @NonNull List<String> getInvitedPidsList() {
        // Returns a new empty list when none is set; changes made to that result are not stored in
        // this object.
        return ParsingUtil.safeGet(mInvitedPidsList, new ArrayList<>());
    }



    ///////////////////////////////////////////////////////////////
    //////////////////////  DAO Helpers  ////////////////////////
    ///////////////////////////////////////////////////////////////
    /** Persist this interaction into local storage */
    public void save(){
        TopicInteractionsDAO.getInstance().insertOrReplace(this);
    }

    /** Delete this interaction in local storage */
    public void delete(){
        // Deletion is keyed by the topic id alone.
        TopicInteractionsDAO.getInstance().delete(mTopicID);
    }



    ///////////////////////////////////////////////////////////////
    //////////////////  JSONSerializable  ////////////////////////
    ///////////////////////////////////////////////////////////////
    /**
     * Serialize the object to a HashMap
     * @return HashMap
     */
    public @NonNull Map<String, Object> serializeToMap(){
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", mTopicID);
        map.put("is_bookmarked", mIsBookmarked);
        // The in-flight bookmark flag is included here too, so it is part of the stored JSON form.
        map.put("is_bookmark_status_updating", mIsBookmarkStatusUpdating);
        map.put("nb_bookmarks", mNumOfBookmarks);
        map.put("is_invited", mIsInvited);
        map.put("nb_invited", mNumOfInvited);
        // The pid list is nested as a JSON string, not as an array, which is why deserialize
        // parses it a second time.
        map.put("invited_list", JSONUtil.stringFromObject(mInvitedPidsList));
        return map;
    }

    public String serialize(){
        return JSONUtil.stringFromObject(serializeToMap());
    }

    /**
     * Deserialize the JSON string to this object
     * @param json - JSON string
     */
    public void deserialize(String json){
        if (json == null){
            return;
        }
        deserialize(JSONUtil.mapFromJson(json));
    }

    /**
     * Deserialize the HashMap to this object.
     * @param map - HashMap
     */
    public void deserialize(Map<String, Object> map){
        if (map == null){
            return;
        }

        // Every key falls back to a default, so a map with missing keys resets those fields
        // instead of keeping their old values.
        mTopicID = ParsingUtil.safeGetStr(map, "topic_id", "");
        mIsBookmarked = ParsingUtil.safeGetBool(map, "is_bookmarked", false);
        mIsBookmarkStatusUpdating = ParsingUtil.safeGetBool(map, "is_bookmark_status_updating", false);
        mNumOfBookmarks = ParsingUtil.safeGetInt(map, "nb_bookmarks", 0);
        mIsInvited = ParsingUtil.safeGetBool(map, "is_invited", false);
        mNumOfInvited = ParsingUtil.safeGetInt(map, "nb_invited", 0);

        // Invited user ids
        List<String> list = JSONUtil.stringListFromJson(ParsingUtil.safeGetStr(map,"invited_list", ""));
        mInvitedPidsList = ParsingUtil.safeGet(list, new ArrayList<>());
    }

    /**
     * Deserialize the raw topic interactions from server's response to this object
     * @param topicID - topic ID
     * @param rawInteractions - the interactions returned by server
     */
    public void deserializeRequest(@NonNull String topicID, Map<String, Object> rawInteractions){
        // Reads the "bookmarked" and "invited" named interactions from a server response.
        // mIsBookmarkStatusUpdating is left untouched.
        if (rawInteractions == null){
            return;
        }

        // The topic id comes from the argument, not from the response.
        mTopicID = topicID;

        // Whether bookmarked
        Map<String, Object> rawNamedInteraction = ParsingUtil.safeGetMap(rawInteractions, "bookmarked", new HashMap<>());
        mIsBookmarked = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(rawNamedInteraction, "myself", "no"));
        mNumOfBookmarks = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(rawNamedInteraction, "count", "0"));

        // Invited info
        rawNamedInteraction = ParsingUtil.safeGetMap(rawInteractions, "invited", new HashMap<>());
        mIsInvited = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(rawNamedInteraction, "myself", "no"));
        mNumOfInvited = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(rawNamedInteraction, "count", "0"));
        // Each raw entry is a map with name, pic and pid; only the pid is kept.
        List<?> rawList = ParsingUtil.safeGetArray(rawNamedInteraction,"list", new ArrayList<>());
        List<String> pids = new ArrayList<>();
        for (Object entry : rawList) {
            if (entry instanceof Map) {
                pids.add(ParsingUtil.safeGetStr((Map<String, Object>) entry, "pid", ""));
            }
        }
        mInvitedPidsList = pids;
    }


}
