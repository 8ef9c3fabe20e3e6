package com.ixsaren.bulletin_board.models.database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import com.ixsaren.Constants;
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ListUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data access for the "topic_message_interactions" table. Every public query opens the database
 * from the shared helper and closes the helper in its finally block, so no connection is held
 * between calls.
 */
public class TopicMessageInteractionsDAO {
    
    /**
     * Lazily created on the first getInstance() call and reused by every later call.
     */
    private static TopicMessageInteractionsDAO instance;
    @NonNull
    private final EbbSQLiteHelper helper;

    //-----------------------------------------------------------------------------------------------
    // Constructor

    public static synchronized TopicMessageInteractionsDAO getInstance() {
        if (instance == null) {
            instance = new TopicMessageInteractionsDAO();
        }
        return instance;
    }

    /**
     * Private so that instances come only from getInstance().
     */
    private TopicMessageInteractionsDAO() {
        helper = EbbSQLiteHelper.getInstance();
    }

    //-----------------------------------------------------------------------------------------------
    // Getter methods

    /**
     * This method gets the name interactions for current thread.
     *
     * @param messageID: message ID of current thread
     * @return TopicMessageInteractions object that contains the name interactions for current
     * thread.
     */
    @NonNull
    public synchronized TopicMessageInteractions get(final String messageID) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        TopicMessageInteractions result = new TopicMessageInteractions();
        try {
            // Failures are printed and swallowed, so the caller gets an empty
            // TopicMessageInteractions rather than an exception.
            db = helper.getReadableDatabase();
            if (db == null) {
                return result;
            }

            //-----------------Retrieve from "topic_message_interactions" table and create objs-----------------
            // set parameters
            String[] cols = null;
            // The ID is bound as an argument, so it needs no escaping.
            String selection = "message_inter_msg_id=?";
            String[] selectionArgs = {messageID};

            // retrieve data
            cursor = db.query("topic_message_interactions", cols, selection, selectionArgs,
                    null, null, null, null);

            // Only the first matching row is read. Any further rows for the same message ID are
            // ignored.
            if (cursor.moveToFirst()) {
                result = new TopicMessageInteractions(cursor);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Closes the helper after every call, so the next call reopens the database.
            helper.close();
        }

        return result;
    }

    @NonNull
    public synchronized List<TopicMessageInteractions> select(final List<String> messageIDs) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<TopicMessageInteractions> result = new ArrayList<>();
        try {
            db = helper.getReadableDatabase();
            if (db == null) {
                return result;
            }

            //-----------------Retrieve from "topic_message_interactions" table and create objs-----------------
            // set parameters
            String[] cols = null;
            // Each ID is escaped and inlined as a SQL literal. String.valueOf turns a null element
            // into the literal 'null' rather than failing. For example, ["a", "b"] gives "'a',
            // 'b'".
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < messageIDs.size(); i++) {
                if (i > 0) {
                    ids.append(", ");
                }
                ids.append(DatabaseUtils.sqlEscapeString(String.valueOf(messageIDs.get(i))));
            }
            // This list is not split into chunks, so a very long list ends up in one statement.
            String selection = "message_inter_msg_id IN (" + ids.toString() + ")";
            String[] selectionArgs = null;

            // retrieve data
            cursor = db.query("topic_message_interactions", cols, selection, selectionArgs,
                    null, null, null, null);

