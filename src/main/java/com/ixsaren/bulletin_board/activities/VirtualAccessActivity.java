/*
 * Plays an event video in an embedded web view in the upper pane and hosts a companion fragment in
 * the lower pane, for agenda sessions, booth livestreams or artifact videos. Everything is set up
 * from intent extras written by the static builders: initData copies them into fields, initUI
 * binds views, the upper pane gets either the player or a not-started screen, and the lower pane
 * gets the session or booth fragment. For simulive sessions, two flags (started and finished this
 * entry) are set by countdown timers, a local broadcast or 30-second status polling, and they
 * drive swaps between the regular stream, the simulive video and the not-started screen. While the
 * activity is paused those callbacks only update the flags, and onResume applies the swap. Web
 * view callbacks hide the loading overlay, resume or re-sync playback, and start or stop duration
 * tracking.
 */
package com.ixsaren.bulletin_board.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.activities.BypassSessionVideoRestrictionPopupActivity;
import com.ixsaren.agenda.activities.JoinNextSessionsListActivity;
import com.ixsaren.agenda.activities.SessionDetailActivity;
import com.ixsaren.agenda.fragments.SessionNotStartedYetFragment;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.agenda.util.VirtualAccessHelper;
import com.ixsaren.bulletin_board.fragments.VirtualAccessFragment;
import com.ixsaren.bulletin_board.network.VideoTracking;
import com.ixsaren.event.R;
import com.ixsaren.event.expo.BoothChatThreadFragment;
import com.ixsaren.event.tasks.BackendTrackingTask;
import com.ixsaren.event.web.EmbeddedVideoHandler;
import com.ixsaren.event.web.EmbeddedVideoHelpers;
import com.ixsaren.event.web.WebViewFragment;
import com.ixsaren.event.web.YoutubePlayerOptions;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLoadingCircle;

import java.util.List;
import java.util.Map;

import service.VideoDurationTrackingService;

/**
 * Activity that views for 1. viewing session video for virtual access for
 * attendee 2. viewing sponsor/employer livestream video for virtual expo booth
 * 3. Viewing Artifact video in an embedded webview
 *
 * Uses VirtualAccessFragment (agenda sessions) or BoothChatThreadFragment (booths)
 * for the lower half of the activity_virtual_access layout.
 **/
public class VirtualAccessActivity extends BoostActivity implements SessionNotStartedYetFragment.ActivityHandler, EmbeddedVideoHandler {
    /**
     * Intent extra keys: the builders write them and initData reads them back. The whole extras
     * bundle is also passed to the upper and lower fragments as their arguments, so those
     * fragments see the same keys.
     */
    public static final String EVENT_ID = "event_id";
    public static final String TOPIC_ID = "topic_id";
    public static final String SESSION_ID = "session_id";
    public static final String IS_LIVE_STREAM = "is_live_stream";
    public static final String VIDEO_SERVICE = "video_service"; // EmbeddedVideoHelpers.VideoService
    public static final String ACCESS_TYPE = "access_type"; // mType
    public static final String IS_SESSION_QA_ENABLED = "is_session_qa_enabled";
    public static final String TOPIC_SERIALIZED = "topic_serialized";
    /**
     * Request code used when the join button starts JoinNextSessionsListActivity because there is
     * more than one next session; onActivityResult reads the chosen session ID back under it.
     */
    public static final int REQUEST_CODE_JOIN_NEXT_SESSION_LIST = 31;

    /**
     * Set to true by setResultAndFinishForKickingOutDevice and returned to the caller with
     * RESULT_OK just before the activity finishes.
     */
    public static final String RESULT_SHOULD_KICK_OUT_DEVICE = "should_kick_out_device";
    /**
     * Long extra holding the simulive start time in seconds; initData reads it with a default of
     * -1 when it is absent.
     */
    @NonNull public static final String SIMULIVE_START_TIME = "simulive_start_time";

    // whether or not the current session is from zoom simulive flow or not
    @NonNull public static final String ZOOM_SIMULIVE_STARTED_FROM_XMPP = "zoom_simulive_started_from_xmpp";
    /**
     * When true, the end of simulive calls returnToZoomFromSimulive, which offers the live stream
     * in NonEmbeddedVideoActivity, instead of reloading the regular embedded stream. Status
     * polling is also skipped in this mode.
     */
    @NonNull public static final String IS_SIMULIVE_FROM_ZOOM = "is_simulive_from_zoom";

    /**
     * Every builder sets both of these to false; they travel in the extras that become the
     * WebViewFragment's arguments.
     */
    @NonNull private static final String SHOULD_SHOW_SHARE_BTN = "should_show_share_btn";
    @NonNull private static final String SHOULD_SHOW_OPEN_BROWSER_BTN = "should_show_open_browser_btn";

    /**
     * Parsed from the ACCESS_TYPE extra with valueOf, so the constant names form part of the
     * intent format. Only AgendaVirtualAccess gets VirtualAccessFragment, the session-gated upper
     * pane, simulive handling, duration tracking and the next-session banner. The other types get
     * BoothChatThreadFragment and a player shown at once, and ArtifactVideo also gets a one-time
     * artifact tracking call.
     */
    public enum Type {
        AgendaVirtualAccess,
        ArtifactVideo,
        SponsorLivestream,
        EmployerLivestream
    }

    // UI variables
    WebViewFragment webViewFragment;
    /**
     * Holds the lower-pane fragment for booth and artifact types; onSaveInstanceState saves it so
     * the chat history carries over.
     */
    BoothChatThreadFragment boothChatThreadFragment;
    /**
     * Holds the lower-pane fragment for agenda sessions. It is replaced with a new instance when
     * onActivityResult receives request code 101.
     */
    VirtualAccessFragment virtualAccessFragment;
    /**
     * Shares R.id.upper_view with webViewFragment. Switching paths such as startVideo and the
     * simulive timers set the replaced reference to null because onSaveInstanceState saves any
     * non-null one. reloadSimuliveStream also tests webViewFragment for null to decide whether a
     * player exists.
     */
    SessionNotStartedYetFragment sessionNotStartedFragment;
    /**
     * Hidden unless showAttendeesDoNotHaveAccessBannerIfPossible makes it visible.
     */
    private @Nullable View mTopBannerAttendeeNoAccess = null;
    private @Nullable View mBottomSection = null;
    private @Nullable View mTopSection = null;
    /**
     * Overlay shown by showLoadingView while a stream loads. If this view is missing,
     * loadUpperFragmentForAgendaAccess returns without putting anything in the upper pane.
     */
    private @Nullable IxsarenLoadingCircle mLoadingView = null;

    /**
     * Add-on banner container and its two orientation-specific layouts;
     * toggleHybridVirtualAddonNotPaidBannerVisibilityAndFormat switches them on creation and on
     * each configuration change.
     */
    private @Nullable View mAddonNotPaidBanner = null;
    private @Nullable View mAddOnNotPaidLandscape = null;
    private @Nullable View mAddOnNotPaidPortrait = null;

    /**
     * One-shot timer that marks a simulive-only session as started when its start time is reached.
     */
    @Nullable private CountDownTimer mSimuliveStartCountDownTimer = null;
    /**
     * One-shot timer for the end of simulive, shared by the simulive-only and simulive-both flows.
     * setupCountDownTimerForSimuliveBothEnd creates nothing while this is non-null, so a second
     * trigger cannot start a second end timer.
     */
    @Nullable private CountDownTimer mSimuliveEndCountDownTimer = null;
    /**
     * Eight-second timer restarted by each showLoadingView call; it shows the slow-internet
     * warning if the overlay is still visible when it fires.
     */
    @Nullable private CountDownTimer mSlowInternetCountDownTimer = null;


