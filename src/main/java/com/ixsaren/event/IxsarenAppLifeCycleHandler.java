/*
 * Watches every activity's lifecycle to tell when the app comes to the foreground and when it goes
 * to the background, counting started activities in static state. The first start while signed in
 * runs the startup work, including the batched open-app request in OpenAppUpdateTask. When the
 * last activity stops, the handler records usage time, stops messaging and resets per-session
 * flags. Each resume checks the stored app version on a worker thread, shows the force-upgrade
 * dialog if flagged, and once per foreground session broadcasts at most one pending gamification
 * winner popup. The dialog is kept in a static field, hidden on every pause and rebuilt on the
 * next resume.
 */
package com.ixsaren.event;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixsaren.SharedPrefs;
import com.ixsaren.agora.service.AgoraService;
import com.ixsaren.attendees.tasks.GetAttendeeListTask;
import com.ixsaren.bulletin_board.activities.MeetUpFilterPickerActivity;
import com.ixsaren.bulletin_board.activities.TopicActivity;
import com.ixsaren.bulletin_board.fragments.TopicsListFragment;
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask;
import com.ixsaren.bulletin_board.tasks.GetPrivateMessageTask;
import com.ixsaren.event.document.activities.DocumentPreviewActivity;
import com.ixsaren.event.fcm.FcmInstanceIDListenerService;
import com.ixsaren.event.feeds.ActivityAction;
import com.ixsaren.event.network.UserID;
import com.ixsaren.event.tasks.FloorMapTask;
import com.ixsaren.group.Navigation;
import com.ixsaren.message.util.MsgUtil;
import com.ixsaren.misc.SyncOfflineDataTask;
import com.ixsaren.misc.UBAModel;
import com.ixsaren.model.db.EventDetailDAO;
import com.ixsaren.model.db.EventDetailRecord;
import com.ixsaren.model.db.EventInfoDAO;
import com.ixsaren.model.db.EventInfoRecord;
import com.ixsaren.model.db.TagsDAO;
import com.ixsaren.model.db.TrackDAO;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.FilesUtil;
import com.ixsaren.util.FirebaseCrashlyticsUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.LocalDateTimeUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.S3FileTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDateTime;

/**
 * Android calls these methods on the main thread for each activity once the handler is registered
 * with the Application. All foreground state except the cache flag is static, so every instance
 * shares it.
 */
public class IxsarenAppLifeCycleHandler implements Application.ActivityLifecycleCallbacks {
    // Number of started activities; the app is in the foreground while it is above zero
    private static int activeCounter = 0;
    /**
     * Set only in doStartupTasks and cleared only when the last activity stops while signed in. It
     * gates the startup work so it runs once per foreground session.
     */
    private static boolean isAppActive = false;

