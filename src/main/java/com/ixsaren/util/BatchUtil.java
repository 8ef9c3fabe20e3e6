/*
 * Stores, through SharedPrefsBatchKeys, the batch API timestamp maps, pagination cursors and EBB
 * order and topic settings for each feature, plus direct-message state. Per-event values live
 * under a key made of a feature prefix followed directly by the event id, so one prefix holds a
 * separate entry for every event. Direct-message keys take no event id and are single shared
 * entries. Each getter supplies the default a caller sees when nothing is stored. Each resetAll
 * method hands one feature's prefixes to resetKeysMatching with a reset value, and
 * resetAllBatchKeys chains all of them.
 */
package com.ixsaren.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.SharedPrefsBatchKeys;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for dealing with batch API timestamps and direct message related unread number tracking
 */

public class BatchUtil {

    /**
     * Keys/prefixes for the SharedPrefsBatchKeys
     */
    //Batch timestamp keys and related variables for Agenda
    @NonNull public static final String AGENDA_SESSIONS_EVENT_BATCH_TS_PREFIX = "agenda_sessions_event_batch_ts_prefix_";
    @NonNull public static final String AGENDA_INTERACTIONS_EVENT_BATCH_TS_PREFIX = "agenda_interactions_event_batch_ts_prefix";

    //Batch timestamp keys and related variables for Attendee
    @NonNull public static final String ATTENDEE_EVENT_BATCH_TS_PREFIX = "attendee_event_batch_ts_prefix_";

    //Batch timestamp keys and related variables for Photo
    @NonNull public static final String PHOTO_EVENT_BATCH_TS_PREFIX = "photo_event_batch_ts_prefix_";
    @NonNull public static final String PHOTO_COMMENTS_BATCH_TS_PREFIX = "photo_comments_batch_ts_prefix_";

    //Batch timestamp keys and related variables for EBB
    @NonNull public static final String EBB_NEXT_FOR_EVENT = "ebb_next_for_event_";
    /**
     * Read by getEbbTs with an empty-string default. The next and topic-next cursors also default
     * to an empty string, while the topic and message interaction TS and ID keys default to "0".
     */
    @NonNull public static final String EBB_TS_FOR_EVENT = "ebb_ts_for_event_";
    @NonNull public static final String EBB_TOPIC_NEXT_FOR_EVENT = "ebb_topic_next_for_event_";
    @NonNull public static final String EBB_TOPIC_TS_FOR_EVENT = "ebb_topic_ts_for_event_";
    @NonNull public static final String EBB_TOPIC_INTER_TS_FOR_EVENT = "ebb_topic_inter_ts_for_event_";
    @NonNull public static final String EBB_TOPIC_INTER_ID_FOR_EVENT = "ebb_topic_inter_id_for_event_";
    @NonNull public static final String EBB_MESSAGE_INTER_TS_FOR_EVENT = "ebb_message_inter_ts_for_event_";
    @NonNull public static final String EBB_MESSAGE_INTER_ID_FOR_EVENT = "ebb_message_inter_id_for_event_";
    /**
     * The only EBB entry that holds a boolean. It is read and written with getBool/setBool and
     * reset to false.
     */
    @NonNull public static final String EBB_INITIAL_BATCH_FOR_EVENT = "ebb_initial_batch_for_event_";
    /**
     * Order and with-topics reset to "asc" and "yes", the same values their getters return when
     * nothing is stored for an event.
     */
    @NonNull public static final String EBB_ORDER_FOR_EVENT = "ebb_order_for_event_";
    @NonNull public static final String EBB_WITH_TOPICS_FOR_EVENT = "ebb_with_topics_for_event_";

    //Batch timestamp keys and related variables for Direct Messaging
    @NonNull public static final String PM_NEXT = "pm_next";
    /**
     * Unlike the per-event prefixes above, the direct-message keys are used whole, with no event
     * id appended, so each is one value shared by every event.
     */
    @NonNull public static final String LAST_RECEIVED_MSG_TIMESTAMP = "last_received_msg_timestamp";
    @NonNull public static final String IXSAREN_USER_ALREADY_LOAD_MSG_LIST = "ixsaren_user_already_load_msg_list";
    /**
     * Stored as an int, unlike the string, boolean and map entries elsewhere in this class.
     */
    @NonNull public static final String TAB_INDICATOR_UNREAD_MSG_COUNT = "tab_indicator_unread_msg_count";

