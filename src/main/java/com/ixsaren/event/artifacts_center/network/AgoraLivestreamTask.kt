/*
 * Wraps the livestream endpoints of the Retrofit interface from RetrofitService in asynchronous
 * calls. Every call sends RetrofitService.composeRequestParams() and handles the reply through an
 * IxsarenApiResponseHandler. On success, several calls first write parts of the response into
 * EventUtil, keyed by event and artifact id, and only then hand the raw map to the caller, so the
 * stored state is already updated when callbacks run. Failures forward the handler's
 * serverErrorMsg and serverErrorType, plus serverErrorMap for join and accept. Leave, reject hand
 * and assignment update ignore both outcomes.
 */
package com.ixsaren.event.artifacts_center.network

import android.content.Context
import com.ixsaren.event.R
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.ToastUtil

/**
 * A singleton with no fields of its own; all state these calls produce lives in EventUtil.
 */
object AgoraLivestreamTask{
    /**
     * Used by the participants, raise hand, lower hand and send link calls, which report only
     * message and type on failure.
     */
    interface Callback{
        fun onSuccess(response: MutableMap<String, Any>)
        fun onFailure(errorMsg:String?, errorType:String?)
    }

    /**
     * Used by join and accept hand; the third failure argument passes serverErrorMap through
     * unchanged, so it may be null.
     */
    interface CallbackWithErrorMap{
        fun onSuccess(response: MutableMap<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?)
    }

    /**
     * sessionID goes only into the request; the stored list is keyed by event and artifact alone,
     * so fetching another session's participants replaces it.
     */
    fun getIxsarenLivestreamParticipants(eventID:String, artifactID:String, sessionID:String, callback: Callback) {
        RetrofitService.getInterface()
                .getArtifactIxsarenLivestreamParticipants(eventID, artifactID, sessionID, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        // only store the participants list when the response isn't a cached one
                        if(!response.containsKey("cache") || response["cache"]!="yes")
                            // Any cache value other than "yes", or no cache key, stores the list.
                            // For example, cache "no" stores it. If "participants" is absent, a
                            // fresh empty ArrayList is stored, clearing the previous list. The
                            // callback below runs for cached replies too.
                            EventUtil.setArtifactIxsarenLivestreamParticipantsList(eventID, artifactID, ParsingUtil.safeGetArrayMap(response, "participants", ArrayList()))
                        callback.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    fun joinIxsarenLivestream(eventID: String, artifactID: String, sessionID: String, callback: CallbackWithErrorMap){
        RetrofitService.getInterface()
                .joinArtifactIxsarenLivestream(eventID, artifactID, sessionID, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        // The whole response map is stored as the livestream info before the
                        // caller is notified.
                        EventUtil.setArtifactIxsarenLivestreamInfoMap(eventID, artifactID, response)
                        callback.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
                    }
                })
    }

    /**
     * Both handlers are empty, so the caller never learns whether leaving succeeded.
     */
    fun leaveArtifactIxsarenLivestream(eventID: String, artifactID: String, sessionID: String){
        RetrofitService.getInterface()
                .leaveArtifactIxsarenLivestream(eventID, artifactID, sessionID, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                    }
                    override fun onFailure() {
                    }
                })
    }
    fun artifactIxsarenLivestreamRaiseHand(eventID: String, artifactID: String, sessionID: String, callback: Callback){
        RetrofitService.getInterface()
                .artifactIxsarenLivestreamRaiseHand(eventID, artifactID, sessionID, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        // Stores true only when hand_state equals "raised" exactly. A missing key
                        // falls back to "lowered" and stores false. The comparison is
                        // case-sensitive, so "RAISED" also stores false.
                        EventUtil.setArtifactIxsarenLivestreamRaiseHandStatus(eventID,artifactID,
                            "raised" == ParsingUtil.safeGetStr(response, "hand_state", "lowered"))
                        callback.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    fun artifactIxsarenLivestreamLowerHand(eventID: String, artifactID: String, sessionID: String, callback: Callback){
        RetrofitService.getInterface()
                .artifactIxsarenLivestreamLowerHand(eventID, artifactID, sessionID, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        // Parses the reply the same way as raise hand, so the stored status
                        // follows the state the server reports, not the action requested. A reply
                        // of "raised" here stores true.
                        EventUtil.setArtifactIxsarenLivestreamRaiseHandStatus(eventID,artifactID,
                            "raised" == ParsingUtil.safeGetStr(response, "hand_state", "lowered"))
                        callback.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    fun artifactIxsarenLivestreamAcceptHand(eventID: String, artifactID: String, sessionID: String, callback: CallbackWithErrorMap){
        RetrofitService.getInterface()
                .artifactIxsarenLivestreamAcceptHand(eventID, artifactID, sessionID, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        // The token is stored before the callback runs; when the key is missing,
                        // the fallback given to safeGetStr is stored in its place.
                        EventUtil.setArtifactIxsarenLivestreamToken(eventID, artifactID,
                                ParsingUtil.safeGetStr(response, "token", ""))
                        callback.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
                    }
                })
    }

    /**
     * Both outcomes are ignored and no local hand status is changed here.
     */
    fun artifactIxsarenLivestreamRejectHand(eventID: String, artifactID: String, sessionID: String){
        RetrofitService.getInterface()
                .artifactIxsarenLivestreamRejectHand(eventID, artifactID, sessionID, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                    }
                    override fun onFailure() {
                    }
                })
    }

    /**
     * Writes no local state; the response map is passed straight to the caller.
     */
    fun artifactIxsarenLivestreamSendWebappLink(eventID: String, artifactID: String, sessionID: String, callback: Callback){
        RetrofitService.getInterface()
                .artifactIxsarenLivestreamSendWebappLink(eventID, artifactID, sessionID, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        callback.onSuccess(response)
                    }

                    override fun onFailure() {
                        callback.onFailure(serverErrorMsg, serverErrorType)
                    }
                })
    }

    /**
     * muted is converted with ParsingUtil.boolToString before being sent; the reply is ignored
     * either way.
     */
    fun artifactIxsarenLivestreamUpdateAssignment(eventID: String, artifactID: String, sessionID: String, muted:Boolean){
        RetrofitService.getInterface()
            .artifactIxsarenLivestreamUpdateAssignment(eventID, artifactID, sessionID, ParsingUtil.boolToString(muted), RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: MutableMap<String, Any>) {
                }
                override fun onFailure() {
                }
            })
    }
    /**
     * Unlike the other calls, only eventID is sent, with rating and message. The context is held
     * by the handler until the reply arrives and is used only to show the success toast; a failure
     * shows nothing.
     */
    fun sendIxsarenLivestreamFeedback(context:Context,eventID:String,rating:String,message:String,){
        RetrofitService.getInterface()
                .sendIxsarenLivestreamFeedback(eventID,rating,message, RetrofitService.composeRequestParams())
                .enqueue(object : IxsarenApiResponseHandler() {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        ToastUtil.showShortToast(context,context.getString(R.string.sent_successfully))
                    }

                    override fun onFailure() {

                    }
                })
    }
}
