package com.ixsaren.agora.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agora.models.DuringCallEventHandler
import com.ixsaren.agora.service.AgoraService
import com.ixsaren.event.artifacts_center.network.AgoraLivestreamTask
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityAgoraLivestreamBinding
import com.ixsaren.event.databinding.AgoraLivestreamDemotedDialogBinding
import com.ixsaren.event.databinding.AudiencePromotedDialogBinding
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas

/**
 * The audience screen of an artifact's Agora livestream. The caller has already joined the channel; the screen shows
 * each presenter's video, the user can raise or lower a hand and leaves the livestream when closing the screen. The host
 * promotes a raised hand to the stage and demotes it back to the audience (MessageService's livestream updates).
 */
class IxsarenLivestreamCallActivity : BoostActivity(), DuringCallEventHandler {

    companion object {
        private const val CHANNEL_ID = "channel_id"
        private const val EVENT_ID = "event_id"
        private const val ARTIFACT_ID = "artifact_id"
        private const val SESSION_ID = "session_id"

        @JvmStatic
        fun build(context: Context, channelID: String, eventID: String, artifactID: String, sessionID: String): Intent =
            Intent(context, IxsarenLivestreamCallActivity::class.java).putExtra(CHANNEL_ID, channelID).putExtra(EVENT_ID, eventID)
                .putExtra(ARTIFACT_ID, artifactID).putExtra(SESSION_ID, sessionID)
    }

    private lateinit var binding: ActivityAgoraLivestreamBinding
    private var eventID = ""
    private var artifactID = ""
    private var sessionID = ""
    private var handRaised = false
    private var updatingHand = false
    private var left = false
    private val videoViews = HashMap<Int, SurfaceView>()
    private var myVideo: SurfaceView? = null

