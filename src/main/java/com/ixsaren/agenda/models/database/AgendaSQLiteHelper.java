/*
 * Defines the agenda SQLite database: the schema of eight tables, built from public name constants
 * that other code uses to query them, plus the hooks SQLiteOpenHelper calls when the file is
 * opened. Callers get the single helper from getInstance, take a database from getWritableDatabase
 * or getReadableDatabase, and must balance each call with close. A shared counter closes the real
 * connection only when it returns to zero. A new file runs onCreate; a file with a lower stored
 * version runs onUpgrade, which drops every table, calls BatchUtil.resetAllAgendaTsKeys and
 * rebuilds through onCreate, so stored agenda rows do not survive a version raise.
 */
package com.ixsaren.agenda.models.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.util.BatchUtil;

public final class AgendaSQLiteHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "agenda.db";
    /**
     * Raising this makes the next open run onUpgrade, which discards all rows. Any change to a
     * CREATE string below needs a raise: onCreate runs only on a new file, and CREATE TABLE IF NOT
     * EXISTS leaves an existing table's columns as they were.
     */
    private static final int DATABASE_VERSION = 41;
    /**
     * Handles given out and not yet closed, read and written only under the instance lock by both
     * getters and close. Example: two getter calls bring it to 2; the first close leaves 1 and the
     * connection open, and the second reaches 0 and closes it.
     */
    int mNbConnections = 0;
    /**
     * Written only inside the synchronized getInstance, so at most one helper and one counter
     * exist.
     */
    private static AgendaSQLiteHelper mInstance;

    /**
     * Lazily creates one shared helper so that every caller uses the same connection counter. The
     * check is synchronized, so two threads calling at once share one instance.
     */
    public static synchronized AgendaSQLiteHelper getInstance() {
        // Built on the first call only; later calls return the same object, so every caller shares
        // the counter above.
        if (mInstance == null)
            mInstance = new AgendaSQLiteHelper(IxsarenApplication.getAppContext());
        return mInstance;
    }

    private AgendaSQLiteHelper(Context context) {
        // A null cursor factory selects the default cursors. Name and version decide which file is
        // opened and whether onCreate or onUpgrade runs; the base constructor does not open the
        // file, so nothing runs until the first getter call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // This will trigger its onUpgrade().
    public void triggerUpgrade() {
        // Opening through the write getter makes SQLiteOpenHelper compare the stored version with
        // DATABASE_VERSION and run onCreate or onUpgrade. Because the getter turns errors into
        // null, a failed upgrade raises nothing here.
        getWritableDatabase();
        // Balances the increment made by the line above. The connection really closes only if no
        // other caller still holds a handle.
        close();
    }

    @Override
    public void onCreate(SQLiteDatabase database){
        // Each statement uses CREATE TABLE IF NOT EXISTS, so running onCreate over tables that
        // already exist does nothing, which onUpgrade relies on after its drops. No table
        // references another, so the order of these statements is free.
        database.execSQL(TABLE_SESSIONS_CREATE);
        database.execSQL(TABLE_SESSION_INTERACTIONS_CREATE);
        // This constant builds the personal_activities table, the one onUpgrade drops as
        // TABLE_PERSONAL_ACTIVITIES.
        database.execSQL(TABLE_PERSONAL_MEETINGS_CREATE);
        database.execSQL(TABLE_TRACKS_CREATE);
        database.execSQL(TABLE_TAGS_CREATE);
        database.execSQL(TABLE_SPEAKER_SESSIONS_UPDATES_CREATE);
        database.execSQL(TABLE_ONE_TO_ONE_MEETINGS_CREATE);
        database.execSQL(TABLE_MEETING_SPACES_RESERVATIONS_CREATE);
    }

    /**
     * onDowngrade is not overridden, so a file with a higher stored version gets
     * SQLiteOpenHelper's default, which throws; the getters below turn that into null.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // oldVersion and newVersion are ignored: an upgrade from any earlier version drops all
        // eight tables rather than migrating them. A new table must be added both here and in
        // onCreate; otherwise an old copy survives the upgrade with its old columns.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_SESSIONS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_SESSION_INTERACTIONS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PERSONAL_ACTIVITIES);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_TRACKS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_SPEAKER_SESSIONS_UPDATES);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_ONE_TO_ONE_MEETINGS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_TAGS );
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_MEETING_SPACES_RESERVATIONS );

        // Runs once per upgrade, after every table is gone and before any is rebuilt.
        BatchUtil.resetAllAgendaTsKeys();

        // Rebuilds on the same handle, inside the transaction SQLiteOpenHelper opens around
        // onUpgrade, so a failure here also rolls back the drops.
        onCreate(database);
    }

    /**
     * Overrides the base getter to add counting and to absorb errors. Holding the helper's lock
     * keeps the count and the open from interleaving with close.
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        // Counted before the attempt, so a call that returns null still adds one handle that a
        // close must balance.
        mNbConnections++;
        try {
            // While open, the base getter returns the same cached database object, so all callers
            // share one connection.
            return super.getWritableDatabase();
        } catch (Exception e) {
            // Any failure, such as a locked or full disk or a failed upgrade or downgrade, becomes
            // null, and callers must check for it before use.
            return null;
        }
    }

    /**
     * Counts the same way as the write getter. The base read getter returns a writable database
     * when it can, and opens read-only only when a writable open fails.
     */
    public synchronized SQLiteDatabase getReadableDatabase() {
        mNbConnections++;
        try {
            return super.getReadableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void close() {
        // The decrement comes before the compare. A count of 1 becomes 0 and closes; a count of 3
        // becomes 2 and leaves the connection open.
        if (--mNbConnections == 0) {
            try {
                // Errors from closing are dropped, and the count has already gone down by then.
                super.close();
            } catch (Exception e) {}
        }
    }

    /* Agenda */
    // Table
    public static final String TABLE_SESSIONS = "sessions";
    // Columns
    public static final String COL_SESSION_ID = "session_id";
    /**
     * Other code builds its queries from these constants. Changing a value renames the stored
     * column, so it needs a DATABASE_VERSION raise.
     */
    public static final String COL_SESSION_EVENT_ID = "session_event_id";
    public static final String COL_SESSION_TITLE = "session_title";
    public static final String COL_SESSION_TRANSLITERATE_TITLE = "session_transliterate_title";
    public static final String COL_SESSION_LOC = "session_loc";
    public static final String COL_SESSION_DESC = "session_desc";
    public static final String COL_SESSION_DESC_URL = "session_desc_url";
    public static final String COL_SESSION_START = "session_start";
    public static final String COL_SESSION_END = "session_end";
    public static final String COL_SESSION_START_UNIX_TS = "session_start_unix_ts";
    public static final String COL_SESSION_END_UNIX_TS = "session_end_unix_ts";
    public static final String COL_SESSION_DATE = "session_date";
    /**
     * Flags such as this are declared TEXT NOT NULL, so they are stored as strings, and every
     * insert must give them a non-null value.
     */
    public static final String COL_SESSION_IS_SESSION = "session_is_session";
    public static final String COL_SESSION_ROUND_TABLE_MAP = "session_round_table_map";
    public static final String COL_SESSION_AVAILABILITY_MAP = "session_availability_map";
    public static final String COL_SESSION_SLIDES = "session_slides";
    public static final String COL_SESSION_SLIDES_LABEL = "session_slides_label";
    public static final String COL_SESSION_SPEAKER_LABEL = "session_speaker_label";
    public static final String COL_SESSION_HAS_SPEAKER_ARTICLE = "session_has_speaker_article";
    public static final String COL_SESSION_RATE_ENABLED = "session_rate_enabled";
    public static final String COL_SESSION_NETWORKING_TYPE = "session_networking_type";
    public static final String COL_SESSION_NETWORKING_BUTTON = "session_networking_button";
    public static final String COL_SESSION_NETWORKING_TEXT = "session_networking_text";
    public static final String COL_SESSION_SHARE_MSG = "session_share_msg";
    public static final String COL_SESSION_SURVEY = "session_survey";
    public static final String COL_SESSION_TRACK_IDS = "session_track_ids";
    public static final String COL_SESSION_SPONSOR_ID_LIST = "session_sponsor_id_list";
    /**
     * TEXT affinity stores numbers written here as strings, so ORDER BY compares them as text. For
     * example, "900" sorts after "1000", because '9' is greater than '1'.
     */
    public static final String COL_SESSION_SORT_TS = "session_sort_ts";
    public static final String COL_SESSION_MAP = "session_map";
    public static final String COL_SESSION_CAP = "session_cap";
    public static final String COL_SESSION_PARENT_ID = "session_parent_id";
    public static final String COL_SESSION_HAS_CHECKIN = "session_has_checkin";
    public static final String COL_SESSION_HAS_WAITLIST = "session_has_waitlist";
    public static final String COL_SESSION_CUSTOM_SPEAKER = "session_custom_speaker";
    public static final String COL_SESSION_RATE_URL = "session_rate_url";
    public static final String COL_SESSION_IS_QA_ENABLED = "session_is_qa_enabled";
    public static final String COL_SESSION_VIRTUAL_MEETING = "session_virtual_meeting";
    public static final String COL_SESSION_TYPE = "session_type";
    public static final String COL_SESSION_NETWORK = "session_network";
    public static final String COL_SESSION_GAMIFICATION_MAP = "session_gamification_map";
    public static final String COL_SESSION_IS_RECORDED_VIDEO_VIP = "session_is_recorded_video_vip";
    public static final String COL_SESSION_TAG_IDS = "session_tag_ids";
    public static final String COL_SESSION_AUTHOR = "session_author";
    public static final String COL_SESSION_AUTHOR_NAMES_AND_AFFS = "session_author_names_and_affs";
    public static final String COL_SESSION_SPEAKER_NAMES_AND_AFFS = "session_speaker_names_and_affs";
    public static final String COL_SESSION_HAS_SLIDES_KEY = "session_has_slides_key";
    /**
     * The constant lacks the COL_SESSION_ prefix, but it is a column of the sessions table,
     * created last in its CREATE string.
     */
    public static final String COL_WEBAPP_URL = "session_webapp_url";
    /**
     * The columns appear in a different order from the constants above, so position-based cursor
     * reads after SELECT * follow this order. COL_SESSION_SORT_TS is index 24 here.
     * COL_SESSION_CAP is the only nullable column, so an insert that leaves out any other column
     * fails, and a repeated COL_SESSION_ID breaks the UNIQUE constraint unless a conflict
     * algorithm replaces the row.
     */
    private static final String TABLE_SESSIONS_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_SESSIONS
                    + " ("
                    + COL_SESSION_ID + " TEXT NOT NULL UNIQUE, "
                    + COL_SESSION_EVENT_ID + " TEXT NOT NULL, "
                    + COL_SESSION_TITLE + " TEXT NOT NULL, "
                    + COL_SESSION_TRANSLITERATE_TITLE + " TEXT NOT NULL, "
                    + COL_SESSION_LOC + " TEXT NOT NULL, "
                    + COL_SESSION_DESC + " TEXT NOT NULL, "
                    + COL_SESSION_DESC_URL + " TEXT NOT NULL, "
                    + COL_SESSION_START + " TEXT NOT NULL, "
                    + COL_SESSION_END + " TEXT NOT NULL, "
                    + COL_SESSION_START_UNIX_TS + " TEXT NOT NULL, "
                    + COL_SESSION_END_UNIX_TS + " TEXT NOT NULL, "
                    + COL_SESSION_DATE + " TEXT NOT NULL, "
                    + COL_SESSION_IS_SESSION + " TEXT NOT NULL, "
                    + COL_SESSION_SLIDES + " TEXT NOT NULL, "
                    + COL_SESSION_SLIDES_LABEL + " TEXT NOT NULL, "
                    + COL_SESSION_SPEAKER_LABEL + " TEXT NOT NULL, "
                    + COL_SESSION_HAS_SPEAKER_ARTICLE + " TEXT NOT NULL, "
                    + COL_SESSION_RATE_ENABLED + " TEXT NOT NULL, "
                    + COL_SESSION_NETWORKING_TYPE + " TEXT NOT NULL, "
                    + COL_SESSION_NETWORKING_BUTTON + " TEXT NOT NULL, "
                    + COL_SESSION_NETWORKING_TEXT + " TEXT NOT NULL, "
                    + COL_SESSION_SHARE_MSG + " TEXT NOT NULL, "
                    + COL_SESSION_SURVEY + " TEXT NOT NULL, "
                    + COL_SESSION_TRACK_IDS + " TEXT NOT NULL, "
                    + COL_SESSION_SORT_TS + " TEXT NOT NULL, "
                    + COL_SESSION_MAP + " TEXT NOT NULL, "
                    + COL_SESSION_PARENT_ID + " TEXT NOT NULL, "
                    + COL_SESSION_CAP + " INTEGER, "
                    + COL_SESSION_HAS_CHECKIN + " TEXT NOT NULL, "
                    + COL_SESSION_HAS_WAITLIST + " TEXT NOT NULL, "
                    + COL_SESSION_CUSTOM_SPEAKER + " TEXT NOT NULL, "
                    + COL_SESSION_SPEAKER_NAMES_AND_AFFS + " TEXT NOT NULL, "
                    + COL_SESSION_RATE_URL + " TEXT NOT NULL, "
                    + COL_SESSION_IS_QA_ENABLED + " TEXT NOT NULL, "
                    + COL_SESSION_VIRTUAL_MEETING + " TEXT NOT NULL, "
                    + COL_SESSION_TYPE + " TEXT NOT NULL, "
                    + COL_SESSION_NETWORK + " TEXT NOT NULL, "
                    + COL_SESSION_IS_RECORDED_VIDEO_VIP + " TEXT NOT NULL, "
                    + COL_SESSION_SPONSOR_ID_LIST + " TEXT NOT NULL, "
                    + COL_SESSION_ROUND_TABLE_MAP + " TEXT NOT NULL, "
                    + COL_SESSION_AVAILABILITY_MAP + " TEXT NOT NULL, "
                    + COL_SESSION_GAMIFICATION_MAP + " TEXT NOT NULL, "
                    + COL_SESSION_TAG_IDS + " TEXT NOT NULL, "
                    + COL_SESSION_AUTHOR + " TEXT NOT NULL, "
                    + COL_SESSION_AUTHOR_NAMES_AND_AFFS + " TEXT NOT NULL, "
                    + COL_SESSION_HAS_SLIDES_KEY + " TEXT NOT NULL, "
                    + COL_WEBAPP_URL + " TEXT NOT NULL "
                    + " );";

    /* Session Interactions */
    // Table
    public static final String TABLE_SESSION_INTERACTIONS = "session_interactions";
    // Columns
    public static final String COL_SESSION_INTER_SESSION_ID = "session_inter_session_id";
    /**
     * Per-user flags such as this are TEXT NOT NULL. UNIQUE on the session id allows one row per
     * session, and with no foreign key, deleting a session does not remove its row here.
     */
    public static final String COL_SESSION_INTER_ADDED = "session_inter_added";
    public static final String COL_SESSION_INTER_COMMENTED = "session_inter_commented";
    public static final String COL_SESSION_INTER_LIKED = "session_inter_liked";
    public static final String COL_SESSION_INTER_RATED = "session_inter_rated";
    public static final String COL_SESSION_INTER_ATTENDINGS = "session_inter_attendings";
    public static final String COL_SESSION_INTER_WATCHED = "session_inter_watched";
    public static final String COL_SESSION_INTER_COMMENTS = "session_inter_comments";
    public static final String COL_SESSION_INTER_LIKES = "session_inter_likes";
    /**
     * The count columns are INTEGER without NOT NULL, so they may be left out or stored as null,
     * unlike the TEXT flags.
     */
    public static final String COL_SESSION_INTER_COUNT_ADD = "session_inter_count_add";
    public static final String COL_SESSION_INTER_COUNT_COMMENT = "session_inter_count_comment";
    public static final String COL_SESSION_INTER_COUNT_LIKE = "session_inter_count_like";
    public static final String COL_SESSION_INTER_TOTAL_COUNT_ADD = "session_inter_total_count_add";
    public static final String COL_SESSION_INTER_TOTAL_COUNT_COMMENT = "session_inter_total_count_comment";
    public static final String COL_SESSION_INTER_TOTAL_COUNT_LIKE = "session_inter_total_count_like";
    public static final String COL_SESSION_INTER_ENROLLED = "session_inter_enrolled";
    public static final String COL_SESSION_INTER_COUNT_ENROLL = "session_inter_count_enroll";
    public static final String COL_SESSION_INTER_COUNT_NETWORK_TABLE_JOIN = "session_inter_count_network_table_join";
    public static final String COL_SESSION_INTER_NETWORK_TABLE_JOIN_PICS = "session_inter_network_table_join_pics";
    public static final String COL_SESSION_INTER_NETWORK_TABLE_JOINED = "session_inter_network_table_joined";
    public static final String COL_SESSION_INTER_COUNT_ROUND_TABLE_JOIN = "session_inter_count_round_table_join";
    public static final String COL_SESSION_INTER_ROUND_TABLE_JOIN_PICS = "session_inter_round_table_join_pics";
    public static final String COL_SESSION_INTER_ROUND_TABLE_JOINED = "session_inter_round_table_joined";
    public static final String COL_SESSION_INTER_HAS_UNREAD_COMMENT = "session_inter_has_unread_comment";
    /**
     * The missing space after some commas is harmless in SQL. The UNIQUE session id is the only
     * key, and every column not typed INTEGER must be non-null on insert.
     */
    private static final String TABLE_SESSION_INTERACTIONS_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_SESSION_INTERACTIONS
                    + " ("
                    + COL_SESSION_INTER_SESSION_ID + " TEXT NOT NULL UNIQUE, "
                    + COL_SESSION_INTER_ADDED + " TEXT NOT NULL, "
                    + COL_SESSION_INTER_COMMENTED + " TEXT NOT NULL, "
                    + COL_SESSION_INTER_LIKED + " TEXT NOT NULL, "
                    + COL_SESSION_INTER_RATED + " TEXT NOT NULL, "
                    + COL_SESSION_INTER_ATTENDINGS + " TEXT NOT NULL, "
                    + COL_SESSION_INTER_WATCHED + " TEXT NOT NULL, "
                    + COL_SESSION_INTER_COMMENTS + " TEXT NOT NULL, "
                    + COL_SESSION_INTER_LIKES + " TEXT NOT NULL, "
                    + COL_SESSION_INTER_COUNT_ADD + " INTEGER, "
                    + COL_SESSION_INTER_COUNT_COMMENT + " INTEGER, "
                    + COL_SESSION_INTER_COUNT_LIKE + " INTEGER, "
                    + COL_SESSION_INTER_TOTAL_COUNT_ADD + " INTEGER, "
                    + COL_SESSION_INTER_TOTAL_COUNT_COMMENT + " INTEGER, "
                    + COL_SESSION_INTER_TOTAL_COUNT_LIKE + " INTEGER, "
                    + COL_SESSION_INTER_ENROLLED + " TEXT NOT NULL,"
                    + COL_SESSION_INTER_COUNT_ENROLL + " INTEGER, "
                    + COL_SESSION_INTER_COUNT_NETWORK_TABLE_JOIN + " INTEGER, "
                    + COL_SESSION_INTER_NETWORK_TABLE_JOIN_PICS + " TEXT NOT NULL, "
                    + COL_SESSION_INTER_NETWORK_TABLE_JOINED + " TEXT NOT NULL, "
                    + COL_SESSION_INTER_COUNT_ROUND_TABLE_JOIN + " INTEGER, "
                    + COL_SESSION_INTER_ROUND_TABLE_JOIN_PICS + " TEXT NOT NULL, "
                    + COL_SESSION_INTER_ROUND_TABLE_JOINED + " TEXT NOT NULL, "
                    + COL_SESSION_INTER_HAS_UNREAD_COMMENT + " TEXT NOT NULL"
                    + " );";

    /* Personal Activities */
    // Table
    public static final String TABLE_PERSONAL_ACTIVITIES = "personal_activities";
    // Columns
    public static final String COL_ACTIVITY_ID = "activity_id";
    /**
     * These column names are read by other code through the constants; the table's rows are
     * dropped like all others on upgrade.
     */
    public static final String COL_ACTIVITY_EVENT_ID = "activity_event_id";
    public static final String COL_ACTIVITY_START_TS = "activity_start_ts";
    public static final String COL_ACTIVITY_END_TS = "activity_end_ts";
    public static final String COL_ACTIVITY_START_UNIX = "activity_start_unix";
    public static final String COL_ACTIVITY_END_UNIX = "activity_end_unix";
    public static final String COL_ACTIVITY_TITLE = "activity_title";
    public static final String COL_ACTIVITY_DETAIL = "activity_detail";
    public static final String COL_ACTIVITY_LOCATION = "activity_location";
    /**
     * The only column here, apart from the key, without NOT NULL, so activities without a linked
     * phone event can be stored.
     */
    public static final String COL_PHONE_EVENT_ID = "phone_event_id";
    /**
     * Because of INTEGER PRIMARY KEY AUTOINCREMENT, an insert that omits the id gets one larger
     * than any used before, so ids are not reused after deletes. The id is the rowid, so the row
     * id returned by an insert equals it.
     */
    private static final String TABLE_PERSONAL_MEETINGS_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_PERSONAL_ACTIVITIES
                    + " ("
                    + COL_ACTIVITY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COL_ACTIVITY_EVENT_ID + " TEXT NOT NULL, "
                    + COL_ACTIVITY_START_TS + " TEXT NOT NULL, "
                    + COL_ACTIVITY_END_TS + " TEXT NOT NULL, "
                    + COL_ACTIVITY_START_UNIX + " TEXT NOT NULL, "
                    + COL_ACTIVITY_END_UNIX + " TEXT NOT NULL, "
                    + COL_ACTIVITY_TITLE + " TEXT NOT NULL, "
                    + COL_ACTIVITY_DETAIL + " TEXT NOT NULL, "
                    + COL_ACTIVITY_LOCATION + " TEXT NOT NULL, "
                    + COL_PHONE_EVENT_ID + " INTEGER"
                    + " );";

    /* Tracks */
    // Table
    public static final String TABLE_TRACKS = "tracks";
    // Columns
    public static final String COL_TRACK_ID = "track_id";
    /**
     * Track rows hold both descriptive data and selection state.
     */
    public static final String COL_TRACK_EVENT_ID = "track_event_id";
    public static final String COL_TRACK_NAME = "track_name";
    public static final String COL_TRACK_COLOR = "track_color";
    /**
     * Selection is stored in the table, so the drop in onUpgrade resets every track to whatever
     * the next insert writes.
     */
    public static final String COL_TRACK_SELECTED = "track_selected";
    /**
     * UNIQUE applies to the track id alone, not to the id and event pair, so one id stored under
     * two event ids conflicts.
     */
    private static final String TABLE_TRACKS_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_TRACKS
                    + " ("
                    + COL_TRACK_ID + " TEXT NOT NULL UNIQUE, "
                    + COL_TRACK_EVENT_ID + " TEXT NOT NULL, "
                    + COL_TRACK_NAME + " TEXT NOT NULL, "
                    + COL_TRACK_COLOR + " TEXT NOT NULL, "
                    + COL_TRACK_SELECTED + " TEXT NOT NULL"
                    + ");";

    /* Speaker Sessions Updates */
    // Table
    public static final String TABLE_SPEAKER_SESSIONS_UPDATES = "speaker_sessions_updates";
    // Columns
    public static final String COL_SPEAKER_SESSION_ID = "speaker_session_id";
    /**
     * Keyed by session id alone through UNIQUE below, so each session has one row of counters.
     */
    public static final String COL_SPEAKER_SESSION_EVENT_ID = "speaker_session_event_id";
    public static final String COL_SPEAKER_SESSION_NEW_ATTENDING_COUNT = "speaker_session_new_attending_count";
    public static final String COL_SPEAKER_SESSION_NEW_LIKES_COUNT = "speaker_session_new_likes_count";
    public static final String COL_SPEAKER_SESSION_NEW_COMMENTS_COUNT = "speaker_session_new_comments_count";
    public static final String COL_SPEAKER_SESSION_NEW_WATCHED_COUNT = "speaker_session_new_watched_count";
    public static final String COL_SPEAKER_SESSION_POLL_RESPONSE_COUNT = "speaker_session_poll_response_count";
    /**
     * Every counter is a nullable INTEGER; only the session and event ids must be present.
     */
    private static final String TABLE_SPEAKER_SESSIONS_UPDATES_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_SPEAKER_SESSIONS_UPDATES
                    + " ("
                    + COL_SPEAKER_SESSION_ID + " TEXT NOT NULL UNIQUE, "
                    + COL_SPEAKER_SESSION_EVENT_ID + " TEXT NOT NULL, "
                    + COL_SPEAKER_SESSION_NEW_ATTENDING_COUNT + " INTEGER, "
                    + COL_SPEAKER_SESSION_NEW_LIKES_COUNT + " INTEGER, "
                    + COL_SPEAKER_SESSION_NEW_COMMENTS_COUNT + " INTEGER, "
                    + COL_SPEAKER_SESSION_NEW_WATCHED_COUNT + " INTEGER, "
                    + COL_SPEAKER_SESSION_POLL_RESPONSE_COUNT + " INTEGER"
                    + ");";

    // One-to-one Meetings
    // Table
    public static final String TABLE_ONE_TO_ONE_MEETINGS = "one_to_one_meetings";
    // Columns
    public static final String COL_MEETING_SLOT_ID = "meeting_slot_id";
    /**
     * The slot id below is the key, so each slot holds at most one meeting row.
     */
    public static final String COL_MEETING_EVENT_ID = "meeting_event_id";
    public static final String COL_MEETING_TITLE = "meeting_title";
    public static final String COL_MEETING_SORT_TS = "meeting_sort_ts";
    public static final String COL_MEETING_START_TS = "meeting_start_ts";
    public static final String COL_MEETING_START_UNIX = "meeting_start_unix";
    public static final String COL_MEETING_END_TS = "meeting_end_ts";
    public static final String COL_MEETING_END_UNIX = "meeting_end_unix";
    public static final String COL_MEETING_LOCATION = "meeting_location";
    public static final String COL_MEETING_BLOCK = "meeting_block";
    /**
     * The constant's name differs from the stored column name, meeting_am_host, so queries must
     * use the constant rather than a name built from it.
     */
    public static final String COL_MEETING_IS_HOST = "meeting_am_host";
    /**
     * A TEXT PRIMARY KEY is not the rowid alias; SQLite backs it with its own unique index, and
     * inserting a slot id already present conflicts.
     */
    private static final String TABLE_ONE_TO_ONE_MEETINGS_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_ONE_TO_ONE_MEETINGS
                    + " ("
                    + COL_MEETING_SLOT_ID + " TEXT PRIMARY KEY, "
                    + COL_MEETING_EVENT_ID + " TEXT NOT NULL, "
                    + COL_MEETING_TITLE + " TEXT NOT NULL, "
                    + COL_MEETING_SORT_TS + " TEXT NOT NULL, "
                    + COL_MEETING_START_TS + " TEXT NOT NULL, "
                    + COL_MEETING_START_UNIX + " TEXT NOT NULL, "
                    + COL_MEETING_END_TS + " TEXT NOT NULL, "
                    + COL_MEETING_END_UNIX + " TEXT NOT NULL, "
                    + COL_MEETING_LOCATION + " TEXT NOT NULL, "
                    + COL_MEETING_BLOCK + " TEXT NOT NULL, "
                    + COL_MEETING_IS_HOST + " TEXT NOT NULL"
                    + ");";

    /* Tags */
    // Table
    public static final String TABLE_TAGS = "tags";
    // Columns
    public static final String COL_TAG_ID = "tag_id";
    /**
     * Like tracks, tag rows carry their selection flag and lose it when onUpgrade drops the table.
     */
    public static final String COL_TAG_EVENT_ID = "tag_event_id";
    public static final String COL_TAG_NAME = "tag_name";
    public static final String COL_TAG_SELECTED = "tag_selected";
    /**
     * The tag id is a TEXT PRIMARY KEY, so ids are unique across events, not per event.
     */
    private static final String TABLE_TAGS_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_TAGS
                    + " ("
                    + COL_TAG_ID + " TEXT PRIMARY KEY, "
                    + COL_TAG_EVENT_ID + " TEXT NOT NULL, "
                    + COL_TAG_NAME + " TEXT NOT NULL, "
                    + COL_TAG_SELECTED + " TEXT NOT NULL"
                    + ");";

    /* Meeting Spaces Reservations */
    // Table
    public static final String TABLE_MEETING_SPACES_RESERVATIONS = "meeting_spaces_reservations";
    // Columns
    public static final String COL_RESERVATION_ID = "reservation_id";
    /**
     * Start and end are kept both as a formatted value and a unix value, each as TEXT; the sort
     * column below is also TEXT and orders as text.
     */
    public static final String COL_RESERVATION_EVENT_ID = "reservation_event_id";
    public static final String COL_RESERVATION_TITLE = "reservation_title";
    public static final String COL_RESERVATION_SORT_TS = "reservation_sort_ts";
    public static final String COL_RESERVATION_START_TS = "reservation_start_ts";
    public static final String COL_RESERVATION_START_UNIX = "reservation_start_unix";
    public static final String COL_RESERVATION_END_TS = "reservation_end_ts";
    public static final String COL_RESERVATION_END_UNIX = "reservation_end_unix";
    public static final String COL_RESERVATION_TABLE_NAME = "reservation_table_name";
    public static final String COL_RESERVATION_FEATURE_NAME = "reservation_feature_name";
    public static final String COL_RESERVATION_IS_PENDING = "reservation_is_pending";
    public static final String COL_RESERVATION_SHOULD_OPEN_RES_LIST = "reservation_should_open_res_list";
    /**
     * The reservation id is declared between the feature name and the pending flag, so after
     * SELECT * it is index 9, not 0. All other columns are TEXT NOT NULL.
     */
    private static final String TABLE_MEETING_SPACES_RESERVATIONS_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_MEETING_SPACES_RESERVATIONS
                    + " ("
                    + COL_RESERVATION_EVENT_ID + " TEXT NOT NULL, "
                    + COL_RESERVATION_TITLE + " TEXT NOT NULL, "
                    + COL_RESERVATION_SORT_TS + " TEXT NOT NULL, "
                    + COL_RESERVATION_START_TS + " TEXT NOT NULL, "
                    + COL_RESERVATION_START_UNIX + " TEXT NOT NULL, "
                    + COL_RESERVATION_END_TS + " TEXT NOT NULL, "
                    + COL_RESERVATION_END_UNIX + " TEXT NOT NULL, "
                    + COL_RESERVATION_TABLE_NAME + " TEXT NOT NULL, "
                    + COL_RESERVATION_FEATURE_NAME + " TEXT NOT NULL,"
                    + COL_RESERVATION_ID + " TEXT PRIMARY KEY,"
                    + COL_RESERVATION_IS_PENDING + " TEXT NOT NULL,"
                    + COL_RESERVATION_SHOULD_OPEN_RES_LIST + " TEXT NOT NULL"
                    + ");";
}
