/*
 * Runs the booth staff invite flow for one event. lookupAttendee sends an email to
 * InviteStaff.lookup, copies the returned profile into the lookup* properties and publishes a
 * result map through lookupApiCallback. It raises isSyncInviteBtn while that request is pending.
 * inviteAttendee sends lookupPid and visibilitySetting to InviteStaff.invite and publishes its own
 * result map, so lookupPid stays empty until a lookup succeeds. Every result map carries
 * "succeed", and failures add "errorMsg" and "errorType".
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.expo.network.InviteStaff
import com.ixsaren.util.ParsingUtil

open class InviteBoothStaffViewModel(var eventID: String): ViewModel() {

    private val _lookupApiCallback = MutableLiveData<Map<String, Any>>()
    val lookupApiCallback: LiveData<Map<String, Any>> = _lookupApiCallback

    private val _inviteApiCallback = MutableLiveData<Map<String, Any>>()
    val inviteApiCallback: LiveData<Map<String, Any>> = _inviteApiCallback

    /**
     * True only while a lookup is pending, and reset to false on either outcome.
     */
    private val _isSyncInviteBtn = MutableLiveData<Boolean>(false)
    val isSyncInviteBtn: LiveData<Boolean> = _isSyncInviteBtn

    /**
     * Passed unchanged as the visibility argument of the invite call.
     */
    var visibilitySetting = "individual"
    /**
     * Each profile field is filled from the lookup response with "" given as the fallback to
     * ParsingUtil.safeGetStr.
     */
    var lookupName = ""
    var lookupLoc = ""
    var lookupTitle = ""
    var lookupAff = ""
    var lookupPic = ""
    var lookupPid = ""

    fun lookupAttendee(email: String) {
        // An empty email returns at once: no request is made, the flag is untouched and nothing is
        // published.
        if (email.length == 0) return
        _isSyncInviteBtn.value = true

        // A fresh map on each call, so observers never see keys left over from an earlier lookup.
        val lookupApiCallback = HashMap<String, Any>()
        InviteStaff.lookup(eventID, email, object : InviteStaff.Callback {
            override fun onSuccess(response: Map<String, Any>) {

                lookupName = ParsingUtil.safeGetStr(response, "name", "")
                lookupLoc = ParsingUtil.safeGetStr(response, "loc", "")
                lookupTitle = ParsingUtil.safeGetStr(response, "title", "")
                lookupAff = ParsingUtil.safeGetStr(response, "aff", "")
                lookupPic = ParsingUtil.safeGetStr(response, "pic", "")
                lookupPid = ParsingUtil.safeGetStr(response, "pid", "")
                lookupApiCallback["succeed"] = true

                // A successful lookup may still carry a warning to show to the user
                if (response.containsKey("error")) {
                    val errorMap: Map<String, Any> = ParsingUtil.safeGetMap(response, "error", HashMap())

                    var errorCode = ParsingUtil.safeGetStr(errorMap, "code", "")

                    val errorData: Map<String, Any> = ParsingUtil.safeGetMap(errorMap, "data", HashMap())
                    var warningTitle = ParsingUtil.safeGetStr(errorData, "warning_title", "")
                    var warningContent = ParsingUtil.safeGetStr(errorData, "warning_content", "")

                    // Warning keys sit alongside succeed = true, so observers must check for
                    // "code" to tell a warning apart from a plain success.
                    lookupApiCallback["code"] = errorCode
                    lookupApiCallback["warning_title"] = warningTitle
                    lookupApiCallback["warning_content"] = warningContent
                }

                // LiveData.value must be set on the main thread, so this relies on the callback
                // arriving there.
                _lookupApiCallback.value = lookupApiCallback
                _isSyncInviteBtn.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                lookupApiCallback["succeed"] = false
                lookupApiCallback["errorMsg"] = errorMsg?:""
                lookupApiCallback["errorType"] = errorType?:""
                // A null errorMap is stored as an empty String, so this entry may be a Map or a
                // String.
                lookupApiCallback["errorMap"] = errorMap?:""
                _lookupApiCallback.value = lookupApiCallback
                _isSyncInviteBtn.value = false
            }
        })

    }

    /**
     * Invites whatever lookupPid the last successful lookup left, ignores the response body and
     * never touches isSyncInviteBtn.
     */
    fun inviteAttendee() {
        val inviteApiCallback = HashMap<String, Any>()
        InviteStaff.invite(eventID, lookupPid, visibilitySetting, object:InviteStaff.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                inviteApiCallback["succeed"] = true
                _inviteApiCallback.value = inviteApiCallback
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                inviteApiCallback["succeed"] = false
                inviteApiCallback["errorMsg"] = errorMsg?:""
                inviteApiCallback["errorType"] = errorType?:""
                _inviteApiCallback.value = inviteApiCallback
            }
        })
    }
}
