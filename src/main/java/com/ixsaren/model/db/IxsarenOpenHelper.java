/*
 * Defines the tables of the app's local SQLite store as string constants, builds a CREATE
 * statement for each one, and runs them when the platform's open helper finds no file or an older
 * schema version. Callers reach the single instance through getInstance, then call
 * getWritableDatabase or getReadableDatabase. Each such call must be paired with exactly one
 * close, because mNbConnections counts outstanding requests and the underlying database is closed
 * only when that count returns to zero. Any version change rebuilds the whole schema empty rather
 * than migrating rows.
 */
package com.ixsaren.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixsaren.event.IxsarenApplication;

/**
 * Owns the schema of the local SQLite file "ixsaren.db" and hands out one shared connection. That
 * connection is reference-counted through the get and close overrides below. Column name constants
 * are public so that query code elsewhere uses the same spellings.
 */
public final class IxsarenOpenHelper extends SQLiteOpenHelper {

    // Singleton: can only have one instance of IxsarenOpenHelper in the application
    private static IxsarenOpenHelper mInstance = null;

    /**
     * Counter to track the number of currently opened connections to the database
     */
    int mNbConnections = 0;
    /**
     * Static variables
     **/

    private static final String DATABASE_NAME 			        = "ixsaren.db";
    /**
     * The base helper compares this with the version stored in the file. A lower stored version,
     * such as 42 against 43, leads to onUpgrade(db, 42, 43), which here drops every table and
     * recreates it empty, so raising this number discards all locally stored rows. A higher stored
     * version goes to the base class's default downgrade handling, which throws, and the get
     * methods below turn that into null.
     */
    private static final int DATABASE_VERSION 			        = 43;
    /**
     * Static strings: Table names
     */
    // TABLE: port_system
    protected static final String TABLE_PROFILE_RECORD          = "port_system";
    /**
     * The profile table's key is the pair (pid, type), so one pid can hold several rows as long as
     * each has a different type; inserting the same pid and type twice violates the key.
     */
    public static final String COL_PID                          = "pid";
    public static final String COL_DATE                         = "date";
    public static final String COL_NAME                         = "name";
    public static final String COL_PICURL                       = "pic";
    public static final String COL_TYPE                         = "type";

    // TABLE: event_info
    protected static final String TABLE_EVENT_INFO             = "event_info";
    /**
     * The strings "event_id" and "update_time" are also used in event_detail, "event_id" in
     * meeting_requests and "update_time" in bzcard_detail, so a query joining these tables has to
     * qualify them by table name or SQLite reports an ambiguous column.
     */
    public static final String COL_EI_ID                       = "event_id";
    public static final String COL_EI_NAME                     = "event_name";
    public static final String COL_EI_BASIC                    = "event_basic";
    public static final String COL_EI_UPDATE_TIME              = "update_time";

    // TABLE: event_detail
    protected static final String TABLE_EVENT_DETAIL            = "event_detail";
    /**
     * No foreign key ties this table to event_info. The shared event_id spelling is the only link,
     * so a row can exist here without a matching event_info row and the reverse.
     */
    public static final String COL_ED_ID                        = "event_id";
    public static final String COL_ED_DETAIL                    = "event_detail";
    public static final String COL_ED_AGENDA_HIGHLIGHT          = "event_agenda_highlight";
    public static final String COL_ED_ATTENDEE_HIGHLIGHT        = "event_attendee_highlight";
    public static final String COL_ED_UPDATE_TIME               = "update_time";

