/*
 * Owns the local SQLite database of four tables: topics, topic messages, topic interactions and
 * message interactions. It publishes the column names as constants that the DAOs use in their
 * queries. One shared instance counts its opens: each getReadableDatabase or getWritableDatabase
 * call adds one, and close subtracts one, closing the real connection only when the count reaches
 * zero. So every open must be matched by one close, which the DAOs do in finally blocks. A schema
 * version change drops and rebuilds every table, so all cached rows are lost on upgrade.
 */
package com.ixsaren.bulletin_board.models.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.util.BatchUtil;

public final class EbbSQLiteHelper extends SQLiteOpenHelper {
    /**
     * Open count shared by all callers. For example, two overlapping DAO calls go 0→1→2, then the
     * first close brings it to 1 and leaves the connection open, and the second close brings it to
     * 0 and really closes it.
     */
    int mNbConnections = 0;

    // Database configurations
    private static final String DATABASE_NAME = "ebb.db";
    /**
     * When this number differs from the one stored in the database file, the next open runs
     * onUpgrade, which drops every table defined here.
     */
    private static final int DATABASE_VERSION = 39;
    /**
     * Set once by getInstance and reused for the life of the process.
     */
    private static EbbSQLiteHelper mInstance = null;

    ///////////////////////////////////
    // Table: TABLE_TOPIC
    ///////////////////////////////////
    protected static final String TABLE_TOPIC                       = "topic";
    /**
     * Public so DAOs outside this class can name columns in selections and ContentValues; renaming
     * a value changes the schema and needs a version bump.
     */
    public static final String COL_TOPIC_ID                         = "topic_id";
    public static final String COL_TOPIC_EVENT_ID                   = "topic_event_id";
    public static final String COL_TOPIC_TITLE                      = "topic_title";
    public static final String COL_TOPIC_DESCRIPTION                = "topic_description";
    public static final String COL_TOPIC_STATUS                     = "topic_status";
    public static final String COL_TOPIC_IS_OLD                     = "topic_is_old";
    public static final String COL_TOPIC_TYPE                       = "topic_type";
    public static final String COL_TOPIC_PARTICIPATION_CONDITION    = "topic_participation_condition";
    public static final String COL_TOPIC_HAS_RESPONDED              = "topic_has_responded";
    public static final String COL_TOPIC_IS_CREATOR                 = "topic_is_creator";
    public static final String COL_TOPIC_UPDATE_TS                  = "topic_update_ts";
    public static final String COL_TOPIC_CREATE_TS                  = "topic_create_ts";
    public static final String COL_TOPIC_EXTRA                      = "topic_extra";
    public static final String COL_TOPIC_FROM_ORGANIZER             = "topic_from_organizer";
    public static final String COL_TOPIC_INIT_MESSAGES_COUNT        = "topic_init_messages_count";
    public static final String COL_TOPIC_INIT_UNREAD_COUNT          = "topic_init_unread_count";
    public static final String COL_TOPIC_INIT_LAST_MSG              = "topic_init_last_msg";
    public static final String COL_TOPIC_AUTHOR_PID                 = "topic_author_pid";

    /**
     * The key is topic id plus event id, so the same topic id may exist once per event.
     * Boolean-like columns are TEXT, matching how DAOs write them as strings, while the count
     * columns are nullable INTEGER.
     */
    private static final String TABLE_TOPIC_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_TOPIC + " (" +
                    COL_TOPIC_ID + " TEXT NOT NULL, " +
                    COL_TOPIC_EVENT_ID + " TEXT NOT NULL, " +
                    COL_TOPIC_TITLE + " TEXT NOT NULL, " +
                    COL_TOPIC_DESCRIPTION + " TEXT NOT NULL, " +
                    COL_TOPIC_STATUS + " TEXT NOT NULL, " +
                    COL_TOPIC_IS_OLD + " TEXT NOT NULL, " +
                    COL_TOPIC_TYPE + " TEXT NOT NULL, " +
                    COL_TOPIC_PARTICIPATION_CONDITION + " TEXT NOT NULL, " +
                    COL_TOPIC_HAS_RESPONDED + " TEXT NOT NULL, " +
                    COL_TOPIC_IS_CREATOR + " TEXT NOT NULL, " +
                    COL_TOPIC_UPDATE_TS + " TEXT NOT NULL, " +
                    COL_TOPIC_CREATE_TS + " TEXT NOT NULL, " +
                    COL_TOPIC_EXTRA + " TEXT NOT NULL, " +
                    COL_TOPIC_FROM_ORGANIZER + " TEXT NOT NULL, " +
                    COL_TOPIC_INIT_MESSAGES_COUNT + " INTEGER, " +
                    COL_TOPIC_INIT_UNREAD_COUNT + " INTEGER, " +
                    COL_TOPIC_INIT_LAST_MSG + " TEXT NOT NULL, " +
                    COL_TOPIC_AUTHOR_PID + " TEXT NOT NULL, " +
                    "PRIMARY KEY (" + COL_TOPIC_ID + ", " + COL_TOPIC_EVENT_ID +
                    ") " + ");";

