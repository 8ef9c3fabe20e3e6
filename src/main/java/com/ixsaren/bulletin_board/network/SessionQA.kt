/*
 * Wraps the session Q&A REST calls in one stateless object. Each public method builds its request
 * through RetrofitService with composeRequestParams(). It enqueues the request with an anonymous
 * IxsarenApiResponseHandler. On success it first updates local data and then hands the raw
 * response map to the caller's Callback. On failure it passes on the handler's serverErrorMsg and
 * serverErrorType and changes nothing locally. The local update depends on the call: upvote saves
 * interaction data, moderation calls reprocess the returned "message" map, posts build a local
 * TopicMessage, and edit and delete go through TopicMessage and TopicMessageDAO. The email call
 * only forwards the response.
 */
package com.ixsaren.bulletin_board.network

import android.content.Context

import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

import java.util.HashMap

/**
 * Holds no fields, so concurrent calls share nothing here. Ordering between overlapping requests
 * is left to the network layer and the stores they write to.
 */
object SessionQA {

    /////////////////////////////////////////////////////////////////////////////////
    // Upvotes/Pin/Hide/Mark as Answered
    /////////////////////////////////////////////////////////////////////////////////

    fun upvote(eventID: String,
               msgID: String,
               topicID: String,
               inter: TopicMessageInteractions,
               callback: Callback) {

        // Upvotes one message. The interaction counts come back under "messages_interactions", and
        // only the entry keyed by msgID is applied to inter.
        RetrofitService.getInterface().upvoteSessionQAQuestion(
                eventID,
                msgID,
                RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(response: Map<String, Any>) {
                // safeGetMap falls back to a fresh empty HashMap when the key is missing.
                // processMessageInteraction still runs and saves inter in that case.
                processMessageInteraction(
                        msgID,
                        ParsingUtil.safeGetMap(response, "messages_interactions", HashMap()),
                        topicID,
                        inter
                )

                // Runs after the interaction is saved, so a caller that reloads from local storage
                // in onSuccess sees the new state.
                callback.onSuccess(response)
            }

            // Nothing local is touched on failure. Both error fields may be null, as the Callback
            // signature allows.
            public override fun onFailure() {
                callback.onFailure(
                        this.serverErrorMsg,
                        this.serverErrorType
                )
            }
        })
    }

    /**
     * Pins a message. The server returns the updated message under "message", and that copy
     * replaces the local one instead of the flag being flipped on the client.
     */
    fun pin(eventID: String,
            msgID: String,
            callback: Callback) {

        RetrofitService.getInterface().pinQuestion(
                eventID,
                msgID,
                RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(response: Map<String, Any>) {
                // If "message" is absent, processMessage receives an empty map. What that does
                // depends on GetAllEbbMessageTask.
                GetAllEbbMessageTask.processMessage(
                        ParsingUtil.safeGetMap(
                                response,
                                "message",
                                HashMap()
                        )
                )

                // Called only after processMessage returns, so the caller is notified once local
                // data reflects the pin.
                callback.onSuccess(response)
            }

            public override fun onFailure() {
                callback.onFailure(
                        this.serverErrorMsg,
                        this.serverErrorType
                )
            }
        })
    }

    /**
     * Mirrors pin. The local state comes from whatever message the server returns, so the client
     * never assumes the unpin took effect on its own.
     */
    fun unPin(eventID: String,
              msgID: String,
              callback: Callback) {

        RetrofitService.getInterface().unpinQuestion(
                eventID,
                msgID,
                RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(response: Map<String, Any>) {
                // Same handling as pin. A missing "message" key yields an empty map.
                GetAllEbbMessageTask.processMessage(
                        ParsingUtil.safeGetMap(
                                response,
                                "message",
                                HashMap()
                        )
                )

                callback.onSuccess(response)
            }

            public override fun onFailure() {
                callback.onFailure(
                        this.serverErrorMsg,
                        this.serverErrorType
                )
            }
        })
    }

    /**
     * Hides a message from the session Q&A. The returned message map drives the local update, so
     * the stored copy carries the server's flags.
     */
    fun hide(eventID: String,
             msgID: String,
             callback: Callback) {

        RetrofitService.getInterface().hideQuestion(
                eventID,
                msgID,
                RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(response: Map<String, Any>) {
                GetAllEbbMessageTask.processMessage(
                        ParsingUtil.safeGetMap(
                                response,
                                "message",
                                HashMap()
                        )
                )

                callback.onSuccess(response)
            }

            public override fun onFailure() {
                callback.onFailure(
                        this.serverErrorMsg,
                        this.serverErrorType
                )
            }
        })
    }

    /**
     * Reverses hide through the same path. The stored message is rebuilt from the server's
     * response rather than edited in place.
     */
    fun unHide(eventID: String,
               msgID: String,
               callback: Callback) {

        RetrofitService.getInterface().unhideQuestion(
                eventID,
                msgID,
                RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(response: Map<String, Any>) {
                GetAllEbbMessageTask.processMessage(
                        ParsingUtil.safeGetMap(
                                response,
                                "message",
                                HashMap()
                        )
                )

                callback.onSuccess(response)
            }

            public override fun onFailure() {
                callback.onFailure(
                        this.serverErrorMsg,
                        this.serverErrorType
                )
            }
        })
    }

    /**
     * Marks a question as answered. The server's copy of the message is reprocessed locally before
     * the callback fires.
     */
    fun markQuestionAsAnswered(eventID: String,
                               msgID: String,
                               callback: Callback) {

        RetrofitService.getInterface().markQuestionAsAnswered(
                eventID,
                msgID,
                RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(response: Map<String, Any>) {
                GetAllEbbMessageTask.processMessage(
                        ParsingUtil.safeGetMap(
                                response,
                                "message",
                                HashMap()
                        )
                )
                callback.onSuccess(response)
            }

            public override fun onFailure() {
                callback.onFailure(
                        this.serverErrorMsg,
                        this.serverErrorType
                )
            }
        })
    }

    /**
     * Counterpart of markQuestionAsAnswered. The only difference is the endpoint called.
     */
    fun unMarkQuestionAsAnswered(eventID: String,
                                 msgID: String,
                                 callback: Callback) {

        RetrofitService.getInterface().markQuestionAsUnanswered(
                eventID,
                msgID,
                RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(response: Map<String, Any>) {
                GetAllEbbMessageTask.processMessage(
                        ParsingUtil.safeGetMap(
                                response,
                                "message",
                                HashMap()
                        )
                )
                callback.onSuccess(response)
            }

            public override fun onFailure() {
                callback.onFailure(
                        this.serverErrorMsg,
                        this.serverErrorType
                )
            }
        })
    }

    /////////////////////////////////////////////////////////////////////////////////
    // Post new message
    /////////////////////////////////////////////////////////////////////////////////
    fun postQuestion(context: Context,
                     eventID: String,
                     sessionID: String,
                     questionStr: String,
                     topicID: String,
                     callback: Callback) {

        // Posts a new question. The local TopicMessage is built only after the server accepts it,
        // so a failed post leaves no local trace.
        RetrofitService.getInterface().postSessionQAQuestion(
                eventID,
                sessionID,
                questionStr,
                RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(response: Map<String, Any>) {
                // Builds a self-authored special message with type "session_qa_question", then
                // lets processSendMsgResponse merge the server response into it. Null is passed as
                // the final argument.
                preProcessPostedMsg(
                        questionStr,
                        topicID,
                        "session_qa_question"
                ).processSendMsgResponse(
                        response,
                        context,
                        eventID,
                        null
                )

                // Fires after the posted message has been processed locally.
                callback.onSuccess(response)
            }

            public override fun onFailure() {
                callback.onFailure(
                        this.serverErrorMsg,
                        this.serverErrorType
                )
            }
        })
    }

    /**
     * Same flow as postQuestion, using the speaker-intro endpoint. The local message is tagged
     * "session_qa_intro".
     */
    fun postIntroMsg(context: Context,
                     eventID: String,
                     sessionID: String,
                     introMsg: String,
                     topicID: String,
                     callback: Callback) {

        RetrofitService.getInterface().postSpeakerIntro(
                eventID,
                sessionID,
                introMsg,
                RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(response: Map<String, Any>) {
                // The intro text sent to the server is also the local body. The response then
                // fills in server-side fields through processSendMsgResponse.
                preProcessPostedMsg(
                        introMsg,
                        topicID,
                        "session_qa_intro"
                ).processSendMsgResponse(
                        response,
                        context,
                        eventID,
                        null
                )

                callback.onSuccess(response)
            }

            public override fun onFailure() {
                callback.onFailure(
                        this.serverErrorMsg,
                        this.serverErrorType
                )
            }
        })
    }

    /**
     * Edits an existing intro by msgID. The edited content is taken from the response, not from
     * the intro string.
     */
    fun editIntroMsg(eventID: String,
                     msgID: String,
                     intro: String,
                     topicID: String,
                     callback: Callback) {

        RetrofitService.getInterface().editSpeakerIntro(
                eventID,
                msgID,
                intro,
                RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(response: Map<String, Any>) {
                // A fresh TopicMessage serves only as the receiver for processEditMsgResponse,
                // which reads the edited message from the response for the given eventID.
                TopicMessage().processEditMsgResponse(
                        response,
                        eventID
                )

                callback.onSuccess(response)
            }

            public override fun onFailure() {
                callback.onFailure(
                        this.serverErrorMsg,
                        this.serverErrorType
                )
            }
        })
    }

    /**
     * Deletes an intro on the server. The local row is removed only once the server confirms.
     */
    fun deleteIntroMsg(eventID: String,
                       msgID: String,
                       topicID: String,
                       callback: Callback) {

        RetrofitService.getInterface().deleteSpeakerIntro(
                eventID,
                msgID,
                RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(response: Map<String, Any>) {
                // topicID is passed as both the second and the third argument of delete.
                TopicMessageDAO.getInstance().delete(
                        msgID,
                        topicID,
                        topicID
                )

                callback.onSuccess(response)
            }

            public override fun onFailure() {
                callback.onFailure(
                        this.serverErrorMsg,
                        this.serverErrorType
                )
            }
        })
    }

    /**
     * Asks the server to email the live Q&A link for the session. No local data changes on either
     * outcome.
     */
    fun sendSessionQAEmail(eventID: String,
                       sessionID: String,
                       callback: Callback) {

        RetrofitService.getInterface().emailLiveQALink(
                eventID,
                sessionID,
                RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            public override fun onSuccess(response: Map<String, Any>) {
                callback.onSuccess(response)
            }

            public override fun onFailure() {
                callback.onFailure(
                        this.serverErrorMsg,
                        this.serverErrorType
                )
            }
        })
    }

    ///////////////////////////////////////////////////////////////////////////////////
    // Private helper functions
    ///////////////////////////////////////////////////////////////////////////////////

    private fun preProcessPostedMsg(body: String,
                                    topicID: String,
                                    specialType: String
    ): TopicMessage {
        // Starts from a default TopicMessage. Only the fields below are set, and everything else
        // keeps the class's defaults.
        val msg = TopicMessage()

        msg.body = body
        // The message is flagged as special and as written by the current user. The author name is
        // taken from the profile detail at build time.
        msg.isSpecial = true
        msg.isMyself = true
        msg.authorName = EventUtil.getUserNameFromProfileDetail()
        // An empty specialType leaves the default value in place. Every caller in this object
        // passes a non-empty type.
        if (specialType.isNotEmpty()) {
            msg.specialType = specialType
        }
        msg.topicID = topicID
        // parentID equals topicID, so the message sits at the top level of the topic rather than
        // as a reply.
        msg.parentID = topicID
        return msg
    }

    /**
     * inter is filled from the sub-map keyed by msgID, which is an empty map if absent, tagged
     * with topicID, and then persisted.
     */
    private fun processMessageInteraction(msgID: String,
                                          messageMap: Map<String, Any>,
                                          topicID: String,
                                          inter: TopicMessageInteractions) {
        inter.deserializeRequest(
                msgID,
                ParsingUtil.safeGetMap(messageMap,
                        msgID,
                        HashMap()
                )
        )
        // The caller's topic is assigned before save, so the stored interactions are tied to that
        // topic.
        inter.topicID = topicID
        inter.save()
    }

    /**
     * Each network method calls this once the response is handled. onSuccess receives the
     * unmodified response map after local updates. onFailure receives the handler's error message
     * and type, and either may be null.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?,
                      errorType: String?)
    }
}