    //Batch timestamp keys and related variables for Artifact
    @NonNull public static final String ARTIFACT_BATCH_TS_PREFIX = "artifact_batch_ts_";
    @NonNull public static final String ARTIFACT_INTERACTIONS_BATCH_TS_PREFIX = "artifact_interactions_batch_ts_";

    //Batch timestamp keys and related variables for Sponsor
    @NonNull public static final String SPONSOR_BATCH_TS_PREFIX = "sponsor_batch_ts_";
    @NonNull public static final String SPONSOR_INTERACTIONS_BATCH_TS_PREFIX = "sponsor_interactions_batch_ts_";

    //Batch timestamp keys and related variables for Exhibitor
    @NonNull public static final String EXHIBITOR_BATCH_TS_PREFIX = "exhibitor_batch_ts_";
    @NonNull public static final String EXHIBITOR_INTERACTIONS_BATCH_TS_PREFIX = "exhibitor_interactions_batch_ts_";

    //Batch timestamp keys and related variables for Employer
    @NonNull public static final String EMPLOYER_BATCH_TS_PREFIX = "employer_batch_ts_";
    @NonNull public static final String EMPLOYER_INTERACTIONS_BATCH_TS_PREFIX = "employer_interactions_batch_ts_";


    //--- Utility methods for managing batch API timestamps
    /**
     * Agenda batch timestamps
     */
    public static void resetAllAgendaTsKeys(){
        // Both agenda prefixes share the reset value "0", so one call covers them. A prefix that
        // needs a different value needs its own call, as in resetAllEbbTsKeys.
        SharedPrefsBatchKeys.resetKeysMatching(Arrays.asList(
                AGENDA_SESSIONS_EVENT_BATCH_TS_PREFIX,
                AGENDA_INTERACTIONS_EVENT_BATCH_TS_PREFIX
        ),
        "0"
        );
    }

    @NonNull
    public static Map<String, Object> getAgendaSessionsBatchAPITimeStamp(@NonNull String eventID){
        // null is passed as getMap's default so that, when nothing is stored for this event,
        // safeGet can fall back to the fresh HashMap and honour the @NonNull return.
        return ParsingUtil.safeGet(SharedPrefsBatchKeys.getMap(AGENDA_SESSIONS_EVENT_BATCH_TS_PREFIX + eventID, null), new HashMap<>());
    }

    /**
     * The map is handed to setMap as given, null included, under the agenda sessions prefix joined
     * to the event id.
     */
    public static void setAgendaSessionsBatchAPITimeStamp(@NonNull String eventID, @Nullable Map<String, Object> mTsMap){
        SharedPrefsBatchKeys.setMap(AGENDA_SESSIONS_EVENT_BATCH_TS_PREFIX + eventID, mTsMap);
    }

    @NonNull
    public static Map<String, Object> getAgendaSessionsInteractionsBatchAPITimeStamp(@NonNull String eventID){
        return ParsingUtil.safeGet(SharedPrefsBatchKeys.getMap(AGENDA_INTERACTIONS_EVENT_BATCH_TS_PREFIX + eventID, null), new HashMap<>());
    }

    public static void setAgendaSessionsInteractionsBatchAPITimeStamp(@NonNull String eventID, @Nullable Map<String, Object> mTsMap){
        SharedPrefsBatchKeys.setMap(AGENDA_INTERACTIONS_EVENT_BATCH_TS_PREFIX + eventID, mTsMap);

    }

    /**
     * Attendee batch timestamps
     */
    public static void resetAllAttendeeTsKeys(){
        // singletonList gives the one-element prefix list that resetKeysMatching takes, since
        // attendees have only one batch prefix.
        SharedPrefsBatchKeys.resetKeysMatching(Collections.singletonList(
                        ATTENDEE_EVENT_BATCH_TS_PREFIX),
                "0"
        );
    }