    // TABLE: bzcard_info
    public static final String TABLE_BZCARD_INFO                = "bzcard_info";
    /**
     * The CREATE statement below lists these columns in a different order than the constants.
     * Table column order follows the CREATE string, which matters only to code that selects * and
     * reads columns by position.
     */
    public static final String COL_BZCARD_CARD_ID               = "bzcard_card_id";
    public static final String COL_BZCARD_CARDPIC               = "bzcard_cardpic";
    public static final String COL_BZCARD_CARDPIC_THUMB_ID      = "bzcard_cardpic_thumb_id";
    public static final String COL_BZCARD_CARDPIC_FULL_ID       = "bzcard_cardpic_full_id";
    public static final String COL_BZCARD_PROFILE_ID            = "bzcard_profile_id";
    public static final String COL_BZCARD_NAME                  = "bzcard_name";
    public static final String COL_BZCARD_SORT_FNAME            = "bzcard_sort_fname";
    public static final String COL_BZCARD_SORT_LNAME            = "bzcard_sort_lname";
    public static final String COL_BZCARD_PIC                   = "bzcard_pic";
    public static final String COL_BZCARD_SUMMARY               = "bzcard_summary";
    public static final String COL_BZCARD_EMAIL                 = "bzcard_email";
    public static final String COL_BZCARD_JID                   = "bzcard_jid";
    public static final String COL_BZCARD_THREAD                = "bzcard_thread";
    public static final String COL_BZCARD_CARD_STATUS           = "bzcard_card_status";
    public static final String COL_BZCARD_SOURCE                = "bzcard_source";
    public static final String COL_BZCARD_SCAN_TIME             = "bzcard_scan_time";
    public static final String COL_BZCARD_REMAIN_TIME           = "bzcard_remain_time";
    public static final String COL_BZCARD_SORT_TIME             = "bzcard_sort_time";
    public static final String COL_BZCARD_MSG_TITLE             = "bzcard_msg_title";
    public static final String COL_BZCARD_MSG_BODY              = "bzcard_msg_body";
    public static final String COL_BZCARD_EVENT_ID              = "bzcard_event_id";

    // TABLE: bzcard_request
    public static final String TABLE_BZCARD_REQUEST             = "bzcard_request";
    /**
     * Keyed on the request id alone, unlike bzcard_info's two-column key, so each request id
     * appears at most once whatever profile it belongs to.
     */
    public static final String COL_BZCARD_REQUEST_ID            = "bzcard_request_id";
    public static final String COL_BZCARD_REQUEST_PROFILE_ID    = "bzcard_request_profile_id";
    public static final String COL_BZCARD_REQUEST_NAME          = "bzcard_request_name";
    public static final String COL_BZCARD_REQUEST_SUMMARY       = "bzcard_request_summary";
    public static final String COL_BZCARD_REQUEST_CATEGORIES    = "bzcard_request_categories";
    public static final String COL_BZCARD_REQUEST_PIC           = "bzcard_request_pic";
    public static final String COL_BZCARD_REQUEST_MESSAGE       = "bzcard_request_message";
    public static final String COL_BZCARD_REQUEST_EVENT_ID      = "bzcard_request_event_id";
    public static final String COL_BZCARD_REQUEST_TYPE          = "bzcard_request_type";
    public static final String COL_BZCARD_REQUEST_STATUS        = "bzcard_request_status";

    // TABLE: bzcard_detail
    protected static final String TABLE_BZCARD_DETAIL                   = "bzcard_detail";
    /**
     * The add-contact flag column is declared TEXT, so any flag value is stored and compared as a
     * string.
     */
    public static final String COL_BZCARD_DETAIL_ID                     = "bzcard_id";
    public static final String COL_BZCARD_DETAIL_INFO                   = "bzcard_detail";
    public static final String COL_BZCARD_DETAIL_UPDATE_TIME            = "update_time";
    public static final String COL_BZCARD_DETAIL_ADD_CONTRACT_FLAG      = "bzcard_add_contact_flag";

    // TABLE: activity_feed
    protected static final String TABLE_ACTIVITY_FEED           = "activity_feed";
    /**
     * feed_index is an autoincrementing row number, while feed_id carries a UNIQUE constraint. A
     * second row with an existing feed_id is rejected unless the insert uses a conflict strategy
     * that replaces or ignores.
     */
    public static final String COL_ACT_FEED_INDEX               = "feed_index";
    public static final String COL_ACT_FEED_ID                  = "feed_id";
    public static final String COL_ACT_FEED_EVENT               = "feed_event";
    public static final String COL_ACT_FEED_TYPE                = "feed_type";
    public static final String COL_ACT_FEED_TS                  = "feed_ts";
    public static final String COL_ACT_FEED_INFO                = "feed_json_info";

    // TABLE: backend_tracking
    protected static final String TABLE_BACKEND_TRACKING        = "backend_tracking";
    /**
     * Every column besides track_id is NOT NULL, so a tracking row needs event, action, label,
     * datetime and extra all set before the insert succeeds.
     */
    public static final String COL_TRACK_INDEX                  = "track_id";
    public static final String COL_TRACK_EVENT                  = "event";
    public static final String COL_TRACK_ACTION                 = "action";
    public static final String COL_TRACK_LABEL                  = "label";
    public static final String COL_TRACK_TIME                   = "datetime";
    public static final String COL_TRACK_EXTRA                  = "extra";

