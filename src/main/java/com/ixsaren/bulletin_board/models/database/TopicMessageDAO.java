package com.ixsaren.bulletin_board.models.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.Constants;
import com.ixsaren.bulletin_board.models.message.NewMessagesTracker;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.TopicSuggestedMeetupSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ListUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data access object for topic messages table.
 * This class is a singleton.
 * Use {@link #getInstance()} to get the instance when you need to use it.
 */
public class TopicMessageDAO {

    /**
     * The single instance.
     */
    private static TopicMessageDAO instance = null;

    /**
     * SQL helper used by this class.
     */
    @NonNull
    private final EbbSQLiteHelper helper;

    /**
     * @return The single instance of this class.
     */
    public static synchronized TopicMessageDAO getInstance() {
        if (instance == null) instance = new TopicMessageDAO();
        return instance;
    }

    /**
     * Constructor of this class.
     * Private to prevent instantiation by other classes.
     */
    private TopicMessageDAO() {
        helper = EbbSQLiteHelper.getInstance();
    }

    /**
     * Select the topic message with the given message ID.
     * @param msgId Message ID to find.
     * @return The TopicMessage object found. null if none was found.
     */
    @Nullable
    public synchronized TopicMessage get(String msgId) {
        TopicMessage msg = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return null;

            // Find the message by message ID
            cursor = database.query(
                    "topic_message",
                    null,
                    "msg_id=? ",
                    new String[]{msgId},
                    null,
                    null,
                    null,
                    null
            );
            if (cursor.moveToFirst()) {
                msg = new TopicMessage(cursor);
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return msg;
    }

    // ==========================================================================
    // Get new messages count
    // ==========================================================================
    /**
     * Get the number of new messages of the given topic.
     * @param eid Current event ID.
     * @param topic Topic to get count.
     * @return A pair, first: new count of replies for the topic; second: new count of replies for all
     *         threads within the topic (not including replies of the topic).
     */
    public Pair<Integer, Integer> getNewMessagesCount(String eid, Topic topic) {
        synchronized (this) {
            Pair<Integer, Integer> count = new Pair<>(0, 0);
            Cursor cursor = null;
            try {
                SQLiteDatabase database = helper.getReadableDatabase();
                if (database == null) return count;

                List<String> pids = EventUtil.getBlockedPids(eid);
                StringBuilder pids_list = new StringBuilder();
                int num = 0;
                for (String pid: pids) {
                    if (num > 0) {
                        pids_list.append(", ");
                    }
                    DatabaseUtils.appendEscapedSQLString(pids_list, pid);
                    ++ num;
                }

                // Note:
                // msg_root_id: the topic ID of the message
                // msg_parent_id: the thread ID or topic ID that this message is replying to.
                String topicId = topic.getID();
                String query = "SELECT SUM(CASE WHEN topic_message.msg_parent_id=? THEN 1 ELSE 0 END), SUM(CASE WHEN topic_message.msg_parent_id!=? THEN 1 ELSE 0 END) FROM topic_message WHERE topic_message.msg_root_id=? AND topic_message.msg_is_old='no' AND topic_message.msg_is_myself='no' AND topic_message.msg_author_pid NOT IN (" + pids_list.toString() + ")";
                if(topic.getIsSessionQA()) {
                    query += " AND topic_message.msg_special_type != 'session_qa_intro'";
                }

                cursor = database.rawQuery(query, new String[]{topicId, topicId, topicId}, null);
                if (cursor.moveToFirst()) {
                    count = new Pair<>(
                            cursor.getInt(0), // Count for the topic
                            cursor.getInt(1)  // Count for all the threads within this topic
                    );
                }

            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                if (cursor != null) cursor.close();
                helper.close();
            }
            return count;
        }
    }

    /**
     * Get the new message count of the given topics.
     * @param eid Current event ID.
     * @param topics A list of topics to get count. Job posting topics are skipped.
     * @return A map of TOPIC ID => a pair, where
     *              - first value: new count of replies for the topic.
     *              - second value: new count of replies for all threads within the topic
     *                              (not including replies of the topic).
     */
    @NonNull
    public synchronized Map<String, Pair<Integer, Integer>> getNewMessagesCount(
            String eid,
            @NonNull List<Topic> topics
    ) {
        Map<String, Pair<Integer, Integer>> map = new HashMap<>();
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = helper.getReadableDatabase();
            if (database == null) return map;

            List<String> pids = EventUtil.getBlockedPids(eid);
            StringBuilder pids_list = new StringBuilder();
            int num = 0;
            for (String pid: pids) {
                if (num > 0) {
                    pids_list.append(", ");
                }
                DatabaseUtils.appendEscapedSQLString(pids_list, pid);
                ++ num;
            }

            List<String> topic_ids = new ArrayList<>();
            for (Topic topic: topics) {
                if (topic.getIsJobPosting()) continue;
                topic_ids.add(topic.getID());
            }

            // There is a maximum number of variables for SQL queries.
            // In each SQL query, we include a limited number of topic IDs.
            List<List<String>> batched_topic_ids = ListUtil.INSTANCE.partitionList(topic_ids, Constants.MAX_VARIABLES_IN_SQL_QUERY);
            database.beginTransaction();

            for (List<String> batch: batched_topic_ids) {
                // Format the list of topic IDs to comma separated string.
                StringBuilder csv = new StringBuilder();
                num = 0;
                for (int i = 0; i < batch.size(); i++) {
                    if (num > 0) {
                        csv.append(", ");
                    }
                    DatabaseUtils.appendEscapedSQLString(csv, batch.get(num));
                    ++ num;
                }

                // Query to get counts for all topics
                // Note:
                // msg_root_id: the topic ID of the message
                // msg_parent_id: the thread ID or topic ID that this message is replying to.
                String query = "SELECT topic_message.msg_root_id, SUM(CASE WHEN topic_message.msg_parent_id" +
                        "=topic_message.msg_root_id THEN 1 ELSE 0 END), " +
                        "SUM(CASE WHEN topic_message.msg_parent_id!=topic_message.msg_root_id THEN 1" +
                        " ELSE 0 END) FROM topic_message WHERE topic_message.msg_root_id IN (" +
                        csv.toString() +
                        ") AND topic_message.msg_is_old='no' AND topic_message.msg_is_myself='no' " +
                        "AND topic_message.msg_author_pid NOT IN (" +
                        pids_list.toString() +
                        ") AND topic_message.msg_special_type != 'session_qa_intro'";

                cursor = database.rawQuery(query, null, null);
                // Put query results to the map
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        String topicId = cursor.getString(0);
                        Pair<Integer, Integer> count = new Pair<>(
                                cursor.getInt(1), // Count for the topic
                                cursor.getInt(2)  // Count for all the threads within this topic
                        );
                        map.put(topicId, count);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }

            database.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            if (database != null && database.inTransaction()) database.endTransaction();
            helper.close();
        }
        return map;
    }

    /**
     * Get the new message count of the given job opening topic.
     * @param eid Current event ID.
     * @param tid Topic ID of the job opening to get count.
     * @return A pair of: first value: # of unread job posting messages in this topic,
     *                    second value: # of unread messages from job seekers of the job opening.
     */
    public Pair<Integer, Integer> getNewMessagesCountForJobOpening(String eid, String tid) {
        synchronized (this) {
            Pair<Integer, Integer> count = new Pair<>(0, 0);
            Cursor cursor = null;
            try {
                SQLiteDatabase database = helper.getReadableDatabase();
                if (database == null) return count;

                List<String> pids = EventUtil.getBlockedPids(eid);
                StringBuilder pids_list = new StringBuilder();
                int num = 0;
                for (String pid: pids) {
                    if (num > 0) {
                        pids_list.append(", ");
                    }
                    DatabaseUtils.appendEscapedSQLString(pids_list, pid);
                    ++ num;
                }

                // Note:
                // msg_root_id: the topic ID of the message
                // msg_parent_id: the thread ID or topic ID that this message is replying to.
                String query = "SELECT SUM(CASE WHEN topic_message.msg_special_type='jobposting' THEN" +
                        " 1 ELSE 0 END), SUM(CASE WHEN topic_message.msg_special_type='job_candidate' " +
                        "THEN 1 ELSE 0 END) FROM topic_message WHERE topic_message.msg_parent_id=?" +
                        " AND topic_message.msg_is_old='no' AND " +
                        "topic_message.msg_is_myself='no' AND topic_message.msg_author_pid NOT IN (" +
                        pids_list.toString() +
                        ")";

                cursor = database.rawQuery(query, new String[]{tid});
                if (cursor.moveToFirst()) {
                    count = new Pair<>(
                            cursor.getInt(0),
                            cursor.getInt(1)
                    );
                }

            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                if (cursor != null) cursor.close();
                helper.close();
            }
            return count;
        }
    }

    /**
     * Get the new message count of the given exhibitor trivia game.
     * @param eid Current event ID.
     * @param tid Topic ID of the game to get count.
     * @return A pair of: first value: # of unread trivia game messages,
     *                    second value: # of unread trivia responses of the game.
     */
    public Pair<Integer, Integer> getNewMessagesCountForExhibitorTrivia(
            String eid,
            String tid
    ) {
        synchronized (this) {
            Pair<Integer, Integer> count = new Pair<>(0, 0);
            Cursor cursor = null;
            try {
                SQLiteDatabase database = helper.getReadableDatabase();
                if (database == null) return count;

                List<String> pids = EventUtil.getBlockedPids(eid);
                StringBuilder pids_list = new StringBuilder();
                int num = 0;
                for (String pid: pids) {
                    if (num > 0) {
                        pids_list.append(", ");
                    }
                    DatabaseUtils.appendEscapedSQLString(pids_list, pid);
                    ++ num;
                }

                // Note:
                // msg_root_id: the topic ID of the message
                // msg_parent_id: the thread ID or topic ID that this message is replying to.
                String query = "SELECT SUM(CASE WHEN topic_message.msg_special_type='exhibitor_trivia_game' THEN" +
                        " 1 ELSE 0 END), SUM(CASE WHEN topic_message.msg_special_type='exhibitor_trivia_response' " +
                        "THEN 1 ELSE 0 END) FROM topic_message WHERE topic_message.msg_parent_id=?" +
                        " AND topic_message.msg_is_old='no' AND " +
                        "topic_message.msg_is_myself='no' AND topic_message.msg_author_pid NOT IN (" +
                        pids_list.toString() +
                        ")";

                cursor = database.rawQuery(query, new String[]{tid});
                if (cursor.moveToFirst()) {
                    count = new Pair<>(
                            cursor.getInt(0),
                            cursor.getInt(1)
                    );
                }

            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                if (cursor != null) cursor.close();
                helper.close();
            }
            return count;
        }
    }

    /**
     * The total number of new messages that have the given parent IDs.
     * @param parentIDs The IDs of the parents (topics or threads).
     * @return The number of unread messages, not posted by me, whose parent is one of the given IDs.
     */
    public synchronized int getTotalNewCountFromParentIDs(
            @NonNull List<String> parentIDs
    ) {
        SQLiteDatabase database = null;
        int count = 0;
        try {
            database = helper.getReadableDatabase();
            if (database == null) { return 0; }

            List<List<String>> batchedParentIDs = ListUtil.INSTANCE.partitionList(parentIDs, Constants.MAX_VARIABLES_IN_SQL_QUERY);
            database.beginTransaction();
            for(List<String> batch: batchedParentIDs) {

                // Format the list of parent IDs to comma separated string.
                StringBuilder parentIDString = new StringBuilder();
                int num = 0;
                for (int i = 0; i < batch.size(); i++) {
                    if (num > 0) {
                        parentIDString.append(", ");
                    }
                    DatabaseUtils.appendEscapedSQLString(parentIDString, batch.get(i));
                    ++ num;
                }

                // Query to get counts for all parents.
                String whereClause;
                String[] whereArgs;
                whereClause = "msg_is_myself='no' AND msg_is_old='no' AND (msg_parent_id IN (" +
                                parentIDString.toString() +
                                "))";
                whereArgs = null;
                count += DatabaseUtils.queryNumEntries(database, "topic_message", whereClause, whereArgs);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (database != null && database.inTransaction()) database.endTransaction();
            helper.close();
        }
        return count;
    }

    // ==========================================================================
    // Select
    // ==========================================================================
    /**
     * Select ALL messages in the given thread, excluding those posted by blocked people.
     * @param parent_id The thread ID.
     * @return The list of TopicMessage objects.
     */
    @NonNull
    public List<TopicMessage> select(@NonNull String parent_id) {
        return select(parent_id, new ArrayList<>(), -1, -1, false);
    }

    /**
     * Select ALL messages excluding excluded_special_types in the given thread.
     * @param parent_id The thread ID.
     * @param excluded_special_types The special type of messages to exclude.
     * @return The list of TopicMessage objects.
     */
    @NonNull
    public List<TopicMessage> select(@NonNull String parent_id, @NonNull List<String> excluded_special_types) {
        return select(parent_id, excluded_special_types, -1, -1, false);
    }

    /**
     * Select ALL messages in the given thread.
     * @param parent_id The thread ID.
     * @param ascending True if the list should be A-Z according to the time stamps of the messages.
     * @return The list of TopicMessage objects.
     */
    @NonNull
    public List<TopicMessage> select(@NonNull String parent_id, boolean ascending) {
        return select(parent_id, new ArrayList<>(), -1, -1, ascending);
    }

    /**
     * Select the given number of messages starting from the given offset in the given thread.
     * @param parent_id The thread ID.
     * @param offset Start the list from the message at this offset.
     * @param num Starting from offset, return this many messages.
     * @param ascending True if the list should be A-Z according to the time stamps of the messages.
     * @return The list of TopicMessage objects.
     */
    @NonNull
    public synchronized List<TopicMessage> select(
            @NonNull String parent_id, int offset, int num, boolean ascending
    ) {
        return select(parent_id, new ArrayList<>(), offset, num, ascending);
    }

    /**
     * Select the given number of messages starting from the given offset in the given thread.
     * Messages posted by blocked people are left out.
     * @param parent_id The thread ID.
     * @param excluded_special_types The special types of messages to exclude.
     * @param offset Start the list from the message at this offset.
     * @param num Starting from offset, return this many messages.
     * @param ascending True if the list should be A-Z according to the time stamps of the messages.
     * @return The list of TopicMessage objects.
     */
    @NonNull
    public synchronized List<TopicMessage> select(@NonNull String parent_id,
                                                  @NonNull List<String> excluded_special_types,
                                                  int offset, int num, boolean ascending) {
        List<TopicMessage> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return list;

            StringBuilder special_type_list = new StringBuilder();
            int size = excluded_special_types.size();
            for (int i = 0; i < size; i ++) {
                String special_type_i = excluded_special_types.get(i);
                if (i > 0) {
                    special_type_list.append(", ");
                }
                DatabaseUtils.appendEscapedSQLString(special_type_list, special_type_i);
            }

            // Filter blocked people out of the thread
            String eid = EventUtil.getLastAccessedEvent();
            List<String> pids = EventUtil.getBlockedPids(eid);
            StringBuilder pids_list = new StringBuilder();
            int index = 0;
            for (String pid: pids) {
                if (index > 0) {
                    pids_list.append(", ");
                }
                DatabaseUtils.appendEscapedSQLString(pids_list, pid);
                ++ index;
            }

            // Find the messages of the thread
            cursor = database.query(
                    "topic_message",
                    null,
                    "msg_special_type NOT IN (" + special_type_list.toString() + ") " +
                            "AND msg_parent_id=? AND msg_author_pid NOT IN (" + pids_list.toString() + ")",
                    new String[]{parent_id},
                    null,
                    null,
                    ascending ? "msg_ts ASC" : "msg_ts DESC",
                    (offset > -1 && num > -1) ? (offset + "," + num) : null
            );
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    list.add(new TopicMessage(cursor));
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return list;
    }

    /**
     * Select messages in the given thread, one per author (grouped by author PID).
     * Messages posted by blocked people are left out.
     * @param thread_id The thread ID.
     * @param num Return at most this many messages.
     * @return The list of TopicMessage objects.
     */
    @NonNull
    public synchronized List<TopicMessage> selectWithUniqueAuthors(
            @NonNull String thread_id, int num) {
        List<TopicMessage> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return list;

            // Filter blocked people out of the thread
            String eid = EventUtil.getLastAccessedEvent();
            List<String> pids = EventUtil.getBlockedPids(eid);
            StringBuilder pids_list = new StringBuilder();
            int index = 0;
            for (String pid: pids) {
                if (index > 0) {
                    pids_list.append(", ");
                }
                DatabaseUtils.appendEscapedSQLString(pids_list, pid);
                ++ index;
            }

            // Find the messages of the thread, grouped by author
            cursor = database.query(
                    "topic_message",
                    null,
                    "msg_parent_id=? AND msg_author_pid NOT IN (" + pids_list.toString() + ")",
                    new String[]{thread_id},
                    "topic_message.msg_author_pid",
                    null,
                    null,
                    String.valueOf(num)
            );
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    list.add(new TopicMessage(cursor));
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return list;
    }

    /**
     * Select ALL messages in the given thread that are posted after the given time stamp,
     * ordered A-Z by time stamp.
     * Messages that are posted by blocked people are ignored.
     * @param parent_id The thread ID.
     * @param ts The time stamp of the "found earlier" message.
     * @param msg_id The message ID of the "found earlier" message.
     * @return The list of TopicMessage objects.
     */
    public synchronized List<TopicMessage> selectAllAfterTs(@NonNull String parent_id, @NonNull String ts, @NonNull String msg_id) {
        List<TopicMessage> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return list;

            Set<String> blockedPids = new HashSet<>();
            for (String pid : EventUtil.getBlockedPids(EventUtil.getLastAccessedEvent())) {
                blockedPids.add(pid);
            }

            // Find the messages after ts
            cursor = database.query(
                    "topic_message",
                    null,
                    "msg_parent_id=? AND ((msg_ts=? AND msg_id>?) OR msg_ts>?) ",
                    new String[]{parent_id, ts, msg_id, ts},
                    null,
                    null,
                    "msg_ts ASC",
                    null
            );
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    TopicMessage msg = new TopicMessage(cursor);
                    if(!blockedPids.contains(msg.getAuthorPID())) {
                        list.add(msg);
                    }
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return list;
    }

    /**
     * Select all the processing videos of the given parent ID.
     * @param parent_id Parent ID of the thread or topic.
     * @return A list of messages that are videos and are being processed.
     */
    @NonNull
    public synchronized List<TopicMessage> selectProcessingVideos(@NonNull String parent_id) {
        List<TopicMessage> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return list;

            // Find processing videos
            cursor = database.query(
                    "topic_message",
                    null,
                    "msg_parent_id=? AND (msg_msg_type=? AND msg_msg_status=?)",
                    new String[]{
                            parent_id,
                            "video",
                            String.valueOf(1)
                    },
                    null,
                    null,
                    "msg_ts ASC"
            );
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    list.add(new TopicMessage(cursor));
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return list;
    }

    /**
     * Select all the pictures and videos of the given parent ID.
     * @param parent_id Parent ID of the thread or topic.
     * @param excluded_pids A set of PIDs not to include in the results.
     * @return A list of messages that are all pictures and videos (except videos in status 1 or 2)
     *         in the topic.
     */
    @NonNull
    public synchronized List<TopicMessage> selectPicsAndVideos(
            @NonNull String parent_id,
            @NonNull Set<String> excluded_pids
    ) {
        List<TopicMessage> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return list;

            // Find pictures and videos (except videos in status 1 or 2)
            cursor = database.query(
                    "topic_message",
                    null,
                    "msg_parent_id=? AND (msg_msg_type=? OR (msg_msg_type=? AND msg_msg_status!=? AND msg_msg_status!=?))",
                    new String[]{
                            parent_id,
                            "pic",
                            "video",
                            String.valueOf(1),
                            String.valueOf(2)
                    },
                    null,
                    null,
                    "msg_ts ASC"
            );
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    TopicMessage message = new TopicMessage(cursor);
                    if (!excluded_pids.contains(message.getAuthorPID())) {
                        list.add(message);
                    }
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return list;
    }

    /**
     * Find the topic ID of the given message and store it in the message's object.
     * @param message A message that has an empty topic ID.
     */
    public void findTopicIDForThreadMessages(@NonNull TopicMessage message) {
        List<TopicMessage> messages = new ArrayList<>();
        messages.add(message);
        findTopicIDForThreadMessages(messages);
    }

    /**
     * Find the topic ID of all the messages given and store it in each message's object.
     * @param messages A list of messages, all of which have empty topic IDs.
     */
    public synchronized void findTopicIDForThreadMessages(@NonNull List<TopicMessage> messages) {
        if (messages.isEmpty()) {
            return;
        }
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();
            if (database == null) return;

            // There is a maximum number of variables for SQL queries.
            // In each SQL query, we include a limited number of thread IDs.
            List<List<TopicMessage>> batchedMessages = ListUtil.INSTANCE.partitionList(messages, Constants.MAX_VARIABLES_IN_SQL_QUERY);
            database.beginTransaction();
            for (List<TopicMessage> batch: batchedMessages) {
                // Format thread IDs to comma separated string.
                StringBuilder inThreadIDs = new StringBuilder();
                for (int i = 0; i < batch.size(); i++) {
                    if (i > 0) inThreadIDs.append(", ");
                    DatabaseUtils.appendEscapedSQLString(inThreadIDs, batch.get(i).getThreadID());
                }

                // Query for the thread IDs and root ID (a.k.a. topic ID) of the messages.
                cursor = database.query(
                        "topic_message",                                 // Topic message table
                        new String[]{"msg_id", "msg_root_id"},           // Get msg IDs and root IDs
                        "msg_id IN (" + inThreadIDs.toString() + ")",    // Find by thread IDs (msg_id)
                        null, null, null, null, null
                );

                // Map message ID => root ID
                Map<String, String> threadIdToTopicIdMap = new HashMap<>();
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        String msgId = cursor.getString(0);
                        String topicId = cursor.getString(1);
                        threadIdToTopicIdMap.put(msgId, topicId);
                        cursor.moveToNext();
                    }
                }

                // Update each message's topic ID
                for (TopicMessage msg: batch) {
                    String topicId = threadIdToTopicIdMap.get(msg.getThreadID());
                    msg.setTopicID(topicId);
                }
                cursor.close();
            }
            database.setTransactionSuccessful();
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Close database
            if (cursor != null) cursor.close();
            if (database != null && database.inTransaction()) database.endTransaction();
            helper.close();
        }
    }

    /**
     * Get if the device owner has posted an ice breaker for the given event ID.
     * @param eid Event ID of the event to check.
     * @return True if posted.
     */
    @NonNull
    public synchronized boolean getHaveUserPostedIceBreaker(
            @NonNull String eid
    ) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return false;

            cursor = database.rawQuery("SELECT topic_message.msg_id FROM topic_message LEFT JOIN topic ON topic_message.msg_parent_id=topic.topic_id WHERE topic_message.msg_is_myself=? AND topic.topic_event_id=? AND topic.topic_type=?",
                    new String[]{
                            "yes",
                            eid,
                            "icebreaker"
                    });
            return cursor.getCount() > 0;
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return false;
    }

    // ==========================================================================
    // Insert or update
    // ==========================================================================
    /**
     * Insert or update the given message into the database.
     * If the msg ID already exists, overwrite it.
     * @param message Message to be inserted.
     */
    public void insertOrReplace(TopicMessage message) {
        List<TopicMessage> messages = new ArrayList<>();
        messages.add(message);
        insertOrReplace(messages);
    }

    /**
     * For each message in the list, insert or update it into the database.
     * If the msg ID already exists, overwrite it.
     * @param messages List of messages to be inserted/updated.
     */
    public synchronized void insertOrReplace(List<TopicMessage> messages) {
        if (messages == null || messages.isEmpty()) return;

        // Topics that got a sent message from the device owner.
        Set<String> updatedTopicIds = new HashSet<>();

        // Used to update unread Career Tips count
        List<String> cached_job_topic_ids = TopicDAO.getInstance().getTopicIdsFromType("jobposting");
        Map<String, Set<String>> caredTipsNewMsgIds = new HashMap<>();
        for (String topic_id: cached_job_topic_ids) {
            caredTipsNewMsgIds.put(topic_id, new HashSet<>());
        }

        // Database
        SQLiteDatabase database = null;
        SQLiteStatement stmt = null;
        try {
            database = helper.getWritableDatabase();
            if (database == null) return;

            // Insert all messages
            database.beginTransaction();
            stmt = database.compileStatement(
                    "INSERT OR REPLACE INTO topic_message(" +
                    " msg_id, msg_parent_id, msg_root_id, msg_ts," +
                    " msg_type, msg_author_jid, msg_author_pic, msg_author_pid, msg_author_name, msg_body, msg_html_body, msg_is_old, msg_is_myself," +
                    " msg_msg_type, msg_msg_status," +
                    " msg_thumb_width, msg_thumb_height, msg_thumb_url," +
                    " msg_full_width, msg_full_height, msg_full_url," +
                    " msg_preview_subject, msg_preview_content, msg_preview_html, msg_preview_pic, msg_preview_sname, msg_preview_spic, msg_preview_is_test," +
                    " msg_mention_info, msg_is_special, msg_special_type, msg_special_info," +
                    " msg_reply_msg_id, msg_video ) VALUES(" +
                    "?, ?, ?, ?, " +
                    "?, ?, ?, ?, ?, ?, ?, ?, ?, " +
                    "?, ?, " +
                    "?, ?, ?, " +
                    "?, ?, ?, " +
                    "?, ?, ?, ?, ?, ?, ?, " +
                    "?, ?, ?, ?," +
                    "?, ?" +
                    ")"
            );

            for (TopicMessage msg: messages) {
                if ((msg.getID().isEmpty() && msg.getTemporaryID().isEmpty()) ||
                    (msg.getTopicID().isEmpty() && msg.getThreadID().isEmpty())) {
                    continue; // Don't insert messages without valid topic ID or msg ID.
                }

                // If a temporary message ID exists, remove it from database.
                if(!msg.getTemporaryID().isEmpty() && !msg.getID().isEmpty()){
                    database.delete(
                            "topic_message",
                            "msg_id=?",
                            new String[]{
                                    msg.getTemporaryID()
                            }
                    );
                }

                // Write to database
                stmt.clearBindings();
                stmt.bindString(1, (msg.getID().isEmpty()) ? msg.getTemporaryID() : msg.getID());
                stmt.bindString(2, msg.getParentID());
                stmt.bindString(3, msg.getRootID());
                stmt.bindString(4, ParsingUtil.timeToString(msg.getTS()));
                stmt.bindString(5, msg.getType());
                stmt.bindString(6, msg.getAuthorJID());
                stmt.bindString(7, msg.getAuthorPic());
                stmt.bindString(8, msg.getAuthorPID());
                stmt.bindString(9, msg.getAuthorName());
                stmt.bindString(10, msg.getBody());
                stmt.bindString(11, msg.getHtmlBody());
                stmt.bindString(12, ParsingUtil.boolToString(msg.getIsOld()));
                stmt.bindString(13, ParsingUtil.boolToString(msg.getIsMyself()));
                stmt.bindString(14, msg.getMsgType());
                stmt.bindLong(15, msg.getMsgStatus());
                stmt.bindLong(16, msg.getThumbWidth());
                stmt.bindLong(17, msg.getThumbHeight());
                stmt.bindString(18, msg.getThumbUrl());
                stmt.bindLong(19, msg.getFullWidth());
                stmt.bindLong(20, msg.getFullHeight());
                stmt.bindString(21, msg.getFullUrl());
                stmt.bindString(22, msg.getPreviewSubject());
                stmt.bindString(23, msg.getPreviewContent());
                stmt.bindString(24, msg.getPreviewHtml());
                stmt.bindString(25, msg.getPreviewPic());
                stmt.bindString(26, msg.getPreviewSenderName());
                stmt.bindString(27, msg.getPreviewSenderPic());
                stmt.bindString(28, ParsingUtil.boolToString(msg.getPreviewIsTest()));
                stmt.bindString(29, msg.getMentionInfo());
                stmt.bindString(30, ParsingUtil.boolToString(msg.getIsSpecial()));
                stmt.bindString(31, msg.getSpecialType());
                stmt.bindString(32, msg.getSpecialInfo());
                stmt.bindString(33, msg.getReplyMsgId());
                stmt.bindString(34, JSONUtil.stringFromObject(msg.getVideoMap()));

                try {
                    stmt.execute();
                } catch (SQLiteConstraintException e) {
                    // A failing message is skipped; the rest are still written.
                    e.printStackTrace();
                }

                // Mark topic as got response
                if(msg.getIsMyself()
                        && !msg.getIsSending()
                        && !msg.getIsFailedSending()
                        && !msg.getIsUpdateSending()
                        && !msg.getIsUpdateError()
                        && !msg.getIsFlaggedSending()){
                    updatedTopicIds.add(msg.getTopicID());
                }

                // Cache career tips posts
                if (caredTipsNewMsgIds.containsKey(msg.getParentID()) &&
                    !msg.getSpecialType().equals("jobposting") &&
                    !msg.getSpecialType().equals("job_candidate") &&
                    !msg.getIsOld()
                ) {
                    Set<String> newMsgIds = caredTipsNewMsgIds.get(msg.getParentID());
                    if (newMsgIds != null) {
                        newMsgIds.add(msg.getID());
                    }
                }
            }
            database.setTransactionSuccessful();

        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (stmt != null) stmt.close();
            // Close database
            if (database != null && database.inTransaction()) database.endTransaction();
            helper.close();

            TopicDAO.getInstance().markTopicsAsHasResponded(updatedTopicIds);

            // Bookkeep new Career Tips messages
            for (Map.Entry<String, Set<String>> topic: caredTipsNewMsgIds.entrySet()) {
                EventUtil.addCareerTipsUnreadMsgIds(topic.getKey(), topic.getValue());
            }
        }

        // Invalidate the cached new-message counts of the affected topics.
        for(TopicMessage msg: messages){
            NewMessagesTracker.invalidate(msg.getTopicID());
        }
    }

    // ==========================================================================
    // Mark Read
    // ==========================================================================
    /**
     * Mark all messages as read for the given thread.
     * Also mark all media messages as displayed
     * @param topic The message's topic.
     * @param thread_id The thread ID.
     * @param is_topic True if marking a topic.
     *                 False if marking a thread.
     * @return True if successful. False if no messages have been marked as read.
     */
    public synchronized boolean markAsRead(@NonNull Topic topic,
                                           @NonNull String thread_id,
                                           boolean is_topic){
        // Mark as viewed
        SQLiteDatabase database = helper.getWritableDatabase();
        if (database == null) {
            helper.close();
            return false;
        }

        boolean success = false;
        try {
            // Mark all videos as not playing
            ContentValues content = new ContentValues();
            content.put("msg_msg_status", 5);
            int count = database.update(
                    "topic_message",
                    content,
                    "msg_parent_id=? AND msg_msg_status=?",
                    new String[]{thread_id, String.valueOf(4)}
            );
            success = count > 0;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Marks message as old and decrease unread count
        try {
            ContentValues content = new ContentValues();
            content.put("msg_is_old", "yes");
            int updateCount = database.update(
                    "topic_message",
                    content,
                    "msg_parent_id=? AND msg_is_old=?",
                    new String[]{thread_id, "no"}
            );
            success = success || (updateCount > 0);

            // Update unread count
            if (is_topic) {
                // Marking all messages
                NewMessagesTracker.decreaseUnreadCountOfAllTopicThreads(topic, updateCount);
            } else {
                NewMessagesTracker.clearUnreadCountOfTopic(topic);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        helper.close();
        return success;
    }

    /**
     * Mark all messages as read for the given bulk of threads.
     * Also mark all media messages as displayed
     * @param topic The message's topic.
     * @param threads_id a list of the thread IDs to be marked as read.
     */
    public synchronized void markAsReadForThreads(@NonNull Topic topic, @NonNull List<String> threads_id){
        if(threads_id.isEmpty()) return;
        // Mark as viewed
        SQLiteDatabase database = helper.getWritableDatabase();
        if (database == null) {
            helper.close();
            return;
        }

        int updateCount = 0;
        try {
            List<String> threads_id_copy = new ArrayList<>(threads_id);
            List<List<String>> batchedThreadsID = ListUtil.INSTANCE.partitionList(threads_id_copy, Constants.MAX_VARIABLES_IN_SQL_QUERY);

            database.beginTransaction();
            for(List<String> batch: batchedThreadsID) {
                // Format thread IDs to comma separated string.
                StringBuilder inThreadIDs = new StringBuilder();
                for (int i = 0; i < batch.size(); i++) {
                    if (i > 0) inThreadIDs.append(", ");
                    DatabaseUtils.appendEscapedSQLString(inThreadIDs, batch.get(i));
                }
                String whereClause = "msg_parent_id IN (" + inThreadIDs.toString() + ")";
                // Mark all videos as not playing
                ContentValues videoUpdates = new ContentValues();
                videoUpdates.put("msg_msg_status", 5);
                database.update(
                        "topic_message",
                        videoUpdates,
                        whereClause + " AND msg_msg_status=?",
                        new String[]{String.valueOf(4)}
                );

                ContentValues content = new ContentValues();
                content.put("msg_is_old", "yes");
                updateCount += database.update(
                        "topic_message",
                        content,
                        whereClause + " AND msg_is_old=?",
                        new String[]{"no"}
                );
            }

            database.setTransactionSuccessful();
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Close database
            if (database != null && database.inTransaction()) database.endTransaction();
            helper.close();
        }

        // Update unread count
        if(updateCount > 0){
            NewMessagesTracker.decreaseUnreadCountOfAllTopicThreads(topic, updateCount);
        }
    }


    /**
     * Mark all messages of the given special type within the topic as read.
     * @param topic The message's topic.
     * @param msgType Specific message special type to be marked as read.
     * @return True if successful. False if no messages have been marked as read.
     */
    public synchronized boolean markSpecialMessageTypeWithinATopicAsRead(@NonNull Topic topic,
                                                                         @NonNull String msgType){
        // Mark as viewed
        SQLiteDatabase database = helper.getWritableDatabase();
        if (database == null) {
            helper.close();
            return false;
        }
        String topic_id = topic.getID();

        boolean success = false;
        try {
            // Mark all videos as not playing
            ContentValues content = new ContentValues();
            content.put("msg_msg_status", 5);
            int count = database.update(
                    "topic_message",
                    content,
                    "msg_parent_id=? AND msg_msg_status=? AND msg_special_type=?",
                    new String[]{topic_id, String.valueOf(4), msgType}
            );
            success = count > 0;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ContentValues content = new ContentValues();
            content.put("msg_is_old", "yes");
            int updateCount = database.update(
                    "topic_message",
                    content,
                    "msg_parent_id=? AND msg_is_old=? AND msg_special_type=?",
                    new String[]{topic_id, "no", msgType}
            );
            success = success || (updateCount > 0);
            // Update unread count
            if (msgType.equals("job_candidate")) {
                NewMessagesTracker.decreaseUnreadCountOfAllTopicThreads(topic, updateCount);
            } else {
                NewMessagesTracker.clearUnreadCountOfTopic(topic);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        helper.close();
        return success;
    }

    /**
     * Mark all messages as read for the given topic, where the message IDs match the given list.
     * @param topic_id The parent ID of the messages.
     * @param msg_ids List of message IDs to mark as read.
     * @return Number of messages marked as read. 0 if none marked as read.
     */
    public synchronized int markTopicMessagesAsReadWithIdsList(
            @NonNull String topic_id, @NonNull List<String> msg_ids){
        // Mark as viewed
        SQLiteDatabase database = helper.getWritableDatabase();
        if (database == null) {
            helper.close();
            return 0;
        }

        int affected_row_num = 0;
        try {
            // Mark all messages as old messages
            List<List<String>> batchedMsgIDs = ListUtil.INSTANCE.partitionList(msg_ids, Constants.MAX_VARIABLES_IN_SQL_QUERY);
            database.beginTransaction();

            for(List<String> batch: batchedMsgIDs) {
                // Format msg IDs to comma separated string.
                StringBuilder inMsgIDs = new StringBuilder();
                for (int i = 0; i < batch.size(); i++) {
                    if (i > 0) inMsgIDs.append(", ");
                    DatabaseUtils.appendEscapedSQLString(inMsgIDs, batch.get(i));
                }
                String whereClause = "msg_parent_id=? AND msg_is_old=? AND (msg_id IN (" + inMsgIDs.toString() + "))";

                ContentValues content = new ContentValues();
                content.put("msg_is_old", "yes");
                affected_row_num += database.update(
                        "topic_message",
                        content,
                        whereClause,
                        new String[]{
                                topic_id,
                                "no"
                        }
                );
            }
            database.setTransactionSuccessful();
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Close database
            if (database != null && database.inTransaction()) database.endTransaction();
            helper.close();
        }

        return affected_row_num;
    }

    /**
     * Mark all messages as read for the given parent ID.
     * @param parentID The parent ID of the messages.
     * @return Number of messages marked as read. 0 if none marked as read.
     */
    public synchronized int markTopicMessagesAsReadWithParentID(@NonNull String parentID){
        // Mark as viewed
        SQLiteDatabase database = helper.getWritableDatabase();
        if (database == null) {
            helper.close();
            return 0;
        }

        int affected_row_num = 0;
        try {
            // Mark all messages as old messages
            ContentValues content = new ContentValues();
            content.put("msg_is_old", "yes");
            affected_row_num = database.update(
                    "topic_message",
                    content,
                    "msg_parent_id=? AND msg_is_old=?",
                    new String[]{
                            parentID,
                            "no"
                    }
            );

        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            helper.close();
        }

        return affected_row_num;
    }


    // ==========================================================================
    // Delete
    // ==========================================================================
    /**
     * Delete the normal topic suggested meetup message given by the parent id.
     * @param parent_id ID of the thread or topic to delete.
     */
    public synchronized void deleteNormalTopicSuggestedMeetupMessage(@NonNull String parent_id) {
        if (parent_id.isEmpty()) { return; }

        SQLiteDatabase database = null;
        try {
            database = helper.getWritableDatabase();
            if (database == null) { return;  }

            // Delete the message from SQL by the thread ID or topic ID.
            database.delete(
                    "topic_message",
                    "msg_parent_id=? AND msg_special_type=?",
                    new String[]{parent_id, "suggested_meetup"}
            );
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            helper.close();
        }
    }

    /**
     * Update the normal topic suggested meetup message given by the parent id.
     * @param parent_id ID of the thread or topic to update.
     * @param updated_fields the updated topic's special info map.
     */
    public synchronized void updateNormalTopicSuggestedMeetupMessage(@NonNull String parent_id,
                                                                     Map<String, Object> updated_fields) {
        if (parent_id.isEmpty()) { return; }

        SQLiteDatabase database = null;
        try {
            database = helper.getWritableDatabase();
            if (database == null) { return;  }

            // Find the suggested meetup message by the thread ID or topic ID.
            Cursor cursor = database.query(
                    "topic_message",
                    null,
                    "msg_parent_id=? AND msg_special_type=?",
                    new String[]{parent_id, "suggested_meetup"},
                    null,
                    null,
                    null
            );
            if (cursor.moveToFirst()) {
                TopicMessage message = new TopicMessage(cursor);
                TopicSuggestedMeetupSpecialInfo suggestedMeetupSpecialInfo = message.getTopicSuggestedMeetupSpecialInfo();
                suggestedMeetupSpecialInfo.updateFromTopicExtra(updated_fields);
                message.setSpecialInfo(JSONUtil.stringFromObject(suggestedMeetupSpecialInfo.serialize()));
                message.save();
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            helper.close();
        }
    }

    /**
     * Delete the message from the database given by the message ID and the thread or topic ID.
     * @param message_id         ID of the message to delete.
     * @param thread_or_topic_id ID of the thread or topic to delete the message.
     * @param root_id            Root ID of the thread to delete the message.
     */
    public synchronized void delete(String message_id, String thread_or_topic_id, String root_id) {
        if (thread_or_topic_id == null || thread_or_topic_id.isEmpty() ||
                message_id == null || message_id.isEmpty()) {
            return;
        }

        SQLiteDatabase database = null;
        try {
            database = helper.getWritableDatabase();
            if (database == null) { return;  }

            // Delete the message from SQL by the thread ID or topic ID.
            database.delete(
                    "topic_message",
                    "msg_parent_id=? AND msg_id=?",
                    new String[]{thread_or_topic_id, message_id}
            );

            NewMessagesTracker.invalidate(root_id);
            EventUtil.removeCareerTipsUnreadMsgIds(root_id, Set.of(message_id));

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            helper.close();
        }
    }

    /**
     * Delete multiple messages from the database given by the list of message IDs and
     * the thread or topic ID in which the list of messages are stored.
     * @param message_ids List of message IDs to delete.
     * @param thread_or_topic_id ID of the thread or topic to delete the message.
     * @param root_id Root ID of the thread to delete the message.
     */
    public synchronized void delete(@Nullable List<String> message_ids, String thread_or_topic_id, String root_id) {
        if (thread_or_topic_id == null || thread_or_topic_id.isEmpty() ||
                message_ids == null || message_ids.isEmpty()) {
            return;
        }

        SQLiteDatabase database = null;
        try {
            database = helper.getWritableDatabase();
            if (database == null) { return;  }

            List<List<String>> batchedMsgIDs = ListUtil.INSTANCE.partitionList(message_ids, Constants.MAX_VARIABLES_IN_SQL_QUERY);
            database.beginTransaction();
            for (List<String> batch: batchedMsgIDs) {
                // Format msg IDs to comma separated string.
                StringBuilder inMsgIDs = new StringBuilder();
                for (int i = 0; i < batch.size(); i++) {
                    if (i > 0) inMsgIDs.append(", ");
                    DatabaseUtils.appendEscapedSQLString(inMsgIDs, batch.get(i));
                }
                String whereClause = "msg_parent_id=? AND msg_id IN (" + inMsgIDs + ")";

                database.delete(
                        "topic_message",
                        whereClause,
                        new String[]{thread_or_topic_id}
                );
            }
            database.setTransactionSuccessful();

            NewMessagesTracker.invalidate(root_id);
            EventUtil.removeCareerTipsUnreadMsgIds(root_id, new HashSet<>(message_ids));

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (database != null && database.inTransaction()) database.endTransaction();
            helper.close();
        }
    }

    /**
     * Delete all topic messages.
     */
    public synchronized void deleteAll() {
        SQLiteDatabase database = null;
        try {
            database = helper.getWritableDatabase();
            if (database == null) { return;  }

            // Delete all rows of the table
            database.delete(
                    "topic_message",
                    null,
                    null
            );

            // Invalidate all cached new-message counts.
            NewMessagesTracker.invalidateAll();
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            helper.close();
        }
    }

    // ==========================================================================
    // Convenience Methods
    // ==========================================================================
    /**
     * Find a message posted by the device owner in the given thread.
     * @param threadID The thread ID of the topic.
     * @return The first TopicMessage object found, or null if none.
     */
    @Nullable
    public synchronized TopicMessage getMySelfMsg(@NonNull String threadID) {
        TopicMessage msg = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) {
                return null;
            }

            // Find messages written by device owner in the thread
            cursor = database.query(
                    "topic_message",
                    null,
                    "msg_is_myself=? AND msg_parent_id=?",
                    new String[]{"yes", threadID},
                    null,
                    null,
                    null,
                    null
            );
            if (cursor.moveToFirst()) {
                msg = new TopicMessage(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return msg;
    }

    /**
     * Get all messages belonging to the topic (root ID) which are written by the device owner.
     * @param thread_id The topic ID (root ID) of the messages.
     * @return The list of message IDs that are posted by the device owner.
     */
    @NonNull
    public synchronized List<String> getMyMessageIDsOfTopic(@NonNull String thread_id) {
        List<String> ids = new ArrayList<>();

        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return ids;

            // Find all messages written by device owner
            cursor = database.query(
                    "topic_message",
                    new String[]{"msg_id"}, // Only interested in message ID
                    "msg_is_myself=? AND msg_root_id=?",
                    new String[]{"yes", thread_id},
                    null,
                    null,
                    null,
                    null
            );
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    String cid = cursor.getString(0);
                    ids.add(cid);
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }

        return ids;
    }

    /**
     * Get all messages with the given special type belonging to the topic (root ID) which are written by the device owner.
     * @param thread_id The topic ID (root ID) of the messages.
     * @param special_type The special type of the messages.
     * @return The list of message IDs that are posted by the device owner.
     */
    @NonNull
    public synchronized List<String> getMyMessageIDsOfTopicWithSpecialType(
            @NonNull String thread_id,
            @NonNull String special_type
    ) {
        List<String> ids = new ArrayList<>();

        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return ids;

            // Find all messages of the special type written by device owner
            cursor = database.query(
                    "topic_message",
                    new String[]{"msg_id"}, // Only interested in message ID
                    "msg_is_myself=? AND msg_root_id=? AND msg_special_type=?",
                    new String[]{"yes", thread_id, special_type},
                    null,
                    null,
                    null,
                    null
            );
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    String cid = cursor.getString(0);
                    ids.add(cid);
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }

        return ids;
    }

    /**
     * Get all messages belonging to the thread ID (parent ID) which are written by the device owner.
     * @param thread_id The thread ID of the messages.
     * @return The list of message IDs that are posted by the device owner.
     */
    @NonNull
    public synchronized List<String> getMyMessageIDsOfThread(@NonNull String thread_id) {
        List<String> ids = new ArrayList<>();

        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return ids;

            // Find all messages written by device owner
            cursor = database.query(
                    "topic_message",
                    new String[]{"msg_id"}, // Only interested in message ID
                    "msg_is_myself=? AND msg_parent_id=?",
                    new String[]{"yes", thread_id},
                    null,
                    null,
                    null,
                    null
            );
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    String cid = cursor.getString(0);
                    ids.add(cid);
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }

        return ids;
    }

    /**
     * Get the replied message IDs of all the unread messages in the given topic that are not posted by the device owner.
     * @param thread_or_topic_id The topic ID (root ID) in which to find unread replies.
     * @return List of replied message IDs.
     */
    @NonNull
    public synchronized List<String> getReplyMsgIDsOfUnreadMessagesForTopic(
            @NonNull String thread_or_topic_id) {
        List<String> ids = new ArrayList<>();

        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return ids;

            // Find the reply message IDs of unread messages
            cursor = database.query(
                    "topic_message",
                    new String[]{"msg_reply_msg_id"},        // Only interested in reply message ID
                    "msg_is_old=? AND msg_is_myself=? AND msg_root_id=? AND msg_reply_msg_id IS NOT NULL AND msg_reply_msg_id !=?",
                    new String[]{"no", "no", thread_or_topic_id, ""},
                    null,
                    null,
                    null,
                    null
            );
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    String rid = cursor.getString(0);
                    ids.add(rid);
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }

        return ids;
    }

    /**
     * Get the replied message IDs of all the unread messages in the given thread that are not posted by the device owner.
     * @param thread_id The thread ID in which to find unread replies.
     * @return List of replied message IDs.
     */
    @NonNull
    public synchronized List<String> getReplyMsgIDsOfUnreadMessagesForThread(
            @NonNull String thread_id) {
        List<String> ids = new ArrayList<>();

        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return ids;

            // Find the reply message IDs of unread messages
            cursor = database.query(
                    "topic_message",
                    new String[]{"msg_reply_msg_id"},        // Only interested in reply message ID
                    "msg_is_old=? AND msg_is_myself=? AND msg_parent_id=? AND msg_reply_msg_id IS NOT NULL AND msg_reply_msg_id !=?",
                    new String[]{"no", "no", thread_id, ""},
                    null,
                    null,
                    null,
                    null
            );
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    String rid = cursor.getString(0);
                    ids.add(rid);
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }

        return ids;
    }


    /**
     * Get the mention info of all the unread messages in the given topic that are not posted by the device owner.
     * @param topic_id The topic ID (root ID) in which to find unread messages.
     * @return List of mention infos of unread messages.
     */
    @NonNull
    public synchronized List<String> getMentionedInfoOfUnreadMessagesForTopic(
            @NonNull String topic_id) {
        List<String> ids = new ArrayList<>();

        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return ids;

            // Find the mention info of unread messages
            cursor = database.query(
                    "topic_message",
                    new String[]{"msg_mention_info"},        // Only interested in mention info
                    "msg_is_old=? AND msg_is_myself=? AND msg_root_id=? AND msg_mention_info IS NOT NULL AND msg_mention_info !=?",
                    new String[]{"no", "no", topic_id, ""},
                    null,
                    null,
                    null,
                    null
            );
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    String rid = cursor.getString(0);
                    ids.add(rid);
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }

        return ids;
    }


    /**
     * Get the mention info of all the unread messages in the given thread that are not posted by the device owner.
     * @param thread_id The thread ID in which to find unread messages.
     * @return List of mention infos of unread messages.
     */
    @NonNull
    public synchronized List<String> getMentionedInfoOfUnreadMessagesForThread(
            @NonNull String thread_id) {
        List<String> ids = new ArrayList<>();

        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return ids;

            // Find the mention info of unread messages
            cursor = database.query(
                    "topic_message",
                    new String[]{"msg_mention_info"},        // Only interested in mention info
                    "msg_is_old=? AND msg_is_myself=? AND msg_parent_id=? AND msg_mention_info IS NOT NULL AND msg_mention_info !=?",
                    new String[]{"no", "no", thread_id, ""},
                    null,
                    null,
                    null,
                    null
            );
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    String rid = cursor.getString(0);
                    ids.add(rid);
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }

        return ids;
    }

    /**
     * Returns the number of messages for each attendee in the given event.
     * @return A map where the keys represent the PID of the attendee and the values represent
     *         the number of messages of each attendee.
     */
    public synchronized Map<String, Object> getNumberOfPostsWithAttendeeID(@NonNull String eid) {
        Cursor cursor = null;
        Map<String, Object> hmap = new HashMap<>();
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) { return hmap; }

            // Field selection
            String query = "SELECT topic_message.msg_author_pid, COUNT(topic_message.msg_id) FROM topic INNER JOIN topic_message ON topic.topic_id=topic_message.msg_root_id " +
                    "WHERE topic.topic_event_id=? AND topic_message.msg_msg_type!=? AND topic_message.msg_special_type!=? AND topic_message.msg_special_type!=? GROUP BY topic_message.msg_author_pid";
            String[] selection_args = new String[]{eid, "groupmember", "community_poll", "ebb_poll_answer"};

            // Execute the query
            cursor = database.rawQuery(query, selection_args);

            // Fill up hash map
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    String pid = cursor.getString(0);
                    int post_count = cursor.getInt(1);
                    hmap.put(pid, post_count);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return hmap;
    }

    /**
     * Returns the list of posts of the given attendee in the given event.
     * @return A list of maps where each map contains the details of the post.
     */
    public synchronized List<Map<String, Object>> getPostsHistoryListOfAttendee(@NonNull String eid, @NonNull String pid) {
        Cursor cursor = null;
        List<Map<String, Object>> postList = new ArrayList<>();
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) { return postList; }

            // Field selection
            String query = "SELECT topic.topic_title, topic_message.* FROM topic INNER JOIN topic_message ON topic.topic_id=topic_message.msg_root_id " +
                    "WHERE topic.topic_event_id=? AND topic_message.msg_author_pid=? AND topic_message.msg_msg_type!=? AND topic_message.msg_special_type!=? AND topic_message.msg_special_type!=? ORDER BY topic_message.msg_ts DESC";
            String[] selection_args = new String[]{eid, pid, "groupmember", "community_poll", "ebb_poll_answer"};

            // Execute the query
            cursor = database.rawQuery(query, selection_args);

            // Fill up the list
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    Map<String, Object> hmap = new HashMap<>();
                    hmap.put("topic_title", cursor.getString(0));
                    TopicMessage msg = new TopicMessage(cursor, 1);
                    hmap.put("msg_id", msg.getID());
                    hmap.put("msg_body", msg.getBody());
                    hmap.put("msg_ts", msg.getPrintableTS());
                    hmap.put("msg_parent_id", msg.getParentID());
                    hmap.put("topic_id", msg.getTopicID());
                    hmap.put("msg_thumb_url", msg.getThumbUrl());
                    hmap.put("msg_full_url", msg.getFullUrl());
                    hmap.put("type", msg.getMsgType());
                    hmap.put("special_info", msg.getSpecialInfo());
                    postList.add(hmap);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return postList;
    }

    /**
     * Get a list of all unread session Q&A questions of the given event.
     * @param eid User's current event ID.
     * @return A list of session Q&A messages.
     */
    @NonNull
    public synchronized List<TopicMessage> getUnreadSessionQAQuestions(@NonNull String eid) {
        List<TopicMessage> list = new ArrayList<>();

        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return list;

            String query = "SELECT topic_message.* " +
                    "FROM topic " +
                    "INNER JOIN topic_message " +
                    "ON topic.topic_id=topic_message.msg_root_id " +
                    "WHERE topic.topic_event_id=? AND topic_message.msg_special_type=? AND msg_is_old=? ";
            String[] args = {eid, "session_qa_question", "no"};
            cursor = database.rawQuery(query, args);

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    TopicMessage msg = new TopicMessage(cursor);
                    list.add(msg);
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }

        return list;
    }

    /**
     * Get the number of topic messages created by non-Team-Ixsaren users.
     * @param eid User's current event ID
     * @return The number of topic messages created by non-Team-Ixsaren users
     */
    public synchronized int getCountOfNonIxsarenMessages(@NonNull String eid) {
        int count = 0;

        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) { return 0; }

            String query = "SELECT COUNT(topic_message.msg_id) " +
                    "FROM topic " +
                    "INNER JOIN topic_message " +
                    "ON topic.topic_id=topic_message.msg_root_id " +
                    "WHERE topic.topic_event_id=? AND topic_message.msg_special_type NOT IN ('attendee_activity', 'attendee_activity_stats', 'attendee_activity_record_holder') " +
                    "AND topic_message.msg_author_pid!=? ";

            String[] args = {eid, EventUtil.getTeamIxsarenPid()};
            cursor = database.rawQuery(query, args);

            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }

        return count;
    }

    /**
     * Select all the topic messages with the given special type.
     * @param eid User's current event ID
     * @param msg_special_type Special type of the messages to select.
     * @return A list of messages that are of the given special type.
     */
    @NonNull
    public synchronized List<TopicMessage> selectTopicMessagesWithSpecialType(
            @NonNull String eid,
            @NonNull String msg_special_type
    ) {
        List<TopicMessage> list = new ArrayList<>();

        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return list;

            String query = "SELECT topic_message.* " +
                    "FROM topic " +
                    "INNER JOIN topic_message " +
                    "ON topic.topic_id=topic_message.msg_root_id " +
                    "WHERE topic.topic_event_id=? AND topic_message.msg_special_type=?";
            String[] args = {
                    eid,
                    msg_special_type
            };
            cursor = database.rawQuery(query, args);

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    TopicMessage msg = new TopicMessage(cursor);
                    list.add(msg);
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }

        return list;
    }

    /**
     * Select the IDs of all the Q&A question messages for the given session.
     * @param eid User's current event ID.
     * @param session_id Session ID of the session Q&A.
     * @return A list of message IDs that are Q&A questions for this session.
     */
    @NonNull
    public synchronized List<String> selectSessionQAQuestionsIDsWithSessionID(
            @NonNull String eid,
            @NonNull String session_id
    ) {
        List<String> list = new ArrayList<>();

        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return list;

            String query = "SELECT topic_message.* " +
                    "FROM topic " +
                    "INNER JOIN topic_message " +
                    "ON topic.topic_id=topic_message.msg_root_id " +
                    "WHERE topic.topic_event_id=? AND topic_message.msg_special_type=?";
            String[] args = {
                    eid,
                    "session_qa_question"
            };
            cursor = database.rawQuery(query, args);

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    TopicMessage msg = new TopicMessage(cursor);

                    // Add the message to the list only if the given session ID is of this message
                    if(msg.getSessionQASpecialInfo().getSessionID().equals(session_id)) {
                        list.add(msg.getID());
                    }
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }

        return list;
    }

    /**
     * Get if I have posted in this topic.
     * @param topic_id The TOPIC ID to check if I have posted in it.
     * @return True if I have posted in this topic.
     */
    public synchronized boolean getHaveIPostedInTopic(@NonNull String topic_id) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();
            if (database == null) {
                return false;
            }

            // Find a message authored by me in the topic
            cursor = database.query(
                    "topic_message",
                    new String[]{"msg_is_myself"},
                    "msg_is_myself=? AND msg_parent_id=?",
                    new String[]{"yes", topic_id},
                    null,
                    null,
                    null,
                    "1" // LIMIT 1: return as soon as we find one message authored by me.
            );
            if (cursor.moveToFirst()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return false;
    }

    /**
     * Find all authors who have posted into this topic.
     * @param topic_id The TOPIC ID to get authors
     * @return A set of author's PIDs
     */
    @NonNull
    public synchronized Set<String> whoHasPostedInThisTopic(@NonNull String topic_id) {
        Set<String> posterPids = new HashSet<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) {
                return posterPids;
            }

            // Find all poster PIDs from the given topic.
            cursor = database.rawQuery(
                    "SELECT DISTINCT msg_author_pid FROM topic_message WHERE msg_parent_id=?",
                    new String[] {topic_id}  // topic_id == parent_ID
            );

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    posterPids.add(cursor.getString(0));
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return posterPids;
    }

    /**
     * Count the non-special messages whose parent is the given topic.
     * @param topic_id The TOPIC ID to count messages in.
     * @return The number of non-special messages.
     */
    public synchronized int howManyNonSpecialMessagesInThisTopic(
            @NonNull String topic_id
    ) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return 0;

            // Find the count of messages in this topic.
            cursor = database.rawQuery(
                    "SELECT COUNT(msg_author_pid) FROM topic_message WHERE msg_parent_id=? AND msg_is_special=?",
                    new String[] {topic_id, "no"}
            );
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return 0;
    }

    /**
     * Query the table to return a map of <ID, TopicMessage Object>
     * @param message_ids List of message IDs to query.
     * @return A Map of <ID, TopicMessage Object>
     *         ID, String: message ID.
     *         TopicMessage Object, TopicMessage: A TopicMessage object corresponding to the message ID.
     */
    @NonNull
    public synchronized Map<String, TopicMessage> getMsgIdToMsgObjMap(
            @NonNull List<String> message_ids
    ) {
        Map<String, TopicMessage> msgIdToMsgObjMap = new HashMap<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return msgIdToMsgObjMap;

            // Format IDs to comma separated string.
            StringBuilder inMsgIDs = new StringBuilder();
            for (int i = 0; i < message_ids.size(); i++) {
                if (i > 0) inMsgIDs.append(", ");
                DatabaseUtils.appendEscapedSQLString(inMsgIDs, message_ids.get(i));
            }

            // Query for the messages
            cursor = database.query(
                    "topic_message",   // Topic message table
                    null,              // Get all fields
                    "msg_id IN (" + inMsgIDs.toString() + ")",  // Find by message IDs (msg_id)
                    null, null, null, null, null
            );

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    String msg_id = cursor.getString(0);
                    TopicMessage msg = new TopicMessage(cursor);
                    msgIdToMsgObjMap.put(msg_id, msg);
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }

        return msgIdToMsgObjMap;
    }

    /**
     * Select all topic messages belonging to the parent ID that have the given special type.
     * @param parent_id Topic ID or thread ID of the post.
     * @param special_type Special type to select.
     * @return List of topic messages that satisfies the given condition.
     */
    @NonNull
    public synchronized List<TopicMessage> selectTopicMessagesWithParentIDAndSpecialType(
            @NonNull String parent_id,
            @NonNull String special_type
    ) {
        List<TopicMessage> msgList = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return msgList;


            String query = "SELECT * " +
                    "FROM topic_message " +
                    "WHERE msg_parent_id=? AND msg_special_type=?";
            String[] args = {
                    parent_id,
                    special_type
            };

            cursor = database.rawQuery(query, args);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    TopicMessage msg = new TopicMessage(cursor);
                    msgList.add(msg);
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }

        return msgList;
    }

    /**
     * Select all topic messages belonging to the parent ID that have the given special type that are posted by myself.
     * @param parent_id Topic ID or thread ID of the post.
     * @param special_type Special type to select.
     * @return List of topic messages that satisfies the given condition.
     */
    @NonNull
    public synchronized List<TopicMessage> selectMyTopicMessagesWithParentIDAndSpecialType(
            @NonNull String parent_id,
            @NonNull String special_type
    ) {
        List<TopicMessage> msgList = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return msgList;


            String query = "SELECT * " +
                    "FROM topic_message " +
                    "WHERE msg_parent_id=? AND msg_special_type=? AND msg_is_myself=?";
            String[] args = {
                    parent_id,
                    special_type,
                    "yes"
            };

            cursor = database.rawQuery(query, args);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    TopicMessage msg = new TopicMessage(cursor);
                    msgList.add(msg);
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }

        return msgList;
    }

    /**
     * Select all topic messages of an attendee in the given event that have the given special type.
     * @param eid Event ID
     * @param author_pid Author PID of the poster.
     * @param special_type Special type to select.
     * @return List of topic messages that satisfies the given condition.
     */
    @NonNull
    public synchronized List<TopicMessage> selectTopicMessagesWithAuthorPIDAndSpecialType(
            @NonNull String eid,
            @NonNull String author_pid,
            @NonNull String special_type
    ) {
        List<TopicMessage> msgList = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database == null) return msgList;


            String query = "SELECT topic_message.* FROM topic " +
                    "INNER JOIN topic_message " +
                    "ON topic.topic_id=topic_message.msg_root_id " +
                    "WHERE topic.topic_event_id=? AND topic_message.msg_author_pid=? AND topic_message.msg_special_type=?";
            String[] args = {
                    eid,
                    author_pid,
                    special_type
            };

            cursor = database.rawQuery(query, args);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    TopicMessage msg = new TopicMessage(cursor);
                    msgList.add(msg);
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }

        return msgList;
    }

    public synchronized boolean hasJobSeekerHangoutMessageInTopic(final @NonNull String topic_id) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = helper.getReadableDatabase();
            if (database == null) return false;
            // Find any job seeker hangouts in the given topic.
            cursor = database.rawQuery(
                    "SELECT msg_special_info " +
                            "FROM topic_message " +
                            "WHERE msg_parent_id=? AND msg_special_type=? AND REPLACE(msg_special_info, ' ', '') LIKE ? ",
                    new String[]{
                        topic_id,
                        "hangout",
                        "%\"created_from\":\"job_seeker\"%"
                    }
            );
            while (cursor.moveToNext()) {
                String specialInfo = cursor.getString(0);
                try {
                    JSONObject jsonObject = new JSONObject(specialInfo);
                    if (jsonObject.has("created_from") && "job_seeker".equals(jsonObject.getString("created_from"))) {
                        return true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return false;
    }

    public boolean getIsMyselfJobSeeker(@NonNull String topic_id) {
        return !getMyMessageIDsOfTopicWithSpecialType(topic_id, "job_candidate").isEmpty();
    }
}
