/*
 * Defines the on-device SQLite schema for attendee data as five tables and hands out one
 * process-wide helper for it. Callers get the helper from getInstance(), open it with
 * getWritableDatabase() or getReadableDatabase(), and later call close(); all three share one
 * counter, so the database is only really closed when the last opener releases it. Any change of
 * DATABASE_VERSION drops all five tables, resets the attendee timestamp keys through BatchUtil and
 * rebuilds the empty schema. triggerUpgrade() runs one open/close pair to start that rebuild
 * without keeping a connection.
 */
package com.ixsaren.attendees.models;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.util.BatchUtil;

/**
 * Tables to store attendees of an event, and the information about each attendee.
 */

public final class AttendeeSQLiteHelper extends SQLiteOpenHelper {
    /**
     * Main attendee table, one row per COL_ATTENDEE_ID. Every column is TEXT, including points and
     * rank, so in SQLite they sort and compare as strings: "10" orders before "9" unless a query
     * casts them.
     */
    public static final String TABLE_ATTENDEE = "attendee";
    public static final String COL_ATTENDEE_ID = "attendee_id"; // PRIMARY KEY.
    public static final String COL_ATTENDEE_EVENT_ID = "attendee_event_id"; // String. Event identifier. NOT NULL.
    public static final String COL_ATTENDEE_JID = "attendee_jid"; // String. NULLABLE.
    public static final String COL_ATTENDEE_NAME = "attendee_name"; // String. Attendee name. NOT NULL.
    public static final String COL_ATTENDEE_TRANSLITERATE_NAME = "attendee_transliterate_name"; // String. Nullable.
    public static final String COL_ATTENDEE_PIC = "attendee_pic"; // String. Attendee pic.
    public static final String COL_ATTENDEE_MYSELF = "attendee_myself"; // String. NOT NULL.
    public static final String COL_ATTENDEE_THREAD = "attendee_thread"; // String. Nullable.
    public static final String COL_ATTENDEE_SUMMARY = "attendee_summary"; // String. Nullable.
    public static final String COL_ATTENDEE_GREETING_STATUS = "attendee_greeting_status"; // String. NOT NULL.
    public static final String COL_ATTENDEE_BOOKMARK_STATUS = "attendee_bookmark_status"; // String. Whether this attendee has been bookmarked. NOT NULL.
    public static final String COL_ATTENDEE_LEADERBOARD_POINTS = "attendee_leaderboard_points"; // String. NOT NULL.
    public static final String COL_ATTENDEE_LEADERBOARD_RANK = "attendee_leaderboard_rank"; // String. NOT NULL.
    /**
     * The column name is the same string as TABLE_ATTENDEE_CATEGORIES. SQLite keeps table and
     * column names apart, so both names work.
     */
    public static final String COL_ATTENDEE_INTERESTS = "attendee_interests"; // String. Nullable.
    public static final String COL_ATTENDEE_CATEGORIES = "attendee_categories"; // String. Nullable.
    public static final String COL_ATTENDEE_RESUME = "attendee_resume"; // String. Nullable.
    public static final String COL_ATTENDEE_IS_IXSAREN_LOYAL = "attendee_is_ixsaren_loyal"; // String. NOT NULL.
    public static final String COL_ATTENDEE_AUDIENCE_TYPE = "attendee_audience_type"; //String. Audience type of the attendee.
    /**
     * Category links: an attendee may have many categories. The composite primary key on (event,
     * attendee, category) makes SQLite reject a second row with the same triple.
     */
    public static final String TABLE_ATTENDEE_CATEGORIES = "attendee_categories";
    public static final String COL_ATTENDEE_CATEGORIES_EVENT_ID = "attendee_categories_event_id"; // String.
    public static final String COL_ATTENDEE_CATEGORIES_ATTENDEE_ID = "attendee_categories_attendee_id"; // String.
    public static final String COL_ATTENDEE_CATEGORIES_CATEGORY_NAME = "attendee_categories_category_name"; // String.

