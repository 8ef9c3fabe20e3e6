/*
 * Sets a new login password for an email and, on success, records the user as signed in. The
 * response fills local session state before the optional callback runs, so the callback sees the
 * updated state. Failures change nothing locally and only forward the server error message and
 * type.
 */
package com.ixsaren.signin.network

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

// This task provides an interface so that we may set a user's password.
object SetPasswordTask {

    @JvmSuppressWildcards interface Callback {
        fun onSuccess(response: Map<String, @JvmSuppressWildcards Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    // Set password
    fun setPassword(email: String, newPassword: String, callback: Callback?) {
        val call =
            RetrofitService.getInterface()
                .setLoginPassword(
                    newPassword, RetrofitService.composeRequestParamsWithSpecificEmail(email))
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Batch keys are reset first, before any of the new account's values are saved.
                BatchUtil.resetAllBatchKeys()
                EventUtil.setEmail(email)
                EventUtil.setIsSignedIn(true)
                // jid and password are written only when present, leaving any stored values in
                // place otherwise; the QR code string is always written, as an empty string when
                // absent.
                if (response.containsKey("jid")) {
                    EventUtil.setUserMsgJid(ParsingUtil.safeGetStr(response, "jid", ""))
                }
                if (response.containsKey("password")) {
                    EventUtil.setUserMsgPasswd(ParsingUtil.safeGetStr(response, "password", ""))
                }
                EventUtil.setEncryptedQRCode(ParsingUtil.safeGetStr(response, "qrcode_str", ""))
                callback?.onSuccess(response)
            }

            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
