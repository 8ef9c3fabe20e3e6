package com.ixsaren.bulletin_board.models.message;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.topic.Topic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache of the new (unread) message counts of topics, keyed by topic ID. Each pair is the one
 * TopicMessageDAO computes for the topic: first, new replies of the topic; second, new replies of
 * its threads (job seekers' messages for a job posting, responses for an exhibitor trivia game).
 * A missing entry is loaded from the database on demand. No lock is held while the database is
 * read, since the DAO calls back into this class from its own synchronized methods.
 */
public class NewMessagesTracker {
    private static final Map<String, Pair<Integer, Integer>> sCounts = new ConcurrentHashMap<>();

    @NonNull
    public static Pair<Integer, Integer> get(@NonNull Topic topic) {
        Pair<Integer, Integer> count = sCounts.get(topic.getID());
        return count != null ? count : loadFromDB(topic);
    }

    @NonNull
    public static Pair<Integer, Integer> loadFromDB(@NonNull Topic topic) {
        TopicMessageDAO dao = TopicMessageDAO.getInstance();
        Pair<Integer, Integer> count;
        if (topic.getIsJobPosting()) {
            count = dao.getNewMessagesCountForJobOpening(topic.getEventID(), topic.getID());
        } else if (topic.getIsExhibitorTrivia()) {
            count = dao.getNewMessagesCountForExhibitorTrivia(topic.getEventID(), topic.getID());
        } else {
            count = dao.getNewMessagesCount(topic.getEventID(), topic);
        }
        if (count == null) {
            count = new Pair<>(0, 0);
        }
        sCounts.put(topic.getID(), count);
        return count;
    }

    public static void invalidate(String topicID) {
        sCounts.remove(topicID);
    }

    public static void invalidateAll() {
        sCounts.clear();
    }

    /** Lowers the count of the topic's own new replies by {@code count}, not below 0. */
    public static void decreaseUnreadCountOfTopic(@NonNull Topic topic, int count) {
        Pair<Integer, Integer> cur = get(topic);
        sCounts.put(topic.getID(), new Pair<>(Math.max(0, cur.first - count), cur.second));
    }

    /** Lowers the count of new replies in the topic's threads by {@code count}, not below 0. */
    public static void decreaseUnreadCountOfAllTopicThreads(@NonNull Topic topic, int count) {
        Pair<Integer, Integer> cur = get(topic);
        sCounts.put(topic.getID(), new Pair<>(cur.first, Math.max(0, cur.second - count)));
    }

    public static void clearUnreadCountOfTopic(@NonNull Topic topic) {
        Pair<Integer, Integer> cur = get(topic);
        sCounts.put(topic.getID(), new Pair<>(0, cur.second));
    }
}