    // TABLE: general_settings
    protected static final String TABLE_GENERAL_SETTINGS        = "general_settings";
    /**
     * A setting is identified by setting_id, which is UNIQUE, while setting_index is an
     * autoincrementing row number; value and extra are both NOT NULL, so a setting cannot be
     * stored without them.
     */
    public static final String COL_SETTING_INDEX                = "setting_index";
    public static final String COL_SETTING_ID                   = "setting_id";
    public static final String COL_SETTING_VALUE                = "setting_value";
    public static final String COL_SETTING_EXTRA                = "setting_extra";

    // TABLE: meeting_requests
    static final String TABLE_MEETING_REQUESTS = "meeting_requests";
    /**
     * These constants are package-private, unlike most other column names, so only code in
     * com.ixsaren.model.db can refer to them. The table's key is (meeting_id, event_id), so the
     * same meeting id may appear again under a different event id.
     */
    static final String COL_MEETING_REQUEST_MEETING_ID = "meeting_id";
    static final String COL_MEETING_REQUEST_EVENT_ID = "event_id";
    static final String COL_MEETING_REQUEST_STATUS = "status";
    static final String COL_MEETING_REQUEST_ROLE = "role";
    static final String COL_MEETING_REQUEST_TARGET_PID = "target_pid";
    static final String COL_MEETING_REQUEST_TARGET_NAME = "target_name";
    static final String COL_MEETING_REQUEST_TARGET_PIC = "target_pic";
    static final String COL_MEETING_REQUEST_TARGET_EMAIL = "target_email";
    static final String COL_MEETING_REQUEST_TIME_FRAMES = "time_frames";
    static final String COL_MEETING_REQUEST_LOCATION = "location";
    static final String COL_MEETING_REQUEST_DURATION = "duration";
    static final String COL_MEETING_REQUEST_MESSAGE = "message";
    static final String COL_PHONE_EVENT_ID = "phone_event_id";
    static final String COL_SEEN = "seen";
    static final String COL_MEETING_REQUEST_SORT_TS = "meeting_request_sort_ts";

    // TABLE: offline_data
    protected static final String TABLE_OFFLINE_DATA = "offline_data";
    /**
     * This table declares no primary key, so SQLite keys it by its implicit rowid. od_id is
     * UNIQUE, and od_is_replayed takes its default of 0 when an insert leaves it out.
     */
    public static final String COL_OD_ID = "od_id";
    public static final String COL_OD_EVENT = "od_event";
    public static final String COL_OD_URL = "od_url";
    public static final String COL_OD_DATA = "od_data";
    public static final String COL_OD_IS_REPLAYED = "od_is_replayed";

    // TABLE: custom_resources
    protected static final String TABLE_CUSTOM_RESOURCES = "custom_resources";
    /**
     * custom_resource_id uses AUTOINCREMENT, so SQLite never hands out the same id twice, even
     * after the highest row is deleted; event id and parent id are both required.
     */
    public static final String COL_CUSTOM_RESOURCE_ID = "custom_resource_id";
    public static final String COL_CUSTOM_RESOURCE_EVENT_ID = "custom_resource_event_id";
    public static final String COL_CUSTOM_RESOURCE_PARENT_ID = "custom_resource_parent_id";
    public static final String COL_CUSTOM_RESOURCE_TITLE = "custom_resource_title";
    public static final String COL_CUSTOM_RESOURCE_URL = "custom_resource_url";

    // TABLE: speaker_resources
    public static final String TABLE_SPEAKER_RESOURCES = "speaker_resources";
    /**
     * speaker_resource_id is an INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the rowid
     * and SQLite may reuse the largest id after that row is deleted; display order is kept in a
     * separate integer column.
     */
    public static final String COL_SPEAKER_RESOURCE_ID = "speaker_resource_id";
    public static final String COL_SPEAKER_RESOURCE_EVENT_ID = "speaker_resource_event_id";
    public static final String COL_SPEAKER_RESOURCE_TITLE = "speaker_resource_title";
    public static final String COL_SPEAKER_RESOURCE_URL = "speaker_resource_url";
    public static final String COL_SPEAKER_RESOURCE_ORDER = "speaker_resource_order";

