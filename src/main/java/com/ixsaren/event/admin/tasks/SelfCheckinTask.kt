/*
 * Wraps three self check-in requests: checking in to an event, checking in to a session, and
 * listing the sessions already checked in. Each server result goes straight to a callback the
 * caller supplies. Unlike the other tasks there is no in-flight guard and no broadcast. A null
 * callback means the result is dropped, and only the session list is also saved through EventUtil.
 */
package com.ixsaren.event.admin.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object SelfCheckinTask {

    /**
     * onFailure gets an empty LinkedHashMap when the server gave no error map, so receivers never
     * get null for errorMap.
     */
    interface CallbackWithErrorMap {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>)
    }
    fun doEventSelfCheckin(eventID: String, token: String, callbackWithErrorMap: CallbackWithErrorMap?) {
        RetrofitService.getInterface().eventSelfCheckin(eventID, token, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                callbackWithErrorMap?.onSuccess(response)
            }
            override fun onFailure() {
                callbackWithErrorMap?.onFailure(getServerErrorMsg(), getServerErrorType(), getServerErrorMap() ?: LinkedHashMap())
            }
        })
    }

    /**
     * Only getCheckedInSessions uses this interface, while both self check-in methods take the
     * error-map variant.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
    fun doSessionSelfCheckin(eventID: String, sessionID:String, token: String, callbackWithErrorMap: CallbackWithErrorMap?) {
        RetrofitService.getInterface().doSessionSelfCheckin(eventID, sessionID, token, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                callbackWithErrorMap?.onSuccess(response)
            }

            override fun onFailure() {
                callbackWithErrorMap?.onFailure(getServerErrorMsg(), getServerErrorType(),getServerErrorMap() ?: LinkedHashMap())
            }
        })

    }
    fun getCheckedInSessions(eventID: String, callback: Callback?) {
        RetrofitService.getInterface().getCheckedInSessions(eventID, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                // The sessions are stored before the callback runs, so the callback can read them
                // back from EventUtil, and an empty list is the default for a missing key.
                val sessions = ParsingUtil.safeGetArrayMap(response, "sessions", emptyList())
                EventUtil.setCheckedInSessions(eventID, sessions)
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }

        })
    }
}