            // Rows come back in SQLite's order, with no ORDER BY, and one object per row.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    result.add(new TopicMessageInteractions(cursor));
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }

        return result;
    }

    /**
     * This method gets the name interactions for current thread.
     *
     * @param messageID: message ID of current thread
     * @return TopicMessageInteractions object that contains the name interactions for current
     * thread.
     */
    @NonNull
    public synchronized TopicMessageInteractions get(final String messageID, final String topicID) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        TopicMessageInteractions result = new TopicMessageInteractions();
        try {
            db = helper.getReadableDatabase();
            if (db == null) {
                return result;
            }

            //-----------------Retrieve from "topic_message_interactions" table and create objs-----------------
            // set parameters
            String[] cols = null;
            // Matches on both message and topic, so the same message ID in another topic is not
            // returned.
            String selection = "message_inter_msg_id=? AND message_inter_topic_id=?";
            String[] selectionArgs = {messageID, topicID};

            // retrieve data
            cursor = db.query("topic_message_interactions", cols, selection, selectionArgs,
                    null, null, null, null);

            if (cursor.moveToFirst()) {
                result = new TopicMessageInteractions(cursor);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }

        return result;
    }

    /**
     * This method gets all stats of a thread. Stats include name interactions, number of views,
     * number of posts.
     *
     * @param parentPostID: message ID of current thread
     * @param topicID: topic ID
     * @return stats of the thread
     */
    public synchronized @NonNull TopicMessageInteractions getFullStatsForThread(String parentPostID,
                                                                                String topicID){
        SQLiteDatabase db = null;
        Cursor cursor = null;
        // Starts with the requested IDs, so a failed or empty read still returns an object tied to
        // this thread.
        TopicMessageInteractions result = new TopicMessageInteractions(parentPostID, topicID);
        try{
            db = helper.getReadableDatabase();
            if (db == null) return result;

            // Build query
            String parentCol = "topic_message_interactions.message_inter_msg_id";
            String topicCol = "topic_message_interactions.message_inter_topic_id";
            // The join is on msg_parent_id, so COUNT gives the number of replies to the thread.
            // The SUM counts replies that are neither old nor from the user. For example, 3
            // replies with one old and one from the user give COUNT 3 and SUM 1. With no replies,
            // COUNT is 0 and SUM is NULL.
            String query = "SELECT topic_message_interactions.*, " +
                    "COUNT(topic_message.msg_id), " +
                    "SUM(CASE WHEN topic_message.msg_is_old='no' AND " +
                        "topic_message.msg_is_myself='no' THEN 1 ELSE 0 END) " +
                    "FROM " +
                    "topic_message_interactions LEFT JOIN topic_message " +
                    "ON topic_message_interactions.message_inter_msg_id=" +
                        "topic_message.msg_parent_id " +
                    "WHERE " + parentCol + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(parentPostID)) + " AND " +
                             topicCol + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(topicID));

            // retrieve data
            cursor = db.rawQuery(query, null);

            // create stats object
            if (cursor.moveToFirst()){
                // An aggregate query without GROUP BY always returns exactly one row, even when no
                // interaction row matches. In that case its interaction columns are null.
                result = new TopicMessageInteractions(cursor);
                // These two lines put the requested IDs back when no interaction row matched, so
                // the result still identifies the thread.
                if (result.getMessageID().isEmpty()) result.setMessageID(parentPostID);
                if (result.getTopicID().isEmpty()) result.setTopicID(topicID);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return result;
    }

    /**
     * This method gets all name interactions for messages in this thread.
     *
     * @param parentPostID: message ID of current thread
     * @param topicID: topic ID
     * @return map of messageID:stats
     */
    public synchronized @NonNull Map<String, TopicMessageInteractions> getThreadMessagesInters(
            String parentPostID, String topicID) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Map<String, TopicMessageInteractions> result = new HashMap<>();
        try{
            db = helper.getReadableDatabase();
            if (db == null) return result;

            // build query
            String query = "SELECT topic_message_interactions.* " +
                    "FROM " +
                    "topic_message_interactions LEFT JOIN topic_message " +
                    "ON topic_message_interactions.message_inter_msg_id=" +
                    "topic_message.msg_id " +
                    "WHERE topic_message_interactions.message_inter_topic_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(topicID)) + " " +
                    "AND topic_message.msg_parent_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(parentPostID));

            // retrieve data
            cursor = db.rawQuery(query, null);

            // create stats object
            if (cursor.moveToFirst()){
                // The result is keyed by message ID. If two rows share an ID, the later row
                // overwrites the earlier one.
                while (!cursor.isAfterLast()){
                    TopicMessageInteractions item = new TopicMessageInteractions(cursor);
                    // The object stored in the map is built separately from the one that supplies
                    // the key. Both are read from the same cursor row.
                    TopicMessageInteractions messageInteractions = new TopicMessageInteractions(cursor);
                    result.put(item.getMessageID(), messageInteractions);
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return result;
    }

    /**
     * This method gets the full stats for all threads of a topic. The stats include name
     * interactions and views of each post.
     *
     * @param topicID: Topic ID which you want to get the stats for.
     * @return map of messageID:stats for all threads of this topic (if any)
     */
    public synchronized Map<String, TopicMessageInteractions>
    selectFullStatsForThreadsOfTopic(String topicID){
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Map<String, TopicMessageInteractions> result = new HashMap<>();
        try{
            db = helper.getReadableDatabase();
            if (db == null) return result;

            // Build query
            String parentCol = "topic_message_interactions.message_inter_msg_id";
            String topicCol = "topic_message_interactions.message_inter_topic_id";
            // GROUP BY on the thread ID produces one row per thread in the topic. Each row carries
            // that thread's reply count and its count of replies that are not old and not from the
            // user.
            String query = "SELECT topic_message_interactions.*, " +
                    "COUNT(topic_message.msg_id), " +
                    "SUM(CASE WHEN topic_message.msg_is_old='no' AND " +
                        "topic_message.msg_is_myself='no' THEN 1 ELSE 0 END) " +
                    "FROM " +
                    "topic_message_interactions LEFT JOIN topic_message " +
                    "ON topic_message_interactions.message_inter_msg_id=" +
                        "topic_message.msg_parent_id " +
                    "WHERE " + topicCol + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(topicID)) + " " +
                    "GROUP BY " + parentCol;

            // retrieve data
            cursor = db.rawQuery(query, null);

            // create stats object
            if (cursor.moveToFirst()) {
                // Keyed by thread message ID, so each thread appears once in the map.
                while (!cursor.isAfterLast()) {
                    TopicMessageInteractions messageInters = new TopicMessageInteractions(cursor);
                    result.put(messageInters.getMessageID(), messageInters);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return result;
    }

    /**
     * This method selects the named interactions of the user's own messages in a topic
     *
     * @param topicID: ID of the topic
     * @return List of named interaction maps
     */
    @NonNull
    public synchronized List<Map<String, NamedInteraction>> selectNamedIntersForMyMsgInTopic(@NonNull String topicID) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<Map<String, NamedInteraction>> result = new ArrayList<>();
        try {
            db = helper.getReadableDatabase();
            if (db == null) {
                return result;
            }

            //-----------------Retrieve from "topic_message_interactions" table and create objs-----------------
            // build query
            String query = "SELECT " +
                    "topic_message_interactions.message_named_inter " +
                    "FROM " +
                    "topic_message_interactions LEFT JOIN topic_message " +
                    "ON topic_message_interactions.message_inter_msg_id=" +
                    "topic_message.msg_id " +
                    "WHERE topic_message_interactions.message_inter_topic_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(topicID)) + " " +
                    "AND topic_message.msg_is_myself=?";

            // Binding "yes" keeps only messages the user wrote. A topic_message row must exist for
            // this test to pass.
            String[] selectionArgs = {"yes"};

            // retrieve data
            cursor = db.rawQuery(query, selectionArgs);

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // Each row's JSON column becomes one map. The list holds one map per message
                    // and does not merge them.
                    Map<String, NamedInteraction> namedInteractionMap = ParsingUtil.safeDeserializeMap(JSONUtil.mapFromJson(cursor.getString(0)), NamedInteraction.class);
                    result.add(namedInteractionMap);
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }

        return result;
    }

    /**
     * This method selects the named interactions of the user's own messages in a thread
     *
     * @param parentPostID: ID of current thread
     * @return List of named interaction maps
     */
    @NonNull
    public synchronized List<Map<String, NamedInteraction>> selectNamedIntersForMyMsgInThread(@NonNull String parentPostID) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<Map<String, NamedInteraction>> result = new ArrayList<>();
        try {
            db = helper.getReadableDatabase();
            if (db == null) {
                return result;
            }

            //-----------------Retrieve from "topic_message_interactions" table and create objs-----------------
            // build query
            String query = "SELECT " +
                    "topic_message_interactions.message_named_inter " +
                    "FROM " +
                    "topic_message_interactions LEFT JOIN topic_message " +
                    "ON topic_message_interactions.message_inter_msg_id=" +
                    "topic_message.msg_id " +
                    "WHERE topic_message.msg_parent_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(parentPostID)) + " " +
                    "AND topic_message.msg_is_myself=?";

            // Same filter as the topic variant, but scoped by msg_parent_id instead of topic.
            String[] selectionArgs = {"yes"};

            // retrieve data
            cursor = db.rawQuery(query, selectionArgs);

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // Each row's JSON column becomes one map, one per message the user wrote in
                    // the thread.
                    Map<String, NamedInteraction> namedInteractionMap = ParsingUtil.safeDeserializeMap(JSONUtil.mapFromJson(cursor.getString(0)), NamedInteraction.class);
                    result.add(namedInteractionMap);
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }

        return result;
    }

    //-----------------------------------------------------------------------------------------------
    // Insert methods

    /**
     * This method inserts or replace a (name) interactions object into the SQL database.
     *
     * @param obj: (Name) Message interactions object
     */
    public void insertOrReplace(TopicMessageInteractions obj){
        // Wraps the single object so it goes through the same batched transaction.
        List<TopicMessageInteractions> posts = new ArrayList<>();
        posts.add(obj);
        insertOrReplace(posts);
    }

    /**
     * This method inserts or replaces the (name) interactions objects into the SQL database.
     *
     * @param objs: (Name) Message interactions objects
     */
    public synchronized void insertOrReplace(List<TopicMessageInteractions> objs){
        // A null or empty list does nothing and does not open the database.
        if (objs == null || objs.isEmpty()) return;
        SQLiteDatabase db = null;
        SQLiteStatement stmt = null;
        try {
            db = helper.getWritableDatabase();
            if (db == null) return;

            // Begin transaction
            db.beginTransaction();

            // The statement is compiled once and reused for every row. The bind indexes 1 to 4
            // follow the column order below.
            stmt = db.compileStatement(
                    "INSERT OR REPLACE INTO topic_message_interactions(" +
                            " message_inter_msg_id," +  // index 1
                            " message_inter_topic_id," +
                            " message_inter_views," +
                            " message_named_inter" +
                            ") VALUES(?, ?, ?, ?)" );

            // Iterate the interaction objects and insert each of them into database
            for(TopicMessageInteractions obj : objs){
                // Rows missing either key are skipped rather than stored with empty IDs.
                if (obj.getMessageID().isEmpty() || obj.getTopicID().isEmpty()) continue;

                // Clears the values left over from the previous row before binding the next.
                stmt.clearBindings();

                stmt.bindString(1, obj.getMessageID());
                stmt.bindString(2, obj.getTopicID());
                // The views value is stored as a long.
                stmt.bindLong(3, obj.getNbViews());
                // The named interactions are stored as a JSON string. The readers above parse them
                // back into maps.
                stmt.bindString(4, JSONUtil.stringFromObject(obj.getRawNamedInteractions()));

                // A constraint failure skips only this row. The rest of the batch still commits.
                try{
                    stmt.execute();
                } catch (SQLiteConstraintException e) {
                    e.printStackTrace();
                }
            }

            // Any other exception jumps past this line, so endTransaction rolls back the whole
            // batch.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Ends the transaction only if one was begun, because getWritableDatabase or
            // beginTransaction may have thrown before it started.
            if (stmt != null) stmt.close();
            if(db != null && db.inTransaction()) db.endTransaction();
            helper.close();
        }
    }

    /**
     * This method gets the name interactions for the specific thread given the parent post
     * ID of the parents.
     *
     * @param parentPostID: thread ID
     * @return List of (name) message interactions associated to a thread
     */
    @NonNull
    public synchronized List<TopicMessageInteractions> selectIntersGivenParentID(@NonNull String parentPostID){
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<TopicMessageInteractions> result = new ArrayList<>();
        try {
            db = helper.getReadableDatabase();
            if (db == null) {
                return result;
            }

            //-----------------Retrieve from "topic_message_interactions" table and create objs-----------------
            // build query
            String query = "SELECT " +
                    "topic_message_interactions.* " +
                    "FROM " +
                    "topic_message_interactions LEFT JOIN topic_message " +
                    "ON topic_message_interactions.message_inter_msg_id=" +
                    "topic_message.msg_id " +
                    "WHERE " +
                    "topic_message.msg_parent_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(parentPostID)) + " ";

            // retrieve data
            cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    TopicMessageInteractions obj = new TopicMessageInteractions(cursor);
                    result.add(obj);
                    cursor.moveToNext();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }

        return result;
    }

    /**
     * Private batch helper. It does not take the lock itself and relies on being called from a
     * synchronized method.
     */
    @NonNull
    private List<TopicMessageInteractions> selectIntersGivenParentIDs(@NonNull List<String> parentPostIDs){
        List<TopicMessageInteractions> result = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        if (db == null) {
            // Closes the helper on the early return as well, since that exit is outside the try
            // block.
            helper.close();
            return result;
        }
        try {
            // The IDs are queried in chunks of at most MAX_VARIABLES_IN_SQL_QUERY, which keeps
            // each IN list bounded. Results from all chunks are appended to one list.
            List<List<String>> splitList = ListUtil.INSTANCE.partitionList(parentPostIDs, Constants.MAX_VARIABLES_IN_SQL_QUERY);
            for(List<String> elements : splitList){
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < elements.size(); i++) {
                    if (i > 0) {
                        ids.append(", ");
                    }
                    ids.append(DatabaseUtils.sqlEscapeString(String.valueOf(elements.get(i))));
                }
                String query = "SELECT topic_message_interactions.*" +
                        " FROM topic_message_interactions LEFT JOIN topic_message" +
                        " ON topic_message_interactions.message_inter_msg_id = topic_message.msg_id" +
                        " WHERE topic_message.msg_parent_id IN (" + ids + ")";

                // Each chunk's cursor is closed when its block ends. An exception stops the loop
                // but keeps the rows already read.
                try (Cursor cursor = db.rawQuery(query, null)) {
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            result.add(new TopicMessageInteractions(cursor));
                            cursor.moveToNext();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
        return result;
    }

    //-----------------------------------------------------------------------------------------------
    // Update methods

    /**
     * This method marks all named interactions of a thread as read
     *
     * @param parentPostID: thread ID
     * @return true if any value need to be updated
     */
    public synchronized boolean markNamedInteractionsAsRead(@NonNull String parentPostID){
        // The nested calls take the same monitor again, which Java locks allow.
        List<TopicMessageInteractions> messages = selectIntersGivenParentID(parentPostID);
        boolean valueUpdated = false;
        for (TopicMessageInteractions message : messages) {
            // The flag reports whether any message actually changed.
            if (message.setNamedInteractionsAsRead()) valueUpdated = true;
        }
        // Every fetched row is written back, whether or not it changed.
        insertOrReplace(messages);
        return valueUpdated;
    }

    public synchronized void markNamedInteractionsAsReadForThreads(@NonNull List<String> parentPostIDs){
        // Returns early on an empty list, so no query with an empty IN list is built.
        if (parentPostIDs.isEmpty()) {
            return;
        }

        List<TopicMessageInteractions> messages = selectIntersGivenParentIDs(parentPostIDs);
        if (messages.isEmpty()) {
            return;
        }

        for (TopicMessageInteractions message : messages) {
            // The changed flag is ignored here, and every fetched row is rewritten.
            message.setNamedInteractionsAsRead();
        }
        insertOrReplace(messages);
    }

    //-----------------------------------------------------------------------------------------------
    // Delete methods
  
    /**
     * This method deletes a message in the db, given the topic ID and message ID.
     *
     * @param topicID topic ID of the message
     * @param messageID message ID of the message which will be deleted
     */
    public synchronized void delete(String messageID, String topicID) {
        // Null or empty keys do nothing, so a missing ID can never delete a wider set of rows.
        if (topicID == null || topicID.isEmpty() || messageID == null || messageID.isEmpty()) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            if (db == null) {
                return;
            }

            // The argument order is topicID and then messageID, matching the order of the
            // placeholders.
            db.delete("topic_message_interactions", "message_inter_topic_id=? AND " +
                    "message_inter_msg_id=?" , new String[] {topicID, messageID});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    /**
     * This method deletes all rows in the database.
     */
    public synchronized void deleteAll() {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            if (db == null) {
                return;
            }

            // A null WHERE clause removes every row of this table only.
            db.delete("topic_message_interactions", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

}
