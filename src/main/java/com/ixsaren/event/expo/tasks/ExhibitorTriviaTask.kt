/*
 * Wraps the exhibitor trivia REST endpoints. Each function builds a Retrofit request with the
 * shared request params, enqueues it, and relays the outcome to a caller-supplied Callback or
 * CallbackForGame. The info endpoints also store the returned game in ExhibitorDatabase on an IO
 * coroutine before switching to Main for the callback. The current exhibitor's info call also
 * caches the players count, high score, winner type, rankings and winners in EventUtil. The other
 * endpoints pass the raw response map straight through, or hand it to the results and post-game
 * handler classes.
 */
package com.ixsaren.event.expo.tasks

import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.trivia.models.TriviaRankingItem
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no fields of its own, so all persisted state lives in ExhibitorDatabase and EventUtil,
 * keyed by eventId.
 */
object ExhibitorTriviaTask {

    /**
     * toString produces the server's wire value and fromString turns it back, so the two must stay
     * in step when a value is added.
     */
    enum class WinnerType {
        MANUAL, AUTO;

        override fun toString(): String {
            return when (this) {
                MANUAL -> "manual_select"
                AUTO -> "auto_score"
            }
        }

        companion object {
            /**
             * Any unknown or empty string falls back to MANUAL. For example, a response without
             * "winner_type" gives "" here, and the game is then cached as MANUAL.
             */
            fun fromString(s: String): WinnerType {
                return when (s) {
                    "manual_select" -> MANUAL
                    "auto_score" -> AUTO
                    else -> MANUAL
                }
            }
        }
    }

    enum class WinnerStatus {
        WON, LOST, NOT_SELECTED;

        override fun toString(): String {
            return when (this) {
                WON -> "won"
                LOST -> "lost"
                NOT_SELECTED -> "not_selected"
            }
        }

        companion object {
            /**
             * Unlike WinnerType, an unrecognised value yields null rather than a default, so
             * callers must handle a missing status.
             */
            fun fromString(s: String): WinnerStatus? {
                return when (s) {
                    "won" -> WON
                    "lost" -> LOST
                    "not_selected" -> NOT_SELECTED
                    else -> null
                }
            }
        }
    }

    interface Callback {
        fun onSuccess(response: Map<String, Any?>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * Used by the play and submit endpoints, whose failures also carry the server error code and
     * data alongside the message and type.
     */
    interface CallbackForGame {
        fun onFailure(errorMsg: String?, errorType: String?, errorCode: String?, errorData: Map<String, Any?>?)
        fun onSuccess(response: Map<String, Any?>)
    }

    /**
     * Gets the exhibitor trivia game list.
     */
    fun getExhibitorTriviaList(eventId: String, callback: Callback) {
        val api = RetrofitService.getInterface()
        val params = RetrofitService.composeRequestParams()
        api.getExhibitorTriviaList(eventId, params).enqueue(
                object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: Map<String, Any?>) {
                        // Nothing runs on IO here; the coroutine only moves delivery onto Main. A
                        // new scope is created for each call and is not cancelled with any screen.
                        CoroutineScope(Dispatchers.IO).launch {
                            withContext(Dispatchers.Main) {
                                callback.onSuccess(response)
                            }
                        }
                    }

                    override fun onFailure() {
                        // Failure is not dispatched to Main, so it runs on whatever thread the
                        // handler's onFailure uses.
                        callback.onFailure(serverErrorMsg, serverErrorType)
                    }
                }
        )
    }

    /**
     * Gets the exhibitor trivia info.
     */
    fun getExhibitorTriviaInfo(eventId: String, exhibitorId: String, callback: Callback) {
        val api = RetrofitService.getInterface()
        val params = RetrofitService.composeRequestParams()
        api.getExhibitorTriviaInfo(eventId, exhibitorId, params).enqueue(
                object : IxsarenApiResponseHandler(null) {
                    override fun onSuccess(response: Map<String, Any?>) {
                        // save game data to database
                        CoroutineScope(Dispatchers.IO).launch {
                            // A response without "game" yields an empty map, and the game
                            // deserialized from it is still inserted.
                            val gameMap = ParsingUtil.safeGetMap(response, "game", emptyMap())
                            val newGame = ExhibitorTriviaGame()
                            newGame.deserializeResponse(eventId, gameMap)
                            val database = ExhibitorDatabase.getInstance()
                            // The write finishes before the callback is posted to Main, so a
                            // screen that reads the database on success sees the new row.
                            database.exhibitorTriviaGameDAO().insertOrReplace(newGame)
                            withContext(Dispatchers.Main) {
                                callback.onSuccess(response)
                            }
                        }
                    }

                    override fun onFailure() {
                        callback.onFailure(serverErrorMsg, serverErrorType)
                    }
                }
        )
    }

