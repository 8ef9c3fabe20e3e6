/*
 * Wraps the round-table REST endpoints so that screens can fetch, join, edit and message tables
 * and then read the results from local storage. Each function enqueues a Retrofit call with an
 * IxsarenApiResponseHandler. On success the handler first checks whether the response is marked as
 * a cache hit ("cache" equal to "yes"); if it is not, it parses the needed maps and either writes
 * them through the RoundTableDatabase DAO in a coroutine or stores them through EventUtil setters.
 * Where a coroutine is used, the caller's callback runs on the Main dispatcher only after the
 * write job has finished, so listeners that reload from the DAO see the new rows. Failures forward
 * the error fields held by the handler.
 */
package com.ixsaren.agenda.network

import android.content.Context
import com.ixsaren.agenda.models.database.RoundTableDatabase
import com.ixsaren.agenda.models.sessions.RoundTable
import com.ixsaren.event.R
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no fields of its own; the only state these calls touch is the DAO and EventUtil, and each
 * call builds its own CoroutineScope.
 */
object RoundTableTask {
    /**
     * Gets the response map on success, or the handler's error message and type on failure; every
     * callback parameter in this object is nullable, and a null callback just skips notification.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * Same as Callback, plus the handler's serverErrorMap on failure; getRoundTables and
     * joinRoundTable are the only functions here that use it.
     */
    interface CallbackWithErrorMap {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?)
    }

    /**
     * Selects who receives a reminder in sendRoundTableReminder; it is sent as its toString()
     * value, not as its enum name.
     */
    enum class ReminderTarget {
        ALL, ABSENT, INDIVIDUAL;

        /**
         * ALL gives "all" and ABSENT gives "absent", while INDIVIDUAL gives an empty string; in
         * every case targetPid is sent next to it.
         */
        override fun toString(): String {
            return when (this) {
                ALL -> "all"
                ABSENT -> "absent"
                INDIVIDUAL -> ""
            }
        }
    }

    /**
     * Fetches every table of a session and replaces that session's stored tables with them; for a
     * fresh response the callback fires only after processRoundTablesResponse has returned.
     */
    fun getRoundTables(eventID: String, sessionID: String, callback: CallbackWithErrorMap?) {
        RetrofitService.getInterface().getRoundTables(eventID, sessionID, RetrofitService.composeRequestParams())
                .enqueue(object: IxsarenApiResponseHandler() {
                    override fun onSuccess(response: Map<String, Any>) {
                        // Response served from cache: nothing to update locally
                        if (response.containsKey("cache") && response["cache"] == "yes") {
                            // On a cache hit the caller gets the same response, and the stored
                            // tables are left as they are.
                            callback?.onSuccess(response)
                            return
                        }
                        // A missing "tables" key yields an empty list and a missing "participants"
                        // key an empty map; both still go through processRoundTablesResponse.
                        val tableMaps = ParsingUtil.safeGetArrayMap(response, "tables", ArrayList())
                        val participants = ParsingUtil.safeGetMap(response, "participants", emptyMap())
                        // The callback sits inside the same coroutine after the suspend call, so
                        // it cannot run before the DAO replacement is done.
                        CoroutineScope(Dispatchers.Main).launch {
                            processRoundTablesResponse(eventID, sessionID, tableMaps, participants)
                            callback?.onSuccess(response)
                        }
                    }

                    override fun onFailure() {
                        // Forwards the handler's error message, type and map as they are; no local
                        // state is changed on failure.
                        callback?.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
                    }
                })
    }

    /**
     * Builds one RoundTable per entry of tableMaps, then stores them all in one deleteAndInsert
     * call keyed by sessionID. Example: tables [{table_id:"t1"}, {table_id:"t2"}] with
     * participants {"t1":[p1]} gives t1 the list [p1] and t2 an empty list, because the lookup for
     * t2 falls back to an empty ArrayList.
     */
    private suspend fun processRoundTablesResponse(
        eventID: String,
        sessionID: String,
        tableMaps: List<Map<String, Any>>,
        participants: Map<String, Any>,
    ) {
        val tables = ArrayList<RoundTable>()
        for (item in tableMaps) {
            // A table without "table_id" gets "" here and is looked up in participants under the
            // key "".
            val tableID = ParsingUtil.safeGetStr(item, "table_id", "")
            val curParticipants = ParsingUtil.safeGetArrayMap(participants, tableID, ArrayList())
            val roundTable = RoundTable()
            roundTable.deserializeResponse(eventID, sessionID, curParticipants, item)
            tables.add(roundTable)
        }
        // Replace the stored tables of this session with the new ones
        RoundTableDatabase.getInstance().roundTableDAO().deleteAndInsert(sessionID, tables)
    }

    /**
     * Refreshes the current participants of all tables in a session from the response's
     * "participants" map.
     */
    fun getRoundTableParticipantsAllTables(eventID: String, sessionID: String, callback: Callback?) {
        RetrofitService.getInterface().getRoundTableParticipantsAllTables(
                eventID, sessionID, RetrofitService.composeRequestParams()
        ).enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Response served from cache: nothing to update locally
                if (response.containsKey("cache") && response["cache"] == "yes") {
                    callback?.onSuccess(response)
                    return
                }
                val participants = ParsingUtil.safeGetMap(response, "participants", emptyMap())
                // The DAO update runs on the IO dispatcher and is handed the whole participants
                // map in one call.
                val updateParticipantsJob = CoroutineScope(Dispatchers.IO).launch {
                    val roundTableDAO = RoundTableDatabase.getInstance().roundTableDAO()
                    roundTableDAO.updateCurrentParticipantsForAllRoundTables(participants)
                }
                // invokeOnCompletion runs once the job has finished, whichever way it ended, and
                // possibly on the thread that finished it, so the callback is relaunched on Main.
                updateParticipantsJob.invokeOnCompletion {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Stores the "list" array for this table through EventUtil.setRoundTablePeopleMet, keyed by
     * tableID only, and skips the store on a cache hit.
     */
    fun getRoundTableMet(eventID: String, sessionID: String, tableID: String, callback: Callback?) {
        RetrofitService.getInterface().getRoundTableMet(eventID, sessionID, tableID, RetrofitService.composeRequestParams())
                .enqueue(object: IxsarenApiResponseHandler() {
                    override fun onSuccess(response: Map<String, Any>) {
                        // Only store fresh (non-cached) responses
                        if (!response.containsKey("cache") || response["cache"] != "yes") {
                            val met = ParsingUtil.safeGetArrayMap(response, "list", ArrayList())
                            EventUtil.setRoundTablePeopleMet(tableID, met)
                        }
                        // Runs for both fresh and cached responses, straight after any store, with
                        // no coroutine involved.
                        callback?.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback?.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    /**
     * Works like getRoundTableMet, but the "list" array goes to setRoundTablePeopleAttended.
     */
    fun getRoundTableAttended(eventID: String, sessionID: String, tableID: String, callback: Callback?) {
        RetrofitService.getInterface()
                .getRoundTableAttended(eventID, sessionID, tableID, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: Map<String, Any>) {
                        // Only store fresh (non-cached) responses
                        if (!response.containsKey("cache") || response["cache"] != "yes") {
                            val attended = ParsingUtil.safeGetArrayMap(response, "list", ArrayList())
                            EventUtil.setRoundTablePeopleAttended(tableID, attended)
                        }
                        callback?.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback?.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    @JvmOverloads
    fun getRoundTableParticipantsOneTable(
        eventID: String,
        sessionID: String,
        tableID: String,
        callback: Callback? = null
    ) {
        RetrofitService.getInterface()
            .getRoundTableParticipantsOneTable(eventID, sessionID, tableID, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    // Response served from cache: nothing to update locally
                    if (response.containsKey("cache") && response["cache"] == "yes") {
                        callback?.onSuccess(response)
                        return
                    }
                    // Both updates run one after the other inside one IO job, so the callback
                    // below waits for both.
                    val updateParticipantsJob = CoroutineScope(Dispatchers.IO).launch {
                        RoundTableDatabase.getInstance().roundTableDAO().run {
                            // Missing "current" or "past" keys yield empty lists, which are still
                            // passed to the DAO.
                            val current = ParsingUtil.safeGetArrayMap(response, "current", ArrayList())
                            updateCurrentParticipantsForSingleRoundTable(tableID, current)
                            val past = ParsingUtil.safeGetArrayMap(response, "past", ArrayList())
                            updatePastParticipantsForSingleRoundTable(tableID, past)
                        }
                    }
                    updateParticipantsJob.invokeOnCompletion {
                        CoroutineScope(Dispatchers.Main).launch {
                            callback?.onSuccess(response)
                        }
                    }
                }

                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    /**
     * Joins a table, with isRandom sent as "random" when true and as "" otherwise. On success it
     * stores the session join info and the table's participants before notifying the caller.
     */
    fun joinRoundTable(eventID: String, sessionID: String, tableID: String, isRandom: Boolean, callback: CallbackWithErrorMap?) {
        RetrofitService.getInterface()
                .joinRoundTable(eventID, sessionID, tableID, if (isRandom) "random" else "",
                        RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
                    override fun onSuccess(response: Map<String, Any>) {
                        // Save the join info for later use
                        EventUtil.setRoundTableToken(ParsingUtil.safeGetStr(response, "token", ""))
                        // Like the token, a missing "channel_key" or "thread" is stored as "".
                        EventUtil.setRoundTableChannelKey(ParsingUtil.safeGetStr(response, "channel_key", ""))
                        EventUtil.setRoundTableChatThreadID(ParsingUtil.safeGetStr(response, "thread", ""))
                        // The joined flag is keyed by sessionID rather than tableID, and it is set
                        // before the DAO job starts and before the callback.
                        EventUtil.setRoundTableHaveJoinedTable(sessionID, true)

                        val job = CoroutineScope(Dispatchers.IO).launch {
                            val roundTableDAO = RoundTableDatabase.getInstance().roundTableDAO()
                            val participants = ParsingUtil.safeGetArrayMap(response, "participants", ArrayList())
                            // Overwrites the current participants of tableID with the
                            // "participants" array from the join response.
                            roundTableDAO.updateCurrentParticipantsForSingleRoundTable(tableID, participants)
                        }
                        job.invokeOnCompletion {
                            CoroutineScope(Dispatchers.Main).launch {
                                callback?.onSuccess(response)
                            }
                        }
                    }

                    override fun onFailure() {
                        callback?.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
                    }
                })
    }

    /**
     * Relays the leave request with isJoinFail converted by ParsingUtil.boolToString; neither
     * success nor failure changes any local state.
     */
    @JvmOverloads
    fun leaveRoundTable(
        eventID: String,
        sessionID: String,
        tableID: String,
        isJoinFail: Boolean,
        callback: Callback? = null
    ) {
        RetrofitService.getInterface()
                .leaveRoundTable(eventID, sessionID, tableID,
                        ParsingUtil.boolToString(isJoinFail), RetrofitService.composeRequestParams())
                .enqueue(object: IxsarenApiResponseHandler() {
                    override fun onSuccess(response: Map<String, Any>) { callback?.onSuccess(response) }

                    override fun onFailure() { callback?.onFailure(serverErrorMsg, serverErrorType) }
                })
    }

    /**
     * Sends a rating and message for the session; context is used only for the toast below.
     */
    @JvmOverloads
    fun sendRoundTableFeedback(
        context: Context,
        eventID: String,
        sessionID: String,
        rating: String,
        message: String,
        callback: Callback? = null
    ) {
        RetrofitService.getInterface()
            .sendRoundTableFeedback(eventID, sessionID, rating, message, RetrofitService.composeRequestParams())
            .enqueue(object: IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    callback?.onSuccess(response)
                    // The toast appears only when no callback was given, so callers with a
                    // callback handle their own feedback; on failure nothing is shown either way.
                    if (callback == null) {
                        ToastUtil.showShortToast(context, context.getString(R.string.sent_successfully))
                    }
                }

                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    /**
     * Sends a reminder with a title and message to the group chosen by target.
     */
    fun sendRoundTableReminder(eventID: String, sessionID: String, title: String, message: String,
                               target: ReminderTarget, targetPid: String, callback: Callback?) {
        // For INDIVIDUAL this is "", so targetPid is the only recipient value besides it in the
        // request.
        val targetStr = target.toString()
        RetrofitService.getInterface().sendRoundTableReminder(eventID, sessionID, title, message, targetStr, targetPid,
                        RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
                    override fun onSuccess(response: Map<String, Any>) {
                        callback?.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback?.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    fun editRoundTable(roundTable: RoundTable, tableName: String, pitch: String, aff: String,
                       title: String, newLogoPath: String, callback: Callback?) {
        // Sends a multipart edit whose IDs come from roundTable. The part after the logo file
        // carries the existing roundTable.logo when newLogoPath is empty, and "" when a new file
        // path is given.
        RetrofitService.getInterface()
                .editRoundTable(
                        RetrofitService.getPartParam(roundTable.eventID),
                        RetrofitService.getPartParam(roundTable.sessionID),
                        RetrofitService.getPartParam(roundTable.tableID),
                        RetrofitService.getPartParam(tableName),
                        RetrofitService.getPartParam(pitch),
                        RetrofitService.getPartParam(aff),
                        RetrofitService.getPartParam(title),
                        RetrofitService.getFileParam("logo", newLogoPath),
                        RetrofitService.getPartParam(if (newLogoPath.isEmpty()) roundTable.logo else ""),
                        RetrofitService.composePartMapParams()
        ).enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // The stored row is rebuilt from the response's "details" map; a missing key gives
                // an empty map.
                val newRoundTable = RoundTable()
                // Participants come from the caller's roundTable, re-serialized into the same
                // list-of-maps shape that deserializeResponse takes, so the stored row keeps the
                // participant list the caller had.
                val participants = ParsingUtil.safeSerializeArray(roundTable.currentParticipants)
                newRoundTable.deserializeResponse(
                        roundTable.eventID, roundTable.sessionID, participants,
                        ParsingUtil.safeGetMap(response, "details", emptyMap())
                )
                val job = CoroutineScope(Dispatchers.IO).launch {
                    // Writes the one rebuilt table through insertOrReplace; the callback waits for
                    // this job.
                    RoundTableDatabase.getInstance().roundTableDAO().insertOrReplace(arrayOf(newRoundTable))
                }
                job.invokeOnCompletion {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback?.onSuccess(response)
                    }
                }
            }
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /**
     * Posts a shoutout for the table's session and table IDs, then saves the updated table.
     */
    fun postRoundTableShoutout(eventID: String, title: String, desc: String, roundTable: RoundTable, callback: Callback?) {
        RetrofitService.getInterface()
                .sendRoundTableShoutout(eventID, title, desc, roundTable.sessionID, roundTable.tableID, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: Map<String, Any>) {
                        // Changes the caller's roundTable object in place before it is saved, so
                        // the caller's reference already holds the new shoutout; a missing
                        // "shoutout" key passes an empty LinkedHashMap.
                        roundTable.shoutout.deserializeRequest(ParsingUtil.safeGetMap(response, "shoutout", LinkedHashMap()))
                        val job = CoroutineScope(Dispatchers.IO).launch {
                            // Stores the same mutated instance, not a copy built from the
                            // response.
                            RoundTableDatabase.getInstance().roundTableDAO().insertOrReplace(arrayOf(roundTable))
                        }
                        job.invokeOnCompletion {
                            CoroutineScope(Dispatchers.Main).launch {
                                callback?.onSuccess(response)
                            }
                        }
                    }
                    override fun onFailure() {
                        callback?.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    /**
     * Stores the "visitors" map for the session through EventUtil, keyed by sessionID, only for
     * fresh responses; the callback runs in both cases.
     */
    fun getRoundTableVisitorsSummary(eventID: String, sessionID: String, callback: Callback?) {
        RetrofitService.getInterface().getRoundTableVisitorsSummary(eventID, sessionID, RetrofitService.composeRequestParams())
                .enqueue(object: IxsarenApiResponseHandler() {
                    override fun onSuccess(response: Map<String, Any>) {
                        // Only store fresh (non-cached) responses
                        if (!response.containsKey("cache") || response["cache"] != "yes") {
                            val visitors = ParsingUtil.safeGetMap(response,"visitors", HashMap())
                            EventUtil.setRoundTableVisitorsSummary(sessionID, visitors)
                        }
                        callback?.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback?.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }
}