    /**
     * Photo batch timestamps
     */
    public static void resetAllPhotoTsKeys(){
        // Photo entries and their comment entries are reset together, both to "0".
        SharedPrefsBatchKeys.resetKeysMatching(Arrays.asList(
                        PHOTO_EVENT_BATCH_TS_PREFIX,
                        PHOTO_COMMENTS_BATCH_TS_PREFIX),

                "0"
        );
    }

    @NonNull
    public static Map<String, Object> getAttendeeBatchAPITimeStamp(@NonNull String eventID){
        return ParsingUtil.safeGet(SharedPrefsBatchKeys.getMap(ATTENDEE_EVENT_BATCH_TS_PREFIX + eventID, null), new HashMap<>());
    }

    public static void setAttendeeBatchAPITimeStamp(@NonNull String eventID, @Nullable Map<String, Object> mTsMap){
        SharedPrefsBatchKeys.setMap(ATTENDEE_EVENT_BATCH_TS_PREFIX + eventID, mTsMap);

    }

    @NonNull
    public static Map<String, Object> getPhotoBatchAPITimeStamp(@NonNull String eventID){
        return ParsingUtil.safeGet(SharedPrefsBatchKeys.getMap(PHOTO_EVENT_BATCH_TS_PREFIX + eventID, null), new HashMap<>());
    }

    public static void setPhotoBatchAPITimeStamp(@NonNull String eventID, @Nullable Map<String, Object> mTsMap){
        SharedPrefsBatchKeys.setMap(PHOTO_EVENT_BATCH_TS_PREFIX + eventID, mTsMap);
    }

    @NonNull
    public static Map<String, Object> getPhotoCommentsBatchAPITimeStamp(@NonNull String eventID){
        return ParsingUtil.safeGet(SharedPrefsBatchKeys.getMap(PHOTO_COMMENTS_BATCH_TS_PREFIX + eventID, null), new HashMap<>());
    }

    public static void setPhotoCommentsBatchAPITimeStamp(@NonNull String eventID, @Nullable Map<String, Object> mTsMap){
        SharedPrefsBatchKeys.setMap(PHOTO_COMMENTS_BATCH_TS_PREFIX + eventID, mTsMap);
    }


    /**
     * EBB batch timestamp related variables/fields
     */
    public static void resetAllEbbTsKeys(){
        // Groups every EBB key whose reset value is "0". Order, with-topics and initial-batch
        // follow in their own calls because they reset to different values.
        SharedPrefsBatchKeys.resetKeysMatching(Arrays.asList(
                EBB_TS_FOR_EVENT,
                EBB_TOPIC_TS_FOR_EVENT,
                EBB_NEXT_FOR_EVENT,
                EBB_TOPIC_INTER_TS_FOR_EVENT,
                EBB_TOPIC_INTER_ID_FOR_EVENT,
                EBB_MESSAGE_INTER_TS_FOR_EVENT,
                EBB_MESSAGE_INTER_ID_FOR_EVENT,
                EBB_TOPIC_NEXT_FOR_EVENT),
                "0"
        );

        // Each resetKeysMatching call applies a single reset value to all the prefixes it is
        // given, which is why the differently valued keys are split out.
        SharedPrefsBatchKeys.resetKeysMatching(Collections.singletonList( EBB_ORDER_FOR_EVENT), "asc");
        SharedPrefsBatchKeys.resetKeysMatching(Collections.singletonList( EBB_WITH_TOPICS_FOR_EVENT), "yes");

        // Passing false rather than a string matches the boolean storage that
        // getEbbInitialBatchCompleted reads with getBool.
        SharedPrefsBatchKeys.resetKeysMatching(Collections.singletonList( EBB_INITIAL_BATCH_FOR_EVENT), false);
    }