    /**
     * Gets the exhibitor trivia result.
     */
    fun getExhibitorTriviaResults(eventId: String, exhibitorId: String, callback: Callback) {
        val api = RetrofitService.getInterface()
        val params = RetrofitService.composeRequestParams()
        // Parsing and any storage of the results are left to ExhibitorTriviaResultsHandler, which
        // receives both ids and the caller's callback.
        api.getExhibitorTriviaResults(eventId, exhibitorId, params).enqueue(
                ExhibitorTriviaResultsHandler(exhibitorId, eventId, callback))
    }

    /**
     * Gets the questions for the trivia game.
     * @param eventId: event ID.
     * @param exhibitorId: exhibitor ID.
     */
    fun getExhibitorTriviaGame(eventId: String, exhibitorId: String, callback: CallbackForGame) {
        val api = RetrofitService.getInterface()
        val params = RetrofitService.composeRequestParams()
        api.getExhibitorTriviaGame(eventId, exhibitorId, params).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any?>) {
                // Questions are passed through unparsed and nothing is stored, so the caller owns
                // the whole response.
                callback.onSuccess(response)
            }

            override fun onFailure() {
                // Forwards the code and data as well, which a plain Callback cannot carry.
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorCode, serverErrorData)
            }
        })
    }

    /**
     * Posts the trivia game responses.
     *
     * @param responses: answers.
     */
    fun postExhibitorTriviaGame(eventId: String, exhibitorId: String, responses: Map<String, String>, callback: CallbackForGame) {
        val api = RetrofitService.getInterface()
        val params = RetrofitService.composeRequestParams()
        // The answers map is sent as one JSON string, not as separate form fields.
        // The handler stores the returned game and the score summary that the game screen reads next.
        api.postExhibitorTriviaGame(eventId, exhibitorId, JSONUtil.stringFromObject(responses), params).enqueue(
                PostExhibitorTriviaGameHandler(exhibitorId, eventId, callback))
    }

    /**
     * Gets the exhibitor trivia preview information.
     */
    fun getMyExhibitorTriviaPreview(eventId: String, callback: Callback) {
        // Plain pass-through: nothing is parsed or cached for the preview.
        val api = RetrofitService.getInterface()
        val params = RetrofitService.composeRequestParams()
        api.getMyExhibitorTriviaPreview(eventId, params).enqueue(
                object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: Map<String, Any?>) {
                        callback.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback.onFailure(serverErrorMsg, serverErrorType)
                    }
                }
        )
    }

    /**
     * Gets the trivia form url of the trivia game owned by the current exhibitor.
     */
    fun getMyExhibitorTriviaFormUrl(eventId: String, callback: Callback) {
        // Plain pass-through: the caller reads the form URL out of the response map itself.
        val api = RetrofitService.getInterface()
        val params = RetrofitService.composeRequestParams()
        api.getMyExhibitorTriviaFormUrl(eventId, params).enqueue(
                object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: Map<String, Any?>) {
                        callback.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback.onFailure(serverErrorMsg, serverErrorType)
                    }
                }
        )
    }

    /**
     * Gets the current exhibitor's trivia game info.
     */
    fun getMyExhibitorTriviaInfo(eventId: String, callback: Callback) {
        val api = RetrofitService.getInterface()
        val params = RetrofitService.composeRequestParams()
        api.getMyExhibitorTriviaInfo(eventId, params).enqueue(
                object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: Map<String, Any?>) {
                        CoroutineScope(Dispatchers.IO).launch {
                            // Runs on the IO coroutine because it writes to the database. The
                            // callback fires only after both the database and the EventUtil caches
                            // are updated.
                            processMyExhibitorTriviaInfoResponse(eventId, response)
                            withContext(Dispatchers.Main) {
                                callback.onSuccess(response)
                            }
                        }
                    }

                    override fun onFailure() {
                        callback.onFailure(serverErrorMsg, serverErrorType)
                    }
                }
        )
    }

    /**
     * Parses the current exhibitor's trivia info response and stores it.
     *
     * @param response: response map.
     */
    fun processMyExhibitorTriviaInfoResponse(eventId: String, response: Map<String, Any?>) {
        // save game data to database
        val gameMap = ParsingUtil.safeGetMap(response, "game", emptyMap())
        // Does no thread switching itself. getMyExhibitorTriviaInfo calls it from an IO coroutine,
        // and other callers should do the same because it writes to the database.
        val newGame = ExhibitorTriviaGame()
        newGame.deserializeResponse(eventId, gameMap)
        val database = ExhibitorDatabase.getInstance()
        database.exhibitorTriviaGameDAO().insertOrReplace(newGame)


        // Update exhibitor players count, high score, winner type, rankings and winners cached in EventUtil.
        val summaryMap = ParsingUtil.safeGetMap(response, "summary", emptyMap())
        // A missing "players" gives "", which is handed to stringToInt, so the stored count
        // depends on how that helper treats blank input.
        val players = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(summaryMap, "players", ""))
        EventUtil.setMyExhibitorTriviaGamePlayersCount(eventId, players)
        // The high score is cached as the raw string, without numeric parsing.
        val highScore = ParsingUtil.safeGetStr(summaryMap, "high_score", "")
        EventUtil.setMyExhibitorTriviaGameHighScore(eventId, highScore)
        // Read from the top-level response rather than from "summary", unlike the players count
        // and high score.
        val winnerTypeStr = ParsingUtil.safeGetStr(response, "winner_type", "")
        EventUtil.setMyExhibitorTriviaGameWinnerType(eventId, WinnerType.fromString(winnerTypeStr))
        // Each ranking map becomes one TriviaRankingItem, in server order. A missing "rankings"
        // key yields an empty list, which still overwrites the cached rankings.
        val rankingsListMap = ParsingUtil.safeGetArrayMap(response, "rankings", emptyList())
        val rankings = ArrayList<TriviaRankingItem>()
        for (itemMap in rankingsListMap) {
            val item = TriviaRankingItem()
            item.deserialize(itemMap)
            rankings.add(item)
        }
        EventUtil.setMyExhibitorTriviaGameRankings(eventId, rankings)
        // Winners use the same item shape as rankings. A response with no "winners" clears the
        // cached winners for this event.
        val winnersListMap = ParsingUtil.safeGetArrayMap(response, "winners", emptyList())
        val winners = ArrayList<TriviaRankingItem>()
        for (itemMap in winnersListMap) {
            val item = TriviaRankingItem()
            item.deserialize(itemMap)
            winners.add(item)
        }
        EventUtil.setMyExhibitorTriviaGameWinners(eventId, winners)
    }

    /**
     * Gets the current exhibitor's trivia game rankings.
     */
    fun getMyExhibitorTriviaRankings(eventId: String, callback: Callback) {
        // Returns the response unparsed, and unlike getMyExhibitorTriviaInfo it does not refresh
        // the EventUtil rankings cache.
        val api = RetrofitService.getInterface()
        val params = RetrofitService.composeRequestParams()
        api.getMyExhibitorTriviaRankings(eventId, params).enqueue(
                object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: Map<String, Any?>) {
                        callback.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback.onFailure(serverErrorMsg, serverErrorType)
                    }
                }
        )
    }

    /**
     * Finalizes the trivia game winners.
     */
    fun postExhibitorTriviaGameFinalizedWinners(eventId: String, pids: List<String>, callback: Callback) {
        val api = RetrofitService.getInterface()
        val params = RetrofitService.composeRequestParams()
        // The participant ids go as one JSON string. For example, listOf("p1", "p2") is sent as
        // ["p1","p2"]. An empty list still sends a request with an empty array.
        api.postExhibitorTriviaGameFinalizedWinners(eventId, JSONUtil.stringFromObject(pids), params).enqueue(
                object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: Map<String, Any?>) {
                        callback.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback.onFailure(serverErrorMsg, serverErrorType)
                    }
                }
        )
    }

    /**
     * Sends winner messages.
     */
    fun postExhibitorTriviaGameWinnersMessage(eventId: String, senderName: String, replyEmail: String, subject: String, body: String, callback: Callback) {
        val api = RetrofitService.getInterface()
        val params = RetrofitService.composeRequestParams()
        // Sender, reply address, subject and body are passed as separate arguments, with no local
        // validation.
        api.postExhibitorTriviaGameWinnersMessage(eventId, senderName, replyEmail, subject, body, params).enqueue(
                object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: Map<String, Any?>) {
                        callback.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback.onFailure(serverErrorMsg, serverErrorType)
                    }
                }
        )
    }

}
