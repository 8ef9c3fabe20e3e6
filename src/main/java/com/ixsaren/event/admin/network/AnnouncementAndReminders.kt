/*
 * Loads three kinds of announcement data for an event: surveys, the announcements summary, and the
 * announcements of one state. Each is an asynchronous call whose result is stored locally before
 * the GetCallback is notified. Surveys and the summary go to EventUtil, and announcements go to
 * AnnouncementDatabase. A response whose "cache" entry equals "yes" is passed through without
 * being stored. For announcements, the database work runs as chained IO coroutines: delete the
 * state's old rows, insert the new ones, then notify the callback on the main dispatcher.
 */
package com.ixsaren.event.admin.network

import com.ixsaren.event.admin.models.AdminAnnouncement
import com.ixsaren.event.admin.models.AnnouncementDatabase
import com.ixsaren.rest.RetrofitService.composeRequestParams
import com.ixsaren.rest.RetrofitService.getInterface
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil.setAnnouncementsSummaryMap
import com.ixsaren.util.EventUtil.setEventSurveys
import com.ixsaren.util.ParsingUtil.safeGetArrayMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AnnouncementAndReminders {
    interface GetCallback {
        fun onSuccess(result: Map<String, Any>)
        fun onFailure(backendErrorMsg: String?, backendErrorType: String?)
    }

    fun getSurveys(eventID: String, callback: GetCallback) {
        getInterface().getEventSurveysList(eventID, composeRequestParams()).enqueue(
            object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    // The condition reduces to response["cache"] != "yes". An absent key or a
                    // value such as "no" stores the list, and only "yes" skips it. The callback is
                    // called in every case.
                    if (!response.containsKey("cache") || response["cache"] != "yes") {
                        setEventSurveys(eventID, safeGetArrayMap(response,"list", arrayListOf()))
                    }
                    callback.onSuccess(response)
                }
                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            }
        )
    }

    fun getAnnouncementsSummary(eventID: String, callback: GetCallback) {
        getInterface().getAnnouncementsSummary(eventID, composeRequestParams()).enqueue(
            object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    if (!response.containsKey("cache") || response["cache"] != "yes") {
                        setAnnouncementsSummaryMap(eventID, response)
                    }
                    callback.onSuccess(response)
                }
                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            }
        )
    }

    fun getAnnouncements(eventID: String, state: AdminAnnouncement.State, callback: GetCallback) {
        val typeStr = AdminAnnouncement.State.toString(state)
        getInterface().getAnnouncements(eventID, typeStr, composeRequestParams()).enqueue(
            object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    // A cached response returns here, leaving the stored rows for this state
                    // untouched and calling the callback directly rather than through the main
                    // dispatcher.
                    if (response.containsKey("cache") && "yes" == response["cache"]) {
                        callback.onSuccess(response)
                        return
                    }

                    // Delete old records: Coroutine is used to run queries off the main thread
                    val dbJob = CoroutineScope(Dispatchers.IO).launch {
                        AnnouncementDatabase.getInstance().announcementDAO().deleteAnnouncementsWithSpecificTypeForEvent(eventID, state)
                    }

                    // This handler runs after the delete job finishes, on the thread that finished
                    // it, so the delete of this state cannot remove rows inserted below.
                    dbJob.invokeOnCompletion {
                        val announcements = ArrayList<AdminAnnouncement>()
                        val announcementsList = safeGetArrayMap(response, "announcements", arrayListOf())
                        // Each entry of "announcements" becomes one AdminAnnouncement through
                        // deserialize. With no entries, the insert receives an empty list and the
                        // state is left with no rows for this event.
                        for (announcementData in announcementsList) {
                            val announcement = AdminAnnouncement()
                            announcement.deserialize(announcementData)
                            announcements.add(announcement)
                        }

                        // Update the db with the latest records
                        CoroutineScope(Dispatchers.IO).launch {
                            // Coroutine is used to run queries off the main thread
                            AnnouncementDatabase.getInstance().announcementDAO().insertOrReplace(announcements)
                        }.invokeOnCompletion {
                            // Return to the main thread to notify the callback
                            CoroutineScope(Dispatchers.Main).launch {
                                // The callback runs only after the insert job completes, and on
                                // Dispatchers.Main, so callers see the database already updated.
                                callback.onSuccess(response)
                            }
                        }
                    }
                }
                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType)
                }
            }
        )
    }

}
