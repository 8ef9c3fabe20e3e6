/*
 * Sends exhibitor-staff requests for one event to the REST API and reports each outcome through a
 * caller-supplied Callback. Every method builds its call from RetrofitService.getInterface() plus
 * the shared parameters from RetrofitService.composeRequestParams(), then enqueues it with an
 * anonymous IxsarenApiResponseHandler. On success, every method except lookup first passes the
 * response's "staff" array and the event ID to GetExhibitingStaffTask.processResponses, so that
 * step finishes before the caller's onSuccess runs. On failure, every method forwards the
 * handler's error message, type and map unchanged.
 */
package com.ixsaren.event.expo.network

import com.ixsaren.event.expo.tasks.GetExhibitingStaffTask
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil
import java.util.ArrayList

/**
 * Each call is asynchronous and returns at once; exactly one of the Callback methods runs later,
 * when IxsarenApiResponseHandler reports success or failure.
 */
object InviteStaff {
    /**
     * Lookup exhibitor staff
     */

    fun lookup(
            eventID: String,
            email: String,
            callback: Callback
    ) {
        // Read-only: unlike the other methods, the success path here passes nothing to
        // GetExhibitingStaffTask, so the response reaches the caller untouched.
        RetrofitService.getInterface()
                .lookupExhibitorStaff(
                        eventID,
                        email,
                        RetrofitService.composeRequestParams()
                )
                .enqueue(object : IxsarenApiResponseHandler() {

                            override fun onSuccess(response: Map<String, Any>) {
                                callback.onSuccess(response)
                            }

                            override fun onFailure() {

                                // serverErrorMsg, serverErrorType and serverErrorMap are
                                // properties of the handler instance, read when onFailure runs
                                // rather than captured when the call is made, and they go to the
                                // nullable Callback parameters as they are.
                                callback.onFailure(
                                        serverErrorMsg,
                                        serverErrorType,
                                        serverErrorMap
                                )
                            }
                        }
                )
    }
    /**
     * Invite exhibitor staff
     */
    fun invite(
            eventID: String,
            pid: String,
            visibility: String,
            callback: Callback
    ) {
        // visibility is sent as given along with eventID and pid; the method does not check or
        // change any of them.
        RetrofitService.getInterface()
                .inviteExhibitingStaff(
                        eventID,
                        pid,
                        visibility,
                        RetrofitService.composeRequestParams()
                )
                .enqueue(
                        object : IxsarenApiResponseHandler() {
                            override fun onSuccess(response: Map<String, Any>) {
                                // The "staff" array is processed before the caller's onSuccess, so
                                // a callback that reads data produced by GetExhibitingStaffTask
                                // sees this response's result. An empty ArrayList is given as the
                                // fallback argument, and this path has no containsKey guard.
                                GetExhibitingStaffTask.processResponses(ParsingUtil.safeGetArrayMap(response, "staff", ArrayList()), eventID)
                                callback.onSuccess(response)
                            }

                            override fun onFailure() {

                                callback.onFailure(
                                        serverErrorMsg,
                                        serverErrorType,
                                        serverErrorMap
                                )
                            }
                        }
                )
    }
    /**
     * Accept a request from exhibitor staff
     */
    fun approve(
            eventID: String,
            pid: String,
            callback: Callback
    ) {
        RetrofitService.getInterface()
                .acceptRequestFromStaff(
                        eventID,
                        pid,
                        RetrofitService.composeRequestParams()
                )
                .enqueue(
                        object : IxsarenApiResponseHandler() {
                            override fun onSuccess(response: Map<String, Any>) {
                                // Only approve guards on the key: when the response lacks "staff",
                                // processResponses is skipped entirely instead of being called
                                // with the empty fallback, and the caller still gets onSuccess.
                                if (response.containsKey("staff")) {
                                    GetExhibitingStaffTask.processResponses(ParsingUtil.safeGetArrayMap(response, "staff", ArrayList()), eventID)
                                }
                                callback.onSuccess(response)
                            }

                            override fun onFailure() {

                                callback.onFailure(
                                        serverErrorMsg,
                                        serverErrorType,
                                        serverErrorMap
                                )
                            }
                        }
                )
    }
    /**
     * Ignore a request from exhibitor staff
     */
    fun ignore(
            eventID: String,
            pid: String,
            callback: Callback
    ) {
        RetrofitService.getInterface()
                .ignoreRequestFromStaff(
                        eventID,
                        pid,
                        RetrofitService.composeRequestParams()
                )
                .enqueue(
                        object : IxsarenApiResponseHandler() {
                            override fun onSuccess(response: Map<String, Any>) {
                                // Same order as invite: process the "staff" array, then notify the
                                // caller. Ignore, resend and cancel all call processResponses
                                // whether or not the key is present.
                                GetExhibitingStaffTask.processResponses(ParsingUtil.safeGetArrayMap(response, "staff", ArrayList()), eventID)
                                callback.onSuccess(response)
                            }

                            override fun onFailure() {

                                callback.onFailure(
                                        serverErrorMsg,
                                        serverErrorType,
                                        serverErrorMap
                                )
                            }
                        }
                )
    }
    /**
     * Resend invitation to exhibitor staff
     */
    fun resend(
            eventID: String,
            pid: String,
            callback: Callback
    ) {
        // resend sends only eventID and pid, and the response's "staff" array is processed on
        // success like the others.
        RetrofitService.getInterface()
                .resendInvitationToStaff(
                        eventID,
                        pid,
                        RetrofitService.composeRequestParams()
                )
                .enqueue(
                        object : IxsarenApiResponseHandler() {
                            override fun onSuccess(response: Map<String, Any>) {
                                GetExhibitingStaffTask.processResponses(ParsingUtil.safeGetArrayMap(response, "staff", ArrayList()), eventID)
                                callback.onSuccess(response)
                            }

                            override fun onFailure() {

                                callback.onFailure(
                                        serverErrorMsg,
                                        serverErrorType,
                                        serverErrorMap
                                )
                            }
                        }
                )
    }
    /**
     * Cancel invitation to exhibitor staff
     */
    fun cancel(
            eventID: String,
            pid: String,
            callback: Callback
    ) {
        // cancel differs from resend only in the endpoint it calls; the request parameters and
        // both response paths are identical.
        RetrofitService.getInterface()
                .cancelInvitationToStaff(
                        eventID,
                        pid,
                        RetrofitService.composeRequestParams()
                )
                .enqueue(
                        object : IxsarenApiResponseHandler() {
                            override fun onSuccess(response: Map<String, Any>) {
                                GetExhibitingStaffTask.processResponses(ParsingUtil.safeGetArrayMap(response, "staff", ArrayList()), eventID)
                                callback.onSuccess(response)
                            }

                            override fun onFailure() {

                                callback.onFailure(
                                        serverErrorMsg,
                                        serverErrorType,
                                        serverErrorMap
                                )
                            }
                        }
                )
    }

    /**
     * Callback shared by every method in this object: onSuccess receives the raw response map, and
     * onFailure receives message, type and a map of extra error data, each nullable.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?)
    }
}
