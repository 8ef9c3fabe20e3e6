/*
 * Handles a successful trivia-preview API response by storing the event's game count and player
 * count through EventUtil on an IO coroutine, then passing the raw response to the callback on the
 * main thread. On failure nothing is stored, and the server error message and type go straight to
 * the callback.
 */
package com.ixsaren.event.expo.tasks

import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetMyExhibitorTriviaPreviewHandler(private val eventId: String,
                                         private val callback: ExhibitorTriviaTask.Callback)
    : IxsarenApiResponseHandler()
{

    override fun onSuccess(response: MutableMap<String, Any>) {
        CoroutineScope(Dispatchers.IO).launch {
            EventUtil.setMyExhibitorTriviaPreviewEventGamesCount(eventId, ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "event_games", "")))
            EventUtil.setMyExhibitorTriviaPreviewEventPlayersCount(eventId, ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "event_players", "")))
            // The callback runs only after both counts have been written, so it can read the
            // stored values.
            withContext(Dispatchers.Main){
                callback.onSuccess(response)
            }
        }
    }

    override fun onFailure() {
        callback.onFailure(serverErrorMsg, serverErrorType)
    }
}
