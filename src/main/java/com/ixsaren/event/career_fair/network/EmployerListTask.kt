package com.ixsaren.event.career_fair.network

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.career_fair.models.Employer
import com.ixsaren.event.career_fair.models.EmployerDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This singleton object is responsible for fetching, parsing, and storing the employer list.
 * It may download the employer list in several batches, fetching again while a next batch
 * is available.
 *
 * If employer list is currently being executed, then client cannot run the task again
 */
object EmployerListTask {
    const val FETCH_EMPLOYERS_LIST = "fetch_employers_list"
    const val EMPLOYERS_STORED_IN_DB = "employers_stored_in_db"

    // Map extras
    const val EVENT_ID = "event_id"
    const val SUCCESS = "success"
    const val IS_FAIR_SETTINGS_UPDATED = "is_fair_settings_updated"
    const val RESULT_BE_ERROR_MSG = "result_be_error_msg"
    const val RESULT_BE_ERROR_TYPE = "result_be_error_type"

    private val isExecutingForEvent = HashMap<String, Boolean>()

    /**
     * This method attempts to run the task for the provided eventID. If the task is already
     * running for the event, then it does nothing. Otherwise, it starts the task. The caller
     * can externally use this method as a way to run the task.
     */
    @Synchronized
    fun executeForEvent(
        eventID: String
    ) {
        // The check and the set happen inside this synchronized method, so two callers cannot both
        // start a run for the same event. The flag stays true until a failure callback or the
        // final batch clears it.
        if (isExecutingForEvent(eventID)) { return }
        setIsExecutingForEvent(eventID, true)
        fetch(eventID)
    }

    /**
     * This query method checks whether task is currently being executed for the given eventID
     */
    @Synchronized
    fun isExecutingForEvent(eventID: String): Boolean {
        // A missing key and a stored false are both treated as not executing.
        return isExecutingForEvent.containsKey(eventID) && true == isExecutingForEvent[eventID]
    }

    /**
     * This method sets whether the task is/is not currently being executed for the given eventID
     */
    @Synchronized
    fun setIsExecutingForEvent(
        eventID: String,
        isExecuting: Boolean
    ) {
        isExecutingForEvent[eventID] = isExecuting
    }

