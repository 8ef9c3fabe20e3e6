/*
 * Sends the sign-up request and, after a successful sign-up, records the new account locally and
 * opens the next screen. signUp only forwards the server's result to Callback. The post-sign-up
 * work lives in handleSignUpResponse, which clears sign-up prefill, registration-ID and
 * invite-code state, then saves the profile, messaging credentials and token. It then calls
 * redirectToNextView, which replaces the whole task with either event selection or the
 * profile-photo upload screen.
 */
package com.ixsaren.signin.network

import android.app.Activity
import android.content.Intent
import com.ixsaren.event.fcm.FcmInstanceIDListenerService
import com.ixsaren.event.network.MobileInfoTask
import com.ixsaren.event.network.UserID
import com.ixsaren.event.profile.activities.UploadProfileImageActivity
import com.ixsaren.event.profile.tasks.ProfilePhotoFramesTask
import com.ixsaren.misc.OAuthHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.signin.EventSelectionActivity
import com.ixsaren.util.BatchUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil
import java.util.ArrayList

/**
 * Network request for Sign Up
 */
object SignUpTask {
    /**
     * Network request for signing the user up.
     */
    fun signUp(email: String,
               firstName: String,
               lastName: String,
               affiliation: String,
               password: String,
               tfaCode: String?,
               temporaryTfaCode: String?,
               callback: Callback) {
        // The email is not a positional argument; it travels inside the request params built by
        // composeRequestParamsWithSpecificEmail.
        RetrofitService.getInterface()
                .signUp(firstName, lastName, affiliation, password,
                        EventUtil.getPresignupSelectedEventID(),
                        tfaCode,
                        temporaryTfaCode,
                        RetrofitService.composeRequestParamsWithSpecificEmail(email))
                .enqueue(object : IxsarenApiResponseHandler(null) {
                    override fun onSuccess(response: Map<String, Any>) {
                        callback.onSuccess(response)
                    }

                    override fun onFailure() {
                        // The server error fields come from IxsarenApiResponseHandler and are
                        // passed through unchanged, so any of them may be null.
                        callback.onFailure(serverErrorMsg, serverErrorType, serverErrorCode, serverErrorData)
                    }
                })
    }


    /**
     * Handles response from sign up request.
     */
    fun handleSignUpResponse(context: Activity, response: Map<String, Any>, inputEmail:String, isFromRegiID: Boolean, usedTemporaryTfa: Boolean = false) {
        // GA
        if (isFromRegiID) {
            // Tracking must read the RegiID target event and signed-in flag before they are
            // cleared below; moving the clearing above this block would send empty values.
            val eventID = EventUtil.getRegiIDTargetEvent()
            if (EventUtil.getRegiIDIsSignedIn()) {
                Tracking.GATrackRegiIDSignedIn("registration_id_new_account", eventID)
            } else {
                Tracking.GATrackRegiIDSignedOut("registration_id_new_account", eventID)
            }
        }
        // clear
        EventUtil.setSignupPrefillFirstName("")
        EventUtil.setSignupPrefillLastName("")
        EventUtil.setSignupPrefillEmail("")
        EventUtil.setSignupTFACode("")
        // clear RegiID
        EventUtil.setRegiIDIsSignedIn(false)
        EventUtil.setRegiIDTargetEvent("")
        // clear invite code
        EventUtil.setInviteCodeWarningHideSocialSignIn(false)
        // Reset batch key types to null
        BatchUtil.resetAllBatchKeys()
        // Save user info
        EventUtil.setUserSignupPid(ParsingUtil.safeGetStr(response, "pid", ""))
        // The stored email is the one the user typed, not a value taken from the response.
        EventUtil.setEmail(inputEmail)
        // The whole response map is serialized and saved as the profile detail, so every key the
        // server returns is kept.
        EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(response))
        EventUtil.setUserMsgJid(ParsingUtil.safeGetStr(response, "jid", ""))
        EventUtil.setUserMsgPasswd(ParsingUtil.safeGetStr(response, "password", ""))
        EventUtil.setEncryptedQRCode(ParsingUtil.safeGetStr(response, "qrcode_str", ""))
        UserID.get()
        // set token
        OAuthHandler.setTokenInfo(inputEmail, response)
        // go to next activity
        redirectToNextView(context, response)
        // Hide keyboard
        KeyboardUtil.hideKeyboard(context)
        // Send registered token to server
        FcmInstanceIDListenerService.fcmRegisterDevice()
        MobileInfoTask.getMobileInfo(null)
        EventUtil.setUsedTemporaryTfaCode(usedTemporaryTfa)
    }

    /**
     * Goes to event select activity or the profile photo upload activity after signing up
     * depending on whether the user has to select an event.
     * @param context current activity context
     */
    private fun redirectToNextView(context: Activity, resultObject: Map<String, Any>) {
        // The key is compared to "yes" ignoring case, so "YES" gives true, while "no" or a missing
        // key gives false.
        val needSelectEvent = resultObject.containsKey("need_select_event") && "yes"
                .equals(ParsingUtil.safeGetStr(resultObject, "need_select_event", ""), ignoreCase = true)
        // A missing event_list falls back to an empty list, which sends the flow to photo upload.
        val eventList = ParsingUtil.safeGetArrayMap(resultObject, "event_list", ArrayList<Map<String, Any?>?>())
        // If selection is needed but the list is empty, the code falls through to the photo-upload
        // path instead.
        if (needSelectEvent && !eventList.isEmpty()) {
            // Send the event list string to EventSelectionActivity and go to event selection activity
            val data = mapOf("event_list" to eventList)
            val nextActivity = Intent(context, EventSelectionActivity::class.java)
            // The list is wrapped in a map under "event_list" before serializing, so the extra
            // holds a JSON object with one key, not a bare array.
            nextActivity.putExtra("event_list_json_str", JSONUtil.stringFromObject(data))

            // CLEAR_TASK with NEW_TASK empties the current task, so Back cannot return to the
            // sign-up screens.
            nextActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(nextActivity)

            context.finish()
            // Returning here keeps the photo-upload screen from also being started.
            return
        }

        // Only a single returned event is recorded as the match. With zero or several events
        // nothing is stored here, and the ID read next is whatever EventUtil already holds.
        if (eventList.size == 1) {
            EventUtil.setMatchedEventObjDuringSignup(eventList[0])
        }
        val matcheEventID = EventUtil.getMatchedEventID()
        // An empty ID means there is no matched event. Otherwise photo frames for that event are
        // fetched with no callback, and the upload screen opens without waiting for them.
        if (matcheEventID.isNotEmpty()) {
            EventUtil.setEmailMatchedEventIDDuringSignUp(matcheEventID)
            ProfilePhotoFramesTask.getPhotoFrames(matcheEventID, null)
        }

        val nextActivity = UploadProfileImageActivity.buildForSignup(context)
        nextActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(nextActivity)

        context.finish()
    }

    /**
     * Interface for handling the success or failure of the task.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        /**
         * errorCode and errorData can both be null.
         */
        fun onFailure(errorMsg: String?, errorType: String?, errorCode: String?, errorData: Map<String, Any>?)
    }
}
