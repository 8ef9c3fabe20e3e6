/*
 * Sends a profile link add or edit to the server. When the reply carries a profile, it merges that
 * profile into the locally stored profile detail before notifying the optional callback. The delta
 * map is serialized to JSON for the request, and the call runs asynchronously through enqueue, so
 * results arrive later in the handler overrides. On failure the handler's server error message and
 * type are passed on.
 */
package com.ixsaren.misc

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

object AddOrEditLinkTask {

    @JvmSuppressWildcards interface Callback {
        fun onSuccess(response: Map<String?, @JvmSuppressWildcards Any?>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun editOrAddLink(
        pid: String,
        profileDelta: Map<String, Any>,
        editStage: String,
        eventID: String,
        callback: Callback?
    ) {
        RetrofitService.getInterface().profileEditLink(
            pid, JSONUtil.stringFromObject(profileDelta),
            editStage, eventID,
            RetrofitService.composeRequestParams()
        )
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String?, Any?>) {
                    if (response.containsKey("profile")) {
                        // The cached profile detail is a JSON string, and only its "profile" entry
                        // is replaced with the server's copy, so other top-level keys survive. If
                        // nothing can be parsed, a fresh map holding just that entry is saved. A
                        // reply without a "profile" key leaves the cache untouched.
                        var profile = JSONUtil.mapFromJson(EventUtil.getMyProfileDetailStr())
                        if (profile == null) {
                            profile = HashMap()
                            profile["profile"] = ParsingUtil.safeGetMap(response, "profile", HashMap())
                        } else {
                            profile!!["profile"] = ParsingUtil.safeGetMap(response, "profile", HashMap())
                        }
                        EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(profile))
                    }
                    if (callback != null) {
                        callback.onSuccess(response)
                    }
                }

                override fun onFailure() {
                    if (callback != null) {
                        callback.onFailure(getServerErrorMsg(), serverErrorType)
                    }
                }
            })
    }
}
