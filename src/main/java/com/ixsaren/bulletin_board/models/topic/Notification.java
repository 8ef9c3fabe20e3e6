/*
 * Represents one notification switch: either a topic entry with an ID, topic type, title and
 * enabled flag, or one of two global switches told apart only by Type. serialize and deserialize
 * exchange four wire keys, with "enabled" carried as text. mType and mExplanation never appear in
 * the map, so Type always comes from the constructor or setType.
 */
package com.ixsaren.bulletin_board.models.topic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the EBB notification.
 * Used for EbbNotificationSettings
 *  eg:
 *      {"topic_id"    : "3",
 *       "type"        : "secret",
 *       "title"        : "General Chat",
 *       "enabled"    : "true"}
 *  */
public class Notification {
    /**
     * Topic marks per-topic list entries. The other two mark the single global switches held by
     * EbbNotificationSettings.
     */
    public enum Type {
        Topic,
        CommunityUpdates,
        Other
    }

    // ========================================= Notification ======================================
    //
    // Constructor
    //
    public Notification() {
        // Default used when building entries from the "main" and "mine" lists.
        this.mType = Type.Topic;
    }

    public Notification(@NonNull Type type) {
        this.mType = type;
    }

    //
    // getters and setters
    //
    @Nullable
    private String mTopicID;
    @NonNull
    public String getTopicID() {
        return ParsingUtil.safeGet(mTopicID, "");
    }

    /**
     * Holds the wire "type" text of the topic, which is separate from mType.
     */
    @Nullable
    private String mTopicType;
    @NonNull
    public String getTopicType() {
        return ParsingUtil.safeGet(mTopicType, "");
    }
    public void setTopicType(@Nullable String mTopicType) {
        this.mTopicType = mTopicType;
    }

    @Nullable
    private String mTitle;
    @NonNull
    public String geTitle() {
        return ParsingUtil.safeGet(mTitle, "");
    }
    public void setTitle(@Nullable String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Exists only in memory, set through its setter, and is not read or written by deserialize or
     * serialize.
     */
    @Nullable
    private String mExplanation;
    @NonNull
    public String getExplanation() {
        return ParsingUtil.safeGet(mExplanation, "");
    }
    public void setExplanation(@Nullable String mExplanation) {
        this.mExplanation = mExplanation;
    }

    @NonNull
    private Type mType;
    @NonNull
    public Type getType() {
        return mType;
    }
    public void setType(@NonNull Type mType) {
        this.mType = mType;
    }

    /**
     * Starts false, so a switch stays off until deserialize or setIsEnabled changes it.
     */
    private boolean mIsEnabled;
    public boolean getIsEnabled() {
        return mIsEnabled;
    }
    public void setIsEnabled(boolean mIsEnabled) {
        this.mIsEnabled = mIsEnabled;
    }

    // ========================================= Deserialize & Serialize ======================================
    //
    // serialize
    //
    public Map<String, Object> serialize() {
        // Unset text fields appear as null values, while "enabled" is always a string from
        // ParsingUtil.boolToString.
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", mTopicID);
        map.put("type", mTopicType);
        map.put("title", mTitle);
        map.put("enabled", ParsingUtil.boolToString(mIsEnabled));
        return map;
    }

    //
    // deserialize
    //
    public void deserialize(Map<String, Object> map) {
        // A null map leaves every field unchanged.
        if (map == null) {
            return;
        }
        mTopicID = ParsingUtil.safeGetStr(map,"topic_id", "");
        mTopicType = ParsingUtil.safeGetStr(map,"type", "");
        mTitle = ParsingUtil.safeGetStr(map,"title", "");
        // A missing "enabled" key passes "" to ParsingUtil.stringToBool.
        mIsEnabled = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map,"enabled", ""));
    }
}
