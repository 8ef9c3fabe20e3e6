/*
 * Sends edits to an exhibiting staff member's permission and removals of a staff member to the
 * server. Both requests are enqueued asynchronously, so results reach the caller only through
 * Callback. On success, each hands the response's "staff" list to
 * GetExhibitingStaffTask.processResponses before calling onSuccess. On failure, the caller gets
 * the handler's server error message and type.
 */
package com.ixsaren.event.expo.network

import com.ixsaren.event.expo.tasks.GetExhibitingStaffTask
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil
import java.util.ArrayList

object EditStaff {

    // ============================================================================================
    // Server API Calls
    // ============================================================================================

    fun edit(eventID: String,
             pid: String,
             visibility: String,
             callback: Callback) {
        // The visibility string is forwarded as given, with no checking here, alongside the shared
        // request parameters.
        val call = RetrofitService.getInterface().editExhibitingStaffPermission(eventID, pid, visibility, RetrofitService.composeRequestParams())
        call.enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // An empty ArrayList is given as the default, for when the response has no "staff"
                // entry.
                val staff = ParsingUtil.safeGetArrayMap(response, "staff", ArrayList())
                // processResponses runs before callback.onSuccess, so its work on the staff list
                // is done by the time the caller is notified.
                GetExhibitingStaffTask.processResponses(staff, eventID)
                callback.onSuccess(response)
            }
            override fun onFailure() {
                callback.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    fun remove(eventID: String,
               pid: String,
               callback: Callback) {
        // Success and failure are handled the same way as in edit, including reprocessing the
        // returned staff list.
        val call = RetrofitService.getInterface().removeExhibitingStaff(eventID, pid, RetrofitService.composeRequestParams())
        call.enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                val staff = ParsingUtil.safeGetArrayMap(response, "staff", ArrayList())
                GetExhibitingStaffTask.processResponses(staff, eventID)
                callback.onSuccess(response)
            }
            override fun onFailure() {
                callback.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    // ============================================================================================
    // Callback
    // ============================================================================================

    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