    //---EBB batch timestamp and related variables for topic interactions
    @NonNull
    public static String getEbbTopicInterBatchTs(@NonNull String eventID) {
        // The topic and message interaction TS and ID getters all default to "0" when no value is
        // stored for the event.
        return SharedPrefsBatchKeys.getString(EBB_TOPIC_INTER_TS_FOR_EVENT + eventID, "0");
    }

    /**
     * Accepts null and passes it to setString unchanged, as all the string setters in this class
     * do.
     */
    public static void setEbbTopicInterBatchTs(@NonNull String eventID, @Nullable String value) {
        SharedPrefsBatchKeys.setString(EBB_TOPIC_INTER_TS_FOR_EVENT + eventID, value);
    }

    @NonNull
    public static String getEbbTopicInterBatchID(@NonNull String eventID) {
        return SharedPrefsBatchKeys.getString(EBB_TOPIC_INTER_ID_FOR_EVENT + eventID, "0");
    }

    public static void setEbbTopicInterBatchID(@NonNull String eventID, @Nullable String value) {
        SharedPrefsBatchKeys.setString(EBB_TOPIC_INTER_ID_FOR_EVENT + eventID, value);
    }

    //--- EBB batch timestamp and related variables for message interactions (each event id has one set of variables)
    @NonNull
    public static String getEbbMessageInterBatchTs(@NonNull String eventID) {
        return SharedPrefsBatchKeys.getString(EBB_MESSAGE_INTER_TS_FOR_EVENT + eventID, "0");
    }

    public static void setEbbMessageInterBatchTs(@NonNull String eventID, @Nullable String value) {
        SharedPrefsBatchKeys.setString(EBB_MESSAGE_INTER_TS_FOR_EVENT + eventID, value);
    }

    @NonNull
    public static String getEbbMessageInterBatchID(@NonNull String eventID) {
        return SharedPrefsBatchKeys.getString(EBB_MESSAGE_INTER_ID_FOR_EVENT + eventID, "0");
    }

    public static void setEbbMessageInterBatchID(@NonNull String eventID, @Nullable String value) {
        SharedPrefsBatchKeys.setString(EBB_MESSAGE_INTER_ID_FOR_EVENT +eventID, value);
    }

    //--- EBB order, withTopics and timestamps, stored per event id
    @NonNull
    public static String getEbbOrder(@NonNull String eventID) {
        // "asc" is returned until setEbbOrder stores a value for this event.
        return SharedPrefsBatchKeys.getString(EBB_ORDER_FOR_EVENT + eventID, "asc");
    }

    public static void setEbbOrder(@NonNull String eventID, @Nullable String value) {
        SharedPrefsBatchKeys.setString(EBB_ORDER_FOR_EVENT + eventID, value);
    }

    @NonNull
    public static String getEbbWithTopics(@NonNull String eventID) {
        return SharedPrefsBatchKeys.getString(EBB_WITH_TOPICS_FOR_EVENT + eventID, "yes");
    }

    public static void setEbbWithTopics(@NonNull String eventID, @Nullable String value) {
        SharedPrefsBatchKeys.setString(EBB_WITH_TOPICS_FOR_EVENT + eventID, value);
    }

    @NonNull
    public static String getEbbTs(@NonNull String eventID) {
        // An empty string, not "0", is the default for the plain EBB and topic timestamps and for
        // both EBB next cursors.
        return SharedPrefsBatchKeys.getString(EBB_TS_FOR_EVENT + eventID, "");
    }

    public static void setEbbTs(@NonNull String eventID, @Nullable String value) {
        SharedPrefsBatchKeys.setString(EBB_TS_FOR_EVENT + eventID, value);
    }

    @NonNull
    public static String getEbbTopicTs(@NonNull String eventID) {
        return SharedPrefsBatchKeys.getString(EBB_TOPIC_TS_FOR_EVENT + eventID, "");
    }

    public static void setEbbTopicTs(@NonNull String eventID, @Nullable String value) {
        SharedPrefsBatchKeys.setString(EBB_TOPIC_TS_FOR_EVENT + eventID, value);
    }

