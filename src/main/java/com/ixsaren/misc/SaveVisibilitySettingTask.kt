/*
 * Sends the user's visibility choice to the server. On success it writes the same value into the
 * locally stored account settings JSON before calling back. A "yes" value in any letter case also
 * calls Util.EventsGoVisible. On failure the server's error message and type go to the callback
 * and local settings stay unchanged.
 */
package com.ixsaren.misc

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.Util

object SaveVisibilitySettingTask {

    // ================================================================================
    // Internal Callbacks
    // ================================================================================
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun setVisibilitySetting(visibleSettingStr: String, callback: Callback) {
        RetrofitService.getInterface().setVisibilitySetting(
            visibleSettingStr, RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                var userSettings: MutableMap<String, Any>? = JSONUtil.mapFromJson(
                    EventUtil.getUserAccountSetting()
                )
                // When no stored settings map comes back, it starts from an empty map so the
                // visible key is still saved.
                if (userSettings == null) {
                    userSettings = HashMap()
                }
                userSettings["visible"] = visibleSettingStr
                val updatedUserSettings = JSONUtil.stringFromObject(userSettings)
                EventUtil.setUserAccountSetting(updatedUserSettings)
                // Any other value, such as "no", changes only the stored setting.
                if (visibleSettingStr.equals("yes", ignoreCase = true)) {
                    Util.EventsGoVisible()
                }
                // Runs after the settings are saved, so a caller that reads them here sees the new
                // value.
                callback.onSuccess(response)
            }
            override fun onFailure() {
                callback.onFailure(getServerErrorMsg(), getServerErrorType())
            }
        })
    }

}
