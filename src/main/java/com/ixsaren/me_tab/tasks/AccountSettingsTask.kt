/*
 * Fetches the user's account settings asynchronously and caches the raw response through EventUtil
 * as a JSON string. It also derives a LinkedIn connection flag and a profile name from that
 * response, then hands the response to the optional callback. All cache writes happen before the
 * callback runs, so a callback that reads EventUtil sees the new values.
 */
package com.ixsaren.me_tab.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/**
 * This is a task that gets user account settings.
 * <p>
 * Access the API via RetrofitService interface.
 */
object AccountSettingsTask {
    /** getAccountSettings */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
    fun getAccountSettings(callback: Callback?) {
        RetrofitService.getInterface().getUserAccountSettings(RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(result: Map<String, Any>) {
                        EventUtil.setUserAccountSetting(JSONUtil.stringFromObject(result));
                        // A missing "linkedin" key falls back to "no" before
                        // ParsingUtil.stringToBool turns it into the connected flag.
                        val linkedin: String = ParsingUtil.safeGetStr(result, "linkedin", "no");
                        EventUtil.setIsLinkedinConnected(ParsingUtil.stringToBool(linkedin))
                        EventUtil.setLinkedinProfileName(ParsingUtil.safeGetStr(result, "linkedin_name", ""))
                        // A null callback only skips the notification; the settings, flag and name
                        // above are still cached.
                        callback?.onSuccess(result)
                    }
                    override fun onFailure() {
                       // Forwards the handler's server error message and type; no EventUtil value
                       // is written on failure, so previously cached settings stay as they were.
                       callback?.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }
}