    /**
     * Extra profile data, at most one row per attendee id. Unlike the attendee table it has no
     * event id column, so the attendee id alone is the key.
     */
    public static final String TABLE_ATTENDEE_DETAILS = "attendee_details";
    public static final String COL_ATTENDEE_DETAILS_ATTENDEE_ID = "attendee_details_attendee_id"; // PRIMARY KEY.
    public static final String COL_ATTENDEE_DETAILS_CONN_TOTAL = "attendee_details_conn_total"; // Integer
    public static final String COL_ATTENDEE_DETAILS_SESSIONS = "attendee_details_sessions"; // String
    public static final String COL_ATTENDEE_DETAILS_EDU = "attendee_details_edu"; // String
    public static final String COL_ATTENDEE_DETAILS_ORG = "attendee_details_org"; // String
    public static final String COL_ATTENDEE_DETAILS_MISC = "attendee_details_misc"; // String
    public static final String COL_ATTENDEE_DETAILS_NOTE = "attendee_details_note"; // String
    public static final String COL_ATTENDEE_DETAILS_LOC = "attendee_details_loc"; // String
    public static final String COL_ATTENDEE_DETAILS_FIELD = "attendee_details_field"; // String
    public static final String COL_ATTENDEE_DETAILS_MEETING_STATUS = "attendee_details_meeting_status"; // String
    public static final String COL_ATTENDEE_DETAILS_CONN = "attendee_details_conn"; // String
    public static final String COL_ATTENDEE_DETAILS_URLCLASS = "attendee_details_urlclass"; // String
    public static final String COL_ATTENDEE_DETAILS_TAG = "attendee_details_tag"; // String
    public static final String COL_ATTENDEE_DETAILS_CARD = "attendee_details_card"; // String
    public static final String COL_ATTENDEE_DETAILS_TYPE = "attendee_details_type"; // String
    /**
     * These string values do not use the "attendee_details_" prefix the other columns in this
     * table use, so SQL must go through the constants rather than rebuilt names.
     */
    public static final String COL_ATTENDEE_DETAILS_FAIR_FILE = "attendee_fair_file"; // String, NULLABLE
    public static final String COL_ATTENDEE_DETAILS_ARTICLES = "attendee_details_articles"; //List of articles
    public static final String COL_ATTENDEE_DETAILS_SPEAKER_FIELDS = "attendee_speaker_fields"; //Speaker fields
    public static final String COL_ATTENDEE_DETAILS_CUSTOM_FIELDS = "attendee_custom_fields"; //Custom fields of attendee
    public static final String COL_ATTENDEE_DETAILS_FULL_PIC_ID = "attendee_full_pic_id"; //String attendee pic id

    /**
     * Data used for listing attendees. onCreate indexes the sort column for ordering by it.
     */
    public static final String TABLE_ATTENDEE_LISTING = "attendee_listing";
    public static final String COL_ATTENDEE_LISTING_ATTENDEE_ID = "attendee_listing_attendee_id"; // PRIMARY KEY.
    public static final String COL_ATTENDEE_LISTING_SORT_LNAME = "attendee_listing_sort_lname"; // String. NOT NULL. Used for sorting.
    public static final String COL_ATTENDEE_LISTING_TAGS = "attendee_listing_tags"; //String. Nullable.
    public static final String COL_ATTENDEE_LISTING_IS_ORGANIZER = "attendee_listing_is_organizer"; // String.

