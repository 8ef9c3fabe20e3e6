/*
 * Wraps two LinkedIn OAuth backend calls: fetching a login URL, and exchanging an authorization
 * code to connect the account. Each method builds a Retrofit request with the shared request
 * params and enqueues it. It then relays the outcome to an optional Callback, passing the
 * handler's server error message and type on failure. Connecting also stores the returned profile
 * before the callback runs.
 */
package com.ixsaren.social_networks.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

object LinkedinOAuthTask {

    /**
     * Both methods take this as nullable; with a null callback the request still runs and its
     * result is dropped.
     */
    interface Callback {
        fun onSuccess(response: Map<String,Any?>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun getLinkedinOauthLoginUrl(callback: Callback?) {
        val req = RetrofitService.getInterface().getLinkedinLoginUrl(RetrofitService.composeRequestParams())
        req.enqueue(object: IxsarenApiResponseHandler(){
            override fun onSuccess(response: Map<String, Any?>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    fun connectLinkedinAccount(linkedinCode: String, callback: Callback?) {
        val req = RetrofitService.getInterface().connectLinkedinAccount(linkedinCode, RetrofitService.composeRequestParams())
        req.enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any?>) {
                // Stored before the callback fires, so listeners that read EventUtil see the new
                // profile; a missing linkedin_name is stored as an empty string.
                EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(response))
                EventUtil.setLinkedinProfileName(ParsingUtil.safeGetStr(response, "linkedin_name", ""))
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
