/*
 * Keeps the app's stored state behind static getters and setters over two SharedPreferences files.
 * Each call picks a file through prefs, builds a key from a K_ constant plus "_"-joined ids, and
 * reads or writes through SharedPrefsBatchKeys. Booleans, ints and longs use typed values, while
 * maps, lists and models are stored as JSON text by putJson and parsed back by map, mapList and
 * strList, which fall back to a new empty collection. Changes to a stored collection are
 * read-modify-write: read it, change it, write the whole value back. Event type, timezone and
 * several flags come from the per-event basics map filled by saveEventBasics, and the profile
 * getters parse the stored profile-detail JSON on each call.
 */
package com.ixsaren.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.SharedPrefsBatchKeys;
import com.ixsaren.agenda.models.sessions.AgendaMeetingSchedulerBlock;
import com.ixsaren.bulletin_board.models.ebb_poll.EbbPoll;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.event.admin.models.Volunteer;
import com.ixsaren.event.career_fair.models.EmployerJob;
import com.ixsaren.event.career_fair.models.FairSettings;
import com.ixsaren.event.expo.models.ExhibitorSponsoredSession;
import com.ixsaren.event.expo.models.OutreachCampaignButtonOption;
import com.ixsaren.event.expo.models.OutreachCampaignExampleImage;
import com.ixsaren.event.expo.models.OutreachCampaignSummary;
import com.ixsaren.event.expo.models.OutreachCampaignTemplate;
import com.ixsaren.event.expo.tasks.ExhibitorTriviaTask;
import com.ixsaren.event.trivia.models.TriviaRankingItem;
import com.ixsaren.group.Navigation;
import com.ixsaren.me_tab.models.ProfileAboutForm;
import com.ixsaren.event.models.MarketingBanner;
import com.ixsaren.fragment.ThankTheOrganizerBottomSheetViewModel;
import com.ixsaren.me_tab.models.Interest;
import com.ixsaren.rest.IxsarenApiFileResponseHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDateTime;

/** The app's stored state and settings, kept in SharedPreferences (default file; notification ids in the GCM file). */
public class EventUtil {
    /**
     * File selectors for prefs: D is the default file and G the GCM file; the methods below pass
     * only these two.
     */
    private static final int D = 0, G = 1;
    /**
     * The file is fetched from the application on every call rather than cached here.
     */
    private static SharedPreferences prefs(int which) { return which == G ? IxsarenApplication.getGCMSharedPreferences() : IxsarenApplication.getDefaultSharedPreferences(); }
    /**
     * Typed reads hand the caller's default through; e.g. integer(D, key, 0) yields 0 for a key
     * never written.
     */
    private static boolean bool(int p, String key, boolean def) { return SharedPrefsBatchKeys.getBool(prefs(p), key, def); }
    private static int integer(int p, String key, int def) { return SharedPrefsBatchKeys.getInt(prefs(p), key, def); }
    private static long lng(int p, String key, long def) { return SharedPrefsBatchKeys.getLong(prefs(p), key, def); }
    /**
     * Doubles are kept as text: an absent key reads as "0", which ParsingUtil.stringToDouble then
     * parses.
     */
    private static double dbl(int p, String key) { return ParsingUtil.stringToDouble(str(p, key, "0")); }
    /**
     * The default may be null; several public getters pass null so that "never stored" stays apart
     * from "".
     */
    private static String str(int p, String key, String def) { return SharedPrefsBatchKeys.getString(prefs(p), key, def); }
    /**
     * Parses a JSON object stored as text; the fallback is a new HashMap built for this call, so
     * callers can add to it and write it back.
     */
    @NonNull private static Map<String, Object> map(int p, String key) { return SharedPrefsBatchKeys.getMap(prefs(p), key, new HashMap<>()); }
    /**
     * Same for a JSON array of objects, with a new ArrayList as fallback.
     */
    @NonNull private static List<Map<String, Object>> mapList(int p, String key) { return SharedPrefsBatchKeys.getMapList(prefs(p), key, new ArrayList<>()); }
    /**
     * Same for a JSON array of strings.
     */
    @NonNull private static List<String> strList(int p, String key) { return SharedPrefsBatchKeys.getStringArray(prefs(p), key, new ArrayList<>()); }
    /**
     * Typed writes go straight to SharedPrefsBatchKeys with the chosen file.
     */
    private static void putBool(int p, String key, boolean v) { SharedPrefsBatchKeys.setBool(prefs(p), key, v); }
    private static void putInt(int p, String key, int v) { SharedPrefsBatchKeys.setInt(prefs(p), key, v); }
    private static void putLong(int p, String key, long v) { SharedPrefsBatchKeys.setLong(prefs(p), key, v); }
    /**
     * A null value is handed on unchanged; the reset and clear methods below pass null on purpose.
     */
    private static void putStr(int p, String key, String v) { SharedPrefsBatchKeys.setString(prefs(p), key, v); }
    /**
     * Turns models into their serialize() maps in list order, so putJson can store them and
     * safeDeserializeArray can rebuild them.
     */
    @NonNull private static List<Map<String, Object>> serializeAll(@NonNull List<? extends JSONSerializable> items) { List<Map<String, Object>> l = new ArrayList<>(); for (JSONSerializable i : items) l.add(i.serialize()); return l; }
    /**
     * Maps, lists and other objects go in as JSON text; a null value is passed to setString as
     * null, not turned into the text "null".
     */
    private static void putJson(int p, String key, Object v) { SharedPrefsBatchKeys.setString(prefs(p), key, v == null ? null : JSONUtil.stringFromObject(v)); }
    /**
     * Set-like append: reads the list, adds the item only when absent and writes only then; e.g.
     * adding "s1" to ["s1","s2"] writes nothing.
     */
    private static void addToList(String key, String item) { List<String> l = strList(D, key); if (!l.contains(item)) { l.add(item); putJson(D, key, l); } }
    /**
     * A counter field inside a stored map: fetched as text with "0" when absent, then parsed by
     * ParsingUtil.stringToInt.
     */
    private static int countOf(String key, String field) { return ParsingUtil.stringToInt(ParsingUtil.safeGetPreventingTypeInconsistencies(map(D, key), field, "0")); }
    /**
     * Writes the new count back as a string; e.g. campaigns_sent "2" becomes "3" while the map's
     * other fields stay as they were.
     */
    private static void incrementCount(String key, String field) { Map<String, Object> m = map(D, key); m.put(field, String.valueOf(countOf(key, field) + 1)); putJson(D, key, m); }
    /**
     * Parses the stored profile-detail JSON on each call; nothing stored, or a null parse result,
     * gives a new empty map.
     */
    @NonNull private static Map<String, Object> myProfileDetail() { Map<String, Object> d = JSONUtil.mapFromJson(getMyProfileDetailStr()); return d == null ? new HashMap<>() : d; }
    /**
     * The "profile" object inside that detail, or an empty map when it is missing.
     */
    @NonNull private static Map<String, Object> myProfile() { return ParsingUtil.safeGetMap(myProfileDetail(), "profile", new HashMap<String, Object>()); }
    /**
     * "headline" nested inside "profile"; the title, affiliation and location getters read from
     * it.
     */
    @NonNull private static Map<String, Object> myHeadline() { return ParsingUtil.safeGetMap(myProfile(), "headline", new HashMap<String, Object>()); }
    /** The event basics EventUtil reads (type, timezone, viral sharing, organizer role, session self check-in), kept here when the app stores an event's basic info or detail, so no getter opens the database (a getter may run inside another DAO's transaction). */
    private static final String[] EVENT_BASICS = {"event_type", "timezone", "viral_sharing", "is_admin", "is_add_livestream_enabled", "is_using_artifact_streaming", "session_self_checkin_enabled"};
    /**
     * Prefix of the per-event basics map; for event id 42 the key is event_basics_42.
     */
    private static final String K_EVENT_BASICS = "event_basics";
    /**
     * Empty when saveEventBasics has never stored anything for the event, so each basics getter
     * then falls back to its default.
     */
    @NonNull private static Map<String, Object> eventBasicInfo(String eventID) { return map(D, K_EVENT_BASICS + "_" + eventID); }
    /** Keeps the basics found in an event's basic info (the events list) or its detail's info; keys absent from the given map stay as stored. */
    public static void saveEventBasics(String eventID, @Nullable Map<String, ?> info) { if (info == null || TextUtils.isEmpty(eventID)) return; Map<String, Object> m = eventBasicInfo(eventID); for (String k : EVENT_BASICS) if (info.containsKey(k)) m.put(k, info.get(k)); putJson(D, K_EVENT_BASICS + "_" + eventID, m); }
    /**
     * A missing type counts as "in_person", so isInPersonEvent is true for an event whose basics
     * are unknown.
     */
    @NonNull private static String eventType(String eventID) { return ParsingUtil.safeGetStr(eventBasicInfo(eventID), "event_type", "in_person"); }
    /** Sign of (today in the event's timezone) vs (the day of the stored event end date); null when no end date is stored. */
    @Nullable private static Integer todayVsLastDay(String eventID) { LocalDateTime end = LocalDateTimeUtil.parse(str(D, K_EVENT_END_DATE + "_" + eventID, ""), "yyyy-MM-dd HH:mm:ss"); return end == null ? null : Integer.signum(TimezoneConversionUtil.INSTANCE.getCurrentTrustedLocalDateTimeInEventTimezone(eventID).toLocalDate().compareTo(end.toLocalDate())); }

