/*
 * Sends business card requests through RetrofitService and, on success, updates locally stored
 * data through EventUtil before passing the response on to an optional Callback. buildMyCard sends
 * the card details as a JSON string, then writes the same details, id and a "normal" status into
 * the cached profile's "card" entry. buildMyDefaultCard is buildMyCard with a single email entry.
 * clearCount copies the returned "new_request" count into the stored exchange request info. On
 * failure, the handler's server error message and type are passed through unchanged.
 */
package com.ixsaren.bzcard

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

object BizcardTask {
    interface Callback {
        fun onFailure(errorMsg: String?, errorType: String?)
        fun onSuccess(response: MutableMap<String, Any>)
    }

    /**
     * The default card has one email entry, taken from EventUtil.getEmail() and marked with
     * need_edit "no".
     */
    fun buildMyDefaultCard(cardId: String, callback: Callback?) {
        buildMyCard(cardId, mapOf(
            "email" to listOf(
                mapOf(
                "value" to EventUtil.getEmail(),
                "need_edit" to "no"
            ))), callback)
    }

    fun buildMyCard(cardId: String, cardDetailsMap: Map<String, Any>, callback: Callback?) {
        val call = RetrofitService
            .getInterface()
            .buildBizCardManually(
                cardId,
                JSONUtil.stringFromObject(cardDetailsMap),
                RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                // Update my biz card info string
                @Suppress("UNCHECKED_CAST")
                val profileMap: MutableMap<String, Any> =
                    JSONUtil.mapFromJson(EventUtil.getMyProfileDetailStr()) as MutableMap<String, Any>
                // Only a profile that already has a "card" entry is rewritten. If it has none, the
                // stored profile is left as it was, but the callback still reports success.
                if (profileMap.containsKey("card")) {
                    val biz_info_map : MutableMap<String, Any> =
                        ParsingUtil.safeGetMap(profileMap, "card", HashMap())
                    biz_info_map["detail"] = cardDetailsMap
                    biz_info_map["id"] = cardId
                    biz_info_map["status"] = "normal"
                    EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(profileMap))
                }

                // The callback runs after the profile save call, so a listener that reads the
                // profile string gets the new card.
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                // serverErrorMsg and serverErrorType come from the handler and may be null, which
                // matches the Callback's nullable parameters.
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    fun clearCount(clearType: String, callback: Callback?) {
        val call = RetrofitService
            .getInterface()
            .clearBizcardCount(clearType, RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: MutableMap<String, Any>) {
                // The stored count changes only when the response carries "new_request". It is
                // saved as "new_count", with "0" passed as the fallback.
                if (response.containsKey("new_request")) {
                    val exchangeRequestsInfoMap: MutableMap<String, Any> =
                        EventUtil.getExchangeRequestsInfoMap()
                    exchangeRequestsInfoMap["new_count"] =
                        ParsingUtil.safeGetStr(response, "new_request", "0")
                    EventUtil.setExchangeRequestsInfoMap(exchangeRequestsInfoMap)
                }
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