    //whether the initial EBB batch has completed for this event
    public static boolean getEbbInitialBatchCompleted(@NonNull String eventID) {
        // Returns false until setEbbInitialBatchCompleted(eventID, true) has been called for this
        // event.
        return SharedPrefsBatchKeys.getBool(EBB_INITIAL_BATCH_FOR_EVENT + eventID, false);
    }

    public static void setEbbInitialBatchCompleted(@NonNull String eventID, boolean value) {
        SharedPrefsBatchKeys.setBool(EBB_INITIAL_BATCH_FOR_EVENT + eventID, value);
    }

    //---EBB next values for the pagination in batch API calls
    @NonNull
    public static String getEbbNext(@NonNull String eventID) {
        // Returns an empty string when no pagination cursor has been stored for the event.
        return SharedPrefsBatchKeys.getString(EBB_NEXT_FOR_EVENT + eventID, "");
    }

    public static void setEbbNext(@NonNull String eventID, @Nullable String value) {
        SharedPrefsBatchKeys.setString(EBB_NEXT_FOR_EVENT + eventID, value);
    }

    @NonNull
    public static String getEbbTopicNext(@NonNull String eventID) {
        return SharedPrefsBatchKeys.getString(EBB_TOPIC_NEXT_FOR_EVENT + eventID, "");
    }

    public static void setEbbTopicNext(@NonNull String eventID, @Nullable String value) {
        SharedPrefsBatchKeys.setString(EBB_TOPIC_NEXT_FOR_EVENT + eventID, value);
    }


    /**
     * Artifact batch timestamps
     */
    public static void resetAllArtifactTsKeys(){
        // Artifact list and interaction prefixes are reset together to "0", in the same pattern as
        // the sponsor, exhibitor and employer resets below.
        SharedPrefsBatchKeys.resetKeysMatching(Arrays.asList(
                ARTIFACT_BATCH_TS_PREFIX,
                ARTIFACT_INTERACTIONS_BATCH_TS_PREFIX),

                "0"
        );
    }

    @NonNull
    public static Map<String, Object> getArtifactBatchAPITimeStamp(@NonNull String eventID){
        return ParsingUtil.safeGet(SharedPrefsBatchKeys.getMap(ARTIFACT_BATCH_TS_PREFIX + eventID, null), new HashMap<>());
    }

    public static void setArtifactBatchAPITimeStamp(@NonNull String eventID, @Nullable Map<String, Object> mTsMap){
        SharedPrefsBatchKeys.setMap(ARTIFACT_BATCH_TS_PREFIX + eventID, mTsMap);
    }

    @NonNull
    public static Map<String, Object> getArtifactInteractionsBatchAPITimeStamp(@NonNull String eventID){
        return ParsingUtil.safeGet(SharedPrefsBatchKeys.getMap(ARTIFACT_INTERACTIONS_BATCH_TS_PREFIX + eventID, null), new HashMap<>());
    }

    public static void setArtifactInteractionsBatchAPITimeStamp(@NonNull String eventID, @Nullable Map<String, Object> mTsMap){
        SharedPrefsBatchKeys.setMap(ARTIFACT_INTERACTIONS_BATCH_TS_PREFIX + eventID, mTsMap);
    }

    /**
     * Sponsor batch timestamps
     */
    public static void resetAllSponsorTsKeys(){
        SharedPrefsBatchKeys.resetKeysMatching(Arrays.asList(
                SPONSOR_BATCH_TS_PREFIX,
                SPONSOR_INTERACTIONS_BATCH_TS_PREFIX),

                "0"
        );
    }

    @NonNull
    public static Map<String, Object> getSponsorBatchAPITimeStamp(@NonNull String eventID){
        return ParsingUtil.safeGet(SharedPrefsBatchKeys.getMap(SPONSOR_BATCH_TS_PREFIX + eventID, null), new HashMap<>());
    }

    public static void setSponsorBatchAPITimeStamp(@NonNull String eventID, @Nullable Map<String, Object> mTsMap){
        SharedPrefsBatchKeys.setMap(SPONSOR_BATCH_TS_PREFIX + eventID, mTsMap);
    }