    /**
     * The stored key strings below must stay as they are or saved values stop being found. Methods
     * append "_" and ids to most of them; e.g. K_AGENDA_SELECTED_DATE with event 42 gives
     * agenda_selected_date_42. This one holds a list of
     * ThankTheOrganizerBottomSheetViewModel.Source names per event.
     */
    private static final String K_THANK_ORGANIZER_BOTTOM_SHEET_SEEN_SOURCES = "thank_organizer_bottom_sheet_seen_sources";
    /**
     * Written only by disableOrganizerAppreciationDialog; shouldShowOrganizerAppreciationDialog
     * reads its inverse.
     */
    private static final String K_ORGANIZER_APPRECIATION_DIALOG_DISABLED = "organizer_appreciation_dialog_disabled";
    /**
     * Suffixed with a banner group rather than an event id; each group's map holds "banners" and
     * "animation_delay".
     */
    private static final String K_MARKETING_BANNERS = "marketing_banners";
    /**
     * Kept in the GCM file, as are K_FCM_APP_VERSION_REGISTRATION, K_NOTIFICATION_ID and
     * K_OLD_NOTIFICATION_MESSAGES; every other key here uses the default file.
     */
    private static final String K_GCM_NOTIFICATION_ID = "gcm_notification_id";
    /**
     * A running total in seconds, raised by recordAppUsageTimeInSec.
     */
    private static final String K_APP_USAGE_TIME_IN_SEC = "app_usage_time_in_sec";
    private static final String K_ADDITIONAL_RESOURCES_VIEW_TYPE = "additional_resources_view_type";
    private static final String K_ADMIN_REPORTS_LIST = "admin_reports_list";
    private static final String K_AGENDA_CONTENT_TYPE = "agenda_content_type";
    private static final String K_AGENDA_DAYS = "agenda_days";
    /**
     * Suffixed with event id and date; the offset key below pairs with it for the same event and
     * date.
     */
    private static final String K_AGENDA_SCROLL_POSITION_FOR_DAY = "agenda_scroll_position_for_day";
    private static final String K_AGENDA_SCROLL_POSITION_OFFSET_FOR_DAY = "agenda_scroll_position_offset_for_day";
    private static final String K_AGENDA_SELECTED_DATE = "agenda_selected_date";
    /**
     * Suffixed with event id and session id.
     */
    private static final String K_AGORA_ACCESS_TOKEN_OF_NETWORK_TABLE = "agora_access_token_of_network_table";
    private static final String K_AGORA_COUNT_DOWN_IN_SECONDS = "agora_count_down_in_seconds";
    private static final String K_AGORA_ENCRYPTION_KEY_OF_NETWORK_TABLE = "agora_encryption_key_of_network_table";
    private static final String K_AGORA_EXPIRE_TS = "agora_expire_ts";
    private static final String K_AGORA_MEETUP_CHANNEL_KEY = "agora_meetup_channel_key";
    /**
     * Suffixed with event id and channel id.
     */
    private static final String K_AGORA_MEETUP_PARTICIPANTS_LIST = "agora_meetup_participants_list";
    private static final String K_AGORA_MEETUP_TOKEN = "agora_meetup_token";
    private static final String K_AGORA_PARTICIPANTS_LIST = "agora_participants_list";
    private static final String K_ALLOW_ATTENDEE_FLOOR_MAP_UPLOAD = "allow_attendee_floor_map_upload";
    /**
     * Per event, a JSON list of maps.
     */
    private static final String K_ALL_ARTIFACTS_JUDGEMENT_SUMMARY = "all_artifacts_judgement_summary";
    private static final String K_AM_ARTIFACT_PRESENTER = "am_artifact_presenter";
    private static final String K_AM_ICEBREAKER_CONTEST_WINNER = "am_icebreaker_contest_winner";
    private static final String K_AM_MEETING_SCHEDULER_HOST = "am_meeting_scheduler_host";
    private static final String K_AM_ROUND_TABLE_GAMIFICATION_WINNER_SESSION_ID_LIST = "am_round_table_gamification_winner_session_id_list";
    private static final String K_AM_SPEED_NETWORKING_GAMIFICATION_WINNER_SESSION_ID_LIST = "am_speed_networking_gamification_winner_session_id_list";
    private static final String K_ANNOUNCEMENTS_FEATURE_NAME = "announcements_feature_name";
    private static final String K_ANNOUNCEMENTS_SUMMARY_MAP = "announcements_summary_map";
    private static final String K_ANNOUNCEMENT_DETAIL = "announcement_detail";
    /**
     * The stored key is event_installed_version, not a name derived from the constant.
     */
    private static final String K_APP_VERSION = "event_installed_version";
    private static final String K_ARITFACT_CENTER_LAYOUT_TYPE = "aritfact_center_layout_type";
    private static final String K_ARTFACT_NEW_COMMENTS_TO_ZERO = "artfact_new_comments_to_zero";
    private static final String K_ARTIFACT_CATEGORIES = "artifact_categories";
    private static final String K_ARTIFACT_CENTER_NAME = "artifact_center_name";
    /**
     * Per event; the map's "type", "closed" and "start_ts" fields drive the judging-type, over and
     * started checks.
     */
    private static final String K_ARTIFACT_COMPETITION_DETAILS = "artifact_competition_details";
    private static final String K_ARTIFACT_FIELDS = "artifact_fields";
    private static final String K_ARTIFACT_GIVEN_JUDGEMENTS = "artifact_given_judgements";
    private static final String K_ARTIFACT_HUB_ITEMS = "artifact_hub_items";
    private static final String K_ARTIFACT_ITEM_NAME = "artifact_item_name";
    private static final String K_ARTIFACT_IXSAREN_LIVESTREAM_INFO_MAP = "artifact_ixsaren_livestream_info_map";
    private static final String K_ARTIFACT_IXSAREN_LIVESTREAM_PARTICIPANTS_LIST = "artifact_ixsaren_livestream_participants_list";
    private static final String K_ARTIFACT_IXSAREN_LIVESTREAM_RAISE_HAND_STATUS = "artifact_ixsaren_livestream_raise_hand_status";
    private static final String K_ARTIFACT_IXSAREN_LIVESTREAM_TOKEN = "artifact_ixsaren_livestream_token";
    /**
     * Keyed by artifact id alone, with no event id in the key.
     */
    private static final String K_ARTIFACT_JUDGEMENTS = "artifact_judgements";
    /**
     * Suffixed with event id and judge pid.
     */
    private static final String K_ARTIFACT_JUDGEMENTS_FOR_JUDGE = "artifact_judgements_for_judge";
    private static final String K_ARTIFACT_JUDGEMENTS_REPORT = "artifact_judgements_report";
    private static final String K_ARTIFACT_JUDGES_NOT_VOTED = "artifact_judges_not_voted";
    private static final String K_ARTIFACT_JUDGES_VOTED = "artifact_judges_voted";
    private static final String K_ARTIFACT_JUDGE_SUMMARY = "artifact_judge_summary";
    private static final String K_ARTIFACT_JUDGING_DETAILS = "artifact_judging_details";
    private static final String K_ARTIFACT_LAST_JUDGE_REMINDER_SENT_TIME = "artifact_last_judge_reminder_sent_time";
    /**
     * Per event; any stored winner makes haveArtifactWinnersBeenSelected true.
     */
    private static final String K_ARTIFACT_WINNERS = "artifact_winners";
    /**
     * Global counter handed out by getAndIncrementAttendeeActivityRecordTotalCount.
     */
    private static final String K_ATTENDEE_ACTIVITY_RECORD_TOTAL_COUNT = "attendee_activity_record_total_count";
    private static final String K_ATTENDEE_CHECK_IN_CATEGORIES = "attendee_check_in_categories";
    private static final String K_ATTENDEE_CHECK_IN_TICKETS = "attendee_check_in_tickets";
    private static final String K_ATTENDEE_FLOOR_MAP_UPLOAD_LIMIT = "attendee_floor_map_upload_limit";
    private static final String K_BLOCKED_PIDS = "blocked_pids";
    private static final String K_BLOCK_I_DS_FOR_WHICH_SCHEDULER_HOST_IS_PARTICIPANT = "block_i_ds_for_which_scheduler_host_is_participant";
    private static final String K_CAN_SEE_ALL_MY_EXHIBITOR_LEADS = "can_see_all_my_exhibitor_leads";
    private static final String K_CAREER_TIPS_ADVICE_BANNER_QUESTIONS = "career_tips_advice_banner_questions";
    private static final String K_CAREER_TIPS_HAS_BYPASSED_POLL = "career_tips_has_bypassed_poll";
    private static final String K_CAREER_TIPS_HAS_FETCHED_FROM_SERVER = "career_tips_has_fetched_from_server";
    private static final String K_CAREER_TIPS_HAS_POSTED_MSG = "career_tips_has_posted_msg";
    private static final String K_CAREER_TIPS_HAS_VIEWED_CAREER_CHAT_TAB = "career_tips_has_viewed_career_chat_tab";
    private static final String K_CAREER_TIPS_HAS_VOTED = "career_tips_has_voted";
    private static final String K_CAREER_TIPS_JOB_SEEKER_QUESTIONS = "career_tips_job_seeker_questions";
    private static final String K_CAREER_TIPS_SYSTEM_POLL = "career_tips_system_poll";
    private static final String K_CAREER_TIPS_SYSTEM_POLL_ID = "career_tips_system_poll_id";
    /**
     * Keyed by topic id, not event id.
     */
    private static final String K_CAREER_TIPS_UNREAD_MSG_IDS = "career_tips_unread_msg_ids";
    private static final String K_CAREER_TIPS_VOTERS_COUNT = "career_tips_voters_count";
    private static final String K_CAREER_TIPS_VOTERS_PICS = "career_tips_voters_pics";
    /**
     * Per event; holds the ISO text of a LocalDateTime.
     */
    private static final String K_CARPOOL_SELECTED_DAY = "carpool_selected_day";
    private static final String K_CATCH_UP_TEMPLATE = "catch_up_template";
    private static final String K_CHALLENGES_GENERAL_INFO = "challenges_general_info";
    private static final String K_CHALLENGES_PROGRESS = "challenges_progress";
    private static final String K_CHALLENGES_UPDATE = "challenges_update";
    private static final String K_CHECKED_IN_SESSIONS = "checked_in_sessions";
    /**
     * Per event map; updateDayCheckInPreviewInfo and updateSessionCheckInPreviewInfo replace its
     * "day_checkin" and "session_checkin" entries.
     */
    private static final String K_CHECK_IN_PREVIEW_INFO = "check_in_preview_info";
    private static final String K_CHECK_IN_TYPE_INFO = "check_in_type_info";
    private static final String K_COMMUNITY_POLLING_HAVE_SHOWN_TOOLTIP = "community_polling_have_shown_tooltip";
    private static final String K_COMMUNITY_POLLING_POLLS_INFO = "community_polling_polls_info";
    private static final String K_CURRENT_EBB_FILTER = "current_ebb_filter";
    private static final String K_CURRENT_MEETUP_FILTER = "current_meetup_filter";
    /**
     * Suffixed with event id; the session variant below adds a session id too.
     */
    private static final String K_CURRENT_SPONSOR_BANNER_INDEX_FOR_ATTENDEE_DETAIL = "current_sponsor_banner_index_for_attendee_detail";
    private static final String K_CURRENT_SPONSOR_BANNER_INDEX_FOR_SESSION = "current_sponsor_banner_index_for_session";
    private static final String K_CURRENT_SPONSOR_BANNER_RANDOMIZED_LIST_FOR_ATTENDEE_DETAIL = "current_sponsor_banner_randomized_list_for_attendee_detail";
    private static final String K_CURRENT_SPONSOR_BANNER_RANDOMIZED_LIST_FOR_SESSION = "current_sponsor_banner_randomized_list_for_session";
    private static final String K_CUSTOM_TEMPLATE = "custom_template";
    private static final String K_DEVICE_UNIQUE_FID = "device_unique_fid";
    private static final String K_DID_SHOW_ROUND_OR_NETWORK_SESSION_FEEDBACK_MOST_RECENT_LEAVE = "did_show_round_or_network_session_feedback_most_recent_leave";
    private static final String K_DONT_ASK_SHARE_HANGOUT_AGAIN = "dont_ask_share_hangout_again";
    private static final String K_DONT_ASK_SHARE_PHOTO_AGAIN = "dont_ask_share_photo_again";
    private static final String K_DONT_SHOW_TOPIC_MEETUP_EXPANDED_CREATE_BANNER = "dont_show_topic_meetup_expanded_create_banner";
    private static final String K_DONT_SHOW_TOPIC_MEETUP_EXPANDED_JOIN_BANNER = "dont_show_topic_meetup_expanded_join_banner";
    /**
     * The same string is the field name getDraftEndTs reads inside the draft reservation map.
     */
    private static final String K_DRAFT_END_TS = "draft_end_ts";
    /**
     * Suffixed with topic id and thread id.
     */
    private static final String K_DRAFT_MESSAGE_TOPIC = "draft_message_topic";
    private static final String K_DRAFT_RESERVATION = "draft_reservation";
    private static final String K_EBB_MODERATION_FLAGGED_PID_LIST = "ebb_moderation_flagged_pid_list";
    private static final String K_EBB_NOTIF_SETTINGS = "ebb_notif_settings";
    /**
     * Paired with K_IS_SIGNED_IN by isSignedIn.
     */
    private static final String K_EMAIL = "email";
    private static final String K_EMAIL_MATCHED_EVENT_ID_DURING_SIGN_UP = "email_matched_event_id_during_sign_up";
    private static final String K_EMPLOYER_JOB_DETAILS = "employer_job_details";
    /**
     * Suffixed with the encrypted event id.
     */
    private static final String K_ENCRYPTED_EVENT_ID_MAPPING = "encrypted_event_id_mapping";
    private static final String K_ENCRYPTED_QR_CODE = "encrypted_qr_code";
    private static final String K_ENROLLED_PIDS_LIST_FOR_SESSION_CHECK_IN = "enrolled_pids_list_for_session_check_in";
    /**
     * todayVsLastDay reads it with the pattern yyyy-MM-dd HH:mm:ss and compares only its date
     * part.
     */
    private static final String K_EVENT_END_DATE = "event_end_date";
    private static final String K_EVENT_HAS_PROMO = "event_has_promo";
    private static final String K_EVENT_HAS_SESSION_RSVP = "event_has_session_rsvp";
    private static final String K_EVENT_HAS_WAIVER = "event_has_waiver";
    private static final String K_EVENT_HEADER_COLOR = "event_header_color";
    private static final String K_EVENT_LOGO_URL = "event_logo_url";
    private static final String K_EVENT_MISC_DATA = "event_misc_data";
    private static final String K_EVENT_ORGANIZER_INFO_JSON = "event_organizer_info_json";
    /**
     * Per event; isCaptionContestOpen checks its "enabled" and "status" fields.
     */
    private static final String K_EVENT_PHOTO_CAPTION_CONTEST_DETAIL = "event_photo_caption_contest_detail";
    private static final String K_EVENT_PHOTO_LIKE_CONTEST_DETAIL = "event_photo_like_contest_detail";
    private static final String K_EVENT_PROMOTIONAL_IMAGES = "event_promotional_images";
    private static final String K_EVENT_PROMO_CONTENT = "event_promo_content";
    private static final String K_EVENT_SAY_HI_MSG_DRAFT = "event_say_hi_msg_draft";
    private static final String K_EVENT_SHARE_MSG = "event_share_msg";
    private static final String K_EVENT_SPONSOR_BANNER_INFO = "event_sponsor_banner_info";
    private static final String K_EVENT_START_DATE = "event_start_date";
    private static final String K_EVENT_SURVEYS = "event_surveys";
    private static final String K_EVENT_TO_AUTO_JOIN = "event_to_auto_join";
    private static final String K_EXCHANGE_REQUESTS_INFO_MAP = "exchange_requests_info_map";
    private static final String K_EXHIBITOR_CATEGORIES = "exhibitor_categories";
    private static final String K_EXHIBITOR_CHATROOM_FIRST_PROMPTS = "exhibitor_chatroom_first_prompts";
    private static final String K_EXHIBITOR_CHATROOM_MEMBER_PICS = "exhibitor_chatroom_member_pics";
    private static final String K_EXHIBITOR_CHATROOM_NUM_UNREAD_MESSAGES = "exhibitor_chatroom_num_unread_messages";
    private static final String K_EXHIBITOR_CHATROOM_SECOND_PROMPTS = "exhibitor_chatroom_second_prompts";
    private static final String K_EXHIBITOR_CHATROOM_SWAG_INTERESTED_COUNT = "exhibitor_chatroom_swag_interested_count";
    private static final String K_EXHIBITOR_CHATROOM_SWAG_OPTIONS = "exhibitor_chatroom_swag_options";
    private static final String K_EXHIBITOR_HUB_SHOULD_SHOW_IXSAREN_ACADEMY = "exhibitor_hub_should_show_ixsaren_academy";
    private static final String K_EXHIBITOR_LAYOUT = "exhibitor_layout";
    private static final String K_EXHIBITOR_OUTREACH_BUTTON_OPTIONS = "exhibitor_outreach_button_options";
    /**
     * Per event map holding "max_campaigns" and "campaigns_sent", both read through countOf.
     */
    private static final String K_EXHIBITOR_OUTREACH_COUNT_MAP = "exhibitor_outreach_count_map";
    private static final String K_EXHIBITOR_OUTREACH_EXAMPLE_IMAGES = "exhibitor_outreach_example_images";
    private static final String K_EXHIBITOR_OUTREACH_LEAD_COUNT = "exhibitor_outreach_lead_count";
    private static final String K_EXHIBITOR_OUTREACH_NUM_CLICKS = "exhibitor_outreach_num_clicks";
    private static final String K_EXHIBITOR_OUTREACH_RECIPIENTS_COUNT = "exhibitor_outreach_recipients_count";
    private static final String K_EXHIBITOR_OUTREACH_SUMMARIES = "exhibitor_outreach_summaries";
    private static final String K_EXHIBITOR_OUTREACH_TEMPLATES = "exhibitor_outreach_templates";
    private static final String K_EXHIBITOR_OUTREACH_VIEW_COUNT = "exhibitor_outreach_view_count";
    private static final String K_EXHIBITOR_SPONSORED_SESSIONS = "exhibitor_sponsored_sessions";
    private static final String K_EXHIBITOR_TIERS = "exhibitor_tiers";
    private static final String K_EXHIBITOR_TRIVIA_GAME_SCORE = "exhibitor_trivia_game_score";
    private static final String K_EXHIBITOR_TRIVIA_GAME_TOTAL = "exhibitor_trivia_game_total";
    /**
     * Keyed by exhibitor id; holds a WinnerStatus constant name.
     */
    private static final String K_EXHIBITOR_TRIVIA_GAME_WINNER_STATUS = "exhibitor_trivia_game_winner_status";
    private static final String K_EXPORT_MESSAGE_OF_ATTENDEE_CHECK_IN = "export_message_of_attendee_check_in";
    private static final String K_FAILED_SIGN_OUT_EMAILS = "failed_sign_out_emails";
    private static final String K_FAIR_SETTINGS_MAP = "fair_settings_map";
    private static final String K_FCM_APP_VERSION_REGISTRATION = "fcm_app_version_registration";
    /**
     * One global map from a file name built by FilesUtil to the URL or file id it came from.
     */
    private static final String K_FILE_URLS_OR_I_DS_MAP = "file_urls_or_i_ds_map";
    private static final String K_FLOORMAP_HAS_VIEWED = "floormap_has_viewed";
    private static final String K_FLOORMAP_TRACKING = "floormap_tracking";
    private static final String K_FLOORMAP_UPDATED = "floormap_updated";
    private static final String K_FLOOR_MAP_REVIEWED = "floor_map_reviewed";
    private static final String K_FORCE_UPGRADE_API_FAILED = "force_upgrade_api_failed";
    private static final String K_FORCE_UPGRADE_BODY = "force_upgrade_body";
    private static final String K_FORCE_UPGRADE_TITLE = "force_upgrade_title";
    private static final String K_GALLERY_PHOTO_FRAMES = "gallery_photo_frames";
    private static final String K_HAS_ADD_BZ_CARD_INTO_CONTACT = "has_add_bz_card_into_contact";
    private static final String K_HAS_ANSWERED_QUESTION_FOR_TOPIC = "has_answered_question_for_topic";
    private static final String K_HAS_CLICKED_WANTED_TO_POST_A_JOB = "has_clicked_wanted_to_post_a_job";
    private static final String K_HAS_DISMISSED_ALL_MEETING_SPACES_RESERVED_BANNER = "has_dismissed_all_meeting_spaces_reserved_banner";
    private static final String K_HAS_FIRED_IMAGE_SHARING_API_CALL = "has_fired_image_sharing_api_call";
    private static final String K_HAS_ICEBREAKER_POSTED = "has_icebreaker_posted";
    private static final String K_HAS_JOINED_EXHIBITOR_CHATROOM = "has_joined_exhibitor_chatroom";
    private static final String K_HAS_JOINED_VIA_MOBILE = "has_joined_via_mobile";
    private static final String K_HAS_LEADERBOARD_COACHMARK_SHOWN = "has_leaderboard_coachmark_shown";
    private static final String K_HAS_NEW_CONTACTS_UPDATES = "has_new_contacts_updates";
    private static final String K_HAS_PULLED_RECOMMENDATION_API = "has_pulled_recommendation_api";
    private static final String K_HAS_SEEN_RIDE_SHARING_FORM = "has_seen_ride_sharing_form";
    private static final String K_HAS_SHARED_PROMO_TO_LINKEDIN = "has_shared_promo_to_linkedin";
    private static final String K_HAS_SHOWN_ARTIFACT_EDIT_PROFILE_POPUP = "has_shown_artifact_edit_profile_popup";
    private static final String K_HAS_SHOWN_ARTIFACT_PROMOTE_POPUP = "has_shown_artifact_promote_popup";
    private static final String K_HAS_SHOWN_ARTIFACT_TOP_LIKES_POPUP = "has_shown_artifact_top_likes_popup";
    private static final String K_HAS_SHOWN_ARTIFACT_TOP_RANK_POPUP = "has_shown_artifact_top_rank_popup";
    private static final String K_HAS_SHOWN_ARTIFACT_TOP_VISITS_POPUP = "has_shown_artifact_top_visits_popup";
    private static final String K_HAS_SHOWN_BUZZING_TOPIC_SHARING_POPUP = "has_shown_buzzing_topic_sharing_popup";
    private static final String K_HAS_SHOWN_EVENT_PROMO_COACHMARK = "has_shown_event_promo_coachmark";
    private static final String K_HAS_SHOWN_EXHIBITOR_PROFILE_SETUP = "has_shown_exhibitor_profile_setup";
    private static final String K_HAS_SHOWN_EXHIBITOR_PROMOTE_MY_BOOTH_POPUP_AUTOMATICALLY = "has_shown_exhibitor_promote_my_booth_popup_automatically";
    private static final String K_HAS_SHOWN_EXHIBITOR_TOP_LIKES_POPUP = "has_shown_exhibitor_top_likes_popup";
    private static final String K_HAS_SHOWN_EXHIBITOR_TOP_VISITS_POPUP = "has_shown_exhibitor_top_visits_popup";
    private static final String K_HAS_SHOWN_FOLLOWED_TOPIC_SHARING_POPUP = "has_shown_followed_topic_sharing_popup";
    private static final String K_HAS_SHOWN_ICEBREAKER_CONTEST_FORM_POPUP_FROM_REACTION = "has_shown_icebreaker_contest_form_popup_from_reaction";
    private static final String K_HAS_SHOWN_ICEBREAKER_SHARING_POPUP = "has_shown_icebreaker_sharing_popup";
    private static final String K_HAS_SHOWN_IXSAREN_LIVESTREAM_RATE_EXPERIENCE_POPUP = "has_shown_ixsaren_livestream_rate_experience_popup";
    private static final String K_HAS_SHOWN_IXSAREN_SURVEY_DIALOG = "has_shown_ixsaren_survey_dialog";
    private static final String K_HAS_SHOWN_JOB_OPENING_FIRST_TIME_POPUP = "has_shown_job_opening_first_time_popup";
    private static final String K_HAS_SHOWN_LEADERBOARD_CONTEST_COACHMARK = "has_shown_leaderboard_contest_coachmark";
    private static final String K_HAS_SHOWN_PASSPORT_CONTEST_ARE_YOU_EXHIBITOR_COACHMARK = "has_shown_passport_contest_are_you_exhibitor_coachmark";
    private static final String K_HAS_SHOWN_PASSPORT_CONTEST_COACHMARK = "has_shown_passport_contest_coachmark";
    private static final String K_HAS_SHOWN_PASSPORT_CONTEST_IMAGE_SHARING_COACHMARK = "has_shown_passport_contest_image_sharing_coachmark";
    private static final String K_HAS_SHOWN_PASSPORT_CONTEST_REDDOT = "has_shown_passport_contest_reddot";
    private static final String K_HAS_SHOWN_PHOTO_CAPTION_CONTEST_SHARING_POPUP = "has_shown_photo_caption_contest_sharing_popup";
    private static final String K_HAS_SHOWN_SESSION_POLL_PROMPT = "has_shown_session_poll_prompt";
    private static final String K_HAS_SHOWN_SPEAKER_ENCOURAGEMENT_POPUP = "has_shown_speaker_encouragement_popup";
    private static final String K_HAS_SHOWN_SPEAKER_HIGH_ATTENDANCE_POPUP = "has_shown_speaker_high_attendance_popup";
    private static final String K_HAS_SHOWN_SPEAKER_SHARE_TALK_POPUP = "has_shown_speaker_share_talk_popup";
    private static final String K_HAS_SHOWN_SPONSOR_PROMOTE_POPUP_AUTOMATICALLY = "has_shown_sponsor_promote_popup_automatically";
    private static final String K_HAS_SHOWN_SURVEY_REMINDER = "has_shown_survey_reminder";
    private static final String K_HAS_SHOWN_TOP_ICEBREAKER_POPUP = "has_shown_top_icebreaker_popup";
    private static final String K_HAS_TAPPED_CONTACTS_TAB = "has_tapped_contacts_tab";
    private static final String K_HAS_TAPPED_ORGANIZER_MESSAGES_ITEM = "has_tapped_organizer_messages_item";
    private static final String K_HAS_THANKED_ORGANIZER = "has_thanked_organizer";
    private static final String K_HAS_USER_LOAD_EVENT_LIST = "has_user_load_event_list";
    private static final String K_HAVE_CLICKED_CONTINUE_TO_TOPIC = "have_clicked_continue_to_topic";
    private static final String K_HAVE_CONFIRMED_USER_DOES_NOT_WANT_MEDIA_AUTOSAVE = "have_confirmed_user_does_not_want_media_autosave";
    private static final String K_HAVE_DISMISSED_ANNOUNCEMENT_PUSH_NOTIFICATION_PERMISSION_BANNER = "have_dismissed_announcement_push_notification_permission_banner";
    private static final String K_HAVE_DISMISSED_MEETUP_QUICK_MESSAGE_SECTION = "have_dismissed_meetup_quick_message_section";
    private static final String K_HAVE_DISMISSED_NOTIFICATION_SETTINGS_PUSH_NOTIFICATION_PERMISSION_BANNER = "have_dismissed_notification_settings_push_notification_permission_banner";
    private static final String K_HAVE_SEEN_COMMUNITY_COACHMARK = "have_seen_community_coachmark";
    private static final String K_HAVE_SHOWN_AGENDA_NOTES_POPUP = "have_shown_agenda_notes_popup";
    private static final String K_HAVE_SHOWN_AGENDA_NOTES_TOOLTIP = "have_shown_agenda_notes_tooltip";
    private static final String K_HAVE_SHOWN_AGORA_MEETUP_FEEDBACK_POPUP = "have_shown_agora_meetup_feedback_popup";
    private static final String K_HAVE_SHOWN_ATTENDANCE_BADGE_POPUP = "have_shown_attendance_badge_popup";
    private static final String K_HAVE_SHOWN_CAREER_FAIR_DIALOG = "have_shown_career_fair_dialog";
    private static final String K_HAVE_SHOWN_EDIT_ROUND_TABLE_FORM = "have_shown_edit_round_table_form";
    private static final String K_HAVE_SHOWN_EXHIBITOR_TRIVIA_RED_DOT_FOR_FIRST_ATTENDEE = "have_shown_exhibitor_trivia_red_dot_for_first_attendee";
    private static final String K_HAVE_SHOWN_FILL_OUT_CONTACT_INFO_POPUP = "have_shown_fill_out_contact_info_popup";
    private static final String K_HAVE_SHOWN_NETWORKING_GAMIFICATION_ENTERED_RAFFLE_POPUP = "have_shown_networking_gamification_entered_raffle_popup";
    private static final String K_HAVE_SHOWN_NETWORKING_GAMIFICATION_WINNER_POPUP = "have_shown_networking_gamification_winner_popup";
    private static final String K_HAVE_SHOWN_NETWORK_AND_ROUND_TABLE_GAMIFICATION_COACHMARK = "have_shown_network_and_round_table_gamification_coachmark";
    private static final String K_HAVE_SHOWN_NORMAL_SESSION_GAMIFICATION_COACHMARK = "have_shown_normal_session_gamification_coachmark";
    private static final String K_HAVE_SHOWN_PUSH_NOTIFICATION_PERMISSION_POPUP = "have_shown_push_notification_permission_popup";
    private static final String K_HAVE_SHOWN_SAVE_COMMUNITY_MESSAGE_TO_NOTES_POPUP = "have_shown_save_community_message_to_notes_popup";
    private static final String K_HAVE_SHOWN_SEND_MESSAGE_SHEET = "have_shown_send_message_sheet";
    private static final String K_HAVE_SHOWN_SESSION_GAMIFICATION_ENTERED_RAFFLE_POPUP = "have_shown_session_gamification_entered_raffle_popup";
    private static final String K_HAVE_SHOWN_SESSION_GAMIFICATION_WINNER_POPUP = "have_shown_session_gamification_winner_popup";
    private static final String K_HAVE_SHOWN_SESSION_RSVP_POPUP = "have_shown_session_rsvp_popup";
    private static final String K_HAVE_SHOWN_SPEAKER_BADGE_POPUP = "have_shown_speaker_badge_popup";
    private static final String K_HAVE_SHOW_JOIN_RANDOM_ROUND_TABLE_POPUP = "have_show_join_random_round_table_popup";
    /**
     * Per-event toggle that shouldUseLocalTime consults for hybrid events.
     */
    private static final String K_HYBRID_EVENT_SHOULD_SHOW_LOCAL_TIME = "hybrid_event_should_show_local_time";
    private static final String K_ICEBREAKER_CONTEST_DETAILS = "icebreaker_contest_details";
    private static final String K_ICEBREAKER_CONTEST_RANKED_ATTENDEE_MYSELF_MSG_ID = "icebreaker_contest_ranked_attendee_myself_msg_id";
    private static final String K_ICEBREAKER_CONTEST_RANKED_ATTENDEE_RANK = "icebreaker_contest_ranked_attendee_rank";
    private static final String K_ICEBREAKER_CONTEST_RANKINGS = "icebreaker_contest_rankings";
    private static final String K_ICEBREAKER_CONTEST_WINNERS = "icebreaker_contest_winners";
    /**
     * Suffixed with an event id or a thread id, whichever the caller passes.
     */
    private static final String K_IMAGE_DECRYPTION_KEY = "image_decryption_key";
    /**
     * Suffixed with a caller-chosen unique id; clearIntentStringExtra writes null under the same
     * key.
     */
    private static final String K_INTENT_STRING_EXTRA = "intent_string_extra";
    private static final String K_INTERESTS = "interests";
    private static final String K_INTRODUCTION_TEMPLATE = "introduction_template";
    /**
     * The stored string ends in _social_signin, not _sign_in.
     */
    private static final String K_INVITE_CODE_WARNING_HIDE_SOCIAL_SIGN_IN = "invite_code_warning_hide_social_signin";
    private static final String K_IS_ADDED_FIRST_TIME_SHOWN = "is_added_first_time_shown";
    private static final String K_IS_AGORA_MEETUP_VIDEO_CALL_ONGOING = "is_agora_meetup_video_call_ongoing";
    private static final String K_IS_CHECKING_NORMAL_TOPIC_FOR_FIRST_TIME = "is_checking_normal_topic_for_first_time";
    private static final String K_IS_CHECKING_THREAD_DETAILS_FOR_FIRST_TIME = "is_checking_thread_details_for_first_time";
    private static final String K_IS_CLOUD_VIDEO_UPLOADING_API_CALLING = "is_cloud_video_uploading_api_calling";
    private static final String K_IS_COMMUNITY_BOARD_BLOCKED = "is_community_board_blocked";
    private static final String K_IS_DISTINGUISHED_SPEAKER = "is_distinguished_speaker";
    private static final String K_IS_EVENT_PUBLISHED = "is_event_published";
    private static final String K_IS_FLOOR_MAP_ENABLED = "is_floor_map_enabled";
    private static final String K_IS_ICEBREAKER_CONTEST_ENABLED = "is_icebreaker_contest_enabled";
    private static final String K_IS_LAST_NETWORK_TABLE_ROUND = "is_last_network_table_round";
    private static final String K_IS_LINKEDIN_AUTO_SHARE_TOGGLED_LAST_TIME = "is_linkedin_auto_share_toggled_last_time";
    private static final String K_IS_LINKEDIN_CONNECTED = "is_linkedin_connected";
    private static final String K_IS_MEETING_SCHEDULER_HOST_AND_ATTENDEE = "is_meeting_scheduler_host_and_attendee";
    /**
     * Per-event flags under this prefix and the next are wiped together by
     * clearAgendaNoFilterSelected.
     */
    private static final String K_IS_NO_TAG_FILTER_SELECTED = "is_no_tag_filter_selected";
    private static final String K_IS_NO_TRACK_FILTER_SELECTED = "is_no_track_filter_selected";
    private static final String K_IS_PHONE_NOTIFICATION_ENABLED = "is_phone_notification_enabled";
    private static final String K_IS_PHOTO_GALLERY_BLOCKED = "is_photo_gallery_blocked";
    private static final String K_IS_POLL_RESULT_SHARING_ENABLED = "is_poll_result_sharing_enabled";
    private static final String K_IS_ROUND_TABLE_ONGOING = "is_round_table_ongoing";
    private static final String K_IS_SESSION_ADDED_FIRST_TIME = "is_session_added_first_time";
    private static final String K_IS_SHOWING_IMAGE_SHARING_POPUP = "is_showing_image_sharing_popup";
    /**
     * Read with true as default; isSignedIn also needs a stored email.
     */
    private static final String K_IS_SIGNED_IN = "is_signed_in";
    private static final String K_IS_SPEAKER = "is_speaker";
    private static final String K_IS_TWITTER_AUTO_SHARE_TOGGLED_LAST_TIME = "is_twitter_auto_share_toggled_last_time";
    private static final String K_IS_USER_ON_NO_GAMIFICATION_POPUP_SCREEN = "is_user_on_no_gamification_popup_screen";
    private static final String K_IS_USER_SESSION_ATTENDANCE_GAMIFICATION_WINNER = "is_user_session_attendance_gamification_winner";
    private static final String K_IS_VIMEO_BATCH_API_CALLING = "is_vimeo_batch_api_calling";
    private static final String K_IS_VIRAL_SHARING_ATTENDANCE_BADGE_POPUP_FROM_BTN_CLICK = "is_viral_sharing_attendance_badge_popup_from_btn_click";
    private static final String K_IS_VIRAL_SHARING_EXHIBITOR_TRIVIA_MY_GAME_POPUP_FROM_BTN_CLICK = "is_viral_sharing_exhibitor_trivia_my_game_popup_from_btn_click";
    private static final String K_IS_VIRAL_SHARING_ICEBREAKER_POPUP_FROM_BTN_CLICK = "is_viral_sharing_icebreaker_popup_from_btn_click";
    private static final String K_IS_VIRAL_SHARING_SHARE_YOUR_TALK_POPUP_FROM_BTN_CLICK = "is_viral_sharing_share_your_talk_popup_from_btn_click";
    private static final String K_IS_VIRAL_SHARING_SPEAKER_BADGE_POPUP_FROM_BTN_CLICK = "is_viral_sharing_speaker_badge_popup_from_btn_click";
    private static final String K_IS_VIRAL_SHARING_TOP_ICEBREAKER_FROM_BTN_CLICK = "is_viral_sharing_top_icebreaker_from_btn_click";
    private static final String K_IS_VIRTUAL_HYBRID_ADDON_PAID = "is_virtual_hybrid_addon_paid";
    private static final String K_IS_WATCHED_VIDEO_DISABLED = "is_watched_video_disabled";
    private static final String K_KALTURA_VIDEO_PLAYBACK_KS = "kaltura_video_playback_ks";
    private static final String K_KALTURA_VIDEO_PLAYBACK_KS_EXPIRE_TIME = "kaltura_video_playback_ks_expire_time";
    private static final String K_LAST_ACCESSED_EVENT = "last_accessed_event";
    private static final String K_LAST_CALLED_EVENTS_LIST_API_TS = "last_called_events_list_api_ts";
    private static final String K_LAST_IXSAREN_USAGE = "last_ixsaren_usage";
    private static final String K_LAST_NAVIGATION_ROOT_ACTIVITY = "last_navigation_root_activity";
    private static final String K_LAST_SEEN_RECORD_HOLDER_POPUP_RECORD_NUMBER = "last_seen_record_holder_popup_record_number";
    private static final String K_LAST_USED_EXHIBITOR_MESSAGE_TEMPLATE = "last_used_exhibitor_message_template";
    private static final String K_LATEST_EVENT_LISTING_CREATE_TS = "latest_event_listing_create_ts";
    private static final String K_LEADERBOARD_CONTEST_DETAILS = "leaderboard_contest_details";
    private static final String K_LEADERBOARD_CONTEST_WINNERS = "leaderboard_contest_winners";
    private static final String K_LEADERBOARD_CONTEST_WINNERS_END_TS = "leaderboard_contest_winners_end_ts";
    private static final String K_LEADERBOARD_RANKING = "leaderboard_ranking";
    private static final String K_LEAD_TAGS = "lead_tags";
    private static final String K_LINKEDIN_ACCESS_TOKEN = "linkedin_access_token";
    private static final String K_LINKEDIN_PROFILE_NAME = "linkedin_profile_name";
    private static final String K_LOCAL_TIMEZONE = "local_timezone";
    private static final String K_LOGISTICS_HAS_VIEWED = "logistics_has_viewed";
    private static final String K_LOGISTICS_UPDATED = "logistics_updated";
    /**
     * A JSON object whose "eventid" field getMatchedEventID returns.
     */
    private static final String K_MATCHED_EVENT_OBJ_DURING_SIGNUP = "matched_event_obj_during_signup";
    private static final String K_MAX_MEETING_SPACES_RESERVATIONS = "max_meeting_spaces_reservations";
    private static final String K_MEETING_SCHEDULER_ACCEPTED_HOST_BLOCK_I_DS = "meeting_scheduler_accepted_host_block_i_ds";
    private static final String K_MEETING_SCHEDULER_AGENDA_BLOCKS = "meeting_scheduler_agenda_blocks";
    private static final String K_MEETING_SCHEDULER_ALL_MY_HOSTED_BLOCK_I_DS = "meeting_scheduler_all_my_hosted_block_i_ds";
    private static final String K_MEETING_SCHEDULER_FEATURE_STATUS = "meeting_scheduler_feature_status";
    private static final String K_MEETING_SCHEDULER_GUIDE_URL = "meeting_scheduler_guide_url";
    private static final String K_MEETING_SCHEDULER_HOST_BLOCK = "meeting_scheduler_host_block";
    private static final String K_MEETING_SCHEDULER_HOST_BLOCKS = "meeting_scheduler_host_blocks";
    private static final String K_MEETING_SCHEDULER_HOST_MEETINGS = "meeting_scheduler_host_meetings";
    private static final String K_MEETING_SCHEDULER_HOST_PENDING_INVITATIONS = "meeting_scheduler_host_pending_invitations";
    private static final String K_MEETING_SCHEDULER_HOST_PITCH = "meeting_scheduler_host_pitch";
    private static final String K_MEETING_SCHEDULER_HOST_PITCH_UPDATED_TS = "meeting_scheduler_host_pitch_updated_ts";
    private static final String K_MEETING_SCHEDULER_HOST_SUMMARY = "meeting_scheduler_host_summary";
    private static final String K_MEETING_SCHEDULER_MARKED_ALL_MY_SLOTS_AS_BUSY = "meeting_scheduler_marked_all_my_slots_as_busy";
    private static final String K_MEETING_SCHEDULER_MY_MEETINGS = "meeting_scheduler_my_meetings";
    private static final String K_MEETING_SCHEDULER_NUM_PENDING_INVITATIONS = "meeting_scheduler_num_pending_invitations";
    private static final String K_MEETING_SCHEDULER_TEMP_JUST_ACCEPTED_BLOCK_I_DS = "meeting_scheduler_temp_just_accepted_block_i_ds";
    private static final String K_MEETING_SPACES_FEATURE_NAME = "meeting_spaces_feature_name";
    private static final String K_MEETING_SPACES_FLOOR_MAP_INFO = "meeting_spaces_floor_map_info";
    private static final String K_MEETING_SPACES_LOCATION_DESC = "meeting_spaces_location_desc";
    private static final String K_MESSAGE_TEMPLATES = "message_templates";
    private static final String K_MOBILE_INFO = "mobile_info";
    private static final String K_MOST_RECENT_SAVED_FRAMED_PROFILE_PICTURE_PATH = "most_recent_saved_framed_profile_picture_path";
    private static final String K_MY_ARTIFACTS_HOME_SCREEN_REDDOT_NUM = "my_artifacts_home_screen_reddot_num";
    private static final String K_MY_ARTIFACTS_PREVIEW = "my_artifacts_preview";
    private static final String K_MY_ARTIFACT_RECEIVED_JUDGEMENTS = "my_artifact_received_judgements";
    private static final String K_MY_BIZ_CARD_ID = "my_biz_card_id";
    private static final String K_MY_BOOTH_EXAMPLE_STRING = "my_booth_example_string";
    private static final String K_MY_BOOTH_PROFILE_UN_READ_COMMENTS_NUM = "my_booth_profile_un_read_comments_num";
    private static final String K_MY_BOOTH_PROFILE_UN_READ_LIKES_NUM = "my_booth_profile_un_read_likes_num";
    private static final String K_MY_CREATED_GROUP_CHAT_THREAD_IDS = "my_created_group_chat_thread_ids";
    private static final String K_MY_EMOJIS_MAP_STR = "my_emojis_map_str";
    private static final String K_MY_EXHIBITOR_BOOTH_ID = "my_exhibitor_booth_id";
    private static final String K_MY_EXHIBITOR_BOOTH_OUTREACH_THREAD_ID = "my_exhibitor_booth_outreach_thread_id";
    private static final String K_MY_EXHIBITOR_TRIVIA_GAME_HIGH_SCORE = "my_exhibitor_trivia_game_high_score";
    private static final String K_MY_EXHIBITOR_TRIVIA_GAME_PLAYERS_COUNT = "my_exhibitor_trivia_game_players_count";
    private static final String K_MY_EXHIBITOR_TRIVIA_GAME_RANKINGS = "my_exhibitor_trivia_game_rankings";
    private static final String K_MY_EXHIBITOR_TRIVIA_GAME_WINNERS = "my_exhibitor_trivia_game_winners";
    private static final String K_MY_EXHIBITOR_TRIVIA_GAME_WINNER_TYPE = "my_exhibitor_trivia_game_winner_type";
    private static final String K_MY_EXHIBITOR_TRIVIA_PREVIEW_EVENT_GAMES_COUNT = "my_exhibitor_trivia_preview_event_games_count";
    private static final String K_MY_EXHIBITOR_TRIVIA_PREVIEW_EVENT_PLAYERS_COUNT = "my_exhibitor_trivia_preview_event_players_count";
    private static final String K_MY_MEETING_SPACES_RESERVATION_COUNT = "my_meeting_spaces_reservation_count";
    /**
     * The whole profile-detail JSON text; the profile getters parse "profile" and
     * "profile.headline" out of it.
     */
    private static final String K_MY_PROFILE_DETAIL_STR = "my_profile_detail_str";
    private static final String K_MY_SPONSOR_BOOTH_ID = "my_sponsor_booth_id";
    private static final String K_MY_SPONSOR_BOOTH_OUTREACH_THREAD_ID = "my_sponsor_booth_outreach_thread_id";
    private static final String K_MY_SPONSOR_LIKERS = "my_sponsor_likers";
    private static final String K_MY_SPONSOR_LIKE_COUNT = "my_sponsor_like_count";
    private static final String K_MY_SPONSOR_LIKE_COUNT_MAP = "my_sponsor_like_count_map";
    private static final String K_MY_SPONSOR_NEW_LIKE_COUNT = "my_sponsor_new_like_count";
    private static final String K_NEAR_LIMIT_SHARE_IXSAREN = "near_limit_share_ixsaren";
    private static final String K_NEAR_LIMIT_SHARE_IXSAREN_TRACKING_CATEGORY = "near_limit_share_ixsaren_tracking_category";
    /**
     * Per event and session; holds "user_progress" as a string count.
     */
    private static final String K_NETWORKING_AND_ROUND_TABLE_GAMIFICATION_PROGRESS = "networking_and_round_table_gamification_progress";
    private static final String K_NETWORK_AND_ROUND_TABLE_GAMIFICATION_WINNERS = "network_and_round_table_gamification_winners";
    private static final String K_NETWORK_TABLE_CHAT_THREAD_ID = "network_table_chat_thread_id";
    private static final String K_NETWORK_TABLE_ID = "network_table_id";
    private static final String K_NOTIFICATIONS_ENABLED_TS = "notifications_enabled_ts";
    private static final String K_NOTIFICATION_ID = "notification_id";
    /**
     * GCM file, suffixed with a notification key.
     */
    private static final String K_OLD_NOTIFICATION_MESSAGES = "old_notification_messages";
    private static final String K_ON_GOING_NETWORK_ROUND_TABLE_EVENT_ID = "on_going_network_round_table_event_id";
    private static final String K_ON_GOING_NETWORK_ROUND_TABLE_SESSION_ID = "on_going_network_round_table_session_id";
    private static final String K_ON_GOING_ROUND_TABLE_TABLE_ID = "on_going_round_table_table_id";
    private static final String K_ORGANIZER_MESSAGES_TOTAL_COUNT = "organizer_messages_total_count";
    private static final String K_ORGANIZER_MESSAGES_UNREAD_COUNT = "organizer_messages_unread_count";
    private static final String K_PASSPORT_CONTEST_PREVIEW_INFO = "passport_contest_preview_info";
    private static final String K_PASSPORT_CONTEST_REPORT = "passport_contest_report";
    private static final String K_PAST_EVENTS_LIST_STR = "past_events_list_str";
    /**
     * Suffixed with a caller-chosen item key; holds a long.
     */
    private static final String K_PHONE_CALENDAR_EVENT_ID = "phone_calendar_event_id";
    private static final String K_PIDS_LIST_OF_DAY_CHECKED_IN = "pids_list_of_day_checked_in";
    private static final String K_PIDS_LIST_OF_EVENT_CHECKED_IN = "pids_list_of_event_checked_in";
    private static final String K_PIDS_LIST_OF_EVENT_SELF_CHECKED_IN = "pids_list_of_event_self_checked_in";
    private static final String K_PIDS_LIST_OF_SESSION_CHECKED_IN = "pids_list_of_session_checked_in";
    /**
     * Suffixed with event id and poll id.
     */
    private static final String K_POLL_RESPONSE_MAP = "poll_response_map";
    private static final String K_PRESIGNUP_SELECTED_EVENT_ID = "presignup_selected_event_id";
    private static final String K_PRIVATE_MESSAGE_THREAD_EVENT_END = "private_message_thread_event_end";
    private static final String K_PRIVATE_MESSAGE_THREAD_EVENT_NAME = "private_message_thread_event_name";
    private static final String K_PRIVATE_MESSAGE_THREAD_EVENT_START = "private_message_thread_event_start";
    /**
     * Per event; the fallback source when the event's basics carry no timezone.
     */
    private static final String K_PRIVATE_MESSAGE_THREAD_EVENT_TIMEZONE = "private_message_thread_event_timezone";
    private static final String K_PROFILE_ABOUT_FORM = "profile_about_form";
    private static final String K_PROFILE_PHOTO_FRAMES = "profile_photo_frames";
    private static final String K_PROMOTIONAL_OFFERS_REDDOT_NUM = "promotional_offers_reddot_num";
    private static final String K_PROMPT_PROFILE_COMPLETION = "prompt_profile_completion";
    private static final String K_PROMPT_STRONG_PASSWORD = "prompt_strong_password";
    private static final String K_REGI_ID_IS_SIGNED_IN = "regi_id_is_signed_in";
    private static final String K_REGI_ID_TARGET_EVENT = "regi_id_target_event";
    private static final String K_REL_CONF_ORGANIZER_PROMPT = "rel_conf_organizer_prompt";
    /**
     * Per event, a map from reservation id to Boolean.
     */
    private static final String K_RES_ADDED_TO_CALENDAR_INFO = "res_added_to_calendar_info";
    private static final String K_ROUND_TABLE_CHANNEL_KEY = "round_table_channel_key";
    private static final String K_ROUND_TABLE_CHAT_THREAD_ID = "round_table_chat_thread_id";
    private static final String K_ROUND_TABLE_HAVE_JOINED_TABLE = "round_table_have_joined_table";
    private static final String K_ROUND_TABLE_NAME = "round_table_name";
    private static final String K_ROUND_TABLE_PEOPLE_ATTENDED = "round_table_people_attended";
    private static final String K_ROUND_TABLE_PEOPLE_MET = "round_table_people_met";
    private static final String K_ROUND_TABLE_TOKEN = "round_table_token";
    private static final String K_ROUND_TABLE_VISITORS_SUMMARY = "round_table_visitors_summary";
    /**
     * Per event; holds an AddMeetingToCalendarService.ReminderOption name.
     */
    private static final String K_SAVED_MEETING_SCHEDULER_REMINDER_CHOICE = "saved_meeting_scheduler_reminder_choice";
    private static final String K_SEEN_EVENT_LISTING_CREATE_TS = "seen_event_listing_create_ts";
    private static final String K_SEEN_INTRODUCTIONS = "seen_introductions";
    /**
     * Per event, a map from group to a list of question maps.
     */
    private static final String K_SELF_INTRO_QUESTIONS = "self_intro_questions";
    private static final String K_SESSION_ATTENDANCE_GAMIFICATION_INFO = "session_attendance_gamification_info";
    private static final String K_SESSION_ATTENDANCE_GAMIFICATION_WINNERS = "session_attendance_gamification_winners";
    private static final String K_SESSION_GAMIFICATION_STAMPS_COLLECTED = "session_gamification_stamps_collected";
    private static final String K_SESSION_MODERATOR_SESSION_I_DS = "session_moderator_session_i_ds";
    private static final String K_SESSION_REMINDER_CHOICE = "session_reminder_choice";
    /**
     * Used as a field name inside the event basics map, not as a key of its own.
     */
    private static final String K_SESSION_SELF_CHECKIN_ENABLED = "session_self_checkin_enabled";
    private static final String K_SESSION_VIDEO_AVAILABILITY = "session_video_availability";
    private static final String K_SHARE_IXSAREN_TEMPLATE_MAP = "share_ixsaren_template_map";
    private static final String K_SHOULD_ALWAYS_ADD_CONFLICT_SESSION_ANYWAY = "should_always_add_conflict_session_anyway";
    private static final String K_SHOULD_ASK_ADD_MEETUP_TO_PHONE_CALENDAR = "should_ask_add_meetup_to_phone_calendar";
    private static final String K_SHOULD_ASK_ADD_SHOWCASE_TO_PHONE_CALENDAR = "should_ask_add_showcase_to_phone_calendar";
    private static final String K_SHOULD_ASK_ADD_TO_MY_AGENDA_AFTER_POSTING_QUESTION = "should_ask_add_to_my_agenda_after_posting_question";
    private static final String K_SHOULD_HIDE_CAREER_TIPS_POLL_POPUP = "should_hide_career_tips_poll_popup";
    private static final String K_SHOULD_REFRESH_EVENTS_LIST_API = "should_refresh_events_list_api";
    private static final String K_SHOULD_SHOW_ATTENDEES_COACHMARK = "should_show_attendees_coachmark";
    private static final String K_SHOULD_SHOW_BADGE_POPUP = "should_show_badge_popup";
    private static final String K_SHOULD_SHOW_BOOKMARK_TUTORIAL = "should_show_bookmark_tutorial";
    private static final String K_SHOULD_SHOW_EDIT_TOPIC_COACHMARK_POPUP = "should_show_edit_topic_coachmark_popup";
    private static final String K_SHOULD_SHOW_EXHIBITING_PROFILE_UPLOAD_LOGO_COACHMARK = "should_show_exhibiting_profile_upload_logo_coachmark";
    private static final String K_SHOULD_SHOW_EXHIBITOR_TRIVIA_RED_DOT = "should_show_exhibitor_trivia_red_dot";
    private static final String K_SHOULD_SHOW_FORCE_UPGRADE = "should_show_force_upgrade";
    private static final String K_SHOULD_SHOW_HYBRID_CATEGORIES = "should_show_hybrid_categories";
    private static final String K_SHOULD_SHOW_IXSAREN_SURVEY_DIALOG = "should_show_ixsaren_survey_dialog";
    private static final String K_SHOULD_SHOW_JOB_POST_INTEREST_POPUP = "should_show_job_post_interest_popup";
    private static final String K_SHOULD_SHOW_LUNCH_MATE_NETWORKING_DIALOG = "should_show_lunch_mate_networking_dialog";
    private static final String K_SHOULD_SHOW_MARKETING_BANNER = "should_show_marketing_banner";
    private static final String K_SHOULD_SHOW_MEETING_SCHEDULER_HOW_IT_WORKS = "should_show_meeting_scheduler_how_it_works";
    private static final String K_SHOULD_SHOW_MEETING_SPACES_ADMIN_REMINDER_BANNER = "should_show_meeting_spaces_admin_reminder_banner";
    private static final String K_SHOULD_SHOW_PREEVENT_NETWORKING_DIALOG = "should_show_preevent_networking_dialog";
    private static final String K_SHOULD_SHOW_QR_CODE_SCAN_TUTORIAL = "should_show_qr_code_scan_tutorial";
    private static final String K_SHOULD_SHOW_ROUND_TABLE_ENTERED_RAFFLE_POPUP = "should_show_round_table_entered_raffle_popup";
    private static final String K_SHOULD_SHOW_SESSION_QA_DIALOG = "should_show_session_qa_dialog";
    private static final String K_SHOULD_SHOW_TAP_TO_SEE_MORE_BANNER_FOR_MEET_UP = "should_show_tap_to_see_more_banner_for_meet_up";
    private static final String K_SHOULD_TRY_SHOW_SUGGEST_SPEAKER_MEETUP_POPUP = "should_try_show_suggest_speaker_meetup_popup";
    private static final String K_SHOW_NETWORKING_ENTERED_RAFFLE_POPUP_SESSION_ID = "show_networking_entered_raffle_popup_session_id";
    private static final String K_SIGNUP_PREFILL_EMAIL = "signup_prefill_email";
    /**
     * The first and last name keys are stored under invite_code_warning_prefill_ and the code key
     * under signup_prefill_, unlike their constant names.
     */
    private static final String K_SIGNUP_PREFILL_FIRST_NAME = "invite_code_warning_prefill_first_name";
    private static final String K_SIGNUP_PREFILL_LAST_NAME = "invite_code_warning_prefill_last_name";
    private static final String K_SIGNUP_TFA_CODE = "signup_prefill_tfa_code";
    private static final String K_SKIP_EVENT_CHECK_IN_REMOTE_ATTENDEE_WARNING = "skip_event_check_in_remote_attendee_warning";
    /**
     * Per event, a map whose entries are lists of pids.
     */
    private static final String K_SPEAKER_PIDS_MAP = "speaker_pids_map";
    private static final String K_SPEAKER_PROMOTE_SESSION_SHARE_MSG = "speaker_promote_session_share_msg";
    private static final String K_SPEAKER_THREAD_IDS = "speaker_thread_ids";
    private static final String K_SPONSOR_BANNER_EXTRA_INFO = "sponsor_banner_extra_info";
    private static final String K_SPONSOR_OUTREACH_COUNT_MAP = "sponsor_outreach_count_map";
    private static final String K_SPONSOR_OUTREACH_NUM_CLICKS = "sponsor_outreach_num_clicks";
    private static final String K_SPONSOR_OUTREACH_NUM_LIKES = "sponsor_outreach_num_likes";
    private static final String K_SPONSOR_OUTREACH_RECIPIENTS_COUNT = "sponsor_outreach_recipients_count";
    private static final String K_SPONSOR_OUTREACH_SUMMARIES = "sponsor_outreach_summaries";
    private static final String K_SPONSOR_OUTREACH_VIEW_COUNT = "sponsor_outreach_view_count";
    private static final String K_SPONSOR_TIERS = "sponsor_tiers";
    private static final String K_SUBSESSION_ALIAS = "subsession_alias";
    private static final String K_SUBSESSION_ALIAS_PLURAL = "subsession_alias_plural";
    private static final String K_SUBSESSION_SHOW_IN_AGENDA = "subsession_show_in_agenda";
    private static final String K_SURVEY_POPUP_ENABLED = "survey_popup_enabled";
    private static final String K_SURVEY_REMINDER_MESSAGE = "survey_reminder_message";
    private static final String K_TEAM_IXSAREN_PID = "team_ixsaren_pid";
    private static final String K_THANK_ORGANIZER_COACHMARK_TYPE = "thank_organizer_coachmark_type";
    private static final String K_TOKEN_INFO = "token_info";
    /**
     * One global list of log maps, not per event.
     */
    private static final String K_TRACKING_LOGS = "tracking_logs";
    private static final String K_TRIVIA_HAS_VIEWED = "trivia_has_viewed";
    private static final String K_TRIVIA_INFO_MAP = "trivia_info_map";
    private static final String K_TRIVIA_RANKINGS_LIST = "trivia_rankings_list";
    private static final String K_TRIVIA_RESULT_MAP = "trivia_result_map";
    private static final String K_TWITTER_ACCESS_TOKEN = "twitter_access_token";
    private static final String K_TWITTER_ACCESS_TOKEN_SECRET = "twitter_access_token_secret";
    private static final String K_T_S_WHEN_SETTING_AGORA_COUNT_DOWN_IN_SECONDS = "t_s_when_setting_agora_count_down_in_seconds";
    private static final String K_UPCOMING_EVENTS_LIST_STR = "upcoming_events_list_str";
    private static final String K_USED_TEMPORARY_TFA_CODE = "used_temporary_tfa_code";
    private static final String K_USER_ACCOUNT_SETTING = "user_account_setting";
    private static final String K_USER_HAS_ACCESSED_EVENT_FLAG = "user_has_accessed_event_flag";
    private static final String K_USER_ID = "user_id";
    private static final String K_USER_MSG_JID = "user_msg_jid";
    private static final String K_USER_MSG_PASSWD = "user_msg_passwd";
    private static final String K_USER_SIGNUP_PID = "user_signup_pid";
    private static final String K_VIDEO_WATCHED_COUNT_OF_A_SESSION = "video_watched_count_of_a_session";
    /**
     * Raw JSON text mapping event ids to a visibility value.
     */
    private static final String K_VISIBLE_EVENTS_SETTING = "visible_events_setting";
    /**
     * Per event, a map from pid to that volunteer's info map.
     */
    private static final String K_VOLUNTEERS = "volunteers";
    private static final String K_WAITLISTED_PIDS_LIST_FOR_SESSION_CHECK_IN = "waitlisted_pids_list_for_session_check_in";
    private static final String K_WAIVER_ATTENDEE_CHECKED = "waiver_attendee_checked";
    private static final String K_WAIVER_ATTENDEE_MISSING = "waiver_attendee_missing";
    private static final String K_WAIVER_BYPASS_INSTRUCTIONS = "waiver_bypass_instructions";
    private static final String K_WAIVER_RECIPIENTS = "waiver_recipients";
    private static final String K_WAIVER_SKIP_NO_WAIVER_WARNING = "waiver_skip_no_waiver_warning";
    private static final String K_WAIVER_TITLE = "waiver_title";