    // TABLE: checkin_attendees
    public static final String TABLE_CHECKIN_ATTENDEES = "checkin_attendees";
    /**
     * Attendee pid is UNIQUE across the whole table, not per event id, so a given pid can be
     * stored under only one event at a time.
     */
    public static final String COL_CHECKIN_ATTENDEES_PID = "col_checkin_attendees_pid";
    public static final String COL_CHECKIN_ATTENDEES_NAME = "col_checkin_attendees_name";
    public static final String COL_CHECKIN_ATTENDEES_PIC = "col_checkin_attendees_pic";
    public static final String COL_CHECKIN_ATTENDEES_SUMMARY = "col_checkin_attendees_summary";
    public static final String COL_CHECKIN_ATTENDEES_EVENT_ID = "col_checkin_attendees_event_id";
    public static final String COL_CHECKIN_ATTENDEES_SORT_LNAME = "col_checkin_attendees_sort_lname";
    public static final String COL_CHECKIN_ATTENDEES_WAIVER = "col_checkin_attendees_waiver";
    public static final String COL_CHECKIN_ATTENDEES_MASKED_EMAIL = "col_checkin_attendees_masked_email";
    public static final String COL_CHECKIN_ATTENDEES_AUDIENCE_TYPE = "col_checkin_attendees_audience_type";
    public static final String COL_CHECKIN_ATTENDEES_CATEGORIES = "col_checkin_attendees_categories";
    public static final String COL_CHECKIN_ATTENDEES_TICKETS = "col_checkin_attendees_tickets";

    // TABLE: event_polls
    public static final String TABLE_POLLS = "event_polls";
    /**
     * Poll id is UNIQUE across all events. Only responses count and order are INTEGER; flags such
     * as answered, anonymous and should_prompt are TEXT, so they sort and compare as strings
     * rather than numbers.
     */
    public static final String COL_POLL_ID = "col_poll_id";
    public static final String COL_POLL_EVENT_ID = "col_poll_event_id";
    public static final String COL_POLL_CATEGORY = "col_poll_category";
    public static final String COL_POLL_TITLE = "col_poll_title";
    public static final String COL_POLL_TYPE = "col_poll_type";
    public static final String COL_POLL_ANSWER_OPTIONS = "col_poll_answer_options";
    public static final String COL_POLL_CREATOR = "col_poll_creator";
    public static final String COL_POLL_ANSWERED = "col_poll_answered";
    public static final String COL_POLL_RESPONSES_COUNT = "col_poll_responses_count";
    public static final String COL_POLL_STATUS = "col_poll_status";
    public static final String COL_POLL_VISIBILITY = "col_poll_visibility";
    public static final String COL_POLL_ANONYMOUS = "col_poll_anonymous";
    public static final String COL_POLL_SEND_INITIAL_EMAIL = "col_poll_send_initial_email";
    public static final String COL_POLL_SCHEDULED_TIME = "col_poll_scheduled_time";
    public static final String COL_POLL_END_TIME = "col_poll_end_time";
    public static final String COL_POLL_PARTICIPANTS_LIST = "col_poll_participants_list";
    public static final String COL_POLL_ORDER = "col_poll_order";
    public static final String COL_POLL_SESSION_ID = "col_poll_session_id";
    public static final String COL_POLL_SHOULD_PROMPT = "col_poll_should_prompt";
    public static final String COL_POLL_START_IN_TIME_DICT = "col_poll_start_in_time_dict";

    // TABLE: event_polls_interactions
    public static final String TABLE_POLLS_INTERACTIONS = "event_polls_interactions";
    /**
     * Each interaction id is UNIQUE; the count of read responses is the one INTEGER column, so it
     * is the only value here that sorts and compares numerically.
     */
    public static final String COL_POLL_INTER_ID = "col_poll_inter__id";
    public static final String COL_POLL_INTER_EVENT_ID = "col_poll_inter_event_id";
    public static final String COL_POLL_INTER_SESSION_ID = "col_poll_inter_session_id";
    public static final String COL_POLL_INTER_NUM_READ_RESPONSES = "col_poll_inter_num_read_responses";

    /**
     * Create statements for tables
     */

    private static final String TABLE_PROFILE_RECORD_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_PROFILE_RECORD + " (" +
                    COL_PID		    + " TEXT, " +
                    COL_DATE	    + " INTEGER, " +
                    COL_NAME        + " TEXT, " +
                    COL_PICURL      + " TEXT, " +
                    COL_TYPE 	    + " TEXT, " +
                    "PRIMARY KEY (" + COL_PID + ", " + COL_TYPE + ") " +
                    ");";

