/*
 * Passes the winners-message reply straight to the trivia callback, or the server error message
 * and type on failure.
 */
package com.ixsaren.event.expo.tasks

import com.ixsaren.rest.IxsarenApiResponseHandler

class PostWinnersMessageHandler(
    private val callback: ExhibitorTriviaTask.Callback
): IxsarenApiResponseHandler() {
    override fun onSuccess(response: MutableMap<String, Any>) {
        callback.onSuccess(response)
    }

    override fun onFailure() {
        callback.onFailure(serverErrorMsg, serverErrorType)
    }
}
