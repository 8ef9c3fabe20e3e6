package com.ixsaren.agenda.view_models

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.agenda.tasks.SessionGamificationTask
import com.ixsaren.agora.models.DuringCallEventHandler
import com.ixsaren.agora.service.AgoraService
import com.ixsaren.event.SponsorBanner
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.internal.EncryptionConfig
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.abs

// Manage the flow of "P2P networking" sessions.
// This class manages various logics such as joining a session and joining a table in the session.
@StabilityInferred(parameters = 0)
class JoinNetworkSessionViewModel(
    var eventID: String,
    var sessionID: String,
    var sessionsDAO: SessionsDAO
) : ViewModel(), DuringCallEventHandler {

    // The current Android Context
    private var context: Context? = null

    // Data of current session
    var session: Session = Session()
    var gamificationMap: Map<String, Any> = HashMap()

    // API callback of "join session"
    private val mJoinSessionApiCallback: MutableLiveData<Map<String?, Any?>?>

    // API callback of "next table"
    private val mNextTableApiCallback: MutableLiveData<Map<String?, Any?>?>

    // API callback of "join table"
    private val mJoinTableApiCallback: MutableLiveData<Map<String?, Any?>?>

    // Get the API callback of "join session"
    @JvmName(name = "getJoinSessionApiCallback")
    fun getJoinSessionApiCallback(): LiveData<Map<String?, Any?>?> {
        return mJoinSessionApiCallback
    }

    // Get the API callback of "next table"
    fun getNextTableApiCallback(): LiveData<Map<String?, Any?>?> {
        return mNextTableApiCallback
    }

    // Get the API callback of "join table"
    fun getJoinTableApiCallback(): LiveData<Map<String?, Any?>?> {
        return mJoinTableApiCallback
    }

    // Table ID obtained after joining a table.
    // Empty before we join a table.
    private var mTableID: String = ""

    // Agora token obtained after joining a table.
    // Empty before we join a table.
    private var mAgoraToken: String = ""

    // Sponsors list of the session.
    var sponsorsList : MutableList<SponsorBanner.Banner> = mutableListOf()

    // Object to lock on when on join channel success callback is called.
    private val mJoinChannelSuccessLock: Any

    // Flag of we are calling "join session" API
    private var mIsCallingJoinSessionAPI = false

    // Flag of we are calling "join table" API
    private var mIsCallingJoinTableAPI = false

    // Flag of we have successfully joined a table
    private var mHasJoinedATableSuccessfully = false

    // Flag of we have currently joined agora channel so that we only call join channel once
    var hasJoinedAgoraChannel = false

    // Handler responsible for calling join session API again with the override flag set
    var joinSessionOverrideCallHandler: Handler? = null

    // Enum class of two types
    enum class Type {
        JoinSession,
        JoinNextTable
    }

    // Current type of the ViewModel
    var type = Type.JoinSession

    // Prepare this class and call the API of the given type
    fun init(context: Context, type: Type, withOverride: Boolean) {
        // Save inputs
        this.context = context
        this.type = type
        // Check for data
        val curSession = sessionsDAO[sessionID] ?: return
        session = curSession
        // Get gamification map
        gamificationMap = EventUtil.getNetworkingAndRoundTableGamificationProgress(eventID, sessionID)
        // Get sponsors of this session
        getSponsors()
        // Call the corresponding API
        if (type == Type.JoinSession) {
            joinSession(withOverride)
        } else {
            callNextTableAPI()
        }
    }

    // Get the list of sponsors of the session
    private fun getSponsors() {
        if (session.sponsorIDsList.isEmpty()) {
            return
        }
        sponsorsList.clear()
        // Get sponsor objects
        val allSponsors = SponsorBanner.getAllSponsorsOfEvent(eventID)
        for (sponsor in allSponsors) {
            if (session.sponsorIDsList.contains(sponsor.sponsorID)) {
                sponsorsList.add(sponsor)
            }
        }
    }

    // Join this session without the override flag.
    private fun joinSession() {
        joinSession(false)
    }

    // Join this session.
    // If "useOverrideRandomness" is true, then the API is called with the override flag.
    private fun joinSession(useOverrideRandomness: Boolean) {
        // Do not call join session if we have joined
        if (mHasJoinedATableSuccessfully) {
            return
        }
        // We are already calling, never call two APIs at the same time
        if (mIsCallingJoinSessionAPI) {
            return
        }
        // Start to call
        mIsCallingJoinSessionAPI = true
        // API call
        val retCallback: MutableMap<String?, Any?> = HashMap()
        RetrofitService.getInterface()
            .joinNetworkSession(
                eventID,
                sessionID,
                ParsingUtil.boolToString(useOverrideRandomness),
                RetrofitService.composeRequestParams()
            )
            .enqueue(object : IxsarenApiResponseHandler() {
                public override fun onSuccess(result: Map<String, Any>) {
                    mIsCallingJoinSessionAPI = false
                    // Success. Got current table ID and Agora token
                    mTableID = ParsingUtil.safeGetStr(result, "table_id", "")
                    mAgoraToken = ParsingUtil.safeGetStr(result, "token", "")
                    // Agora Encryption Key
                    val agoraEncryptionKey = ParsingUtil.safeGetStr(result, "channel_key", "")
                    // Save table ID and Agora token into local caches.
                    EventUtil.setNetworkTableID(mTableID, eventID, sessionID)
                    EventUtil.setAgoraAccessTokenOfNetworkTable(mAgoraToken, eventID, sessionID)
                    // Add "Agora Encryption Key" to prefs.
                    EventUtil.setAgoraEncryptionKeyOfNetworkTable(agoraEncryptionKey, eventID, sessionID)
                    // Join agora channel
                    joinAgoraChannel()
                }

                public override fun onFailure() {
                    mIsCallingJoinSessionAPI = false
                    val serverErrorCode = ParsingUtil.safeGetStr(serverErrorMap, "code", "")
                    val data = ParsingUtil.safeGetMap(serverErrorMap, "data", HashMap())
                    when (serverErrorCode) {
                        "session_ended" -> {
                            // The stage has ended.
                            // - API: join_session
                            // - Flow:
                            //     1. Show a message saying that stage has ended
                            //     2. Close the Contest Rules screen
                            retCallback["success"] = false
                            retCallback["session_ended"] = true
                            mJoinSessionApiCallback.value = retCallback
                            broadcastCloseContestRulesScreen()
                            return
                        }

                        "not_started" -> {
                            // The stage has not started yet.
                            // - API: join_session
                            // - Flow:
                            //     1. Show a message saying that stage has not started
                            //     2. Close the Contest Rules screen
                            retCallback["success"] = false
                            retCallback["not_started"] = true
                            mJoinSessionApiCallback.value = retCallback
                            broadcastCloseContestRulesScreen()
                            return
                        }

                        "not_allowed" -> {
                            // The stage is not open to our ticket tier.
                            // - API: join_session
                            // - Flow:
                            //     1. Show a message saying that stage is not open
                            //     2. Close the Contest Rules screen
                            val warningTitle = ParsingUtil.safeGetStr(data, "warning_title", "")
                            val warningMsg = ParsingUtil.safeGetStr(data, "warning_content", "")
                            retCallback["success"] = false
                            retCallback["not_allowed"] = true
                            retCallback["warning_title"] = warningTitle
                            retCallback["warning_content"] = warningMsg
                            mJoinSessionApiCallback.value = retCallback
                            broadcastCloseContestRulesScreen()
                            return
                        }

                        "no_open_table" -> {
                            // No table available to join now.
                            // - API: join_session
                            // - Flow:
                            //     1. This usually happens when all tables exceed the capacity.
                            //     2. In this case, we call join_session again after 5 seconds
                            noOpenTableHandler?.removeCallbacksAndMessages(null)
                            noOpenTableHandler = Handler(Looper.getMainLooper())
                            noOpenTableHandler!!.postDelayed({
                                joinSession(useOverrideRandomness)
                            }, 5000)
                            return
                        }

                        "too_close_to_shuffle" -> {
                            // Too close to the shuffle time.
                            // - API: join_session
                            // - Flow:
                            //     1. Users should wait for the shuffle time, or we join again
                            //        if it has already passed.
                            handleTooCloseToShuffleFailedCase(data, "join_session")
                            return
                        }

                        "near_end" -> {
                            // The stage is near its end.
                            // - API: join_session
                            // - Flow:
                            //     1. If useOverrideRandomness=false, then the countdown and warning
                            //        are passed to the UI and the Contest Rules screen is closed.
                            if (!useOverrideRandomness) {
                                val countdownInSeconds = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(data, "countdown", ""))
                                val msg = ParsingUtil.safeGetStr(data, "warning_content", "")
                                retCallback["success"] = false
                                retCallback["near_end"] = true
                                retCallback["countdown"] = countdownInSeconds
                                retCallback["warning_content"] = msg
                                mJoinSessionApiCallback.value = retCallback
                                broadcastCloseContestRulesScreen()
                            } else {
                                // If useOverrideRandomness=true, then call join session again in 5 seconds
                                joinSessionOverrideCallHandler?.removeCallbacksAndMessages(null)
                                joinSessionOverrideCallHandler = Handler(Looper.getMainLooper())
                                joinSessionOverrideCallHandler!!.postDelayed({
                                    joinSession(true)
                                }, 5000)
                            }
                            return
                        }

                        "already_started" -> {
                            // The stage has already started.
                            // - API: join_session
                            // - Flow:
                            //     1. If useOverrideRandomness=false, then the countdown and warning
                            //        are passed to the UI and the Contest Rules screen is closed.
                            if (!useOverrideRandomness) {
                                val countdownInSeconds = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(data, "countdown", ""))
                                val msg = ParsingUtil.safeGetStr(data, "warning_content", "")
                                retCallback["success"] = false
                                retCallback["already_started"] = true
                                retCallback["countdown"] = countdownInSeconds
                                retCallback["warning_content"] = msg
                                mJoinSessionApiCallback.value = retCallback
                                broadcastCloseContestRulesScreen()
                            } else {
                                // If useOverrideRandomness=true, then call join session again in 5 seconds
                                joinSessionOverrideCallHandler?.removeCallbacksAndMessages(null)
                                joinSessionOverrideCallHandler = Handler(Looper.getMainLooper())
                                joinSessionOverrideCallHandler!!.postDelayed({
                                    joinSession(true)
                                }, 5000)
                            }
                            return
                        }

                        else -> {
                            // Fall through to the generic failure below
                        }
                    }
                    retCallback["success"] = false
                    retCallback["error_msg"] = serverErrorMsg
                    retCallback["error_type"] = serverErrorType
                    mJoinSessionApiCallback.value = retCallback
                }
            })
    }

    // Handler object for calling the API again when "no_open_table" error
    var noOpenTableHandler: Handler? = null

    // Send out a broadcast indicating that we want to close the Contest Rules screen
    private fun broadcastCloseContestRulesScreen() {
        if (context == null) {
            return
        }
        Intent("broadcast_close_gamification_contest_rules").also {
            LocalBroadcastManager.getInstance(context!!).sendBroadcast(it)
        }
    }

    // Flow to be done when we fail to perform join table because it is too close to the shuffle time.
    private fun handleTooCloseToShuffleFailedCase(dataMap: Map<String?, Any?>, callBackType: String) {
        // The time at which the shuffle occurs
        val nextShuffleTS = ParsingUtil.safeGetStr(dataMap, "next_shuffle_ts", "")
        val nextShuffleTSInt = ParsingUtil.stringToLong(nextShuffleTS)
        EventUtil.setAgoraExpireTs(nextShuffleTS)
        // Store the server's version of countdown in seconds.
        val countdownInSeconds = ParsingUtil.safeGetStr(dataMap, "countdown", "")
        EventUtil.setAgoraCountDownInSeconds(countdownInSeconds)
        // Store the timestamp when the countdown in seconds gets saved
        EventUtil.setTSWhenSettingAgoraCountDownInSeconds((System.currentTimeMillis() / 1000).toString())
        // Countdown value to be displayed
        var actualCountdown = ParsingUtil.stringToLong(countdownInSeconds)
        val currentTSMinusTSWhenGettingLobbyCache: Long =
            nextShuffleTSInt - System.currentTimeMillis() / 1000
        if (actualCountdown == 0L) {
            // No countdown from the server; avoid dividing by zero below.
            actualCountdown = 0
        } else if (abs(currentTSMinusTSWhenGettingLobbyCache - actualCountdown) * 100 / actualCountdown <= 50) {
            // If the locally computed value is within 50% of the server value, use the local one
            actualCountdown = currentTSMinusTSWhenGettingLobbyCache
        }
        if (actualCountdown <= 0) {
            if (type == Type.JoinSession) {
                joinSession()
            } else {
                callNextTableAPI()
            }
            return
        }
        val retData = HashMap<String?, Any?>()
        retData["success"] = false
        retData["wait_for_shuffle"] = true
        if (callBackType == "join_session") {
            mJoinSessionApiCallback.value = retData
            broadcastCloseContestRulesScreen()
        } else if (callBackType == "next_table") {
            mNextTableApiCallback.value = retData
            broadcastCloseContestRulesScreen()
        } else {
            // callBackType == "join_table"
            mJoinTableApiCallback.value = retData
            broadcastCloseContestRulesScreen()
        }
    }

    // Call "next table" API.
    private fun callNextTableAPI() {
        // We are already calling, never call two APIs at the same time
        if (mIsCallingNextTableAPI) {
            return
        }
        // Start to call
        mIsCallingNextTableAPI = true
        // API call
        val retCallback: MutableMap<String?, Any?> = HashMap()
        RetrofitService.getInterface()
            .nextNetworkTable(
                eventID, sessionID, RetrofitService.composeRequestParams()
            )
            .enqueue(object : IxsarenApiResponseHandler() {
                public override fun onSuccess(result: Map<String, Any>) {
                    mIsCallingNextTableAPI = false
                    // Success. Got current table ID and Agora token
                    val tableID = ParsingUtil.safeGetStr(result, "table_id", "")
                    val agoraToken = ParsingUtil.safeGetStr(result, "token", "")
                    // Agora Encryption Key
                    val agoraEncryptionKey = ParsingUtil.safeGetStr(result,"channel_key", "")
                    // Save table ID and Agora token into local caches.
                    EventUtil.setNetworkTableID(tableID, eventID, sessionID)
                    EventUtil.setAgoraAccessTokenOfNetworkTable(agoraToken, eventID, sessionID)
                    // Add "Agora Encryption Key" to prefs.
                    EventUtil.setAgoraEncryptionKeyOfNetworkTable(agoraEncryptionKey, eventID, sessionID)
                    // Join agora channel
                    joinAgoraChannel()
                    broadcastCloseContestRulesScreen()
                }

                public override fun onFailure() {
                    mIsCallingNextTableAPI = false
                    val serverErrorCode = ParsingUtil.safeGetStr(serverErrorMap, "code", "")
                    val data = ParsingUtil.safeGetMap(
                        serverErrorMap,
                        "data",
                        HashMap()
                    )
                    when (serverErrorCode) {
                        "session_ended" -> {
                            // Stage has ended
                            // - API: next_table
                            // - Flow:
                            //     1. Show a message saying that stage has ended
                            //     2. Close the Contest Rules screen
                            retCallback["success"] = false
                            retCallback["session_ended"] = true
                            mNextTableApiCallback.value = retCallback
                            broadcastCloseContestRulesScreen()
                            return
                        }

                        "not_allowed" -> {
                            // The stage is not open to our ticket tier.
                            // - API: next_table
                            // - Flow:
                            //     1. Show a message saying that stage is not open
                            //     2. Close the Contest Rules screen
                            val warningTitle = ParsingUtil.safeGetStr(data, "warning_title", "")
                            val warningMsg = ParsingUtil.safeGetStr(data, "warning_content", "")
                            retCallback["success"] = false
                            retCallback["not_allowed"] = true
                            retCallback["warning_title"] = warningTitle
                            retCallback["warning_content"] = warningMsg
                            mNextTableApiCallback.value = retCallback
                            broadcastCloseContestRulesScreen()
                            return
                        }

                        "no_open_table" -> {
                            // No table available to join now.
                            // - API: next_table
                            // - Flow:
                            //     1. This usually happens when all tables exceed the capacity.
                            //     2. In this case, we call next_table again after 5 seconds
                            noOpenTableHandler?.removeCallbacksAndMessages(null)
                            noOpenTableHandler = Handler(Looper.getMainLooper())
                            noOpenTableHandler!!.postDelayed({
                                callNextTableAPI()
                            }, 5000)
                            return
                        }

                        "too_close_to_shuffle" -> {
                            // Too close to the shuffle time.
                            // - API: next_table
                            // - Flow:
                            //     1. Users should wait for the shuffle time, or we join again
                            //        if it has already passed.
                            handleTooCloseToShuffleFailedCase(data, "next_table")
                            return
                        }

                        else -> {
                            // Fail because of other reasons. Fall through to the generic failure below
                        }
                    }
                    retCallback["success"] = false
                    mNextTableApiCallback.value = retCallback
                }
            })
    }

    // Flag of we are calling "next table" API
    private var mIsCallingNextTableAPI = false

    // Join agora channel
    fun joinAgoraChannel() {
        if (context == null) {
            return
        }
        // Only join channel if we have not done it.
        if (hasJoinedAgoraChannel) {
            return
        }
        hasJoinedAgoraChannel = true
        // Get table ID
        mTableID = EventUtil.getNetworkTableID(eventID, sessionID)
        // Get access token
        mAgoraToken = EventUtil.getAgoraAccessTokenOfNetworkTable(eventID, sessionID)
        // Enable agora call
        AgoraService.createRtcEngine(context!!)
        AgoraService.setCurrentEventIDIntoSP(eventID)
        AgoraService.setCurrentSessionIDIntoSP(sessionID)
        // Add call back handler
        AgoraService.addHandler(this)
        // Disable audio
        AgoraService.getRtcEngine()?.disableAudio()
        // Disable video
        AgoraService.getRtcEngine()?.disableVideo()

        // Get encryption config
        val agoraEncryptionKey = EventUtil.getAgoraEncryptionKeyOfNetworkTable(eventID, sessionID)
        if (agoraEncryptionKey.isNotEmpty()) {
            val encConfig = EncryptionConfig()
            encConfig.encryptionKey = agoraEncryptionKey
            encConfig.encryptionMode = EncryptionConfig.EncryptionMode.SM4_128_ECB
            AgoraService.getRtcEngine()?.enableEncryption(true, encConfig)
        }

        // Options
        val options = ChannelMediaOptions()
        options.clientRoleType = 1
        // Join channel
        val ret = AgoraService.getRtcEngine()?.joinChannel(
            mAgoraToken, mTableID,
            ParsingUtil.stringToInt(EventUtil.getUserID()), options
        )
        if (ret == null || ret != 0) {
            hasJoinedAgoraChannel = false
        }
    }

    // Join this Agora table
    // Triggered by the callback function of Agora "onJoinChannelSuccess"
    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        hasJoinedAgoraChannel = true

        // Object to lock on when onJoinChannelSuccess is called
        synchronized(mJoinChannelSuccessLock) {
            // If we're calling the API already, do not call again
            if (mIsCallingJoinTableAPI) {
                return
            }
            // We start to call
            mIsCallingJoinTableAPI = true
        }
        // API call
        val retCallback: MutableMap<String?, Any?> = HashMap()
        RetrofitService.getInterface()
            .joinNetworkTable(
                eventID, sessionID, mTableID, RetrofitService.composeRequestParams()
            )
            .enqueue(object : IxsarenApiResponseHandler() {
                public override fun onSuccess(result: Map<String, Any>) {
                    mIsCallingJoinTableAPI = false
                    // Success.
                    // Expected TS that joining table expires.
                    val expireTS = ParsingUtil.safeGetStr(result, "expire_ts", "")
                    EventUtil.setAgoraExpireTs(expireTS)
                    // Countdown in seconds from the server
                    val countdownInSeconds = ParsingUtil.safeGetStr(result, "countdown", "")
                    EventUtil.setAgoraCountDownInSeconds(countdownInSeconds)
                    // Store the timestamp when the countdown in seconds gets saved
                    EventUtil.setTSWhenSettingAgoraCountDownInSeconds((System.currentTimeMillis() / 1000).toString())
                    // Store the chat thread ID of this Agora channel
                    val chatThreadID = ParsingUtil.safeGetStr(result, "thread", "")
                    EventUtil.setNetworkTableChatThreadID(chatThreadID)
                    // Participants in this Agora table
                    val participants = ParsingUtil.safeGetArrayMap(result, "participants", ArrayList())
                    EventUtil.setAgoraParticipantsList(JSONUtil.stringFromObject(participants))
                    // Whether this is the last round of tables
                    EventUtil.setIsLastNetworkTableRound(ParsingUtil.stringToBool(ParsingUtil.safeGetStr(result, "is_last_round", "no")))
                    retCallback["success"] = true
                    mJoinTableApiCallback.value = retCallback
                    mHasJoinedATableSuccessfully = true
                    broadcastCloseContestRulesScreen()

                    // Reset frequency control of getting session gamification. This has to be before
                    // we call getSessionGamification.
                    FrequencyControllerInterceptor.reset("/event/sched/session/gamification/")
                    // Fetch counts and leaderboard ranking of badges.
                    SessionGamificationTask.getSessionGamification(eventID, sessionID, null)
                }

                public override fun onFailure() {
                    mIsCallingJoinTableAPI = false
                    // Leave the channel
                    leaveAgoraChannel()
                    val serverErrorCode = ParsingUtil.safeGetStr(serverErrorMap, "code", "")
                    val data = ParsingUtil.safeGetMap(
                        serverErrorMap,
                        "data",
                        HashMap()
                    )
                    when (serverErrorCode) {
                        "session_ended" -> {
                            // The stage has ended.
                            // - API: join_table
                            // - Flow:
                            //     1. Show a message saying that stage has ended
                            //     2. Close the Contest Rules screen
                            retCallback["success"] = false
                            retCallback["session_ended"] = true
                            mJoinTableApiCallback.value = retCallback
                            broadcastCloseContestRulesScreen()
                            return
                        }

                        "not_allowed" -> {
                            // The stage is not open to our ticket tier.
                            // - API: join_table
                            // - Flow:
                            //     1. Show a message saying that stage is not open
                            //     2. Close the Contest Rules screen
                            val warningTitle = ParsingUtil.safeGetStr(data, "warning_title", "")
                            val warningMsg = ParsingUtil.safeGetStr(data, "warning_content", "")
                            retCallback["success"] = false
                            retCallback["not_allowed"] = true
                            retCallback["warning_title"] = warningTitle
                            retCallback["warning_content"] = warningMsg
                            mJoinTableApiCallback.value = retCallback
                            broadcastCloseContestRulesScreen()
                            return
                        }

                        "too_close_to_shuffle" -> {
                            // Too close to the shuffle time.
                            // - API: join_table
                            // - Flow:
                            //     1. Users should wait for the shuffle time, or we join again
                            //        if it has already passed.
                            handleTooCloseToShuffleFailedCase(data, "join_table")
                            return
                        }

                        "no_open_table" -> {
                            // No table available to join now.
                            // - API: join_table
                            // - Flow:
                            //     1. This usually happens when all tables exceed the capacity.
                            //     2. In this case, we call to join again (either join session or next table)
                            if (type == Type.JoinSession) {
                                joinSession()
                            } else {
                                callNextTableAPI()
                            }
                            return
                        }

                        else -> {
                            // Fail because of other reasons. Fall through to the generic failure below
                        }
                    }

                    retCallback["success"] = false
                    retCallback["error_msg"] = serverErrorMsg
                    retCallback["error_type"] = serverErrorType
                    mJoinTableApiCallback.value = retCallback
                }
            })
    }

    fun exitChannel() {
        leaveAgoraChannel()
        AgoraService.callingLeaveAPI(eventID, sessionID, context)
    }

    private fun leaveAgoraChannel() {
        AgoraService.getRtcEngine()?.leaveChannel()
        AgoraService.reset()   // the table's remote users aren't those of the next call; its join creates the engine again
        hasJoinedAgoraChannel = false
    }

    // Report to the server that another user has left this table.
    private fun callingDisconnectAPI(uid: Int) {
        if (eventID.isEmpty()) {
            return
        }
        if (sessionID.isEmpty()) {
            return
        }
        if (mTableID.isEmpty()) {
            return
        }
        if (uid == AgoraService.getMyUid()) {
            return
        }
        // API call
        RetrofitService.getInterface()
            .disconnectNetworkTable(
                eventID,
                sessionID,
                mTableID,
                uid.toString(),
                RetrofitService.composeRequestParams()
            )
            .enqueue(object : IxsarenApiResponseHandler() {
                public override fun onSuccess(result: Map<String, Any>) {
                    // Do nothing
                }

                public override fun onFailure() {
                    // Do nothing
                }
            })
    }

    override fun onLeaveChannel() {
        // Do nothing
    }

    override fun onPeopleSpeaking(speakerInfos: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
        // Do nothing
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        // People left the Agora channel
        callingDisconnectAPI(uid)
    }

    override fun onUserJoined(uid: Int) {
        // Do nothing
    }

    override fun onRemoteUserVideoStatusChanged(uid: Int, currentStatus: Int) {
        // Do nothing
    }

    override fun onRemoteUserAudioStatusChanged(uid: Int, currentStatus: Int) {
        // Do nothing
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        // Do nothing
    }

    override fun onUserInfoUpdated(uid: Int) {
        // Do nothing
    }

    init {
        mJoinSessionApiCallback = MutableLiveData()
        mNextTableApiCallback = MutableLiveData()
        mJoinTableApiCallback = MutableLiveData()
        mJoinChannelSuccessLock = Any()
    }
}