    /**
     * Both event_id and event_name are NOT NULL, so an insert that supplies the id but leaves out
     * the name fails.
     */
    private static final String TABLE_EVENT_INFO_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_EVENT_INFO + " (" +
                    COL_EI_ID	                + " TEXT NOT NULL, " +
                    COL_EI_NAME	                + " TEXT NOT NULL, " +
                    COL_EI_BASIC                + " TEXT, " +
                    COL_EI_UPDATE_TIME          + " INTEGER, " +
                    "PRIMARY KEY (" + COL_EI_ID + ") " +
                    ");";

    private static final String TABLE_EVENT_DETAIL_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_EVENT_DETAIL + " (" +
                    COL_ED_ID	                    + " TEXT NOT NULL, " +
                    COL_ED_DETAIL                   + " TEXT, " +
                    COL_ED_AGENDA_HIGHLIGHT         + " TEXT, " +
                    COL_ED_ATTENDEE_HIGHLIGHT       + " TEXT, " +
                    COL_ED_UPDATE_TIME              + " INTEGER," +
                    "PRIMARY KEY (" + COL_ED_ID + ") " +
                    ");";

    /**
     * The composite key (card_id, profile_id) lets one card id be stored once per profile id, and
     * the same profile id once per card id.
     */
    private static final String TABLE_BZCARD_INFO_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_BZCARD_INFO + " (" +
                    COL_BZCARD_CARD_ID              + " TEXT, " +
                    COL_BZCARD_CARDPIC              + " TEXT, " +
                    COL_BZCARD_PROFILE_ID           + " TEXT, " +
                    COL_BZCARD_NAME                 + " TEXT, " +
                    COL_BZCARD_SORT_FNAME           + " TEXT, " +
                    COL_BZCARD_SORT_LNAME           + " TEXT, " +
                    COL_BZCARD_PIC                  + " TEXT, " +
                    COL_BZCARD_SUMMARY              + " TEXT, " +
                    COL_BZCARD_JID                  + " TEXT, " +
                    COL_BZCARD_THREAD               + " TEXT, " +
                    COL_BZCARD_CARD_STATUS          + " TEXT, " +
                    COL_BZCARD_SOURCE               + " TEXT, " +
                    COL_BZCARD_SCAN_TIME            + " TEXT, " +
                    COL_BZCARD_SORT_TIME            + " TEXT, " +
                    COL_BZCARD_EMAIL                + " TEXT, " +
                    COL_BZCARD_REMAIN_TIME          + " TEXT, " +
                    COL_BZCARD_MSG_TITLE            + " TEXT, " +
                    COL_BZCARD_MSG_BODY             + " TEXT, " +
                    COL_BZCARD_EVENT_ID             + " TEXT, " +
                    COL_BZCARD_CARDPIC_THUMB_ID     + " TEXT, " +
                    COL_BZCARD_CARDPIC_FULL_ID      + " TEXT, " +
                    "PRIMARY KEY (" + COL_BZCARD_CARD_ID + ", " + COL_BZCARD_PROFILE_ID + ") " +
                    ");";

    private static final String TABLE_BZCARD_REQUEST_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_BZCARD_REQUEST + " (" +
                    COL_BZCARD_REQUEST_ID            + " TEXT PRIMARY KEY, " +
                    COL_BZCARD_REQUEST_PROFILE_ID    + " TEXT, " +
                    COL_BZCARD_REQUEST_NAME          + " TEXT, " +
                    COL_BZCARD_REQUEST_SUMMARY       + " TEXT, " +
                    COL_BZCARD_REQUEST_CATEGORIES    + " TEXT, " +
                    COL_BZCARD_REQUEST_PIC           + " TEXT, " +
                    COL_BZCARD_REQUEST_MESSAGE       + " TEXT, " +
                    COL_BZCARD_REQUEST_EVENT_ID      + " TEXT, " +
                    COL_BZCARD_REQUEST_TYPE          + " TEXT, " +
                    COL_BZCARD_REQUEST_STATUS        + " TEXT " +
                    ");";

    private static final String TABLE_BZCARD_DETAIL_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_BZCARD_DETAIL + " (" +
                    COL_BZCARD_DETAIL_ID                 + " TEXT NOT NULL, " +
                    COL_BZCARD_DETAIL_INFO               + " TEXT, " +
                    COL_BZCARD_DETAIL_ADD_CONTRACT_FLAG  + " TEXT, " +
                    COL_BZCARD_DETAIL_UPDATE_TIME        + " INTEGER," +
                    "PRIMARY KEY (" + COL_BZCARD_DETAIL_ID + ") " +
                    ");";

