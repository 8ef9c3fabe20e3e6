/*
 * Fetches the mobile info response and stores the whole map through EventUtil, along with two
 * fields derived from it. It then passes the raw map to the callback. Failures forward the server
 * error and leave stored values unchanged.
 */
package com.ixsaren.event.network

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

object MobileInfoTask {
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun getMobileInfo(callback: Callback?) {
        val call = RetrofitService.getInterface()
            .getMobileInfo(RetrofitService.composeRequestParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback?.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                EventUtil.setMobileInfo(response)
                // A missing "has_joined_via_mobile" defaults to "no" before stringToBool converts
                // it.
                EventUtil.setHasJoinedViaMobile(
                    ParsingUtil.stringToBool(
                        ParsingUtil.safeGetStr(response, "has_joined_via_mobile", "no")
                    )
                )
                // A missing pid is stored as an empty string.
                EventUtil.setTeamIxsarenPid(
                    ParsingUtil.safeGetStr(response, "team_ixsaren_pid", "")
                )

                callback?.onSuccess(response)
            }
        })
    }
}
