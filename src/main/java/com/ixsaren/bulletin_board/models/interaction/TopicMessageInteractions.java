package com.ixsaren.bulletin_board.models.interaction;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

/** Message interaction includes view, comment, emojis, bookmarks, invite guest info, making offer, and claim.
 * This class is mainly for message total # of views, and individual comments. (#comments)
 * The named interactions is for Quick Bar display */
public class TopicMessageInteractions {

    // Keys of the named interactions map
    public enum NIName { going, interested, like }

    // The topic message ID this interaction belongs to
    private String mMessageID;
    // The topic ID of this interaction
    private String mTopicID;
    // The total number of views
    private int mNbViews;
    // The named interactions (e.g. going, interested, emoji_cold, emoji_thumb_up, etc)
    private Map<String, NamedInteraction> mNamedInteractions;
    // The number of comments to the topic message from all attendees (not limited canViewRoleIDs)
    private int mNbComs;
    // The number of unread comments to the topic message from all attendees
    private int mNbUnreadComs;

    /**
     * Constructor
     * @param messageID - the message id the interaction belongs to
     * @param topicID - the topic id the interaction belongs to
     */
    public TopicMessageInteractions(@Nullable String messageID, @Nullable String topicID){
        mMessageID = messageID;
        mTopicID = topicID;
        mNbViews = 0;
        mNbComs = 0;
        mNbUnreadComs = 0;
    }

    /**
     * Leaves both ids and mNamedInteractions null; the getters then return empty values.
     */
    public TopicMessageInteractions(){};

    /**
     * Constructor with the cursor acquired from DAO class
     * @param cursor - the cursor from DAO querying
     */
    public TopicMessageInteractions(@NonNull Cursor cursor) {
        mMessageID = cursor.getString(0);
        mTopicID = cursor.getString(1);
        mNbViews = cursor.getInt(2);
        // Columns 0 to 3 must always be present: message id, topic id, views, and the
        // named-interaction JSON.
        mNamedInteractions = ParsingUtil.safeDeserializeMap(JSONUtil.mapFromJson(cursor.getString(3)),
                                                        NamedInteraction.class);
        // The comment columns are read only when the query selects them; otherwise both counts
        // stay 0.
        if (cursor.getColumnCount() > 4){
            mNbComs = cursor.getInt(4);
        }
        if (cursor.getColumnCount() > 5){
            mNbUnreadComs = cursor.getInt(5);
        }
    }

    // Getters/Setters
    public @NonNull String getMessageID() {
        return ParsingUtil.safeGet(mMessageID, "");
    }

    public void setMessageID(@Nullable String messageID) {
        mMessageID = messageID;
    }

    public @NonNull String getTopicID() {
        return ParsingUtil.safeGet(mTopicID, "");
    }

    public void setTopicID(@Nullable String topicID) {
        mTopicID = topicID;
    }

    public int getNbViews() {
        return mNbViews;
    }

    public void setNbViews(int nbViews) {
        mNbViews = nbViews;
    }

    public int getNbComs() {
        return mNbComs;
    }

    public void setNbComs(int nbComs) {
        mNbComs = nbComs;
    }

    public int getNbUnreadComs() {
        return mNbUnreadComs;
    }

    public void setNbUnreadComs(int nbUnreadComs) {
        mNbUnreadComs = nbUnreadComs;
    }

    // For server-update usage, use this function to get the Map of NamedInteractions with encoded JSON string value
    public @NonNull Map<String, Object> getRawNamedInteractions() {
        // Each NamedInteraction is turned into its serialized map, which is the form the server
        // update sends.
        return ParsingUtil.safeSerializeMap(mNamedInteractions);
    }

    public void setNamedInteractions(@Nullable Map<String, NamedInteraction> namedInteractions) {
        mNamedInteractions = namedInteractions;
    }

    public @NonNull Map<String, NamedInteraction> getNamedInteractions() {
        // Returns a new empty map when none is set, so entries put into that result are lost.
        return ParsingUtil.safeGet(mNamedInteractions, new HashMap<>());
    }

    /**
     * Set all unread named interactions to be read
     * @return true if has an interaction is unread before => also means there is a change to be persisted
     */
    public boolean setNamedInteractionsAsRead(){
        // Entries are changed in place, so the caller must call save() when this returns true for
        // the change to persist.
        if (mNamedInteractions == null){
            return false;
        }
        boolean hasChange = false;

        for (Map.Entry<String, NamedInteraction> entry: mNamedInteractions.entrySet()) {
            if (!entry.getValue().getIsOld()){
                hasChange = true;
                entry.getValue().setIsOld(true);
            }
        }
        return hasChange;
    }


    ///////////////////////////////////////////////////////////////
    //////////////////////  DAO Helpers  ////////////////////////
    ///////////////////////////////////////////////////////////////
    /** Persist this interaction into local storage */
    public void save(){
        TopicMessageInteractionsDAO.getInstance().insertOrReplace(this);
    }

