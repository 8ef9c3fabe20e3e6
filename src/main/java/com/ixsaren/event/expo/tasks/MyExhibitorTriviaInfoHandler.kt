/*
 * Handles the response to a request for the user's own exhibitor trivia info. It hands the
 * response to ExhibitorTriviaTask for processing on an IO coroutine. Once that returns, it gives
 * the raw response to the callback on the main thread.
 */
package com.ixsaren.event.expo.tasks

import com.ixsaren.rest.IxsarenApiResponseHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyExhibitorTriviaInfoHandler( private val eventId : String,
                                    private val callback : ExhibitorTriviaTask.Callback
) : IxsarenApiResponseHandler() {

    override fun onSuccess(response: MutableMap<String, Any>) {

        CoroutineScope(Dispatchers.IO).launch {
            // The parsing and storage live in ExhibitorTriviaTask, which gets the event id and the
            // full response.
            ExhibitorTriviaTask.processMyExhibitorTriviaInfoResponse(eventId, response)

            // The callback waits for processing to finish, so it sees the stored result.
            withContext(Dispatchers.Main) { callback.onSuccess(response) }
        }
    }

    override fun onFailure() {
        callback.onFailure(serverErrorMsg, serverErrorType)
    }
}
