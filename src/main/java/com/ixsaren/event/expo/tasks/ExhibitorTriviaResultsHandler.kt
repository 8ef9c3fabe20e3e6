/*
 * Handles the response to a trivia results request for one exhibitor. On an IO coroutine it stores
 * the returned game, then saves the player's score, total and winner status for the exhibitor
 * through EventUtil. After that it hands the raw response to the callback on the main thread.
 */
package com.ixsaren.event.expo.tasks

import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExhibitorTriviaResultsHandler( private val exhibitorId : String,
                                     private val eventId : String,
                                     private val callback : ExhibitorTriviaTask.Callback
) : IxsarenApiResponseHandler(null) {

    override fun onSuccess(response: MutableMap<String, Any>) {

        CoroutineScope(Dispatchers.IO).launch {
            // If "game" is missing, a game is still built from the empty default map and stored.
            val game = ParsingUtil.safeGetMap(response, "game", emptyMap())
                .run { ExhibitorTriviaGame().apply { deserializeResponse(this@ExhibitorTriviaResultsHandler.eventId, this@run) } }
            ExhibitorDatabase.getInstance().exhibitorTriviaGameDAO().insertOrReplace(game)

            // Store the player's score summary for this exhibitor
            ParsingUtil.safeGetMap(response, "summary", emptyMap()).run {
                // Score and total arrive as strings and go through stringToInt, with an empty
                // string as the default when a key is missing.
                EventUtil.setExhibitorTriviaGameScore(exhibitorId,
                    ParsingUtil.stringToInt(ParsingUtil.safeGetStr(this, "score", "")))
                EventUtil.setExhibitorTriviaGameTotal(exhibitorId,
                    ParsingUtil.stringToInt(ParsingUtil.safeGetStr(this, "total", "")))
                // WinnerStatus.fromString turns the winner_status text into the task's enum value.
                EventUtil.setExhibitorTriviaGameWinnerStatus(exhibitorId,
                    ExhibitorTriviaTask.WinnerStatus.fromString(ParsingUtil.safeGetStr(this, "winner_status", "")))
            }

            // The callback fires on the main thread only after the game and the summary are saved.
            withContext(Dispatchers.Main) { callback.onSuccess(response) }
        }
    }

    override fun onFailure() {
        callback.onFailure(serverErrorMsg, serverErrorType)
    }
}
