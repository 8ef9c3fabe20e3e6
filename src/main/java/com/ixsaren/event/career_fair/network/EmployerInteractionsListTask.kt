/*
 * Fetches an event's employer interactions from the REST API page by page, saves them to the local
 * employer database and reports each result as a local broadcast on the
 * FETCH_EMPLOYER_INTERACTIONS_LIST action. A synchronized per-event flag lets executeForEvent
 * start only one fetch chain per event, and failure, silent failure or the end of paging clears
 * it. Each page resumes from the ts_start/next_index cursor kept by BatchUtil, saves the server's
 * new cursor, and calls fetch again while next_index is non-zero.
 */
package com.ixsaren.event.career_fair.network

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.career_fair.models.EmployerDatabase
import com.ixsaren.event.career_fair.models.EmployerInteractions
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object EmployerInteractionsListTask {
    //Input fields
    const val EVENT_ID = "event_id"
    //Input types
    const val FETCH_EMPLOYER_INTERACTIONS_LIST = "fetch_employer_interactions_list"
    //Output fields
    const val SUCCESS = "success"
    const val ERROR_MSG = "error_msg"
    const val ERROR_TYPE = "error_type"

    //for each event, record if the fetch task is executing
    private val isExecutingForEvent = HashMap<String, Boolean>()
    /**
     * The check and the set happen under one lock, so two callers for the same event cannot both
     * start a fetch chain; the nested synchronized calls re-enter the same monitor.
     */
    @Synchronized
    fun executeForEvent(eventID: String) {
        if (isExecutingForEvent(eventID)) return
        setIsExecutingForEvent(eventID, true)
        fetch(eventID)
    }
    @Synchronized
    fun isExecutingForEvent(eventID: String): Boolean {
        // An event that has never been seen has no entry and counts as not executing.
        return isExecutingForEvent[eventID] == true
    }
    @Synchronized
    fun setIsExecutingForEvent(eventID: String, isExecuting: Boolean) {
        isExecutingForEvent[eventID] = isExecuting
    }

    /*
        Fetches list of employer interactions.
     */
    private fun fetch(eventID: String) {
        //Retrieve timestamp info
        val info = BatchUtil.getEmployerInteractionsBatchAPITimeStamp(eventID)
        // Without a saved cursor, both ts_start and next_index fall back to "0".
        val tsStart = ParsingUtil.safeGetStr(info, "ts_start", "0")
        val nextIndex = ParsingUtil.safeGetStr(info, "next_index", "0")

        val apiPath = RetrofitService.getInterface().getEmployerInteractions(eventID, tsStart, nextIndex, RetrofitService.composeRequestParams())
        apiPath.enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                broadcast(eventID, false, serverErrorMsg, serverErrorType)
                setIsExecutingForEvent(eventID, false)
            }
            override fun onSilentFailure() {
                setIsExecutingForEvent(eventID, false)
            }
            override fun onSuccess(responseObj: MutableMap<String, Any>) {
                Thread {
                    // A cached response skips storing the list but still updates the cursor and
                    // continues paging.
                    val isCache = responseObj.containsKey("cache") && "yes" == responseObj["cache"]
                    // The database write runs in its own IO coroutine, so the cursor update below
                    // does not wait for it.
                    CoroutineScope(Dispatchers.IO).launch {
                        //Process employer interaction list
                        if (!isCache && responseObj.containsKey("list")) {
                            val interactionsList = ParsingUtil.safeGetArrayMap(responseObj, "list", ArrayList())
                            processInteractionsList(interactionsList)
                        }
                    }
                    //Update timestamp info
                    val newInfo = HashMap<String, Any>()
                    // If the response omits a cursor value, the value used for this request is
                    // kept.
                    newInfo["ts_start"] = ParsingUtil.safeGetStr(responseObj, "ts_start", tsStart)
                    newInfo["next_index"] = ParsingUtil.safeGetStr(responseObj, "next_index", nextIndex)
                    BatchUtil.setEmployerInteractionsBatchAPITimeStamp(eventID, newInfo)

                    //If next index is not 0, continue fetching. Otherwise mark fetching as done
                    val next = ParsingUtil.safeGetStr(responseObj, "next_index", "")
                    // For example, next_index "40" triggers another fetch that reads the cursor
                    // just saved and keeps the flag set, while "0" or a missing value clears the
                    // flag.
                    if (next.isNotEmpty() && next != "0") {
                        fetch(eventID)
                    } else {
                        setIsExecutingForEvent(eventID, false)
                    }
                    // A success broadcast goes out for each page, after any next request has been
                    // enqueued.
                    broadcast(eventID, true, null, null)
                }.start()
            }
        })
    }

    /**
     * Deserializes each map into EmployerInteractions and writes all of them in one
     * insertOrReplace call.
     */
    private suspend fun processInteractionsList(jsonMap: List<Map<String, Any>>) {
        val obj = ArrayList<EmployerInteractions>()
        for(map in jsonMap) {
            val interactions = EmployerInteractions()
            interactions.deserialize(map)
            obj.add(interactions)
        }
        EmployerDatabase.getInstance().employerInteractionsDAO().insertOrReplace(obj)
    }

    /**
     * The error fields are null on success; on failure they carry the handler's server error
     * message and type.
     */
    private fun broadcast(eventID: String, success: Boolean, errorMessage: String?, errorType: String?) {
        val intent = Intent(FETCH_EMPLOYER_INTERACTIONS_LIST).apply {
            putExtra(EVENT_ID, eventID)
            putExtra(SUCCESS, success)
            putExtra(ERROR_MSG, errorMessage)
            putExtra(ERROR_TYPE, errorType)
        }
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }
}
