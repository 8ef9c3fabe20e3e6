package com.ixsaren.ebizcard

import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.util.EventUtil

/** Asks another attendee to exchange business cards, offering my card. */
object SendExchangeRequestTask {
    /** edited is "yes" when the user changed the default message; the callback gets the response, or null on failure. */
    fun sendExchangeRequest(pid: String, message: String, edited: String, eventID: String, source: String,
                            callback: SendExchangeRequestTaskCallBack?) {
        RetrofitService.getInterface().sendExchangeCardRequest(eventID, pid, message, edited, EventUtil.getMyBizCardID(),
            source, RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                callback?.SendExchangeRequestTaskCallBackFunc(response)
            }

            override fun onFailure() {
                callback?.SendExchangeRequestTaskCallBackFunc(null)
            }
        })
    }
}
