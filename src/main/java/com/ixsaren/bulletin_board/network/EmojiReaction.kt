/*
 * Toggles emoji reactions on bulletin-board messages by calling the activate or deactivate
 * endpoint according to the reaction's current state. The outcome is reported through a required
 * callback. The general toggle also passes any interaction data in the response to
 * GetEbbInteractionsTask before notifying the caller.
 */
package com.ixsaren.bulletin_board.network

import com.ixsaren.bulletin_board.tasks.GetEbbInteractionsTask
import com.ixsaren.rest.RetrofitService.composeRequestParams
import com.ixsaren.rest.RetrofitService.getInterface
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil.boolToString
import com.ixsaren.util.ParsingUtil.safeGetMap

object EmojiReaction {

    @JvmSuppressWildcards interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    fun toggleLikeEbbPhoto(
        photoMsgID: String,
        isSubMsg: Boolean,
        isLiked: Boolean,
        eventID: String,
        callback: Callback,
    ) {
        // isLiked is the state before the toggle: false adds the like and true removes it, and the
        // interaction type is always "like".
        val call = if(!isLiked) {
            getInterface().activateEbbEmoji(
                photoMsgID, boolToString(isSubMsg), eventID, "like",
                composeRequestParams()
            )
        } else {
            getInterface().deActivateEbbEmoji(
                photoMsgID, boolToString(isSubMsg), eventID, "like",
                composeRequestParams()
            )
        }
        // The callback is non-null here, so every outcome reaches the caller.
        call.enqueue(object: IxsarenApiResponseHandler(){
            override fun onSuccess(response: Map<String, Any>) {
                callback.onSuccess(response)
            }
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    fun toggleEbbEmoji(
        msgID: String, isSubMsg: Boolean, previousStatus: Boolean,
        eventID: String, interactionType: String,
        callback: Callback,
    ) {
        // previousStatus works the same way for any interactionType: false activates it and true
        // deactivates it.
        val call = if(!previousStatus) {
            getInterface().activateEbbEmoji(
                msgID, boolToString(isSubMsg), eventID, interactionType,
                composeRequestParams()
            )
        } else {
            getInterface().deActivateEbbEmoji(
                msgID, boolToString(isSubMsg), eventID, interactionType,
                composeRequestParams()
            )
        }
        call.enqueue(object: IxsarenApiResponseHandler(){
            override fun onSuccess(response: Map<String, Any>) {
                // Interaction data is processed before the callback fires, so the callback runs
                // only after that processing; responses without the key skip this step.
                if (response.containsKey("messages_interactions")) {
                    GetEbbInteractionsTask.processMessageInteractions(
                        safeGetMap(
                            response,
                            "messages_interactions",
                            hashMapOf()
                        )
                    )
                }

                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }
}
