/*
 * Loads an event's check-in preview and check-in type maps from the server, saves them for that
 * event and reports the outcome through a local broadcast. execute and the isExecuting flag keep a
 * single request in flight, and each handler callback clears the flag first. The broadcast carries
 * only the success flag with no error details, and a silent failure sends none.
 */
package com.ixsaren.event.admin.tasks

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixsaren.event.IxsarenApplication
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * Fetches the check in preview and check in type info of an event, stores them and broadcasts the result.
 * This class only handles data fetching; the view layer listens for the broadcast.
 */
object GetCheckInPreviewTask {

    const val GET_CHECK_IN_PREVIEW_TASK_RESULT = "get_check_in_preview_task_result"
    const val SUCCESS = "success"

    /**
     * Nothing else in this object resets the flag, so execute stays blocked until one of the
     * handler callbacks runs.
     */
    var isExecuting: Boolean = false
        private set

    fun execute(eventID: String) {
        if (isExecuting)
            return
        isExecuting = true

        fetch(eventID)
    }

    private fun fetch(eventID: String) {
        RetrofitService.getInterface().getCheckInPreview(eventID, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler(null) {
                    override fun onSuccess(response: Map<String, Any>) {
                        isExecuting = false
                        // no need to update local storage if result is cached
                        if (!response.containsKey("cache") || "yes" != response["cache"]) {
                            // The empty HashMap defaults are what get stored when the response
                            // lacks these keys.
                            val previewInfo = ParsingUtil.safeGetMap(response, "checkin_preview", HashMap())
                            val checkInInfo = ParsingUtil.safeGetMap(response, "checkin_type", HashMap())


                            EventUtil.setCheckInTypeInfo(eventID, checkInInfo)
                            EventUtil.setCheckInPreviewInfo(eventID, previewInfo)
                        }
                        // Listeners get success for both fresh and cached responses, so they
                        // cannot tell whether the stored info changed.
                        broadcast(true)
                    }

                    override fun onFailure() {
                        isExecuting = false
                        broadcast(success = false)
                    }

                    override fun onSilentFailure() {
                        isExecuting = false
                    }
                })
    }


    /**
     * SUCCESS has the same value as the attendee task's key, and the separate action string keeps
     * the two results apart.
     */
    fun broadcast(success: Boolean) {
        val intent = Intent(GET_CHECK_IN_PREVIEW_TASK_RESULT)
        intent.putExtra(SUCCESS, success)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }
}
