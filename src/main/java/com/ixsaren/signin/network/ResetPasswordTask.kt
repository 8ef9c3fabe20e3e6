/*
 * Drives the forgot-password requests: one asks the backend to send a verification code for an
 * email, and the other checks a code entered for that email. Both run asynchronously and report to
 * an optional callback. Only the code check stores anything locally: a flag saying whether to
 * prompt for profile completion. That flag is written before the callback runs, so the caller can
 * read it there.
 */
package com.ixsaren.signin.network

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

// Network calls for the Forgot Password flow
object ResetPasswordTask {

    @JvmSuppressWildcards interface Callback {
        fun onSuccess(response: Map<String, @JvmSuppressWildcards Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    // Tell backend to send out a verification code
    fun sendVerificationCode(email: String, callback: Callback?) {
        val call =
            RetrofitService.getInterface()
                .forgetPasswdSendVerification(
                    RetrofitService.composeRequestParamsWithSpecificEmail(email))
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    // Check if user's verification code was correct
    fun verifyCode(
            verificationCode: String,
            email: String,
            callback: Callback?) {
        val call =
            RetrofitService.getInterface()
                .verifyCode(
                    verificationCode,
                    RetrofitService.composeRequestParamsWithSpecificEmail(email))
        call.enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // A missing prompt_profile_completion key is treated as "no".
                EventUtil.setPromptProfileCompletion(
                    ParsingUtil.stringToBool(
                        ParsingUtil.safeGetStr(
                            response, "prompt_profile_completion", "no"))
                )
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
