/*
 * Keeps the user on a waiting screen until a local broadcast reports that the awaited stream has
 * started, then finishes with RESULT_OK. onCreate reads the event, session and artifact ids from
 * the launching intent. It shows the artifact's title and the stream's start time from the local
 * artifact database, and registers the receiver that onDestroy removes.
 */
package com.ixsaren.event.artifacts_center.attendee_view.activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.artifacts_center.models.ArtifactDatabase
import com.ixsaren.event.databinding.ActivityArtifactLivestreamWaitingBinding
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

// Waits until the presenter starts the artifact's live stream, then returns RESULT_OK so the
// caller opens it
class ArtifactLivestreamWaitingActivity : BoostActivity() {

    private lateinit var binding: ActivityArtifactLivestreamWaitingBinding
    private var eventID = ""
    private var sessionID = ""
    private var artifactID = ""

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // All four extras must match. A broadcast for another session of the same artifact, or
            // any other message type, is ignored and the screen keeps waiting.
            if (intent.getStringExtra("agora_live_stream_event_id") == eventID
                && intent.getStringExtra("agora_live_stream_artifact_id") == artifactID
                && intent.getStringExtra("agora_live_stream_session_id") == sessionID
                && intent.getStringExtra("agora_live_stream_message_type") == "start_stream") {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArtifactLivestreamWaitingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras become empty strings, which then match only broadcasts whose extras are
        // also empty strings.
        eventID = intent.getStringExtra(EVENT_ID) ?: ""
        sessionID = intent.getStringExtra(SESSION_ID) ?: ""
        artifactID = intent.getStringExtra(ARTIFACT_ID) ?: ""

        // The database read runs on a plain thread off the main thread, and the views are touched
        // only inside runOnUiThread.
        Thread {
            val artifact = ArtifactDatabase.getInstance().artifactDAO().getArtifact(artifactID, eventID)
            val stream = artifact?.liveStreams?.firstOrNull { it.sessionID == sessionID }
            runOnUiThread {
                // Skips the update when the screen is already finishing, for example because the
                // start broadcast arrived before the read returned.
                if (isFinishing) return@runOnUiThread
                binding.tvArtifactTitle.text = artifact?.title ?: ""
                // The time is shown only when the matching stream has a non-empty timestamp;
                // otherwise tvDateTime keeps its layout text. A null timezone is passed on as an
                // empty string.
                if (stream != null && stream.unixStartTs.isNotEmpty()) {
                    binding.tvDateTime.text = ParsingUtil.getDateTimeStringWithTimezone(stream.unixStartTs,
                        "MMM d, h:mm a", EventUtil.getTimezone(eventID) ?: "")
                }
            }
        }.start()
        // Registered at the end of onCreate, so a broadcast sent before this call is not received.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("broadcast_agora_live_stream_updates"))
    }

    override fun onDestroy() {
        // Removes the receiver registered in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val SESSION_ID = "session_id"
        private const val ARTIFACT_ID = "artifact_id"

        /**
         * RESULT_OK is set only by the receiver, so leaving the screen any other way returns the
         * default RESULT_CANCELED.
         */
        fun build(context: Context, eventID: String, sessionID: String, artifactID: String): Intent =
            Intent(context, ArtifactLivestreamWaitingActivity::class.java)
                .putExtra(EVENT_ID, eventID)
                .putExtra(SESSION_ID, sessionID)
                .putExtra(ARTIFACT_ID, artifactID)
    }
}
