package com.ixsaren.signin.network

import android.content.Context
import com.ixsaren.event.R
import com.ixsaren.event.feeds.ActivityAction
import com.ixsaren.event.fcm.FcmInstanceIDListenerService
import com.ixsaren.event.network.MobileInfoTask
import com.ixsaren.event.network.UserID
import com.ixsaren.misc.OAuthHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.FirebaseCrashlyticsUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.ToastUtil

/**
 * Network request functions for Sign In.
 */
object SignInTask {
    // Bundle param key for Sign In activity to indicating we should
    // go to the event whose event_id is given by the param below.
    const val FROM_SIGNIN_FLOW = "from_signin_flow"
    const val EVENT_ID_PARAM = "event_id_param"

    /**
     * Network request for logging the user in with password.
     */
    fun signIn(email: String?, password: String, tfaCode: String?, temporaryTfaCode: String?, callback: Callback) {
        RetrofitService.getInterface()
            .signIn(email,
                password,
                "password",
                "YOUR_CLIENT_ID",
                EventUtil.getPresignupSelectedEventID(),
                tfaCode,
                temporaryTfaCode,
                RetrofitService.composeRequestParams())
            .enqueue(object: IxsarenApiResponseHandler(null) {
                override fun onSuccess(response: Map<String, Any>) {
                    // Missing flags default to "no", so a response without them never prompts
                    // profile completion or a stronger password.
                    EventUtil.setPromptProfileCompletion(ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "prompt_profile_completion", "no")))
                    EventUtil.setPromptStrongPassword(ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "prompt_strong_password", "no")))
                    callback.onSuccess(response)
                }
                override fun onFailure() {
                    callback.onFailure(serverErrorMsg, serverErrorType, serverErrorCode, serverErrorData)
                }
            })
    }

    fun handleSignInResponse(context: Context, response: Map<String, Any>, inputEmail: String?, eventID:String?, usedTemporaryTfa: Boolean = false) {
        // A null email ends handling before any stored state is cleared or the signed-in flag is
        // set, so a response without an email leaves the previous session untouched.
        inputEmail ?: return
        // clear previous values
        EventUtil.setSignupPrefillFirstName("")
        EventUtil.setSignupPrefillLastName("")
        EventUtil.setSignupPrefillEmail("")
        EventUtil.setSignupTFACode("")
        EventUtil.setInviteCodeWarningHideSocialSignIn(false)
        // Reset batch key types to null
        BatchUtil.resetAllBatchKeys()
        // Save email info
        EventUtil.setEmail(inputEmail!!)
        EventUtil.setIsSignedIn(true)
        // Save user info
        setUserInfo(response)
        // Set token info
        OAuthHandler.setTokenInfo(inputEmail!!, response)
        // Send registered token to server
        FirebaseCrashlyticsUtil.setUserId(inputEmail)
        FcmInstanceIDListenerService.fcmRegisterDevice()
        // go to next activity
        UserID.get()
        // With no event ID the user lands on the event list at once; with one, the list is pulled
        // first so the target event is present before it is opened.
        if (eventID == null) {
            val params = mapOf(FROM_SIGNIN_FLOW to true)
            ActivityAction.goToMyEventsList(context, true, params)
        } else {
            fetchEventListAndJoinEvent(context, eventID)
        }
        // post sign in finish pulling/restoring all data
        MobileInfoTask.getMobileInfo(null)
        // Stored only after navigation and the mobile info request have started, so it records
        // whether this sign-in used a temporary two-factor code rather than a normal one.
        EventUtil.setUsedTemporaryTfaCode(usedTemporaryTfa)
    }

    /**
     * Sets the user info from the given response.
     * @param resultObject Response from the server.
     */
    private fun setUserInfo(resultObject: Map<String, Any>?) {
        // A null response leaves all stored user info as it was instead of overwriting it with
        // empty values.
        if (resultObject == null) {
            return
        }
        EventUtil.setUserSignupPid(ParsingUtil.safeGetStr(resultObject, "pid", ""))
        // The whole response is saved as the profile detail string, not only the fields picked out
        // here.
        EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(resultObject))
        EventUtil.setEncryptedQRCode(ParsingUtil.safeGetStr(resultObject, "qrcode_str", ""))
        // Set JID info
        EventUtil.setUserMsgJid(ParsingUtil.safeGetStr(resultObject, "jid", ""))
        // This is the messaging password from the response, not the sign-in password the user
        // typed.
        EventUtil.setUserMsgPasswd(ParsingUtil.safeGetStr(resultObject, "password", ""))
    }

    /**
     * Fetches event list and join given event id
     */
    private fun fetchEventListAndJoinEvent(context: Context, eventID:String) {
        MyEvents.pullMyEventList(object : MyEvents.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                val params = mapOf(
                    FROM_SIGNIN_FLOW to true,
                    EVENT_ID_PARAM to eventID
                )
                // The event ID is passed with the sign-in flag so the event list screen can go
                // straight on to that event.
                ActivityAction.goToMyEventsList(context, true, params)
            }
            override fun onFailure(errorMsg: String?, errorType: String?) {
                // A null server message falls back to the generic network failure text; the user
                // stays on the current screen.
                val message = errorMsg ?: context.getString(R.string.network_failure)
                ToastUtil.showLongToast(context, message)
            }
        })
    }

    /**
     * Interface for handling the success or failure of the task.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?, errorCode: String?, errorData: Map<String, Any>?)
    }
}
