/*
 * Singleton data-access layer for the topic table over the shared EbbSQLiteHelper. Reads go
 * through query and queryStrings, and writes go through insertOrReplace, update,
 * markTopicsAsHasResponded and deleteWhere. Every database method is synchronized on the single
 * instance and closes the helper in finally, so calls run one at a time and each one reopens the
 * database. Exceptions are caught and printed: reads then return the rows collected so far, and
 * writes stop, with insertOrReplace and markTopicsAsHasResponded rolled back by their transaction.
 */
package com.ixsaren.bulletin_board.models.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the topic table; every method opens the shared helper and closes it in finally.
 */
public class TopicDAO {
    /**
     * Created lazily in getInstance under the class lock.
     */
    private static TopicDAO instance;
    /**
     * Obtained once in the constructor and then opened and closed around each call.
     */
    private final @NonNull EbbSQLiteHelper helper;

    // Topic columns (0-17), its interaction columns (18-23), the number of messages (24) and the
    // newest message (25-59), in the order Topic(Cursor) reads them; both leave out the topic's
    // header post, whose special type its two parameters take (ebb_topic).
    private static final String SELECT_FULL = "SELECT topic.*, topic_interactions.*, " +
            "(SELECT COUNT(*) FROM topic_message WHERE topic_message.msg_root_id=topic.topic_id " +
            "AND topic_message.msg_special_type!=?), last_msg.* " +
            "FROM topic LEFT JOIN topic_interactions ON topic_interactions.topic_inter_topic_id=topic.topic_id " +
            "LEFT JOIN topic_message AS last_msg ON last_msg.rowid=(SELECT rowid FROM topic_message " +
            "WHERE topic_message.msg_root_id=topic.topic_id AND topic_message.msg_special_type!=? " +
            "ORDER BY topic_message.msg_ts DESC LIMIT 1) ";

    private TopicDAO() {
        helper = EbbSQLiteHelper.getInstance();
    }

    /**
     * Synchronized on the class so that concurrent first calls create only one instance; instance
     * methods lock the object, which is a different monitor.
     */
    public static synchronized TopicDAO getInstance() {
        if (instance == null) {
            instance = new TopicDAO();
        }
        return instance;
    }

    @NonNull
    private synchronized List<Topic> query(@NonNull String sql, @NonNull String[] args) {
        List<Topic> topics = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database != null) {
                cursor = database.rawQuery(sql, args);
                while (cursor.moveToNext()) {
                    topics.add(new Topic(cursor));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed before the helper so it never outlives the connection.
            if (cursor != null) cursor.close();
            helper.close();
        }
        return topics;
    }

