package com.ixsaren.event.expo.util

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * Fetches Exhibitor Data V3
 */
object FetchExhibitorsListTask {

    // Parameters to broadcast
    const val FETCH_EXHIBITORS_LIST_TASK_RESULT = "fetch_exhibitors_list_task_result"
    const val SUCCESS  = "success"      // Whether the fetch succeeded
    const val EXHIBITORS_UPDATES = "exhibitors_updated"
    const val RESULT_BE_ERROR_MSG = "RESULT_BE_ERROR_MSG"
    const val RESULT_BE_ERROR_TYPE = "RESULT_BE_ERROR_TYPE"

    //region ----- Private vars
    // Store the group execution status for every event
    private val isExecutingForEvent: HashMap<String, Boolean?> = HashMap()

    @Synchronized
    fun isExecutingForEvent(eventID: String): Boolean {
        // A missing key reads as not executing, so an event that never ran is free to start.
        return isExecutingForEvent.containsKey(eventID) && isExecutingForEvent[eventID]!!
    }

    @Synchronized
    fun setIsExecutingForEvent(eventID: String, isExecuting:Boolean) {
        isExecutingForEvent[eventID] = isExecuting
    }
    //endregion

    //region ----- Public methods
    /**
     * Executes this Task for an event.
     *
     * @param eventID ID of the event
     */
    @Synchronized
    fun executeForEvent(eventID: String) {
        // The check and the set run under one lock, so two callers for the same event can't both
        // start a fetch chain.
        if (isExecutingForEvent(eventID)) return
        setIsExecutingForEvent(eventID, true)

        // Start the calls
        fetch(eventID)
    }
    //endregion

    //region ----- Calls
    /**
     * Fetches one batch of the exhibitor list, starting from the saved timestamps.
     */
    private fun fetch(eventID: String) {
        // Retrieve timestamps
        val apiTimeStamp = BatchUtil.getExhibitorBatchAPITimeStamp(eventID)
        // With no saved timestamps the call starts from "0" for both, which requests the list from
        // the beginning.
        val tsStart = ParsingUtil.safeGetStr(apiTimeStamp, "ts_start", "0")
        val nextIndex = ParsingUtil.safeGetStr(apiTimeStamp, "next_index", "0")

        // Make API call
        RetrofitService.getInterface()
            .getExhibitorListV3(
                eventID,
                tsStart,
                nextIndex,
                RetrofitService.composeRequestParams(),
            )
            .enqueue(object: IxsarenApiResponseHandler(null) {
                override fun onSuccess(response: Map<String, Any>) {
                    // Parsing and DB writes run on a new thread, off the thread that delivers the
                    // callback.
                    Thread {
                        // If data is cache in the response, there's no need to parse it.
                        val cache = response.containsKey("cache") && ("yes" == response["cache"])
                        var newDataExists = false
                        if (!cache && response.containsKey("tiers")) {
                            // Save exhibitor tiers
                            processTiers(
                                eventID,
                                ParsingUtil.safeGetArray(
                                    response,
                                    "tiers",
                                    ArrayList()) as List<String>)
                            newDataExists = true
                        }
                        if (!cache && response.containsKey("list")) {
                            // Process exhibitor list
                            processExhibitorList(
                                eventID,
                                ParsingUtil.safeGetArrayMap(
                                response,
                                "list",
                                ArrayList()))
                            newDataExists = true
                        }
                        if (!cache && response.containsKey("deleted")) {
                            // Delete deleted exhibitors
                            processDeletedExhibitors(
                                ParsingUtil.safeGetArray(
                                    response,
                                    "deleted",
                                    ArrayList()) as List<String>)
                            newDataExists = true
                        }
                        if (!cache && response.containsKey("category")) {
                            // Save exhibitor categories
                            EventUtil.setExhibitorCategories(
                                eventID,
                                ParsingUtil.safeGetArray(
                                    response,
                                    "category",
                                    emptyList()))
                            newDataExists = true
                        }
                        // The result is broadcast once per batch, before the next batch is
                        // requested, so listeners may get several broadcasts in one run.
                        broadcast(true, newDataExists, null, null)

                        // Save API timestamps
                        if (response.containsKey("ts_start")) {
                            // The new timestamps are saved before the next fetch, because fetch
                            // reads its start point from this store.
                            val newTimeStamp = HashMap<String, Any>()
                            // ts_start falls back to the value just sent, so a response without
                            // one keeps the old start point.
                            newTimeStamp["ts_start"] = ParsingUtil.safeGetStr(response, "ts_start", tsStart)
                            // An empty next_index is saved when the response has none; the stop
                            // check below treats empty the same as "0".
                            newTimeStamp["next_index"] = ParsingUtil.safeGetStr(response, "next_index", "")
                            BatchUtil.setExhibitorBatchAPITimeStamp(eventID, newTimeStamp)
                        }

                        // Fetch next batch if there's more
                        if (ParsingUtil.safeGetStr(response, "next_index", "")
                                .isNotEmpty() && ParsingUtil.safeGetStr(response, "next_index", "") != "0") {
                            // The chain continues from this thread; the executing flag stays true
                            // until a batch without a further index, or a failure, ends it.
                            fetch(eventID)
                            return@Thread
                        } else {
                            // All job is done. set executing status to false
                            setIsExecutingForEvent(eventID, false)
                        }

                        // Fetch exhibitors interactions
                        FetchExhibitorsInteractionsTask.executeForEvent(eventID)
                    }.start()
                }

                // A failure in any batch ends the run; timestamps saved by earlier batches stay,
                // so the next run resumes from the last saved index.
                override fun onFailure() {
                    // When it fails, the entire job execution fails. Just broadcast result and set
                    // execution status to false.
                    broadcast(
                        success = false,
                        exhibitorsUpdated = false,
                        serverErrorMsg,
                        serverErrorType,
                    )
                    // The flag is cleared after the broadcast, so a listener that restarts the
                    // task at once is ignored as still running.
                    setIsExecutingForEvent(eventID, false)
                }

                // No broadcast is sent here, so listeners hear nothing about this failure.
                override fun onSilentFailure() {
                    // When it fails, the entire job execution fails. Just set execution status
                    // to false.
                    setIsExecutingForEvent(eventID, false)
                }
            })
    }
    //endregion

