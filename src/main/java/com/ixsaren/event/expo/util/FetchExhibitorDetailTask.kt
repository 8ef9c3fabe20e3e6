/*
 * Requests full details for one exhibitor and caches three parts of the response in the exhibitor
 * database. On success, the exhibitor, the "interaction" submap and the "trivia_game" submap are
 * each deserialized and written with insertOrReplace, in that order. Only after that is the
 * optional callback given the raw response. On failure nothing is written, and the callback gets
 * the handler's server error message and type.
 */
package com.ixsaren.event.expo.util

import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorInteractions
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil

object FetchExhibitorDetailTask {
    /**
     * Callers receive the full response map on success, so they can read fields beyond the three
     * that are cached.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any?>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * Get details for a specific exhibitor
     * 1. Cache the exhibitor, its interactions and its trivia game in the database
     * 2. Notify the callback
     */
    fun getExhibitorDetail(eventID: String, exhibitorID: String, callback: Callback?) {
        // A null callback still runs the request and caches the result, just without notification.
        val call = RetrofitService.getInterface().getExhibitorDetail(
            eventID, exhibitorID,
            RetrofitService.composeRequestParams()
        )
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Process exhibitor
                val exhibitor = Exhibitor().apply { deserializeRequest(eventID, response) }
                ExhibitorDatabase.getInstance().exhibitorDAO().insertOrReplace(exhibitor)

                // Process interactions
                ParsingUtil.safeGetMap(response, "interaction", HashMap()).let {
                    // A missing "interaction" key falls back to an empty map, and the resulting
                    // object is still deserialized and written.
                    ExhibitorInteractions().apply {
                        deserialize(it)
                        ExhibitorDatabase.getInstance().exhibitorInteractionsDAO().insertOrReplace(this)
                    }
                }

                // Process trivia game
                ParsingUtil.safeGetMap(response, "trivia_game", HashMap()).let {
                    // The trivia game likewise falls back to an empty map when absent; unlike
                    // interactions, it is deserialized with the event ID.
                    ExhibitorTriviaGame().apply {
                        deserializeResponse(eventID, it)
                        ExhibitorDatabase.getInstance().exhibitorTriviaGameDAO().insertOrReplace(this)
                    }
                }

                // Notify success
                callback?.onSuccess(response)
            }

            // A failure leaves the database untouched.
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
