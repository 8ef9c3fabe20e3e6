/*
 * Handles the reply to finalizing trivia winners. On success, a coroutine on the IO dispatcher
 * parses the "rankings" and "winners" arrays into TriviaRankingItem lists and saves each through
 * EventUtil for the event. It then switches to the main dispatcher and passes the raw response to
 * the callback. Because both lists are saved before the callback runs, the callback can read them
 * back. On failure, the server error message and type go straight to the callback.
 */
package com.ixsaren.event.expo.tasks

import com.ixsaren.event.trivia.models.TriviaRankingItem
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostFinalizedWinnersHandler(
    private val eventId: String,
    private val callback: ExhibitorTriviaTask.Callback
): IxsarenApiResponseHandler() {
    override fun onSuccess(response: MutableMap<String, Any>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Save the rankings
            var rankings = mutableListOf<TriviaRankingItem>()
            // A missing "rankings" key falls back to an empty list, so an empty ranking list is
            // stored.
            for (rankingMap in ParsingUtil.safeGetArrayMap(response, "rankings", listOf())!!) {
                val rankingItem = TriviaRankingItem()
                rankingItem.deserialize(rankingMap)
                rankings.add(rankingItem)
            }
            EventUtil.setMyExhibitorTriviaGameRankings(eventId, rankings)

            // Save the winners
            var winners = mutableListOf<TriviaRankingItem>()
            for (winnerMap in ParsingUtil.safeGetArrayMap(response, "winners", listOf())!!) {
                val winnerItem = TriviaRankingItem()
                winnerItem.deserialize(winnerMap)
                winners.add(winnerItem)
            }
            EventUtil.setMyExhibitorTriviaGameWinners(eventId, winners)

            // The callback runs on the main thread, and only after both saves have finished.
            withContext(Dispatchers.Main) {
                callback.onSuccess(response)
            }
        }
    }

    override fun onFailure() {
        callback.onFailure(serverErrorMsg, serverErrorType)
    }
}
