/*
 * Sends a session's rating and feedback text for an event to the server and, on success, shows a
 * short toast through the given context; on failure nothing is shown.
 */
package com.ixsaren.agenda.network

import android.content.Context
import com.ixsaren.event.R
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.ixsaren_ui.utils.ToastUtil

object NetworkTable {
    fun sendNetworkTableFeedback(context: Context, eventID: String, sessionID: String, rating: Int, feedback: String) {
        // The Int rating goes out as its decimal string, so 4 is sent as "4".
        val call = RetrofitService.getInterface().sendNetworkTableFeedback(eventID, sessionID, rating.toString(), feedback, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(m: Map<String, Any>) {
                ToastUtil.showShortToast(context, context.getString(R.string.sent_successfully))
            }

            override fun onFailure() {}
        })
    }
}
