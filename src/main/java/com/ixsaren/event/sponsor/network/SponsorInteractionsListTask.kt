package com.ixsaren.event.sponsor.network

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.sponsor.models.SponsorDatabase
import com.ixsaren.event.sponsor.models.SponsorInteractions
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 *  A batch task that fetches the sponsor interactions of an event.
 */
object SponsorInteractionsListTask {
    ///////////////////////////////////////////////////////////////////////////
    // Properties
    ///////////////////////////////////////////////////////////////////////////
    private val isExecutingForEvent: HashMap<String, Boolean> = HashMap()


    /**
     * Load service for the event passed as parameter.
     *
     * @param eventID  Event ID for the task to load the service.
     */
    @Synchronized
    fun executeForEvent(eventID: String) {
        // Check if it is calling on the same event
        if (isExecutingForEvent(eventID)) {
            // A fetch chain for this event is already running, and its next batches will pick up
            // the latest cursor.
            return
        }

        // The check and the set run under the object's lock, so two callers for the same event
        // cannot both pass the guard and start parallel fetch chains.
        setIsExecutingForEvent(eventID, true)
        fetch(eventID)
    }

    /**
     * Check if we are executing loading service by the event passed as parameter.
     *
     * @param eventID  Event ID for the task to load the service.
     * @return  true when we are executing loading service by the event passed as parameter
     */
    @Synchronized
    fun isExecutingForEvent(eventID: String): Boolean {
        // An event that has never been seen has no key and counts as not executing.
        return isExecutingForEvent.containsKey(eventID) && isExecutingForEvent[eventID]!!
    }

    /**
     * Set loading is executing or not
     *
     * @param eventID      Event ID for the task to load the service.
     * @param isExecuting  True when the loading is executing otherwise false.
     */
    @Synchronized
    fun setIsExecutingForEvent(eventID: String, isExecuting: Boolean) {
        isExecutingForEvent[eventID] = isExecuting
    }