    ///////////////////////////////////
    // Table: TABLE_TOPIC_MESSAGE
    ///////////////////////////////////
    protected static final String TABLE_TOPIC_MESSAGE               = "topic_message";
    public static final String COL_MSG_ID                           = "msg_id";
    public static final String COL_MSG_PARENT_ID                    = "msg_parent_id";
    public static final String COL_MSG_ROOT_ID                      = "msg_root_id";
    public static final String COL_MSG_TS                           = "msg_ts";
    public static final String COL_MSG_TYPE                         = "msg_type";
    public static final String COL_MSG_AUTHOR_JID                   = "msg_author_jid";
    public static final String COL_MSG_AUTHOR_PIC                   = "msg_author_pic";
    public static final String COL_MSG_AUTHOR_PID                   = "msg_author_pid";
    public static final String COL_MSG_AUTHOR_NAME                  = "msg_author_name";
    public static final String COL_MSG_BODY                         = "msg_body";
    public static final String COL_MSG_HTML_BODY                    = "msg_html_body";
    public static final String COL_MSG_IS_OLD                       = "msg_is_old";
    public static final String COL_MSG_IS_MYSELF                    = "msg_is_myself";
    public static final String COL_MSG_MSG_TYPE                     = "msg_msg_type";
    public static final String COL_MSG_MSG_STATUS                   = "msg_msg_status";
    public static final String COL_MSG_THUMB_WIDTH                  = "msg_thumb_width";
    public static final String COL_MSG_THUMB_HEIGHT                 = "msg_thumb_height";
    public static final String COL_MSG_THUMB_URL                    = "msg_thumb_url";
    public static final String COL_MSG_FULL_WIDTH                   = "msg_full_width";
    public static final String COL_MSG_FULL_HEIGHT                  = "msg_full_height";
    public static final String COL_MSG_FULL_URL                     = "msg_full_url";
    public static final String COL_MSG_PREVIEW_SUBJECT              = "msg_preview_subject";
    public static final String COL_MSG_PREVIEW_CONTENT              = "msg_preview_content";
    public static final String COL_MSG_PREVIEW_HTML                 = "msg_preview_html";
    public static final String COL_MSG_PREVIEW_PIC                  = "msg_preview_pic";
    public static final String COL_MSG_PREVIEW_SNAME                = "msg_preview_sname";
    public static final String COL_MSG_PREVIEW_SPIC                 = "msg_preview_spic";
    public static final String COL_MSG_PREVIEW_IS_TEST              = "msg_preview_is_test";
    public static final String COL_MSG_MENTION_INFO                 = "msg_mention_info";
    public static final String COL_MSG_IS_SPECIAL                   = "msg_is_special";
    public static final String COL_MSG_SPECIAL_TYPE                 = "msg_special_type";
    public static final String COL_MSG_SPECIAL_INFO                 = "msg_special_info";
    public static final String COL_MSG_REPLY_MSG_ID                 = "msg_reply_msg_id";
    public static final String COL_MSG_VIDEO                        = "msg_video";