    //region ----- Processing / DAO
    /**
     * Processes the exhibitor list one entry at a time to decode the content of response into
     * POJO, then writes into DB.
     *
     * @param eventID ID of the event
     * @param exhibitorMaps  exhibitor list
     */
    private fun processExhibitorList(eventID: String, exhibitorMaps: List<Map<String, Any>>) {
        // Exhibitors and trivia games are collected first and written in bulk after the loop.
        val exhibitors = ArrayList<Exhibitor>()
        val triviaGames = ArrayList<ExhibitorTriviaGame>()
        for (curMap in exhibitorMaps) {
            val curExhibitor = Exhibitor()
            curExhibitor.deserializeRequest(eventID, curMap)
            exhibitors.add(curExhibitor)
            // A trivia game is built for every exhibitor, from an empty map when the entry has no
            // "trivia_game".
            val triviaGame = ExhibitorTriviaGame()
            triviaGame.deserializeResponse(
                eventID,
                ParsingUtil.safeGetMap(
                    curMap,
                    "trivia_game",
                    HashMap()))
            triviaGames.add(triviaGame)
        }
        ExhibitorDatabase.getInstance()
            .exhibitorDAO()
            .insertOrReplace(exhibitors)
        // Games of the exhibitors in this batch are removed before the insert, so games that are
        // no longer in the response don't stay behind.
        ExhibitorDatabase.getInstance()
            .exhibitorTriviaGameDAO()
            .delete(exhibitors.map { it.id })
        ExhibitorDatabase.getInstance()
            .exhibitorTriviaGameDAO()
            .insertOrReplace(triviaGames)
    }

    /**
     * Deletes the exhibitors with the given IDs from DB.
     *
     * @param ids  IDs that need to be deleted
     */
    private fun processDeletedExhibitors(ids: List<String>) {
        ExhibitorDatabase.getInstance()
            .exhibitorDAO()
            .deleteExhibitors(ids)
    }

    /**
     * Saves exhibitor tiers.
     */
    private fun processTiers(eventID: String, tiers: List<String>) {
        EventUtil.setExhibitorTiers(eventID, tiers)
    }

    //endregion

    //region ----- Result broadcasting
    // Broadcast result
    private fun broadcast(success: Boolean,
                          exhibitorsUpdated: Boolean,
                          serverErrorMsg: String?,
                          serverErrorType: String?) {
        val intent = Intent(FETCH_EXHIBITORS_LIST_TASK_RESULT)
        intent.putExtra(SUCCESS, success)
        intent.putExtra(EXHIBITORS_UPDATES, exhibitorsUpdated)
        intent.putExtra(RESULT_BE_ERROR_MSG, serverErrorMsg)
        intent.putExtra(RESULT_BE_ERROR_TYPE, serverErrorType)
        // Only receivers registered with LocalBroadcastManager in this process get the result.
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }
    //endregion
}