    private static final String TABLE_ACTIVITY_FEED_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_ACTIVITY_FEED + " (" +
                    COL_ACT_FEED_INDEX      + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COL_ACT_FEED_ID         + " TEXT NOT NULL UNIQUE, " +
                    COL_ACT_FEED_EVENT      + " TEXT NOT NULL, " +
                    COL_ACT_FEED_TYPE       + " TEXT NOT NULL, " +
                    COL_ACT_FEED_TS         + " TEXT, " +
                    COL_ACT_FEED_INFO       + " TEXT NOT NULL " +
                    ");";


    private static final String TABLE_BACKEND_TRACK_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_BACKEND_TRACKING + " (" +
                    COL_TRACK_INDEX    + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COL_TRACK_EVENT    + " TEXT NOT NULL, " +
                    COL_TRACK_ACTION   + " TEXT NOT NULL, " +
                    COL_TRACK_LABEL    + " TEXT NOT NULL, " +
                    COL_TRACK_TIME     + " TEXT NOT NULL, " +
                    COL_TRACK_EXTRA    + " TEXT NOT NULL" +
                    ");";

    private static final String TABLE_GENERAL_SETTINGS_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_GENERAL_SETTINGS + " (" +
                    COL_SETTING_INDEX   + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COL_SETTING_ID      + " TEXT NOT NULL UNIQUE, " +
                    COL_SETTING_VALUE   + " TEXT NOT NULL, " +
                    COL_SETTING_EXTRA   + " TEXT NOT NULL " +
                    ");";
    /**
     * The column order here differs from the constant order. duration, phone_event_id and seen are
     * INTEGER, so SQLite's integer affinity stores numeric strings written to them as numbers.
     */
    private static final String TABLE_MEETING_REQUESTS_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_MEETING_REQUESTS + " (" +
                    COL_MEETING_REQUEST_MEETING_ID + " TEXT, " +
                    COL_MEETING_REQUEST_EVENT_ID + " TEXT, " +
                    COL_MEETING_REQUEST_STATUS + " TEXT, " +
                    COL_MEETING_REQUEST_ROLE + " TEXT, " +
                    COL_MEETING_REQUEST_TARGET_PID + " TEXT, " +
                    COL_MEETING_REQUEST_TARGET_NAME + " TEXT, " +
                    COL_MEETING_REQUEST_TARGET_EMAIL + " TEXT, " +
                    COL_MEETING_REQUEST_TIME_FRAMES + " TEXT, " +
                    COL_MEETING_REQUEST_LOCATION + " TEXT, " +
                    COL_MEETING_REQUEST_DURATION + " INTEGER, " +
                    COL_MEETING_REQUEST_MESSAGE + " INTEGER, " +
                    COL_MEETING_REQUEST_TARGET_PIC + " TEXT, " +
                    COL_PHONE_EVENT_ID + " INTEGER, " +
                    COL_SEEN + " INTEGER, " +
                    COL_MEETING_REQUEST_SORT_TS + " TEXT, " +
                    "PRIMARY KEY (" + COL_MEETING_REQUEST_MEETING_ID + ", " + COL_MEETING_REQUEST_EVENT_ID + ") " +
                    ");";

    private static final String TABLE_OFFLINE_DATA_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_OFFLINE_DATA + " (" +
                    COL_OD_ID + " TEXT NOT NULL UNIQUE, " +
                    COL_OD_EVENT + " TEXT NOT NULL, " +
                    COL_OD_URL + " TEXT NOT NULL, " +
                    COL_OD_DATA + " TEXT NOT NULL, " +
                    COL_OD_IS_REPLAYED + " INTEGER DEFAULT 0 " +
                    ");";

    private static final String TABLE_CUSTOM_RESOURCES_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_CUSTOM_RESOURCES + " (" +
                    COL_CUSTOM_RESOURCE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COL_CUSTOM_RESOURCE_EVENT_ID + " TEXT NOT NULL, " +
                    COL_CUSTOM_RESOURCE_PARENT_ID + " TEXT NOT NULL, " +
                    COL_CUSTOM_RESOURCE_TITLE + " TEXT, " +
                    COL_CUSTOM_RESOURCE_URL + " TEXT " +
                    ");";