    /**
     * Execute the REST API request to load the sponsor interactions for this event.
     * If next_index is not 0 or empty, this will continually fetch the next batch.
     *
     * @param eventID Event ID for the task to load the service.
     */
    private fun fetch(eventID: String) {
        // Load the saved time stamp
        val tsAndIndex      = BatchUtil.getSponsorInteractionsBatchAPITimeStamp(eventID)
        // A missing saved cursor falls back to "0" for both values, which requests from the start.
        val debugOldTsStart = ParsingUtil.safeGetStr(tsAndIndex, "ts_start", "0")
        val debugOldNexIdx  = ParsingUtil.safeGetStr(tsAndIndex, "next_index", "0")

        // Request
        val call = RetrofitService.getInterface().getSponsorInteractions(
            eventID,
            debugOldTsStart,
            debugOldNexIdx,
            RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // The response is handled off the callback thread, because parsing a long list and
                // chaining the next request should not block it.
                Thread {
                    // Load values from parsed response in advance
                    val debugCache      = response["cache"]
                    val debugNewTsStart = ParsingUtil.safeGetStr(response, "ts_start", debugOldTsStart)
                    val debugNewNexIdx  = ParsingUtil.safeGetStr(response, "next_index", debugOldNexIdx)

                    // Process the newest list
                    if (!"yes".equals(debugCache) && response.containsKey("list")) {
                        // Both database writes run on the IO dispatcher and are awaited, so
                        // the rows are stored before the broadcast below reaches listeners.
                        processInteractionsList(
                            ParsingUtil.safeGetArrayMap(
                                response, "list", ArrayList()
                            )
                        )
                    }

                    // Process the newest views
                    if (!"yes".equals(debugCache) && response.containsKey("views")) {
                        processViews(
                            ParsingUtil.safeGetMap(
                                response, "views", HashMap()
                            )
                        )
                    }

                    // Broad cast
                    broadcast(true, eventID, "", "")

                    // Save ts_start and next_index
                    val tsMap: HashMap<String?, Any?> = HashMap()
                    // The saved values fall back to the ones sent when the response omits them, so
                    // a reply without a cursor leaves the stored position unchanged.
                    tsMap["ts_start"]   = debugNewTsStart
                    tsMap["next_index"] = debugNewNexIdx
                    BatchUtil.setSponsorInteractionsBatchAPITimeStamp(eventID, tsMap)

                    // Next get continually if next_index is not 0 or empty
                    val nextIndex = ParsingUtil.safeGetStr(response, "next_index", "")
                    // Each non-empty, non-"0" next_index chains another request on this worker
                    // thread, and the executing flag stays true until a batch ends the chain.
                    // Since the cursor was saved just above, the next fetch reads it back and
                    // resumes from there.
                    if (nextIndex.isNotEmpty() && "0" != nextIndex) {
                        fetch(eventID)
                        return@Thread
                    }

                    // Set execution status to false
                    setIsExecutingForEvent(eventID, false)
                }.start()
            }
            // Every end path clears the flag. Otherwise later calls for this event would return
            // early forever.
            override fun onFailure() {
                broadcast(false, eventID, serverErrorMsg ?: "", serverErrorType ?: "")
                setIsExecutingForEvent(eventID, false)
            }
            // A silent failure clears the flag without broadcasting, so listeners get no result
            // for that attempt.
            override fun onSilentFailure() {
                setIsExecutingForEvent(eventID, false)
            }
        })
    }

    /**
     * Handle the returned newest views, and save views to database
     *
     * @param viewsMap  The returned view counts
     */
    private fun processViews(viewsMap: Map<String, Any>) {
        // Update db
        runBlocking(Dispatchers.IO) {
            // The views map is passed to the DAO as-is and is not checked here.
            SponsorDatabase
                .getInstance()
                .sponsorInteractionsDAO()
                .updateViewCount(viewsMap)
        }
    }

    /**
     * Handle the returned newest interactions list, and save list to database
     *
     * @param interactionMaps  The returned interactions
     */
    private fun processInteractionsList(interactionMaps: List<Map<String, Any>>) {
        // Parse data
        val sponsorInteractions = ArrayList<SponsorInteractions>()
        // Each map becomes one SponsorInteractions entry. An empty list still launches an insert
        // with no rows.
        for (interactionMap in interactionMaps) {
            val interactions = SponsorInteractions()
            interactions.deserialize(interactionMap)
            sponsorInteractions.add(interactions)
        }

        // Update db
        runBlocking(Dispatchers.IO) {
            SponsorDatabase
                .getInstance()
                .sponsorInteractionsDAO()
                .insertOrReplace(sponsorInteractions)
        }
    }

    /**
     * Broadcast the fetch result to UI side
     *
     * @param success    Whether the fetch succeeded
     * @param eventID    Event ID of the fetch
     * @param errorMsg   Server error message
     * @param errorType  Server error type
     */
    private fun broadcast(success: Boolean, eventID: String?, errorMsg: String, errorType: String) {
        // Listeners must check EVENT_ID, since one action string carries the results for every
        // event.
        val myIntent = Intent(FETCH_SPONSOR_INTERACTIONS_LIST_TASK_RESULT)
        myIntent.putExtra(SUCCESS    , success  )
        myIntent.putExtra(EVENT_ID   , eventID  )
        myIntent.putExtra(ERROR_MSG  , errorMsg )
        myIntent.putExtra(ERROR_TYPE , errorType)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(myIntent)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Constant
    ///////////////////////////////////////////////////////////////////////////
    const val FETCH_SPONSOR_INTERACTIONS_LIST_TASK_RESULT = "fetch_sponsor_interactions_list_task_result"
    const val SUCCESS    = "success"
    const val EVENT_ID   = "event_id"
    const val ERROR_MSG  = "error_msg"
    const val ERROR_TYPE = "error_type"
}
