/*
 * Handles the response to a request for an event's trivia games. On success it works on a
 * background IO coroutine: it clears the event's stored games, builds one ExhibitorTriviaGame from
 * each entry in the response's "games" array, and stores them. Only after the write does it switch
 * to the main thread to pass the raw response to the callback.
 */
package com.ixsaren.event.expo.tasks

import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExhibitorTriviaListHandler ( private val eventId : String,
                                   private val callback : ExhibitorTriviaTask.Callback
) : IxsarenApiResponseHandler(null) {

    override fun onSuccess(response: MutableMap<String, Any>) {

        // The work runs off the calling thread because it makes database calls.
        CoroutineScope(Dispatchers.IO).launch {
            // Replace the stored games of this event with the ones from the response
            ExhibitorDatabase.getInstance().exhibitorTriviaGameDAO().delete(eventId)

            // If "games" is absent, the empty default means the delete above still clears the
            // event's games and nothing is inserted.
            val gamesJson = ParsingUtil.safeGetArrayMap(response, "games", emptyList())
            val games = gamesJson.map { gameJson ->
                val game = ExhibitorTriviaGame()
                game.deserializeResponse(eventId, gameJson)
                game
            }

            ExhibitorDatabase.getInstance().exhibitorTriviaGameDAO().insertOrReplace(games)

            // The callback runs only after the insert, so the stored games can be read when it
            // fires.
            withContext(Dispatchers.Main) { callback.onSuccess(response) }
        }
    }

    override fun onFailure() {
        callback.onFailure(serverErrorMsg, serverErrorType)
    }
}
