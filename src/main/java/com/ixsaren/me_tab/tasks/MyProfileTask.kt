/*
 * Fetches the current user's profile for an event and caches it in EventUtil: the whole response
 * as the profile-detail JSON string, and "qrcode_str" as the encrypted QR code. It then passes the
 * response to the optional callback. InterestsTask.postInterests later edits the "profile" entry
 * of this same cached string.
 */
package com.ixsaren.me_tab.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/**
 * This is a task that gets my profile.
 * <p>
 * Access the API via RetrofitService interface.
 */
object MyProfileTask {
    /** getMyProfile */
    interface Callback {
        fun onSuccess(response: MutableMap<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
    fun getMyProfile(eventID: String, callBack: Callback?) {
        RetrofitService.getInterface().getMyProfile(eventID, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        // Saves the entire response, replacing whatever was cached, including any
                        // "profile" that InterestsTask merged earlier.
                        EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(response))
                        // A missing "qrcode_str" stores an empty string instead of keeping the
                        // previous code.
                        EventUtil.setEncryptedQRCode(ParsingUtil.safeGetStr(response, "qrcode_str", ""));
                        callBack?.onSuccess(response)
                    }
                    override fun onFailure() {
                        callBack?.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }
}
