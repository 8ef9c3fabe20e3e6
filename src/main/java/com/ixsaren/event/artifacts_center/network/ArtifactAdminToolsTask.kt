package com.ixsaren.event.artifacts_center.network

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.util.ArrayList
import java.util.HashMap

/**
 * Admin and judging queries. Each success handler caches the keys it finds through EventUtil
 * before calling back, so the cache is already updated when the callback runs.
 */
object ArtifactAdminToolsTask {

    /**
     * Gets competition report for an event.
     * @param eventID The ID of the event
     * @param callback Callback invoked with the response or error
     */
    fun getCompetitionReport(eventID: String, callback: Callback) {
        RetrofitService.getInterface().getArtifactCompetitionReport(eventID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                // A missing key leaves the earlier cached value in place instead of clearing it.
                // The HashMap default only applies when the key is present but its value is not a
                // map.
                if (response.containsKey("judge_summary")) {
                    // Caching comes before callback.onSuccess so that a callback reading EventUtil
                    // sees the new data.
                    EventUtil.setArtifactJudgeSummary(eventID, ParsingUtil.safeGetMap(response, "judge_summary", HashMap()))
                }

                if (response.containsKey("judgements")) {
                    EventUtil.setArtifactJudgementsReport(eventID, ParsingUtil.safeGetMap(response, "judgements", HashMap()))
                }

                // Called even when neither key was present, with the raw response passed through
                // unchanged.
                callback.onSuccess(response)
            }

        })
    }


    /**
     * Gets list of judges who have submitted their judgements.
     * @param eventID The ID of the event
     * @param callback Callback invoked with the response or error
     */
    fun getJudgesJudged(eventID: String, callback: Callback) {
        RetrofitService.getInterface().getArtifactJudgesJudged(eventID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                // The key is checked before storing, so an absent list keeps the old cached list.
                // A present list that fails to parse is replaced by an empty list.
                if (response.containsKey("list")) {
                    EventUtil.setArtifactJudgesVoted(eventID, ParsingUtil.safeGetArrayMap(response, "list", ArrayList()))
                }

                callback.onSuccess(response)
            }

        })
    }

    /**
     * Gets list of judges who have not submitted their judgements.
     * @param eventID The ID of the event
     * @param callback Callback invoked with the response or error
     */
    fun getJudgesNotJudged(eventID: String, callback: Callback) {
        RetrofitService.getInterface().getArtifactJudgesNotJudged(eventID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                // Both the timestamp and the list are refreshed independently. Each one is kept
                // from before when its key is absent.
                if (response.containsKey("last_reminder_sent_at")) {
                    // If the key exists but is not a string, an empty string is stored. Readers of
                    // this value must therefore handle "".
                    EventUtil.setArtifactLastJudgeReminderSentTime(eventID, ParsingUtil.safeGetStr(response, "last_reminder_sent_at", ""))
                }

                if (response.containsKey("list")) {
                    EventUtil.setArtifactJudgesNotVoted(eventID, ParsingUtil.safeGetArrayMap(response, "list", ArrayList()))
                }

                callback.onSuccess(response)
            }

        })
    }


    /**
     * Gets list of artifacts judged by a specific judge.
     * @param judgePid The Person ID of the judge
     * @param eventID The ID of the event
     * @param callback Callback invoked with the response or error
     */
    fun getArtifactJudgementsForJudge(judgePid: String, eventID: String, callback: Callback) {
        RetrofitService.getInterface().getArtifactJudgementsForJudge(judgePid, eventID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                if (response.containsKey("list")) {
                    // The cache is keyed by both event and judge, so results for different judges
                    // do not overwrite one another.
                    EventUtil.setArtifactJudgementsForJudge(eventID, judgePid, ParsingUtil.safeGetArrayMap(response, "list", ArrayList()))
                }

                callback.onSuccess(response)
            }

        })
    }


    /**
     * Gets contest summary including all artifacts judged.
     * @param eventID The ID of the event
     * @param callback Callback invoked with the response or error
     */
    fun getCompetitionSummary(eventID: String, callback: Callback) {
        RetrofitService.getInterface().getArtifactContestSummary(eventID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                if (response.containsKey("list")) {
                    // Replaces the whole cached summary list for the event; nothing is merged.
                    EventUtil.setAllArtifactsJudgementSummary(eventID, ParsingUtil.safeGetArrayMap(response, "list", ArrayList()))
                }

                callback.onSuccess(response)
            }

        })
    }

    /**
     * Gets ratings and judgements for an artifact.
     * @param eventID The ID of the event
     * @param artifactID The ID of the artifact
     * @param callback Callback invoked with the response or error
     */
    fun getArtifactJudgements(eventID: String, artifactID: String, callback: Callback) {
        RetrofitService.getInterface().getArtifactJudgements(artifactID, eventID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                if (response.containsKey("list")) {
                    // This cache is keyed by artifact ID alone, without the event ID, unlike the
                    // other caches in this object.
                    EventUtil.setArtifactJudgements(artifactID, ParsingUtil.safeGetArrayMap(response, "list", ArrayList()))
                }

                callback.onSuccess(response)
            }

        })
    }


    /**
     * Sends reminder to judges to submit their judgements.
     * @param eventID The ID of the event
     * @param title Title of the reminder notification
     * @param content Content of the reminder notification
     * @param pids Person IDs of the judges to remind
     * @param callback Callback invoked with the response or error
     */
    fun sendJudgeReminder(eventID: String, title: String, content: String, pids: String, callback: Callback) {
        // The pids are passed as a single string, so the caller must build whatever format the
        // server expects.
        RetrofitService.getInterface().sendArtifactJudgeReminder(eventID, title, content, pids, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
            override fun onFailure() {
                callback.onFailure(serverErrorMsg, serverErrorType)
            }

            override fun onSuccess(response: Map<String, Any>) {
                // The reminder time is updated from this response too, so getJudgesNotJudged and
                // this call write the same cache entry.
                if (response.containsKey("last_reminder_sent_at")) {
                    EventUtil.setArtifactLastJudgeReminderSentTime(eventID, ParsingUtil.safeGetStr(response, "last_reminder_sent_at", ""))
                }

                callback.onSuccess(response)
            }

        })
    }


    /**
     * Has the same shape as ArtifactActionsTask.Callback but is a distinct type.
     */
    interface Callback {
        fun onSuccess(response: Map<String, Any>)
        fun onFailure(errorMsg: String?, errorType: String?)
    }
}
