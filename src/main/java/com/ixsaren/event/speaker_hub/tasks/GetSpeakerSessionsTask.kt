/*
 * Fetches the speaker sessions of one event from the server, replaces that event's rows in the
 * local sessions table with the result, and reports the outcome through a local broadcast. execute
 * is the entry point. It sets isExecuting, so only one request runs at a time, and each of the
 * three response callbacks clears the flag again. A success or a plain failure broadcasts
 * GET_SPEAKER_SESSIONS_UPDATES_RESULT with the SUCCESS flag. A silent failure only resets the flag
 * and sends nothing.
 */
package com.ixsaren.event.speaker_hub.tasks

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.speaker_hub.models.SpeakerSession
import com.ixsaren.event.speaker_hub.models.database.SpeakerSessionsDAO
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * This task will fetch speaker sessions from the server
 */
object GetSpeakerSessionsTask {
    /**
     * Receivers must register for this action string to learn how a fetch ended.
     */
    const val GET_SPEAKER_SESSIONS_UPDATES_RESULT = "get_speaker_sessions_updates_result"

    const val SUCCESS = "success" // Key of the boolean success extra in the broadcast

    /**
     * This stays true from execute until a callback runs. While it is set, later execute calls are
     * dropped, even ones for a different eventID.
     */
    var isExecuting = false
        private set

    fun execute(eventID: String) {
        if (!isExecuting) {
            isExecuting = true
            fetch(eventID)
        }
    }

    private fun fetch(eventID: String) {
        // enqueue is asynchronous, so execute returns before any callback has run.
        val call = RetrofitService.getInterface().getSpeakerSessions(eventID, RetrofitService.composeRequestParams())
        call.enqueue(object: IxsarenApiResponseHandler(null) {
            override fun onSuccess(response: Map<String, Any>) {
                isExecuting = false

                // Don't process data if this is cached response
                if (!response.containsKey("cache") || "yes" != response["cache"]) {
                    val rawSpeakerSessionsList: List<Map<String, Any>> =
                        ParsingUtil.safeGetArrayMap(response, "sessions", ArrayList())
                    // A response without a "sessions" key gives an empty list, and
                    // processSpeakerSessions then still deletes every stored session of the event.
                    processSpeakerSessions(eventID, rawSpeakerSessionsList)
                }
                // The share message is stored even for cached responses, and a missing key stores
                // "".
                EventUtil.setSpeakerPromoteSessionShareMsg(
                    eventID,
                    ParsingUtil.safeGetStr(response, "share_msg", "")
                )

                // The success broadcast is sent whether or not the data was cached and written.
                broadcast(true)
            }

            override fun onFailure() {
                isExecuting = false
                broadcast(false)
            }

            // A silent failure sends no broadcast, so listeners waiting for a result are never
            // told.
            override fun onSilentFailure() {
                isExecuting = false
            }
        })
    }

    /**
     * The old rows are deleted before the insert, so sessions the server no longer returns
     * disappear. For example, 3 stored rows and a response with 2 sessions leave 2 rows.
     */
    fun processSpeakerSessions(eventID: String, rawSpeakerSessionsList: List<Map<String, Any>>) {
        val sessions = ArrayList<SpeakerSession>()
        for (rawSpeakerSession in rawSpeakerSessionsList) {
            val session = SpeakerSession()
            session.deserializeRequest(rawSpeakerSession, eventID)
            sessions.add(session)
        }

        // Delete all rows of the current event that will be updated next.
        SpeakerSessionsDAO.getInstance().delete(eventID)

        // Write data to local DB.
        SpeakerSessionsDAO.getInstance().insertOrReplace(sessions)
    }

    fun broadcast(success: Boolean) {
        val broadcastIntent = Intent(GET_SPEAKER_SESSIONS_UPDATES_RESULT)
        broadcastIntent.putExtra(SUCCESS, success)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(broadcastIntent)
    }
}
