/*
 * Loads an event's promotional images from the admin API asynchronously and saves the response's
 * "list" array through EventUtil under that event ID. The caller's GetCallback then receives the
 * whole response map, or on failure the error message and type taken from the response handler.
 */
package com.ixsaren.event.admin.network

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object EventPromotionalImages {
    interface GetCallback {
        fun onSuccess(result: Map<String, Any>)
        fun onFailure(backendErrorMsg: String?, backendErrorType: String?)
    }

    fun get(eventID: String, callback: GetCallback) {
        val call = RetrofitService.getInterface().getAdminEventPromoImages(eventID, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                val promoImages = ParsingUtil.safeGetArrayMap(response, "list", ArrayList())
                // The images are saved before the callback runs, so code inside onSuccess can
                // already read the stored list for this event.
                EventUtil.setEventPromotionalImages(eventID, promoImages)
                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

}
