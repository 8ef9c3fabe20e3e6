package com.ixsaren.bulletin_board.network

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil

/**
 * Network calls to track vods
 */

object VideoTracking {

    /**
     * Track the number of views of this vod.
    */
    fun viewSessionVideo(eventID: String) {
        // A view is recorded per user message JID, so anonymous views are never sent.
        val msgJID = EventUtil.getUserMsgJid()

        // If user msg jid is not available, don't track the vod view
        if (msgJID == null || msgJID.isEmpty()) return

        // Tracking is fire-and-forget: success and failure are both ignored, and nothing is
        // retried or reported.
        RetrofitService.getInterface().viewSessionVideo(
                eventID,
                msgJID,
                RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(response: Map<String, Any>) { }

            public override fun onFailure() { }
        })
    }
}
