package com.ixsaren.bulletin_board.fragments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;

/**
 * A fragment that shows a topic's content inside TopicActivity; the activity forwards data
 * changes to it through these calls.
 */
public interface TopicUIFragment {
    void onNewMessageReceived(@NonNull TopicMessage message);
    void onMessageUpdated(@NonNull TopicMessage message);
    void onMessagesUpdated();
    void onAttendeesUpdated();
    void onInteractionsUpdated();
    void onSingleInteractionUpdated(@NonNull String msgID);
    void onTopicUpdated(@NonNull Topic topic);
    void onThreadDeleted(@NonNull TopicMessage thread);
    /** Only screens that show a single thread react to it. */
    default void onThreadUpdated(@Nullable TopicMessage thread) {}
    void onReadApiCalled();
}
