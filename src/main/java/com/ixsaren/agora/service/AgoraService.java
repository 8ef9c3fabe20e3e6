package com.ixsaren.agora.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixsaren.Constants;
import com.ixsaren.agora.models.AGEventHandler;
import com.ixsaren.agora.models.MyEngineEventHandler;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import io.agora.rtc2.RtcEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Static holder for one RTC engine, its event dispatcher, and per-call participant state. reset()
 * returns it to its initial state.
 */
public class AgoraService {

    /** Rtc engine instance */
    @Nullable private static RtcEngine mRtcEngine;

    /** Event handler registered into RTC engine for RTC callbacks. */
    @NonNull private static MyEngineEventHandler mHandler = new MyEngineEventHandler();

    /** broadcast intent */
    @NonNull public static final String LEAVE_NETWORKING_TABLE_SUCCESS = "leave_networking_table_success";

    /** RTC user id */
    private static int mUid = 0;

    /** a map of all participant's info, keyed by user id **/
    @NonNull private static Map<String, Object> mParticipantsMap = new HashMap<>();

    /** A list of remote RTC user ids **/
    @NonNull private static List<Integer> mRemoteUidsList = new ArrayList<>();

    /**
     * Create Agora Rtc engine to be used across the app
     *
     * @param context The context whose view contains the surface
     * @throws RuntimeException If we can't init rtc engine
     */
    @NonNull
    public static RtcEngine createRtcEngine(@NonNull Context context) {
        // Reuse the existing engine if one has already been created
        if (mRtcEngine != null)
            return mRtcEngine;

        // Any failure from RtcEngine.create is rethrown as a RuntimeException with a user-facing
        // message, and the cause is not kept. mRtcEngine stays null, so the next call tries again.
        try {
            // The application context is used so the engine does not hold on to a short-lived
            // Activity.
            mRtcEngine = RtcEngine.create(context.getApplicationContext(),
                    Constants.getAgoraSDKAppID(), mHandler);
            return mRtcEngine;
        } catch (Exception e) {
            // The original exception is discarded, so its stack trace is lost.
            throw new RuntimeException("Sorry, Agora SDK fatal error during initialization, please try again later");
        }
    }

    /**
     * GETTER: event id
     * The event is fetched from shared preference.
     *
     * @return The event id
     */
    @NonNull
    public static String getCurrentEventIDFromSP() {
        return EventUtil.getOnGoingNetworkRoundTableEventID();
    }

    /**
     * GETTER: session id
     * The session is fetched from shared preference.
     *
     * @return The session id
     */
    @NonNull
    public static String getCurrentSessionIDFromSP() {
        return EventUtil.getOnGoingNetworkRoundTableSessionID();
    }

    /**
     * GETTER: table id
     * The table is fetched from shared preference.
     *
     * @return The table id
     */
    @NonNull
    public static String getCurrentTableIDFromSP() {
        return EventUtil.getOnGoingRoundTableTableID();
    }

    /**
     * SETTER: event id
     * The event is stored into shared preference.
     *
     * @param event_id event id
     */
    public static void setCurrentEventIDIntoSP(@NonNull String event_id) {
        EventUtil.setOnGoingNetworkRoundTableEventID(event_id);
    }

    /**
     * SETTER: session id
     * The session is stored into shared preference.
     *
     * @param session_id session id
     */
    public static void setCurrentSessionIDIntoSP(@NonNull String session_id) {
        EventUtil.setOnGoingNetworkRoundTableSessionID(session_id);
    }

    /**
     * SETTER: table id
     * The table is stored into shared preference.
     *
     * @param table_id table id
     */
    public static void setCurrentTableIDIntoSP(@NonNull String table_id) {
        EventUtil.setOnGoingRoundTableTableID(table_id);
    }

    /**
     * Register event listener for rtc engine
     *
     * @param handler Listener to be registered
     */
    public static void addHandler(@NonNull AGEventHandler handler) { mHandler.addEventHandler(handler); }

    /**
     * Remove event listener from rtc engine
     *
     * @param handler Listener to be removed
     */
    public static void removeHandler(@NonNull AGEventHandler handler) {
        mHandler.removeEventHandler(handler);
    }

    /**
     * GETTER: RTC engine
     *
     * @return The rtc engine to be used
     */
    @Nullable
    public static RtcEngine getRtcEngine() { return mRtcEngine; }

    /**
     * Get the RTC user id of current user in networking table
     *
     * @return Current user's RTC uid
     */
    public static int getMyUid() {
        // Initialize the uid
        if (mUid == 0) {
            // The uid is cached after the first call. 0 means "not yet computed", so if the parsed
            // user id is 0 the parse is repeated on every call.
            mUid = ParsingUtil.stringToInt(EventUtil.getUserID());
        }

        // For example, user id "12345" gives uid 12345, which is cached until reset().
        return mUid;
    }

    /**
     * Update participants information into a map.
     * To be used whenever we have new participants list data.
     */
    public static void updateParticipantsInfo() {

        // Entries are cleared first so participants missing from the new list do not linger. An
        // empty or unparsable list leaves the map empty.
        mParticipantsMap.clear();

        // safeGet falls back to an empty list, so a null parse result simply skips the loop.
        for (Map<String, Object> participant: ParsingUtil.safeGet(
                JSONUtil.mapListFromJson(EventUtil.getAgoraParticipantsList()),
                new ArrayList<Map<String, Object>>()
        )) {
            // A participant without user_id is stored under "". If two entries share the same id,
            // the later one overwrites the earlier.
            String user_id = ParsingUtil.safeGetStr(participant, "user_id", "");
            mParticipantsMap.put(user_id, participant);
        }
    }

