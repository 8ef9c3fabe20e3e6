/*
 * Wraps the sponsor endpoints: each public method enqueues one API call and reports the outcome
 * through Callback. On success, getSponsorDetails, viewSponsor and likeSponsor first write to the
 * local sponsor database in an IO coroutine. Only when that job completes do they deliver the
 * unchanged server response to the caller on the main dispatcher. sendSponsorPersonalLink forwards
 * the response without touching the database. On failure, every method passes along the handler's
 * server error message and type and writes nothing locally.
 */
package com.ixsaren.event.sponsor.network

import com.ixsaren.event.sponsor.models.Sponsor
import com.ixsaren.event.sponsor.models.SponsorDatabase
import com.ixsaren.event.sponsor.models.SponsorInteractions
import com.ixsaren.event.sponsor.models.SponsorWithInteractions
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object SponsorTask {

    /**
     * Used only by viewSponsor to serialize its read-increment-write of the view count, so two
     * views in this process cannot both read 3 and both store 4.
     */
    private val viewCountMutex = Mutex()

    /**
     * onSuccess receives the raw response map, and onFailure receives the server error message and
     * type, either of which may be null.
     */
    interface Callback {
        fun onFailure(errorMsg: String?, errorType: String?)
        fun onSuccess(response: Map<String, Any>)
    }

    /**
     * Fetches a sponsor's details and interactions, stores both in the local database,
     * then passes the response to the caller.
     */
    fun getSponsorDetails(eventID: String, sponsorID: String, callback: Callback?) {
        val api = RetrofitService.getInterface()
            .getSponsorDetails(eventID, sponsorID, RetrofitService.composeRequestParams())
        api.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                val sponsor = Sponsor()
                sponsor.deserializeRequest(eventID, response)

                val interactions = SponsorInteractions()
                // Interactions are nested under the "interaction" key of the same response, with
                // an empty map supplied as the default.
                val interactionsDict = ParsingUtil.safeGetMap(response, "interaction", mapOf())
                interactions.deserialize(interactionsDict)

                // Update database, then pass data to caller
                CoroutineScope(Dispatchers.IO).launch {
                    // Both inserts run in sequence inside one coroutine, and an existing row for
                    // the same key is replaced rather than duplicated.
                    SponsorDatabase.getInstance().sponsorDAO().insertOrReplace(arrayOf(sponsor))
                    SponsorDatabase.getInstance().sponsorInteractionsDAO().insertOrReplace(arrayOf(interactions))
                }.invokeOnCompletion {
                    // The completion handler fires once the IO job has finished, so the caller
                    // only hears back after the writes have ended; the switch to Main lets the
                    // callback touch UI.
                    CoroutineScope(Dispatchers.Main).launch {
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    /**
     * Requests a personal link for the sponsor and passes the response to the caller.
     */
    fun sendSponsorPersonalLink(eventID: String, callback: Callback?) {
        // Unlike the other methods, this one takes no sponsor ID and calls back straight from the
        // handler, with no coroutine hop.
        val api = RetrofitService.getInterface()
            .sendSponsorPersonalLink(eventID, RetrofitService.composeRequestParams())
        api.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    /**
     * Sponsor page view.
     * Increments the sponsor view count by 1 in the local database.
     */
    fun viewSponsor(eventID: String, sponsorID: String, callback: Callback?) {
        // The view is registered on the server first, and the local count changes only after that
        // call succeeds.
        val api = RetrofitService.getInterface()
            .viewSponsor(eventID, sponsorID, RetrofitService.composeRequestParams())
        api.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Update database, then pass data to caller
                CoroutineScope(Dispatchers.IO).launch {
                    viewCountMutex.withLock {
                        var interactions = SponsorDatabase.getInstance()
                            .sponsorInteractionsDAO().getInteraction(sponsorID)
                        // With no stored row, a new object is counted up from its initial value.
                        // An existing viewCount of 5 is stored as 6, and sponsorID is set in both
                        // cases so the insert is keyed correctly.
                        interactions = if (interactions == null) {
                            SponsorInteractions()
                        } else {
                            interactions
                        }.apply {
                            viewCount++
                            this.sponsorID = sponsorID}
                        SponsorDatabase.getInstance().sponsorInteractionsDAO()
                            .insertOrReplace(arrayOf(interactions))
                    }
                }.invokeOnCompletion {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback?.onSuccess(response)
                    }
                }
            }

            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

    /**
     * Sponsor like.
     * Likes the sponsor by API, then marks it as liked and increments its like count in the
     * local database.
     */
    fun likeSponsor(eventID: String, sponsorWithInteractions: SponsorWithInteractions, callback: Callback?) {
        val api = RetrofitService.getInterface()
            .likeSponsor(eventID, sponsorWithInteractions.sponsor.id,
                RetrofitService.composeRequestParams())
        api.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Update database, then pass data to caller
                CoroutineScope(Dispatchers.IO).launch {
                    // Mark sponsor as liked
                    SponsorDatabase.getInstance().sponsorDAO()
                        .updateLikeStatus(sponsorWithInteractions.sponsor.id, true)
                    // Update like count
                    if (sponsorWithInteractions.interactions != null) {
                        // The new count comes from the caller's in-memory snapshot rather than a
                        // fresh database read: a likeCount of 7 is written as 8.
                        SponsorDatabase.getInstance().sponsorInteractionsDAO()
                            .updateLikeCount(sponsorWithInteractions.sponsor.id,
                                sponsorWithInteractions.interactions!!.likeCount + 1)
                    } else {
                        // With no interactions row yet, one is created for this sponsor with its
                        // like count incremented once and inserted whole.
                        val interactions = SponsorInteractions()
                        interactions.sponsorID = sponsorWithInteractions.sponsor.id
                        interactions.likeCount++
                        SponsorDatabase.getInstance().sponsorInteractionsDAO()
                            .insertOrReplace(arrayOf(interactions))
                    }
                }.invokeOnCompletion {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback?.onSuccess(response)
                    }
                }
            }

            // A failed like leaves both the like status and the like count untouched.
            override fun onFailure() {
                callback?.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }
}
