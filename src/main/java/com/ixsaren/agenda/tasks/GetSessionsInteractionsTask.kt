package com.ixsaren.agenda.tasks

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.agenda.models.database.AgendaSQLiteHelper
import com.ixsaren.agenda.models.database.SessionInteractionsDAO
import com.ixsaren.agenda.models.sessions.SessionInteractions
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.ParsingUtil

/**
 * The task that handles fetching the sessions' interactions of an event and saves them
 * to the database.
 */
object GetSessionsInteractionsTask {
    const val EVENT_ID = "event_id"
    const val GET_SESSIONS_INTERACTIONS_TASKS = "get_sessions_interactions_tasks" // Broadcast action to register for
    const val SUCCESS = "success"
    const val SESSIONS_INTERACTIONS_UPDATES = "sessions_interactions_updates"

    /**
     * Flags to check each event is in the middle of fetching interaction data to prevent calls being executed in parallel.
     */
    val isExecutingForEvent = HashMap<String, Boolean>()

    /**
     * Called when this task is initiated for an event. The task won't be executed if
     * it is already executing for that event.
     */
    fun executeForEvent(eventID: String) {
        // The check and the set happen under the map's lock, which the response threads also take
        // when they clear a flag.
        synchronized(isExecutingForEvent) {
            if (isExecutingForEvent.containsKey(eventID) && isExecutingForEvent[eventID] == true) return

            // An empty event id never sets the flag, so nothing is left marked as running.
            if (eventID.isEmpty()) return

            // The flag is set before the request goes out. Every later exit path must clear it, or
            // this event can never fetch again.
            isExecutingForEvent[eventID] = true
        }
        fetch(eventID)
    }

    /** Sets the event's flag under the same lock executeForEvent takes. */
    private fun setIsExecutingForEvent(eventId: String, isExecuting: Boolean) {
        synchronized(isExecutingForEvent) { isExecutingForEvent[eventId] = isExecuting }
    }

    /**
     * Keeps calling getsched_interactions batch api until batch_token is empty
     * @param eventId     The event to fetch the data for
     */
    private fun fetch(eventId: String) {
        // The database upgrade is triggered before the batch state is read and before any rows are
        // written by the response.
        AgendaSQLiteHelper.getInstance().triggerUpgrade()
        val map = BatchUtil.getAgendaSessionsInteractionsBatchAPITimeStamp(eventId)
        // With no stored state, the first request sends "0", "0" and an empty token, which asks
        // the server for the first batch.
        val ts_start        = ParsingUtil.safeGetStr(map, "ts_start", "0")
        val ts_end          = ParsingUtil.safeGetStr(map, "ts_end", "0")
        val batch_token     = ParsingUtil.safeGetStr(map, "batch_token", "")

        val call = RetrofitService.getInterface().getSchedInteractions(ts_start, ts_end, batch_token, eventId, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(m: Map<String, Any>) {
                // Process the response off the UI thread.
                Thread {
                    var sessionsInteractionsUpdates = false
                    // A cached reply means nothing changed. The stored timestamps and token are
                    // kept as they were, and receivers are told there were no updates.
                    if (ParsingUtil.stringToBool(ParsingUtil.safeGetStr(m, "cache", "no"))) {
                        setIsExecutingForEvent(eventId, false)
                        broadcast(eventId, true, sessionsInteractionsUpdates)
                        return@Thread
                    }

                    if (m.containsKey("interactions")) {
                        val data = ParsingUtil.safeGetArrayMap(m, "interactions", ArrayList())!!
                        // Confirm whether interaction updates (either new interactions are added for sessions or updates to existing questions added) related to sessions are present or not
                        sessionsInteractionsUpdates = data.isNotEmpty()

                        // Statuses are always saved for rows that come from the batch API.
                        processSessionsInteractions(data, true)
                    }

                    // The server's cursor is persisted before the next page is requested. An
                    // interrupted run resumes from the last saved page instead of starting over.
                    map["ts_start"] = ParsingUtil.safeGetStr(m, "ts_start", "0")
                    map["ts_end"] = ParsingUtil.safeGetStr(m, "ts_end", "0")
                    map["batch_token"] = ParsingUtil.safeGetStr(m, "batch_token", "")
                    BatchUtil.setAgendaSessionsInteractionsBatchAPITimeStamp(eventId, map)

                    // if server returns batch_token (which means there's more to be fetched),
                    // call this function itself with proper params
                    val batch_token = ParsingUtil.safeGetStr(m, "batch_token", "0") as CharSequence
                    // Both an empty token and "0" mean there are no more pages. While pages
                    // remain, the flag stays true so no parallel run can start.
                    if (batch_token.isNotEmpty() && batch_token != "0") {
                        fetch(eventId)
                    } else {
                        setIsExecutingForEvent(eventId, false)
                    }

                    // This broadcast fires once per page, so receivers may hear about the same
                    // event several times in one run.
                    broadcast(eventId, true, sessionsInteractionsUpdates)
                }.start()
            }

            // Here the failure is broadcast before the flag is cleared. On a silent failure the
            // flag is cleared and receivers are never told.
            override fun onFailure() {
                broadcast(eventId, false, false)
                setIsExecutingForEvent(eventId, false)
            }

            override fun onSilentFailure() {
                setIsExecutingForEvent(eventId, false)
            }
        })
    }

    /**
     * Save a single Session Interactions in the database.
     * @param inter          The raw map version of the interaction
     * @param saveStatuses   Whether the statuses should be saved as well
     */
    fun processSessionInteractions(inter: Map<String, Any>, saveStatuses: Boolean) {
        // The single map is wrapped in a one-element list so it goes through the same batch
        // insert.
        val data = ArrayList<Map<String, Any>>()
        data.add(inter)
        processSessionsInteractions(data, saveStatuses)
    }

    /**
     * Save multiple Sessions Interactions in the database.
     * @param inters          The raw map version of the interactions
     * @param saveStatuses    Whether the statuses should be saved as well
     */
    fun processSessionsInteractions(inters: List<Map<String, Any>>, saveStatuses: Boolean) {
        val list: MutableList<SessionInteractions> = ArrayList()
        for (m in inters) {
            val s = SessionInteractions()
            s.deserialize(m)
            list.add(s)
        }
        // All rows are written in one insertOrReplace call. A row with an existing key replaces
        // the stored one.
        SessionInteractionsDAO.getInstance().insertOrReplace(list, saveStatuses)
    }

    /**
     * Broadcast the request result with a callback to inform all receivers.
     * @param eventId         The id for tracking
     * @param success         Is the request success
     * @param sessionsInteractionsUpdates  Is there any session interactions updates stored in DB
     */
    private fun broadcast(eventId: String, success: Boolean, sessionsInteractionsUpdates: Boolean) {
        // Receivers filter on the event id extra, because this one action is shared by all events.
        val broadcastIntent = Intent(GET_SESSIONS_INTERACTIONS_TASKS)
        broadcastIntent.putExtra(SUCCESS, success)
        broadcastIntent.putExtra(SESSIONS_INTERACTIONS_UPDATES, sessionsInteractionsUpdates)
        broadcastIntent.putExtra(EVENT_ID, eventId)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(broadcastIntent)
    }
}
