/*
 * Wraps the poll REST endpoints. Each API function queues an asynchronous Retrofit call built from
 * RetrofitService with composeRequestParams appended, then passes the result to a Callback or
 * CallbackWithErrorMap. Fetching polls, sending or fetching a response, and hiding a poll also
 * write results locally before the caller's callback runs, so callback code can read the fresh
 * local data. The create and edit calls inspect the server's error code and can change the
 * message, type or data they pass back on failure.
 */
package com.ixsaren.event.session_poll.network

import com.ixsaren.event.session_poll.models.SessionPoll.PollCategory
import com.ixsaren.event.session_poll.models.SessionPollDAO
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.RetrofitService.composeRequestParams
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import java.util.ArrayList
import java.util.HashMap

/**
 * Network module for a session poll.
 *
 */
object SessionPoll {

    /******************** APIs **********************/
    fun getPolls(eventID: String, sessionID: String) {
        // Fire-and-forget overload: the callback ignores both outcomes, so only the local save
        // done inside the full overload has any effect.
        getPolls(eventID, sessionID, object: Callback {
            override fun onSuccess(response: Map<String, Any>) {
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
            }
        })
    }

    fun getPolls(eventID: String, sessionID: String, callback: Callback) {
        // enqueue returns at once, and the handler's onSuccess or onFailure runs when the request
        // finishes.
        RetrofitService.getInterface().getPolls(eventID, sessionID, composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // Saved before notifying the caller, so a caller that reloads from SessionPollDAO
                // in onSuccess sees the new polls.
                saveResponse(response, eventID, sessionID)
                callback.onSuccess(response)
            }

            override fun onFailure() {
                // serverErrorMsg and serverErrorType are inherited from IxsarenApiResponseHandler
                // and passed to the caller unchanged.
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    fun addGeneralPoll(eventID: String, question: String, questionType: String, answerOptions: String, participants: String,
                       sendInitialEmail: String, anonymous: String,
                       visibility: String, scheduledTime: String, origin: String, oldPollID: String,
                       callback: CallbackWithErrorMap) {
        // No local storage here; the raw response is passed straight to the caller.
        RetrofitService.getInterface().addGeneralPoll(eventID, question, questionType, answerOptions,
                participants, sendInitialEmail, anonymous, visibility, scheduledTime, origin, oldPollID, composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
            }

            override fun onSuccess(response: Map<String, *>) {
                callback.onSuccess(response)
            }

        })
    }