    @NonNull
    private synchronized List<String> queryStrings(@NonNull String sql, @NonNull String[] args) {
        List<String> values = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database != null) {
                cursor = database.rawQuery(sql, args);
                while (cursor.moveToNext()) {
                    values.add(cursor.getString(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return values;
    }

    @NonNull
    public List<Topic> select(String eventID) {
        // Null status and type mean no filtering on either.
        return select(eventID, null, null);
    }

    // Topics of an event, optionally limited to one status and/or one type, newest update first.
    @NonNull
    public List<Topic> select(String eventID, @Nullable String status, @Nullable String type) {
        // The two ebb_topic values fill the placeholders inside SELECT_FULL, so they must come
        // before eventID; the argument order mirrors the placeholder order.
        List<String> args = new ArrayList<>(Arrays.asList("ebb_topic", "ebb_topic"));
        args.add(eventID);
        String sql = SELECT_FULL + "WHERE topic.topic_event_id=?";
        if (status != null) {
            sql += " AND topic.topic_status=?";
            args.add(status);
        }
        if (type != null) {
            sql += " AND topic.topic_type=?";
            args.add(type);
        }
        // Example: status "open" with a null type gives the args [ebb_topic, ebb_topic, eventID,
        // open] for the four placeholders.
        return query(sql + " ORDER BY topic.topic_update_ts DESC", args.toArray(new String[0]));
    }

    @Nullable
    public Topic get(String topicID) {
        // A null ID returns before the database is touched.
        if (topicID == null) return null;
        // Unlike select, this reads only the topic table's own columns.
        List<Topic> topics = query("SELECT * FROM topic WHERE topic_id=? LIMIT 1", new String[]{topicID});
        return topics.isEmpty() ? null : topics.get(0);
    }

    @Nullable
    public Topic getWithInteractions(String topicID) {
        if (topicID == null) return null;
        // The LEFT JOIN keeps a topic that has no interactions row; its interaction columns come
        // back NULL.
        List<Topic> topics = query("SELECT topic.*, topic_interactions.* FROM topic LEFT JOIN topic_interactions " +
                "ON topic_interactions.topic_inter_topic_id=topic.topic_id WHERE topic.topic_id=? LIMIT 1", new String[]{topicID});
        return topics.isEmpty() ? null : topics.get(0);
    }

    @NonNull
    public String getTopicIDFromType(String eventID, String type) {
        // With several topics of that type in the event, there is no ORDER BY to decide which ID
        // is returned; an empty string is returned when there is none.
        List<String> ids = queryStrings("SELECT topic_id FROM topic WHERE topic_event_id=? AND topic_type=? LIMIT 1",
                new String[]{eventID, type});
        return ids.isEmpty() ? "" : ParsingUtil.safeGet(ids.get(0), "");
    }

    @NonNull
    public List<String> getTopicIdsFromType(String type) {
        // Spans all events, unlike the event-scoped lookups.
        return queryStrings("SELECT topic_id FROM topic WHERE topic_type=?", new String[]{type});
    }

    @NonNull
    public String getTypeFromTopicID(String eventID, String topicID) {
        List<String> types = queryStrings("SELECT topic_type FROM topic WHERE topic_event_id=? AND topic_id=? LIMIT 1",
                new String[]{eventID, topicID});
        return types.isEmpty() ? "" : ParsingUtil.safeGet(types.get(0), "");
    }

    @NonNull
    public synchronized Map<String, Boolean> getTopicsHasRespondedMap(@NonNull Collection<String> topicIDs) {
        Map<String, Boolean> map = new HashMap<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database != null) {
                for (String topicID : topicIDs) {
                    cursor = database.rawQuery("SELECT topic_has_responded FROM topic WHERE topic_id=?", new String[]{topicID});
                    if (cursor.moveToFirst()) {
                        map.put(topicID, ParsingUtil.stringToBool(cursor.getString(0)));
                    }
                    cursor.close();
                    // Nulling the cursor after closing it stops finally from closing it twice; if
                    // an exception interrupts the loop, finally closes the cursor in use.
                    cursor = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            helper.close();
        }
        return map;
    }

    public void insertOrReplace(@NonNull Topic topic) {
        List<Topic> topics = new ArrayList<>();
        topics.add(topic);
        insertOrReplace(topics);
    }

    public synchronized void insertOrReplace(@NonNull List<Topic> topics) {
        // An empty list returns before the database is opened, so no transaction is started.
        if (topics.isEmpty()) return;
        SQLiteDatabase database = null;
        SQLiteStatement stmt = null;
        try {
            database = helper.getWritableDatabase();
            if (database == null) return;
            // One transaction covers the whole batch: on any exception setTransactionSuccessful is
            // skipped, so none of the rows are kept.
            database.beginTransaction();
            // INSERT OR REPLACE deletes any row that conflicts on a unique or primary key and
            // inserts the new one, so columns not listed here fall back to their defaults.
            stmt = database.compileStatement("INSERT OR REPLACE INTO topic(" +
                    "topic_id, topic_event_id, topic_title, topic_description, topic_status, topic_is_old, " +
                    "topic_type, topic_participation_condition, topic_has_responded, topic_is_creator, " +
                    "topic_update_ts, topic_create_ts, topic_extra, topic_from_organizer, topic_init_messages_count, " +
                    "topic_init_unread_count, topic_init_last_msg, topic_author_pid) " +
                    "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            for (Topic t : topics) {
                // Topics without an ID are skipped, not treated as failures.
                if (t.getID() == null || t.getID().isEmpty()) continue;
                stmt.clearBindings();
                stmt.bindString(1, t.getID());
                // str turns null into "", because SQLiteStatement.bindString throws on null.
                stmt.bindString(2, str(t.getEventID()));
                stmt.bindString(3, str(t.getTitle()));
                stmt.bindString(4, str(t.getDescription()));
                stmt.bindString(5, str(t.getStatus()));
                stmt.bindString(6, ParsingUtil.boolToString(t.getIsOld()));
                stmt.bindString(7, str(t.getType()));
                // This value and the raw extra info, initial last message and author pid are bound
                // without str, so they must be non-null; a null makes the batch throw and roll
                // back.
                stmt.bindString(8, t.getParticipationCondition().toString());
                stmt.bindString(9, ParsingUtil.boolToString(t.getHasResponded()));
                stmt.bindString(10, ParsingUtil.boolToString(t.getIsCreator()));
                stmt.bindString(11, str(ParsingUtil.timeToString(t.getUpdateTS())));
                stmt.bindString(12, str(ParsingUtil.timeToString(t.getCreateTS())));
                stmt.bindString(13, t.getRawExtraInfo());
                stmt.bindString(14, ParsingUtil.boolToString(t.getFromOrganizer()));
                // The counts are bound as integers, while the flags are bound as strings from
                // boolToString.
                stmt.bindLong(15, t.getInitMessagesCount());
                stmt.bindLong(16, t.getInitUnreadMessagesCount());
                stmt.bindString(17, t.getInitLastMsg());
                stmt.bindString(18, t.getAuthorPid());
                stmt.execute();
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) stmt.close();
            // inTransaction limits endTransaction to runs that reached beginTransaction; it
            // commits only if the transaction was marked successful.
            if (database != null && database.inTransaction()) database.endTransaction();
            helper.close();
        }
    }

    @NonNull
    private static String str(@Nullable String s) {
        return s == null ? "" : s;
    }

    /**
     * A single UPDATE without an explicit transaction; zero matching rows is not an error.
     */
    private synchronized void update(@NonNull ContentValues values, @NonNull String where, @NonNull String[] args) {
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            if (database != null) {
                database.update(EbbSQLiteHelper.TABLE_TOPIC, values, where, args);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    public void updateTopicExtra(String eventID, String topicID, @Nullable String extra) {
        ContentValues values = new ContentValues();
        // A null extra is stored as an empty string.
        values.put(EbbSQLiteHelper.COL_TOPIC_EXTRA, str(extra));
        update(values, "topic_event_id=? AND topic_id=?", new String[]{eventID, topicID});
    }

    public void markTopicAsRead(String eventID, String topicID) {
        ContentValues values = new ContentValues();
        values.put(EbbSQLiteHelper.COL_TOPIC_IS_OLD, ParsingUtil.boolToString(true));
        update(values, "topic_event_id=? AND topic_id=?", new String[]{eventID, topicID});
    }

    public void clearInitUnreadCount(@NonNull Topic topic) {
        ContentValues values = new ContentValues();
        // Stored as the integer 0, unlike the flag columns, which hold strings.
        values.put(EbbSQLiteHelper.COL_TOPIC_INIT_UNREAD_COUNT, 0);
        // Null IDs become "", and insertOrReplace never writes a row with an empty ID.
        update(values, "topic_event_id=? AND topic_id=?", new String[]{str(topic.getEventID()), str(topic.getID())});
    }

    public synchronized void markTopicsAsHasResponded(@NonNull Collection<String> topicIDs) {
        if (topicIDs.isEmpty()) return;
        SQLiteDatabase database = null;
        try {
            database = helper.getWritableDatabase();
            if (database == null) return;
            database.beginTransaction();
            ContentValues values = new ContentValues();
            // One ContentValues is reused for every ID; an unknown ID simply updates no row.
            values.put(EbbSQLiteHelper.COL_TOPIC_HAS_RESPONDED, ParsingUtil.boolToString(true));
            for (String topicID : topicIDs) {
                database.update(EbbSQLiteHelper.TABLE_TOPIC, values, "topic_id=?", new String[]{topicID});
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null && database.inTransaction()) database.endTransaction();
            helper.close();
        }
    }

    /**
     * A null where clause makes SQLiteDatabase.delete remove every row of the table.
     */
    private synchronized void deleteWhere(@Nullable String where, @Nullable String[] args) {
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            if (database != null) {
                database.delete(EbbSQLiteHelper.TABLE_TOPIC, where, args);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            helper.close();
        }
    }

    public void delete(String topicID, String eventID) {
        deleteWhere("topic_id=? AND topic_event_id=?", new String[]{str(topicID), str(eventID)});
    }

    public void deleteAll(String eventID) {
        deleteWhere("topic_event_id=?", new String[]{str(eventID)});
    }

    public void deleteAll() {
        // Clears the topic table for all events.
        deleteWhere(null, null);
    }
}