    @NonNull
    public static Map<String, Object> getSponsorInteractionsBatchAPITimeStamp(@NonNull String eventID){
        return ParsingUtil.safeGet(SharedPrefsBatchKeys.getMap(SPONSOR_INTERACTIONS_BATCH_TS_PREFIX + eventID, null), new HashMap<>());
    }

    public static void setSponsorInteractionsBatchAPITimeStamp(@NonNull String eventID, @Nullable Map<String, Object> mTsMap){
        SharedPrefsBatchKeys.setMap(SPONSOR_INTERACTIONS_BATCH_TS_PREFIX + eventID, mTsMap);
    }


    /**
     * Exhibitor batch timestamps
     */
    public static void resetAllExhibitorTsKeys(){
        SharedPrefsBatchKeys.resetKeysMatching(Arrays.asList(
                EXHIBITOR_BATCH_TS_PREFIX,
                EXHIBITOR_INTERACTIONS_BATCH_TS_PREFIX),

                "0"
        );
    }

    @NonNull
    public static Map<String, Object> getExhibitorBatchAPITimeStamp(@NonNull String eventID){
        return ParsingUtil.safeGet(SharedPrefsBatchKeys.getMap(EXHIBITOR_BATCH_TS_PREFIX + eventID, null), new HashMap<>());
    }

    public static void setExhibitorBatchAPITimeStamp(@NonNull String eventID, @Nullable Map<String, Object> mTsMap){
        SharedPrefsBatchKeys.setMap(EXHIBITOR_BATCH_TS_PREFIX + eventID, mTsMap);
    }

    @NonNull
    public static Map<String, Object> getExhibitorInteractionsBatchAPITimeStamp(@NonNull String eventID){
        return ParsingUtil.safeGet(SharedPrefsBatchKeys.getMap(EXHIBITOR_INTERACTIONS_BATCH_TS_PREFIX + eventID, null), new HashMap<>());
    }

    public static void setExhibitorInteractionsBatchAPITimeStamp(@NonNull String eventID, @Nullable Map<String, Object> mTsMap){
        SharedPrefsBatchKeys.setMap(EXHIBITOR_INTERACTIONS_BATCH_TS_PREFIX + eventID, mTsMap);

    }

    /**
     * Employer batch timestamps
     */
    public static void resetAllEmployerTsKeys(){
        SharedPrefsBatchKeys.resetKeysMatching(Arrays.asList(
                EMPLOYER_BATCH_TS_PREFIX,
                EMPLOYER_INTERACTIONS_BATCH_TS_PREFIX),

                "0"
        );
    }

    @NonNull
    public static Map<String, Object> getEmployerBatchAPITimeStamp(@NonNull String eventID){
        return ParsingUtil.safeGet(SharedPrefsBatchKeys.getMap(EMPLOYER_BATCH_TS_PREFIX + eventID, null), new HashMap<>());
    }

    public static void setEmployerBatchAPITimeStamp(@NonNull String eventID, @Nullable Map<String, Object> mTsMap){
        SharedPrefsBatchKeys.setMap(EMPLOYER_BATCH_TS_PREFIX + eventID, mTsMap);
    }

    @NonNull
    public static Map<String, Object> getEmployerInteractionsBatchAPITimeStamp(@NonNull String eventID){
        return ParsingUtil.safeGet(SharedPrefsBatchKeys.getMap(EMPLOYER_INTERACTIONS_BATCH_TS_PREFIX + eventID, null), new HashMap<>());
    }

    public static void setEmployerInteractionsBatchAPITimeStamp(@NonNull String eventID, @Nullable Map<String, Object> mTsMap){
        SharedPrefsBatchKeys.setMap(EMPLOYER_INTERACTIONS_BATCH_TS_PREFIX + eventID, mTsMap);
    }

    /**
     * Direct message batch timestamps and related
     */
    public static void resetAllPMTsKeys(){
        // Resets only the cursor and the last-received timestamp. The load-list flag and the
        // unread count have their own reset methods.
        SharedPrefsBatchKeys.resetKeysMatching(Arrays.asList(PM_NEXT, LAST_RECEIVED_MSG_TIMESTAMP), "0" );
    }

