/*
 * Passes a trivia form URL response straight to the callback on the calling thread, with no
 * parsing or storage.
 */
package com.ixsaren.event.expo.tasks

import com.ixsaren.rest.IxsarenApiResponseHandler

class MyExhibitorTriviaFormUrlHandler(
                                        private val callback : ExhibitorTriviaTask.Callback
) : IxsarenApiResponseHandler() {

    override fun onSuccess(response: MutableMap<String, Any>) {
        callback.onSuccess(response)
    }

    override fun onFailure() {
        callback.onFailure(serverErrorMsg, serverErrorType)
    }
}
