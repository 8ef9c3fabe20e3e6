/*
 * Fetches the list of sessions the user moderates for an event, stores it through EventUtil, and
 * reports the outcome as a local broadcast. A call to execute is dropped while an earlier request
 * is pending, and each handler callback clears that guard. A success broadcasts true and onFailure
 * broadcasts false, while a silent failure sends nothing. Listeners register for
 * GET_SESSION_MODERATOR_SESSIONS_RESULT and read the boolean SUCCESS extra.
 */
package com.ixsaren.event.tasks

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixsaren.event.IxsarenApplication
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

import java.util.ArrayList

object GetSessionModeratorSessionsTask {
    const val GET_SESSION_MODERATOR_SESSIONS_RESULT =
        "get_session_moderator_sessions_result"
    const val SUCCESS = "success"

    /**
     * Set by execute and cleared in all three handler callbacks, so a second execute while a
     * request is pending returns without fetching or broadcasting.
     */
    var isExecuting = false
        private set

    fun execute(eventID: String){
        if (isExecuting) return
        isExecuting = true
        fetch(eventID)
    }

    private fun fetch(eventID: String){
        RetrofitService.getInterface()
            .getSessionModeratorSessions(eventID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    isExecuting = false
                    // cached responses do not overwrite the stored session IDs
                    if (!response.containsKey("cache") || "yes" != response["cache"]) {
                        EventUtil.setSessionModeratorSessionIDs(
                            eventID,
                            ParsingUtil.safeGetArray(response, "sessions", ArrayList())
                        )
                    }
                    // True is broadcast even for a cached response, where nothing was stored.
                    broadcast(true)
                }
                override fun onFailure() {
                    isExecuting = false
                    broadcast(false)
                }
                // Nothing is broadcast here, so a listener waiting for the result hears nothing.
                override fun onSilentFailure() { isExecuting = false }
            })
    }

    fun broadcast(success: Boolean){
        val intent = Intent(GET_SESSION_MODERATOR_SESSIONS_RESULT)
        intent.putExtra(SUCCESS, success)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }
}