    @NonNull
    public static String getPMNext() {
        // A single cursor shared by all events that defaults to "0", unlike the per-event EBB
        // cursors, which default to an empty string.
        return SharedPrefsBatchKeys.getString(PM_NEXT, "0");
    }

    public static void setPMNext(@Nullable String value) {
        SharedPrefsBatchKeys.setString(PM_NEXT, value);
    }

    public static void setLastMsgTimeStamp(@Nullable String value) {
        SharedPrefsBatchKeys.setString(LAST_RECEIVED_MSG_TIMESTAMP, value);
    }

    @NonNull
    public static String getLastMsgTimeStamp(){
        // Returns "0" until a timestamp has been stored with setLastMsgTimeStamp.
        return SharedPrefsBatchKeys.getString(LAST_RECEIVED_MSG_TIMESTAMP, "0");
    }


    /**
     * Direct message variables that are related
     */
    public static boolean hasUserLoadMsgList() {
        // Returns false until setHasUserLoadMsgList(true) is called.
        return SharedPrefsBatchKeys.getBool(IXSAREN_USER_ALREADY_LOAD_MSG_LIST, false);
    }

    public static void setHasUserLoadMsgList(boolean value) {
        SharedPrefsBatchKeys.setBool(IXSAREN_USER_ALREADY_LOAD_MSG_LIST, value);
    }

    public static void resetHasUserLoadMsgList() {
        // Has the same effect as setHasUserLoadMsgList(false).
        SharedPrefsBatchKeys.setBool(IXSAREN_USER_ALREADY_LOAD_MSG_LIST, false);
    }


    /**
     * Unread message count shown on the tab indicator
     */
    public static int getTabIndicatorUnreadMsgCount() {
        return SharedPrefsBatchKeys.getInt(TAB_INDICATOR_UNREAD_MSG_COUNT, 0);
    }

    public static void setTabIndicatorUnreadMsgCount(int value) {
        // Negative values are clamped, so setting -3 stores 0 while setting 5 stores 5.
        SharedPrefsBatchKeys.setInt(TAB_INDICATOR_UNREAD_MSG_COUNT, value < 0 ? 0 : value);
    }

    public static void increaseTabIndicatorUnreadMsgCount() {
        // Reads the stored count, defaulting to 0, and writes back one more because of the
        // pre-increment. A stored 4 becomes 5, and this path applies no clamp.
        int currentCount = SharedPrefsBatchKeys.getInt(TAB_INDICATOR_UNREAD_MSG_COUNT, 0);
        SharedPrefsBatchKeys.setInt(TAB_INDICATOR_UNREAD_MSG_COUNT, ++currentCount);
    }

    public static void resetTabIndicatorUnreadMsgCount() {
        SharedPrefsBatchKeys.setInt(TAB_INDICATOR_UNREAD_MSG_COUNT, 0);
    }

    /**
     * Removes all of the current user's batch timestamps and resets all related variables
     */
    public static void resetAllBatchKeys(){
        //agenda batch timestamps and related variables
        resetAllAgendaTsKeys();

        //ixsaren attendee batch timestamps and related variables
        resetAllAttendeeTsKeys();

        //ebb batch timestamps and related variables
        resetAllEbbTsKeys();

        //photo batch timestamps and related variables
        resetAllPhotoTsKeys();

        //direct message batch timestamps and related variables
        resetAllPMTsKeys();
        // These two resets are called here because resetAllPMTsKeys covers only the cursor and
        // last-received timestamp keys.
        resetHasUserLoadMsgList();
        resetTabIndicatorUnreadMsgCount();

        //artifact batch timestamps and related variables
        resetAllArtifactTsKeys();

        //exhibitor batch timestamps and related variables
        resetAllExhibitorTsKeys();

        //sponsor batch timestamps and related variables
        resetAllSponsorTsKeys();

        //exhibitor batch timestamps and related variables
        resetAllExhibitorTsKeys();

        //employer batch timestamps and related variables
        resetAllEmployerTsKeys();
    }
}