    /**
     * This method fetches the employer list and stores them in database.
     * It may fetch multiple batches and save employers on background coroutines.
     * @param eventID is the eventID of the attendee
     */
    private fun fetch(eventID: String) {
        // Get API call timestamp from cache
        val stamp: Map<String, Any> = BatchUtil.getEmployerBatchAPITimeStamp(eventID)
        // With no cached stamp, both values default to "0", which requests from the beginning.
        val tsStart = ParsingUtil.safeGetStr(stamp, "ts_start", "0")
        // Next batch index
        val nextIndex = ParsingUtil.safeGetStr(stamp, "next_index", "0")
        // Perform the actual API call
        val call = RetrofitService.getInterface().getEmployers(
            eventID, tsStart, nextIndex, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            // A reported failure notifies observers. A silent failure only releases the flag, so
            // nothing is broadcast.
            override fun onFailure() {
                broadcast(eventID, false,
                    serverErrorMessage = serverErrorMsg,
                    serverErrorType = serverErrorType)
                setIsExecutingForEvent(eventID, false)
            }
            override fun onSilentFailure() {
                setIsExecutingForEvent(eventID, false)
            }
            override fun onSuccess(response: Map<String, Any>) {
                // Thread.start() executes the body on a new thread, so the recursive fetch, the
                // flag reset and the broadcast below all happen in order on that thread.
                Thread {
                    // Update API timestamp in cache
                    val stamp: MutableMap<String, Any?> = HashMap()
                    // The fallback keeps the values sent with this request, so a response missing
                    // these keys re-requests the same batch next time.
                    stamp["ts_start"] = ParsingUtil.safeGetStr(response, "ts_start", tsStart)
                    stamp["next_index"] = ParsingUtil.safeGetStr(response, "next_index", nextIndex)
                    BatchUtil.setEmployerBatchAPITimeStamp(eventID, stamp)
                    // Parse for next_index. If exists, call again
                    val nextIndex = ParsingUtil.safeGetStr(response, "next_index", "")
                    // A response marked cache "yes" skips list, deleted and settings, but its
                    // timestamps are still recorded above and paging still follows next_index.
                    val isCache = response.containsKey("cache") && "yes" == response["cache"]
                    // Parse for list of employers. If not cache, update in storage
                    if (!isCache && response.containsKey("list")) {
                        val list = ParsingUtil.safeGetArrayMap(response, "list", ArrayList())
                        processEmployerList(eventID, list, nextIndex)
                    }
                    // Parse for deleted
                    if (!isCache && response.containsKey("deleted")) {
                        val deleted: List<String> = ParsingUtil.safeGetArray(response, "deleted", ArrayList())
                        processDeletedEmployers(deleted)
                    }
                    // Parse for fair settings
                    var isFairSettingsUpdated = false
                    if (!isCache && response.containsKey("settings")) {
                        // Only store the settings and report an update when they differ
                        // from the recorded ones.
                        val oldSettings = EventUtil.getFairSettingsMap(eventID)
                        val newSettings: Map<String, Any> = ParsingUtil.safeGetMap(response, "settings", HashMap())
                        // Map equality compares entries, so a different key order does not count
                        // as an update. When settings is absent or unreadable, the empty map is
                        // compared and stored like any other value.
                        isFairSettingsUpdated = !oldSettings.equals(newSettings)
                        if (isFairSettingsUpdated) {
                            EventUtil.setFairSettingsMap(eventID, newSettings)
                        }
                    }
                    // Detect whether we need to continue additional REST call
                    if (nextIndex.length > 0 && nextIndex != "0") {
                        // Next batch still available. Call this task again
                        fetch(eventID)
                    } else {
                        // Next batch not available. Proceed to fetch employer interactions.
                        setIsExecutingForEvent(eventID, false)
                        // The flag is cleared before the interactions task starts, so a new
                        // executeForEvent call for this event can start while that task runs.
                        EmployerInteractionsListTask.executeForEvent(eventID)
                    }
                    // Last but not least, broadcast that this task has run.
                    broadcast(eventID, true,
                        isFairSettingsUpdated = isFairSettingsUpdated,
                        serverErrorMessage = serverErrorMsg,
                        serverErrorType = serverErrorType)
                }.start()
            }
        })
    }

    /**
     * Deletes the given employers from the database on a background coroutine.
     */
    private fun processDeletedEmployers(deletedIDs: List<String>) {
        // Deletes run on their own coroutine with no completion signal, so they are not covered by
        // EMPLOYERS_STORED_IN_DB.
        CoroutineScope(Dispatchers.IO).launch {
            EmployerDatabase.getInstance().employerDAO().deleteEmployers(deletedIDs)
        }
    }

    /**
     * @param eventID eventID of the attendee
     * @param employerMapList List of employer responses that we want to save into database
     * @param nextCallIndex The next_index answer from the latest API call. We only broadcast
     *                      STORED_IN_DB when this value is empty or "0" -- meaning, there are no more
     *                      further API calls for employer list.
     */
    private fun processEmployerList(
        eventID: String,
        employerMapList: List<Map<String, Any>>,
        nextCallIndex: String
    ) {
        val employerList = ArrayList<Employer>()
        for (response in employerMapList) {
            // Each employer is built from the event ID together with its response entry. An empty
            // list still inserts nothing and can still trigger the final broadcast.
            val employer = Employer().apply {
                deserializeResponse(eventID, response)
            }
            employerList.add(employer)
        }
        // Save into the database on a background thread
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on the IO dispatcher, so this insert is not ordered against the deletes or
            // against inserts from later batches.
            EmployerDatabase.getInstance().employerDAO().insertOrReplace(employerList)
        }.invokeOnCompletion {
            // A non-empty next_index other than "0" means more batches follow, so only the insert
            // of the final batch signals EMPLOYERS_STORED_IN_DB. Earlier batches are launched
            // separately and may still be writing when this fires.
            if (nextCallIndex.length > 0 && nextCallIndex != "0") { return@invokeOnCompletion }
            broadcastEmployersSavedInDB()
        }
    }

    /**
     * This method broadcasts to observers that this task has been completed.
     */
    private fun broadcast(
        eventID: String,
        success: Boolean,
        isFairSettingsUpdated: Boolean = false,
        serverErrorMessage: String,
        serverErrorType: String
    ) {
        val localIntent = Intent(FETCH_EMPLOYERS_LIST)
        localIntent.putExtra(EVENT_ID, eventID)
        localIntent.putExtra(SUCCESS, success)
        localIntent.putExtra(IS_FAIR_SETTINGS_UPDATED, isFairSettingsUpdated)
        localIntent.putExtra(RESULT_BE_ERROR_MSG, serverErrorMessage)
        localIntent.putExtra(RESULT_BE_ERROR_TYPE, serverErrorType)
        val localBroadcastManager = LocalBroadcastManager.getInstance(
            IxsarenApplication.getAppContext())
        localBroadcastManager.sendBroadcast(localIntent)
    }

    /**
     * This method broadcasts to observers that employer list has been saved in database
     * This is different from `broadcast` method because this broadcast is triggered once
     * the insertion of employers into database has completed.
     */
    private fun broadcastEmployersSavedInDB() {
        val localIntent = Intent(EMPLOYERS_STORED_IN_DB)
        val localBroadcastManager = LocalBroadcastManager
            .getInstance(IxsarenApplication.getAppContext())
        localBroadcastManager.sendBroadcast(localIntent)
    }
}