    /**
     * Keyed by message id plus parent id, so the same message id can be stored once under each
     * parent. Most columns are NOT NULL TEXT, so inserts must supply a string even for absent
     * values, and only sizes and status are nullable INTEGER.
     */
    private static final String TABLE_TOPIC_MESSAGE_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_TOPIC_MESSAGE + " (" +
                    COL_MSG_ID + " TEXT NOT NULL, " +
                    COL_MSG_PARENT_ID + " TEXT NOT NULL, " +
                    COL_MSG_ROOT_ID + " TEXT NOT NULL, " +
                    COL_MSG_TS + " TEXT NOT NULL, " +
                    COL_MSG_TYPE + " TEXT NOT NULL, " +
                    COL_MSG_AUTHOR_JID + " TEXT NOT NULL, " +
                    COL_MSG_AUTHOR_PIC + " TEXT NOT NULL, " +
                    COL_MSG_AUTHOR_PID + " TEXT NOT NULL, " +
                    COL_MSG_AUTHOR_NAME + " TEXT NOT NULL, " +
                    COL_MSG_BODY + " TEXT NOT NULL, " +
                    COL_MSG_HTML_BODY + " TEXT NOT NULL, " +
                    COL_MSG_IS_OLD + " TEXT NOT NULL, " +
                    COL_MSG_IS_MYSELF + " TEXT NOT NULL, " +
                    COL_MSG_MSG_TYPE + " TEXT NOT NULL, " +
                    COL_MSG_MSG_STATUS + " INTEGER, " +
                    COL_MSG_THUMB_WIDTH + " INTEGER, " +
                    COL_MSG_THUMB_HEIGHT + " INTEGER, " +
                    COL_MSG_THUMB_URL + " TEXT NOT NULL, " +
                    COL_MSG_FULL_WIDTH + " INTEGER, " +
                    COL_MSG_FULL_HEIGHT + " INTEGER, " +
                    COL_MSG_FULL_URL + " TEXT NOT NULL, " +
                    COL_MSG_PREVIEW_SUBJECT + " TEXT NOT NULL, " +
                    COL_MSG_PREVIEW_CONTENT + " TEXT NOT NULL, " +
                    COL_MSG_PREVIEW_HTML + " TEXT NOT NULL, " +
                    COL_MSG_PREVIEW_PIC + " TEXT NOT NULL, " +
                    COL_MSG_PREVIEW_SNAME + " TEXT NOT NULL, " +
                    COL_MSG_PREVIEW_SPIC + " TEXT NOT NULL, " +
                    COL_MSG_PREVIEW_IS_TEST + " TEXT NOT NULL, " +
                    COL_MSG_MENTION_INFO + " TEXT NOT NULL, " +
                    COL_MSG_IS_SPECIAL + " TEXT NOT NULL, " +
                    COL_MSG_SPECIAL_TYPE + " TEXT NOT NULL, " +
                    COL_MSG_SPECIAL_INFO + " TEXT NOT NULL, " +
                    COL_MSG_REPLY_MSG_ID + " TEXT NOT NULL, " +
                    COL_MSG_VIDEO + " TEXT NOT NULL, " +
                    "PRIMARY KEY (" + COL_MSG_ID + ", " + COL_MSG_PARENT_ID +
                    ") " + ");";

    ///////////////////////////////////
    // Table: TABLE_TOPIC_INTERACTIONS
    ///////////////////////////////////
    protected static final String TABLE_TOPIC_INTERACTIONS          = "topic_interactions";
    /**
     * Keyed by topic id alone, so each topic has at most one interactions row, and INSERT OR
     * REPLACE overwrites it.
     */
    public static final String COL_TOPIC_INTER_TOPIC_ID             = "topic_inter_topic_id";
    public static final String COL_TOPIC_INTER_IS_BOOKMARKED        = "topic_inter_is_bookmarked";
    public static final String COL_TOPIC_INTER_NB_BOOKMARKS         = "topic_inter_nb_bookmarks";
    public static final String COL_TOPIC_INTER_IS_INVITED           = "topic_inter_is_invited";
    public static final String COL_TOPIC_INTER_NB_INVITED           = "topic_inter_nb_invited";
    public static final String COL_TOPIC_INTER_INVITED_LIST         = "topic_inter_invited_list";

    private static final String TABLE_TOPIC_INTERACTIONS_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_TOPIC_INTERACTIONS + " (" +
                    COL_TOPIC_INTER_TOPIC_ID + " TEXT NOT NULL, " +
                    COL_TOPIC_INTER_IS_BOOKMARKED + " TEXT NOT NULL, " +
                    COL_TOPIC_INTER_NB_BOOKMARKS + " INTEGER, " +
                    COL_TOPIC_INTER_IS_INVITED + " TEXT NOT NULL, " +
                    COL_TOPIC_INTER_NB_INVITED + " INTEGER, " +
                    COL_TOPIC_INTER_INVITED_LIST + " TEXT NOT NULL, " +
                    "PRIMARY KEY (" + COL_TOPIC_INTER_TOPIC_ID +
                    ") " + ");";