    // Clear cached files once per process, unless a document preview is being opened
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The flag is an instance field, so the cache is cleared at most once for this handler. It
        // is also set when the first created activity is a DocumentPreviewActivity, so in that
        // case the cache is never cleared.
        if (!hasClearedCache) {
            if (!(activity instanceof DocumentPreviewActivity)) {
                FilesUtil.INSTANCE.clearCachedFiles(activity.getApplicationContext());
            }
            hasClearedCache = true;
        }
    }
    private boolean hasClearedCache = false;

    @Override
    public void onActivityResumed(Activity activity) {
        // The version check runs off the main thread because it reads package info and may update
        // the Room databases. An exception ends the thread before the new version is stored.
        new Thread(()->{
            try {
                PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                String currentVersioning = pInfo.versionName;
                // The comparison is plain string equality, so any difference triggers updateDBs.
                // For example, a stored "1.9" against an installed "1.10" counts as a change, and
                // so does a downgrade.
                String previousVersion = EventUtil.getAppVersion();

                // Only for the times the version info becomes out of date:
                // - First run from the fresh install
                // - There is actual version update
                boolean needsUpdate = previousVersion.isEmpty() || !previousVersion.equals(currentVersioning);
                if (needsUpdate) {
                    // The databases are updated before the new version is stored. If updateDBs
                    // throws, the version stays old and the next resume retries.
                    RoomDBHelpers.INSTANCE.updateDBs();
                    EventUtil.setAppVersion(currentVersioning);
                }
            } catch (Exception e) {}
        }).start();

        // Returns at once unless an upgrade is flagged and no dialog is showing. Because
        // onActivityPaused hides the dialog, each newly resumed activity gets its own copy.
        showForceUpgradePopupIfNeeded(activity);

        // The flag is set before the thread starts, so a quick second resume cannot start another
        // check. onActivityStopped clears it when a signed-in user leaves the app.
        if (!haveDoneGamificationWinnersCheck && EventUtil.isSignedIn()) {
            // Only need to do this once per app session in case there is a popup that's not dismissed.
            haveDoneGamificationWinnersCheck = true;
            (new Thread(this::handleGamificationPopups)).start();
        }
    }
    private static boolean haveDoneGamificationWinnersCheck = false;

    /**
     * The dialog is owned by the activity being paused. Dismissing it and clearing its state here
     * lets the next resumed activity show a fresh copy.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Hide the force upgrade popup when leaving the Activity.
        hideForceUpgradePopupIfExists();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // On a switch from A to B, Android starts B before stopping A, so the count goes 1→2→1 and
        // never reaches zero. That way neither startup nor shutdown work repeats.
        activeCounter++;
        // Reloaded on every start, so a time zone change made while the app was in the background
        // is picked up.
        LocalDateTimeUtil.reloadSystemTimeZone();
        // A signed-out user leaves isAppActive false, so the startup tasks run on the first
        // activity start after sign-in.
        if (EventUtil.isSignedIn() && !isAppActive) {
            doStartupTasks(activity);
        }
    }
    /**
     * isAppActive is set first, so no start can re-enter this method. Most of the work below is
     * asynchronous. The event-specific fetches run only when a last accessed event ID is stored.
     */
    private void doStartupTasks(Activity activity) {
        isAppActive = true;
        // Seconds since the epoch. onActivityStopped subtracts this from the stop time, so a start
        // at 1000 and a stop at 1600 records 600 seconds.
        startUseTime = System.currentTimeMillis() / 1000L;

        // Stopped again in onActivityStopped. The next statement runs OpenAppUpdateTask on the
        // thread pool executor rather than AsyncTask's default serial executor, so it can run
        // alongside other tasks.
        MsgUtil.startXMPPServer(activity);

        (new OpenAppUpdateTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        GetPrivateMessageTask.execute();

        // An empty ID means no event has been opened yet, and the event-specific fetches are
        // skipped.
        String lastAccessedEventID = EventUtil.getLastAccessedEvent();
        if (!lastAccessedEventID.isEmpty()) {
            GetAllEbbMessageTask.executeForEvent(lastAccessedEventID);
            GetAttendeeListTask.executeForEvent(lastAccessedEventID);
        }

        // Sync data recorded while offline
        SyncOfflineDataTask.syncOfflineData();

        // The user ID is fetched only when none is stored.
        if(EventUtil.getUserID().isEmpty()) {
            UserID.get();
        }

        // Reset agenda filters unless the last stop was only a configuration change
        if (!isActivityChangingConfigurations) {
            // isActivityChangingConfigurations is written when the last activity stops. A rotation
            // that took the count to zero therefore leaves the filters alone. The reset writes
            // through DAOs, so it runs on its own thread.
            new Thread(this::resetAgendaFilters).start();
        }

        FcmInstanceIDListenerService.fcmRegisterDevice();

        FirebaseCrashlyticsUtil firebaseCrashlyticsUtil = FirebaseCrashlyticsUtil.INSTANCE;
        // The user ID and custom keys are restored on every foreground session.
        firebaseCrashlyticsUtil.restoreUserId();
        firebaseCrashlyticsUtil.restoreCustomKeys();

        if (!lastAccessedEventID.isEmpty()) {
            // Fetches the decryption key for the last event's files, with no callback.
            S3FileTask.INSTANCE.getDecryptionKeyForEvent(lastAccessedEventID, null);
        }
    }

    /**
     * The stored selections are cleared before the broadcast, so receivers that reload see the
     * cleared state.
     */
    private void resetAgendaFilters() {
        TagsDAO.Companion.getInstance().resetAllSelectedStatus();

        TrackDAO.getInstance().resetAllSelectedStatus();
        // Broadcast so the filters view gets reloaded.
        EventUtil.clearAgendaNoFilterSelected();
        // The action string must match the one the filters view registers for.
        Intent intent = new Intent("broadcast_filters_reset");
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Priority order is session attendance first, then round table, then speed networking. Each
     * call sends at most one broadcast, for the first popup not yet shown.
     */
    private void handleGamificationPopups() {
        // Broadcast the first gamification winner popup that hasn't been shown yet
        Navigation.NavigationRootActivity lastRootActivity = EventUtil.getLastNavigationRootActivity();
        // If the user was last on the events list or on a screen flagged for no popups, nothing is
        // broadcast.
        if (lastRootActivity != Navigation.NavigationRootActivity.EventsListActivity
                && !EventUtil.getIsUserOnNoGamificationPopupScreen()) {
            String currentEventID = EventUtil.getLastAccessedEvent();
            // After this broadcast the method returns. Networking popups wait for a later
            // foreground session's check.
            if (EventUtil.getIsUserSessionAttendanceGamificationWinner(currentEventID) && !EventUtil.getHaveShownSessionGamificationWinnerPopup(currentEventID)) {
                Intent intent = new Intent("session_attendance_gamification_winners_action");
                intent.putExtra("session_gamification_winners_event_id", currentEventID);
                LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
                return;
            }

            // Shown flags are kept per event and session. With sessions [s1, s2] where s1 was
            // already shown, only s2 is broadcast.
            List<String> networkingGamificationWinnersRoundTable = EventUtil.getAmRoundTableGamificationWinnerSessionIDList(currentEventID);
            if (!networkingGamificationWinnersRoundTable.isEmpty()) {
                for (String sessionID : networkingGamificationWinnersRoundTable) {
                    if (!EventUtil.getHaveShownNetworkingGamificationWinnerPopup(currentEventID, sessionID)) {
                        Intent intent = new Intent("round_table_gamification_winners_action");
                        intent.putExtra("session_gamification_winners_event_id", currentEventID);
                        intent.putExtra("session_gamification_winners_session_id", sessionID);
                        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
                        return;
                    }
                }
            }

            // This uses the same shown-flag getter as the round table loop, so a session already
            // marked there is skipped here too.
            List<String> networkingGamificationWinnersSpeedNetworking = EventUtil.getAmSpeedNetworkingGamificationWinnerSessionIDList(currentEventID);
            if (!networkingGamificationWinnersSpeedNetworking.isEmpty()) {
                for (String sessionID : networkingGamificationWinnersSpeedNetworking) {
                    if (!EventUtil.getHaveShownNetworkingGamificationWinnerPopup(currentEventID, sessionID)) {
                        Intent intent = new Intent("speed_networking_gamification_winners_action");
                        intent.putExtra("session_gamification_winners_event_id", currentEventID);
                        intent.putExtra("session_gamification_winners_session_id", sessionID);
                        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Stays false for signed-out users, because only doStartupTasks sets it.
     */
    public static boolean getIsAppActive() {
        return isAppActive;
    }
    /**
     * Zero until the first startup, and the usage check in onActivityStopped skips recording while
     * it is zero.
     */
    private static long startUseTime = 0;

    @Override
    public void onActivityStopped(Activity activity) {
        activeCounter--;

        // The app counts as in the background once no started activity remains.
        if (activeCounter <= 0) {
            // On a rotation the old activity stops before the new one starts, so the count goes
            // 1→0→1. The startup tasks then run again, but this flag keeps the filters and the
            // sign-up prefill intact.
            isActivityChangingConfigurations = activity != null && activity.isChangingConfigurations();

            // Clear sign up prefill data
            if (!isActivityChangingConfigurations) {
                // Sign-up prefill is cleared only on a real exit, not on a rotation.
                EventUtil.setSignupPrefillFirstName("");
                EventUtil.setSignupPrefillLastName("");
                EventUtil.setInviteCodeWarningHideSocialSignIn(false);
            }

            // This teardown mirrors doStartupTasks and, like it, applies only to signed-in users.
            if (EventUtil.isSignedIn()) {
                isAppActive = false;

                // Allow Gamification winning popup to be triggered again next time the app is active
                haveDoneGamificationWinnersCheck = false;

                // Usage time only counts for users who have accessed an event.
                if (startUseTime != 0 && EventUtil.getUserHasAccessedEventFlag()) {
                    // startUseTime is not reset here. The next doStartupTasks overwrites it.
                    EventUtil.recordAppUsageTimeInSec((System.currentTimeMillis() / 1000L) - startUseTime);
                }

                // The video engine may not exist if no call was set up, hence the null check.
                if (AgoraService.getRtcEngine() != null) {
                    AgoraService.getRtcEngine().disableVideo();
                }

                MsgUtil.stopXMPPServer(activity);
                UBAModel.uploadAllTrackingItems();  // Upload remaining UBA data

                EventUtil.setLastIxsarenUsage(new LocalDateTime());
                // The bulletin board and meetup filters are reset to their defaults, stored by
                // enum name.
                EventUtil.setCurrentEbbFilter(TopicsListFragment.FilterType.AllTopics.name());
                EventUtil.setCurrentMeetupFilter(MeetUpFilterPickerActivity.FilterType.All.name());
                EventUtil.setShouldShowTapToSeeMoreBannerForMeetUp(false);

                // Only the activity whose stop emptied the count gets this call.
                if (activity instanceof TopicActivity) {
                    ((TopicActivity) activity).callReadApiForSlideView();
                }

                // Setting flag of "is showing image sharing option popup" to false
                EventUtil.setIsShowingImageSharingPopup(false);

            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    /**
     * Check and show the force upgrade popup.
     */
    @Nullable
    private static Dialog forceUpgradeDialog;
    /**
     * The showing flag blocks a duplicate dialog. The configuration flag carries state from the
     * last onActivityStopped to the next doStartupTasks.
     */
    private static boolean isShowingForceUpgradeDialog = false, isActivityChangingConfigurations = false;
    /**
     * Builds a dialog that the user cannot dismiss. Its only button opens the app store and leaves
     * the dialog up. Any exception while building is recorded to Crashlytics.
     */
    public static void showForceUpgradePopupIfNeeded(@NonNull Activity activity) {

        if (!EventUtil.getShouldShowForceUpgrade() || isShowingForceUpgradeDialog) return;
        try {
            // Make sure to hide old popup, if still exists, before showing a new one.
            hideForceUpgradePopupIfExists();

            // The flag is set before the dialog is built, so a re-entrant call returns early.
            isShowingForceUpgradeDialog = true;
            Dialog dialog = new Dialog(activity);
            // The owner activity lets hideForceUpgradePopupIfExists check that the activity is
            // still alive before dismissing.
            dialog.setOwnerActivity(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.popup_update_reminder);
            // The dialog is stored before its views are filled, so a later hide can still reach
            // it.
            forceUpgradeDialog = dialog;
            TextView text_title = dialog.findViewById(R.id.text_title);
            TextView text_content = dialog.findViewById(R.id.text_content);
            View btn_upgrade = dialog.findViewById(R.id.btn_upgrade);
            String forceUpgradeTitle = EventUtil.getForceUpgradeTitle();
            String forceUpgradeBody = EventUtil.getForceUpgradeBody();
            text_title.setText(forceUpgradeTitle);
            text_content.setText(forceUpgradeBody);
            btn_upgrade.setOnClickListener(v->{
                ActivityAction.gotoAppStore(activity);
            });
            forceUpgradeDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    /**
     * Dismisses the dialog only when its owner exists, is not finishing or destroyed, and the
     * dialog is showing. Any error is ignored. The reference and the flag are cleared in every
     * case, so the next show can proceed.
     */
    private static void hideForceUpgradePopupIfExists() {
        if (forceUpgradeDialog == null) return;
        try {
            if (forceUpgradeDialog.getOwnerActivity() != null
                    && !forceUpgradeDialog.getOwnerActivity().isFinishing()
                    && !forceUpgradeDialog.getOwnerActivity().isDestroyed()
                    && forceUpgradeDialog.isShowing()) {
                forceUpgradeDialog.dismiss();
            }
        } catch (Exception e) {}
        forceUpgradeDialog = null;
        isShowingForceUpgradeDialog = false;
    }

    /*
     * Fetches profile, event list, event detail and misc data in one request when the app opens.
     */
    public static class OpenAppUpdateTask extends AsyncTask<Void, Integer, Boolean> {
        // API names
        private static final String myProfileUrl = "/mobile/myprofile/",
                eventListUrl = "/group/get_mygroups/",
                eventDetailUrl = "/event/detail2/",
                eventMiscUrl = "/event/misc_data/";

        // Data holders
        private String paramJson, lastAccessedEventID;
        private Map<String, Object> misc_data = null;

        /**
         * The constructor builds the whole request body up front: a JSON object keyed by endpoint
         * path, with each value holding the common parameters plus endpoint fields. With event
         * "E1" stored and a cached profile, the body holds only the detail and misc_data entries,
         * each with "event": "E1".
         */
        OpenAppUpdateTask() {
            lastAccessedEventID = EventUtil.getLastAccessedEvent();

            // Create param for async request
            Map<String, Object> map = new HashMap<>();
            // The profile is requested only when none is cached.
            if (EventUtil.getMyProfileDetailStr() == null) {
                Map<String, Object> detailParams = new HashMap<>();
                addCommonParameters(detailParams);
                map.put(myProfileUrl, detailParams);
            }

            // Request event detail and misc data for the last accessed event, otherwise the event list
            if (!this.lastAccessedEventID.isEmpty()) {
                Map<String, Object> eventParams = new HashMap<>();
                addCommonParameters(eventParams);
                eventParams.put("event",this.lastAccessedEventID);
                map.put(eventDetailUrl, eventParams);

                // The stored value is in milliseconds and is sent in whole seconds, so 90500
                // becomes "90". A stored 0 means no prior update and is sent as "0".
                long xmppLastUpdate = SharedPrefs.getLong("badge_count_last_update_prefix" + lastAccessedEventID, 0);
                String tsStart = (xmppLastUpdate == 0) ? "0" : String.valueOf(new Date(xmppLastUpdate).getTime() / 1000);
                Map<String, Object> miscParams = new HashMap<>();
                addCommonParameters(miscParams);
                miscParams.put("event", this.lastAccessedEventID);
                miscParams.put("ts_start", tsStart);
                map.put(eventMiscUrl, miscParams);
            } else {
                Map<String, Object> eventListParams = new HashMap<>();
                addCommonParameters(eventListParams);
                map.put(eventListUrl, eventListParams);
            }

            // The body is serialized once, and doInBackground sends this string.
            this.paramJson = JSONUtil.stringFromObject(map);
        }

        /**
         * The Retrofit call runs synchronously on a pool thread, and the response is keyed by the
         * same paths as the request. Each entry present is stored here, except misc data, which is
         * kept for onPostExecute. Returns false only when parsing gives null.
         */
        @Override
        protected Boolean doInBackground(Void... unused) {
            try {
                // Process response
                Map<String, Object> rpcResult = IxsarenApiResponseHandler.parseResponse(RetrofitService.getInterface()
                        .getOpenAppUpdate(this.paramJson, RetrofitService.composeRequestParams()).execute());
                if (rpcResult == null) {
                    return false;
                }

                if (rpcResult.containsKey(myProfileUrl)) {
                    Map<String, Object> myProfileDetail = ParsingUtil.safeGetMap(rpcResult, myProfileUrl, new HashMap<>());
                    EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(myProfileDetail));
                    // The QR code string is read from the top level of the response, not from
                    // inside the profile entry.
                    String qrcode_str = ParsingUtil.safeGetStr(rpcResult, "qrcode_str", "");
                    EventUtil.setEncryptedQRCode(qrcode_str);
                }

                if (rpcResult.containsKey(eventListUrl)) {
                    Map<String, Object> data = ParsingUtil.safeGetMap(rpcResult, eventListUrl, new HashMap<>());
                    List<Map<String, Object>> events = ParsingUtil.safeGetArrayMap(data, "events", new ArrayList<>());
                    // The stored event list is replaced whole, so an empty "events" array leaves
                    // the table empty.
                    EventInfoDAO.Companion.getInstance().removeAll();  // remove old event data if exist
                    // Parse data for each event
                    for (Map<String, Object> event: events) {
                        // A missing ID or name is stored as an empty string.
                        String eventID = ParsingUtil.safeGetStr(event, "eventid", "");
                        String eventName = ParsingUtil.safeGetStr(event, "name", "");
                        String eventJson = JSONUtil.stringFromObject(event);
                        EventInfoRecord eventDetailRecord = new EventInfoRecord(eventID, eventName, eventJson);

                        EventInfoDAO.Companion.getInstance().add(eventDetailRecord);
                        EventUtil.saveEventBasics(eventID, event);
                    }
                }

                if (rpcResult.containsKey(eventDetailUrl)) {
                    // Get event json
                    Map<String, Object> eventDetail = ParsingUtil.safeGetMap(rpcResult, eventDetailUrl, new HashMap<>());

                    // Store event data into db
                    EventDetailRecord eventDetailRecord = new EventDetailRecord(this.lastAccessedEventID, JSONUtil.stringFromObject(eventDetail));
                    // The detail is saved under the ID captured in the constructor, not one taken
                    // from the response.
                    EventDetailDAO.getInstance().add(eventDetailRecord);
                    EventUtil.saveEventBasics(this.lastAccessedEventID, ParsingUtil.safeGetMap(eventDetail, "info", new HashMap<>()));
                }

                if (rpcResult.containsKey(eventMiscUrl)) {
                    // Only held here. It is saved on the main thread in onPostExecute.
                    misc_data = ParsingUtil.safeGetMap(rpcResult, eventMiscUrl, new HashMap<>());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        /**
         * misc_data is set only when the response carries the misc entry, and that entry is
         * requested only when an event ID was stored, so lastAccessedEventID is non-empty here.
         */
        @Override
        protected void onPostExecute(Boolean b){
            if (misc_data != null) {
                EventUtil.saveEventMiscData(misc_data, lastAccessedEventID);
                FloorMapTask.INSTANCE.getAllFloorMaps(lastAccessedEventID, null);
            }
        }

        /**
         * Every endpoint entry gets the same common parameters. The request itself also carries
         * them, passed separately via composeRequestParams.
         */
        private void addCommonParameters(Map<String, Object> map) {
            map.putAll(RetrofitService.composeRequestParams());
        }
    }

}
