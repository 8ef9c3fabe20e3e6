/*
 * Holds one post in the moderation history list: topic, message ID and text, timestamp, parent and
 * topic IDs, thumbnail and full image URLs, and a message type. Every string field starts as "",
 * so the no-argument item used for out-of-range positions has blank data. getType always returns
 * Post. isVideoMessage and isPictureMessage compare the message type with exact strings. The
 * adapter uses the deleting flag to show a spinner on the delete button.
 */
package com.ixsaren.event.admin.lists;

import androidx.annotation.NonNull;

import com.ixsaren.util.ParsingUtil;

public class EbbModerationPostsHistoryAdapterItem {
    @SuppressWarnings("WeakerAccess")
    public enum Type {
        /**
         * Post is the only constant, with view-type value 0.
         */
        Post(0);

        private int mVal;
        Type(int val){
            mVal = val;
        }
        public int getValue(){
            return mVal;
        }
        @NonNull
        public static Type fromValue(int v){
            // Every input, known or not, maps to Post.
            switch (v){
                default:
                case 0: return Post;
            }
        }
    }
    /**
     * No setter exists, so every item is a Post.
     */
    @NonNull private Type mType = Type.Post;

    // Data
    @NonNull private String mTopicTitle = "";
    @NonNull private String mMsgID = "";
    @NonNull private String mMsgBody = "";
    @NonNull private String mMsgTs = "";
    @NonNull private String mMsgParentID = "";
    @NonNull private String mTopicID = "";
    @NonNull private String mThumbUrl = "";
    @NonNull private String mFullUrl = "";
    @NonNull private String mMessageType = "";

    /**
     * This flag is false until setIsDeleting is called and drives the delete button's spinner.
     */
    private boolean mIsDeleting = false;

    public EbbModerationPostsHistoryAdapterItem() {}

    /**
     * The constructor sets every data field. Type and the deleting flag keep their defaults.
     */
    public EbbModerationPostsHistoryAdapterItem(@NonNull String topicTitle,
                                                @NonNull String msgID,
                                                @NonNull String msgBody,
                                                @NonNull String msgTs,
                                                @NonNull String msgParentID,
                                                @NonNull String topicID,
                                                @NonNull String thumbUrl,
                                                @NonNull String fullUrl,
                                                @NonNull String messageType) {
        mTopicTitle = topicTitle;
        mMsgID = msgID;
        mMsgBody = msgBody;
        mMsgTs = msgTs;
        mMsgParentID = msgParentID;
        mTopicID = topicID;
        mThumbUrl = thumbUrl;
        mFullUrl = fullUrl;
        mMessageType = messageType;
    }

    @NonNull public Type getType() {
        return mType;
    }

    @NonNull public String getTopicTitle() {
        // Each string getter falls back to "" if its field is null.
        return ParsingUtil.safeGet(mTopicTitle, "");
    }

    public void setTopicTitle(@NonNull String topicTitle) {
        mTopicTitle = topicTitle;
    }

    @NonNull public String getMsgID() {
        return ParsingUtil.safeGet(mMsgID, "");
    }

    public void setMsgID(@NonNull String msgID) {
        mMsgID = msgID;
    }

    @NonNull public String getMsgBody() {
        return ParsingUtil.safeGet(mMsgBody, "");
    }

    public void setMsgBody(@NonNull String msgBody) {
        mMsgBody = msgBody;
    }

    @NonNull public String getMsgTs() {
        return ParsingUtil.safeGet(mMsgTs, "");
    }

    public void setMsgTs(@NonNull String msgTs) {
        this.mMsgTs = msgTs;
    }

    @NonNull public String getMsgParentID() {
        return ParsingUtil.safeGet(mMsgParentID, "");
    }

    public void setMsgParentID(@NonNull String msgParentID) {
        mMsgParentID = msgParentID;
    }

    @NonNull public String getTopicID() {
        return ParsingUtil.safeGet(mTopicID, "");
    }

    public void setTopicID(@NonNull String topicID) {
        mTopicID = topicID;
    }

    @NonNull public String getFullUrl() {
        return ParsingUtil.safeGet(mFullUrl, "");
    }

    public void setFullUrl(@NonNull String fullUrl) {
        mFullUrl = fullUrl;
    }

    @NonNull public String getThumbUrl() {
        return ParsingUtil.safeGet(mThumbUrl, "");
    }

    public void setThumbUrl(@NonNull String thumbUrl) {
        mThumbUrl = thumbUrl;
    }

    public boolean getIsDeleting() {
        return mIsDeleting;
    }

    public void setIsDeleting(boolean val) {
        mIsDeleting = val;
    }

    /**
     * Unlike the other getters, this one returns the field without a fallback.
     */
    public String getMessageType() {
        return mMessageType;
    }

    public void setMessageType(@NonNull String messageType) {
        this.mMessageType = messageType;
    }

    public boolean isVideoMessage() {
        // The comparison is exact and case-sensitive, so "Video" does not count as a video
        // message.
        return mMessageType.equals("video");
    }

    public boolean isPictureMessage() {
        // Only the exact string "pic" counts as a picture message.
        return mMessageType.equals("pic");
    }
}