    /**
     * Records the session id once per event; repeats are dropped by addToList.
     */
    public static void addAmRoundTableGamificationWinnner(String eventID, String sessionID) { addToList(K_AM_ROUND_TABLE_GAMIFICATION_WINNER_SESSION_ID_LIST + "_" + eventID, sessionID); }
    /**
     * Same rule as the round-table list, kept under its own key.
     */
    public static void addAmSpeedNetworkingGamificationWinnner(String eventID, String sessionID) { addToList(K_AM_SPEED_NETWORKING_GAMIFICATION_WINNER_SESSION_ID_LIST + "_" + eventID, sessionID); }
    /**
     * Merges ids into the topic's unread list, keeping existing order and appending only new ones;
     * e.g. ["a"] plus ["a","b"] becomes ["a","b"]. The list is written even when nothing was
     * added.
     */
    public static void addCareerTipsUnreadMsgIds(String topicID, @NonNull Collection<String> msgIDs) { List<String> l = getCareerTipsUnreadMsgIds(topicID); for (String id : msgIDs) if (!l.contains(id)) l.add(id); putJson(D, K_CAREER_TIPS_UNREAD_MSG_IDS + "_" + topicID, l); }
    /**
     * Appends without a duplicate check; getExhibitorOutreachSummaries rebuilds these maps as
     * OutreachCampaignSummary objects.
     */
    public static void addExhibitorOutreachSummary(String eventID, @NonNull Map<String, Object> summary) { List<Map<String, Object>> l = mapList(D, K_EXHIBITOR_OUTREACH_SUMMARIES + "_" + eventID); l.add(summary); putJson(D, K_EXHIBITOR_OUTREACH_SUMMARIES + "_" + eventID, l); }
    /**
     * Indexes a file by the name FilesUtil builds from its id and type, with the id as value; a
     * later file giving the same name replaces the entry.
     */
    public static void addFileID(String fileID, @NonNull IxsarenApiFileResponseHandler.FileType fileType) { Map<String, Object> m = getFileUrlsOrIDsMap(); m.put(FilesUtil.INSTANCE.getFileNameFromFileIdAndType(fileID, fileType), fileID); putJson(D, K_FILE_URLS_OR_I_DS_MAP, m); }
    /**
     * Same map, keyed by the name derived from the URL with the URL as value; hasFile checks that
     * the entry still holds this exact URL.
     */
    public static void addFileUrl(String url) { Map<String, Object> m = getFileUrlsOrIDsMap(); m.put(FilesUtil.INSTANCE.getFileNameFromUrl(url), url); putJson(D, K_FILE_URLS_OR_I_DS_MAP, m); }
    /**
     * Stores the Source constant's name; renaming a constant makes the sheet count as unseen again
     * for that source.
     */
    public static void addHasSeenThankOrganizerBottomSheetSource(String eventID, @NonNull ThankTheOrganizerBottomSheetViewModel.Source source) { addToList(K_THANK_ORGANIZER_BOTTOM_SHEET_SEEN_SOURCES + "_" + eventID, source.name()); }
    /**
     * Global, not per event; an id already present is not added again.
     */
    public static void addMyCreatedGroupChatThreadId(String threadID) { addToList(K_MY_CREATED_GROUP_CHAT_THREAD_IDS, threadID); }
    /**
     * Read-modify-write of the event's reservation map; false is stored as a value, not removed.
     */
    public static void addOrEditResAddedToCalendarInfo(String eventID, String reservationID, boolean added) { Map<String, Object> m = map(D, K_RES_ADDED_TO_CALENDAR_INFO + "_" + eventID); m.put(reservationID, added); putJson(D, K_RES_ADDED_TO_CALENDAR_INFO + "_" + eventID, m); }
    /**
     * A null info still puts the pid into the event's map with a null value.
     */
    public static void addOrEditVolunteer(String eventID, String pid, @Nullable Map<String, ?> info) { Map<String, Object> m = map(D, K_VOLUNTEERS + "_" + eventID); m.put(pid, info); putJson(D, K_VOLUNTEERS + "_" + eventID, m); }
    /**
     * Each session id is kept once per event.
     */
    public static void addSessionGamificationStampCollected(String eventID, String sessionID) { addToList(K_SESSION_GAMIFICATION_STAMPS_COLLECTED + "_" + eventID, sessionID); }
    /**
     * Sponsor counterpart of addExhibitorOutreachSummary, with the same append-without-check rule.
     */
    public static void addSponsorOutreachSummary(String eventID, @NonNull Map<String, Object> summary) { List<Map<String, Object>> l = mapList(D, K_SPONSOR_OUTREACH_SUMMARIES + "_" + eventID); l.add(summary); putJson(D, K_SPONSOR_OUTREACH_SUMMARIES + "_" + eventID, l); }
    /**
     * Appends to the single global list the tracking logs screen reads; entries keep insertion
     * order.
     */
    public static void addTrackingLog(@NonNull Map<String, Object> log) { List<Map<String, Object>> l = getTrackingLogs(); l.add(log); putJson(D, K_TRACKING_LOGS, l); }
    /**
     * Walks a copy of the key set so the writes below don't alter the collection being iterated.
     * The "_" after each prefix limits the match to per-event keys; e.g.
     * is_no_tag_filter_selected_42 gets a null string.
     */
    public static void clearAgendaNoFilterSelected() { for (String k : new ArrayList<>(prefs(D).getAll().keySet())) if (k.startsWith(K_IS_NO_TAG_FILTER_SELECTED + "_") || k.startsWith(K_IS_NO_TRACK_FILTER_SELECTED + "_")) putStr(D, k, null); }
    public static void clearIntentStringExtra(String uniqueID) { putStr(D, K_INTENT_STRING_EXTRA + "_" + uniqueID, null); }
    /**
     * Only ever writes true; shouldShowOrganizerAppreciationDialog reads the inverse.
     */
    public static void disableOrganizerAppreciationDialog(String eventID) { putBool(D, K_ORGANIZER_APPRECIATION_DIALOG_DISABLED + "_" + eventID, true); }
    /**
     * "grid" when nothing is stored for the event.
     */
    @NonNull public static String getAdditionalResourcesViewType(String eventID) { return str(D, K_ADDITIONAL_RESOURCES_VIEW_TYPE + "_" + eventID, "grid"); }
    /**
     * Falls back to the caller's default, which may be null.
     */
    @Nullable public static String getAgendaContentType(String eventID, @Nullable String defaultValue) { return str(D, K_AGENDA_CONTENT_TYPE + "_" + eventID, defaultValue); }
    /**
     * An absent map and a stored empty map both read as null, so callers must check for null
     * rather than for empty.
     */
    @Nullable public static Map<String, Object> getAgendaDays(String eventID) { Map<String, Object> m = map(D, K_AGENDA_DAYS + "_" + eventID); return m.isEmpty() ? null : m; }
    /**
     * 0 when nothing is stored for this event and date.
     */
    public static int getAgendaScrollPositionForDay(String eventID, String date) { return integer(D, K_AGENDA_SCROLL_POSITION_FOR_DAY + "_" + eventID + "_" + date, 0); }
    /**
     * Pairs with the scroll position above for the same event and date; 0 when unset.
     */
    public static int getAgendaScrollPositionOffsetForDay(String eventID, String date) { return integer(D, K_AGENDA_SCROLL_POSITION_OFFSET_FOR_DAY + "_" + eventID + "_" + date, 0); }
    /**
     * "" when no date was selected for the event.
     */
    @NonNull public static String getAgendaSelectedDate(String eventID) { return str(D, K_AGENDA_SELECTED_DATE + "_" + eventID, ""); }
    /**
     * Keyed by event and session; "" when unset.
     */
    @NonNull public static String getAgoraAccessTokenOfNetworkTable(String eventID, String sessionID) { return str(D, K_AGORA_ACCESS_TOKEN_OF_NETWORK_TABLE + "_" + eventID + "_" + sessionID, ""); }
    /**
     * Same key shape as the access token above; "" when unset.
     */
    @NonNull public static String getAgoraEncryptionKeyOfNetworkTable(String eventID, String sessionID) { return str(D, K_AGORA_ENCRYPTION_KEY_OF_NETWORK_TABLE + "_" + eventID + "_" + sessionID, ""); }
    /**
     * Global, not per event; "" when unset.
     */
    @NonNull public static String getAgoraMeetupChannelKey() { return str(D, K_AGORA_MEETUP_CHANNEL_KEY, ""); }
    /**
     * Keyed by event and channel; an empty list when none is stored.
     */
    @NonNull public static List<Map<String, Object>> getAgoraMeetupParticipantsList(String eventID, String channelID) { return mapList(D, K_AGORA_MEETUP_PARTICIPANTS_LIST + "_" + eventID + "_" + channelID); }
    @NonNull public static String getAgoraMeetupToken() { return str(D, K_AGORA_MEETUP_TOKEN, ""); }
    /**
     * Kept as raw text, unlike the meetup participants list, which is parsed JSON.
     */
    @NonNull public static String getAgoraParticipantsList() { return str(D, K_AGORA_PARTICIPANTS_LIST, ""); }
    /**
     * Per event; an empty list when none is stored.
     */
    @NonNull public static List<Map<String, Object>> getAllArtifactsJudgementSummary(String eventID) { return mapList(D, K_ALL_ARTIFACTS_JUDGEMENT_SUMMARY + "_" + eventID); }
    /** Every question of every group in the self-intro questions map saved by setSelfIntroQuestions. */
    @NonNull public static List<Map<String, Object>> getAllSelfIntroQuestionsList(String eventID) { Map<String, Object> m = map(D, K_SELF_INTRO_QUESTIONS + "_" + eventID); List<Map<String, Object>> l = new ArrayList<>(); for (String k : m.keySet()) l.addAll(ParsingUtil.safeGetArrayMap(m, k, new ArrayList<Map<String, Object>>())); return l; }
    /**
     * Per-event booleans like this one read false when never written.
     */
    public static boolean getAllowAttendeeFloorMapUpload(String eventID) { return bool(D, K_ALLOW_ATTENDEE_FLOOR_MAP_UPLOAD + "_" + eventID, false); }
    public static boolean getAmIcebreakerContestWinner(String eventID) { return bool(D, K_AM_ICEBREAKER_CONTEST_WINNER + "_" + eventID, false); }
    public static boolean getAmMeetingSchedulerHost(String eventID) { return bool(D, K_AM_MEETING_SCHEDULER_HOST + "_" + eventID, false); }
    /**
     * Session ids added one at a time by addAmRoundTableGamificationWinnner.
     */
    @NonNull public static List<String> getAmRoundTableGamificationWinnerSessionIDList(String eventID) { return strList(D, K_AM_ROUND_TABLE_GAMIFICATION_WINNER_SESSION_ID_LIST + "_" + eventID); }
    /**
     * Filled by addAmSpeedNetworkingGamificationWinnner, each id once.
     */
    @NonNull public static List<String> getAmSpeedNetworkingGamificationWinnerSessionIDList(String eventID) { return strList(D, K_AM_SPEED_NETWORKING_GAMIFICATION_WINNER_SESSION_ID_LIST + "_" + eventID); }
    /**
     * synchronized on the class, so two callers of this method get different numbers; it returns
     * the value before the increment, starting at 0.
     */
    public static synchronized int getAndIncrementAttendeeActivityRecordTotalCount() { int count = integer(D, K_ATTENDEE_ACTIVITY_RECORD_TOTAL_COUNT, 0); putInt(D, K_ATTENDEE_ACTIVITY_RECORD_TOTAL_COUNT, count + 1); return count; }
    /**
     * Same pattern in the GCM file: the first call yields 0, the next 1.
     */
    public static synchronized int getAndIncrementGcmNotificationID() { int id = integer(G, K_GCM_NOTIFICATION_ID, 0); putInt(G, K_GCM_NOTIFICATION_ID, id + 1); return id; }
    /**
     * Keyed by event and content type; "" when unset.
     */
    @NonNull public static String getAnnouncementDetail(String eventID, String contentType) { return str(D, K_ANNOUNCEMENT_DETAIL + "_" + eventID + "_" + contentType, ""); }
    @NonNull public static String getAnnouncementsFeatureName(String eventID) { return str(D, K_ANNOUNCEMENTS_FEATURE_NAME + "_" + eventID, ""); }
    @NonNull public static Map<String, Object> getAnnouncementsSummaryMap(String eventID) { return map(D, K_ANNOUNCEMENTS_SUMMARY_MAP + "_" + eventID); }
    /**
     * Read from the key event_installed_version; "" before any version was saved.
     */
    @NonNull public static String getAppVersion() { return str(D, K_APP_VERSION, ""); }
    @NonNull public static String getAritfactCenterLayoutType(String eventID) { return str(D, K_ARITFACT_CENTER_LAYOUT_TYPE + "_" + eventID, ""); }
    /**
     * Per event; an empty list when none is stored.
     */
    @NonNull public static List<String> getArtifactCategories(String eventID) { return strList(D, K_ARTIFACT_CATEGORIES + "_" + eventID); }
    @NonNull public static String getArtifactCenterName(String eventID) { return str(D, K_ARTIFACT_CENTER_NAME + "_" + eventID, ""); }
    @NonNull public static Map<String, Object> getArtifactCompetitionDetails(String eventID) { return map(D, K_ARTIFACT_COMPETITION_DETAILS + "_" + eventID); }
    /**
     * The competition's "type" field, "vote" when the details lack it or none are stored.
     */
    @NonNull public static String getArtifactCompetitionJudgingType(String eventID) { return ParsingUtil.safeGetStr(getArtifactCompetitionDetails(eventID), "type", "vote"); }
    @NonNull public static Map<String, Object> getArtifactFields(String eventID) { return map(D, K_ARTIFACT_FIELDS + "_" + eventID); }
    @NonNull public static Map<String, Object> getArtifactGivenJudgements(String eventID) { return map(D, K_ARTIFACT_GIVEN_JUDGEMENTS + "_" + eventID); }
    @NonNull public static String getArtifactItemName(String eventID) { return str(D, K_ARTIFACT_ITEM_NAME + "_" + eventID, ""); }
    /**
     * Keyed by event and artifact; an empty map when unset.
     */
    @NonNull public static Map<String, Object> getArtifactIxsarenLivestreamInfoMap(String eventID, String artifactID) { return map(D, K_ARTIFACT_IXSAREN_LIVESTREAM_INFO_MAP + "_" + eventID + "_" + artifactID); }
    @NonNull public static Map<String, Object> getArtifactJudgeSummary(String eventID) { return map(D, K_ARTIFACT_JUDGE_SUMMARY + "_" + eventID); }
    /**
     * Keyed by artifact id alone.
     */
    @NonNull public static List<Map<String, Object>> getArtifactJudgements(String artifactID) { return mapList(D, K_ARTIFACT_JUDGEMENTS + "_" + artifactID); }
    /**
     * Keyed by event and judge pid.
     */
    @NonNull public static List<Map<String, Object>> getArtifactJudgementsForJudge(String eventID, String judgePID) { return mapList(D, K_ARTIFACT_JUDGEMENTS_FOR_JUDGE + "_" + eventID + "_" + judgePID); }
    @NonNull public static Map<String, Object> getArtifactJudgementsReport(String eventID) { return map(D, K_ARTIFACT_JUDGEMENTS_REPORT + "_" + eventID); }
    @NonNull public static List<Map<String, Object>> getArtifactJudgesNotVoted(String eventID) { return mapList(D, K_ARTIFACT_JUDGES_NOT_VOTED + "_" + eventID); }
    @NonNull public static List<Map<String, Object>> getArtifactJudgesVoted(String eventID) { return mapList(D, K_ARTIFACT_JUDGES_VOTED + "_" + eventID); }
    @NonNull public static Map<String, Object> getArtifactJudgingDetails(String eventID) { return map(D, K_ARTIFACT_JUDGING_DETAILS + "_" + eventID); }
    /**
     * Kept as text; "" when no reminder time was stored.
     */
    @NonNull public static String getArtifactLastJudgeReminderSentTime(String eventID) { return str(D, K_ARTIFACT_LAST_JUDGE_REMINDER_SENT_TIME + "_" + eventID, ""); }
    @NonNull public static List<Map<String, Object>> getArtifactWinners(String eventID) { return mapList(D, K_ARTIFACT_WINNERS + "_" + eventID); }
    /**
     * Written from any Collection by setAttendeeCheckInCategories and read back as a list.
     */
    @NonNull public static List<String> getAttendeeCheckInCategories(String eventID) { return strList(D, K_ATTENDEE_CHECK_IN_CATEGORIES + "_" + eventID); }
    @NonNull public static List<String> getAttendeeCheckInTickets(String eventID) { return strList(D, K_ATTENDEE_CHECK_IN_TICKETS + "_" + eventID); }
    /**
     * 0 when no limit was stored for the event.
     */
    public static int getAttendeeFloorMapUploadLimit(String eventID) { return integer(D, K_ATTENDEE_FLOOR_MAP_UPLOAD_LIMIT + "_" + eventID, 0); }
    @NonNull public static List<String> getBlockIDsForWhichSchedulerHostIsParticipant(String eventID) { return strList(D, K_BLOCK_I_DS_FOR_WHICH_SCHEDULER_HOST_IS_PARTICIPANT + "_" + eventID); }
    /**
     * An empty list when nothing is stored for the event.
     */
    @NonNull public static List<String> getBlockedPids(String eventID) { return strList(D, K_BLOCKED_PIDS + "_" + eventID); }
    public static boolean getCanSeeAllMyExhibitorLeads(String eventID) { return bool(D, K_CAN_SEE_ALL_MY_EXHIBITOR_LEADS + "_" + eventID, false); }
    @NonNull public static List<Map<String, Object>> getCareerTipsAdviceBannerQuestions(String eventID) { return mapList(D, K_CAREER_TIPS_ADVICE_BANNER_QUESTIONS + "_" + eventID); }
    public static boolean getCareerTipsHasFetchedFromServer(String eventID) { return bool(D, K_CAREER_TIPS_HAS_FETCHED_FROM_SERVER + "_" + eventID, false); }
    public static boolean getCareerTipsHasViewedCareerChatTab(String eventID) { return bool(D, K_CAREER_TIPS_HAS_VIEWED_CAREER_CHAT_TAB + "_" + eventID, false); }
    @NonNull public static List<Map<String, Object>> getCareerTipsJobSeekerQuestions(String eventID) { return mapList(D, K_CAREER_TIPS_JOB_SEEKER_QUESTIONS + "_" + eventID); }
    /**
     * null when nothing, or an empty map, is stored; otherwise a new EbbPoll filled by deserialize
     * from the stored map.
     */
    @Nullable public static EbbPoll getCareerTipsSystemPoll(String eventID) { Map<String, Object> m = map(D, K_CAREER_TIPS_SYSTEM_POLL + "_" + eventID); if (m.isEmpty()) return null; EbbPoll p = new EbbPoll(); p.deserialize(m); return p; }
    @NonNull public static String getCareerTipsSystemPollId(String eventID) { return str(D, K_CAREER_TIPS_SYSTEM_POLL_ID + "_" + eventID, ""); }
    /**
     * Keyed by topic, not event; see addCareerTipsUnreadMsgIds and removeCareerTipsUnreadMsgIds.
     */
    @NonNull public static List<String> getCareerTipsUnreadMsgIds(String topicID) { return strList(D, K_CAREER_TIPS_UNREAD_MSG_IDS + "_" + topicID); }
    /**
     * 0 when unset.
     */
    public static int getCareerTipsVotersCount(String eventID) { return integer(D, K_CAREER_TIPS_VOTERS_COUNT + "_" + eventID, 0); }
    @NonNull public static List<String> getCareerTipsVotersPics(String eventID) { return strList(D, K_CAREER_TIPS_VOTERS_PICS + "_" + eventID); }
    /**
     * Parses the ISO text written by setCarpoolSelectedDay with LocalDateTime.parse; an empty
     * value means no selection and gives null.
     */
    @Nullable public static LocalDateTime getCarpoolSelectedDay(String eventID) { String v = str(D, K_CARPOOL_SELECTED_DAY + "_" + eventID, ""); return TextUtils.isEmpty(v) ? null : LocalDateTime.parse(v); }
    @NonNull public static Map<String, Object> getCatchUpTemplate(String eventID) { return map(D, K_CATCH_UP_TEMPLATE + "_" + eventID); }
    @NonNull public static Map<String, Object> getChallengesGeneralInfo(String eventID) { return map(D, K_CHALLENGES_GENERAL_INFO + "_" + eventID); }
    @NonNull public static List<Map<String, Object>> getChallengesProgress(String eventID) { return mapList(D, K_CHALLENGES_PROGRESS + "_" + eventID); }
    /**
     * Kept as text; "" when unset.
     */
    @NonNull public static String getChallengesUpdate(String eventID) { return str(D, K_CHALLENGES_UPDATE + "_" + eventID, ""); }
    @NonNull public static Map<String, Object> getCheckInPreviewInfo(String eventID) { return map(D, K_CHECK_IN_PREVIEW_INFO + "_" + eventID); }
    @NonNull public static Map<String, Object> getCheckInTypeInfo(String eventID) { return map(D, K_CHECK_IN_TYPE_INFO + "_" + eventID); }
    @NonNull public static List<Map<String, Object>> getCheckedInSessions(String eventID) { return mapList(D, K_CHECKED_IN_SESSIONS + "_" + eventID); }
    /**
     * false until setCommunityPollingHaveShownTooltip writes true for the event.
     */
    public static boolean getCommunityPollingHaveShownTooltip(String eventID) { return bool(D, K_COMMUNITY_POLLING_HAVE_SHOWN_TOOLTIP + "_" + eventID, false); }
    @NonNull public static Map<String, Object> getCommunityPollingPollsInfo(String eventID) { return map(D, K_COMMUNITY_POLLING_POLLS_INFO + "_" + eventID); }
    /**
     * Falls back to the name of MeetUpFilterPickerActivity.FilterType.All when no filter was
     * stored.
     */
    @NonNull public static String getCurrentMeetupFilter() { return str(D, K_CURRENT_MEETUP_FILTER, com.ixsaren.bulletin_board.activities.MeetUpFilterPickerActivity.FilterType.All.name()); }
    /**
     * Keyed by event and session; 0 when unset.
     */
    public static int getCurrentSponsorBannerIndexForSession(String eventID, String sessionID) { return integer(D, K_CURRENT_SPONSOR_BANNER_INDEX_FOR_SESSION + "_" + eventID + "_" + sessionID, 0); }
    @NonNull public static List<Map<String, Object>> getCurrentSponsorBannerRandomizedListForAttendeeDetail(String eventID) { return mapList(D, K_CURRENT_SPONSOR_BANNER_RANDOMIZED_LIST_FOR_ATTENDEE_DETAIL + "_" + eventID); }
    /**
     * Keyed by event and session; an empty list when unset.
     */
    @NonNull public static List<Map<String, Object>> getCurrentSponsorBannerRandomizedListForSession(String eventID, String sessionID) { return mapList(D, K_CURRENT_SPONSOR_BANNER_RANDOMIZED_LIST_FOR_SESSION + "_" + eventID + "_" + sessionID); }
    @NonNull public static Map<String, Object> getCustomTemplate(String eventID) { return map(D, K_CUSTOM_TEMPLATE + "_" + eventID); }
    /**
     * Global; "" until setDeviceUniqueFID stores a value.
     */
    @NonNull public static String getDeviceUniqueFID() { return str(D, K_DEVICE_UNIQUE_FID, ""); }
    /**
     * Global flag, not per event or session.
     */
    public static boolean getDidShowRoundOrNetworkSessionFeedbackMostRecentLeave() { return bool(D, K_DID_SHOW_ROUND_OR_NETWORK_SESSION_FEEDBACK_MOST_RECENT_LEAVE, false); }
    public static boolean getDontAskShareHangoutAgain(String eventID) { return bool(D, K_DONT_ASK_SHARE_HANGOUT_AGAIN + "_" + eventID, false); }
    public static boolean getDontAskSharePhotoAgain(String eventID) { return bool(D, K_DONT_ASK_SHARE_PHOTO_AGAIN + "_" + eventID, false); }
    /**
     * Keyed by event and topic.
     */
    public static boolean getDontShowTopicMeetupExpandedCreateBanner(String eventID, String topicID) { return bool(D, K_DONT_SHOW_TOPIC_MEETUP_EXPANDED_CREATE_BANNER + "_" + eventID + "_" + topicID, false); }
    public static boolean getDontShowTopicMeetupExpandedJoinBanner(String eventID, String topicID) { return bool(D, K_DONT_SHOW_TOPIC_MEETUP_EXPANDED_JOIN_BANNER + "_" + eventID + "_" + topicID, false); }
    /**
     * Reads the "draft_end_ts" field of the event's draft reservation map, not a key of its own;
     * "0" when absent, then parsed to long. A draft holding "1700" gives 1700.
     */
    public static long getDraftEndTs(String eventID) { return ParsingUtil.stringToLong(ParsingUtil.safeGetStr(getDraftReservation(eventID), "draft_end_ts", "0")); }
    /**
     * Keyed by topic and thread; "" when no draft was saved.
     */
    @NonNull public static String getDraftMessageTopic(String topicID, String threadID) { return str(D, K_DRAFT_MESSAGE_TOPIC + "_" + topicID + "_" + threadID, ""); }
    @NonNull public static Map<String, Object> getDraftReservation(String eventID) { return map(D, K_DRAFT_RESERVATION + "_" + eventID); }
    @NonNull public static List<String> getEbbModerationFlaggedPidList(String eventID) { return strList(D, K_EBB_MODERATION_FLAGGED_PID_LIST + "_" + eventID); }
    @NonNull public static String getEbbNotifSettings(String eventID) { return str(D, K_EBB_NOTIF_SETTINGS + "_" + eventID, ""); }
    @NonNull public static String getEmail() { return str(D, K_EMAIL, ""); }
    /**
     * Always returns a job: with nothing stored it is deserialized from an empty map.
     */
    @NonNull public static EmployerJob getEmployerJobDetails(String eventID, String employerID, String jobID) { EmployerJob j = new EmployerJob(); j.deserialize(map(D, K_EMPLOYER_JOB_DETAILS + "_" + eventID + "_" + employerID + "_" + jobID)); return j; }
    /**
     * Returns whatever setEncryptedEventIdMapping stored for this encrypted id, or "".
     */
    @NonNull public static String getEncryptedEventIdMapping(String encryptedEventID) { return str(D, K_ENCRYPTED_EVENT_ID_MAPPING + "_" + encryptedEventID, ""); }
    @NonNull public static String getEncryptedQRCode() { return str(D, K_ENCRYPTED_QR_CODE, ""); }
    @NonNull public static List<String> getEnrolledPidsListForSessionCheckIn(String eventID, String sessionID) { return strList(D, K_ENROLLED_PIDS_LIST_FOR_SESSION_CHECK_IN + "_" + eventID + "_" + sessionID); }
    public static boolean getEventHasPromo(String eventID) { return bool(D, K_EVENT_HAS_PROMO + "_" + eventID, false); }
    public static boolean getEventHasSessionRSVP(String eventID) { return bool(D, K_EVENT_HAS_SESSION_RSVP + "_" + eventID, false); }
    public static boolean getEventHasWaiver(String eventID) { return bool(D, K_EVENT_HAS_WAIVER + "_" + eventID, false); }
    @NonNull public static String getEventHeaderColor(String eventID) { return str(D, K_EVENT_HEADER_COLOR + "_" + eventID, ""); }
    /**
     * Default null rather than "", so callers can tell missing JSON from empty text.
     */
    public static String getEventOrganizerInfoJson(String eventID) { return str(D, K_EVENT_ORGANIZER_INFO_JSON + "_" + eventID, null); }
    @NonNull public static Map<String, Object> getEventPhotoCaptionContestDetail(String eventID) { return map(D, K_EVENT_PHOTO_CAPTION_CONTEST_DETAIL + "_" + eventID); }
    @NonNull public static Map<String, Object> getEventPhotoLikeContestDetail(String eventID) { return map(D, K_EVENT_PHOTO_LIKE_CONTEST_DETAIL + "_" + eventID); }
    @NonNull public static Map<String, Object> getEventPromoContent(String eventID) { return map(D, K_EVENT_PROMO_CONTENT + "_" + eventID); }
    @NonNull public static List<Map<String, Object>> getEventPromotionalImages(String eventID) { return mapList(D, K_EVENT_PROMOTIONAL_IMAGES + "_" + eventID); }
    @NonNull public static String getEventSayHiMsgDraft(String eventID) { return str(D, K_EVENT_SAY_HI_MSG_DRAFT + "_" + eventID, ""); }
    @NonNull public static List<Map<String, Object>> getEventSponsorBannerInfo(String eventID) { return mapList(D, K_EVENT_SPONSOR_BANNER_INFO + "_" + eventID); }
    /**
     * Kept as text; "" when unset.
     */
    @NonNull public static String getEventStartDate(String eventID) { return str(D, K_EVENT_START_DATE + "_" + eventID, ""); }
    @NonNull public static List<Map<String, Object>> getEventSurveys(String eventID) { return mapList(D, K_EVENT_SURVEYS + "_" + eventID); }
    /**
     * Global; "" when no event is waiting to be joined.
     */
    @NonNull public static String getEventToAutoJoin() { return str(D, K_EVENT_TO_AUTO_JOIN, ""); }
    /**
     * Global map; empty when unset.
     */
    @NonNull public static Map<String, Object> getExchangeRequestsInfoMap() { return map(D, K_EXCHANGE_REQUESTS_INFO_MAP); }
    @NonNull public static List<String> getExhibitorCategories(String eventID) { return strList(D, K_EXHIBITOR_CATEGORIES + "_" + eventID); }
    @NonNull public static List<String> getExhibitorChatroomMemberPics(String eventID) { return strList(D, K_EXHIBITOR_CHATROOM_MEMBER_PICS + "_" + eventID); }
    /**
     * 0 when unset.
     */
    public static int getExhibitorChatroomNumUnreadMessages(String eventID) { return integer(D, K_EXHIBITOR_CHATROOM_NUM_UNREAD_MESSAGES + "_" + eventID, 0); }
    public static int getExhibitorChatroomSwagInterestedCount(String eventID) { return integer(D, K_EXHIBITOR_CHATROOM_SWAG_INTERESTED_COUNT + "_" + eventID, 0); }
    @NonNull public static List<Map<String, Object>> getExhibitorChatroomSwagOptions(String eventID) { return mapList(D, K_EXHIBITOR_CHATROOM_SWAG_OPTIONS + "_" + eventID); }
    public static boolean getExhibitorHubShouldShowIxsarenAcademy(String eventID) { return bool(D, K_EXHIBITOR_HUB_SHOULD_SHOW_IXSAREN_ACADEMY + "_" + eventID, false); }
    @NonNull public static String getExhibitorLayout(String eventID) { return str(D, K_EXHIBITOR_LAYOUT + "_" + eventID, ""); }
    /**
     * Rebuilds models from stored maps through ParsingUtil.safeDeserializeArray;
     * setExhibitorOutreachButtonOptions writes them through serializeAll.
     */
    @NonNull public static List<OutreachCampaignButtonOption> getExhibitorOutreachButtonOptions(String eventID) { return ParsingUtil.safeDeserializeArray(mapList(D, K_EXHIBITOR_OUTREACH_BUTTON_OPTIONS + "_" + eventID), OutreachCampaignButtonOption.class); }
    /**
     * Same round trip as the button options, under the example-images key.
     */
    @NonNull public static List<OutreachCampaignExampleImage> getExhibitorOutreachExampleImages(String eventID) { return ParsingUtil.safeDeserializeArray(mapList(D, K_EXHIBITOR_OUTREACH_EXAMPLE_IMAGES + "_" + eventID), OutreachCampaignExampleImage.class); }
    public static int getExhibitorOutreachLeadCount(String eventID) { return integer(D, K_EXHIBITOR_OUTREACH_LEAD_COUNT + "_" + eventID, 0); }
    public static int getExhibitorOutreachNumClicks(String eventID) { return integer(D, K_EXHIBITOR_OUTREACH_NUM_CLICKS + "_" + eventID, 0); }
    public static int getExhibitorOutreachRecipientsCount(String eventID) { return integer(D, K_EXHIBITOR_OUTREACH_RECIPIENTS_COUNT + "_" + eventID, 0); }
    /**
     * Includes summaries appended by addExhibitorOutreachSummary.
     */
    @NonNull public static List<OutreachCampaignSummary> getExhibitorOutreachSummaries(String eventID) { return ParsingUtil.safeDeserializeArray(mapList(D, K_EXHIBITOR_OUTREACH_SUMMARIES + "_" + eventID), OutreachCampaignSummary.class); }
    /**
     * Rebuilt as OutreachCampaignTemplate objects from the stored maps.
     */
    @NonNull public static List<OutreachCampaignTemplate> getExhibitorOutreachTemplates(String eventID) { return ParsingUtil.safeDeserializeArray(mapList(D, K_EXHIBITOR_OUTREACH_TEMPLATES + "_" + eventID), OutreachCampaignTemplate.class); }
    public static int getExhibitorOutreachViewCount(String eventID) { return integer(D, K_EXHIBITOR_OUTREACH_VIEW_COUNT + "_" + eventID, 0); }
    /**
     * Rebuilt as ExhibitorSponsoredSession objects; an empty list when none are stored.
     */
    @NonNull public static List<ExhibitorSponsoredSession> getExhibitorSponsoredSessions(String eventID) { return ParsingUtil.safeDeserializeArray(mapList(D, K_EXHIBITOR_SPONSORED_SESSIONS + "_" + eventID), ExhibitorSponsoredSession.class); }
    @NonNull public static List<String> getExhibitorTiers(String eventID) { return strList(D, K_EXHIBITOR_TIERS + "_" + eventID); }
    /**
     * Keyed by exhibitor id; 0 when unset.
     */
    public static int getExhibitorTriviaGameScore(String exhibitorID) { return integer(D, K_EXHIBITOR_TRIVIA_GAME_SCORE + "_" + exhibitorID, 0); }
    /**
     * Keyed by exhibitor id, like the score above.
     */
    public static int getExhibitorTriviaGameTotal(String exhibitorID) { return integer(D, K_EXHIBITOR_TRIVIA_GAME_TOTAL + "_" + exhibitorID, 0); }
    /**
     * null when nothing is stored or the stored name matches no WinnerStatus constant, since
     * valueOf throws IllegalArgumentException then.
     */
    @Nullable public static ExhibitorTriviaTask.WinnerStatus getExhibitorTriviaGameWinnerStatus(String exhibitorID) { String s = str(D, K_EXHIBITOR_TRIVIA_GAME_WINNER_STATUS + "_" + exhibitorID, null); try { return s == null ? null : ExhibitorTriviaTask.WinnerStatus.valueOf(s); } catch (IllegalArgumentException e) { return null; } }
    @NonNull public static String getExportMessageOfAttendeeCheckIn() { return str(D, K_EXPORT_MESSAGE_OF_ATTENDEE_CHECK_IN, ""); }
    /**
     * Global list; empty when none are stored.
     */
    @NonNull public static List<String> getFailedSignOutEmails() { return strList(D, K_FAILED_SIGN_OUT_EMAILS); }
    /**
     * Always returns settings, deserialized from an empty map when none are stored.
     */
    @NonNull public static FairSettings getFairSettings(String eventID) { FairSettings s = new FairSettings(); s.deserialize(getFairSettingsMap(eventID)); return s; }
    @NonNull public static Map<String, Object> getFairSettingsMap(String eventID) { return map(D, K_FAIR_SETTINGS_MAP + "_" + eventID); }
    /**
     * GCM file, written by setFcmAppVersionRegistration.
     */
    @NonNull public static String getFcmAppVersionRegistration() { return str(G, K_FCM_APP_VERSION_REGISTRATION, ""); }
    /**
     * Reverse lookup by value over the whole file map: the first key whose value equals fileID
     * wins, "" when none does. fileID must not be null, since equals is called on it.
     */
    @NonNull public static String getFileNameFromFileID(String fileID) { for (Map.Entry<String, Object> e : getFileUrlsOrIDsMap().entrySet()) if (fileID.equals(e.getValue())) return e.getKey(); return ""; }
    @NonNull public static Map<String, Object> getFileUrlsOrIDsMap() { return map(D, K_FILE_URLS_OR_I_DS_MAP); }
    /**
     * Keyed by event and map id.
     */
    public static boolean getFloorMapReviewed(String eventID, String mapID) { return bool(D, K_FLOOR_MAP_REVIEWED + "_" + eventID + "_" + mapID, false); }
    public static boolean getFloormapHasViewed(String eventID) { return bool(D, K_FLOORMAP_HAS_VIEWED + "_" + eventID, false); }
    /**
     * Per event; an empty map when unset.
     */
    @NonNull public static Map<String, Object> getFloormapTracking(String eventID) { return map(D, K_FLOORMAP_TRACKING + "_" + eventID); }
    public static boolean getFloormapUpdated(String eventID) { return bool(D, K_FLOORMAP_UPDATED + "_" + eventID, false); }
    /**
     * Global; the force-upgrade text getters below are global too.
     */
    public static boolean getForceUpgradeAPIFailed() { return bool(D, K_FORCE_UPGRADE_API_FAILED, false); }
    @NonNull public static String getForceUpgradeBody() { return str(D, K_FORCE_UPGRADE_BODY, ""); }
    @NonNull public static String getForceUpgradeTitle() { return str(D, K_FORCE_UPGRADE_TITLE, ""); }
    /**
     * Per event; an empty list when unset.
     */
    @NonNull public static List<Map<String, Object>> getGalleryPhotoFrames(String eventID) { return mapList(D, K_GALLERY_PHOTO_FRAMES + "_" + eventID); }
    /**
     * Keyed by topic id.
     */
    public static boolean getHasAnsweredQuestionForTopic(String topicID) { return bool(D, K_HAS_ANSWERED_QUESTION_FOR_TOPIC + "_" + topicID, false); }
    public static boolean getHasClickedWantedToPostAJob(String eventID) { return bool(D, K_HAS_CLICKED_WANTED_TO_POST_A_JOB + "_" + eventID, false); }
    public static boolean getHasDismissedAllMeetingSpacesReservedBanner(String eventID) { return bool(D, K_HAS_DISMISSED_ALL_MEETING_SPACES_RESERVED_BANNER + "_" + eventID, false); }
    public static boolean getHasFiredImageSharingApiCall(String eventID) { return bool(D, K_HAS_FIRED_IMAGE_SHARING_API_CALL + "_" + eventID, false); }
    public static boolean getHasIcebreakerPosted(String eventID) { return bool(D, K_HAS_ICEBREAKER_POSTED + "_" + eventID, false); }
    public static boolean getHasJoinedExhibitorChatroom(String eventID) { return bool(D, K_HAS_JOINED_EXHIBITOR_CHATROOM + "_" + eventID, false); }
    /**
     * Global, not per event.
     */
    public static boolean getHasJoinedViaMobile() { return bool(D, K_HAS_JOINED_VIA_MOBILE, false); }
    public static boolean getHasLeaderboardCoachmarkShown(String eventID) { return bool(D, K_HAS_LEADERBOARD_COACHMARK_SHOWN + "_" + eventID, false); }
    /**
     * Global flag.
     */
    public static boolean getHasNewContactsUpdates() { return bool(D, K_HAS_NEW_CONTACTS_UPDATES, false); }
    public static boolean getHasPulledRecommendationAPI(String eventID) { return bool(D, K_HAS_PULLED_RECOMMENDATION_API + "_" + eventID, false); }
    public static boolean getHasSharedPromoToLinkedin(String eventID) { return bool(D, K_HAS_SHARED_PROMO_TO_LINKEDIN + "_" + eventID, false); }
    public static boolean getHasShownArtifactEditProfilePopup(String eventID) { return bool(D, K_HAS_SHOWN_ARTIFACT_EDIT_PROFILE_POPUP + "_" + eventID, false); }
    public static boolean getHasShownArtifactPromotePopup(String eventID) { return bool(D, K_HAS_SHOWN_ARTIFACT_PROMOTE_POPUP + "_" + eventID, false); }
    public static boolean getHasShownArtifactTopLikesPopup(String eventID) { return bool(D, K_HAS_SHOWN_ARTIFACT_TOP_LIKES_POPUP + "_" + eventID, false); }
    public static boolean getHasShownArtifactTopRankPopup(String eventID) { return bool(D, K_HAS_SHOWN_ARTIFACT_TOP_RANK_POPUP + "_" + eventID, false); }
    public static boolean getHasShownArtifactTopVisitsPopup(String eventID) { return bool(D, K_HAS_SHOWN_ARTIFACT_TOP_VISITS_POPUP + "_" + eventID, false); }
    public static boolean getHasShownBuzzingTopicSharingPopup(String eventID) { return bool(D, K_HAS_SHOWN_BUZZING_TOPIC_SHARING_POPUP + "_" + eventID, false); }
    public static boolean getHasShownEventPromoCoachmark(String eventID) { return bool(D, K_HAS_SHOWN_EVENT_PROMO_COACHMARK + "_" + eventID, false); }
    public static boolean getHasShownExhibitorPromoteMyBoothPopupAutomatically(String eventID) { return bool(D, K_HAS_SHOWN_EXHIBITOR_PROMOTE_MY_BOOTH_POPUP_AUTOMATICALLY + "_" + eventID, false); }
    public static boolean getHasShownExhibitorTopLikesPopup(String eventID) { return bool(D, K_HAS_SHOWN_EXHIBITOR_TOP_LIKES_POPUP + "_" + eventID, false); }
    public static boolean getHasShownExhibitorTopVisitsPopup(String eventID) { return bool(D, K_HAS_SHOWN_EXHIBITOR_TOP_VISITS_POPUP + "_" + eventID, false); }
    public static boolean getHasShownFollowedTopicSharingPopup(String eventID) { return bool(D, K_HAS_SHOWN_FOLLOWED_TOPIC_SHARING_POPUP + "_" + eventID, false); }
    public static boolean getHasShownIcebreakerContestFormPopupFromReaction(String eventID) { return bool(D, K_HAS_SHOWN_ICEBREAKER_CONTEST_FORM_POPUP_FROM_REACTION + "_" + eventID, false); }
    public static boolean getHasShownIcebreakerSharingPopup(String eventID) { return bool(D, K_HAS_SHOWN_ICEBREAKER_SHARING_POPUP + "_" + eventID, false); }
    public static boolean getHasShownJobOpeningFirstTimePopup(String eventID) { return bool(D, K_HAS_SHOWN_JOB_OPENING_FIRST_TIME_POPUP + "_" + eventID, false); }
    public static boolean getHasShownPassportContestImageSharingCoachmark(String eventID) { return bool(D, K_HAS_SHOWN_PASSPORT_CONTEST_IMAGE_SHARING_COACHMARK + "_" + eventID, false); }
    public static boolean getHasShownPassportContestReddot(String eventID) { return bool(D, K_HAS_SHOWN_PASSPORT_CONTEST_REDDOT + "_" + eventID, false); }
    public static boolean getHasShownPhotoCaptionContestSharingPopup(String eventID) { return bool(D, K_HAS_SHOWN_PHOTO_CAPTION_CONTEST_SHARING_POPUP + "_" + eventID, false); }
    public static boolean getHasShownSpeakerHighAttendancePopup(String eventID) { return bool(D, K_HAS_SHOWN_SPEAKER_HIGH_ATTENDANCE_POPUP + "_" + eventID, false); }
    public static boolean getHasShownSpeakerShareTalkPopup(String eventID) { return bool(D, K_HAS_SHOWN_SPEAKER_SHARE_TALK_POPUP + "_" + eventID, false); }
    public static boolean getHasShownSponsorPromotePopupAutomatically(String eventID) { return bool(D, K_HAS_SHOWN_SPONSOR_PROMOTE_POPUP_AUTOMATICALLY + "_" + eventID, false); }
    public static boolean getHasShownSurveyReminder(String eventID) { return bool(D, K_HAS_SHOWN_SURVEY_REMINDER + "_" + eventID, false); }
    public static boolean getHasShownTopIcebreakerPopup(String eventID) { return bool(D, K_HAS_SHOWN_TOP_ICEBREAKER_POPUP + "_" + eventID, false); }
    /**
     * Global flag.
     */
    public static boolean getHasTappedContactsTab() { return bool(D, K_HAS_TAPPED_CONTACTS_TAB, false); }
    public static boolean getHasTappedOrganizerMessagesItem(String eventID) { return bool(D, K_HAS_TAPPED_ORGANIZER_MESSAGES_ITEM + "_" + eventID, false); }
    public static boolean getHasThankedOrganizer(String eventID) { return bool(D, K_HAS_THANKED_ORGANIZER + "_" + eventID, false); }
    /**
     * Keyed by topic id.
     */
    public static boolean getHaveClickedContinueToTopic(String topicID) { return bool(D, K_HAVE_CLICKED_CONTINUE_TO_TOPIC + "_" + topicID, false); }
    /**
     * Global flag.
     */
    public static boolean getHaveConfirmedUserDoesNotWantMediaAutosave() { return bool(D, K_HAVE_CONFIRMED_USER_DOES_NOT_WANT_MEDIA_AUTOSAVE, false); }
    public static boolean getHaveDismissedAnnouncementPushNotificationPermissionBanner(String eventID) { return bool(D, K_HAVE_DISMISSED_ANNOUNCEMENT_PUSH_NOTIFICATION_PERMISSION_BANNER + "_" + eventID, false); }
    /**
     * Keyed by thread id.
     */
    public static boolean getHaveDismissedMeetupQuickMessageSection(String threadID) { return bool(D, K_HAVE_DISMISSED_MEETUP_QUICK_MESSAGE_SECTION + "_" + threadID, false); }
    public static boolean getHaveDismissedNotificationSettingsPushNotificationPermissionBanner(String eventID) { return bool(D, K_HAVE_DISMISSED_NOTIFICATION_SETTINGS_PUSH_NOTIFICATION_PERMISSION_BANNER + "_" + eventID, false); }
    /**
     * Global flag.
     */
    public static boolean getHaveSeenCommunityCoachmark() { return bool(D, K_HAVE_SEEN_COMMUNITY_COACHMARK, false); }
    /**
     * Keyed by session id.
     */
    public static boolean getHaveShowJoinRandomRoundTablePopup(String sessionID) { return bool(D, K_HAVE_SHOW_JOIN_RANDOM_ROUND_TABLE_POPUP + "_" + sessionID, false); }
    public static boolean getHaveShownAgendaNotesPopup(String eventID) { return bool(D, K_HAVE_SHOWN_AGENDA_NOTES_POPUP + "_" + eventID, false); }
    public static boolean getHaveShownAgendaNotesTooltip(String eventID) { return bool(D, K_HAVE_SHOWN_AGENDA_NOTES_TOOLTIP + "_" + eventID, false); }
    /**
     * Keyed by event and channel.
     */
    public static boolean getHaveShownAgoraMeetupFeedbackPopup(String eventID, String channelID) { return bool(D, K_HAVE_SHOWN_AGORA_MEETUP_FEEDBACK_POPUP + "_" + eventID + "_" + channelID, false); }
    public static boolean getHaveShownAttendanceBadgePopup(String eventID) { return bool(D, K_HAVE_SHOWN_ATTENDANCE_BADGE_POPUP + "_" + eventID, false); }
    public static boolean getHaveShownCareerFairDialog(String eventID) { return bool(D, K_HAVE_SHOWN_CAREER_FAIR_DIALOG + "_" + eventID, false); }
    /**
     * Keyed by session id.
     */
    public static boolean getHaveShownEditRoundTableForm(String sessionID) { return bool(D, K_HAVE_SHOWN_EDIT_ROUND_TABLE_FORM + "_" + sessionID, false); }
    public static boolean getHaveShownExhibitorTriviaRedDotForFirstAttendee(String eventID) { return bool(D, K_HAVE_SHOWN_EXHIBITOR_TRIVIA_RED_DOT_FOR_FIRST_ATTENDEE + "_" + eventID, false); }
    /**
     * Global flag.
     */
    public static boolean getHaveShownFillOutContactInfoPopup() { return bool(D, K_HAVE_SHOWN_FILL_OUT_CONTACT_INFO_POPUP, false); }
    /**
     * Keyed by event and session, as are the next two.
     */
    public static boolean getHaveShownNetworkAndRoundTableGamificationCoachmark(String eventID, String sessionID) { return bool(D, K_HAVE_SHOWN_NETWORK_AND_ROUND_TABLE_GAMIFICATION_COACHMARK + "_" + eventID + "_" + sessionID, false); }
    public static boolean getHaveShownNetworkingGamificationEnteredRafflePopup(String eventID, String sessionID) { return bool(D, K_HAVE_SHOWN_NETWORKING_GAMIFICATION_ENTERED_RAFFLE_POPUP + "_" + eventID + "_" + sessionID, false); }
    public static boolean getHaveShownNetworkingGamificationWinnerPopup(String eventID, String sessionID) { return bool(D, K_HAVE_SHOWN_NETWORKING_GAMIFICATION_WINNER_POPUP + "_" + eventID + "_" + sessionID, false); }
    public static boolean getHaveShownNormalSessionGamificationCoachmark(String eventID) { return bool(D, K_HAVE_SHOWN_NORMAL_SESSION_GAMIFICATION_COACHMARK + "_" + eventID, false); }
    public static boolean getHaveShownPushNotificationPermissionPopup(String eventID) { return bool(D, K_HAVE_SHOWN_PUSH_NOTIFICATION_PERMISSION_POPUP + "_" + eventID, false); }
    public static boolean getHaveShownSaveCommunityMessageToNotesPopup(String eventID) { return bool(D, K_HAVE_SHOWN_SAVE_COMMUNITY_MESSAGE_TO_NOTES_POPUP + "_" + eventID, false); }
    /**
     * Keyed by event and thread.
     */
    public static boolean getHaveShownSendMessageSheet(String eventID, String threadID) { return bool(D, K_HAVE_SHOWN_SEND_MESSAGE_SHEET + "_" + eventID + "_" + threadID, false); }
    public static boolean getHaveShownSessionGamificationEnteredRafflePopup(String eventID) { return bool(D, K_HAVE_SHOWN_SESSION_GAMIFICATION_ENTERED_RAFFLE_POPUP + "_" + eventID, false); }
    public static boolean getHaveShownSessionGamificationWinnerPopup(String eventID) { return bool(D, K_HAVE_SHOWN_SESSION_GAMIFICATION_WINNER_POPUP + "_" + eventID, false); }
    public static boolean getHaveShownSessionRSVPPopup(String eventID) { return bool(D, K_HAVE_SHOWN_SESSION_RSVP_POPUP + "_" + eventID, false); }
    public static boolean getHaveShownSpeakerBadgePopup(String eventID) { return bool(D, K_HAVE_SHOWN_SPEAKER_BADGE_POPUP + "_" + eventID, false); }
    /**
     * false by default, so a hybrid event shows event time until toggled.
     */
    public static boolean getHybridEventShouldShowLocalTime(String eventID) { return bool(D, K_HYBRID_EVENT_SHOULD_SHOW_LOCAL_TIME + "_" + eventID, false); }
    /**
     * Per event; an empty map when unset.
     */
    @NonNull public static Map<String, Object> getIcebreakerContestDetails(String eventID) { return map(D, K_ICEBREAKER_CONTEST_DETAILS + "_" + eventID); }
    /**
     * "" when unset.
     */
    @NonNull public static String getIcebreakerContestRankedAttendeeMyselfMsgID(String eventID) { return str(D, K_ICEBREAKER_CONTEST_RANKED_ATTENDEE_MYSELF_MSG_ID + "_" + eventID, ""); }
    /**
     * Keyed by event and message id; 0 when unset.
     */
    public static int getIcebreakerContestRankedAttendeeRank(String eventID, String msgID) { return integer(D, K_ICEBREAKER_CONTEST_RANKED_ATTENDEE_RANK + "_" + eventID + "_" + msgID, 0); }
    @NonNull public static List<Map<String, Object>> getIcebreakerContestRankings(String eventID) { return mapList(D, K_ICEBREAKER_CONTEST_RANKINGS + "_" + eventID); }
    /**
     * Keyed by an event id or thread id; "" when unset.
     */
    @NonNull public static String getImageDecryptionKey(String eventOrThreadID) { return str(D, K_IMAGE_DECRYPTION_KEY + "_" + eventOrThreadID, ""); }
    /**
     * Shares its key with setIntentStringExtra and clearIntentStringExtra for the same unique id;
     * "" when nothing is stored.
     */
    @NonNull public static String getIntentStringExtra(String uniqueID) { return str(D, K_INTENT_STRING_EXTRA + "_" + uniqueID, ""); }
    /**
     * Rebuilds Interest objects from the maps setInterests stored.
     */
    @NonNull public static List<Interest> getInterests(String eventID) { return ParsingUtil.safeDeserializeArray(mapList(D, K_INTERESTS + "_" + eventID), Interest.class); }
    @NonNull public static Map<String, Object> getIntroductionTemplate(String eventID) { return map(D, K_INTRODUCTION_TEMPLATE + "_" + eventID); }
    /**
     * Global flag.
     */
    public static boolean getInviteCodeWarningHideSocialSignIn() { return bool(D, K_INVITE_CODE_WARNING_HIDE_SOCIAL_SIGN_IN, false); }
    /**
     * Read from the event's basics map with "no" as default before ParsingUtil.stringToBool;
     * saveEventBasics sets it, no setter here does.
     */
    public static boolean getIsAddLivestreamEnabled(String eventID) { return ParsingUtil.stringToBool(ParsingUtil.safeGetStr(eventBasicInfo(eventID), "is_add_livestream_enabled", "no")); }
    /** The organizer role, from the "info" of the event detail that the home tab stores and reads it from. */
    public static boolean getIsAdmin(String eventID) { return ParsingUtil.stringToBool(ParsingUtil.safeGetStr(eventBasicInfo(eventID), "is_admin", "no")); }
    /**
     * True when today, in the event's timezone, falls after the end date's day; false on that day,
     * before it, or with no end date.
     */
    public static boolean getIsAfterLastDayOfEvent(String eventID) { Integer c = todayVsLastDay(eventID); return c != null && c > 0; }
    /**
     * Global flag.
     */
    public static boolean getIsCommunityBoardBlocked() { return bool(D, K_IS_COMMUNITY_BOARD_BLOCKED, false); }
    /**
     * Per-event flag, default false.
     */
    public static boolean getIsDistinguishedSpeaker(String eventID) { return bool(D, K_IS_DISTINGUISHED_SPEAKER + "_" + eventID, false); }
    public static boolean getIsEventPublished(String eventID) { return bool(D, K_IS_EVENT_PUBLISHED + "_" + eventID, false); }
    public static boolean getIsFloorMapEnabled(String eventID) { return bool(D, K_IS_FLOOR_MAP_ENABLED + "_" + eventID, false); }
    public static boolean getIsIcebreakerContestEnabled(String eventID) { return bool(D, K_IS_ICEBREAKER_CONTEST_ENABLED + "_" + eventID, false); }
    /** Winners are selected once IcebreakerContestTask has stored some (as haveArtifactWinnersBeenSelected reads the artifact winners). */
    public static boolean getIsIcebreakerContestWinnersSelected(String eventID) { return !mapList(D, K_ICEBREAKER_CONTEST_WINNERS + "_" + eventID).isEmpty(); }
    /**
     * Includes the last day itself: a comparison of 0 or 1 gives true, while -1 or no end date
     * gives false.
     */
    public static boolean getIsLastDayOfEventOrAfter(String eventID) { Integer c = todayVsLastDay(eventID); return c != null && c >= 0; }
    /**
     * Global flag.
     */
    public static boolean getIsLinkedinAutoShareToggledLastTime() { return bool(D, K_IS_LINKEDIN_AUTO_SHARE_TOGGLED_LAST_TIME, false); }
    public static boolean getIsLinkedinConnected() { return bool(D, K_IS_LINKEDIN_CONNECTED, false); }
    /**
     * Per-event flag, default false.
     */
    public static boolean getIsMeetingSchedulerHostAndAttendee(String eventID) { return bool(D, K_IS_MEETING_SCHEDULER_HOST_AND_ATTENDEE + "_" + eventID, false); }
    /**
     * Cleared in bulk by clearAgendaNoFilterSelected.
     */
    public static boolean getIsNoTagFilterSelected(String eventID) { return bool(D, K_IS_NO_TAG_FILTER_SELECTED + "_" + eventID, false); }
    /**
     * Also cleared in bulk by clearAgendaNoFilterSelected.
     */
    public static boolean getIsNoTrackFilterSelected(String eventID) { return bool(D, K_IS_NO_TRACK_FILTER_SELECTED + "_" + eventID, false); }
    /**
     * Global flag.
     */
    public static boolean getIsPhoneNotificationEnabled() { return bool(D, K_IS_PHONE_NOTIFICATION_ENABLED, false); }
    /**
     * Global flag.
     */
    public static boolean getIsPhotoGalleryBlocked() { return bool(D, K_IS_PHOTO_GALLERY_BLOCKED, false); }
    public static boolean getIsPollResultSharingEnabled(String eventID) { return bool(D, K_IS_POLL_RESULT_SHARING_ENABLED + "_" + eventID, false); }
    /**
     * Global flag.
     */
    public static boolean getIsShowingImageSharingPopup() { return bool(D, K_IS_SHOWING_IMAGE_SHARING_POPUP, false); }
    public static boolean getIsSpeaker(String eventID) { return bool(D, K_IS_SPEAKER + "_" + eventID, false); }
    public static boolean getIsTwitterAutoShareToggledLastTime() { return bool(D, K_IS_TWITTER_AUTO_SHARE_TOGGLED_LAST_TIME, false); }
    /**
     * Global flag.
     */
    public static boolean getIsUserOnNoGamificationPopupScreen() { return bool(D, K_IS_USER_ON_NO_GAMIFICATION_POPUP_SCREEN, false); }
    public static boolean getIsUserSessionAttendanceGamificationWinner(String eventID) { return bool(D, K_IS_USER_SESSION_ATTENDANCE_GAMIFICATION_WINNER + "_" + eventID, false); }
    /**
     * Basics field "is_using_artifact_streaming", default "no".
     */
    public static boolean getIsUsingArtifactStreaming(String eventID) { return ParsingUtil.stringToBool(ParsingUtil.safeGetStr(eventBasicInfo(eventID), "is_using_artifact_streaming", "no")); }
    public static boolean getIsViralSharingAttendanceBadgePopupFromBtnClick(String eventID) { return bool(D, K_IS_VIRAL_SHARING_ATTENDANCE_BADGE_POPUP_FROM_BTN_CLICK + "_" + eventID, false); }
    /**
     * Basics field "viral_sharing", default "no".
     */
    public static boolean getIsViralSharingEnabled(String eventID) { return ParsingUtil.stringToBool(ParsingUtil.safeGetStr(eventBasicInfo(eventID), "viral_sharing", "no")); }
    public static boolean getIsViralSharingExhibitorTriviaMyGamePopupFromBtnClick(String eventID) { return bool(D, K_IS_VIRAL_SHARING_EXHIBITOR_TRIVIA_MY_GAME_POPUP_FROM_BTN_CLICK + "_" + eventID, false); }
    public static boolean getIsViralSharingIcebreakerPopupFromBtnClick(String eventID) { return bool(D, K_IS_VIRAL_SHARING_ICEBREAKER_POPUP_FROM_BTN_CLICK + "_" + eventID, false); }
    public static boolean getIsViralSharingShareYourTalkPopupFromBtnClick(String eventID) { return bool(D, K_IS_VIRAL_SHARING_SHARE_YOUR_TALK_POPUP_FROM_BTN_CLICK + "_" + eventID, false); }
    public static boolean getIsViralSharingSpeakerBadgePopupFromBtnClick(String eventID) { return bool(D, K_IS_VIRAL_SHARING_SPEAKER_BADGE_POPUP_FROM_BTN_CLICK + "_" + eventID, false); }
    public static boolean getIsViralSharingTopIcebreakerFromBtnClick(String eventID) { return bool(D, K_IS_VIRAL_SHARING_TOP_ICEBREAKER_FROM_BTN_CLICK + "_" + eventID, false); }
    /**
     * Per-event flag, default false.
     */
    public static boolean getIsVirtualHybridAddonPaid(String eventID) { return bool(D, K_IS_VIRTUAL_HYBRID_ADDON_PAID + "_" + eventID, false); }
    /**
     * Per event; "" when unset.
     */
    @NonNull public static String getKalturaVideoPlaybackKs(String eventID) { return str(D, K_KALTURA_VIDEO_PLAYBACK_KS + "_" + eventID, ""); }
    /**
     * Kept as text; "" when unset.
     */
    @NonNull public static String getKalturaVideoPlaybackKsExpireTime(String eventID) { return str(D, K_KALTURA_VIDEO_PLAYBACK_KS_EXPIRE_TIME + "_" + eventID, ""); }
    /**
     * Global; "" when unset.
     */
    @NonNull public static String getLastAccessedEvent() { return str(D, K_LAST_ACCESSED_EVENT, ""); }
    /**
     * Kept as text; setLastCalledEventsListAPITs(long) stores the number's decimal form here.
     */
    @NonNull public static String getLastCalledEventsListAPITs() { return str(D, K_LAST_CALLED_EVENTS_LIST_API_TS, ""); }
    /**
     * null when nothing is stored or the stored name matches no NavigationRootActivity constant.
     */
    @Nullable public static Navigation.NavigationRootActivity getLastNavigationRootActivity() { String s = str(D, K_LAST_NAVIGATION_ROOT_ACTIVITY, null); try { return s == null ? null : Navigation.NavigationRootActivity.valueOf(s); } catch (IllegalArgumentException e) { return null; } }
    /**
     * Keyed by event and thread; 0 when unset.
     */
    public static int getLastSeenRecordHolderPopupRecordNumber(String eventID, String threadID) { return integer(D, K_LAST_SEEN_RECORD_HOLDER_POPUP_RECORD_NUMBER + "_" + eventID + "_" + threadID, 0); }
    @NonNull public static String getLastUsedExhibitorMessageTemplate(String eventID) { return str(D, K_LAST_USED_EXHIBITOR_MESSAGE_TEMPLATE + "_" + eventID, ""); }
    /**
     * Global text; "" when unset.
     */
    @NonNull public static String getLatestEventListingCreateTs() { return str(D, K_LATEST_EVENT_LISTING_CREATE_TS, ""); }
    /**
     * Per event; an empty list when unset.
     */
    @NonNull public static List<String> getLeadTags(String eventID) { return strList(D, K_LEAD_TAGS + "_" + eventID); }
    @NonNull public static Map<String, Object> getLeaderboardContestDetails(String eventID) { return map(D, K_LEADERBOARD_CONTEST_DETAILS + "_" + eventID); }
    @NonNull public static List<Map<String, Object>> getLeaderboardContestWinners(String eventID) { return mapList(D, K_LEADERBOARD_CONTEST_WINNERS + "_" + eventID); }
    /**
     * Per event; 0 when unset.
     */
    public static long getLeaderboardContestWinnersEndTs(String eventID) { return lng(D, K_LEADERBOARD_CONTEST_WINNERS_END_TS + "_" + eventID, 0L); }
    @NonNull public static List<Map<String, Object>> getLeaderboardRanking(String eventID) { return mapList(D, K_LEADERBOARD_RANKING + "_" + eventID); }
    /**
     * Global; "" when unset.
     */
    @NonNull public static String getLinkedinProfileName() { return str(D, K_LINKEDIN_PROFILE_NAME, ""); }
    /**
     * Global; "" when unset.
     */
    @NonNull public static String getLocalTimezone() { return str(D, K_LOCAL_TIMEZONE, ""); }
    public static boolean getLogisticsHasViewed(String eventID) { return bool(D, K_LOGISTICS_HAS_VIEWED + "_" + eventID, false); }
    public static boolean getLogisticsUpdated(String eventID) { return bool(D, K_LOGISTICS_UPDATED + "_" + eventID, false); }
    /**
     * The key is marketing_banners_ plus the group's string form; "animation_delay" is read as
     * text with "0" as default and parsed to float.
     */
    public static float getMarketingBannersAnimationDelayForGroup(@NonNull MarketingBannerUtil.BannerGroupType group) { return ParsingUtil.stringToFloat(ParsingUtil.safeGetPreventingTypeInconsistencies(map(D, K_MARKETING_BANNERS + "_" + group), "animation_delay", "0")); }
    /**
     * Builds MarketingBanner objects from the "banners" array of the same group map.
     */
    @NonNull public static List<MarketingBanner> getMarketingBannersForGroup(@NonNull MarketingBannerUtil.BannerGroupType group) { return ParsingUtil.safeDeserializeArray(map(D, K_MARKETING_BANNERS + "_" + group), "banners", MarketingBanner.class); }
    /** The event matched to the email during sign-up: the one SignUpTask stores with setMatchedEventObjDuringSignup. */
    @NonNull public static String getMatchedEventID() { return ParsingUtil.safeGetStr(map(D, K_MATCHED_EVENT_OBJ_DURING_SIGNUP), "eventid", ""); }
    /**
     * 0 when unset.
     */
    public static int getMaxMeetingSpacesReservations(String eventID) { return integer(D, K_MAX_MEETING_SPACES_RESERVATIONS + "_" + eventID, 0); }
    /**
     * The "max_campaigns" field of the event's exhibitor count map; 0 when absent.
     */
    public static int getMaxNumExhibitorOutreachCampaigns(String eventID) { return countOf(K_EXHIBITOR_OUTREACH_COUNT_MAP + "_" + eventID, "max_campaigns"); }
    /**
     * Same field in the sponsor count map.
     */
    public static int getMaxNumSponsorOutreachCampaigns(String eventID) { return countOf(K_SPONSOR_OUTREACH_COUNT_MAP + "_" + eventID, "max_campaigns"); }
    /**
     * Per event; written by setMeetingSchedulerHostAcceptedBlockIDs.
     */
    @NonNull public static List<String> getMeetingSchedulerAcceptedHostBlockIDs(String eventID) { return strList(D, K_MEETING_SCHEDULER_ACCEPTED_HOST_BLOCK_I_DS + "_" + eventID); }
    /**
     * Rebuilt as AgendaMeetingSchedulerBlock objects; an empty list when unset.
     */
    @NonNull public static List<AgendaMeetingSchedulerBlock> getMeetingSchedulerAgendaBlocks(String eventID) { return ParsingUtil.safeDeserializeArray(mapList(D, K_MEETING_SCHEDULER_AGENDA_BLOCKS + "_" + eventID), AgendaMeetingSchedulerBlock.class); }
    /**
     * Per event; written by setMeetingSchedulerAllMyHostedBlockIds.
     */
    @NonNull public static List<String> getMeetingSchedulerAllMyHostedBlockIDs(String eventID) { return strList(D, K_MEETING_SCHEDULER_ALL_MY_HOSTED_BLOCK_I_DS + "_" + eventID); }
    @NonNull public static String getMeetingSchedulerFeatureStatus(String eventID) { return str(D, K_MEETING_SCHEDULER_FEATURE_STATUS + "_" + eventID, ""); }
    @NonNull public static String getMeetingSchedulerGuideUrl(String eventID) { return str(D, K_MEETING_SCHEDULER_GUIDE_URL + "_" + eventID, ""); }
    @NonNull public static Map<String, Object> getMeetingSchedulerHostBlock(String eventID, @Nullable String blockID) { return map(D, K_MEETING_SCHEDULER_HOST_BLOCK + "_" + eventID); }
    /**
     * Per event; an empty map when unset.
     */
    @NonNull public static Map<String, Object> getMeetingSchedulerHostBlocks(String eventID) { return map(D, K_MEETING_SCHEDULER_HOST_BLOCKS + "_" + eventID); }
    @NonNull public static Map<String, Object> getMeetingSchedulerHostMeetings(String eventID) { return map(D, K_MEETING_SCHEDULER_HOST_MEETINGS + "_" + eventID); }
    @NonNull public static List<Map<String, Object>> getMeetingSchedulerHostPendingInvitations(String eventID) { return mapList(D, K_MEETING_SCHEDULER_HOST_PENDING_INVITATIONS + "_" + eventID); }
    /**
     * Kept as text; "" when unset.
     */
    @NonNull public static String getMeetingSchedulerHostPitch(String eventID) { return str(D, K_MEETING_SCHEDULER_HOST_PITCH + "_" + eventID, ""); }
    @NonNull public static String getMeetingSchedulerHostPitchUpdatedTs(String eventID) { return str(D, K_MEETING_SCHEDULER_HOST_PITCH_UPDATED_TS + "_" + eventID, ""); }
    public static boolean getMeetingSchedulerMarkedAllMySlotsAsBusy(String eventID) { return bool(D, K_MEETING_SCHEDULER_MARKED_ALL_MY_SLOTS_AS_BUSY + "_" + eventID, false); }
    @NonNull public static Map<String, Object> getMeetingSchedulerMyMeetings(String eventID) { return map(D, K_MEETING_SCHEDULER_MY_MEETINGS + "_" + eventID); }
    /**
     * 0 when unset.
     */
    public static int getMeetingSchedulerNumPendingInvitations(String eventID) { return integer(D, K_MEETING_SCHEDULER_NUM_PENDING_INVITATIONS + "_" + eventID, 0); }
    /**
     * Global, not per event.
     */
    @NonNull public static List<String> getMeetingSchedulerTempJustAcceptedBlockIDs() { return strList(D, K_MEETING_SCHEDULER_TEMP_JUST_ACCEPTED_BLOCK_I_DS); }
    @NonNull public static List<Map<String, Object>> getMeetingSpacesFloorMapInfo(String eventID) { return mapList(D, K_MEETING_SPACES_FLOOR_MAP_INFO + "_" + eventID); }
    @NonNull public static String getMeetingSpacesLocationDesc(String eventID) { return str(D, K_MEETING_SPACES_LOCATION_DESC + "_" + eventID, ""); }
    @NonNull public static List<Map<String, Object>> getMessageTemplates(String eventID) { return mapList(D, K_MESSAGE_TEMPLATES + "_" + eventID); }
    @NonNull public static String getMostRecentSavedFramedProfilePicturePath() { return str(D, K_MOST_RECENT_SAVED_FRAMED_PROFILE_PICTURE_PATH, ""); }
    /**
     * Keyed by artifact id.
     */
    @NonNull public static List<Map<String, Object>> getMyArtifactReceivedJudgements(String artifactID) { return mapList(D, K_MY_ARTIFACT_RECEIVED_JUDGEMENTS + "_" + artifactID); }
    /**
     * 0 when unset.
     */
    public static int getMyArtifactsHomeScreenReddotNum(String eventID) { return integer(D, K_MY_ARTIFACTS_HOME_SCREEN_REDDOT_NUM + "_" + eventID, 0); }
    @NonNull public static List<Map<String, Object>> getMyArtifactsPreview(String eventID) { return mapList(D, K_MY_ARTIFACTS_PREVIEW + "_" + eventID); }
    /**
     * Global; saveMyBizCardID writes it.
     */
    @NonNull public static String getMyBizCardID() { return str(D, K_MY_BIZ_CARD_ID, ""); }
    @NonNull public static String getMyBoothExampleString(String eventID) { return str(D, K_MY_BOOTH_EXAMPLE_STRING + "_" + eventID, ""); }
    public static int getMyBoothProfileUnReadCommentsNum(String eventID) { return integer(D, K_MY_BOOTH_PROFILE_UN_READ_COMMENTS_NUM + "_" + eventID, 0); }
    public static int getMyBoothProfileUnReadLikesNum(String eventID) { return integer(D, K_MY_BOOTH_PROFILE_UN_READ_LIKES_NUM + "_" + eventID, 0); }
    /**
     * Global list built up by addMyCreatedGroupChatThreadId.
     */
    @NonNull public static List<String> getMyCreatedGroupChatThreadIds() { return strList(D, K_MY_CREATED_GROUP_CHAT_THREAD_IDS); }
    @NonNull public static String getMyEmojisMapStr(String eventID) { return str(D, K_MY_EMOJIS_MAP_STR + "_" + eventID, ""); }
    @NonNull public static String getMyExhibitorBoothID(String eventID) { return str(D, K_MY_EXHIBITOR_BOOTH_ID + "_" + eventID, ""); }
    @NonNull public static String getMyExhibitorBoothOutreachThreadID(String eventID) { return str(D, K_MY_EXHIBITOR_BOOTH_OUTREACH_THREAD_ID + "_" + eventID, ""); }
    /**
     * Kept as text rather than an int; "" when unset.
     */
    @NonNull public static String getMyExhibitorTriviaGameHighScore(String eventID) { return str(D, K_MY_EXHIBITOR_TRIVIA_GAME_HIGH_SCORE + "_" + eventID, ""); }
    public static int getMyExhibitorTriviaGamePlayersCount(String eventID) { return integer(D, K_MY_EXHIBITOR_TRIVIA_GAME_PLAYERS_COUNT + "_" + eventID, 0); }
    /**
     * Rebuilt as TriviaRankingItem objects.
     */
    @NonNull public static List<TriviaRankingItem> getMyExhibitorTriviaGameRankings(String eventID) { return ParsingUtil.safeDeserializeArray(mapList(D, K_MY_EXHIBITOR_TRIVIA_GAME_RANKINGS + "_" + eventID), TriviaRankingItem.class); }
    /**
     * Falls back to MANUAL both when nothing is stored and when the stored name matches no
     * WinnerType constant.
     */
    @NonNull public static ExhibitorTriviaTask.WinnerType getMyExhibitorTriviaGameWinnerType(String eventID) { String s = str(D, K_MY_EXHIBITOR_TRIVIA_GAME_WINNER_TYPE + "_" + eventID, null); try { return s == null ? ExhibitorTriviaTask.WinnerType.MANUAL : ExhibitorTriviaTask.WinnerType.valueOf(s); } catch (IllegalArgumentException e) { return ExhibitorTriviaTask.WinnerType.MANUAL; } }
    /**
     * Rebuilt as TriviaRankingItem objects, like the rankings.
     */
    @NonNull public static List<TriviaRankingItem> getMyExhibitorTriviaGameWinners(String eventID) { return ParsingUtil.safeDeserializeArray(mapList(D, K_MY_EXHIBITOR_TRIVIA_GAME_WINNERS + "_" + eventID), TriviaRankingItem.class); }
    public static int getMyExhibitorTriviaPreviewEventGamesCount(String eventID) { return integer(D, K_MY_EXHIBITOR_TRIVIA_PREVIEW_EVENT_GAMES_COUNT + "_" + eventID, 0); }
    public static int getMyExhibitorTriviaPreviewEventPlayersCount(String eventID) { return integer(D, K_MY_EXHIBITOR_TRIVIA_PREVIEW_EVENT_PLAYERS_COUNT + "_" + eventID, 0); }
    public static int getMyMeetingSpacesReservationCount(String eventID) { return integer(D, K_MY_MEETING_SPACES_RESERVATION_COUNT + "_" + eventID, 0); }
    /**
     * null when never stored; myProfileDetail turns that into an empty map.
     */
    public static String getMyProfileDetailStr() { return str(D, K_MY_PROFILE_DETAIL_STR, null); }
    @NonNull public static String getMySponsorBoothID(String eventID) { return str(D, K_MY_SPONSOR_BOOTH_ID + "_" + eventID, ""); }
    @NonNull public static String getMySponsorBoothOutreachThreadID(String eventID) { return str(D, K_MY_SPONSOR_BOOTH_OUTREACH_THREAD_ID + "_" + eventID, ""); }
    /**
     * 0 when unset.
     */
    public static int getMySponsorLikeCount(String eventID) { return integer(D, K_MY_SPONSOR_LIKE_COUNT + "_" + eventID, 0); }
    public static int getMySponsorNewLikeCount(String eventID) { return integer(D, K_MY_SPONSOR_NEW_LIKE_COUNT + "_" + eventID, 0); }
    /**
     * Global text; "" when unset.
     */
    @NonNull public static String getNearLimitShareIxsaren() { return str(D, K_NEAR_LIMIT_SHARE_IXSAREN, ""); }
    /**
     * The key ends with the tracking base's string form rather than an event id.
     */
    @NonNull public static String getNearLimitShareIxsarenTrackingCategory(@NonNull Tracking.ExhibitorNearLimitShareIxsarenTrackingBase trackingBase) { return str(D, K_NEAR_LIMIT_SHARE_IXSAREN_TRACKING_CATEGORY + "_" + trackingBase, ""); }
    /**
     * Keyed by event and session; setNetworkTableID takes the value first.
     */
    @NonNull public static String getNetworkTableID(String eventID, String sessionID) { return str(D, K_NETWORK_TABLE_ID + "_" + eventID + "_" + sessionID, ""); }
    /**
     * Keyed by event and session; an empty map when unset.
     */
    @NonNull public static Map<String, Object> getNetworkingAndRoundTableGamificationProgress(String eventID, String sessionID) { return map(D, K_NETWORKING_AND_ROUND_TABLE_GAMIFICATION_PROGRESS + "_" + eventID + "_" + sessionID); }
    /**
     * GCM file; -1 when no id was stored for this notification key.
     */
    public static int getNotificationID(String notificationKey) { return integer(G, K_NOTIFICATION_ID + "_" + notificationKey, -1); }
    /**
     * 0 when unset or after resetNotificationsEnabledTs.
     */
    public static long getNotificationsEnabledTs() { return lng(D, K_NOTIFICATIONS_ENABLED_TS, 0L); }
    /**
     * Never negative: max 5 with 7 sent gives max(0, -2) = 0, and max 5 with 2 sent gives 3.
     */
    public static int getNumExhibitorOutreachCampaignsRemaining(String eventID) { return Math.max(0, getMaxNumExhibitorOutreachCampaigns(eventID) - getNumExhibitorOutreachCampaignsSent(eventID)); }
    /**
     * The "campaigns_sent" field, raised by incrementNumExhibitorCampaignsSent.
     */
    public static int getNumExhibitorOutreachCampaignsSent(String eventID) { return countOf(K_EXHIBITOR_OUTREACH_COUNT_MAP + "_" + eventID, "campaigns_sent"); }
    /**
     * Sponsor version of the exhibitor calculation, with the same floor at 0.
     */
    public static int getNumSponsorOutreachCampaignsRemaining(String eventID) { return Math.max(0, getMaxNumSponsorOutreachCampaigns(eventID) - getNumSponsorOutreachCampaignsSent(eventID)); }
    /**
     * Raised by incrementNumSponsorCampaignsSent.
     */
    public static int getNumSponsorOutreachCampaignsSent(String eventID) { return countOf(K_SPONSOR_OUTREACH_COUNT_MAP + "_" + eventID, "campaigns_sent"); }
    /**
     * GCM file; "" when unset.
     */
    @NonNull public static String getOldNotificationMessages(String notificationKey) { return str(G, K_OLD_NOTIFICATION_MESSAGES + "_" + notificationKey, ""); }
    @NonNull public static String getOnGoingNetworkRoundTableEventID() { return str(D, K_ON_GOING_NETWORK_ROUND_TABLE_EVENT_ID, ""); }
    @NonNull public static String getOnGoingNetworkRoundTableSessionID() { return str(D, K_ON_GOING_NETWORK_ROUND_TABLE_SESSION_ID, ""); }
    @NonNull public static String getOnGoingRoundTableTableID() { return str(D, K_ON_GOING_ROUND_TABLE_TABLE_ID, ""); }
    /**
     * 0 when unset.
     */
    public static int getOrganizerMessagesTotalCount(String eventID) { return integer(D, K_ORGANIZER_MESSAGES_TOTAL_COUNT + "_" + eventID, 0); }
    public static int getOrganizerMessagesUnreadCount(String eventID) { return integer(D, K_ORGANIZER_MESSAGES_UNREAD_COUNT + "_" + eventID, 0); }
    @NonNull public static Map<String, Object> getPassportContestPreviewInfo(String eventID) { return map(D, K_PASSPORT_CONTEST_PREVIEW_INFO + "_" + eventID); }
    @NonNull public static Map<String, Object> getPassportContestReport(String eventID) { return map(D, K_PASSPORT_CONTEST_REPORT + "_" + eventID); }
    /**
     * Global JSON text; "" when unset.
     */
    @NonNull public static String getPastEventsListStr() { return str(D, K_PAST_EVENTS_LIST_STR, ""); }
    /**
     * Long per item key; 0 when nothing is stored.
     */
    public static long getPhoneCalendarEventID(String itemKey) { return lng(D, K_PHONE_CALENDAR_EVENT_ID + "_" + itemKey, 0L); }
    /**
     * Keyed by event and date string.
     */
    @NonNull public static List<String> getPidsListOfDayCheckedIn(String eventID, String dateStr) { return strList(D, K_PIDS_LIST_OF_DAY_CHECKED_IN + "_" + eventID + "_" + dateStr); }
    @NonNull public static List<String> getPidsListOfEventCheckedIn(String eventID) { return strList(D, K_PIDS_LIST_OF_EVENT_CHECKED_IN + "_" + eventID); }
    @NonNull public static List<String> getPidsListOfEventSelfCheckedIn(String eventID) { return strList(D, K_PIDS_LIST_OF_EVENT_SELF_CHECKED_IN + "_" + eventID); }
    /**
     * Keyed by event and session.
     */
    @NonNull public static List<String> getPidsListOfSessionCheckedIn(String eventID, String sessionID) { return strList(D, K_PIDS_LIST_OF_SESSION_CHECKED_IN + "_" + eventID + "_" + sessionID); }
    /**
     * Keyed by event and poll id.
     */
    @NonNull public static Map<String, Object> getPollResponseMap(String eventID, String pollID) { return map(D, K_POLL_RESPONSE_MAP + "_" + eventID + "_" + pollID); }
    @NonNull public static String getPresignupSelectedEventID() { return str(D, K_PRESIGNUP_SELECTED_EVENT_ID, ""); }
    /**
     * Always returns a form, deserialized from an empty map when none is stored.
     */
    @NonNull public static ProfileAboutForm getProfileAboutForm(String eventID) { ProfileAboutForm f = new ProfileAboutForm(); f.deserialize(map(D, K_PROFILE_ABOUT_FORM + "_" + eventID)); return f; }
    @NonNull public static List<Map<String, Object>> getProfilePhotoFrames(String eventID) { return mapList(D, K_PROFILE_PHOTO_FRAMES + "_" + eventID); }
    /**
     * 0 when unset.
     */
    public static int getPromotionalOffersReddotNum(String eventID) { return integer(D, K_PROMOTIONAL_OFFERS_REDDOT_NUM + "_" + eventID, 0); }
    public static boolean getPromptProfileCompletion() { return bool(D, K_PROMPT_PROFILE_COMPLETION, false); }
    public static boolean getPromptStrongPassword() { return bool(D, K_PROMPT_STRONG_PASSWORD, false); }
    /**
     * Global flag.
     */
    public static boolean getRegiIDIsSignedIn() { return bool(D, K_REGI_ID_IS_SIGNED_IN, false); }
    @NonNull public static String getRegiIDTargetEvent() { return str(D, K_REGI_ID_TARGET_EVENT, ""); }
    /**
     * An absent or stored empty map both read as null.
     */
    @Nullable public static Map<String, Object> getRelConfOrganizerPrompt(String eventID) { Map<String, Object> m = map(D, K_REL_CONF_ORGANIZER_PROMPT + "_" + eventID); return m.isEmpty() ? null : m; }
    /**
     * True only for a stored Boolean TRUE; an unknown reservation or any other value reads false.
     */
    public static boolean getResAddedToCalendarInfo(String eventID, String reservationID) { return Boolean.TRUE.equals(map(D, K_RES_ADDED_TO_CALENDAR_INFO + "_" + eventID).get(reservationID)); }
    /**
     * Keyed by session id.
     */
    public static boolean getRoundTableHaveJoinedTable(String sessionID) { return bool(D, K_ROUND_TABLE_HAVE_JOINED_TABLE + "_" + sessionID, false); }
    @NonNull public static String getRoundTableName(String eventID) { return str(D, K_ROUND_TABLE_NAME + "_" + eventID, ""); }
    /**
     * Keyed by session id.
     */
    @NonNull public static Map<String, Object> getRoundTableVisitorsSummary(String sessionID) { return map(D, K_ROUND_TABLE_VISITORS_SUMMARY + "_" + sessionID); }
    /**
     * The default "" makes valueOf throw IllegalArgumentException, so an unset choice and an
     * unknown stored name both give NoSavedPreference.
     */
    @NonNull public static com.ixsaren.event.meeting_scheduler.attendee_view.services.AddMeetingToCalendarService.ReminderOption getSavedMeetingSchedulerReminderChoice(String eventID) { try { return com.ixsaren.event.meeting_scheduler.attendee_view.services.AddMeetingToCalendarService.ReminderOption.valueOf(str(D, K_SAVED_MEETING_SCHEDULER_REMINDER_CHOICE + "_" + eventID, "")); } catch (IllegalArgumentException e) { return com.ixsaren.event.meeting_scheduler.attendee_view.services.AddMeetingToCalendarService.ReminderOption.NoSavedPreference; } }
    @NonNull public static String getSeenEventListingCreateTs() { return str(D, K_SEEN_EVENT_LISTING_CREATE_TS, ""); }
    /**
     * Global list filled by markIntroductionAsSeen.
     */
    @NonNull public static List<String> getSeenIntroductions() { return strList(D, K_SEEN_INTRODUCTIONS); }
    @NonNull public static Map<String, Object> getSessionAttendanceGamificationInfo(String eventID) { return map(D, K_SESSION_ATTENDANCE_GAMIFICATION_INFO + "_" + eventID); }
    /**
     * Each session id once, via addSessionGamificationStampCollected.
     */
    @NonNull public static List<String> getSessionGamificationStampsCollected(String eventID) { return strList(D, K_SESSION_GAMIFICATION_STAMPS_COLLECTED + "_" + eventID); }
    /**
     * Per event; an empty list when unset.
     */
    @NonNull public static List<String> getSessionModeratorSessionIDs(String eventID) { return strList(D, K_SESSION_MODERATOR_SESSION_I_DS + "_" + eventID); }
    /** Minutes before a session for its calendar reminder, 0 for no calendar (both remembered by AddToMyAgendaService), -1 (nothing remembered) to ask each time. */
    public static int getSessionReminderChoice(String eventID) { return integer(D, K_SESSION_REMINDER_CHOICE + "_" + eventID, -1); }
    /**
     * Reads the basics field named by K_SESSION_SELF_CHECKIN_ENABLED, with "no" as default.
     */
    public static boolean getSessionSelfCheckinEnabled(String eventID) { return ParsingUtil.stringToBool(ParsingUtil.safeGetStr(eventBasicInfo(eventID), K_SESSION_SELF_CHECKIN_ENABLED, "no")); }
    @NonNull public static String getSessionVideoAvailability(String eventID) { return str(D, K_SESSION_VIDEO_AVAILABILITY + "_" + eventID, ""); }
    /**
     * Keyed by event and form type.
     */
    @NonNull public static Map<String, Object> getShareIxsarenTemplateMap(String eventID, String formType) { return map(D, K_SHARE_IXSAREN_TEMPLATE_MAP + "_" + eventID + "_" + formType); }
    public static boolean getShouldAlwaysAddConflictSessionAnyway(String eventID) { return bool(D, K_SHOULD_ALWAYS_ADD_CONFLICT_SESSION_ANYWAY + "_" + eventID, false); }
    /**
     * Global flag.
     */
    public static boolean getShouldRefreshEventsListApi() { return bool(D, K_SHOULD_REFRESH_EVENTS_LIST_API, false); }
    public static boolean getShouldShowAttendeesCoachmark(String eventID) { return bool(D, K_SHOULD_SHOW_ATTENDEES_COACHMARK + "_" + eventID, false); }
    public static boolean getShouldShowBadgePopup(String eventID) { return bool(D, K_SHOULD_SHOW_BADGE_POPUP + "_" + eventID, false); }
    /**
     * Global flag.
     */
    public static boolean getShouldShowBookmarkTutorial() { return bool(D, K_SHOULD_SHOW_BOOKMARK_TUTORIAL, false); }
    public static boolean getShouldShowExhibitingProfileUploadLogoCoachmark(String eventID) { return bool(D, K_SHOULD_SHOW_EXHIBITING_PROFILE_UPLOAD_LOGO_COACHMARK + "_" + eventID, false); }
    public static boolean getShouldShowExhibitorTriviaRedDot(String eventID) { return bool(D, K_SHOULD_SHOW_EXHIBITOR_TRIVIA_RED_DOT + "_" + eventID, false); }
    /**
     * Global flag.
     */
    public static boolean getShouldShowForceUpgrade() { return bool(D, K_SHOULD_SHOW_FORCE_UPGRADE, false); }
    public static boolean getShouldShowHybridCategories(String eventID) { return bool(D, K_SHOULD_SHOW_HYBRID_CATEGORIES + "_" + eventID, false); }
    /**
     * Kept as text, unlike the boolean should-show flags around it.
     */
    @NonNull public static String getShouldShowMarketingBanner() { return str(D, K_SHOULD_SHOW_MARKETING_BANNER, ""); }
    public static boolean getShouldShowMeetingSchedulerHowItWorks(String eventID) { return bool(D, K_SHOULD_SHOW_MEETING_SCHEDULER_HOW_IT_WORKS + "_" + eventID, false); }
    public static boolean getShouldShowMeetingSpacesAdminReminderBanner(String eventID) { return bool(D, K_SHOULD_SHOW_MEETING_SPACES_ADMIN_REMINDER_BANNER + "_" + eventID, false); }
    /**
     * Keyed by event and session.
     */
    public static boolean getShouldShowRoundTableEnteredRafflePopup(String eventID, String sessionID) { return bool(D, K_SHOULD_SHOW_ROUND_TABLE_ENTERED_RAFFLE_POPUP + "_" + eventID + "_" + sessionID, false); }
    /**
     * Global flag.
     */
    public static boolean getShouldShowTapToSeeMoreBannerForMeetUp() { return bool(D, K_SHOULD_SHOW_TAP_TO_SEE_MORE_BANNER_FOR_MEET_UP, false); }
    public static boolean getShouldTryShowSuggestSpeakerMeetupPopup(String eventID) { return bool(D, K_SHOULD_TRY_SHOW_SUGGEST_SPEAKER_MEETUP_POPUP + "_" + eventID, false); }
    /**
     * Per event, a session id; "" when unset.
     */
    @NonNull public static String getShowNetworkingEnteredRafflePopupSessionID(String eventID) { return str(D, K_SHOW_NETWORKING_ENTERED_RAFFLE_POPUP_SESSION_ID + "_" + eventID, ""); }
    /**
     * Global prefill text; "" when unset.
     */
    @NonNull public static String getSignupPrefillEmail() { return str(D, K_SIGNUP_PREFILL_EMAIL, ""); }
    @NonNull public static String getSignupPrefillFirstName() { return str(D, K_SIGNUP_PREFILL_FIRST_NAME, ""); }
    @NonNull public static String getSignupPrefillLastName() { return str(D, K_SIGNUP_PREFILL_LAST_NAME, ""); }
    /**
     * Stored under signup_prefill_tfa_code.
     */
    @NonNull public static String getSignupTFACode() { return str(D, K_SIGNUP_TFA_CODE, ""); }
    /**
     * The list under the caller's key inside the event's speaker pid map; empty when that key or
     * the map is missing.
     */
    @NonNull public static List<String> getSpeakerPidsForKey(String eventID, String key) { return ParsingUtil.safeGetArray(map(D, K_SPEAKER_PIDS_MAP + "_" + eventID), key, new ArrayList<String>()); }
    @NonNull public static Map<String, Object> getSponsorBannerExtraInfo(String eventID) { return map(D, K_SPONSOR_BANNER_EXTRA_INFO + "_" + eventID); }
    public static int getSponsorOutreachNumClicks(String eventID) { return integer(D, K_SPONSOR_OUTREACH_NUM_CLICKS + "_" + eventID, 0); }
    public static int getSponsorOutreachNumLikes(String eventID) { return integer(D, K_SPONSOR_OUTREACH_NUM_LIKES + "_" + eventID, 0); }
    public static int getSponsorOutreachRecipientsCount(String eventID) { return integer(D, K_SPONSOR_OUTREACH_RECIPIENTS_COUNT + "_" + eventID, 0); }
    /**
     * Rebuilt as OutreachCampaignSummary objects, as for exhibitors.
     */
    @NonNull public static List<OutreachCampaignSummary> getSponsorOutreachSummaries(String eventID) { return ParsingUtil.safeDeserializeArray(mapList(D, K_SPONSOR_OUTREACH_SUMMARIES + "_" + eventID), OutreachCampaignSummary.class); }
    public static int getSponsorOutreachViewCount(String eventID) { return integer(D, K_SPONSOR_OUTREACH_VIEW_COUNT + "_" + eventID, 0); }
    @NonNull public static List<String> getSponsorTiers(String eventID) { return strList(D, K_SPONSOR_TIERS + "_" + eventID); }
    /**
     * Per event; "" when unset.
     */
    @NonNull public static String getSubsessionAlias(String eventID) { return str(D, K_SUBSESSION_ALIAS + "_" + eventID, ""); }
    @NonNull public static String getSubsessionAliasPlural(String eventID) { return str(D, K_SUBSESSION_ALIAS_PLURAL + "_" + eventID, ""); }
    public static boolean getSubsessionShowInAgenda(String eventID) { return bool(D, K_SUBSESSION_SHOW_IN_AGENDA + "_" + eventID, false); }
    public static boolean getSurveyPopupEnabled(String eventID) { return bool(D, K_SURVEY_POPUP_ENABLED + "_" + eventID, false); }
    @NonNull public static String getSurveyReminderMessage(String eventID) { return str(D, K_SURVEY_REMINDER_MESSAGE + "_" + eventID, ""); }
    /**
     * Global; "" when unset.
     */
    @NonNull public static String getTeamIxsarenPid() { return str(D, K_TEAM_IXSAREN_PID, ""); }
    @NonNull public static String getThankOrganizerCoachmarkType(String eventID) { return str(D, K_THANK_ORGANIZER_COACHMARK_TYPE + "_" + eventID, ""); }
    /** The event's timezone from its stored basic info, else the one a private message brought for it; "" when unknown. */
    @NonNull public static String getTimezone(String eventID) { String tz = ParsingUtil.safeGetStr(eventBasicInfo(eventID), "timezone", ""); return tz.isEmpty() ? str(D, K_PRIVATE_MESSAGE_THREAD_EVENT_TIMEZONE + "_" + eventID, "") : tz; }
    /**
     * null when never saved by saveTokenInfo.
     */
    @Nullable public static String getTokenInfo() { return str(D, K_TOKEN_INFO, null); }
    /**
     * The global list that addTrackingLog appends to.
     */
    @NonNull public static List<Map<String, Object>> getTrackingLogs() { return mapList(D, K_TRACKING_LOGS); }
    public static boolean getTriviaHasViewed(String eventID) { return bool(D, K_TRIVIA_HAS_VIEWED + "_" + eventID, false); }
    /**
     * Per event; an empty map when unset.
     */
    @NonNull public static Map<String, Object> getTriviaInfoMap(String eventID) { return map(D, K_TRIVIA_INFO_MAP + "_" + eventID); }
    @NonNull public static List<Map<String, Object>> getTriviaRankingsList(String eventID) { return mapList(D, K_TRIVIA_RANKINGS_LIST + "_" + eventID); }
    @NonNull public static Map<String, Object> getTriviaResultMap(String eventID) { return map(D, K_TRIVIA_RESULT_MAP + "_" + eventID); }
    /**
     * Global; "" when unset.
     */
    @NonNull public static String getTwitterAccessToken() { return str(D, K_TWITTER_ACCESS_TOKEN, ""); }
    @NonNull public static String getTwitterAccessTokenSecret() { return str(D, K_TWITTER_ACCESS_TOKEN_SECRET, ""); }
    /**
     * Global JSON text; "" when unset.
     */
    @NonNull public static String getUpcomingEventsListStr() { return str(D, K_UPCOMING_EVENTS_LIST_STR, ""); }
    public static boolean getUsedTemporaryTfaCode() { return bool(D, K_USED_TEMPORARY_TFA_CODE, false); }
    /**
     * null when never stored.
     */
    public static String getUserAccountSetting() { return str(D, K_USER_ACCOUNT_SETTING, null); }
    /**
     * The headline's "aff" field; "" when the detail, profile or headline is missing.
     */
    @NonNull public static String getUserAffiliationProfileDetail() { return ParsingUtil.safeGetStr(myHeadline(), "aff", ""); }
    /**
     * The profile's "first_name"; "" when missing.
     */
    @NonNull public static String getUserFirstNameFromProfileDetail() { return ParsingUtil.safeGetStr(myProfile(), "first_name", ""); }
    /**
     * Global flag.
     */
    public static boolean getUserHasAccessedEventFlag() { return bool(D, K_USER_HAS_ACCESSED_EVENT_FLAG, false); }
    /**
     * The stored user id key, separate from the profile's "id" read below.
     */
    @NonNull public static String getUserID() { return str(D, K_USER_ID, ""); }
    /**
     * The profile's "id", fetched as a string with "" as default.
     */
    @NonNull public static String getUserIdFromProfileDetail() { return ParsingUtil.safeGetPreventingTypeInconsistencies(myProfile(), "id", ""); }
    /**
     * Interests rebuilt from the "interests" array of the stored profile.
     */
    @NonNull public static List<Interest> getUserInterestsFromProfileDetail() { return ParsingUtil.safeDeserializeArray(myProfile(), "interests", Interest.class); }
    @NonNull public static String getUserLastNameFromProfileDetail() { return ParsingUtil.safeGetStr(myProfile(), "last_name", ""); }
    /**
     * The headline's "loc" field.
     */
    @NonNull public static String getUserLocProfileDetail() { return ParsingUtil.safeGetStr(myHeadline(), "loc", ""); }
    /**
     * null when never stored, unlike the password below, which falls back to "".
     */
    public static String getUserMsgJid() { return str(D, K_USER_MSG_JID, null); }
    @NonNull public static String getUserMsgPasswd() { return str(D, K_USER_MSG_PASSWD, ""); }
    /**
     * The profile's "name"; "" when missing.
     */
    @NonNull public static String getUserNameFromProfileDetail() { return ParsingUtil.safeGetStr(myProfile(), "name", ""); }
    /**
     * The profile's "pic"; "" when missing.
     */
    @NonNull public static String getUserPicFromProfileDetail() { return ParsingUtil.safeGetStr(myProfile(), "pic", ""); }
    /** The unframed original picture when a frame is applied, else the profile picture. */
    @NonNull public static String getUserSharePicFromProfileDetail() { String o = ParsingUtil.safeGetStr(myProfile(), "original_pic", ""); return o.isEmpty() ? getUserPicFromProfileDetail() : o; }
    /**
     * null when never stored.
     */
    public static String getUserSignupPid() { return str(D, K_USER_SIGNUP_PID, null); }
    /**
     * The headline's "title" field.
     */
    @NonNull public static String getUserTitleProfileDetail() { return ParsingUtil.safeGetStr(myHeadline(), "title", ""); }
    /**
     * Keyed by event and session; 0 when unset.
     */
    public static int getVideoWatchedCountOfASession(String eventID, String sessionID) { return integer(D, K_VIDEO_WATCHED_COUNT_OF_A_SESSION + "_" + eventID + "_" + sessionID, 0); }
    /**
     * Parses the raw JSON text saved by setVisibleEventsSetting.
     */
    @NonNull public static Map<String, Object> getVisibleEventsSetting() { return map(D, K_VISIBLE_EVENTS_SETTING); }
    /** The user's visibility in the event, from the per-event settings GetAttendeeListTask stores; only "no" is invisible. */
    public static boolean getVisibleSettingForEvent(String eventID) { return !"no".equalsIgnoreCase(ParsingUtil.safeGetStr(getVisibleEventsSetting(), eventID, "yes")); }
    /**
     * The pid's entry in the event's volunteer map, or a new empty map.
     */
    @NonNull public static Map<String, Object> getVolunteer(String eventID, String pid) { return ParsingUtil.safeGetMap(map(D, K_VOLUNTEERS + "_" + eventID), pid, new HashMap<String, Object>()); }
    @NonNull public static Map<String, Object> getVolunteers(String eventID) { return map(D, K_VOLUNTEERS + "_" + eventID); }
    /**
     * Keyed by event and session.
     */
    @NonNull public static List<String> getWaitlistedPidsListForSessionCheckIn(String eventID, String sessionID) { return strList(D, K_WAITLISTED_PIDS_LIST_FOR_SESSION_CHECK_IN + "_" + eventID + "_" + sessionID); }
    /**
     * Keyed by event and pid, like the missing list below.
     */
    @NonNull public static List<String> getWaiverAttendeeChecked(String eventID, String pid) { return strList(D, K_WAIVER_ATTENDEE_CHECKED + "_" + eventID + "_" + pid); }
    @NonNull public static List<String> getWaiverAttendeeMissing(String eventID, String pid) { return strList(D, K_WAIVER_ATTENDEE_MISSING + "_" + eventID + "_" + pid); }
    @NonNull public static List<String> getWaiverBypassInstructions(String eventID) { return strList(D, K_WAIVER_BYPASS_INSTRUCTIONS + "_" + eventID); }
    @NonNull public static String getWaiverRecipients(String eventID) { return str(D, K_WAIVER_RECIPIENTS + "_" + eventID, ""); }
    @NonNull public static String getWaiverTitle(String eventID) { return str(D, K_WAIVER_TITLE + "_" + eventID, ""); }
    public static boolean getWaiverSkipNoWaiverWarning(String eventID) { return bool(D, K_WAIVER_SKIP_NO_WAIVER_WARNING + "_" + eventID, false); }
    /**
     * Keyed by card id.
     */
    public static boolean hasAddBZCardIntoContact(String cardID) { return bool(D, K_HAS_ADD_BZ_CARD_INTO_CONTACT + "_" + cardID, false); }
    /**
     * True only when the map entry for the URL's derived file name still holds this same URL; a
     * different URL with the same derived name reads false.
     */
    public static boolean hasFile(String url) { return url.equals(getFileUrlsOrIDsMap().get(FilesUtil.INSTANCE.getFileNameFromUrl(url))); }
    /**
     * Uses the reverse lookup, so any non-empty file name counts as present.
     */
    public static boolean hasFileForID(String fileID) { return !getFileNameFromFileID(fileID).isEmpty(); }
    public static boolean hasSeenRideSharingForm(String eventID) { return bool(D, K_HAS_SEEN_RIDE_SHARING_FORM + "_" + eventID, false); }
    public static boolean hasShownExhibitorProfileSetup(String eventID) { return bool(D, K_HAS_SHOWN_EXHIBITOR_PROFILE_SETUP + "_" + eventID, false); }
    public static boolean hasShownIxsarenLivestreamRateExperiencePopup(String eventID) { return bool(D, K_HAS_SHOWN_IXSAREN_LIVESTREAM_RATE_EXPERIENCE_POPUP + "_" + eventID, false); }
    /**
     * Global flag, written true by setHasShownIxsarenSurveyDialog.
     */
    public static boolean hasShownIxsarenSurveyDialog() { return bool(D, K_HAS_SHOWN_IXSAREN_SURVEY_DIALOG, false); }
    public static boolean hasShownPassportContestAreYouExhibitorCoachmark(String eventID) { return bool(D, K_HAS_SHOWN_PASSPORT_CONTEST_ARE_YOU_EXHIBITOR_COACHMARK + "_" + eventID, false); }
    public static boolean hasShownPassportContestCoachmark(String eventID) { return bool(D, K_HAS_SHOWN_PASSPORT_CONTEST_COACHMARK + "_" + eventID, false); }
    /**
     * Keyed by event and session.
     */
    public static boolean hasShownSessionPollPrompt(String eventID, String sessionID) { return bool(D, K_HAS_SHOWN_SESSION_POLL_PROMPT + "_" + eventID + "_" + sessionID, false); }
    /**
     * Keyed by event and session.
     */
    public static boolean hasShownSpeakerEncouragementPopup(String eventID, String sessionID) { return bool(D, K_HAS_SHOWN_SPEAKER_ENCOURAGEMENT_POPUP + "_" + eventID + "_" + sessionID, false); }
    /**
     * Global flag.
     */
    public static boolean hasUserLoadEventList() { return bool(D, K_HAS_USER_LOAD_EVENT_LIST, false); }
    /**
     * Winners count as selected once any winner entry is stored for the event.
     */
    public static boolean haveArtifactWinnersBeenSelected(String eventID) { return !getArtifactWinners(eventID).isEmpty(); }
    /**
     * Adds by to the stored "user_progress", kept as a string: "3" with by 2 becomes "5", and a
     * negative by lowers it. The map's other fields are written back unchanged.
     */
    public static void incrementNetworkingAndRoundTableGamificationProgess(String eventID, String sessionID, int by) { Map<String, Object> m = getNetworkingAndRoundTableGamificationProgress(eventID, sessionID); m.put("user_progress", String.valueOf(ParsingUtil.stringToInt(ParsingUtil.safeGetPreventingTypeInconsistencies(m, "user_progress", "0")) + by)); setNetworkingAndRoundTableGamificationProgress(eventID, sessionID, m); }
    /**
     * One more sent campaign; getNumExhibitorOutreachCampaignsRemaining drops by one until it
     * reaches 0.
     */
    public static void incrementNumExhibitorCampaignsSent(String eventID) { incrementCount(K_EXHIBITOR_OUTREACH_COUNT_MAP + "_" + eventID, "campaigns_sent"); }
    /**
     * Sponsor counterpart, in the sponsor count map.
     */
    public static void incrementNumSponsorCampaignsSent(String eventID) { incrementCount(K_SPONSOR_OUTREACH_COUNT_MAP + "_" + eventID, "campaigns_sent"); }
    /**
     * Global flag.
     */
    public static boolean isAddedFirstTimeShown() { return bool(D, K_IS_ADDED_FIRST_TIME_SHOWN, false); }
    public static boolean isAgoraMeetupVideoCallOngoing() { return bool(D, K_IS_AGORA_MEETUP_VIDEO_CALL_ONGOING, false); }
    /**
     * The "closed" field of the competition details, default "no".
     */
    public static boolean isArtifactCompetitionOver(String eventID) { return ParsingUtil.stringToBool(ParsingUtil.safeGetStr(getArtifactCompetitionDetails(eventID), "closed", "no")); }
    /**
     * Needs stored details and the current trusted time at or past "start_ts"; details without
     * "start_ts" read it as "0" and so count as started.
     */
    public static boolean isArtifactCompetitionStarted(String eventID) { Map<String, Object> c = getArtifactCompetitionDetails(eventID); return !c.isEmpty() && TimezoneConversionUtil.INSTANCE.getCurrentTrustedUnixTs() >= ParsingUtil.stringToLong(ParsingUtil.safeGetPreventingTypeInconsistencies(c, "start_ts", "0")); }
    /**
     * "enabled" must parse as true and "status" must equal "open" exactly, case included.
     */
    public static boolean isCaptionContestOpen(String eventID) { Map<String, Object> c = getEventPhotoCaptionContestDetail(eventID); return ParsingUtil.stringToBool(ParsingUtil.safeGetStr(c, "enabled", "")) && "open".equals(ParsingUtil.safeGetStr(c, "status", "")); }
    /**
     * Keyed by topic id.
     */
    public static boolean isCheckingNormalTopicForFirstTime(String topicID) { return bool(D, K_IS_CHECKING_NORMAL_TOPIC_FOR_FIRST_TIME + "_" + topicID, false); }
    /**
     * Keyed by thread id.
     */
    public static boolean isCheckingThreadDetailsForFirstTime(String threadID) { return bool(D, K_IS_CHECKING_THREAD_DETAILS_FOR_FIRST_TIME + "_" + threadID, false); }
    public static boolean isCloudVideoUploadingAPICalling() { return bool(D, K_IS_CLOUD_VIDEO_UPLOADING_API_CALLING, false); }
    /**
     * Exact match on the basics "event_type"; a type other than hybrid, virtual and in_person
     * makes all three checks false.
     */
    public static boolean isHybridEvent(String eventID) { return "hybrid".equals(eventType(eventID)); }
    /**
     * Also true when no type is stored, through eventType's default.
     */
    public static boolean isInPersonEvent(String eventID) { return "in_person".equals(eventType(eventID)); }
    /**
     * Global flag.
     */
    public static boolean isRoundTableOngoing() { return bool(D, K_IS_ROUND_TABLE_ONGOING, false); }
    public static boolean isSessionAddedFirstTime() { return bool(D, K_IS_SESSION_ADDED_FIRST_TIME, false); }
    /** Signed in while an account email is stored (sign-up, sign-in, set-password) and sign-out has not turned the flag off; sign-out clears both. */
    public static boolean isSignedIn() { return bool(D, K_IS_SIGNED_IN, true) && !TextUtils.isEmpty(str(D, K_EMAIL, null)); }
    public static boolean isVimeoBatchAPICalling() { return bool(D, K_IS_VIMEO_BATCH_API_CALLING, false); }
    /**
     * Virtual events are those whose basics type is exactly "virtual".
     */
    public static boolean isVirtualEvent(String eventID) { return "virtual".equals(eventType(eventID)); }
    public static boolean isWatchedVideoDisabled(String eventID) { return bool(D, K_IS_WATCHED_VIDEO_DISABLED + "_" + eventID, false); }
    /**
     * Global list of seen introduction ids, each kept once.
     */
    public static void markIntroductionAsSeen(String introductionID) { addToList(K_SEEN_INTRODUCTIONS, introductionID); }
    /**
     * Adds to the running total; e.g. 120 stored plus 30 gives 150.
     */
    public static void recordAppUsageTimeInSec(long seconds) { putLong(D, K_APP_USAGE_TIME_IN_SEC, lng(D, K_APP_USAGE_TIME_IN_SEC, 0L) + seconds); }
    /**
     * removeAll drops every occurrence of each given id; the list is written even if nothing
     * changed.
     */
    public static void removeCareerTipsUnreadMsgIds(String topicID, @NonNull Collection<String> msgIDs) { List<String> l = getCareerTipsUnreadMsgIds(topicID); l.removeAll(msgIDs); putJson(D, K_CAREER_TIPS_UNREAD_MSG_IDS + "_" + topicID, l); }
    /**
     * Writes an empty JSON list rather than null.
     */
    public static void resetCareerTipsUnreadMsgIds(String topicID) { putJson(D, K_CAREER_TIPS_UNREAD_MSG_IDS + "_" + topicID, new ArrayList<String>()); }
    /**
     * File names from both URLs and ids live in this one map, so both kinds of entry go at once.
     */
    public static void resetFileUrlsorIDsMap() { putStr(D, K_FILE_URLS_OR_I_DS_MAP, null); }
    /**
     * Stores 0 rather than removing the key.
     */
    public static void resetNotificationsEnabledTs() { putLong(D, K_NOTIFICATIONS_ENABLED_TS, 0L); }
    /**
     * The argument order here is map first, event id second, unlike the setters below.
     */
    public static void saveEventMiscData(@Nullable Map<String, ?> miscData, String eventID) { putJson(D, K_EVENT_MISC_DATA + "_" + eventID, miscData); }
    public static void saveMyBizCardID(@Nullable String cardID) { putStr(D, K_MY_BIZ_CARD_ID, cardID); }
    /**
     * Replaces the whole profile-detail text; updateMyProfileMap writes through here after
     * merging.
     */
    public static void saveMyProfileDetailStr(@Nullable String profileDetail) { putStr(D, K_MY_PROFILE_DETAIL_STR, profileDetail); }
    /**
     * Null is passed on to the store as is.
     */
    public static void saveTokenInfo(@Nullable String tokenInfoJson) { putStr(D, K_TOKEN_INFO, tokenInfoJson); }
    /**
     * Null is passed on to the store as is; the getter's "grid" default covers the unset case.
     */
    public static void setAdditionalResourcesViewType(String eventID, @Nullable String value) { putStr(D, K_ADDITIONAL_RESOURCES_VIEW_TYPE + "_" + eventID, value); }
    public static void setAdminReportsList(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_ADMIN_REPORTS_LIST + "_" + eventID, value); }
    public static void setAgendaContentType(String eventID, @Nullable String value) { putStr(D, K_AGENDA_CONTENT_TYPE + "_" + eventID, value); }
    /**
     * Storing an empty map still makes getAgendaDays return null.
     */
    public static void setAgendaDays(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_AGENDA_DAYS + "_" + eventID, value); }
    /**
     * Keyed by event and date, matching getAgendaScrollPositionForDay.
     */
    public static void setAgendaScrollPositionForDay(String eventID, String date, int value) { putInt(D, K_AGENDA_SCROLL_POSITION_FOR_DAY + "_" + eventID + "_" + date, value); }
    public static void setAgendaScrollPositionOffsetForDay(String eventID, String date, int value) { putInt(D, K_AGENDA_SCROLL_POSITION_OFFSET_FOR_DAY + "_" + eventID + "_" + date, value); }
    public static void setAgendaSelectedDate(String eventID, @Nullable String value) { putStr(D, K_AGENDA_SELECTED_DATE + "_" + eventID, value); }
    /**
     * The value comes first, then the event and session ids.
     */
    public static void setAgoraAccessTokenOfNetworkTable(@Nullable String value, String eventID, String sessionID) { putStr(D, K_AGORA_ACCESS_TOKEN_OF_NETWORK_TABLE + "_" + eventID + "_" + sessionID, value); }
    public static void setAgoraCountDownInSeconds(@Nullable String value) { putStr(D, K_AGORA_COUNT_DOWN_IN_SECONDS, value); }
    /**
     * Same argument order as the access-token setter: value first.
     */
    public static void setAgoraEncryptionKeyOfNetworkTable(@Nullable String value, String eventID, String sessionID) { putStr(D, K_AGORA_ENCRYPTION_KEY_OF_NETWORK_TABLE + "_" + eventID + "_" + sessionID, value); }
    public static void setAgoraExpireTs(@Nullable String value) { putStr(D, K_AGORA_EXPIRE_TS, value); }
    public static void setAgoraMeetupChannelKey(@Nullable String value) { putStr(D, K_AGORA_MEETUP_CHANNEL_KEY, value); }
    /**
     * Keyed by event and channel.
     */
    public static void setAgoraMeetupParticipantsList(String eventID, String channelID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_AGORA_MEETUP_PARTICIPANTS_LIST + "_" + eventID + "_" + channelID, value); }
    public static void setAgoraMeetupToken(@Nullable String value) { putStr(D, K_AGORA_MEETUP_TOKEN, value); }
    /**
     * Stored as raw text, unlike the meetup participants list.
     */
    public static void setAgoraParticipantsList(@Nullable String value) { putStr(D, K_AGORA_PARTICIPANTS_LIST, value); }
    public static void setAllArtifactsJudgementSummary(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_ALL_ARTIFACTS_JUDGEMENT_SUMMARY + "_" + eventID, value); }
    /**
     * Per-event flag read by getAllowAttendeeFloorMapUpload.
     */
    public static void setAllowAttendeeFloorMapUpload(String eventID, boolean value) { putBool(D, K_ALLOW_ATTENDEE_FLOOR_MAP_UPLOAD + "_" + eventID, value); }
    /**
     * Per-event flag.
     */
    public static void setAmArtifactPresenter(String eventID, boolean value) { putBool(D, K_AM_ARTIFACT_PRESENTER + "_" + eventID, value); }
    public static void setAmIcebreakerContestWinner(String eventID, boolean value) { putBool(D, K_AM_ICEBREAKER_CONTEST_WINNER + "_" + eventID, value); }
    public static void setAmMeetingSchedulerHost(String eventID, boolean value) { putBool(D, K_AM_MEETING_SCHEDULER_HOST + "_" + eventID, value); }
    /**
     * Keyed by event and content type.
     */
    public static void setAnnouncementDetail(String eventID, String contentType, @Nullable String value) { putStr(D, K_ANNOUNCEMENT_DETAIL + "_" + eventID + "_" + contentType, value); }
    public static void setAnnouncementsFeatureName(String eventID, @Nullable String value) { putStr(D, K_ANNOUNCEMENTS_FEATURE_NAME + "_" + eventID, value); }
    public static void setAnnouncementsSummaryMap(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_ANNOUNCEMENTS_SUMMARY_MAP + "_" + eventID, value); }
    public static void setAppVersion(@Nullable String value) { putStr(D, K_APP_VERSION, value); }
    /**
     * Stores a string, not a count.
     */
    public static void setArtfactNewCommentsToZero(String eventID, @Nullable String value) { putStr(D, K_ARTFACT_NEW_COMMENTS_TO_ZERO + "_" + eventID, value); }
    public static void setArtifactCenterName(String eventID, @Nullable String value) { putStr(D, K_ARTIFACT_CENTER_NAME + "_" + eventID, value); }
    /**
     * Feeds the judging type, closed and started checks.
     */
    public static void setArtifactCompetitionDetails(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_ARTIFACT_COMPETITION_DETAILS + "_" + eventID, value); }
    public static void setArtifactGivenJudgements(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_ARTIFACT_GIVEN_JUDGEMENTS + "_" + eventID, value); }
    public static void setArtifactHubItems(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_ARTIFACT_HUB_ITEMS + "_" + eventID, value); }
    public static void setArtifactItemName(String eventID, @Nullable String value) { putStr(D, K_ARTIFACT_ITEM_NAME + "_" + eventID, value); }
    /**
     * Keyed by event and artifact, like the livestream setters below.
     */
    public static void setArtifactIxsarenLivestreamInfoMap(String eventID, String artifactID, @Nullable Map<String, ?> value) { putJson(D, K_ARTIFACT_IXSAREN_LIVESTREAM_INFO_MAP + "_" + eventID + "_" + artifactID, value); }
    public static void setArtifactIxsarenLivestreamParticipantsList(String eventID, String artifactID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_ARTIFACT_IXSAREN_LIVESTREAM_PARTICIPANTS_LIST + "_" + eventID + "_" + artifactID, value); }
    /**
     * Keyed by event and artifact; stored as a boolean.
     */
    public static void setArtifactIxsarenLivestreamRaiseHandStatus(String eventID, String artifactID, boolean value) { putBool(D, K_ARTIFACT_IXSAREN_LIVESTREAM_RAISE_HAND_STATUS + "_" + eventID + "_" + artifactID, value); }
    public static void setArtifactIxsarenLivestreamToken(String eventID, String artifactID, @Nullable String value) { putStr(D, K_ARTIFACT_IXSAREN_LIVESTREAM_TOKEN + "_" + eventID + "_" + artifactID, value); }
    public static void setArtifactJudgeSummary(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_ARTIFACT_JUDGE_SUMMARY + "_" + eventID, value); }
    /**
     * Keyed by artifact id alone.
     */
    public static void setArtifactJudgements(String artifactID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_ARTIFACT_JUDGEMENTS + "_" + artifactID, value); }
    /**
     * Keyed by event and judge pid.
     */
    public static void setArtifactJudgementsForJudge(String eventID, String judgePID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_ARTIFACT_JUDGEMENTS_FOR_JUDGE + "_" + eventID + "_" + judgePID, value); }
    public static void setArtifactJudgementsReport(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_ARTIFACT_JUDGEMENTS_REPORT + "_" + eventID, value); }
    public static void setArtifactJudgesNotVoted(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_ARTIFACT_JUDGES_NOT_VOTED + "_" + eventID, value); }
    public static void setArtifactJudgesVoted(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_ARTIFACT_JUDGES_VOTED + "_" + eventID, value); }
    public static void setArtifactJudgingDetails(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_ARTIFACT_JUDGING_DETAILS + "_" + eventID, value); }
    public static void setArtifactLastJudgeReminderSentTime(String eventID, @Nullable String value) { putStr(D, K_ARTIFACT_LAST_JUDGE_REMINDER_SENT_TIME + "_" + eventID, value); }
    /**
     * Storing a non-empty list makes haveArtifactWinnersBeenSelected true.
     */
    public static void setArtifactWinners(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_ARTIFACT_WINNERS + "_" + eventID, value); }
    /**
     * Copies any Collection, a Set included, into a list so it serializes as a JSON array; null
     * stays null.
     */
    public static void setAttendeeCheckInCategories(String eventID, @Nullable Collection<String> value) { putJson(D, K_ATTENDEE_CHECK_IN_CATEGORIES + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    /**
     * Same copying rule as the categories setter.
     */
    public static void setAttendeeCheckInTickets(String eventID, @Nullable Collection<String> value) { putJson(D, K_ATTENDEE_CHECK_IN_TICKETS + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    public static void setAttendeeFloorMapUploadLimit(String eventID, int value) { putInt(D, K_ATTENDEE_FLOOR_MAP_UPLOAD_LIMIT + "_" + eventID, value); }
    /**
     * Same copying rule; the getter returns an empty list when none are stored.
     */
    public static void setBlockedPids(String eventID, @Nullable Collection<String> value) { putJson(D, K_BLOCKED_PIDS + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    public static void setCanSeeAllMyExhibitorLeads(String eventID, boolean value) { putBool(D, K_CAN_SEE_ALL_MY_EXHIBITOR_LEADS + "_" + eventID, value); }
    /**
     * Per event, a JSON list of maps.
     */
    public static void setCareerTipsAdviceBannerQuestions(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_CAREER_TIPS_ADVICE_BANNER_QUESTIONS + "_" + eventID, value); }
    /**
     * Global text, not per event.
     */
    public static void setCareerTipsHasBypassedPoll(@Nullable String value) { putStr(D, K_CAREER_TIPS_HAS_BYPASSED_POLL, value); }
    public static void setCareerTipsHasFetchedFromServer(String eventID, boolean value) { putBool(D, K_CAREER_TIPS_HAS_FETCHED_FROM_SERVER + "_" + eventID, value); }
    public static void setCareerTipsHasPostedMsg(String eventID, boolean value) { putBool(D, K_CAREER_TIPS_HAS_POSTED_MSG + "_" + eventID, value); }
    public static void setCareerTipsHasViewedCareerChatTab(String eventID, boolean value) { putBool(D, K_CAREER_TIPS_HAS_VIEWED_CAREER_CHAT_TAB + "_" + eventID, value); }
    public static void setCareerTipsHasVoted(String eventID, boolean value) { putBool(D, K_CAREER_TIPS_HAS_VOTED + "_" + eventID, value); }
    public static void setCareerTipsJobSeekerQuestions(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_CAREER_TIPS_JOB_SEEKER_QUESTIONS + "_" + eventID, value); }
    /**
     * Stores the poll's serialize() map; null is stored as null.
     */
    public static void setCareerTipsSystemPoll(String eventID, @Nullable EbbPoll value) { putJson(D, K_CAREER_TIPS_SYSTEM_POLL + "_" + eventID, value == null ? null : value.serialize()); }
    public static void setCareerTipsSystemPollId(String eventID, @Nullable String value) { putStr(D, K_CAREER_TIPS_SYSTEM_POLL_ID + "_" + eventID, value); }
    /**
     * Stored as an int.
     */
    public static void setCareerTipsVotersCount(String eventID, int value) { putInt(D, K_CAREER_TIPS_VOTERS_COUNT + "_" + eventID, value); }
    /**
     * Stores the list as given, without the copy into a new ArrayList the Collection setters make.
     */
    public static void setCareerTipsVotersPics(String eventID, @Nullable List<String> value) { putJson(D, K_CAREER_TIPS_VOTERS_PICS + "_" + eventID, value); }
    /**
     * Writes the LocalDateTime's ISO toString, the form getCarpoolSelectedDay parses back.
     */
    public static void setCarpoolSelectedDay(String eventID, @Nullable LocalDateTime value) { putStr(D, K_CARPOOL_SELECTED_DAY + "_" + eventID, value == null ? null : value.toString()); }
    public static void setCatchUpTemplate(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_CATCH_UP_TEMPLATE + "_" + eventID, value); }
    public static void setCheckInPreviewInfo(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_CHECK_IN_PREVIEW_INFO + "_" + eventID, value); }
    public static void setCheckInTypeInfo(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_CHECK_IN_TYPE_INFO + "_" + eventID, value); }
    public static void setCheckedInSessions(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_CHECKED_IN_SESSIONS + "_" + eventID, value); }
    public static void setCommunityPollingHaveShownTooltip(String eventID, boolean value) { putBool(D, K_COMMUNITY_POLLING_HAVE_SHOWN_TOOLTIP + "_" + eventID, value); }
    public static void setCommunityPollingPollsInfo(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_COMMUNITY_POLLING_POLLS_INFO + "_" + eventID, value); }
    /**
     * Global text.
     */
    public static void setCurrentEbbFilter(@Nullable String value) { putStr(D, K_CURRENT_EBB_FILTER, value); }
    /**
     * Stores any string; getCurrentMeetupFilter does not check it against FilterType.
     */
    public static void setCurrentMeetupFilter(@Nullable String value) { putStr(D, K_CURRENT_MEETUP_FILTER, value); }
    public static void setCurrentSponsorBannerIndexForAttendeeDetail(String eventID, int value) { putInt(D, K_CURRENT_SPONSOR_BANNER_INDEX_FOR_ATTENDEE_DETAIL + "_" + eventID, value); }
    /**
     * Keyed by event and session.
     */
    public static void setCurrentSponsorBannerIndexForSession(String eventID, String sessionID, int value) { putInt(D, K_CURRENT_SPONSOR_BANNER_INDEX_FOR_SESSION + "_" + eventID + "_" + sessionID, value); }
    public static void setCurrentSponsorBannerRandomizedListForAttendeeDetail(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_CURRENT_SPONSOR_BANNER_RANDOMIZED_LIST_FOR_ATTENDEE_DETAIL + "_" + eventID, value); }
    /**
     * Keyed by event and session.
     */
    public static void setCurrentSponsorBannerRandomizedListForSession(String eventID, String sessionID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_CURRENT_SPONSOR_BANNER_RANDOMIZED_LIST_FOR_SESSION + "_" + eventID + "_" + sessionID, value); }
    public static void setCustomTemplate(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_CUSTOM_TEMPLATE + "_" + eventID, value); }
    /**
     * Global.
     */
    public static void setDeviceUniqueFID(@Nullable String value) { putStr(D, K_DEVICE_UNIQUE_FID, value); }
    public static void setDontAskShareHangoutAgain(String eventID, boolean value) { putBool(D, K_DONT_ASK_SHARE_HANGOUT_AGAIN + "_" + eventID, value); }
    public static void setDontAskSharePhotoAgain(String eventID, boolean value) { putBool(D, K_DONT_ASK_SHARE_PHOTO_AGAIN + "_" + eventID, value); }
    /**
     * Keyed by event and topic.
     */
    public static void setDontShowTopicMeetupExpandedCreateBanner(String eventID, String topicID, boolean value) { putBool(D, K_DONT_SHOW_TOPIC_MEETUP_EXPANDED_CREATE_BANNER + "_" + eventID + "_" + topicID, value); }
    /**
     * Keyed by event and topic.
     */
    public static void setDontShowTopicMeetupExpandedJoinBanner(String eventID, String topicID, boolean value) { putBool(D, K_DONT_SHOW_TOPIC_MEETUP_EXPANDED_JOIN_BANNER + "_" + eventID + "_" + topicID, value); }
    /**
     * Keyed by topic and thread.
     */
    public static void setDraftMessageTopic(String topicID, String threadID, @Nullable String value) { putStr(D, K_DRAFT_MESSAGE_TOPIC + "_" + topicID + "_" + threadID, value); }
    /**
     * The draft map may carry "draft_end_ts", which getDraftEndTs reads.
     */
    public static void setDraftReservation(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_DRAFT_RESERVATION + "_" + eventID, value); }
    /**
     * Copies the collection into a list before storing.
     */
    public static void setEbbModerationFlaggedPidList(String eventID, @Nullable Collection<String> value) { putJson(D, K_EBB_MODERATION_FLAGGED_PID_LIST + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    public static void setEbbNotifSettings(String eventID, @Nullable String value) { putStr(D, K_EBB_NOTIF_SETTINGS + "_" + eventID, value); }
    /**
     * Together with setIsSignedIn this decides isSignedIn: an empty or null email reads as signed
     * out.
     */
    public static void setEmail(@Nullable String value) { putStr(D, K_EMAIL, value); }
    public static void setEmailMatchedEventIDDuringSignUp(@Nullable String value) { putStr(D, K_EMAIL_MATCHED_EVENT_ID_DURING_SIGN_UP, value); }
    /**
     * Keyed by the encrypted id; the value is what getEncryptedEventIdMapping returns.
     */
    public static void setEncryptedEventIdMapping(String encryptedEventID, @Nullable String value) { putStr(D, K_ENCRYPTED_EVENT_ID_MAPPING + "_" + encryptedEventID, value); }
    public static void setEncryptedQRCode(@Nullable String value) { putStr(D, K_ENCRYPTED_QR_CODE, value); }
    /**
     * Keyed by event and session; copies the collection into a list.
     */
    public static void setEnrolledPidsListForSessionCheckIn(String eventID, String sessionID, @Nullable Collection<String> value) { putJson(D, K_ENROLLED_PIDS_LIST_FOR_SESSION_CHECK_IN + "_" + eventID + "_" + sessionID, value == null ? null : new ArrayList<>(value)); }
    /**
     * The last-day checks read this text with the pattern yyyy-MM-dd HH:mm:ss.
     */
    public static void setEventEndDate(String eventID, @Nullable String value) { putStr(D, K_EVENT_END_DATE + "_" + eventID, value); }
    public static void setEventHasWaiver(String eventID, boolean value) { putBool(D, K_EVENT_HAS_WAIVER + "_" + eventID, value); }
    public static void setEventHeaderColor(String eventID, @Nullable String value) { putStr(D, K_EVENT_HEADER_COLOR + "_" + eventID, value); }
    public static void setEventLogoUrl(String eventID, @Nullable String value) { putStr(D, K_EVENT_LOGO_URL + "_" + eventID, value); }
    /**
     * Its "enabled" and "status" fields feed isCaptionContestOpen.
     */
    public static void setEventPhotoCaptionContestDetail(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_EVENT_PHOTO_CAPTION_CONTEST_DETAIL + "_" + eventID, value); }
    public static void setEventPhotoLikeContestDetail(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_EVENT_PHOTO_LIKE_CONTEST_DETAIL + "_" + eventID, value); }
    public static void setEventPromoContent(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_EVENT_PROMO_CONTENT + "_" + eventID, value); }
    public static void setEventPromotionalImages(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_EVENT_PROMOTIONAL_IMAGES + "_" + eventID, value); }
    public static void setEventShareMsg(String eventID, @Nullable String value) { putStr(D, K_EVENT_SHARE_MSG + "_" + eventID, value); }
    public static void setEventStartDate(String eventID, @Nullable String value) { putStr(D, K_EVENT_START_DATE + "_" + eventID, value); }
    /**
     * Per event, a JSON list of survey maps.
     */
    public static void setEventSurveys(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_EVENT_SURVEYS + "_" + eventID, value); }
    public static void setEventToAutoJoin(@Nullable String value) { putStr(D, K_EVENT_TO_AUTO_JOIN, value); }
    public static void setExchangeRequestsInfoMap(@Nullable Map<String, ?> value) { putJson(D, K_EXCHANGE_REQUESTS_INFO_MAP, value); }
    /**
     * Copies the collection into a list.
     */
    public static void setExhibitorCategories(String eventID, @Nullable Collection<String> value) { putJson(D, K_EXHIBITOR_CATEGORIES + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    /**
     * Copies the collection into a list, as does the second-prompts setter.
     */
    public static void setExhibitorChatroomFirstPrompts(String eventID, @Nullable Collection<String> value) { putJson(D, K_EXHIBITOR_CHATROOM_FIRST_PROMPTS + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    public static void setExhibitorChatroomMemberPics(String eventID, @Nullable Collection<String> value) { putJson(D, K_EXHIBITOR_CHATROOM_MEMBER_PICS + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    public static void setExhibitorChatroomNumUnreadMessages(String eventID, int value) { putInt(D, K_EXHIBITOR_CHATROOM_NUM_UNREAD_MESSAGES + "_" + eventID, value); }
    public static void setExhibitorChatroomSecondPrompts(String eventID, @Nullable Collection<String> value) { putJson(D, K_EXHIBITOR_CHATROOM_SECOND_PROMPTS + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    public static void setExhibitorChatroomSwagInterestedCount(String eventID, int value) { putInt(D, K_EXHIBITOR_CHATROOM_SWAG_INTERESTED_COUNT + "_" + eventID, value); }
    public static void setExhibitorChatroomSwagOptions(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_EXHIBITOR_CHATROOM_SWAG_OPTIONS + "_" + eventID, value); }
    public static void setExhibitorHubShouldShowIxsarenAcademy(String eventID, boolean value) { putBool(D, K_EXHIBITOR_HUB_SHOULD_SHOW_IXSAREN_ACADEMY + "_" + eventID, value); }
    /**
     * Serializes each model through serializeAll; null is stored as null.
     */
    public static void setExhibitorOutreachButtonOptions(String eventID, @Nullable List<? extends JSONSerializable> value) { putJson(D, K_EXHIBITOR_OUTREACH_BUTTON_OPTIONS + "_" + eventID, value == null ? null : serializeAll(value)); }
    /**
     * Replaces the whole count map, including the "campaigns_sent" that
     * incrementNumExhibitorCampaignsSent raises.
     */
    public static void setExhibitorOutreachCountMap(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_EXHIBITOR_OUTREACH_COUNT_MAP + "_" + eventID, value); }
    /**
     * Serialized through serializeAll, like the button options.
     */
    public static void setExhibitorOutreachExampleImages(String eventID, @Nullable List<? extends JSONSerializable> value) { putJson(D, K_EXHIBITOR_OUTREACH_EXAMPLE_IMAGES + "_" + eventID, value == null ? null : serializeAll(value)); }
    public static void setExhibitorOutreachLeadCount(String eventID, int value) { putInt(D, K_EXHIBITOR_OUTREACH_LEAD_COUNT + "_" + eventID, value); }
    public static void setExhibitorOutreachNumClicks(String eventID, int value) { putInt(D, K_EXHIBITOR_OUTREACH_NUM_CLICKS + "_" + eventID, value); }
    public static void setExhibitorOutreachRecipientsCount(String eventID, int value) { putInt(D, K_EXHIBITOR_OUTREACH_RECIPIENTS_COUNT + "_" + eventID, value); }
    /**
     * Replaces everything addExhibitorOutreachSummary appended.
     */
    public static void setExhibitorOutreachSummaries(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_EXHIBITOR_OUTREACH_SUMMARIES + "_" + eventID, value); }
    /**
     * Serialized through serializeAll.
     */
    public static void setExhibitorOutreachTemplates(String eventID, @Nullable List<? extends JSONSerializable> value) { putJson(D, K_EXHIBITOR_OUTREACH_TEMPLATES + "_" + eventID, value == null ? null : serializeAll(value)); }
    public static void setExhibitorOutreachViewCount(String eventID, int value) { putInt(D, K_EXHIBITOR_OUTREACH_VIEW_COUNT + "_" + eventID, value); }
    /**
     * Serialized through serializeAll.
     */
    public static void setExhibitorSponsoredSessions(String eventID, @Nullable List<? extends JSONSerializable> value) { putJson(D, K_EXHIBITOR_SPONSORED_SESSIONS + "_" + eventID, value == null ? null : serializeAll(value)); }
    public static void setExhibitorTiers(String eventID, @Nullable Collection<String> value) { putJson(D, K_EXHIBITOR_TIERS + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    /**
     * Keyed by exhibitor id.
     */
    public static void setExhibitorTriviaGameScore(String exhibitorID, int value) { putInt(D, K_EXHIBITOR_TRIVIA_GAME_SCORE + "_" + exhibitorID, value); }
    public static void setExhibitorTriviaGameTotal(String exhibitorID, int value) { putInt(D, K_EXHIBITOR_TRIVIA_GAME_TOTAL + "_" + exhibitorID, value); }
    /**
     * Stores the enum name; a later rename of the constant reads back as null.
     */
    public static void setExhibitorTriviaGameWinnerStatus(String exhibitorID, @Nullable ExhibitorTriviaTask.WinnerStatus value) { putStr(D, K_EXHIBITOR_TRIVIA_GAME_WINNER_STATUS + "_" + exhibitorID, value == null ? null : value.name()); }
    public static void setExportMessageOfAttendeeCheckIn(@Nullable String value) { putStr(D, K_EXPORT_MESSAGE_OF_ATTENDEE_CHECK_IN, value); }
    /**
     * Stores the whole list of emails despite the singular name.
     */
    public static void setFailedSignOutEmail(@Nullable Collection<String> value) { putJson(D, K_FAILED_SIGN_OUT_EMAILS, value == null ? null : new ArrayList<>(value)); }
    public static void setFairSettingsMap(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_FAIR_SETTINGS_MAP + "_" + eventID, value); }
    /**
     * GCM file.
     */
    public static void setFcmAppVersionRegistration(@Nullable String value) { putStr(G, K_FCM_APP_VERSION_REGISTRATION, value); }
    /**
     * Keyed by event and map id.
     */
    public static void setFloorMapReviewed(String eventID, String mapID, boolean value) { putBool(D, K_FLOOR_MAP_REVIEWED + "_" + eventID + "_" + mapID, value); }
    public static void setFloormapTracking(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_FLOORMAP_TRACKING + "_" + eventID, value); }
    public static void setFloormapUpdated(String eventID, boolean value) { putBool(D, K_FLOORMAP_UPDATED + "_" + eventID, value); }
    public static void setForceUpgradeAPIFailed(boolean value) { putBool(D, K_FORCE_UPGRADE_API_FAILED, value); }
    public static void setForceUpgradeBody(@Nullable String value) { putStr(D, K_FORCE_UPGRADE_BODY, value); }
    public static void setForceUpgradeTitle(@Nullable String value) { putStr(D, K_FORCE_UPGRADE_TITLE, value); }
    public static void setGalleryPhotoFrames(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_GALLERY_PHOTO_FRAMES + "_" + eventID, value); }
    public static void setHasAnsweredQuestionForTopic(String topicID, boolean value) { putBool(D, K_HAS_ANSWERED_QUESTION_FOR_TOPIC + "_" + topicID, value); }
    public static void setHasClickedWantedToPostAJob(String eventID, boolean value) { putBool(D, K_HAS_CLICKED_WANTED_TO_POST_A_JOB + "_" + eventID, value); }
    public static void setHasDismissedAllMeetingSpacesReservedBanner(String eventID, boolean value) { putBool(D, K_HAS_DISMISSED_ALL_MEETING_SPACES_RESERVED_BANNER + "_" + eventID, value); }
    public static void setHasFiredImageSharingApiCall(String eventID, boolean value) { putBool(D, K_HAS_FIRED_IMAGE_SHARING_API_CALL + "_" + eventID, value); }
    public static void setHasIcebreakerPosted(String eventID, boolean value) { putBool(D, K_HAS_ICEBREAKER_POSTED + "_" + eventID, value); }
    public static void setHasJoinedExhibitorChatroom(String eventID, boolean value) { putBool(D, K_HAS_JOINED_EXHIBITOR_CHATROOM + "_" + eventID, value); }
    /**
     * Global flag.
     */
    public static void setHasJoinedViaMobile(boolean value) { putBool(D, K_HAS_JOINED_VIA_MOBILE, value); }
    public static void setHasLeaderboardcoachmarkShown(String eventID, boolean value) { putBool(D, K_HAS_LEADERBOARD_COACHMARK_SHOWN + "_" + eventID, value); }
    /**
     * Global flag.
     */
    public static void setHasNewContactsUpdates(boolean value) { putBool(D, K_HAS_NEW_CONTACTS_UPDATES, value); }
    public static void setHasPulledRecommendationAPI(String eventID, boolean value) { putBool(D, K_HAS_PULLED_RECOMMENDATION_API + "_" + eventID, value); }
    public static void setHasSeenRideSharingForm(String eventID, boolean value) { putBool(D, K_HAS_SEEN_RIDE_SHARING_FORM + "_" + eventID, value); }
    public static void setHasSharedPromoToLinkedin(String eventID, boolean value) { putBool(D, K_HAS_SHARED_PROMO_TO_LINKEDIN + "_" + eventID, value); }
    public static void setHasShownArtifactEditProfilePopup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_ARTIFACT_EDIT_PROFILE_POPUP + "_" + eventID, value); }
    public static void setHasShownArtifactPromotePopup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_ARTIFACT_PROMOTE_POPUP + "_" + eventID, value); }
    public static void setHasShownArtifactTopLikesPopup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_ARTIFACT_TOP_LIKES_POPUP + "_" + eventID, value); }
    public static void setHasShownArtifactTopRankPopup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_ARTIFACT_TOP_RANK_POPUP + "_" + eventID, value); }
    public static void setHasShownArtifactTopVisitsPopup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_ARTIFACT_TOP_VISITS_POPUP + "_" + eventID, value); }
    public static void setHasShownBuzzingTopicSharingPopup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_BUZZING_TOPIC_SHARING_POPUP + "_" + eventID, value); }
    public static void setHasShownEventPromoCoachmark(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_EVENT_PROMO_COACHMARK + "_" + eventID, value); }
    public static void setHasShownExhibitorProfileSetup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_EXHIBITOR_PROFILE_SETUP + "_" + eventID, value); }
    public static void setHasShownExhibitorPromoteMyBoothPopupAutomatically(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_EXHIBITOR_PROMOTE_MY_BOOTH_POPUP_AUTOMATICALLY + "_" + eventID, value); }
    public static void setHasShownExhibitorTopLikesPopup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_EXHIBITOR_TOP_LIKES_POPUP + "_" + eventID, value); }
    public static void setHasShownExhibitorTopVisitsPopup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_EXHIBITOR_TOP_VISITS_POPUP + "_" + eventID, value); }
    public static void setHasShownFollowedTopicSharingPopup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_FOLLOWED_TOPIC_SHARING_POPUP + "_" + eventID, value); }
    public static void setHasShownIcebreakerContestFormPopupFromReaction(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_ICEBREAKER_CONTEST_FORM_POPUP_FROM_REACTION + "_" + eventID, value); }
    public static void setHasShownIcebreakerSharingPopup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_ICEBREAKER_SHARING_POPUP + "_" + eventID, value); }
    public static void setHasShownIxsarenLivestreamRateExperiencePopup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_IXSAREN_LIVESTREAM_RATE_EXPERIENCE_POPUP + "_" + eventID, value); }
    /**
     * Takes no value and always writes true.
     */
    public static void setHasShownIxsarenSurveyDialog() { putBool(D, K_HAS_SHOWN_IXSAREN_SURVEY_DIALOG, true); }
    public static void setHasShownJobOpeningFirstTimePopup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_JOB_OPENING_FIRST_TIME_POPUP + "_" + eventID, value); }
    public static void setHasShownLeaderboardContestCoachmark(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_LEADERBOARD_CONTEST_COACHMARK + "_" + eventID, value); }
    public static void setHasShownPassportContestAreYouExhibitorCoachmark(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_PASSPORT_CONTEST_ARE_YOU_EXHIBITOR_COACHMARK + "_" + eventID, value); }
    public static void setHasShownPassportContestCoachmark(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_PASSPORT_CONTEST_COACHMARK + "_" + eventID, value); }
    public static void setHasShownPassportContestImageSharingCoachmark(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_PASSPORT_CONTEST_IMAGE_SHARING_COACHMARK + "_" + eventID, value); }
    public static void setHasShownPhotoCaptionContestSharingPopup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_PHOTO_CAPTION_CONTEST_SHARING_POPUP + "_" + eventID, value); }
    /**
     * Keyed by event and session.
     */
    public static void setHasShownSessionPollPrompt(String eventID, String sessionID, boolean value) { putBool(D, K_HAS_SHOWN_SESSION_POLL_PROMPT + "_" + eventID + "_" + sessionID, value); }
    /**
     * Keyed by event and session.
     */
    public static void setHasShownSpeakerEncouragementPopup(String eventID, String sessionID, boolean value) { putBool(D, K_HAS_SHOWN_SPEAKER_ENCOURAGEMENT_POPUP + "_" + eventID + "_" + sessionID, value); }
    public static void setHasShownSpeakerHighAttendancePopup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_SPEAKER_HIGH_ATTENDANCE_POPUP + "_" + eventID, value); }
    public static void setHasShownSpeakerShareTalkPopup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_SPEAKER_SHARE_TALK_POPUP + "_" + eventID, value); }
    public static void setHasShownSponsorPromotePopupAutomatically(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_SPONSOR_PROMOTE_POPUP_AUTOMATICALLY + "_" + eventID, value); }
    public static void setHasShownSurveyReminder(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_SURVEY_REMINDER + "_" + eventID, value); }
    public static void setHasShownTopIcebreakerPopup(String eventID, boolean value) { putBool(D, K_HAS_SHOWN_TOP_ICEBREAKER_POPUP + "_" + eventID, value); }
    public static void setHasTappedOrganizerMessagesItem(String eventID, boolean value) { putBool(D, K_HAS_TAPPED_ORGANIZER_MESSAGES_ITEM + "_" + eventID, value); }
    /**
     * Global flag.
     */
    public static void setHasTappedContactsTab(boolean value) { putBool(D, K_HAS_TAPPED_CONTACTS_TAB, value); }
    public static void setHasThankedOrganizer(String eventID, boolean value) { putBool(D, K_HAS_THANKED_ORGANIZER + "_" + eventID, value); }
    /**
     * Global flag.
     */
    public static void setHasUserLoadEventList(boolean value) { putBool(D, K_HAS_USER_LOAD_EVENT_LIST, value); }
    /**
     * Keyed by topic id.
     */
    public static void setHaveClickedContinueToTopic(String topicID, boolean value) { putBool(D, K_HAVE_CLICKED_CONTINUE_TO_TOPIC + "_" + topicID, value); }
    public static void setHaveConfirmedUserDoesNotWantMediaAutosave(boolean value) { putBool(D, K_HAVE_CONFIRMED_USER_DOES_NOT_WANT_MEDIA_AUTOSAVE, value); }
    /**
     * Always writes true for the event.
     */
    public static void setHaveDismissedAnnouncementPushNotificationPermissionBanner(String eventID) { putBool(D, K_HAVE_DISMISSED_ANNOUNCEMENT_PUSH_NOTIFICATION_PERMISSION_BANNER + "_" + eventID, true); }
    /**
     * Keyed by thread id.
     */
    public static void setHaveDismissedMeetupQuickMessageSection(String threadID, boolean value) { putBool(D, K_HAVE_DISMISSED_MEETUP_QUICK_MESSAGE_SECTION + "_" + threadID, value); }
    /**
     * Always writes true for the event.
     */
    public static void setHaveDismissedNotificationSettingsPushNotificationPermissionBanner(String eventID) { putBool(D, K_HAVE_DISMISSED_NOTIFICATION_SETTINGS_PUSH_NOTIFICATION_PERMISSION_BANNER + "_" + eventID, true); }
    public static void setHaveSeenCommunityCoachmark(boolean value) { putBool(D, K_HAVE_SEEN_COMMUNITY_COACHMARK, value); }
    /**
     * Keyed by event and session.
     */
    public static void setHaveShownNetworkAndRoundTableGamificationCoachmark(String eventID, String sessionID, boolean value) { putBool(D, K_HAVE_SHOWN_NETWORK_AND_ROUND_TABLE_GAMIFICATION_COACHMARK + "_" + eventID + "_" + sessionID, value); }
    /**
     * Keyed by session id.
     */
    public static void setHaveShownEditRoundTableForm(String sessionID, boolean value) { putBool(D, K_HAVE_SHOWN_EDIT_ROUND_TABLE_FORM + "_" + sessionID, value); }
    /**
     * Keyed by session id.
     */
    public static void setHaveShowJoinRandomRoundTablePopup(String sessionID, boolean value) { putBool(D, K_HAVE_SHOW_JOIN_RANDOM_ROUND_TABLE_POPUP + "_" + sessionID, value); }
    public static void setHaveShownAgendaNotesPopup(String eventID, boolean value) { putBool(D, K_HAVE_SHOWN_AGENDA_NOTES_POPUP + "_" + eventID, value); }
    public static void setHaveShownAgendaNotesTooltip(String eventID, boolean value) { putBool(D, K_HAVE_SHOWN_AGENDA_NOTES_TOOLTIP + "_" + eventID, value); }
    /**
     * Keyed by event and channel.
     */
    public static void setHaveShownAgoraMeetupFeedbackPopup(String eventID, String channelID, boolean value) { putBool(D, K_HAVE_SHOWN_AGORA_MEETUP_FEEDBACK_POPUP + "_" + eventID + "_" + channelID, value); }
    public static void setHaveShownAttendanceBadgePopup(String eventID, boolean value) { putBool(D, K_HAVE_SHOWN_ATTENDANCE_BADGE_POPUP + "_" + eventID, value); }
    public static void setHaveShownExhibitorTriviaRedDotForFirstAttendee(String eventID, boolean value) { putBool(D, K_HAVE_SHOWN_EXHIBITOR_TRIVIA_RED_DOT_FOR_FIRST_ATTENDEE + "_" + eventID, value); }
    /**
     * Global flag.
     */
    public static void setHaveShownFillOutContactInfoPopup(boolean value) { putBool(D, K_HAVE_SHOWN_FILL_OUT_CONTACT_INFO_POPUP, value); }
    /**
     * Keyed by event and session, as is the winner-popup setter below.
     */
    public static void setHaveShownNetworkingGamificationEnteredRafflePopup(String eventID, String sessionID, boolean value) { putBool(D, K_HAVE_SHOWN_NETWORKING_GAMIFICATION_ENTERED_RAFFLE_POPUP + "_" + eventID + "_" + sessionID, value); }
    public static void setHaveShownNetworkingGamificationWinnerPopup(String eventID, String sessionID, boolean value) { putBool(D, K_HAVE_SHOWN_NETWORKING_GAMIFICATION_WINNER_POPUP + "_" + eventID + "_" + sessionID, value); }
    public static void setHaveShownNormalSessionGamificationCoachmark(String eventID, boolean value) { putBool(D, K_HAVE_SHOWN_NORMAL_SESSION_GAMIFICATION_COACHMARK + "_" + eventID, value); }
    public static void setHaveShownPushNotificationPermissionPopup(String eventID, boolean value) { putBool(D, K_HAVE_SHOWN_PUSH_NOTIFICATION_PERMISSION_POPUP + "_" + eventID, value); }
    public static void setHaveShownSaveCommunityMessageToNotesPopup(String eventID, boolean value) { putBool(D, K_HAVE_SHOWN_SAVE_COMMUNITY_MESSAGE_TO_NOTES_POPUP + "_" + eventID, value); }
    /**
     * Keyed by event and thread.
     */
    public static void setHaveShownSendMessageSheet(String eventID, String threadID, boolean value) { putBool(D, K_HAVE_SHOWN_SEND_MESSAGE_SHEET + "_" + eventID + "_" + threadID, value); }
    public static void setHaveShownSessionGamificationEnteredRafflePopup(String eventID, boolean value) { putBool(D, K_HAVE_SHOWN_SESSION_GAMIFICATION_ENTERED_RAFFLE_POPUP + "_" + eventID, value); }
    public static void setHaveShownSessionGamificationWinnerPopup(String eventID, boolean value) { putBool(D, K_HAVE_SHOWN_SESSION_GAMIFICATION_WINNER_POPUP + "_" + eventID, value); }
    public static void setHaveShownSessionRSVPPopup(String eventID, boolean value) { putBool(D, K_HAVE_SHOWN_SESSION_RSVP_POPUP + "_" + eventID, value); }
    public static void setHaveShownSpeakerBadgePopup(String eventID, boolean value) { putBool(D, K_HAVE_SHOWN_SPEAKER_BADGE_POPUP + "_" + eventID, value); }
    public static void setHybridEventShouldShowLocalTime(String eventID, boolean value) { putBool(D, K_HYBRID_EVENT_SHOULD_SHOW_LOCAL_TIME + "_" + eventID, value); }
    public static void setIcebreakerContestRankings(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_ICEBREAKER_CONTEST_RANKINGS + "_" + eventID, value); }
    /**
     * A non-empty list makes getIsIcebreakerContestWinnersSelected true.
     */
    public static void setIcebreakerContestWinners(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_ICEBREAKER_CONTEST_WINNERS + "_" + eventID, value); }
    /**
     * Keyed by an event id or thread id, matching getImageDecryptionKey.
     */
    public static void setImageDecryptionKey(String eventOrThreadID, @Nullable String value) { putStr(D, K_IMAGE_DECRYPTION_KEY + "_" + eventOrThreadID, value); }
    /**
     * Keyed by a caller-chosen unique id; clearIntentStringExtra writes null under the same key.
     */
    public static void setIntentStringExtra(String uniqueID, @Nullable String value) { putStr(D, K_INTENT_STRING_EXTRA + "_" + uniqueID, value); }
    /**
     * Needs a non-null list; each interest is serialized in order.
     */
    public static void setInterests(String eventID, @NonNull List<? extends JSONSerializable> interests) { putJson(D, K_INTERESTS + "_" + eventID, serializeAll(interests)); }
    public static void setIntroductionTemplate(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_INTRODUCTION_TEMPLATE + "_" + eventID, value); }
    public static void setInviteCodeWarningHideSocialSignIn(boolean value) { putBool(D, K_INVITE_CODE_WARNING_HIDE_SOCIAL_SIGN_IN, value); }
    public static void setIsAddedFirstTimeShown(boolean value) { putBool(D, K_IS_ADDED_FIRST_TIME_SHOWN, value); }
    public static void setIsAgoraMeetupVideoCallOngoing(boolean value) { putBool(D, K_IS_AGORA_MEETUP_VIDEO_CALL_ONGOING, value); }
    public static void setIsCheckingNormalTopicForFirstTime(String topicID, boolean value) { putBool(D, K_IS_CHECKING_NORMAL_TOPIC_FOR_FIRST_TIME + "_" + topicID, value); }
    public static void setIsCheckingThreadDetailsForFirstTime(String threadID, boolean value) { putBool(D, K_IS_CHECKING_THREAD_DETAILS_FOR_FIRST_TIME + "_" + threadID, value); }
    public static void setIsCloudVideoUploadingAPICalling(boolean value) { putBool(D, K_IS_CLOUD_VIDEO_UPLOADING_API_CALLING, value); }
    public static void setIsDistinguishedSpeaker(String eventID, boolean value) { putBool(D, K_IS_DISTINGUISHED_SPEAKER + "_" + eventID, value); }
    public static void setIsFloorMapEnabled(String eventID, boolean value) { putBool(D, K_IS_FLOOR_MAP_ENABLED + "_" + eventID, value); }
    /**
     * Global flag.
     */
    public static void setIsLastNetworkTableRound(boolean value) { putBool(D, K_IS_LAST_NETWORK_TABLE_ROUND, value); }
    public static void setIsLinkedinConnected(boolean value) { putBool(D, K_IS_LINKEDIN_CONNECTED, value); }
    /**
     * Cleared in bulk by clearAgendaNoFilterSelected.
     */
    public static void setIsNoTagFilterSelected(String eventID, boolean value) { putBool(D, K_IS_NO_TAG_FILTER_SELECTED + "_" + eventID, value); }
    /**
     * Cleared in bulk by clearAgendaNoFilterSelected.
     */
    public static void setIsNoTrackFilterSelected(String eventID, boolean value) { putBool(D, K_IS_NO_TRACK_FILTER_SELECTED + "_" + eventID, value); }
    public static void setIsPhoneNotificationEnabled(boolean value) { putBool(D, K_IS_PHONE_NOTIFICATION_ENABLED, value); }
    public static void setIsPollResultSharingEnabled(String eventID, boolean value) { putBool(D, K_IS_POLL_RESULT_SHARING_ENABLED + "_" + eventID, value); }
    /**
     * Global flag.
     */
    public static void setIsRoundTableOngoing(boolean value) { putBool(D, K_IS_ROUND_TABLE_ONGOING, value); }
    public static void setIsSessionAddedFirstTime(boolean value) { putBool(D, K_IS_SESSION_ADDED_FIRST_TIME, value); }
    public static void setIsShowingImageSharingPopup(boolean value) { putBool(D, K_IS_SHOWING_IMAGE_SHARING_POPUP, value); }
    /**
     * false marks signed out even while an email is still stored.
     */
    public static void setIsSignedIn(boolean value) { putBool(D, K_IS_SIGNED_IN, value); }
    public static void setIsSpeaker(String eventID, boolean value) { putBool(D, K_IS_SPEAKER + "_" + eventID, value); }
    public static void setIsUserOnNoGamificationPopupScreen(boolean value) { putBool(D, K_IS_USER_ON_NO_GAMIFICATION_POPUP_SCREEN, value); }
    public static void setIsUserSessionAttendanceGamificationWinner(String eventID, boolean value) { putBool(D, K_IS_USER_SESSION_ATTENDANCE_GAMIFICATION_WINNER + "_" + eventID, value); }
    /**
     * Global flag.
     */
    public static void setIsVimeoBatchAPICalling(boolean value) { putBool(D, K_IS_VIMEO_BATCH_API_CALLING, value); }
    public static void setIsViralSharingAttendanceBadgePopupFromBtnClick(String eventID, boolean value) { putBool(D, K_IS_VIRAL_SHARING_ATTENDANCE_BADGE_POPUP_FROM_BTN_CLICK + "_" + eventID, value); }
    public static void setIsViralSharingExhibitorTriviaMyGamePopupFromBtnClick(String eventID, boolean value) { putBool(D, K_IS_VIRAL_SHARING_EXHIBITOR_TRIVIA_MY_GAME_POPUP_FROM_BTN_CLICK + "_" + eventID, value); }
    public static void setIsViralSharingIcebreakerPopupFromBtnClick(String eventID, boolean value) { putBool(D, K_IS_VIRAL_SHARING_ICEBREAKER_POPUP_FROM_BTN_CLICK + "_" + eventID, value); }
    public static void setIsViralSharingSpeakerBadgePopupFromBtnClick(String eventID, boolean value) { putBool(D, K_IS_VIRAL_SHARING_SPEAKER_BADGE_POPUP_FROM_BTN_CLICK + "_" + eventID, value); }
    /**
     * Writes the key getIsViralSharingTopIcebreakerFromBtnClick reads, despite the word Popup in
     * this name.
     */
    public static void setIsViralSharingTopIcebreakerPopupFromBtnClick(String eventID, boolean value) { putBool(D, K_IS_VIRAL_SHARING_TOP_ICEBREAKER_FROM_BTN_CLICK + "_" + eventID, value); }
    public static void setKalturaVideoPlaybackKs(String eventID, @Nullable String value) { putStr(D, K_KALTURA_VIDEO_PLAYBACK_KS + "_" + eventID, value); }
    /**
     * Turns the number into decimal text and delegates, so both overloads share one string key.
     */
    public static void setLastCalledEventsListAPITs(long value) { setLastCalledEventsListAPITs(String.valueOf(value)); }
    public static void setKalturaVideoPlaybackKsExpireTime(String eventID, @Nullable String value) { putStr(D, K_KALTURA_VIDEO_PLAYBACK_KS_EXPIRE_TIME + "_" + eventID, value); }
    public static void setLastAccessedEvent(@Nullable String value) { putStr(D, K_LAST_ACCESSED_EVENT, value); }
    public static void setLastCalledEventsListAPITs(@Nullable String value) { putStr(D, K_LAST_CALLED_EVENTS_LIST_API_TS, value); }
    /**
     * Stores the timestamp's toString text; the value must not be null.
     */
    public static void setLastIxsarenUsage(@NonNull LocalDateTime value) { putStr(D, K_LAST_IXSAREN_USAGE, value.toString()); }
    /**
     * Stores the enum name; null is stored as null.
     */
    public static void setLastNavigationRootActivity(@Nullable Navigation.NavigationRootActivity value) { putStr(D, K_LAST_NAVIGATION_ROOT_ACTIVITY, value == null ? null : value.name()); }
    /**
     * Keyed by event and thread.
     */
    public static void setLastSeenRecordHolderPopupRecordNumber(String eventID, String threadID, int value) { putInt(D, K_LAST_SEEN_RECORD_HOLDER_POPUP_RECORD_NUMBER + "_" + eventID + "_" + threadID, value); }
    public static void setLatestEventListingCreateTs(@Nullable String value) { putStr(D, K_LATEST_EVENT_LISTING_CREATE_TS, value); }
    public static void setLeadTags(String eventID, @Nullable Collection<String> value) { putJson(D, K_LEAD_TAGS + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    public static void setLeaderboardContestWinners(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_LEADERBOARD_CONTEST_WINNERS + "_" + eventID, value); }
    /**
     * Stored as a long.
     */
    public static void setLeaderboardContestWinnersEndTs(String eventID, long value) { putLong(D, K_LEADERBOARD_CONTEST_WINNERS_END_TS + "_" + eventID, value); }
    public static void setLeaderboardRanking(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_LEADERBOARD_RANKING + "_" + eventID, value); }
    public static void setLinkedinAccessToken(@Nullable String value) { putStr(D, K_LINKEDIN_ACCESS_TOKEN, value); }
    public static void setLinkedinProfileName(@Nullable String value) { putStr(D, K_LINKEDIN_PROFILE_NAME, value); }
    public static void setLocalTimezone(@Nullable String value) { putStr(D, K_LOCAL_TIMEZONE, value); }
    public static void setLogisticsUpdated(String eventID, boolean value) { putBool(D, K_LOGISTICS_UPDATED + "_" + eventID, value); }
    /**
     * The map's "eventid" field is what getMatchedEventID returns.
     */
    public static void setMatchedEventObjDuringSignup(@Nullable Map<String, ?> value) { putJson(D, K_MATCHED_EVENT_OBJ_DURING_SIGNUP, value); }
    public static void setMaxMeetingSpacesReservations(String eventID, int value) { putInt(D, K_MAX_MEETING_SPACES_RESERVATIONS + "_" + eventID, value); }
    /**
     * Serialized through serializeAll.
     */
    public static void setMeetingSchedulerAgendaBlocks(String eventID, @Nullable List<? extends JSONSerializable> value) { putJson(D, K_MEETING_SCHEDULER_AGENDA_BLOCKS + "_" + eventID, value == null ? null : serializeAll(value)); }
    /**
     * Copies the collection into a list.
     */
    public static void setMeetingSchedulerAllMyHostedBlockIds(String eventID, @Nullable Collection<String> value) { putJson(D, K_MEETING_SCHEDULER_ALL_MY_HOSTED_BLOCK_I_DS + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    public static void setMeetingSchedulerFeatureStatus(String eventID, @Nullable String value) { putStr(D, K_MEETING_SCHEDULER_FEATURE_STATUS + "_" + eventID, value); }
    /**
     * Named differently from getMeetingSchedulerAcceptedHostBlockIDs but writes the same key.
     */
    public static void setMeetingSchedulerHostAcceptedBlockIDs(String eventID, @Nullable Collection<String> value) { putJson(D, K_MEETING_SCHEDULER_ACCEPTED_HOST_BLOCK_I_DS + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    public static void setMeetingSchedulerHostBlock(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_MEETING_SCHEDULER_HOST_BLOCK + "_" + eventID, value); }
    public static void setMeetingSchedulerHostBlocks(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_MEETING_SCHEDULER_HOST_BLOCKS + "_" + eventID, value); }
    public static void setMeetingSchedulerHostMeetings(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_MEETING_SCHEDULER_HOST_MEETINGS + "_" + eventID, value); }
    public static void setMeetingSchedulerHostPendingInvitations(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_MEETING_SCHEDULER_HOST_PENDING_INVITATIONS + "_" + eventID, value); }
    public static void setMeetingSchedulerHostPitch(String eventID, @Nullable String value) { putStr(D, K_MEETING_SCHEDULER_HOST_PITCH + "_" + eventID, value); }
    public static void setMeetingSchedulerHostPitchUpdatedTs(String eventID, @Nullable String value) { putStr(D, K_MEETING_SCHEDULER_HOST_PITCH_UPDATED_TS + "_" + eventID, value); }
    public static void setMeetingSchedulerHostSummary(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_MEETING_SCHEDULER_HOST_SUMMARY + "_" + eventID, value); }
    public static void setMeetingSchedulerMarkedAllMySlotsAsBusy(String eventID, boolean value) { putBool(D, K_MEETING_SCHEDULER_MARKED_ALL_MY_SLOTS_AS_BUSY + "_" + eventID, value); }
    /**
     * Per event map.
     */
    public static void setMeetingSchedulerMyMeetings(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_MEETING_SCHEDULER_MY_MEETINGS + "_" + eventID, value); }
    public static void setMeetingSchedulerNumPendingInvitations(String eventID, int value) { putInt(D, K_MEETING_SCHEDULER_NUM_PENDING_INVITATIONS + "_" + eventID, value); }
    /**
     * Global, not per event; copies the collection into a list.
     */
    public static void setMeetingSchedulerTempJustAcceptedBlockIds(@Nullable Collection<String> value) { putJson(D, K_MEETING_SCHEDULER_TEMP_JUST_ACCEPTED_BLOCK_I_DS, value == null ? null : new ArrayList<>(value)); }
    public static void setMeetingSpacesFeatureName(String eventID, @Nullable String value) { putStr(D, K_MEETING_SPACES_FEATURE_NAME + "_" + eventID, value); }
    public static void setMeetingSpacesFloorMapInfo(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_MEETING_SPACES_FLOOR_MAP_INFO + "_" + eventID, value); }
    public static void setMeetingSpacesLocationDesc(String eventID, @Nullable String value) { putStr(D, K_MEETING_SPACES_LOCATION_DESC + "_" + eventID, value); }
    public static void setMessageTemplates(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_MESSAGE_TEMPLATES + "_" + eventID, value); }
    /**
     * Global map.
     */
    public static void setMobileInfo(@Nullable Map<String, ?> value) { putJson(D, K_MOBILE_INFO, value); }
    public static void setMostRecentSavedFramedProfilePicturePath(@Nullable String value) { putStr(D, K_MOST_RECENT_SAVED_FRAMED_PROFILE_PICTURE_PATH, value); }
    public static void setMyArtifactReceivedJudgements(String artifactID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_MY_ARTIFACT_RECEIVED_JUDGEMENTS + "_" + artifactID, value); }
    /**
     * Writes the key getMyArtifactsPreview reads, despite the plural name.
     */
    public static void setMyArtifactsPreviews(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_MY_ARTIFACTS_PREVIEW + "_" + eventID, value); }
    public static void setMyBoothExampleString(String eventID, @Nullable String value) { putStr(D, K_MY_BOOTH_EXAMPLE_STRING + "_" + eventID, value); }
    public static void setMyBoothProfileUnReadCommentsNum(String eventID, int value) { putInt(D, K_MY_BOOTH_PROFILE_UN_READ_COMMENTS_NUM + "_" + eventID, value); }
    public static void setMyBoothProfileUnReadLikesNum(String eventID, int value) { putInt(D, K_MY_BOOTH_PROFILE_UN_READ_LIKES_NUM + "_" + eventID, value); }
    public static void setMyEmojisMapStr(String eventID, @Nullable String value) { putStr(D, K_MY_EMOJIS_MAP_STR + "_" + eventID, value); }
    public static void setMyExhibitorBoothID(String eventID, @Nullable String value) { putStr(D, K_MY_EXHIBITOR_BOOTH_ID + "_" + eventID, value); }
    public static void setMyExhibitorBoothOutreachThreadID(String eventID, @Nullable String value) { putStr(D, K_MY_EXHIBITOR_BOOTH_OUTREACH_THREAD_ID + "_" + eventID, value); }
    public static void setMyExhibitorTriviaGameHighScore(String eventID, @Nullable String value) { putStr(D, K_MY_EXHIBITOR_TRIVIA_GAME_HIGH_SCORE + "_" + eventID, value); }
    public static void setMyExhibitorTriviaGamePlayersCount(String eventID, int value) { putInt(D, K_MY_EXHIBITOR_TRIVIA_GAME_PLAYERS_COUNT + "_" + eventID, value); }
    /**
     * Serialized through serializeAll.
     */
    public static void setMyExhibitorTriviaGameRankings(String eventID, @Nullable List<? extends JSONSerializable> value) { putJson(D, K_MY_EXHIBITOR_TRIVIA_GAME_RANKINGS + "_" + eventID, value == null ? null : serializeAll(value)); }
    /**
     * Stores the enum name; an unknown name later reads back as MANUAL.
     */
    public static void setMyExhibitorTriviaGameWinnerType(String eventID, @Nullable ExhibitorTriviaTask.WinnerType value) { putStr(D, K_MY_EXHIBITOR_TRIVIA_GAME_WINNER_TYPE + "_" + eventID, value == null ? null : value.name()); }
    /**
     * Serialized through serializeAll.
     */
    public static void setMyExhibitorTriviaGameWinners(String eventID, @Nullable List<? extends JSONSerializable> value) { putJson(D, K_MY_EXHIBITOR_TRIVIA_GAME_WINNERS + "_" + eventID, value == null ? null : serializeAll(value)); }
    public static void setMyExhibitorTriviaPreviewEventGamesCount(String eventID, int value) { putInt(D, K_MY_EXHIBITOR_TRIVIA_PREVIEW_EVENT_GAMES_COUNT + "_" + eventID, value); }
    public static void setMyExhibitorTriviaPreviewEventPlayersCount(String eventID, int value) { putInt(D, K_MY_EXHIBITOR_TRIVIA_PREVIEW_EVENT_PLAYERS_COUNT + "_" + eventID, value); }
    public static void setMyMeetingSpacesReservationCount(String eventID, int value) { putInt(D, K_MY_MEETING_SPACES_RESERVATION_COUNT + "_" + eventID, value); }
    public static void setMySponsorBoothID(String eventID, @Nullable String value) { putStr(D, K_MY_SPONSOR_BOOTH_ID + "_" + eventID, value); }
    public static void setMySponsorBoothOutreachThreadID(String eventID, @Nullable String value) { putStr(D, K_MY_SPONSOR_BOOTH_OUTREACH_THREAD_ID + "_" + eventID, value); }
    /**
     * Per event map.
     */
    public static void setMySponsorLikeCountMap(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_MY_SPONSOR_LIKE_COUNT_MAP + "_" + eventID, value); }
    public static void setMySponsorLikers(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_MY_SPONSOR_LIKERS + "_" + eventID, value); }
    public static void setMySponsorNewLikeCount(String eventID, int value) { putInt(D, K_MY_SPONSOR_NEW_LIKE_COUNT + "_" + eventID, value); }
    public static void setNearLimitShareIxsaren(@Nullable String value) { putStr(D, K_NEAR_LIMIT_SHARE_IXSAREN, value); }
    /**
     * Keyed by event and session.
     */
    public static void setNetworkAndRoundTableGamificationWinners(String eventID, String sessionID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_NETWORK_AND_ROUND_TABLE_GAMIFICATION_WINNERS + "_" + eventID + "_" + sessionID, value); }
    public static void setNetworkTableChatThreadID(@Nullable String value) { putStr(D, K_NETWORK_TABLE_CHAT_THREAD_ID, value); }
    /**
     * The value comes first, then the event and session ids.
     */
    public static void setNetworkTableID(@Nullable String value, String eventID, String sessionID) { putStr(D, K_NETWORK_TABLE_ID + "_" + eventID + "_" + sessionID, value); }
    /**
     * Replaces the whole progress map; incrementNetworkingAndRoundTableGamificationProgess writes
     * through here.
     */
    public static void setNetworkingAndRoundTableGamificationProgress(String eventID, String sessionID, @Nullable Map<String, ?> value) { putJson(D, K_NETWORKING_AND_ROUND_TABLE_GAMIFICATION_PROGRESS + "_" + eventID + "_" + sessionID, value); }
    /**
     * GCM file; getNotificationID reads -1 for keys never set here.
     */
    public static void setNotificationID(String notificationKey, int value) { putInt(G, K_NOTIFICATION_ID + "_" + notificationKey, value); }
    public static void setNotificationsEnabledTs(long value) { putLong(D, K_NOTIFICATIONS_ENABLED_TS, value); }
    /**
     * GCM file.
     */
    public static void setOldNotificationMessages(String notificationKey, @Nullable String value) { putStr(G, K_OLD_NOTIFICATION_MESSAGES + "_" + notificationKey, value); }
    public static void setOnGoingNetworkRoundTableEventID(@Nullable String value) { putStr(D, K_ON_GOING_NETWORK_ROUND_TABLE_EVENT_ID, value); }
    public static void setOnGoingNetworkRoundTableSessionID(@Nullable String value) { putStr(D, K_ON_GOING_NETWORK_ROUND_TABLE_SESSION_ID, value); }
    public static void setOnGoingRoundTableTableID(@Nullable String value) { putStr(D, K_ON_GOING_ROUND_TABLE_TABLE_ID, value); }
    public static void setOrganizerMessagesTotalCount(String eventID, int value) { putInt(D, K_ORGANIZER_MESSAGES_TOTAL_COUNT + "_" + eventID, value); }
    public static void setOrganizerMessagesUnreadCount(String eventID, int value) { putInt(D, K_ORGANIZER_MESSAGES_UNREAD_COUNT + "_" + eventID, value); }
    public static void setPassportContestPreviewInfo(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_PASSPORT_CONTEST_PREVIEW_INFO + "_" + eventID, value); }
    public static void setPassportContestReport(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_PASSPORT_CONTEST_REPORT + "_" + eventID, value); }
    public static void setPastEventsListStr(@Nullable String value) { putStr(D, K_PAST_EVENTS_LIST_STR, value); }
    /**
     * Stored as a long per item key.
     */
    public static void setPhoneCalendarEventID(String itemKey, long value) { putLong(D, K_PHONE_CALENDAR_EVENT_ID + "_" + itemKey, value); }
    /**
     * Keyed by event and date string.
     */
    public static void setPidsListOfDayCheckedIn(String eventID, String dateStr, @Nullable Collection<String> value) { putJson(D, K_PIDS_LIST_OF_DAY_CHECKED_IN + "_" + eventID + "_" + dateStr, value == null ? null : new ArrayList<>(value)); }
    public static void setPidsListOfEventCheckedIn(String eventID, @Nullable Collection<String> value) { putJson(D, K_PIDS_LIST_OF_EVENT_CHECKED_IN + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    public static void setPidsListOfEventSelfCheckedIn(String eventID, @Nullable Collection<String> value) { putJson(D, K_PIDS_LIST_OF_EVENT_SELF_CHECKED_IN + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    /**
     * Keyed by event and session.
     */
    public static void setPidsListOfSessionCheckedIn(String eventID, String sessionID, @Nullable Collection<String> value) { putJson(D, K_PIDS_LIST_OF_SESSION_CHECKED_IN + "_" + eventID + "_" + sessionID, value == null ? null : new ArrayList<>(value)); }
    /**
     * Keyed by event and poll.
     */
    public static void setPollResponseMap(String eventID, String pollID, @Nullable Map<String, ?> value) { putJson(D, K_POLL_RESPONSE_MAP + "_" + eventID + "_" + pollID, value); }
    public static void setPresignupSelectedEventID(@Nullable String value) { putStr(D, K_PRESIGNUP_SELECTED_EVENT_ID, value); }
    public static void setPrivateMessageThreadEventEnd(String eventID, @Nullable String value) { putStr(D, K_PRIVATE_MESSAGE_THREAD_EVENT_END + "_" + eventID, value); }
    public static void setPrivateMessageThreadEventName(String eventID, @Nullable String value) { putStr(D, K_PRIVATE_MESSAGE_THREAD_EVENT_NAME + "_" + eventID, value); }
    public static void setPrivateMessageThreadEventStart(String eventID, @Nullable String value) { putStr(D, K_PRIVATE_MESSAGE_THREAD_EVENT_START + "_" + eventID, value); }
    /**
     * getTimezone falls back to this value when the event's basics hold no timezone.
     */
    public static void setPrivateMessageThreadEventTimezone(String eventID, @Nullable String value) { putStr(D, K_PRIVATE_MESSAGE_THREAD_EVENT_TIMEZONE + "_" + eventID, value); }
    /**
     * Needs a form; stores its serialize() map.
     */
    public static void setProfileAboutForm(String eventID, @NonNull ProfileAboutForm value) { putJson(D, K_PROFILE_ABOUT_FORM + "_" + eventID, value.serialize()); }
    public static void setProfilePhotoFrames(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_PROFILE_PHOTO_FRAMES + "_" + eventID, value); }
    public static void setPromotionalOffersReddotNum(String eventID, int value) { putInt(D, K_PROMOTIONAL_OFFERS_REDDOT_NUM + "_" + eventID, value); }
    public static void setPromptProfileCompletion(boolean value) { putBool(D, K_PROMPT_PROFILE_COMPLETION, value); }
    public static void setPromptStrongPassword(boolean value) { putBool(D, K_PROMPT_STRONG_PASSWORD, value); }
    public static void setRegiIDIsSignedIn(boolean value) { putBool(D, K_REGI_ID_IS_SIGNED_IN, value); }
    public static void setRegiIDTargetEvent(@Nullable String value) { putStr(D, K_REGI_ID_TARGET_EVENT, value); }
    public static void setRoundTableChannelKey(@Nullable String value) { putStr(D, K_ROUND_TABLE_CHANNEL_KEY, value); }
    public static void setRoundTableChatThreadID(@Nullable String value) { putStr(D, K_ROUND_TABLE_CHAT_THREAD_ID, value); }
    public static void setRoundTableHaveJoinedTable(String sessionID, boolean value) { putBool(D, K_ROUND_TABLE_HAVE_JOINED_TABLE + "_" + sessionID, value); }
    public static void setRoundTableName(String eventID, @Nullable String value) { putStr(D, K_ROUND_TABLE_NAME + "_" + eventID, value); }
    /**
     * Keyed by table id.
     */
    public static void setRoundTablePeopleAttended(String tableID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_ROUND_TABLE_PEOPLE_ATTENDED + "_" + tableID, value); }
    /**
     * Keyed by table id.
     */
    public static void setRoundTablePeopleMet(String tableID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_ROUND_TABLE_PEOPLE_MET + "_" + tableID, value); }
    public static void setRoundTableToken(@Nullable String value) { putStr(D, K_ROUND_TABLE_TOKEN, value); }
    /**
     * Keyed by session id.
     */
    public static void setRoundTableVisitorsSummary(String sessionID, @Nullable Map<String, ?> value) { putJson(D, K_ROUND_TABLE_VISITORS_SUMMARY + "_" + sessionID, value); }
    /**
     * Stores the enum name; null is stored as null.
     */
    public static void setSavedMeetingSchedulerReminderChoice(String eventID, @Nullable com.ixsaren.event.meeting_scheduler.attendee_view.services.AddMeetingToCalendarService.ReminderOption value) { putStr(D, K_SAVED_MEETING_SCHEDULER_REMINDER_CHOICE + "_" + eventID, value == null ? null : value.name()); }
    public static void setSeenEventListingCreateTs(@Nullable String value) { putStr(D, K_SEEN_EVENT_LISTING_CREATE_TS, value); }
    /**
     * A map of groups to question lists; getAllSelfIntroQuestionsList flattens every group into
     * one list.
     */
    public static void setSelfIntroQuestions(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_SELF_INTRO_QUESTIONS + "_" + eventID, value); }
    public static void setSessionAttendanceGamificationWinners(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_SESSION_ATTENDANCE_GAMIFICATION_WINNERS + "_" + eventID, value); }
    public static void setSessionGamificationStampsCollected(String eventID, @Nullable Collection<String> value) { putJson(D, K_SESSION_GAMIFICATION_STAMPS_COLLECTED + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    public static void setSessionModeratorSessionIDs(String eventID, @Nullable Collection<String> value) { putJson(D, K_SESSION_MODERATOR_SESSION_I_DS + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    /**
     * Stored as an int; see getSessionReminderChoice for what the values mean.
     */
    public static void setSessionReminderChoice(String eventID, int value) { putInt(D, K_SESSION_REMINDER_CHOICE + "_" + eventID, value); }
    /**
     * Keyed by event and form type.
     */
    public static void setShareIxsarenTemplateMap(String eventID, String formType, @Nullable Map<String, ?> value) { putJson(D, K_SHARE_IXSAREN_TEMPLATE_MAP + "_" + eventID + "_" + formType, value); }
    public static void setShouldAlwaysAddConflictSessionAnyway(String eventID, boolean value) { putBool(D, K_SHOULD_ALWAYS_ADD_CONFLICT_SESSION_ANYWAY + "_" + eventID, value); }
    public static void setShouldAskAddMeetupToPhoneCalendar(String eventID, boolean value) { putBool(D, K_SHOULD_ASK_ADD_MEETUP_TO_PHONE_CALENDAR + "_" + eventID, value); }
    public static void setShouldAskAddShowcaseToPhoneCalendar(String eventID, boolean value) { putBool(D, K_SHOULD_ASK_ADD_SHOWCASE_TO_PHONE_CALENDAR + "_" + eventID, value); }
    public static void setShouldAskAddToMyAgendaAfterPostingQuestion(String eventID, boolean value) { putBool(D, K_SHOULD_ASK_ADD_TO_MY_AGENDA_AFTER_POSTING_QUESTION + "_" + eventID, value); }
    public static void setShouldShowAttendeesCoachmark(String eventID, boolean value) { putBool(D, K_SHOULD_SHOW_ATTENDEES_COACHMARK + "_" + eventID, value); }
    public static void setShouldShowBookmarkTutorial(boolean value) { putBool(D, K_SHOULD_SHOW_BOOKMARK_TUTORIAL, value); }
    /**
     * Global flag.
     */
    public static void setShouldShowEditTopicCoachmarkPopup(boolean value) { putBool(D, K_SHOULD_SHOW_EDIT_TOPIC_COACHMARK_POPUP, value); }
    public static void setShouldShowExhibitingProfileUploadLogoCoachmark(String eventID, boolean value) { putBool(D, K_SHOULD_SHOW_EXHIBITING_PROFILE_UPLOAD_LOGO_COACHMARK + "_" + eventID, value); }
    public static void setShouldShowExhibitorTriviaRedDot(String eventID, boolean value) { putBool(D, K_SHOULD_SHOW_EXHIBITOR_TRIVIA_RED_DOT + "_" + eventID, value); }
    public static void setShouldShowForceUpgrade(boolean value) { putBool(D, K_SHOULD_SHOW_FORCE_UPGRADE, value); }
    /**
     * Global flag.
     */
    public static void setShouldShowJobPostInterestPopup(boolean value) { putBool(D, K_SHOULD_SHOW_JOB_POST_INTEREST_POPUP, value); }
    public static void setShouldShowMeetingSpacesAdminReminderBanner(String eventID, boolean value) { putBool(D, K_SHOULD_SHOW_MEETING_SPACES_ADMIN_REMINDER_BANNER + "_" + eventID, value); }
    /**
     * Keyed by event and session.
     */
    public static void setShouldShowRoundTableEnteredRafflePopup(String eventID, String sessionID, boolean value) { putBool(D, K_SHOULD_SHOW_ROUND_TABLE_ENTERED_RAFFLE_POPUP + "_" + eventID + "_" + sessionID, value); }
    public static void setShouldShowSessionQADialog(String eventID, boolean value) { putBool(D, K_SHOULD_SHOW_SESSION_QA_DIALOG + "_" + eventID, value); }
    /**
     * Global flag.
     */
    public static void setShouldShowTapToSeeMoreBannerForMeetUp(boolean value) { putBool(D, K_SHOULD_SHOW_TAP_TO_SEE_MORE_BANNER_FOR_MEET_UP, value); }
    public static void setShouldTryShowSuggestSpeakerMeetupPopup(String eventID, boolean value) { putBool(D, K_SHOULD_TRY_SHOW_SUGGEST_SPEAKER_MEETUP_POPUP + "_" + eventID, value); }
    public static void setShowNetworkingEnteredRafflePopupSessionID(String eventID, @Nullable String value) { putStr(D, K_SHOW_NETWORKING_ENTERED_RAFFLE_POPUP_SESSION_ID + "_" + eventID, value); }
    public static void setSignupPrefillEmail(@Nullable String value) { putStr(D, K_SIGNUP_PREFILL_EMAIL, value); }
    public static void setSignupPrefillFirstName(@Nullable String value) { putStr(D, K_SIGNUP_PREFILL_FIRST_NAME, value); }
    public static void setSignupPrefillLastName(@Nullable String value) { putStr(D, K_SIGNUP_PREFILL_LAST_NAME, value); }
    public static void setSignupTFACode(@Nullable String value) { putStr(D, K_SIGNUP_TFA_CODE, value); }
    public static void setSkipEventCheckInRemoteAttendeeWarning(String eventID, boolean value) { putBool(D, K_SKIP_EVENT_CHECK_IN_REMOTE_ATTENDEE_WARNING + "_" + eventID, value); }
    /**
     * getSpeakerPidsForKey reads the entries of this map as lists of pids.
     */
    public static void setSpeakerPidsMap(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_SPEAKER_PIDS_MAP + "_" + eventID, value); }
    public static void setSpeakerPromoteSessionShareMsg(String eventID, @Nullable String value) { putStr(D, K_SPEAKER_PROMOTE_SESSION_SHARE_MSG + "_" + eventID, value); }
    /**
     * Copies the collection into a list.
     */
    public static void setSpeakerThreadIds(String eventID, @Nullable Collection<String> value) { putJson(D, K_SPEAKER_THREAD_IDS + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    /**
     * Replaces the whole sponsor count map, "campaigns_sent" included.
     */
    public static void setSponsorOutreachCountMap(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_SPONSOR_OUTREACH_COUNT_MAP + "_" + eventID, value); }
    public static void setSponsorOutreachNumClicks(String eventID, int value) { putInt(D, K_SPONSOR_OUTREACH_NUM_CLICKS + "_" + eventID, value); }
    public static void setSponsorOutreachNumLikes(String eventID, int value) { putInt(D, K_SPONSOR_OUTREACH_NUM_LIKES + "_" + eventID, value); }
    public static void setSponsorOutreachRecipientsCount(String eventID, int value) { putInt(D, K_SPONSOR_OUTREACH_RECIPIENTS_COUNT + "_" + eventID, value); }
    /**
     * Replaces everything addSponsorOutreachSummary appended.
     */
    public static void setSponsorOutreachSummaries(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_SPONSOR_OUTREACH_SUMMARIES + "_" + eventID, value); }
    public static void setSponsorOutreachViewCount(String eventID, int value) { putInt(D, K_SPONSOR_OUTREACH_VIEW_COUNT + "_" + eventID, value); }
    public static void setSponsorTiers(String eventID, @Nullable Collection<String> value) { putJson(D, K_SPONSOR_TIERS + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    /**
     * Global text.
     */
    public static void setTSWhenSettingAgoraCountDownInSeconds(@Nullable String value) { putStr(D, K_T_S_WHEN_SETTING_AGORA_COUNT_DOWN_IN_SECONDS, value); }
    public static void setTeamIxsarenPid(@Nullable String value) { putStr(D, K_TEAM_IXSAREN_PID, value); }
    public static void setThankOrganizerCoachmarkType(String eventID, @Nullable String value) { putStr(D, K_THANK_ORGANIZER_COACHMARK_TYPE + "_" + eventID, value); }
    /**
     * Stores the enum constant's name through the String overload.
     */
    public static void setThankOrganizerCoachmarkType(String eventID, @NonNull com.ixsaren.view_models.ImageSharingCoachmarkViewModel.Type value) { setThankOrganizerCoachmarkType(eventID, value.name()); }
    public static void setTriviaRankingsList(String eventID, @Nullable List<? extends Map<String, ?>> value) { putJson(D, K_TRIVIA_RANKINGS_LIST + "_" + eventID, value); }
    public static void setTriviaInfoMap(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_TRIVIA_INFO_MAP + "_" + eventID, value); }
    public static void setTriviaResultMap(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_TRIVIA_RESULT_MAP + "_" + eventID, value); }
    public static void setTwitterAccessToken(@Nullable String value) { putStr(D, K_TWITTER_ACCESS_TOKEN, value); }
    public static void setTwitterAccessTokenSecret(@Nullable String value) { putStr(D, K_TWITTER_ACCESS_TOKEN_SECRET, value); }
    /**
     * Global JSON text.
     */
    public static void setUpcomingEventsListStr(@Nullable String value) { putStr(D, K_UPCOMING_EVENTS_LIST_STR, value); }
    public static void setUsedTemporaryTfaCode(boolean value) { putBool(D, K_USED_TEMPORARY_TFA_CODE, value); }
    public static void setUserAccountSetting(@Nullable String value) { putStr(D, K_USER_ACCOUNT_SETTING, value); }
    public static void setUserHasAccessedEventFlag(boolean value) { putBool(D, K_USER_HAS_ACCESSED_EVENT_FLAG, value); }
    public static void setUserID(@Nullable String value) { putStr(D, K_USER_ID, value); }
    public static void setUserMsgJid(@Nullable String value) { putStr(D, K_USER_MSG_JID, value); }
    public static void setUserMsgPasswd(@Nullable String value) { putStr(D, K_USER_MSG_PASSWD, value); }
    public static void setUserSignupPid(@Nullable String value) { putStr(D, K_USER_SIGNUP_PID, value); }
    /**
     * Stores the text as is, unlike the map setters, so it has to be JSON already for
     * getVisibleEventsSetting to parse it.
     */
    public static void setVisibleEventsSetting(@Nullable String json) { putStr(D, K_VISIBLE_EVENTS_SETTING, json); }
    /**
     * Replaces the whole volunteer map for the event.
     */
    public static void setVolunteers(String eventID, @Nullable Map<String, ?> value) { putJson(D, K_VOLUNTEERS + "_" + eventID, value); }
    public static void setWaitlistedPidsListForSessionCheckIn(String eventID, String sessionID, @Nullable Collection<String> value) { putJson(D, K_WAITLISTED_PIDS_LIST_FOR_SESSION_CHECK_IN + "_" + eventID + "_" + sessionID, value == null ? null : new ArrayList<>(value)); }
    /**
     * Keyed by event and pid.
     */
    public static void setWaiverAttendeeChecked(String eventID, String pid, @Nullable Collection<String> value) { putJson(D, K_WAIVER_ATTENDEE_CHECKED + "_" + eventID + "_" + pid, value == null ? null : new ArrayList<>(value)); }
    /**
     * Keyed by event and pid.
     */
    public static void setWaiverAttendeeMissing(String eventID, String pid, @Nullable Collection<String> value) { putJson(D, K_WAIVER_ATTENDEE_MISSING + "_" + eventID + "_" + pid, value == null ? null : new ArrayList<>(value)); }
    public static void setWaiverBypassInstructions(String eventID, @Nullable Collection<String> value) { putJson(D, K_WAIVER_BYPASS_INSTRUCTIONS + "_" + eventID, value == null ? null : new ArrayList<>(value)); }
    public static void setWaiverRecipients(String eventID, @Nullable String value) { putStr(D, K_WAIVER_RECIPIENTS + "_" + eventID, value); }
    public static void setWaiverSkipNoWaiverWarning(String eventID, boolean value) { putBool(D, K_WAIVER_SKIP_NO_WAIVER_WARNING + "_" + eventID, value); }
    public static void setWaiverTitle(String eventID, @Nullable String value) { putStr(D, K_WAIVER_TITLE + "_" + eventID, value); }
    /**
     * Per-event flags like this one read false when never written.
     */
    public static boolean shouldAskAddMeetupToPhoneCalendar(String eventID) { return bool(D, K_SHOULD_ASK_ADD_MEETUP_TO_PHONE_CALENDAR + "_" + eventID, false); }
    public static boolean shouldAskAddShowcaseToPhoneCalendar(String eventID) { return bool(D, K_SHOULD_ASK_ADD_SHOWCASE_TO_PHONE_CALENDAR + "_" + eventID, false); }
    public static boolean shouldAskAddToMyAgendaAfterPostingQuestion(String eventID) { return bool(D, K_SHOULD_ASK_ADD_TO_MY_AGENDA_AFTER_POSTING_QUESTION + "_" + eventID, false); }
    public static boolean shouldHideCareerTipsPollPopup(String eventID) { return bool(D, K_SHOULD_HIDE_CAREER_TIPS_POLL_POPUP + "_" + eventID, false); }
    /**
     * Global flag.
     */
    public static boolean shouldShowEditTopicCoachmarkPopup() { return bool(D, K_SHOULD_SHOW_EDIT_TOPIC_COACHMARK_POPUP, false); }
    /**
     * Global flag.
     */
    public static boolean shouldShowIxsarenSurveyDialog() { return bool(D, K_SHOULD_SHOW_IXSAREN_SURVEY_DIALOG, false); }
    public static boolean shouldShowJobPostInterestPopup() { return bool(D, K_SHOULD_SHOW_JOB_POST_INTEREST_POPUP, false); }
    public static boolean shouldShowLunchMateNetworkingDialog() { return bool(D, K_SHOULD_SHOW_LUNCH_MATE_NETWORKING_DIALOG, false); }
    /**
     * The inverse of the disabled flag, so true until disableOrganizerAppreciationDialog runs for
     * the event.
     */
    public static boolean shouldShowOrganizerAppreciationDialog(String eventID) { return !bool(D, K_ORGANIZER_APPRECIATION_DIALOG_DISABLED + "_" + eventID, false); }
    public static boolean shouldShowPreeventNetworkingDialog() { return bool(D, K_SHOULD_SHOW_PREEVENT_NETWORKING_DIALOG, false); }
    public static boolean shouldShowQRCodeScanTutorial() { return bool(D, K_SHOULD_SHOW_QR_CODE_SCAN_TUTORIAL, false); }
    /**
     * Per-event flag written by setShouldShowSessionQADialog.
     */
    public static boolean shouldShowSessionQADialog(String eventID) { return bool(D, K_SHOULD_SHOW_SESSION_QA_DIALOG + "_" + eventID, false); }
    /**
     * True until addHasSeenThankOrganizerBottomSheetSource stores this source's name for the
     * event.
     */
    public static boolean shouldShowThankOrganizerBottomSheet(String eventID, @NonNull ThankTheOrganizerBottomSheetViewModel.Source source) { return !strList(D, K_THANK_ORGANIZER_BOTTOM_SHEET_SEEN_SOURCES + "_" + eventID).contains(source.name()); }
    /** Virtual events show device time; hybrid ones follow the user's toggle; in-person ones show event time. */
    public static boolean shouldUseLocalTime(String eventID) { return isVirtualEvent(eventID) || (isHybridEvent(eventID) && getHybridEventShouldShowLocalTime(eventID)); }
    /**
     * Reads, then writes the negation; the first toggle on an unset event turns local time on,
     * since the default is false.
     */
    public static void toggleHybridEventShouldShowLocalTime(String eventID) { setHybridEventShouldShowLocalTime(eventID, !getHybridEventShouldShowLocalTime(eventID)); }
    /**
     * Replaces only "day_checkin" in the preview map; other entries such as "session_checkin"
     * stay.
     */
    public static void updateDayCheckInPreviewInfo(String eventID, @NonNull Map<String, ?> dayCounts) { Map<String, Object> m = getCheckInPreviewInfo(eventID); m.put("day_checkin", dayCounts); setCheckInPreviewInfo(eventID, m); }
    /**
     * Replaces "profile" in the stored detail and re-serializes it; with nothing stored the result
     * is a new detail holding just the profile.
     */
    public static void updateMyProfileMap(@NonNull Map<String, Object> profile) { Map<String, Object> d = myProfileDetail(); d.put("profile", profile); saveMyProfileDetailStr(JSONUtil.stringFromObject(d)); }
    /**
     * Replaces only "session_checkin" in the preview map.
     */
    public static void updateSessionCheckInPreviewInfo(String eventID, @NonNull Map<String, ?> sessionCounts) { Map<String, Object> m = getCheckInPreviewInfo(eventID); m.put("session_checkin", sessionCounts); setCheckInPreviewInfo(eventID, m); }
    /**
     * The key joins event, employer and job ids, the same key getEmployerJobDetails reads.
     */
    public static void setEmployerJobDetails(String eventID, String employerID, String jobID, @Nullable Map<String, ?> details) { putJson(D, K_EMPLOYER_JOB_DETAILS + "_" + eventID + "_" + employerID + "_" + jobID, details); }
}