    /**
     * Recommendation rows have no declared primary key, so identical rows can be stored more than
     * once; SQLite gives each one its implicit rowid.
     */
    public static final String TABLE_ATTENDEE_RECOMMEND = "attendee_recommend";
    public static final String COL_ATTENDEE_RECOMMEND_EVENT_ID = "attendee_recommend_event_id"; // String. NOT NULL.
    public static final String COL_ATTENDEE_RECOMMEND_FILTER_TYPE = "attendee_recommend_filter_type"; // String. NOT NULL.
    public static final String COL_ATTENDEE_RECOMMEND_FILTER_NAME = "attendee_recommend_filter_name"; // String. NOT NULL.
    public static final String COL_ATTENDEE_RECOMMEND_FILTER_CATEGORY = "attendee_recommend_filter_category"; // String. NOT NULL.
    public static final String COL_ATTENDEE_RECOMMEND_HANGOUT_ID = "attendee_recommend_hangout_id"; // String. NOT NULL.
    public static final String COL_ATTENDEE_RECOMMEND_PROFILE_ID = "attendee_recommend_profile_id"; // String. NOT NULL.
    public static final String COL_ATTENDEE_RECOMMEND_OLD = "attendee_recommend_old"; // String. NOT NULL.

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which wipes
     * every table. Lowering it reaches the default onDowngrade, which throws;
     * getWritableDatabase() catches that and returns null.
     */
    private static final int DATABASE_VERSION = 24;
    private static final String DATABASE_NAME = "attendee.db";
    /**
     * Each create statement uses IF NOT EXISTS, so running onCreate against tables that already
     * exist does not fail.
     */
    private static final String TABLE_ATTENDEE_CREATE =
            "CREATE TABLE IF NOT EXISTS "
                    + TABLE_ATTENDEE + " ("
                    + COL_ATTENDEE_ID + " TEXT PRIMARY KEY, "
                    + COL_ATTENDEE_EVENT_ID + " TEXT NOT NULL, "
                    + COL_ATTENDEE_JID + " TEXT, "
                    + COL_ATTENDEE_NAME + " TEXT NOT NULL, "
                    + COL_ATTENDEE_TRANSLITERATE_NAME + " TEXT, "
                    + COL_ATTENDEE_PIC + " TEXT, "
                    + COL_ATTENDEE_MYSELF + " TEXT NOT NULL, "
                    + COL_ATTENDEE_THREAD + " TEXT, "
                    + COL_ATTENDEE_SUMMARY + " TEXT, "
                    + COL_ATTENDEE_GREETING_STATUS + " TEXT NOT NULL, "
                    + COL_ATTENDEE_BOOKMARK_STATUS + " TEXT NOT NULL, "
                    + COL_ATTENDEE_LEADERBOARD_POINTS + " TEXT NOT NULL, "
                    + COL_ATTENDEE_LEADERBOARD_RANK + " TEXT NOT NULL, "
                    + COL_ATTENDEE_INTERESTS + " TEXT, "
                    + COL_ATTENDEE_CATEGORIES + " TEXT, "
                    + COL_ATTENDEE_AUDIENCE_TYPE + " TEXT, "
                    + COL_ATTENDEE_RESUME + " TEXT, "
                    + COL_ATTENDEE_IS_IXSAREN_LOYAL + " TEXT NOT NULL"
                    + ");";
    /**
     * No column in the details table besides the key has NOT NULL, so a details row may hold only
     * the attendee id.
     */
    private static final String TABLE_ATTENDEE_DETAILS_CREATE =
            "CREATE TABLE IF NOT EXISTS "
                    + TABLE_ATTENDEE_DETAILS + " ("
                    + COL_ATTENDEE_DETAILS_ATTENDEE_ID + " TEXT PRIMARY KEY, "
                    + COL_ATTENDEE_DETAILS_CONN_TOTAL + " INTEGER, "
                    + COL_ATTENDEE_DETAILS_SESSIONS + " TEXT, "
                    + COL_ATTENDEE_DETAILS_EDU + " TEXT, "
                    + COL_ATTENDEE_DETAILS_ORG + " TEXT, "
                    + COL_ATTENDEE_DETAILS_MISC + " TEXT, "
                    + COL_ATTENDEE_DETAILS_NOTE + " TEXT, "
                    + COL_ATTENDEE_DETAILS_LOC + " TEXT, "
                    + COL_ATTENDEE_DETAILS_FIELD + " TEXT, "
                    + COL_ATTENDEE_DETAILS_MEETING_STATUS + " TEXT, "
                    + COL_ATTENDEE_DETAILS_CONN + " TEXT, "
                    + COL_ATTENDEE_DETAILS_URLCLASS + " TEXT, "
                    + COL_ATTENDEE_DETAILS_TAG + " TEXT, "
                    + COL_ATTENDEE_DETAILS_CARD + " TEXT, "
                    + COL_ATTENDEE_DETAILS_TYPE + " TEXT, "
                    + COL_ATTENDEE_DETAILS_FAIR_FILE + " TEXT, "
                    + COL_ATTENDEE_DETAILS_ARTICLES + " TEXT, "
                    + COL_ATTENDEE_DETAILS_SPEAKER_FIELDS + " TEXT, "
                    + COL_ATTENDEE_DETAILS_CUSTOM_FIELDS + " TEXT, "
                    + COL_ATTENDEE_DETAILS_FULL_PIC_ID + " TEXT "
                    + ");";
    /**
     * The sort name is NOT NULL because the index built in onCreate orders listing rows by it.
     */
    private static final String TABLE_ATTENDEE_LISTING_CREATE =
            "CREATE TABLE IF NOT EXISTS "
                    + TABLE_ATTENDEE_LISTING + " ("
                    + COL_ATTENDEE_LISTING_ATTENDEE_ID + " TEXT PRIMARY KEY, "
                    + COL_ATTENDEE_LISTING_SORT_LNAME + " TEXT NOT NULL, "
                    + COL_ATTENDEE_LISTING_TAGS + " TEXT, "
                    + COL_ATTENDEE_LISTING_IS_ORGANIZER + " TEXT "
                    + ");";
    /**
     * Every recommendation column is NOT NULL, so an insert missing any of the seven values fails.
     */
    private static final String TABLE_ATTENDEE_RECOMMEND_CREATE =
            "CREATE TABLE IF NOT EXISTS "
                    + TABLE_ATTENDEE_RECOMMEND + " ("
                    + COL_ATTENDEE_RECOMMEND_EVENT_ID + " TEXT NOT NULL, "
                    + COL_ATTENDEE_RECOMMEND_FILTER_TYPE + " TEXT NOT NULL, "
                    + COL_ATTENDEE_RECOMMEND_FILTER_NAME + " TEXT NOT NULL, "
                    + COL_ATTENDEE_RECOMMEND_FILTER_CATEGORY + " TEXT NOT NULL, "
                    + COL_ATTENDEE_RECOMMEND_HANGOUT_ID + " TEXT NOT NULL, "
                    + COL_ATTENDEE_RECOMMEND_PROFILE_ID + " TEXT NOT NULL, "
                    + COL_ATTENDEE_RECOMMEND_OLD + " TEXT NOT NULL "
                    + ");";
    //If you change any table layout, make sure you've also updated onUpgrade()
    private static final String TABLE_ATTENDEE_CATEGORIES_CREATE =
            "CREATE TABLE IF NOT EXISTS "
                    + TABLE_ATTENDEE_CATEGORIES + " ("
                    + COL_ATTENDEE_CATEGORIES_EVENT_ID + " TEXT NOT NULL, "
                    + COL_ATTENDEE_CATEGORIES_ATTENDEE_ID + " TEXT NOT NULL, "
                    + COL_ATTENDEE_CATEGORIES_CATEGORY_NAME + " TEXT NOT NULL, "
                    + "PRIMARY KEY ("
                    + COL_ATTENDEE_CATEGORIES_EVENT_ID + ", "
                    + COL_ATTENDEE_CATEGORIES_ATTENDEE_ID + ", "
                    + COL_ATTENDEE_CATEGORIES_CATEGORY_NAME
                    + ") "
                    + ");";