    /**
     * Runs the self-reposting status poll; onDestroy clears it, and startSimuliveStatusPolling
     * clears it before posting again.
     */
    @NonNull private final Handler mSimuliveStatusPollingHandler = new Handler();

    // Data variables
    @NonNull private Type mType = Type.AgendaVirtualAccess;
    /**
     * Stays empty for intents without EVENT_ID. The receivers compare incoming IDs against it, so
     * an empty value matches only broadcasts that carry an empty ID.
     */
    @NonNull private String mEventID = "";
    /**
     * An empty session ID (as in every booth and artifact intent) means mSession is never looked
     * up and stays null.
     */
    @NonNull private String mSessionID = "";
    /**
     * Loaded from SessionsDAO in initData. Most simulive, banner and upper-pane methods return
     * early while this is null.
     */
    @Nullable private Session mSession = null;
    @NonNull private String mBoothID = ""; // only used for virtual expo booth/artifact launch to auto track video play of artifact videos.
    /**
     * Makes sure trackArtifactAction is sent only once per activity instance, on the first
     * onVideoPlay.
     */
    private boolean mHasArtifactVideoBeenStarted = false;
    /**
     * Read from the extras; the sponsor and employer builders never set it, so those types always
     * see false.
     */
    private boolean mIsLiveStream = false;
    /**
     * Parsed with valueOf from the extra name, with Other as the default. It is used when the
     * regular stream is rebuilt after simulive and when simulive-only content is rebuilt in
     * onResume.
     */
    @NonNull private EmbeddedVideoHelpers.VideoService mVideoService = EmbeddedVideoHelpers.VideoService.Other;
    /**
     * Pairs each startTracking with exactly one endTracking: onVideoPlay starts tracking only
     * while this is false, and endTrackingIfTracking ends it only while this is true.
     */
    private boolean mAmTracking = false;
    /**
     * While true, timer, broadcast and poll callbacks update the simulive flags but leave the
     * upper pane alone; onResume clears it and calls reloadSimuliveStream to catch up.
     */
    private boolean mAmPaused = false;
    /**
     * Together with the finished flag, this defines isSimuliveOngoing as started and not finished.
     * The receiver, the poll and the start timer set it; reloadSimuliveStream resets both flags
     * after simulive-both ends so that simulive can start again.
     */
    private boolean mHasSimuliveStartedThisEntry = false;
    /**
     * Set only by the end timers' onFinish. Once set, isSimuliveOngoing is false even though the
     * started flag stays true.
     */
    private boolean mHasSimuliveFinishedThisEntry = false;
    // Set from the intent, the simulive start broadcast, or the simulive status polling
    private long mSimuliveStartTimeInSecs = -1;


    /**
     * Only selects which loading text is shown when a Zoom simulive opens.
     */
    private boolean mZoomSimuliveFromXmpp = false;

    /**
     * Read from the extras; buildFromZoomSimulive is the only builder that sets it true.
     */
    private boolean mIsSimuliveFromZoom = false;
    /**
     * Set when the player pauses during simulive, so the next onVideoPlay re-seeks with
     * createSimuliveJavascriptString instead of resuming from the paused position.
     */
    private boolean mSimuliveVideoPaused = false;

    /**
     * Posts the delayed banner reveal at the session end time and the ten-minute auto-close. Both
     * are removed in onDestroy.
     */
    @NonNull private Handler mJoinNextSessionHandler = new Handler();
    /**
     * Replaced by the helper's update handler once the banner appears, so the auto-close and
     * onDestroy cancel the periodic text refresh through this field.
     */
    @NonNull private Handler mJoinNextSessionBannerTimerHandler = new Handler();