    /** Delete this interaction in local storage */
    public void delete(){
        // Deletion is keyed by both message id and topic id.
        TopicMessageInteractionsDAO.getInstance().delete(mMessageID, mTopicID);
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
        map.put("msg_id", mMessageID);
        map.put("topic_id", mTopicID);
        map.put("nb_views", mNbViews);
        map.put("nb_coms", mNbComs);
        map.put("nb_unread_coms", mNbUnreadComs);
        // The named interactions are nested as a JSON string, and deserialize parses them back in
        // two steps.
        map.put("named_inter", JSONUtil.stringFromObject(ParsingUtil.safeSerializeMap(mNamedInteractions)));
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

        mMessageID = ParsingUtil.safeGetStr(map, "msg_id", "");
        mTopicID = ParsingUtil.safeGetStr(map, "topic_id", "");
        mNbViews = ParsingUtil.safeGetInt(map, "nb_views", 0);
        mNbComs = ParsingUtil.safeGetInt(map, "nb_coms", 0);
        mNbUnreadComs = ParsingUtil.safeGetInt(map, "nb_unread_coms", 0);
        String jsonString = ParsingUtil.safeGetStr(map, "named_inter", "");
        // A missing "named_inter" key passes an empty string to mapFromJson, which gives an empty
        // or null map.
        mNamedInteractions = ParsingUtil.safeDeserializeMap(JSONUtil.mapFromJson(jsonString),
                                                        NamedInteraction.class);
    }

    /**
     * Deserialize the raw topic message interactions from server's response to this object
     * @param messageId - the topic message ID
     * @param rawInteractions - the interactions returned by server
     */
    public void deserializeRequest(String messageId,
                                   Map<String, Object> rawInteractions){
        if (rawInteractions == null){
            return;
        }

        mMessageID = messageId;
        mTopicID = ParsingUtil.safeGetStr(rawInteractions, "topic_id", "");

        mNbViews = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(rawInteractions, "view_count", "0"));

        // The map is rebuilt from scratch, so named interactions absent from this response are
        // dropped. Only keys accepted by isValidNamedInteraction are kept; for example,
        // "view_count" and "topic_id" are skipped.
        mNamedInteractions = new HashMap<>();
        // Looping the JSON to get the named interaction
        for (Map.Entry<String, Object> entry: rawInteractions.entrySet()) {
            String key = entry.getKey();
            if (isValidNamedInteraction(key)){
                NamedInteraction namedInteraction = new NamedInteraction();
                namedInteraction.deserialize(ParsingUtil.safeGetMap(rawInteractions, key, new HashMap<>()));
                mNamedInteractions.put(key, namedInteraction);
            }
        }
    }

    /**
     * Deserialize the raw topic message interactions from server's response to this object
     * with keeping the current values if they are already existing
     *
     * @param messageId - the topic message ID
     * @param rawInteractions - the interactions returned by server
     */
    public void deserializeRequestKeepingCurrentValue(String messageId,
                                   Map<String, Object> rawInteractions){
        if (rawInteractions == null){
            return;
        }

        mMessageID = messageId;
        // Here the topic id keeps its current value when the key is absent, unlike
        // deserializeRequest.
        mTopicID = ParsingUtil.safeGetStr(rawInteractions, "topic_id", mTopicID);

        mNbViews = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(rawInteractions,
                                                                    "view_count",
                                                                    String.valueOf(mNbViews)));

        // Existing named interactions are kept and updated in place, so their keep-current
        // fallbacks use the earlier state; new keys start from a fresh NamedInteraction.
        mNamedInteractions = new HashMap<>(getNamedInteractions());
        // Looping the JSON to get the named interaction
        for (Map.Entry<String, Object> entry: rawInteractions.entrySet()) {
            String key = entry.getKey();
            if (isValidNamedInteraction(key)){
                NamedInteraction namedInteraction = mNamedInteractions.get(key);
                if (namedInteraction == null){
                    namedInteraction = new NamedInteraction();
                }
                namedInteraction.deserializeKeepingCurrentValue(
                        ParsingUtil.safeGetMap(rawInteractions, key, new HashMap<>()));
                mNamedInteractions.put(key, namedInteraction);
            }
        }
    }

    /**
     * Check whether the key represents for a valid name interaction key
     * Valid name interaction: going, interested, like, welcome, emoji_*, invited, claim, high_five
     * @param key - key to check
     * @return true if it's valid, and other false
     */
    private boolean isValidNamedInteraction(@NonNull String key){
        // Any key with the "emoji_" prefix counts as valid, so new emoji types need no change
        // here.
        return key.equals("going") ||
                key.equals("interested") ||
                key.equals("like") ||
                key.equals("welcome") ||
                key.startsWith("emoji_") ||
                key.equals("invited") ||
                key.equals("claim") ||
                key.equals("high_five");
    }

    /** Increase number of views and persist it */
    public void incrViews(){
        // Each call writes to local storage straight away.
        mNbViews++;
        save();
    }

    /**
     * Increase the number of comments to the topic message from all attendees.
     * Does not call save()
     */
    public void incrComs(){
        mNbComs++;
    }

    /**
     * Decrease the number of comments to the topic message from all attendees.
     * Does not call save()
     */
    public void decrComs(){
        // There is no lower bound, so calling this more often than incrComs can make the count
        // negative.
        mNbComs--;
    }
}
