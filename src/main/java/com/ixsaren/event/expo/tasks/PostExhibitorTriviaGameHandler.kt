/*
 * Handles the response to posting an exhibitor trivia game. On an IO coroutine it builds an
 * ExhibitorTriviaGame from the "game" map and saves it through the exhibitor database DAO. It then
 * stores the summary's score, total and winner status for the exhibitor through EventUtil, and
 * calls the callback on the main thread with the raw response. On failure it forwards the server
 * error message, type, code and data.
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

class PostExhibitorTriviaGameHandler(private val exhibitorId: String,
                                     private val eventId: String,
                                     private val callback: ExhibitorTriviaTask.CallbackForGame)
    : IxsarenApiResponseHandler()
{

    override fun onSuccess(response: MutableMap<String, Any>) {
        CoroutineScope(Dispatchers.IO).launch {
            val gameMap = ParsingUtil.safeGetMap(response, "game", emptyMap())
            val game = ExhibitorTriviaGame()
            // deserializeResponse gets the eventId along with the map; an absent "game" key gives
            // it an empty map.
            game.deserializeResponse(eventId, gameMap)
            val triviaGameDAO = ExhibitorDatabase.getInstance().exhibitorTriviaGameDAO()
            triviaGameDAO.insertOrReplace(game)

            val summary = ParsingUtil.safeGetMap(response, "summary", emptyMap())
            EventUtil.setExhibitorTriviaGameScore(exhibitorId, ParsingUtil.stringToInt(ParsingUtil.safeGetStr(summary, "score", "")))
            EventUtil.setExhibitorTriviaGameTotal(exhibitorId, ParsingUtil.stringToInt(ParsingUtil.safeGetStr(summary, "total", "")))
            // An absent "winner_status" key passes an empty string to WinnerStatus.fromString.
            EventUtil.setExhibitorTriviaGameWinnerStatus(exhibitorId, ExhibitorTriviaTask.WinnerStatus.fromString(ParsingUtil.safeGetStr(summary, "winner_status", "")))
            // The callback fires only after the game row and all three summary values are stored.
            withContext(Dispatchers.Main){
                callback.onSuccess(response)
            }
        }
    }

    override fun onFailure() {
        callback.onFailure(serverErrorMsg, serverErrorType, serverErrorCode, serverErrorData)
    }
}
