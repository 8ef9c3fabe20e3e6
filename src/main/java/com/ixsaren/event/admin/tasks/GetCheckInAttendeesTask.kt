/*
 * Loads an event's check-in attendee list from the server, replaces the locally stored copy and
 * saves the event's waiver, category, ticket and export settings, then reports the outcome with a
 * local broadcast. execute uses the shared isExecuting flag to keep a single request in flight,
 * and fetch's handler clears that flag in every callback before it does anything else. A success
 * broadcast sends null error extras, a failure sends the server's error message and type, and a
 * silent failure sends nothing.
 */
package com.ixsaren.event.admin.tasks

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.admin.models.Attendee
import com.ixsaren.event.admin.models.AttendeeCheckInDAO
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * Fetches the check in attendees of an event, stores them locally and broadcasts the result.
 * This class only handles data fetching; the view layer listens for the broadcast.
 */
object GetCheckInAttendeesTask {

    /**
     * This is the intent action that receivers filter on, and the three keys below name the extras
     * that broadcast puts on it.
     */
    const val GET_CHECK_IN_ATTENDEE_TASK_RESULT = "get_check_in_attendee_task_result"
    const val SUCCESS = "success"
    const val RESULT_BE_ERROR_MSG = "RESULT_BE_ERROR_MSG"
    const val RESULT_BE_ERROR_TYPE = "RESULT_BE_ERROR_TYPE"

    /**
     * A call to execute while a request is pending is dropped, not queued, and only the handler
     * callbacks reset this flag.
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
        RetrofitService.getInterface().getCheckInAttendees(eventID, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler(null) {
                    override fun onSuccess(response: Map<String, Any>) {
                        isExecuting = false
                        // no need to update local storage if result is cached
                        if (!response.containsKey("cache") || "yes" != response["cache"]) {
                            val checkInList = ArrayList<Attendee>()
                            // An empty list is the default for a missing "attendees" key, and each
                            // map becomes one Attendee tied to eventID.
                            for (map in ParsingUtil.safeGetArrayMap(response, "attendees", ArrayList())!!) {
                                val attendee = Attendee()
                                attendee.deserializeRequest(map, eventID)
                                checkInList.add(attendee)
                            }

                            // The delete runs before the insert so that the stored rows for the
                            // event match this response and attendees the server dropped are not
                            // kept.
                            AttendeeCheckInDAO.getInstance().delete(eventID)
                            AttendeeCheckInDAO.getInstance().insertOrReplace(checkInList)

                            EventUtil.setExportMessageOfAttendeeCheckIn(ParsingUtil.safeGetStr(response, "export_msg", ""))
                            // The waiver flag arrives as a string and falls back to "no" when the
                            // key is absent.
                            EventUtil.setEventHasWaiver(eventID, ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "require_waiver", "no")))
                            EventUtil.setWaiverTitle(eventID, ParsingUtil.safeGetStr(response, "waiver_title", ""))
                            EventUtil.setWaiverRecipients(eventID, ParsingUtil.safeGetStr(response, "waiver_recipients", ""))
                            EventUtil.setWaiverBypassInstructions(eventID, ParsingUtil.safeGetArray(response, "waiver_bypass_instructions", ArrayList()))
                            EventUtil.setAttendeeCheckInCategories(eventID, ParsingUtil.safeGetArray(response, "event_categories", ArrayList()))
                            EventUtil.setAttendeeCheckInTickets(eventID, ParsingUtil.safeGetArray(response, "event_tickets", ArrayList()))
                        }
                        broadcast(true, null, null)
                    }

                    override fun onFailure() {
                        isExecuting = false
                        broadcast(success = false, serverErrorMsg = getServerErrorMsg(), serverErrorType = getServerErrorType())
                    }

                    override fun onSilentFailure() {
                        isExecuting = false
                    }
                })
    }


    /**
     * Receivers read SUCCESS as a boolean and the two error keys as nullable strings.
     */
    fun broadcast(success: Boolean, serverErrorMsg: String?, serverErrorType: String?) {
        val intent = Intent(GET_CHECK_IN_ATTENDEE_TASK_RESULT)
        intent.putExtra(SUCCESS, success)
        intent.putExtra(RESULT_BE_ERROR_MSG, serverErrorMsg)
        intent.putExtra(RESULT_BE_ERROR_TYPE, serverErrorType)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }
}
