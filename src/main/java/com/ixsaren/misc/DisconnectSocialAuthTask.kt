/*
 * Asks the server to unlink a social login of the given type. Once the server confirms, it clears
 * the matching local connection state before notifying the optional callback. The request runs
 * asynchronously. On failure nothing local changes, and the callback, if any, gets the server
 * error message and type.
 */
package com.ixsaren.misc

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.social_networks.models.TwitterInfo
import com.ixsaren.util.EventUtil

object DisconnectSocialAuthTask {
    @JvmSuppressWildcards interface Callback {
        fun onSuccess(response: Map<String?, @JvmSuppressWildcards Any?>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun disconnectSocialAuth(
        authType: String,
        callback: Callback?
    ) {
        RetrofitService.getInterface().unlinkSocialAuth(
            authType,
            RetrofitService.composeRequestParams()
        )
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String?, Any?>) {
                    // Only "linkedin" and "twitter" have local state to reset here, and any other
                    // type just reaches the callback.
                    if (authType == "linkedin") {
                        EventUtil.setIsLinkedinConnected(false)
                    } else if (authType == "twitter") {
                        TwitterInfo().setAuth(false)
                    }
                    if (callback != null) {
                        callback.onSuccess(response)
                    }
                }

                override fun onFailure() {
                    callback?.onFailure(getServerErrorMsg(), serverErrorType)
                }
            })
    }
}