    /**
     * GETTER: avatar url
     * This function will return the avatar url of one participant.
     *
     * @param userID participant user id
     * @return participant avatar url
     */
    @NonNull
    public static String getParticipantAvatarUrlWithUid(@NonNull String userID) {

        // An unknown id gives an empty map, so the getter below returns "" rather than null. The
        // same holds for the sibling getters.
        Map<String, Object> selectedUser = ParsingUtil.safeGetMap(mParticipantsMap, userID, new HashMap<String, Object>());

        return ParsingUtil.safeGetStr(selectedUser, "pic", "");

    }

    /**
     * GETTER: name
     * This function will return the name of one participant.
     *
     * @param userID participant user id
     * @return participant name
     */
    @NonNull
    public static String getParticipantNameWithUid(@NonNull String userID) {

        Map<String, Object> selectedUser = ParsingUtil.safeGetMap(mParticipantsMap, userID, new HashMap<String, Object>());

        return ParsingUtil.safeGetStr(selectedUser, "name", "");
    }

    /**
     * GETTER: aff
     * This function will return the company of one participant.
     *
     * @param userID participant user id
     * @return participant company
     */
    @NonNull
    public static String getParticipantAffWithUid(@NonNull String userID) {

        Map<String, Object> selectedUser = ParsingUtil.safeGetMap(mParticipantsMap, userID, new HashMap<String, Object>());

        return ParsingUtil.safeGetStr(selectedUser, "aff", "");

    }

    /**
     * GETTER: title
     * This function will return the title of one participant.
     *
     * @param userID participant user id
     * @return participant title
     */
    @NonNull
    public static String getParticipantTitleWithUid(@NonNull String userID) {

        Map<String, Object> selectedUser = ParsingUtil.safeGetMap(mParticipantsMap, userID, new HashMap<String, Object>());

        return ParsingUtil.safeGetStr(selectedUser, "title", "");

    }

    /** Return a list of RTC uids for all users who have joined the group, excluding current user
     *
     * @return The list of RTC user ids
     */
    @NonNull
    public static List<Integer> getRemoteUidsList() {
        // The live list is returned, not a copy, so callers see later additions and can modify it.
        // reset() swaps in a new list, and references taken earlier keep the old one.
        return mRemoteUidsList;
    }

    /**
     * Add a new remote user id to list
     *
     * @param uid the new rtc user id to be added into the list
     */
    public static void addNewRemoteUid(int uid) {
        // Keeps the list free of duplicates. contains() autoboxes the int, so the check compares
        // by value.
        if (mRemoteUidsList.contains(uid))
            return;

        // Entries are only ever added here, including from onUserJoined; onUserOffline removes a
        // uid when that user goes offline, and reset() empties the list.
        mRemoteUidsList.add(uid);
    }

    /**
     * Call the leave API for the networking table of the given event and session.
     */
    public static void callingLeaveAPI(@NonNull String event_id, @NonNull String session_id, @Nullable Context context) {
        // prerequisite check
        if (event_id.isEmpty() || session_id.isEmpty())
            return;

        // only proceed when the table_id exists
        String table_id = EventUtil.getNetworkTableID(event_id, session_id);
        // A table id is required by the leave endpoint. Without one, no request is sent and
        // neither callback runs, so the popup flag below is not cleared.
        if (table_id.isEmpty())
            return;

        // call api
        RetrofitService.getInterface().leaveNetworkTable(
                event_id,
                session_id,
                table_id,
                RetrofitService.composeRequestParams()
        ).enqueue(new IxsarenApiResponseHandler() {
            // Callbacks run after the request completes, possibly after the caller is gone. That
            // is why context is nullable and checked before broadcasting.
            @Override
            public void onSuccess(Map<String, Object> inputMap) {
                // notify listeners that leaving the table succeeded
                broadcastLeaveNetworkingTableSuccess(context);

                // mark the user as no longer on the no gamification popup screen
                EventUtil.setIsUserOnNoGamificationPopupScreen(false);
            }

            // On failure the flag is cleared the same way as on success, but no broadcast is sent.
            @Override
            public void onFailure() {
                // mark the user as no longer on the no gamification popup screen
                EventUtil.setIsUserOnNoGamificationPopupScreen(false);

            }

        });
    }

    /**
     * Broadcast the message of 'leave networking table success'.
     *
     * @param context The context
     */
    private static void broadcastLeaveNetworkingTableSuccess(@Nullable Context context) {
        // A null context just skips the notification; the rest of onSuccess still runs.
        if (context == null)
            return;

        Intent broad = new Intent(LEAVE_NETWORKING_TABLE_SUCCESS);
        // The broadcast is local to this app process, so only receivers registered with
        // LocalBroadcastManager for this action get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(broad);
    }

    /**
     * Reset the AgoraService
     */
    public static void reset() {
        // release engine
        RtcEngine.destroy();
        // Cleared after destroy so the next createRtcEngine builds a fresh engine instead of
        // returning the destroyed one.
        mRtcEngine = null;

        // reset values
        mUid = 0;
        // New collections are assigned instead of clearing the old ones, so lists or maps handed
        // out earlier keep their previous contents.
        mParticipantsMap = new HashMap<>();
        mRemoteUidsList = new ArrayList<>();
    }

}
