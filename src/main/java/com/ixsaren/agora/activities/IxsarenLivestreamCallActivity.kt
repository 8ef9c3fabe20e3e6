package com.ixsaren.agora.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agora.service.AgoraService
import com.ixsaren.event.artifacts_center.network.AgoraLivestreamTask
import com.ixsaren.event.databinding.ActivityAgoraLivestreamBinding

/**
 * The audience screen of an artifact's Agora livestream. The caller has already joined the channel; the user can
 * raise or lower a hand and leaves the livestream when closing the screen.
 */
class IxsarenLivestreamCallActivity : BoostActivity() {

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgoraLivestreamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        artifactID = intent.getStringExtra(ARTIFACT_ID) ?: ""
        sessionID = intent.getStringExtra(SESSION_ID) ?: ""
        binding.ivRaisedHand.isSelected = false
        binding.ivRaisedHand.setOnClickListener { toggleHand() }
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

    override fun onBackPressed() {
        leave()
        setResult(RESULT_OK, Intent().putExtra("should_show_session_end_popup", false))
        finish()
    }

    override fun onDestroy() {
        leave()
        super.onDestroy()
    }

    private fun leave() {
        if (left) return
        left = true
        AgoraService.getRtcEngine()?.leaveChannel()
        AgoraLivestreamTask.leaveArtifactIxsarenLivestream(eventID, artifactID, sessionID)
    }
}