    private static final String TABLE_SPEAKER_RESOURCES_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_SPEAKER_RESOURCES + " (" +
                    COL_SPEAKER_RESOURCE_ID + " INTEGER PRIMARY KEY, " +
                    COL_SPEAKER_RESOURCE_EVENT_ID + " TEXT NOT NULL, " +
                    COL_SPEAKER_RESOURCE_TITLE + " TEXT, " +
                    COL_SPEAKER_RESOURCE_URL + " TEXT, " +
                    COL_SPEAKER_RESOURCE_ORDER + " INTEGER " +
                    ");";

    private static final String TABLE_CHECKIN_ATTENDEES_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_CHECKIN_ATTENDEES + " (" +
                    COL_CHECKIN_ATTENDEES_PID + " TEXT NOT NULL UNIQUE, " +
                    COL_CHECKIN_ATTENDEES_NAME + " TEXT NOT NULL, " +
                    COL_CHECKIN_ATTENDEES_SORT_LNAME + " TEXT, " +
                    COL_CHECKIN_ATTENDEES_PIC + " TEXT, " +
                    COL_CHECKIN_ATTENDEES_SUMMARY + " TEXT, " +
                    COL_CHECKIN_ATTENDEES_EVENT_ID + " TEXT, " +
                    COL_CHECKIN_ATTENDEES_WAIVER + " TEXT, " +
                    COL_CHECKIN_ATTENDEES_MASKED_EMAIL + " TEXT, " +
                    COL_CHECKIN_ATTENDEES_AUDIENCE_TYPE + " TEXT, " +
                    COL_CHECKIN_ATTENDEES_CATEGORIES + " TEXT, " +
                    COL_CHECKIN_ATTENDEES_TICKETS + " TEXT " +
                    ");";

    private static final String TABLE_POLLS_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_POLLS + " (" +
                    COL_POLL_ID + " TEXT NOT NULL UNIQUE, " +
                    COL_POLL_EVENT_ID + " TEXT, " +
                    COL_POLL_CATEGORY + " TEXT, " +
                    COL_POLL_TITLE + " TEXT, " +
                    COL_POLL_TYPE + " TEXT, " +
                    COL_POLL_ANSWER_OPTIONS + " TEXT, " +
                    COL_POLL_CREATOR + " TEXT, " +
                    COL_POLL_ANSWERED + " TEXT, " +
                    COL_POLL_RESPONSES_COUNT + " INTEGER, " +
                    COL_POLL_STATUS + " TEXT, " +
                    COL_POLL_VISIBILITY + " TEXT, " +
                    COL_POLL_ANONYMOUS + " TEXT, " +
                    COL_POLL_SEND_INITIAL_EMAIL + " TEXT, " +
                    COL_POLL_SCHEDULED_TIME + " TEXT, " +
                    COL_POLL_END_TIME + " TEXT, " +
                    COL_POLL_PARTICIPANTS_LIST + " TEXT, " +
                    COL_POLL_ORDER + " INTEGER, " +
                    COL_POLL_SESSION_ID + " TEXT, " +
                    COL_POLL_SHOULD_PROMPT + " TEXT, " +
                    COL_POLL_START_IN_TIME_DICT + " TEXT " +
                    ");";

    private static final String TABLE_POLLS_INTERACTIONS_CREATE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_POLLS_INTERACTIONS + " (" +
                    COL_POLL_INTER_ID + " TEXT NOT NULL UNIQUE, " +
                    COL_POLL_INTER_EVENT_ID + " TEXT, " +
                    COL_POLL_INTER_SESSION_ID + " TEXT, " +
                    COL_POLL_INTER_NUM_READ_RESPONSES + " INTEGER " +
                    ");";

    /**
     * Public methods
     */

