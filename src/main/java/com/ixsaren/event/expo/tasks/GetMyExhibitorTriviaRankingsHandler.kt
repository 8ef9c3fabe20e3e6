/*
 * Turns the "rankings" list of a successful response into TriviaRankingItem objects on an IO
 * coroutine and stores them for the event through EventUtil. Only then does it pass the raw
 * response to the callback on the main thread. On failure it forwards the server error message and
 * type.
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

class GetMyExhibitorTriviaRankingsHandler(private val eventId: String,
                                          private val callback: ExhibitorTriviaTask.Callback)
    : IxsarenApiResponseHandler()
{

    override fun onSuccess(response: MutableMap<String, Any>) {
        CoroutineScope(Dispatchers.IO).launch {
            // When the "rankings" key is absent, the empty-list default is used, so an empty
            // ranking list is stored rather than the step being skipped.
            val rankings = ParsingUtil.safeGetArrayMap(response, "rankings", emptyList())!!.map { map ->
                val item = TriviaRankingItem()
                item.deserialize(map)
                item
            }
            EventUtil.setMyExhibitorTriviaGameRankings(eventId, rankings)
            withContext(Dispatchers.Main) {
                callback.onSuccess(response)
            }
        }
    }

    override fun onFailure() {
        callback.onFailure(serverErrorMsg, serverErrorType)
    }
}
