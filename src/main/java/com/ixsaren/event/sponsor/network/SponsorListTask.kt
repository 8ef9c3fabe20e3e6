package com.ixsaren.event.sponsor.network

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.sponsor.models.Sponsor
import com.ixsaren.event.sponsor.models.SponsorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@Suppress("UNCHECKED_CAST")
object SponsorListTask {
    const val EVENT_ID = "event_id"
    const val RESULT_BE_ERROR_MSG = "result_be_error_msg"
    const val RESULT_BE_ERROR_TYPE = "result_be_error_type"
    const val UPDATED = "updated"

    const val FETCH_SPONSORS_LIST_TASK_RESULT = "fetch_sponsors_list_task_result"
    const val SUCCESS = "success"

    private val isExecutingForEvent = HashMap<String, Boolean>()

    /**
     * Fetches sponsor list for specific event in recursion mode, next batch will be executed upon
     * success of current batch.
     * Sends out broadcast to indicate the success and failure of this task.
     */
    @Synchronized
    fun executeForEvent(eventID: String) {
        // Check and set happen under the object lock, so two callers for the same event cannot
        // both start a fetch.
        if (isExecutingForEvent(eventID)) {
            return
        }
        isExecutingForEvent[eventID] = true
        fetch(eventID)
    }

    @Synchronized
    fun isExecutingForEvent(eventID: String): Boolean =
        if (isExecutingForEvent.containsKey(eventID)) !!isExecutingForEvent[eventID]!!
        else false

    @Synchronized
    fun setIsExecutingForEvent(eventID: String, isExecuting: Boolean) {
        isExecutingForEvent[eventID] = isExecuting
    }

    private fun fetch(eventID: String) {
        // Check if this request is the first request or continue request from previous calls
        val tsIndex = BatchUtil.getSponsorBatchAPITimeStamp(eventID)
        // With no saved cursor both values default to "0", which asks for the list from the start.
        val tsStart = ParsingUtil.safeGetStr(tsIndex, "ts_start", "0")
        val nextIndex = ParsingUtil.safeGetStr(tsIndex, "next_index", "0")

        val call = RetrofitService.getInterface()
            .getSponsors(eventID, tsStart, nextIndex, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Parsing and the follow-up fetch run on a new plain thread rather than the
                // callback's thread; database writes run on IO and are awaited before the
                // broadcast.
                Thread {
                    // Indicator that there are remote updates
                    var isSponsorListUpdated = false

                    // Write these to device if not cache hit
                    var isCacheHit = response.containsKey("cache") && "yes" == response["cache"]

                    // Tier list
                    if (!isCacheHit && response.containsKey("tiers")) {
                        val tiers = ParsingUtil.safeGetArray(response, "tiers", ArrayList()) as List<String>
                        processTiers(eventID, tiers)
                        isSponsorListUpdated = true
                    }

                    // Updated and new list of sponsors
                    if (!isCacheHit && response.containsKey("list")) {
                        val sponsorList = ParsingUtil.safeGetArrayMap(response, "list", ArrayList()) as List<Map<String, Any>>
                        processSponsorList(eventID, sponsorList)
                        isSponsorListUpdated = true
                    }

                    // Deleted list of sponsors
                    if (!isCacheHit && response.containsKey("deleted")) {
                        val deletedIDs = ParsingUtil.safeGetArray(response, "deleted", ArrayList()) as List<String>
                        processDeletedSponsors(deletedIDs)
                        isSponsorListUpdated = true
                    }

                    // The success broadcast goes out per batch, before the cursor is stored, so
                    // listeners may hear several successes for one executeForEvent call.
                    broadcast(eventID, true, isSponsorListUpdated, null, null)

                    // Store the current index
                    val dict = HashMap<String, Any>()
                    // The stored cursor falls back to the values this request used, so a response
                    // missing a key resumes from the same point rather than restarting at "0".
                    dict["ts_start"] = ParsingUtil.safeGetStr(response, "ts_start", tsStart)
                    dict["next_index"] = ParsingUtil.safeGetStr(response, "next_index", nextIndex)
                    BatchUtil.setSponsorBatchAPITimeStamp(eventID, dict)

                    // Continue with the same if next index value is set and not "0"
                    val _nextIndex = ParsingUtil.safeGetStr(response, "next_index", "")
                    // Both an absent next_index and "0" end the chain; any other value requests
                    // the next batch with the cursor just saved, so the save must come before this
                    // check.
                    if ("" == _nextIndex || "0" == _nextIndex) {
                        // Mark API request as complete
                        setIsExecutingForEvent(eventID, false)
                        // Trigger Interaction list fetch
                        SponsorInteractionsListTask.executeForEvent(eventID)
                    } else {
                        // Recursion goes through executeForEvent's guard only once; the flag stays
                        // true across batches, so a second executeForEvent for this event returns
                        // early until the last batch, a failure or a silent failure clears it.
                        fetch(eventID)
                    }
                }.start()
            }

            // A failure broadcast carries updated=false and the server's error text and type; the
            // stored cursor is left unchanged, so the next run retries the same batch.
            override fun onFailure() {
                broadcast(eventID, false, false, serverErrorMsg, serverErrorType)
                setIsExecutingForEvent(eventID, false) // Mark API request as complete
            }

            // No broadcast here, only the flag is cleared.
            override fun onSilentFailure() {
                setIsExecutingForEvent(eventID, false) // Mark API request as complete
            }
        })
    }

    private fun processDeletedSponsors(deletedIDs: List<String>) {
        // Blocks until the deletion finishes, so it completes before the broadcast and before any
        // later batch.
        runBlocking(Dispatchers.IO) {
            SponsorDatabase.getInstance().sponsorDAO().deleteSponsors(deletedIDs)
        }
    }

    private fun processSponsorList(eventID: String, sponsorMapList: List<Map<String, Any>>) {
        val sponsors = mutableListOf<Sponsor>()

        for (sponsorMap in sponsorMapList) {
            val sponsor = Sponsor()
            sponsor.deserializeRequest(eventID, sponsorMap)
            sponsors.add(sponsor)
        }

        runBlocking(Dispatchers.IO) {
            SponsorDatabase.getInstance().sponsorDAO().insertOrReplace(sponsors)
        }
    }

    private fun processTiers(eventID: String, tiers: List<String>) {
        // Save full tier list
        EventUtil.setSponsorTiers(eventID, tiers)
    }

    /**
     * Broadcast the result of the task
     */
    private fun broadcast(eventID: String, success: Boolean, updated: Boolean, serverErrorMsg: String?, serverErrorType: String?) {
        // Receivers read SUCCESS, EVENT_ID, UPDATED and the two error extras; the error extras are
        // null on success.
        val i = Intent(FETCH_SPONSORS_LIST_TASK_RESULT)
        i.putExtra(SUCCESS, success)
        i.putExtra(EVENT_ID, eventID)
        i.putExtra(RESULT_BE_ERROR_MSG, serverErrorMsg)
        i.putExtra(RESULT_BE_ERROR_TYPE, serverErrorType)
        i.putExtra(UPDATED, updated)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(i)
    }
}