    public static synchronized IxsarenOpenHelper getInstance() {
        // The check and the assignment both run under the class lock taken by static synchronized,
        // so two threads calling this for the first time cannot create two helpers.
        if (mInstance == null) {
            // The helper is built from the context returned by IxsarenApplication.getAppContext(),
            // so that context must be available by the first call. Constructing the helper does
            // not open the file; that happens on the first get*Database call.
            mInstance = new IxsarenOpenHelper(IxsarenApplication.getAppContext());
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Every statement uses CREATE TABLE IF NOT EXISTS and none declares a foreign key, so the
        // order below carries no dependency. Running this against a file that already has some of
        // the tables, as onUpgrade does after its drops, only adds the ones missing.
        sqLiteDatabase.execSQL(TABLE_PROFILE_RECORD_CREATE);
        sqLiteDatabase.execSQL(TABLE_EVENT_INFO_CREATE);
        sqLiteDatabase.execSQL(TABLE_EVENT_DETAIL_CREATE);
        sqLiteDatabase.execSQL(TABLE_BZCARD_INFO_CREATE);
        sqLiteDatabase.execSQL(TABLE_BZCARD_DETAIL_CREATE);
        sqLiteDatabase.execSQL(TABLE_BZCARD_REQUEST_CREATE);
        sqLiteDatabase.execSQL(TABLE_ACTIVITY_FEED_CREATE);
        sqLiteDatabase.execSQL(TABLE_BACKEND_TRACK_CREATE);
        sqLiteDatabase.execSQL(TABLE_GENERAL_SETTINGS_CREATE);
        sqLiteDatabase.execSQL(TABLE_MEETING_REQUESTS_CREATE);
        sqLiteDatabase.execSQL(TABLE_OFFLINE_DATA_CREATE);
        sqLiteDatabase.execSQL(TABLE_CUSTOM_RESOURCES_CREATE);
        sqLiteDatabase.execSQL(TABLE_SPEAKER_RESOURCES_CREATE);
        sqLiteDatabase.execSQL(TABLE_CHECKIN_ATTENDEES_CREATE);
        sqLiteDatabase.execSQL(TABLE_POLLS_CREATE);
        sqLiteDatabase.execSQL(TABLE_POLLS_INTERACTIONS_CREATE);
    }

    /**
     * The old and new version arguments are ignored: an upgrade from any older version drops all
     * sixteen tables and rebuilds them through onCreate, so no row survives. A new table must be
     * added both to the drop list and to onCreate; otherwise IF NOT EXISTS keeps an upgraded
     * file's old layout for it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_PROFILE_RECORD);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENT_INFO);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENT_DETAIL);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_BZCARD_INFO);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_BZCARD_DETAIL);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_ACTIVITY_FEED);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_BACKEND_TRACKING);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_GENERAL_SETTINGS);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_MEETING_REQUESTS);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_OFFLINE_DATA);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_CUSTOM_RESOURCES);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_SPEAKER_RESOURCES);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_CHECKIN_ATTENDEES);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_POLLS);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_POLLS_INTERACTIONS);

        // bzcard_request is dropped after the others; since no table references another, its
        // position in the list does not change the result.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_BZCARD_REQUEST);

        // We re-init the db
        onCreate(sqLiteDatabase);
    }

    /**
     * Runs under the instance lock, which getReadableDatabase and close also take, so the counter
     * and the base helper's open state change together.
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // The count rises before the open is attempted, so a call that returns null still adds
        // one, and its caller has to call close once, just as after a successful open.
        mNbConnections++;
        try {
            // The base helper opens or creates the file on first use, runs onCreate or onUpgrade
            // as the stored version requires, and returns its cached database object on later
            // calls, so every caller shares one connection.
            return super.getWritableDatabase();
        } catch (Exception e) {
            // Any failure, including a schema statement failing inside onCreate or onUpgrade, is
            // swallowed and surfaces only as null, so callers have to check the result before
            // using it.
            return null;
        }
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        // Counted the same way as the writable path: each call, successful or not, needs exactly
        // one matching close.
        mNbConnections++;
        try {
            // The base helper returns its already open database when one exists, normally the
            // writable one, so read and write callers here share the same object.
            return super.getReadableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decrements first, then compares with zero: two gets followed by two closes move the count 2,
     * 1, 0, and only the second close reaches super.close(). A close with no earlier get drives
     * the count below zero, where it no longer reaches zero on later closes, so close must only
     * follow a get.
     */
    @Override
    public synchronized void close() {
        // Only really close once the last open connection is released
        if(--mNbConnections == 0) {
            try {
                // super.close() shuts the cached database, and any exception from it is dropped.
                // The count stays at zero either way, so the next get call reopens the file
                // through the base helper.
                super.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Private methods
     */
    private IxsarenOpenHelper(Context context) {
        // Private, so getInstance is the only way to build the helper. The null cursor factory
        // makes the base class use its default cursors, and the name and version constants decide
        // which file is opened and when onUpgrade runs.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
