/*
 * Row model of the topics list: a Topic gives a TOPIC_ITEM, the no-argument constructor gives an
 * EMPTY_ITEM, and buildFooter gives a FOOTER_ITEM. Topic rows also carry two message counters and
 * an indicator type with its text, which are set after construction. Type pairs each constant with
 * an integer that fromValue maps back.
 */
package com.ixsaren.bulletin_board.lists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.fragments.TopicsListFragment;
import com.ixsaren.bulletin_board.models.topic.Topic;

/** One row of the topics list: a topic, the empty state, or a footer text. */
public class TopicsListAdapterItem {
    public enum Type {
        TOPIC_ITEM(0), EMPTY_ITEM(1), FOOTER_ITEM(2);

        private final int mValue;
        Type(int value) { mValue = value; }
        public int getValue() { return mValue; }

        @NonNull
        public static Type fromValue(int value) {
            for (Type type : values()) {
                if (type.mValue == value) return type;
            }
            // Unknown values fall back to TOPIC_ITEM instead of throwing; for example,
            // fromValue(5) returns TOPIC_ITEM.
            return TOPIC_ITEM;
        }
    }

    /**
     * This default makes the no-argument constructor an empty-state row.
     */
    @NonNull private Type mType = Type.EMPTY_ITEM;
    /**
     * A blank Topic keeps getTopic non-null for empty and footer rows too.
     */
    @NonNull private Topic mTopic = new Topic();
    @NonNull private String mFooterText = "";
    // Job posting: job openings and candidates; exhibitor trivia: games and players.
    private int mNumOfFirstMessages = 0;
    /**
     * Both counters start at 0 and change only through their setters.
     */
    private int mNumOfSecondMessages = 0;
    @NonNull private String mTopicIndicatorStr = "";
    @Nullable private TopicsListFragment.TopicIndicatorType mTopicIndicatorType = null;

    public TopicsListAdapterItem() {}

    public TopicsListAdapterItem(@NonNull Topic topic) {
        mType = Type.TOPIC_ITEM;
        mTopic = topic;
    }

    public static TopicsListAdapterItem buildFooter(@NonNull String text) {
        TopicsListAdapterItem item = new TopicsListAdapterItem();
        // The type and footer text are private with no setters, so the factory assigns them
        // directly.
        item.mType = Type.FOOTER_ITEM;
        item.mFooterText = text;
        return item;
    }

    @NonNull public Type getType() { return mType; }
    @NonNull public Topic getTopic() { return mTopic; }
    @NonNull public String getFooterText() { return mFooterText; }
    public int getNumOfFirstMessages() { return mNumOfFirstMessages; }
    public void setNumOfFirstMessages(int num) { mNumOfFirstMessages = num; }
    public int getNumOfSecondMessages() { return mNumOfSecondMessages; }
    public void setNumOfSecondMessages(int num) { mNumOfSecondMessages = num; }
    @NonNull public String getTopicIndicatorStr() { return mTopicIndicatorStr; }
    @Nullable public TopicsListFragment.TopicIndicatorType getTopicIndicatorType() { return mTopicIndicatorType; }
    /**
     * The type and its text are always replaced together so they stay paired; a null type is
     * accepted with any string.
     */
    public void setTopicIndicator(@Nullable TopicsListFragment.TopicIndicatorType type, @NonNull String str) {
        mTopicIndicatorType = type;
        mTopicIndicatorStr = str;
    }
}