    ///////////////////////////////////
    // Table: TABLE_MESSAGE_INTERACTIONS
    ///////////////////////////////////
    protected static final String TABLE_MESSAGE_INTERACTIONS = "topic_message_interactions";
    public static final String COL_MESSAGE_INTER_MSG_ID      = "message_inter_msg_id";
    public static final String COL_MESSAGE_INTER_TOPIC_ID    = "message_inter_topic_id";
    public static final String COL_MESSAGE_INTER_VIEWS       = "message_inter_views";
    public static final String COL_MESSAGE_NAMED_INTER       = "message_named_inter";

    /**
     * One row per message within a topic; the composite key lets the same message id carry
     * separate counts in different topics.
     */
    private static final String TABLE_MESSAGE_INTERACTIONS_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_MESSAGE_INTERACTIONS + " (" +
                    COL_MESSAGE_INTER_MSG_ID + " TEXT NOT NULL, " +
                    COL_MESSAGE_INTER_TOPIC_ID + " TEXT NOT NULL, " +
                    COL_MESSAGE_INTER_VIEWS + " INTEGER, " +
                    COL_MESSAGE_NAMED_INTER + " TEXT NOT NULL, " +
                    "PRIMARY KEY (" + COL_MESSAGE_INTER_MSG_ID + ", " + COL_MESSAGE_INTER_TOPIC_ID + ") " +
                    ");";

    /**
     * Lazily created; synchronized, so the first calls from two threads build one helper.
     */
    public static synchronized EbbSQLiteHelper getInstance() {
        if (mInstance == null) {
            mInstance = new EbbSQLiteHelper(IxsarenApplication.getAppContext());
        }
        return mInstance;
    }

    /**
     * Opening for writing makes SQLiteOpenHelper run onCreate or onUpgrade if the stored version
     * differs. The close right after cancels the count increment, so the connection does not stay
     * open.
     */
    public void triggerUpgrade() {
        getWritableDatabase();
        close();
    }

    private EbbSQLiteHelper(Context context) {
        // A null cursor factory gives the platform's default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Tables are created before the indexes, because the indexes refer to topic_message.
        database.execSQL(TABLE_TOPIC_CREATE);
        database.execSQL(TABLE_TOPIC_MESSAGE_CREATE);
        database.execSQL(TABLE_TOPIC_INTERACTIONS_CREATE);
        database.execSQL(TABLE_MESSAGE_INTERACTIONS_CREATE);

        // These indexes serve lookups of messages by parent or root id. They lack IF NOT EXISTS,
        // which is fine because onCreate runs on a new file or after onUpgrade drops
        // topic_message, and dropping a table in SQLite also drops its indexes.
        database.execSQL("CREATE INDEX topic_message_parent_id ON " + TABLE_TOPIC_MESSAGE + "(" + COL_MSG_PARENT_ID + ")");
        database.execSQL("CREATE INDEX topic_message_root_id ON " + TABLE_TOPIC_MESSAGE + "(" + COL_MSG_ROOT_ID + ")");

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Every version change takes this path regardless of oldVersion, so upgrading discards all
        // stored topics, messages and interactions instead of migrating them.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_TOPIC);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_TOPIC_MESSAGE);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_TOPIC_INTERACTIONS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSAGE_INTERACTIONS);
        // Reset here, between the drops and the rebuild, so these BatchUtil keys are cleared in
        // the same upgrade that empties the tables.
        BatchUtil.resetAllEbbTsKeys();
        onCreate(database);
    }

    /**
     * Synchronized with close, so the count and the actual open or close change together across
     * threads.
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        // The count rises before the open is tried, so a failed open still counts, and the
        // caller's close in finally brings it back to balance.
        mNbConnections ++;
        try {
            return super.getWritableDatabase();
        }
        catch (Exception e) {
            Log.e("EbbSQLiteHelper", "Failed to open writable database", e);
            // A failure is logged and returned as null instead of thrown, so every caller must
            // check for null before using the database.
            return null;
        }
    }

    public synchronized SQLiteDatabase getReadableDatabase() {
        mNbConnections ++;
        try {
            return super.getReadableDatabase();
        }
        catch (Exception e) {
            Log.e("EbbSQLiteHelper", "Failed to open readable database", e);
            return null;
        }
    }

    public synchronized void close() {
        // The count is lowered on every call, but the real close happens only when no other open
        // is still outstanding.
        mNbConnections --;

        if (mNbConnections == 0) {
            try {
                // Errors while closing are swallowed, so close never throws to callers running it
                // in finally blocks.
                super.close();
            }
            catch (Exception e) {}
        }
    }
}
