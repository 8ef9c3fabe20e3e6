/*
 * Wraps the meetup REST endpoints for joining, listing participants, leaving and sending feedback.
 * Each call builds fresh request params and enqueues the request asynchronously. On success it
 * first caches any returned data in EventUtil, then passes the raw response to the optional
 * callback. On failure it forwards the error message and type held by the response handler. A null
 * callback means the result goes unreported, except for feedback, which then shows a toast on
 * success.
 */
package com.ixsaren.bulletin_board.network

import android.content.Context
import com.ixsaren.event.R
import com.ixsaren.rest.RetrofitService.composeRequestParams
import com.ixsaren.rest.RetrofitService.getInterface
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.ParsingUtil.safeGetArrayMap
import com.ixsaren.util.ParsingUtil.safeGetStr
import com.ixsaren.ixsaren_ui.utils.ToastUtil

object AgoraMeetup {

//==================================================================================================
//============================================== CALLBACKS =========================================
//==================================================================================================
    @JvmSuppressWildcards interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
    /**
     * Works like Callback, except that failures also receive an error map.
     */
    interface CallbackWithErrorMap {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?)
    }

    // Get agora meetup token and channel key
    fun joinAgoraMeetup(
            eventID: String,
            channelID: String,
            callback: Callback?
    ) {
        composeRequestParams().let {
            getInterface().joinAgoraMeetupRoom(eventID, channelID, it).enqueue(object : IxsarenApiResponseHandler() {

                override fun onSuccess(response: Map<String, Any>) {
                    // The token and channel key are stored before the callback runs, so the
                    // callback can already read them from EventUtil. A missing key is stored as an
                    // empty string.
                    EventUtil.setAgoraMeetupToken(safeGetStr(response, "token", ""))
                    EventUtil.setAgoraMeetupChannelKey(safeGetStr(response, "channel_key", ""))
                    callback?.onSuccess(response)
                }

                override fun onFailure() {
                    // serverErrorMsg and serverErrorType come from the response handler and may be
                    // null.
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            })
        }
    }

    // Get agora meetup participants list
    fun getAgoraMeetupParticipants(
            eventID: String,
            channelID: String,
            callback: Callback?
    ) {
        composeRequestParams().let {
            getInterface().getAgoraMeetupParticipantsList(eventID, channelID, it).enqueue(object :
            IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    // Caches the participants under this event and channel pair; if the list is
                    // absent, an empty list is stored.
                    EventUtil.setAgoraMeetupParticipantsList(eventID, channelID,
                            safeGetArrayMap(response, "participants", ArrayList())
                    )
                    callback?.onSuccess(response)
                }

                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            })
        }
    }

    // Leave agora meetup
    fun leaveAgoraMeetup(eventID: String, channelID: String, error: Boolean) {
        // Fire-and-forget variant that discards both success and failure.
        leaveAgoraMeetup(eventID, channelID, error, null)
    }

    // Leave agora meetup
    fun leaveAgoraMeetup(
            eventID: String,
            channelID: String,
            error: Boolean,
            callback: Callback?
    ) {
        composeRequestParams().let {
            // The error flag is sent to the server as the string produced by boolToString.
            getInterface().leaveAgoraMeetupRoom(eventID, channelID, ParsingUtil.boolToString(error),it).enqueue(object :
            IxsarenApiResponseHandler(){
                override fun onSuccess(response: Map<String, Any>) {
                    callback?.onSuccess(response)
                }

                override fun onFailure() {
                    callback?.onFailure(serverErrorMsg, serverErrorType)
                }
            })
        }
    }

    // Send agora meetup feedback
    fun sendAgoraMeetupFeedback(
        context: Context,
        eventID: String,
        channelID: String,
        rating: String,
        message: String,
        callback: Callback?
    ) {
        composeRequestParams().let {
            getInterface().sendAgoraMeetupFeedback(eventID, channelID, rating, message, it).enqueue(
                object: IxsarenApiResponseHandler() {
                    override fun onSuccess(response: Map<String, Any>) {
                        callback?.onSuccess(response)
                        // The confirmation toast appears only when no caller handles the result,
                        // so callers that pass a callback must show their own confirmation.
                        if(callback == null) {
                            ToastUtil.showShortToast(context, context.getString(R.string.sent_successfully))
                        }
                    }

                    // With a null callback, a failure gives no toast or any other signal.
                    override fun onFailure() {
                        callback?.onFailure(serverErrorMsg, serverErrorType)
                    }
                }
            )
        }
    }
}