    /** --------------------------------------------------------------------------------------------
     *
     *                                     Receiver Functions
     *
     *  --------------------------------------------------------------------------------------------
     **/
    @NonNull private final BroadcastReceiver simuliveStartedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignored for non-agenda types and after simulive has already started this entry, so a
            // late broadcast cannot restart playback that was begun by polling.
            if (intent.getAction() != null && intent.getAction().equals("broadcast_simulive_start")
                    && !mHasSimuliveStartedThisEntry && mType == Type.AgendaVirtualAccess) {
                String eventID = intent.getStringExtra("simulive_start_event_id");
                String sessionID = intent.getStringExtra("simulive_start_session_id");
                // Both the event ID and the session ID must match, so a broadcast for another
                // session of the same event is ignored.
                if (mEventID.equals(eventID) && mSessionID.equals(sessionID)) {
                    mHasSimuliveStartedThisEntry = true;
                    // The broadcast marks the start moment, so the start time is now, in whole
                    // seconds. A player built from it begins at offset zero, which polling cannot
                    // assume.
                    mSimuliveStartTimeInSecs = System.currentTimeMillis() / 1000;
                    // When paused, only the flags and the end timer are set. onResume later finds
                    // simulive ongoing and calls updateWebViewFragmentForSimulive.
                    if (!mAmPaused) {
                        showLoadingView(getString(R.string.simulive_loadingScreen_loadingStream));
                        updateWebViewFragmentForSimulive();
                    }
                    // Runs after the start time is set because the end timer's length is computed
                    // from it.
                    setupCountDownTimerForSimuliveBothEnd();
                }
            }
        }
    };

    @NonNull private final BroadcastReceiver sessionVideoKickOutXMPPReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the event ID is compared, so a tracking broadcast for any session of this event
            // finishes the activity with the kick-out result.
            if (intent.getAction() != null && intent.getAction().equals("broadcast_agenda_session_video_tracking")) {
                // use mType to check if the video is still currently active (i.e. user didn't exit for xmpp to be received)
                if (mType == Type.AgendaVirtualAccess) {
                    String eventID = intent.getStringExtra("agenda_session_video_tracking_event_id");
                    if (mEventID.equals(eventID)) {
                        setResultAndFinishForKickingOutDevice();
                    }
                }
            }
        }
    };

    /** --------------------------------------------------------------------------------------------
     *
     *                                    Initialization Functions
     *
     * --------------------------------------------------------------------------------------------
     **/
    private void startSimuliveStatusPolling() {
        // Polling applies only to live-stream sessions whose isSimuliveBoth is true and that were
        // not opened from Zoom. A Zoom simulive has already started, and simulive-only sessions
        // use fixed timers instead.
        if (mSession == null || (!mSession.isSimuliveBoth() || !mIsLiveStream || mIsSimuliveFromZoom)) return;

        // Clears any earlier poll chain so repeated calls never stack two runnables.
        mSimuliveStatusPollingHandler.removeCallbacksAndMessages(null);
        // The first poll runs at once (delay 0) and then reposts itself every 30000 ms until
        // onDestroy. After simulive starts, callSimuliveStatusApi returns early, so the chain
        // keeps ticking but sends no requests.
        mSimuliveStatusPollingHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callSimuliveStatusApi();
                mSimuliveStatusPollingHandler.postDelayed(this, 30000);
            }
        }, 0);
    }

    private void callSimuliveStatusApi() {
        if (mSession == null || mHasSimuliveStartedThisEntry) return;

        // Failures are ignored; the next 30-second poll tries again.
        RetrofitService.getInterface().getSimuliveStatus(mEventID, mSessionID, RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler() {
                    @Override
                    public void onSuccess(Map<String, Object> response) {
                        // A missing "live" field defaults to "no". The started flag is checked
                        // again here because the broadcast may have set it while this request was
                        // in flight.
                        if (!mHasSimuliveStartedThisEntry && ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "live", "no"))) {
                            mHasSimuliveStartedThisEntry = true;
                            long videoProgress = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(response, "video_progress", "0"));
                            // Backdates the start by the reported progress so the player joins
                            // mid-video. For example, now = 10,000 s and video_progress = 120
                            // gives a start of 9,880 s, 120 s into the video.
                            mSimuliveStartTimeInSecs = (System.currentTimeMillis() / 1000) - videoProgress;
                            if (!mAmPaused) {
                                showLoadingView(getString(R.string.simulive_loadingScreen_joiningStream));
                                updateWebViewFragmentForSimulive();
                            }
                            setupCountDownTimerForSimuliveBothEnd();
                        }
                    }

                    @Override
                    public void onFailure() {}
                });
    }

    // Get the correct simulive link and load in webview fragment
    private void updateWebViewFragmentForSimulive() {
        // Any missing session, resources or intent leaves the upper pane unchanged.
        if (mSession == null || getResources() == null || getIntent() == null) return;
        EmbeddedVideoHelpers.VideoService simuliveService = mSession.getSimuliveService();
        if (webViewFragment != null) {
            // YouTube gets freshly built HTML with simulive player options and Vimeo gets a URL.
            // For any other service the existing content is only reloaded.
            if (simuliveService == EmbeddedVideoHelpers.VideoService.Youtube) {
                webViewFragment.setHtmlContent(EmbeddedVideoHelpers.INSTANCE.createYoutubeHtmlString(
                        getResources(),
                        YoutubePlayerOptions.Companion.buildForSimulive(mSession.getSimuliveUrlOrID())));
            } else if (simuliveService == EmbeddedVideoHelpers.VideoService.Vimeo) {
                webViewFragment.setUrl(mSession.getSimuliveUrlOrID());
            }
            webViewFragment.reload();
        } else {
            // With no player yet, the simulive content and start time are written into the
            // activity intent and set back on it. loadWebViewFragment builds the new fragment's
            // arguments from getIntent().getExtras().
            Intent intent = getIntent();
            EmbeddedVideoHelpers.INSTANCE.addHtmlContentToIntent(this, intent, mSession.getSimuliveUrlOrID(), simuliveService,
                    mSimuliveStartTimeInSecs);
            setIntent(intent);
            loadWebViewFragment(null);
        }
    }

    // Get the regular live stream link and load in webview fragment
    private void updateWebViewFragmentForReturningFromSimulive() {
        if (mSession == null || !mIsLiveStream || getIntent() == null) return;
        if (webViewFragment != null) {
            // Compares the session's live-stream service as a case-insensitive string. Other
            // services only reload what the player already holds.
            if (mSession.getLiveStreamVideoService().equalsIgnoreCase("youtube")) {
                webViewFragment.setHtmlContent(EmbeddedVideoHelpers.INSTANCE.createYoutubeHtmlString(getResources(),
                        YoutubePlayerOptions.Companion.buildForNormal(mSession.getEmbeddedUrlOrId(mIsLiveStream))));
            } else if (mSession.getLiveStreamVideoService().equalsIgnoreCase("vimeo")) {
                webViewFragment.setUrl(mSession.getLiveStreamEmbededUrl());
            }
            webViewFragment.reload();
        } else {
            Intent intent = getIntent();
            // This path uses mVideoService from the launching intent rather than the session's own
            // live-stream service.
            EmbeddedVideoHelpers.INSTANCE.addHtmlContentToIntent(this, intent, mSession.getEmbeddedUrlOrId(mIsLiveStream)
                    , mVideoService);
            setIntent(intent);
            loadWebViewFragment(null);
        }
    }

    private void setupSimuliveOnlyCountDownTimers() {
        // Applies only to live-stream sessions whose isSimuliveOnly is true.
        if (!mIsLiveStream || mSession == null || !mSession.isSimuliveOnly()) return;
        if (mSession.getSimuliveOnlyStatus() == Session.Status.UPCOMING) {
            long millisecondsToStart = mSession.getMillisecondsToStart();
            // The interval equals the whole duration, so the timer works as a single delayed
            // onFinish and onTick does nothing.
            mSimuliveStartCountDownTimer = new CountDownTimer(millisecondsToStart, millisecondsToStart) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    mHasSimuliveStartedThisEntry = true;
                    // When paused, only the flag is set; reloadSimuliveStream loads the player on
                    // resume because it finds simulive ongoing and no player.
                    if (!mAmPaused) {
                        sessionNotStartedFragment = null;
                        showLoadingView(getString(R.string.simulive_loadingScreen_joiningSession));
                        loadWebViewFragment(null);
                    }
                }
            }.start();
        }

        // The end timer is created for both upcoming and ongoing sessions, so one that is still
        // upcoming gets both timers at once.
        if (mSession.getSimuliveOnlyStatus() != Session.Status.PAST) {
            long millisecondsToSimuliveOnlyEnd = mSession.getMillisecondsToSimuliveOnlyEnd();
            mSimuliveEndCountDownTimer = new CountDownTimer(millisecondsToSimuliveOnlyEnd,
                    millisecondsToSimuliveOnlyEnd) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    mHasSimuliveFinishedThisEntry = true;
                    if (!mAmPaused) {
                        // Dropping the reference tells onSaveInstanceState and
                        // reloadSimuliveStream that no player is showing any more.
                        webViewFragment = null;
                        loadSessionNotStartedFragment(null, true);
                    }
                }
            }.start();
        }
    }

    private void setupCountDownTimerForSimuliveBothEnd() {
        // The null check on the end timer makes this idempotent across its three callers: the
        // broadcast, the poll and onCreate for Zoom simulive.
        if (mSimuliveEndCountDownTimer != null || mSession == null) return;

        // The start time is converted from seconds to milliseconds before the session computes the
        // remaining simulive-both time.
        long millisecondsToSimuliveBothEnd = mSession.getMilisecondsToSimuliveBothEnd(mSimuliveStartTimeInSecs * 1000);
        mSimuliveEndCountDownTimer = new CountDownTimer(millisecondsToSimuliveBothEnd, millisecondsToSimuliveBothEnd) {
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                mHasSimuliveFinishedThisEntry = true;
                if (!mAmPaused) {
                    // A Zoom simulive ends in a dialog that always finishes this activity. Other
                    // simulive-both sessions swap back to the regular live stream behind a loading
                    // overlay.
                    if (mIsSimuliveFromZoom) {
                        returnToZoomFromSimulive();
                    } else {
                        showLoadingView(getString(R.string.simulive_loadingScreen_loadingStream));
                        updateWebViewFragmentForReturningFromSimulive();
                    }
                }
            }
        }.start();
    }


    // when user dont have access
    private void showAttendeesDoNotHaveAccessBannerIfPossible() {
        if (mSessionID.isEmpty() || mSession == null || mTopBannerAttendeeNoAccess == null) return;
        // The banner becomes visible only when the user can bypass the video restriction and the
        // video is not available to attendees, the same case in which
        // loadUpperFragmentForAgendaAccess shows the warning popup.
        if (SessionDetailActivity.canByPassVideoRestriction(mSession)) {
            if (!mSession.isSessionVideoAvailableForAttendees()) {
                if (mTopBannerAttendeeNoAccess != null) mTopBannerAttendeeNoAccess.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadFragmentForUpperScreen(@Nullable Bundle savedInstanceState) {
        // Booth and artifact types skip every session gate and load the player straight from the
        // intent extras.
        if (mType == Type.AgendaVirtualAccess) {
            loadUpperFragmentForAgendaAccess(savedInstanceState);
        } else {
            loadWebViewFragment(savedInstanceState);
        }
    }

    /**
     * Upper half of the screen will either be showing the real video stream or just showing an
     * empty gray screen with text on top telling the time until the session starts
     */
    private void loadUpperFragmentForAgendaAccess(@Nullable Bundle savedInstanceState) {
        // Both are needed because most branches below show the loading view or read the session;
        // without them the upper pane stays empty.
        if (mSession == null || mLoadingView == null) return;

        long currentUnixTs = System.currentTimeMillis() / 1000;
        // Both values are Unix seconds parsed from the session's strings, matching currentUnixTs
        // above.
        long videoAccessUnixTs = ParsingUtil.stringToLong(mSession.getStartUnixTs());
        long secondsBeforeAllowAccess = ParsingUtil.stringToLong(mSession.getSecondsBeforeSessionStarts());
        // The order of the branches matters: simulive-only comes first, then Zoom simulive, then
        // the restriction bypass, then the manual and time_before availability types, and anything
        // else plays at once.
        if (mSession.isSimuliveOnly() && mIsLiveStream) {
            // Session is simulive only and is currently ongoing
            if (mSession.getSimuliveOnlyStatus() == Session.Status.ONGOING) {
                mHasSimuliveStartedThisEntry = true;
                showLoadingView(getString(R.string.simulive_loadingScreen_joiningSession));
                loadWebViewFragment(savedInstanceState);
            } else {
                // Upcoming or past simulive-only sessions get the simulive variant of the
                // not-started screen. setupSimuliveOnlyCountDownTimers swaps in the player when
                // the start time arrives.
                loadSessionNotStartedFragment(savedInstanceState, true);
            }
        } else if (mIsSimuliveFromZoom) {
            // A Zoom simulive is already running when the activity opens, so it counts as started
            // and isSimuliveOngoing holds the overlay until playback begins.
            mHasSimuliveStartedThisEntry = true;
            showLoadingView(getString(mZoomSimuliveFromXmpp ? R.string.simulive_loadingScreen_loadingStream: R.string.simulive_loadingScreen_joiningStream));
            loadWebViewFragment(savedInstanceState);
        } else if (SessionDetailActivity.canByPassVideoRestriction(mSession)) {
            loadWebViewFragment(savedInstanceState);
            if (!mSession.isSessionVideoAvailableForAttendees()) {
                // User can watch session video, but we'll show prompt to warn that their
                // audience won't see the video content, as it's restricted to attendees only
                BypassSessionVideoRestrictionPopupActivity.UserType userType = BypassSessionVideoRestrictionPopupActivity.UserType.Speaker;
                // A session ID in this event's moderator list makes the popup use the moderator
                // wording; otherwise it uses the speaker wording.
                if (EventUtil.getSessionModeratorSessionIDs(mEventID).contains(mSessionID)) {
                    userType = BypassSessionVideoRestrictionPopupActivity.UserType.Moderator;
                }
                startActivity(BypassSessionVideoRestrictionPopupActivity.Companion.build(this, userType, BypassSessionVideoRestrictionPopupActivity.ContentType.Video));
            }
        } else if (mSession.getAvailabilityType().equals("manual")) {
            // Manual sessions wait on the session's started flag. Until it is set, the not-started
            // fragment shows, and its startVideo callback later swaps in the player.
            if (mSession.getIsSessionVideoStarted()) { // Start video
                loadWebViewFragment(savedInstanceState);
            } else {// Don't yet have the permission to start video
                loadSessionNotStartedFragment(savedInstanceState, false);
            }
        } else if (mSession.getAvailabilityType().equals("time_before")) {
            // Access opens secondsBeforeAllowAccess before the start. For example, a start of
            // 10,000 s with 600 s before allows the video from 9,400 s, so at 9,399 s the
            // not-started screen shows.
            if (currentUnixTs < (videoAccessUnixTs - secondsBeforeAllowAccess)) {
                loadSessionNotStartedFragment(savedInstanceState, false);
            } else {// Is the right time to start video ok to start video
                loadWebViewFragment(savedInstanceState);
            }
        } else {
            loadWebViewFragment(savedInstanceState);
        }
    }

    /**
     * Display the video in a WebViewFragment, either restored from the saved state or
     * created with the intent extras as its arguments.
     */
    private void loadWebViewFragment(@Nullable Bundle savedInstanceState){
        // Restores the instance saved under the same key in onSaveInstanceState, so the page
        // survives recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("webview_fragment")){
            webViewFragment = (WebViewFragment) getSupportFragmentManager().getFragment(savedInstanceState, "webview_fragment");
        } else {
            webViewFragment = new WebViewFragment();
            // The arguments are the activity's current intent extras. Callers that change the
            // content update the intent with setIntent before calling this.
            webViewFragment.setArguments(getIntent().getExtras());
        }
        // commitAllowingStateLoss lets the timer, poll and broadcast callbacks swap panes even
        // after state has been saved, at the cost of that swap not being kept in the saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.upper_view, webViewFragment).commitAllowingStateLoss();
    }

    /**
     * Display some text on an empty screen that tells the session hasn't started yet
     */
    private void loadSessionNotStartedFragment(Bundle savedInstanceState, boolean isSimulive) {
        if (savedInstanceState != null && savedInstanceState.containsKey("session_not_started_fragment")){
            sessionNotStartedFragment = (SessionNotStartedYetFragment) getSupportFragmentManager().getFragment(savedInstanceState, "session_not_started_fragment");
        } else {
            // The simulive variant is used for simulive-only sessions; the broadcast-control
            // variant is used for manual and time_before gating.
            if (isSimulive) {
                sessionNotStartedFragment = SessionNotStartedYetFragment.Companion.buildForSimulive(
                        mEventID, mSessionID);
            } else {
                sessionNotStartedFragment = SessionNotStartedYetFragment.Companion.buildForBroadcastControl(
                        mEventID, mSessionID, false);
            }
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.upper_view, sessionNotStartedFragment).commitAllowingStateLoss();
        // The title is cleared while no video is shown.
        setPageTitle("");
    }

    /** --------------------------------------------------------------------------------------------
     *
     *                                     Life Cycle Functions
     *
     *  --------------------------------------------------------------------------------------------
     **/
    @NonNull
    public static Intent buildFromAgenda(@NonNull Context context, @NonNull String eventID,
                                         @NonNull String topicID, @NonNull String sessionID,
                                         @NonNull String webviewHtml, @NonNull String fixedTitle,
                                         boolean isSessionQaEnabled, boolean isLiveStream, @NonNull EmbeddedVideoHelpers.VideoService videoService) {
        // Agenda intent for a normal session: standard session extras plus the video HTML for the
        // given service.
        Intent intent = new Intent(context, VirtualAccessActivity.class);
        addStandardContentToIntentForSession(intent, eventID, topicID, sessionID, fixedTitle,
                isSessionQaEnabled, isLiveStream, videoService);
        // Add the necessary html content to the intent
        EmbeddedVideoHelpers.INSTANCE.addHtmlContentToIntent(context, intent, webviewHtml, videoService);
        return intent;
    }

    @NonNull
    public static Intent buildFromAgendaSimuliveOnly(@NonNull Context context, @NonNull String eventID,
                                                     @NonNull String topicID, @NonNull String sessionID,
                                                     @NonNull String webviewHtml, @NonNull String fixedTitle,
                                                     boolean isSessionQaEnabled, @NonNull EmbeddedVideoHelpers.VideoService videoService,
                                                     long simuliveStartTime) {
        // Always marks the intent as a live stream. The start time is stored as an extra for
        // initData and is also passed into the generated video content.
        Intent intent = new Intent(context, VirtualAccessActivity.class);
        addStandardContentToIntentForSession(intent, eventID, topicID, sessionID, fixedTitle,
                isSessionQaEnabled, true, videoService);
        intent.putExtra(SIMULIVE_START_TIME, simuliveStartTime);
        // Add the necessary html content to the intent
        EmbeddedVideoHelpers.INSTANCE.addHtmlContentToIntent(context, intent, webviewHtml, videoService, simuliveStartTime);
        return intent;
    }

    @NonNull
    public static Intent buildFromZoomSimulive(@NonNull Context context, @NonNull String eventID,
                                               @NonNull String topicID, @NonNull String sessionID,
                                               @NonNull String webviewHtml, @NonNull String fixedTitle,
                                               boolean isSessionQaEnabled, @NonNull EmbeddedVideoHelpers.VideoService videoService,
                                               long simuliveStartTime, boolean isZoomSimuliveFromXmpp) {
        // Adds the Zoom flags on top of the simulive-only intent, so
        // loadUpperFragmentForAgendaAccess takes the Zoom branch unless the session is
        // simulive-only.
        Intent intent = buildFromAgendaSimuliveOnly(context, eventID, topicID, sessionID,webviewHtml,
                fixedTitle, isSessionQaEnabled, videoService, simuliveStartTime);
        intent.putExtra(IS_SIMULIVE_FROM_ZOOM, true);
        intent.putExtra(ZOOM_SIMULIVE_STARTED_FROM_XMPP, isZoomSimuliveFromXmpp);
        return intent;
    }

    /**
     * Extras shared by all agenda builders. They set the type to AgendaVirtualAccess and disable
     * back navigation, and the share and open-browser flags are off.
     */
    private static void addStandardContentToIntentForSession(@NonNull Intent intent,
                                                         @NonNull String eventID,
                                                         @NonNull String topicID,
                                                         @NonNull String sessionID,
                                                         @NonNull String fixedTitle,
                                                         boolean isSessionQaEnabled,
                                                         boolean isLiveStream,
                                                         @NonNull EmbeddedVideoHelpers.VideoService videoService) {
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(TOPIC_ID, topicID);
        intent.putExtra(SESSION_ID, sessionID);
        intent.putExtra(IS_SESSION_QA_ENABLED, isSessionQaEnabled);
        intent.putExtra(IS_LIVE_STREAM, isLiveStream);
        intent.putExtra(VIDEO_SERVICE, videoService.name());

        // Title, Share, Open Browser
        intent.putExtra("fixed_title", fixedTitle);
        intent.putExtra(SHOULD_SHOW_SHARE_BTN, false);
        intent.putExtra(SHOULD_SHOW_OPEN_BROWSER_BTN, false);

        intent.putExtra(ACCESS_TYPE, Type.AgendaVirtualAccess.name());
        intent.putExtra("should_disable_back_navigation", true);
    }

    /**
     * No session ID is written, so mSession stays null. The booth ID feeds the one-time artifact
     * tracking in onVideoPlay.
     */
    @NonNull
    public static Intent buildFromArtifact(@NonNull Context context, @NonNull String eventID,
                                           @NonNull String webviewHtml, @NonNull String boothID,
                                           @NonNull BoothChatThreadFragment.BoothType boothType,
                                           @NonNull EmbeddedVideoHelpers.VideoService videoService,
                                           boolean isLiveStream) {
        Intent intent = new Intent(context, VirtualAccessActivity.class);
        intent.putExtra(EVENT_ID, eventID);

        // Add the necessary html content to the intent
        EmbeddedVideoHelpers.INSTANCE.addHtmlContentToIntent(context, intent, webviewHtml, videoService);
        intent.putExtra(IS_LIVE_STREAM, isLiveStream);
        intent.putExtra("booth_id", boothID);
        intent.putExtra("booth_type", boothType.name());

        // Share, Open Browser
        intent.putExtra(SHOULD_SHOW_SHARE_BTN, false);
        intent.putExtra(SHOULD_SHOW_OPEN_BROWSER_BTN, false);

        // A single space is used as the title here, as in the sponsor and employer builders.
        intent.putExtra("fixed_title", " ");
        intent.putExtra(ACCESS_TYPE, Type.ArtifactVideo.name());
        intent.putExtra("should_disable_back_navigation", true);
        return intent;
    }

    /**
     * Unlike the artifact builder, this writes no live-stream flag and does not disable back
     * navigation.
     */
    @NonNull
    public static Intent buildFromSponsor(@NonNull Context context, @NonNull String eventID,
                                          @NonNull String webviewHtml, @NonNull String boothID,
                                          @NonNull EmbeddedVideoHelpers.VideoService videoService) {
        Intent intent = new Intent(context, VirtualAccessActivity.class);
        intent.putExtra(EVENT_ID, eventID);

        // Add the necessary html content to the intent
        EmbeddedVideoHelpers.INSTANCE.addHtmlContentToIntent(context, intent, webviewHtml, videoService);
        intent.putExtra("booth_id", boothID);
        intent.putExtra("booth_type", BoothChatThreadFragment.BoothType.Sponsor.name());

        // Share, Open Browser
        intent.putExtra(SHOULD_SHOW_SHARE_BTN, false);
        intent.putExtra(SHOULD_SHOW_OPEN_BROWSER_BTN, false);

        intent.putExtra("fixed_title", " ");
        intent.putExtra(ACCESS_TYPE, Type.SponsorLivestream.name());
        return intent;
    }

    /**
     * Same extras as buildFromSponsor except for the booth type and the access type.
     */
    @NonNull
    public static Intent buildFromEmployer(@NonNull Context context, @NonNull String eventID,
                                           @NonNull String webviewHtml, @NonNull String boothID,
                                           @NonNull EmbeddedVideoHelpers.VideoService videoService) {
        Intent intent = new Intent(context, VirtualAccessActivity.class);
        intent.putExtra(EVENT_ID, eventID);

        // Add the necessary html content to the intent
        EmbeddedVideoHelpers.INSTANCE.addHtmlContentToIntent(context, intent, webviewHtml, videoService);
        intent.putExtra("booth_id", boothID);
        intent.putExtra("booth_type", BoothChatThreadFragment.BoothType.Employer.name());

        // Share, Open Browser
        intent.putExtra(SHOULD_SHOW_SHARE_BTN, false);
        intent.putExtra(SHOULD_SHOW_OPEN_BROWSER_BTN, false);

        intent.putExtra("fixed_title", " ");
        intent.putExtra(ACCESS_TYPE, Type.EmployerLivestream.name());
        return intent;
    }

    /**
     * Runs only when the activity handles the configuration change itself instead of being
     * recreated, so the layout for the new orientation has to be applied here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        toggleHybridVirtualAddonNotPaidBannerVisibilityAndFormat();
        toggleTopAndBottomSizeAndVisibilityForOrientation();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before initUI binds views, initData must fill
        // the fields before any UI or session logic reads them, and the kick-out receiver is
        // registered first.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_virtual_access);
        subForSessionVideoKickOutXMPPReceiver();
        initData();
        initUI();

        // The upper pane is chosen before the lower fragment is attached. Both read the fields set
        // in initData.
        loadFragmentForUpperScreen(savedInstanceState);

        if (mType == Type.AgendaVirtualAccess) {
            initVirtualAccessFragment(savedInstanceState);
        } else {
            initBoothChatFragment(savedInstanceState);
        }

        if (mType == Type.AgendaVirtualAccess) {
            // The poll prompt and the no-gamification flag apply only to agenda sessions.
            // onDestroy clears the flag for every type.
            VirtualAccessHelper.Companion.openSessionPollPrompt(VirtualAccessActivity.this, mSession);
            EventUtil.setIsUserOnNoGamificationPopupScreen(true);
        }

        // Everything from here needs both mSession from initData and the views from initUI.
        showAttendeesDoNotHaveAccessBannerIfPossible();
        setupSimuliveOnlyCountDownTimers();
        startSimuliveStatusPolling();
        subForSimuliveStartReceiver();

        // A Zoom simulive starts at entry, so its end timer is armed right away from the start
        // time carried in the intent.
        if (mIsSimuliveFromZoom) {
            setupCountDownTimerForSimuliveBothEnd();
        }
    }



    @Override
    public void onPause() {
        // Tracking is closed on pause and mAmTracking is cleared, so the next play starts
        // tracking again.
        endTrackingIfTracking();
        // Makes the simulive callbacks skip pane changes until onResume.
        mAmPaused = true;

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first onResume after onCreate skips this because mAmPaused starts false; only a real
        // pause triggers the simulive catch-up.
        if (mAmPaused) {
            mAmPaused = false;
            reloadSimuliveStream();
        }

        // Session view tracking is sent on every resume, but only for agenda sessions.
        if (mType != Type.AgendaVirtualAccess) return;

        VideoTracking.INSTANCE.viewSessionVideo(mEventID);
    }

    private void reloadSimuliveStream() {
        // Only live-stream sessions that have a simulive need to catch up on what happened while
        // paused.
        if (mSession == null || !mIsLiveStream || !mSession.hasSimulive() || getIntent() == null) return;

        if (mSession.isSimuliveOnly()) {
            // Three cases: simulive started while paused and there is no player yet; simulive is
            // ongoing and the player survived; or simulive is not ongoing and the not-started
            // screen shows.
            if (isSimuliveOngoing() && webViewFragment == null) {
                // session has started after paused, load the webview fragment during onResume
                sessionNotStartedFragment = null;
                Intent intent = getIntent();
                EmbeddedVideoHelpers.INSTANCE.addHtmlContentToIntent(this, intent, mSession.getSimuliveUrlOrID(), mVideoService, mSimuliveStartTimeInSecs);
                setIntent(intent);
                loadWebViewFragment(null);
            } else if (isSimuliveOngoing()) { // session is still simulive and webview was never destroyed, make the webview play again
                sessionNotStartedFragment = null;
                // The existing player is re-synced to the simulive position computed from the
                // start time rather than resumed where it stopped.
                webViewFragment.executeJavascript(EmbeddedVideoHelpers.INSTANCE.createSimuliveJavascriptString(mSimuliveStartTimeInSecs));
            } else { // simulive is not ongoing, show the not started screen
                webViewFragment = null;
                loadSessionNotStartedFragment(null, true);
            }
        } else if (isSimuliveOngoing()) {
            updateWebViewFragmentForSimulive();
        } else if (mHasSimuliveStartedThisEntry) {
            if (mIsSimuliveFromZoom) {
                returnToZoomFromSimulive();
                return;
            }

            mHasSimuliveStartedThisEntry = false;
            mHasSimuliveFinishedThisEntry = false;
            updateWebViewFragmentForReturningFromSimulive();
        }
    }

    private void returnToZoomFromSimulive() {
        // Every dialog choice finishes the activity. Only the top button first opens the live
        // stream in NonEmbeddedVideoActivity.
        if (mSession == null || getIntent() == null || !mIsSimuliveFromZoom) return;

        // The player reference is dropped so that state saving and reload logic treat the upper
        // pane as empty while the dialog is up.
        webViewFragment = null;
        PopupUtil.showTwoVerticalButtonDialog(
                this,
                getLayoutInflater(),
                getString(R.string.zoom_alert_title_sessionSimuliveEnd),
                getString(R.string.zoom_alert_message_sessionSimuliveEnd),
                getString(R.string.zoom_alert_buttonTitle_continueIn),
                getString(R.string.generic_cancel), false, false, false,
                new PopupUtil.TwoVerticalButtonDialogCallback() {
                    @Override
                    public void onTopButtonClicked() {
                        startActivity(
                                NonEmbeddedVideoActivity.Companion.build(
                                        VirtualAccessActivity.this,
                                        mSession.getLiveStreamUrl(),
                                        mSession.getEventID(),
                                        mSession.getID(),
                                        true
                                )
                        );
                        finish();
                    }

                    @Override
                    public void onBottomButtonClicked() {
                        finish();
                    }

                    @Override
                    public void onBackgroundClicked() {
                        finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unregisters both receivers so that broadcasts arriving after destruction reach neither
        // of them.
        unSubForSessionVideoKickOutXMPPReceiver();
        unSubSimuliveStartReceiver();

        // Only agenda sessions post banner runnables, because initUIForJoinNextSessionBanner
        // returns early for the other types.
        if (mType == Type.AgendaVirtualAccess) {
            mJoinNextSessionHandler.removeCallbacksAndMessages(null);
            mJoinNextSessionBannerTimerHandler.removeCallbacksAndMessages(null);
        }

        // Stops all three countdown timers and the poll chain so that none of them touches views
        // after destruction.
        cancelSimuliveCountDownTimers();
        mSimuliveStatusPollingHandler.removeCallbacksAndMessages(null);
        EventUtil.setIsUserOnNoGamificationPopupScreen(false);

        super.onDestroy();
    }

    private void subForSessionVideoKickOutXMPPReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_agenda_session_video_tracking");
        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(sessionVideoKickOutXMPPReceiver, intentFilter);
    }

    private void unSubForSessionVideoKickOutXMPPReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionVideoKickOutXMPPReceiver);
    }

    private void subForSimuliveStartReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_simulive_start");
        LocalBroadcastManager.getInstance(this).registerReceiver(simuliveStartedReceiver, intentFilter);
    }

    private void unSubSimuliveStartReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(simuliveStartedReceiver);
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing access-type extra defaults to AgendaVirtualAccess; valueOf throws for a name
        // that is not one of the enum constants.
        mType = Type.valueOf(ParsingUtil.safeGet(intent.getStringExtra(ACCESS_TYPE), Type.AgendaVirtualAccess.name()));

        if (intent.hasExtra(EVENT_ID)) {
            mEventID = ParsingUtil.safeGet(intent.getStringExtra(EVENT_ID), "");
        }
        mBoothID = ParsingUtil.safeGet(intent.getStringExtra("booth_id"), "");
        mSessionID = ParsingUtil.safeGet(intent.getStringExtra(SESSION_ID), "");
        // The session is looked up only for a non-empty ID, so booth and artifact intents leave
        // mSession null.
        if (!mSessionID.isEmpty()) {
            mSession = SessionsDAO.getInstance().get(mSessionID);
        }
        mIsLiveStream = intent.getBooleanExtra(IS_LIVE_STREAM, false);
        mVideoService = EmbeddedVideoHelpers.VideoService.valueOf(ParsingUtil.safeGet(intent.getStringExtra(VIDEO_SERVICE), EmbeddedVideoHelpers.VideoService.Other.name()));

        // -1 marks a start time that is not yet known; the broadcast or the poll fills it in for
        // simulive-both sessions.
        mSimuliveStartTimeInSecs = intent.getLongExtra(SIMULIVE_START_TIME, -1);
        mZoomSimuliveFromXmpp = intent.getBooleanExtra(ZOOM_SIMULIVE_STARTED_FROM_XMPP, false);
        mIsSimuliveFromZoom = intent.getBooleanExtra(IS_SIMULIVE_FROM_ZOOM, false);
    }

    private void initUI() {
        mTopBannerAttendeeNoAccess = findViewById(R.id.component_attendee_do_not_have_access);

        mAddonNotPaidBanner = findViewById(R.id.addon_warning);
        mAddOnNotPaidLandscape = findViewById(R.id.ll_landscape);
        mAddOnNotPaidPortrait = findViewById(R.id.ll_portrait);

        mBottomSection = findViewById(R.id.parent_fragment);
        mTopSection = findViewById(R.id.rl_upper_content);

        mLoadingView = findViewById(R.id.loading_view);

        // Set the banner selected so it will scroll from left to right automatically
        final TextView textView = findViewById(R.id.tv_banner);
        if (textView != null) {
            // A TextView needs to be selected for its marquee scrolling to run.
            textView.setSelected(true);
        }

        // The banner setup and both toggles run after the views above are bound, because each of
        // them returns early when its views are null.
        initUIForJoinNextSessionBanner();
        toggleHybridVirtualAddonNotPaidBannerVisibilityAndFormat();
        toggleTopAndBottomSizeAndVisibilityForOrientation();
    }

    private void toggleTopAndBottomSizeAndVisibilityForOrientation() {
        if (getResources() == null || mTopSection == null || mBottomSection == null) return;

        int currentOrientation = getResources().getConfiguration().orientation;

        ViewGroup.LayoutParams topSectionLayoutParms = mTopSection.getLayoutParams();

        // Landscape hides the lower pane and lets the video fill the screen. Portrait restores the
        // lower pane and fixes the video height at 230 dp, for example 460 px at a density of 2.0.
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBottomSection.setVisibility(View.GONE); // hide
            topSectionLayoutParms.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            mBottomSection.setVisibility(View.VISIBLE); // show again
            topSectionLayoutParms.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 230, getResources().getDisplayMetrics());
        }

        mTopSection.setLayoutParams(topSectionLayoutParms);
    }

    private void toggleHybridVirtualAddonNotPaidBannerVisibilityAndFormat() {
        if (mAddonNotPaidBanner == null || mAddOnNotPaidPortrait == null || mAddOnNotPaidLandscape == null) return;

        // Only agenda live streams in events where the hybrid virtual add-on is unpaid show the
        // banner, using the layout variant for the current orientation.
        if ((mType == Type.AgendaVirtualAccess && !EventUtil.getIsVirtualHybridAddonPaid(mEventID) && mIsLiveStream)) {
            mAddonNotPaidBanner.setVisibility(View.VISIBLE);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mAddOnNotPaidLandscape.setVisibility(View.VISIBLE);
                mAddOnNotPaidPortrait.setVisibility(View.GONE);
            } else {
                mAddOnNotPaidLandscape.setVisibility(View.GONE);
                mAddOnNotPaidPortrait.setVisibility(View.VISIBLE);
            }
        } else {
            mAddonNotPaidBanner.setVisibility(View.GONE);
        }

    }

    private void initUIForJoinNextSessionBanner() {
        // The banner is set up only for agenda sessions in events that are not in-person events.
        if (mSession == null || mType != Type.AgendaVirtualAccess || EventUtil.isInPersonEvent(mEventID)) {
            return;
        }
        ViewGroup rootView = findViewById(R.id.__root);
        View bannerDropDown = getLayoutInflater().inflate(R.layout.next_session_dropdown, rootView, false);
        final LinearLayout linearLayoutBanner = bannerDropDown.findViewById(R.id.ll_banner);
        final TextView upNextTextView = bannerDropDown.findViewById(R.id.tv_banner_text);
        final View joinButton = bannerDropDown.findViewById(R.id.btn_join);
        final View closeButton = bannerDropDown.findViewById(R.id.btn_close);

        linearLayoutBanner.setVisibility(View.GONE);
        if (rootView != null) {
            rootView.addView(linearLayoutBanner);

            // Session end in milliseconds minus now gives the delay. For example, an end of 5,000
            // s and a current time of 4,400,000 ms give 600,000 ms, so the banner check runs ten
            // minutes from now.
            long sessionEndTime = ParsingUtil.stringToLong(mSession.getEndUnixTs()) * 1000;
            long currTime = System.currentTimeMillis();
            long delay = sessionEndTime - currTime;

            // Sessions that have already ended never get a banner, even though the hidden view has
            // already been added to the root.
            if (delay < 0) return;

            mJoinNextSessionHandler.postDelayed(() -> {
                // Next sessions are looked up when the session ends, not at creation, so the list
                // reflects that moment. An empty list leaves the banner hidden.
                final List<Session> nextSessions = VirtualAccessHelper.Companion.getNextSessions(mEventID, mSession);
                if (nextSessions.isEmpty() || linearLayoutBanner == null) return;

                linearLayoutBanner.setVisibility(View.VISIBLE);
                Tracking.GATrackAgenda("show_next_session_popup", mEventID);

                // The banner auto-hides after 600000 ms, which is ten minutes, and that also stops
                // the periodic text refresh.
                final long bannerAutoCloseTime = 600000;
                mJoinNextSessionHandler.postDelayed(() -> {
                    linearLayoutBanner.setVisibility(View.GONE);
                    mJoinNextSessionBannerTimerHandler.removeCallbacksAndMessages(null);
                }, bannerAutoCloseTime);

                // The text is set once right away because the update handler may not fire straight
                // away. The returned handler is stored in the field so the auto-close and
                // onDestroy can cancel it.
                String upNextText = VirtualAccessHelper.Companion.getBannerText(this, nextSessions, mEventID);
                upNextTextView.setText(upNextText);

                // Update text content periodically
                // We set the text once before because there may be a lag for handler when it is awake.
                mJoinNextSessionBannerTimerHandler.removeCallbacksAndMessages(null);
                mJoinNextSessionBannerTimerHandler = VirtualAccessHelper.Companion.getBannerTextUpdateHandler(
                        this, upNextTextView, nextSessions, mEventID);

                joinButton.setOnClickListener(view -> {
                    // If there is only one session in next sessions list, go to it directly,
                    // otherwise forward user to a list of next sessions.
                    if (nextSessions.size() == 1) {
                        // A single next session is opened directly and this activity finishes.
                        // More than one opens the picker, whose result is handled in
                        // onActivityResult.
                        VirtualAccessHelper.Companion.goToNextSession(this, this,
                                nextSessions.get(0).getID(), mSession.getID());
                        finish();
                    } else {
                        startActivityForResult(JoinNextSessionsListActivity.Companion.build(this, mEventID,
                                VirtualAccessHelper.Companion.getIDsListFromSessionsList(nextSessions)),
                                REQUEST_CODE_JOIN_NEXT_SESSION_LIST);
                    }
                    linearLayoutBanner.setVisibility(View.GONE);
                });

                closeButton.setOnClickListener(view -> {
                    linearLayoutBanner.setVisibility(View.GONE);
                    Tracking.GATrackAgenda("close_next_session", mEventID);
                });
            }, delay);// set a timer for end time
        }
    }


    // For agenda sessions, initialize the virtual access fragment.
    private void initVirtualAccessFragment(Bundle savedInstanceState) {
        // Restores the saved fragment when recreating; otherwise builds a new one from the intent
        // extras.
        if (savedInstanceState != null && savedInstanceState.containsKey("virtual_access_fragment"))
            virtualAccessFragment = (VirtualAccessFragment) getSupportFragmentManager().getFragment(savedInstanceState, "virtual_access_fragment");
        else {
            virtualAccessFragment = new VirtualAccessFragment();
            virtualAccessFragment.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.parent_fragment, virtualAccessFragment).commitAllowingStateLoss();
    }
    // For Live Streaming from booths and artifact video, initialize the chat fragment.
    private void initBoothChatFragment(Bundle savedInstanceState) {
        // Same restore-or-create pattern as the agenda fragment, under the booth chat key.
        if (savedInstanceState != null && savedInstanceState.containsKey("booth_chat_fragment"))
            boothChatThreadFragment = (BoothChatThreadFragment) getSupportFragmentManager().getFragment(savedInstanceState, "booth_chat_fragment");
        else {
            boothChatThreadFragment = new BoothChatThreadFragment();
            boothChatThreadFragment.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.parent_fragment, boothChatThreadFragment).commitAllowingStateLoss();
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Each upper-pane fragment is saved only while its reference is non-null, which is why the
        // switching paths set replaced references to null.
        if (webViewFragment != null) {
            getSupportFragmentManager().putFragment(outState, "webview_fragment", webViewFragment);
        }
        if (sessionNotStartedFragment != null) {
            getSupportFragmentManager().putFragment(outState, "session_not_started_fragment", sessionNotStartedFragment);
        }

        // Store the states of the chat fragment so that the chat history carries over:
        if (mType == Type.AgendaVirtualAccess && virtualAccessFragment != null) {
            getSupportFragmentManager().putFragment(outState, "virtual_access_fragment", virtualAccessFragment);
        } else if (mType != Type.AgendaVirtualAccess && boothChatThreadFragment != null){
            getSupportFragmentManager().putFragment(outState, "booth_chat_fragment", boothChatThreadFragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, such as a cancelled picker, changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_JOIN_NEXT_SESSION_LIST:
                if (data == null) {
                    break;
                }
                // Missing data or an empty session ID leaves the user on the current session.
                String resultSessionId = ParsingUtil.safeGet(data.getStringExtra("result_session_id"), "");
                if (resultSessionId.isEmpty()) {
                    break;
                }
                VirtualAccessHelper.Companion.goToNextSession(this, this, resultSessionId, mSession.getID());
                finish();
            break;
            case 101:
                // Request code 101 replaces the lower pane with a fresh VirtualAccessFragment
                // built from the current intent extras.
                virtualAccessFragment = new VirtualAccessFragment();
                virtualAccessFragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().replace(R.id.parent_fragment, virtualAccessFragment)
                        .commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    private void setResultAndFinishForKickingOutDevice() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_SHOULD_KICK_OUT_DEVICE, true);
        // RESULT_OK together with the kick-out extra tells the caller why the activity closed.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void startVideo() {
        // Called by SessionNotStartedYetFragment through ActivityHandler. It swaps the player into
        // the upper pane from the current intent extras.
        if (mSession == null || getIntent() == null) return;

        sessionNotStartedFragment = null;
        loadWebViewFragment(null);
    }

    /** --------------------------------------------------------------------------------------------
     *
     *                                    Webview Callback Functions
     *
     * --------------------------------------------------------------------------------------------
     **/

    private void showLoadingView(@NonNull String loadingText) {
        if (mLoadingView == null) return;

        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.setLoadingText(loadingText);
        // The overlay is brought in front of the upper pane's content.
        mLoadingView.bringToFront();

        if (mSlowInternetCountDownTimer != null) { mSlowInternetCountDownTimer.cancel(); }
        // The timer restarts on every call, so the warning appears eight seconds after the latest
        // showLoadingView, and only if the overlay is still visible then.
        mSlowInternetCountDownTimer = new CountDownTimer(8000, 8000) {

            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                if (mLoadingView == null || mLoadingView.getVisibility() != View.VISIBLE) return;
                mLoadingView.showSlowInternetWarning();
            }
        }.start();
    }

    private void hideLoadingView() {
        if (mLoadingView != null) {
            // The warning is hidden along with the overlay so it does not reappear the next time
            // the overlay shows.
            mLoadingView.hideSlowInternetWarning();
            mLoadingView.setVisibility(View.GONE);
        }

        if (mSlowInternetCountDownTimer != null) { mSlowInternetCountDownTimer.cancel(); }
    }

    private void cancelSimuliveCountDownTimers() {
        if (mSimuliveStartCountDownTimer != null) { mSimuliveStartCountDownTimer.cancel(); }
        if (mSimuliveEndCountDownTimer != null) { mSimuliveEndCountDownTimer.cancel(); }
        if (mSlowInternetCountDownTimer != null) { mSlowInternetCountDownTimer.cancel(); }
    }

    private boolean isSimuliveOngoing() {
        // Started and not finished this entry. This decides whether the loading overlay stays up
        // and whether the player is seeked to the simulive position.
        return mHasSimuliveStartedThisEntry && !mHasSimuliveFinishedThisEntry;
    }

    @Override
    public void onVideoLoaded() {
        // video content ready, hide loading view unless simulive is ongoing
        if (!isSimuliveOngoing() && mLoadingView != null) {
            hideLoadingView();
        }
        // when the webview fragment is loaded for a live stream we need to
        // start playing the video as well
        if (webViewFragment != null && mIsLiveStream && mSession != null) {
            if (!isSimuliveOngoing()) {
                if (mSession.getLiveStreamVideoService().equalsIgnoreCase("youtube")) {
                    webViewFragment.executeJavascript(EmbeddedVideoHelpers.INSTANCE.createYoutubePlayerPlayString());
                }
            } else {
                webViewFragment.executeJavascript(EmbeddedVideoHelpers.INSTANCE.createSimuliveJavascriptString(mSimuliveStartTimeInSecs));
            }
        }
    }

    @Override
    public void onVideoPlay() {
        // Playback has started, so the overlay and its slow-internet timer are cleared.
        if (mLoadingView != null) {
            hideLoadingView();
        }

        // After a pause during simulive, the player is re-seeked to the live simulive position
        // instead of continuing from where it paused.
        if (isSimuliveOngoing() && mSimuliveVideoPaused && webViewFragment != null) {
            webViewFragment.executeJavascript(EmbeddedVideoHelpers.INSTANCE.createSimuliveJavascriptString(mSimuliveStartTimeInSecs));
        }

        mSimuliveVideoPaused = false;

        // Agenda sessions start duration tracking once per play-pause cycle; the artifact type
        // sends a single tracking call for the whole activity instance.
        if (mType == Type.AgendaVirtualAccess && !mAmTracking) {
            mAmTracking = true;
            VideoDurationTrackingService.Companion.startTracking(mEventID, mSessionID,
                    mIsLiveStream ? VideoDurationTrackingService.Type.live_stream :
                            VideoDurationTrackingService.Type.recorded_video);
        } else if (mType == Type.ArtifactVideo && !mHasArtifactVideoBeenStarted) {
            mHasArtifactVideoBeenStarted = true;
            BackendTrackingTask.INSTANCE.trackArtifactAction(mEventID, mBoothID,
                    mIsLiveStream ? BackendTrackingTask.ViewType.LiveStream : BackendTrackingTask.ViewType.Video);
        }
    }

    @Override
    public void onVideoPause() {
        // The pause is remembered only during simulive, where the next play needs a re-seek.
        if (isSimuliveOngoing()) {
            mSimuliveVideoPaused = true;
        }

        endTrackingIfTracking();
    }

    @Override
    public void onVideoFinished() {
        // Finishing closes duration tracking the same way a pause does.
        endTrackingIfTracking();
    }

    /**
     * Ends an agenda session's video duration tracking if it is running, and clears mAmTracking.
     */
    private void endTrackingIfTracking() {
        if (mType == Type.AgendaVirtualAccess && mAmTracking) {
            mAmTracking = false;
            VideoDurationTrackingService.Companion.endTracking(mEventID, mSessionID,
                    mIsLiveStream ? VideoDurationTrackingService.Type.live_stream :
                            VideoDurationTrackingService.Type.recorded_video);
        }
    }

    @Override
    public void onVideoError() {
        // On a load error the overlay and its timer are cleared so that the error page stays
        // visible.
        hideLoadingView();
    }
}
