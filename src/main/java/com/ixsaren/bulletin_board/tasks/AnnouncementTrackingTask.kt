/*
 * Sends a single request recording that a sponsor announcement was viewed and hands the outcome to
 * an optional callback. Nothing is stored locally, so the response map is passed through
 * unchanged.
 */
package com.ixsaren.bulletin_board.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

object AnnouncementTrackingTask {

  fun trackAnnouncementView(
    eventId: String,
    messageId: String,
    callback: Callback?
  ) {
    RetrofitService.getInterface().trackAdvancedSponsorAnnouncement(
      eventId,
      messageId,
      RetrofitService.composeRequestParams()
    ).enqueue(object : IxsarenApiResponseHandler() {
      override fun onSuccess(response: Map<String, Any>) {
        callback?.onSuccess(response)
      }

      override fun onFailure() {
        // serverErrorMsg and serverErrorType come from the handler, so the callback gets whatever
        // values it holds when the request fails.
        callback?.onFailure(serverErrorMsg, serverErrorType)
      }
    })
  }

  @JvmSuppressWildcards interface Callback {
    fun onFailure(errorMsg: String?, errorType: String?)

    fun onSuccess(response: Map<String, Any>)
  }
}
