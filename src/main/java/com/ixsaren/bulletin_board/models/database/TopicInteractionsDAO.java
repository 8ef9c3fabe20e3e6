/*
 * Reads and writes the topic interactions table through the shared SQLite helper, with one
 * instance per process. It can fetch one topic's row, change a single column, bulk insert or
 * replace rows in one transaction, and delete one topic's row or all rows. Every database method
 * is synchronized on the DAO and calls helper.close in finally to match the helper's open count.
 * Errors are printed and swallowed, so callers get a default object or an unchanged table instead
 * of an exception.
 */
package com.ixsaren.bulletin_board.models.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.models.interaction.TopicInteractions;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicInteractionsDAO {
    private static TopicInteractionsDAO instance;
    /**
     * Taken from the helper singleton once at construction, so all DAO calls share its open count.
     */
    private final @NonNull EbbSQLiteHelper helper;

    private TopicInteractionsDAO() {
        helper = EbbSQLiteHelper.getInstance();
    }

    public static synchronized TopicInteractionsDAO getInstance() {
        if (instance == null) {
            instance = new TopicInteractionsDAO();
        }
        return instance;
    }

    @NonNull
    public synchronized TopicInteractions get(@NonNull String topicID) {
        TopicInteractions interaction = new TopicInteractions();
        Cursor cursor = null;

        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            if (database != null) {
                // The topic id is bound through the ? placeholder, not joined into the SQL text.
                String query =  EbbSQLiteHelper.COL_TOPIC_INTER_TOPIC_ID + "=? ";

                cursor = database.query(
                        EbbSQLiteHelper.TABLE_TOPIC_INTERACTIONS,   // table
                        null,                                       // columns (all columns)
                        query,                                      // selections
                        new String[] { topicID },                   // selection args
                        null,                                       // group by
                        null,                                       // having
                        null,                                       // order by
                        null                                        // limit
                );

                // Retrieve only one at a time
                if (cursor.moveToFirst()) {
                    // Reading only the first row is enough, because the topic id is the table's
                    // primary key and can match at most one row.
                    interaction = new TopicInteractions(cursor);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }

        return interaction;
    }

    public synchronized void setBookmarkedStatus(@NonNull String topicID, boolean isBookmarked) {
        // The flag is written as a string with ParsingUtil.boolToString, the same encoding
        // insertOrReplace uses, so later reads see one format.
        setColumnStatus(topicID, EbbSQLiteHelper.COL_TOPIC_INTER_IS_BOOKMARKED, ParsingUtil.boolToString(isBookmarked));
    }

    /**
     * This is an UPDATE, so it changes only an existing row: if the topic has no row yet, no row
     * is affected and nothing is inserted. The col argument must be one of this table's column
     * names.
     */
    public synchronized void setColumnStatus(@NonNull String topicID, @NonNull String col, @NonNull String val) {
        // An empty id returns before any open, so the helper's count is not touched.
        if (topicID.isEmpty()) { return; }

        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            if (database != null) {
                String query =  EbbSQLiteHelper.COL_TOPIC_INTER_TOPIC_ID + "=? ";

                ContentValues values = new ContentValues();
                values.put(col, val);

                database.updateWithOnConflict(
                        EbbSQLiteHelper.TABLE_TOPIC_INTERACTIONS,
                        values,
                        query,
                        new String[]{ topicID },
                        SQLiteDatabase.CONFLICT_REPLACE
                );
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            helper.close();
        }
    }

    /**
     * Wraps the single row in a list so it goes through the same transaction and empty-id
     * filtering as the bulk path.
     */
    public void insertOrReplace(TopicInteractions interaction) {
        List<TopicInteractions> interactions = new ArrayList<>();
        interactions.add(interaction);
        insertOrReplace(interactions);
    }

    public synchronized void insertOrReplace(List<TopicInteractions> interactions) {
        // Returns before opening, so a null or empty list costs no database work and leaves the
        // count unchanged.
        if (interactions == null || interactions.isEmpty()) { return; }

        SQLiteDatabase database = null;
        SQLiteStatement statement = null;
        try {
            database = helper.getWritableDatabase();
            if (database != null) {
                // Begin transaction
                database.beginTransaction();

                // Prepare statement
                String SQL_INSERT = "INSERT OR REPLACE " +
                        "INTO " + EbbSQLiteHelper.TABLE_TOPIC_INTERACTIONS + "( " +
                          EbbSQLiteHelper.COL_TOPIC_INTER_TOPIC_ID + ", " +
                          EbbSQLiteHelper.COL_TOPIC_INTER_IS_BOOKMARKED + ", " +
                          EbbSQLiteHelper.COL_TOPIC_INTER_NB_BOOKMARKS + ", " +
                          EbbSQLiteHelper.COL_TOPIC_INTER_IS_INVITED + ", " +
                          EbbSQLiteHelper.COL_TOPIC_INTER_NB_INVITED + ", " +
                          EbbSQLiteHelper.COL_TOPIC_INTER_INVITED_LIST +
                        ") " +
                        "VALUES(?, ?, ?, ?, ?, ?)";
                // Compiled once and reused for every row; clearBindings before each row stops
                // values from the previous row from leaking in.
                statement = database.compileStatement(SQL_INSERT);

                // Insert topic interactions one by one
                for (TopicInteractions val: interactions) {
                    String topicID = val.getTopicID();

                    // Make sure topic id is not empty
                    if (topicID.isEmpty()) {
                        continue;
                    }

                    statement.clearBindings();
                    // Bind positions 1 to 6 follow the column order in SQL_INSERT; changing one
                    // without the other writes values into the wrong columns.
                    statement.bindString(1, val.getTopicID());
                    statement.bindString(2, ParsingUtil.boolToString(val.getIsBookmarked()));
                    statement.bindLong(3, val.getNumOfBookmarked());
                    statement.bindString(4, ParsingUtil.boolToString(val.getIsInvited()));
                    statement.bindLong(5, val.getNumOfInvited());
                    // The invited person list is stored as a JSON string in a NOT NULL TEXT
                    // column.
                    statement.bindString(6, JSONUtil.stringFromObject(val.getInvitedPidsList()));
                    try {
                        // A constraint failure is caught per row, so only that row is lost and the
                        // transaction can still be marked successful.
                        statement.execute();
                    }
                    catch (SQLiteConstraintException e) {
                        // Ignore constraint conflicts so the rest of the transaction can still commit
                        e.printStackTrace();
                    }
                }

                // Set transaction success
                database.setTransactionSuccessful();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (statement != null) {
                statement.close();
            }
            // If an exception escaped the loop before the transaction was marked successful,
            // endTransaction rolls back every row of the batch. Otherwise it commits them. The
            // statement is closed first, and the helper last.
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
            helper.close();
        }
    }

    public synchronized void delete(@Nullable String topicId) {

        // A null or empty id returns before any open, so nothing is deleted and the count stays
        // unchanged.
        if (topicId == null || topicId.isEmpty()) {
            return;
        }
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            if (database != null) {
                database.delete(
                        EbbSQLiteHelper.TABLE_TOPIC_INTERACTIONS,
                        EbbSQLiteHelper.COL_TOPIC_INTER_TOPIC_ID + "=? ",
                        new String[] { topicId }
                );
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            helper.close();
        }
    }

    public synchronized void deleteAll() {
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            if (database != null) {
                // Set where clause null to delete ALL records
                database.delete(EbbSQLiteHelper.TABLE_TOPIC_INTERACTIONS, null, null);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Runs even when the delete throws, so the open made above is always matched.
            helper.close();
        }
    }
}