    /**
     * Created only by getInstance() and never cleared, so it lives for the whole process.
     */
    private static AttendeeSQLiteHelper mInstance = null;
    /**
     * Lazily creates one shared helper on the application context so every caller shares the same
     * connection counter; the check is synchronized, so first use from two threads at once
     * still creates only one helper.
     */
    public static synchronized AttendeeSQLiteHelper getInstance() {
        if (mInstance == null) {
            mInstance = new AttendeeSQLiteHelper(IxsarenApplication.getAppContext());
        }
        return mInstance;
    }

    /**
     * Private so getInstance() is the only way to build one. The null cursor factory gives the
     * default SQLite cursors.
     */
    private AttendeeSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper calls this only when the database file has no schema yet, inside its own
     * transaction. onUpgrade also calls it after dropping the tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_ATTENDEE_CREATE);
        db.execSQL(TABLE_ATTENDEE_DETAILS_CREATE);
        db.execSQL(TABLE_ATTENDEE_LISTING_CREATE);
        db.execSQL(TABLE_ATTENDEE_RECOMMEND_CREATE);
        db.execSQL(TABLE_ATTENDEE_CATEGORIES_CREATE);

        // This statement has no IF NOT EXISTS. It still works during an upgrade, because dropping
        // the listing table also drops this index first.
        db.execSQL( "CREATE INDEX attendee_listing_sort_lname ON "
                + TABLE_ATTENDEE_LISTING
                + "(" + COL_ATTENDEE_LISTING_SORT_LNAME + ")");
    }

    /**
     * Ignores oldVersion and newVersion. Any change, for example 23 to 24 or 10 to 24, drops all
     * tables and loses the cached attendee data instead of migrating it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The tables are dropped before onCreate runs, so the IF NOT EXISTS statements really
        // rebuild them with the current columns. Without the drops, old layouts would stay in
        // place.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ATTENDEE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ATTENDEE_DETAILS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ATTENDEE_LISTING);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ATTENDEE_RECOMMEND);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ATTENDEE_CATEGORIES);

        // Reset all attendee timestamp keys
        BatchUtil.resetAllAttendeeTsKeys();

        // Rebuilds the five empty tables and the sort index in the same upgrade transaction.
        // Timestamps kept outside this database were already reset by BatchUtil above.
        onCreate(db);
    }

    /**
     * Opening with write access is what makes SQLiteOpenHelper run onCreate or onUpgrade. close()
     * then undoes the count: from 0 it goes 1 then back to 0 and the file closes. If another
     * caller holds a connection (1 to 2 to 1), it stays open.
     */
    public void triggerUpgrade() {
        getWritableDatabase();
        close();
    }

    // Every time a db connection is made, increment this. Every time a
    // connection is closed, decrement this. When this reaches 0, close the db.
    int mNbConnections = 0;
    /**
     * The count rises before the open is tried, so it rises even when null is returned after a
     * failure. Every call must therefore be followed by exactly one close(), and callers must
     * check for null.
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        mNbConnections++;
        try {
            // Once open, SQLiteOpenHelper returns the same cached database object, so every
            // counted opener shares one connection.
            return super.getWritableDatabase();
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * Shares the counter with getWritableDatabase(), so read and write opens are balanced by the
     * same close() calls. SQLiteOpenHelper normally returns the same writable database object here
     * too.
     */
    public synchronized SQLiteDatabase getReadableDatabase() {
        mNbConnections++;
        try {
            return super.getReadableDatabase();
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * Each call cancels one open. The real close happens only when the count reaches exactly 0:
     * two opens and one close leave 1 and the database open, and the second close brings it to 0.
     * Closes must never outnumber opens, or the count passes zero and this branch is not reached.
     */
    public synchronized void close() {
        mNbConnections--;
        if(mNbConnections == 0) {
            try {
                // Exceptions from the underlying close are swallowed, so the caller gets no sign
                // that closing failed.
                super.close();
            } catch(Exception e) {}
        }
    }
}
