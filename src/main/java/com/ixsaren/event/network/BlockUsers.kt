/*
 * Sends the three block-related requests for an event. Each one is enqueued asynchronously. On
 * success it replaces the locally stored blocked pids with the response's "pids" array, then hands
 * the raw response to the callback. Block and unblock also send a local broadcast first, so
 * listeners refresh; fetching the list does not. On failure the handler's server error message and
 * type are forwarded, and stored state is left as it was.
 */
package com.ixsaren.event.network

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object BlockUsers {
    /**
     * Action of the Intent sent after a block or unblock; receivers register an IntentFilter with
     * it on LocalBroadcastManager.
     */
    const val BROADCAST_BLOCKED_STATUS_CHANGE = "broadcast_blocked_status_change"

    /**
     * Keeps Map<String, Object> free of wildcards in the Java signature, so Java classes can
     * implement onSuccess directly.
     */
    @JvmSuppressWildcards interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun getBlockedUsers(eventID: String, callback: Callback?) {
        val call = RetrofitService.getInterface()
            .getBlockedUsers(eventID, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                // A response without "pids" stores an empty list, clearing the blocked set for the
                // event.
                EventUtil.setBlockedPids(
                    eventID,
                    ParsingUtil.safeGetArray<String>(response, "pids", listOf())
                )
                callback?.onSuccess(response)
            }
        })
    }

    fun blockUser(eventID: String, pid: String, callback: Callback?) {
        val call = RetrofitService.getInterface()
            .blockUser(eventID, pid, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                EventUtil.setBlockedPids(
                    eventID,
                    ParsingUtil.safeGetArray<String>(response, "pids", listOf())
                )
                // The broadcast goes out after the stored pids are updated, so receivers that
                // reread them see the new list.
                broadcastBlockedStatusChanged()
                callback?.onSuccess(response)
            }
        })
    }

    fun unblockUser(eventID: String, pid: String, callback: Callback?) {
        val call = RetrofitService.getInterface()
            .unblockUser(eventID, pid, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                EventUtil.setBlockedPids(
                    eventID,
                    ParsingUtil.safeGetArray<String>(response, "pids", listOf())
                )
                broadcastBlockedStatusChanged()
                callback?.onSuccess(response)
            }
        })
    }

    private fun broadcastBlockedStatusChanged() {
        val broadcastIntent = Intent(BROADCAST_BLOCKED_STATUS_CHANGE)
        // LocalBroadcastManager delivers only to receivers inside this app process.
        val manager = LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext())
        manager.sendBroadcast(broadcastIntent)
    }
}