    fun editGeneralPoll(eventID: String, question: String, questionType: String, answerOptions: String, participants: String,
                        sendInitialEmail: String, anonymous: String,
                        visibility: String, scheduledTime: String, pollID: String,
                        callback: CallbackWithErrorMap) {
        RetrofitService.getInterface().editGeneralPoll(eventID, question, questionType, answerOptions, participants, sendInitialEmail,
                anonymous, visibility, scheduledTime, pollID, composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                // A missing code becomes an empty string, and a missing "data" entry becomes an
                // empty map. Neither matches "has_response", so those failures fall to the generic
                // branch.
                val code = ParsingUtil.safeGetStr(serverErrorMap, "code", "");
                val data = ParsingUtil.safeGetMap(serverErrorMap, "data", HashMap<String, Any>())
                // For "has_response", errorType becomes the code itself and errorMap is narrowed
                // to the "data" sub-map. Every other code passes the full error map.
                if (code == "has_response") {
                    callback.onFailure(serverErrorMsg, code, data);
                } else {
                    callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
                }
            }

            override fun onSuccess(response: Map<String, *>) {
                callback.onSuccess(response)
            }

        })
    }

    fun addSessionPoll(eventID: String, question: String, questionType: String, answerOptions: String, programId: String, prompt: String,
                       anonymous: String,
                       visibility: String, scheduledTime: String, openBeforeSession: String, origin: String, oldPollID: String, callback: CallbackWithErrorMap) {
        RetrofitService.getInterface().addSessionPoll(eventID, question, questionType, answerOptions, programId, prompt,
                anonymous, visibility, scheduledTime, openBeforeSession, origin, oldPollID, composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                val code = ParsingUtil.safeGetStr(serverErrorMap, "code", "");
                val data = ParsingUtil.safeGetMap(serverErrorMap, "data", HashMap<String, Any>())
                // For "limit_reached", the message shown is data's "warning_content" rather than
                // serverErrorMsg, or an empty string if that key is absent.
                if (code == "limit_reached") {
                    callback.onFailure(ParsingUtil.safeGetStr(data, "warning_content", ""), code, data);
                } else {
                    callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
                }
            }

            override fun onSuccess(response: Map<String, *>) {
                callback.onSuccess(response)
            }

        })
    }

    fun editSessionPoll(eventID: String, question: String, questionType: String, answerOptions: String, programId: String, prompt: String,
                        anonymous: String,
                        visibility: String, scheduledTime: String, pollID: String,  openBeforeSession: String,
                        callback: CallbackWithErrorMap) {
        RetrofitService.getInterface().editSessionPoll(eventID, question, questionType, answerOptions, programId, prompt, anonymous,
                visibility, scheduledTime, pollID, openBeforeSession, composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                val code = ParsingUtil.safeGetStr(serverErrorMap, "code", "");
                val data = ParsingUtil.safeGetMap(serverErrorMap, "data", HashMap<String, Any>())
                // Combines the two special codes used by addSessionPoll and editGeneralPoll. Since
                // a code equals at most one of them, the branch order does not change the result.
                if (code == "limit_reached") {
                    callback.onFailure(ParsingUtil.safeGetStr(data, "warning_content", ""), code, data);
                } else if (code == "has_response") {
                    callback.onFailure(serverErrorMsg, code, data);
                } else {
                    callback.onFailure(serverErrorMsg, serverErrorType, serverErrorMap)
                }
            }

            override fun onSuccess(response: Map<String, *>) {
                callback.onSuccess(response)
            }

        })
    }

    fun sendPollResponse(eventID: String, pollID: String, answersList: List<String>, isAnonymous: Boolean, callback: Callback) {
        // The answers list is sent as a JSON string, and the anonymity flag as the string form
        // produced by boolToString.
        RetrofitService.getInterface().sendPollResponse(eventID, pollID, JSONUtil.stringFromObject(answersList),
                ParsingUtil.boolToString(isAnonymous), composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                // The order is: store the response map, mark the poll answered in the DAO, then
                // notify the caller.
                savePollResponse(response, eventID, pollID)
                SessionPollDAO.getInstance().markPollAsAnswered(eventID, pollID)
                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }

        })
    }

    fun getPollResponse(eventID: String, pollID: String, callback: Callback) {
        RetrofitService.getInterface().getPollResponse(eventID, pollID, composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {

            override fun onSuccess(response: Map<String, Any>) {
                // An absent "cache" key defaults to "no", so the response is stored. Storing is
                // skipped only when the flag parses as true.
                if(!ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "cache", "no"))) {
                    savePollResponse(response, eventID, pollID)
                }
                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    fun deletePoll(eventID: String, pollID: String, callback: Callback) {
        RetrofitService.getInterface().deletePoll(eventID, pollID, composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {

            override fun onSuccess(response: Map<String, Any>) {
                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    fun hidePoll(eventID: String, pollID: String, callback: Callback) {
        RetrofitService.getInterface().hidePoll(eventID, pollID, composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {

            override fun onSuccess(response: Map<String, Any>) {
                // Fully qualified because this object's own name, SessionPoll, shadows the model
                // class of the same name.
                val updatedPoll = com.ixsaren.event.session_poll.models.SessionPoll();
                // If "poll" is missing, the model is deserialized from an empty map.
                updatedPoll.deserializeRequest(ParsingUtil.safeGet(response, "poll", emptyMap<String, Any>()))
                // Set after deserializing, so the eventID argument and the Closed category replace
                // whatever deserializeRequest assigned.
                updatedPoll.eventID = eventID;
                updatedPoll.pollCategory = PollCategory.Closed;
                updatedPoll.save();
                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    fun getSharingInfo(eventID: String, pollID: String, sessionID: String, callback: Callback) {
        // Results are not stored locally; the response is only relayed.
        RetrofitService.getInterface().getPollResultsSharingImages(eventID, pollID, sessionID, composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {

            override fun onSuccess(response: Map<String, Any>) {
                callback.onSuccess(response)
            }

            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    /******************** Helper **********************/

    fun saveResponse(response: Map<String, *>, eventID: String, sessionID: String) {
        // Returns early only for the exact string "yes". Any other value, including a non-string,
        // is treated as fresh data and saved.
        if (response.containsKey("cache")) {
            // Already in local DB.
            val useCache = response["cache"]
            if ("yes" == useCache) {
                return
            }
        }

        val newPolls = ArrayList<com.ixsaren.event.session_poll.models.SessionPoll>()
        // Placed after the cache check, so a cached response leaves the stored sharing setting
        // unchanged. A missing key turns sharing off.
        val share = ParsingUtil.safeGetStr(response, "share_enabled", "no")
        EventUtil.setIsPollResultSharingEnabled(eventID, ParsingUtil.stringToBool(share))

        // API response not cached, save data in local DB
        val categories = ParsingUtil.safeGetArrayMap(response, "polls", ArrayList())

        // Expected shape: "polls" is a list of category maps, each holding a "category" name and a
        // "list" of poll maps. For example, [{"category":"closed","list":[p1,p2]}] yields two
        // polls tagged "closed". A category without a name is tagged "general".
        for (category in categories) {
            // Each category of polls
            val categoryName = ParsingUtil.safeGetStr(category, "category", "general")
            val polls = ParsingUtil.safeGetArrayMap(category, "list", ArrayList())
            for (poll in polls) {
                val newPoll = com.ixsaren.event.session_poll.models.SessionPoll()
                newPoll.deserializeRequest(poll, eventID, categoryName)
                newPolls.add(newPoll)
            }
        }
        // Deleting before inserting replaces the session's polls wholesale. Polls absent from the
        // response are removed, and an empty "polls" list leaves the session with no polls.
        SessionPollDAO.getInstance().delete(eventID, sessionID)
        SessionPollDAO.getInstance().insertOrReplace(newPolls)
    }

    internal fun savePollResponse(response: Map<String, *>, eventID: String, pollID: String) {
        // A missing "responses" entry stores an empty map, overwriting any earlier response map
        // for this poll.
        val responseMap = ParsingUtil.safeGetMap(response, "responses", HashMap<String, Any>())
        EventUtil.setPollResponseMap(eventID, pollID, responseMap)
    }

    /******************* Intf *********************/
    interface Callback {
        /**
         * Receives the parsed response body on success, or the handler's message and type, either
         * of which may be null, on failure.
         */
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }

    /**
     * Used by the create and edit calls so callers also receive structured error data, such as the
     * "data" sub-map for "has_response" or "limit_reached".
     */
    interface CallbackWithErrorMap {
        fun onSuccess(response: Map<String, *>)
        fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, *>?)
    }

}