    // The host's updates of this artifact's livestream, as ArtifactDetailsFragment receives them
    private val onAgoraLivestreamXMPPMessageReceived = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (ParsingUtil.safeGet(intent.getStringExtra("agora_live_stream_event_id"), "") != eventID
                || ParsingUtil.safeGet(intent.getStringExtra("agora_live_stream_artifact_id"), "") != artifactID) return
            when (ParsingUtil.safeGet(intent.getStringExtra("agora_live_stream_message_type"), "")) {
                "promote" -> showPromotedDialog()
                "demote" -> showDemotedDialog(ParsingUtil.safeGetStr(
                    JSONUtil.mapFromJson(intent.getStringExtra("agora_live_stream_extra_info_map")), "reason", ""))
                "end_stream" -> if (ParsingUtil.safeGet(intent.getStringExtra("agora_live_stream_session_id"), "") == sessionID) {
                    leave()
                    setResult(RESULT_OK, Intent().putExtra("should_show_session_end_popup", true))
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgoraLivestreamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        artifactID = intent.getStringExtra(ARTIFACT_ID) ?: ""
        sessionID = intent.getStringExtra(SESSION_ID) ?: ""
        binding.ivRaisedHand.isSelected = false
        binding.ivRaisedHand.setOnClickListener { toggleHand() }
        AgoraService.addHandler(this)
        for (uid in AgoraService.getRemoteUidsList()) showVideo(uid)
        LocalBroadcastManager.getInstance(this).registerReceiver(onAgoraLivestreamXMPPMessageReceived,
            IntentFilter("broadcast_agora_live_stream_updates"))
    }

    /** An engine view, set up by setUp, put in the first video view that shows no video; null when none is free. */
    private fun videoInFreeView(setUp: (SurfaceView) -> Unit): SurfaceView? {
        val frame = with(binding) { listOf(videoView1, videoView2, videoView3, videoView4, videoView5, videoView6, videoView7, videoView8) }
            .firstOrNull { it.childCount == 0 } ?: return null
        val view = RtcEngine.CreateRendererView(this)
        setUp(view)
        frame.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        frame.visibility = View.VISIBLE
        return view
    }

    /** Takes a video's engine view out of its video view, which hides. */
    private fun removeVideo(view: SurfaceView?) {
        (view?.parent as? ViewGroup)?.apply { removeView(view); visibility = View.GONE }
    }

    /** Sets the remote user uid's video up in an engine view and puts it in the first free video view. */
    private fun showVideo(uid: Int) {
        if (videoViews.containsKey(uid)) return
        val engine = AgoraService.getRtcEngine() ?: return
        videoViews[uid] = videoInFreeView { engine.setupRemoteVideo(VideoCanvas(it, VideoCanvas.RENDER_MODE_HIDDEN, uid)) } ?: return
    }

    private fun toggleHand() {
        if (updatingHand) return
        updatingHand = true
        val callback = object : AgoraLivestreamTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                updatingHand = false
                handRaised = !handRaised
                binding.ivRaisedHand.isSelected = handRaised
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                updatingHand = false
                broadcastBackendFailure(errorMsg, errorType)
            }
        }
        if (handRaised) AgoraLivestreamTask.artifactIxsarenLivestreamLowerHand(eventID, artifactID, sessionID, callback)
        else AgoraLivestreamTask.artifactIxsarenLivestreamRaiseHand(eventID, artifactID, sessionID, callback)
    }

    /** The host took my raised hand: I go on stage as a broadcaster, muted or not and with my camera or not, as I choose. */
    private fun showPromotedDialog() {
        val dialogBinding = AudiencePromotedDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setTitle(R.string.artifactLivestream_promoted_title).setView(dialogBinding.root)
            .setCancelable(false).create()
        dialogBinding.btnStayMuted.setOnClickListener { dialog.dismiss(); goOnStage(true, dialogBinding.checkboxEnableCamera.isChecked) }
        dialogBinding.btnUnmute.setOnClickListener { dialog.dismiss(); goOnStage(false, dialogBinding.checkboxEnableCamera.isChecked) }
        dialog.show()
    }

    private fun goOnStage(muted: Boolean, camera: Boolean) {
        val engine = AgoraService.getRtcEngine() ?: return
        engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER, ClientRoleOptions())
        engine.muteLocalAudioStream(muted)
        engine.enableLocalVideo(camera)
        if (camera) videoInFreeView { engine.setupLocalVideo(VideoCanvas(it, VideoCanvas.RENDER_MODE_HIDDEN, 0)) }?.let { myVideo = it }
        AgoraLivestreamTask.artifactIxsarenLivestreamUpdateAssignment(eventID, artifactID, sessionID, muted)
        handLowered()
    }

    /** The host sent me back to the audience (MessageService stored the channel's new token): I watch again, my hand lowered. */
    private fun showDemotedDialog(reason: String) {
        val engine = AgoraService.getRtcEngine() ?: return
        val clientRoleOptions = ClientRoleOptions()
        clientRoleOptions.audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY
        engine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, clientRoleOptions)
        engine.renewToken(ParsingUtil.safeGetStr(EventUtil.getArtifactIxsarenLivestreamInfoMap(eventID, artifactID), "channel_token", ""))
        engine.enableLocalVideo(false)
        removeVideo(myVideo)
        myVideo = null
        handLowered()
        val dialogBinding = AgoraLivestreamDemotedDialogBinding.inflate(layoutInflater)
        dialogBinding.tvTitle.text = reason
        val dialog = AlertDialog.Builder(this).setTitle(R.string.artifactLivestream_demoted_title).setView(dialogBinding.root).create()
        dialogBinding.btnOk.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun handLowered() {
        handRaised = false
        binding.ivRaisedHand.isSelected = false
        EventUtil.setArtifactIxsarenLivestreamRaiseHandStatus(eventID, artifactID, false)
    }

    override fun onBackPressed() {
        leave()
        setResult(RESULT_OK, Intent().putExtra("should_show_session_end_popup", false))
        finish()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onAgoraLivestreamXMPPMessageReceived)
        AgoraService.removeHandler(this)
        leave()
        super.onDestroy()
    }

    private fun leave() {
        if (left) return
        left = true
        AgoraService.getRtcEngine()?.leaveChannel()
        AgoraService.reset() // the next call's createRtcEngine starts afresh, without the users of this one
        AgoraLivestreamTask.leaveArtifactIxsarenLivestream(eventID, artifactID, sessionID)
    }

    // ------------------------------------------------ DuringCallEventHandler (called on the engine's thread)

    override fun onUserJoined(uid: Int) = runOnUiThread { showVideo(uid) }

    override fun onUserOffline(uid: Int, reason: Int) = runOnUiThread {
        removeVideo(videoViews.remove(uid))
    }

    override fun onUserInfoUpdated(uid: Int) {} // nothing to do: the audience screen shows no names
    override fun onRemoteUserAudioStatusChanged(uid: Int, state: Int) {} // nothing to do: the audience screen shows no mute state
    override fun onRemoteUserVideoStatusChanged(uid: Int, state: Int) {} // nothing to do: a stopped video leaves its view empty
    override fun onPeopleSpeaking(speakerInfos: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {} // nothing to do: the audience screen shows no speaker
    override fun onLeaveChannel() {} // nothing to do: leave() already left the livestream and the screen closes
    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {} // nothing to do: the caller joined the channel before opening this screen
    override fun onConnectionStateChanged(state: Int, reason: Int) {} // nothing to do: as in the other call handlers, the connection state isn't shown
}
