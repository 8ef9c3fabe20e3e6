/*
 * Fetches an event's video gallery from the server, saves program and exhibitor videos and
 * interaction data locally, then reports the outcome with a local broadcast. Calling execute sets
 * a busy flag and enqueues one request, and every response callback clears that flag. On success,
 * the response lists are parsed and saved unless the server marks the reply as cached, and the
 * success broadcast is sent in both cases. Video writes run on background coroutines, so the
 * broadcast can arrive before those writes finish.
 */
package com.ixsaren.event.expo.video.tasks

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixsaren.agenda.tasks.GetSessionsInteractionsTask
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.event.expo.models.ExhibitorInteractions
import com.ixsaren.event.expo.video.models.ExhibitorVideo
import com.ixsaren.event.expo.video.models.ProgramVideo
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.ParsingUtil
import com.ixsaren.event.expo.video.db.VideoDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object GetVideoGalleryListTask {
    /**
     * Set only by execute and cleared in each response callback, so a new request is possible once
     * the previous one has answered.
     */
    var isExecuting = false
        private set

    /**
     * Action of the result intent; receivers read the SUCCESS flag and the two error extras under
     * the keys below.
     */
    const val GET_VIDEO_GALLERY_LIST_TASK_RESULT = "get_video_gallery_list_task_result"
    const val SUCCESS = "success"
    const val RESULT_BE_ERROR_MSG = "RESULT_BE_ERROR_MSG"
    const val RESULT_BE_ERROR_TYPE = "RESULT_BE_ERROR_TYPE"

    fun execute(eventID: String) {
        // A call made while a request is pending is dropped without its own broadcast, so callers
        // get the result of the running request.
        if (isExecuting) return

        isExecuting = true
        fetch(eventID)
    }

    private fun fetch(eventID: String) {
        RetrofitService.getInterface().getEventVideoList(eventID, RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler(null) {
            override fun onFailure() {
                isExecuting = false
                broadcast(false, serverErrorMsg, serverErrorType)
            }

            // Clears the busy flag but sends no broadcast, so listeners hear nothing for this
            // request.
            override fun onSilentFailure() {
                isExecuting = false
            }

            override fun onSuccess(response: Map<String?, Any?>) {
                isExecuting = false

                // Data is rewritten only when "cache" is absent or not exactly "yes": cache="no"
                // or a missing key reparses, while cache="yes" keeps what is stored.
                val shouldReadFromServer = !response.containsKey("cache") || "yes" != response["cache"]
                if (shouldReadFromServer) {
                    //Program Videos
                    val programVideoList = ParsingUtil.safeGetArrayMap(response, "program_videos", ArrayList())
                    processProgramVideos(eventID, programVideoList)

                    //Exhibitor Videos
                    val exhibitorVideoList = ParsingUtil.safeGetArrayMap(response, "exhibitor_videos", ArrayList())
                    processExhibitorVideos(eventID, exhibitorVideoList)

                    //Program Interactions
                    val programInteractionsList = ParsingUtil.safeGetArrayMap(response, "program_interactions", ArrayList())
                    GetSessionsInteractionsTask.processSessionsInteractions(programInteractionsList, true)

                    //Exhibitor Interactions
                    val exhibitorInteractionsList = ParsingUtil.safeGetArrayMap(response, "exhibitor_interactions", ArrayList())
                    processInteractionsList(exhibitorInteractionsList)
                }

                // Sent right after the IO coroutines are launched, not after they complete.
                broadcast(true, null, null)
            }
        })
    }

    /**
     * Builds every ProgramVideo first, then replaces the event's stored program videos in a single
     * DAO call on the IO dispatcher.
     */
    private fun processProgramVideos(eventID: String, rawVideosList: List<Map<String?, Any?>>) {
        val programVideoList = ArrayList<ProgramVideo>()
        for (rawVideo in rawVideosList) {
            val programVideo = ProgramVideo()
            programVideo.deserializeRequest(rawVideo, eventID)
            programVideoList.add(programVideo)
        }

        val videoDAO = VideoDatabase.getInstance().videoDAO()

        // Each call creates a fresh scope that no caller holds, so nothing cancels the write once
        // it is launched.
        CoroutineScope(Dispatchers.IO).launch {
            videoDAO.deleteAndInsertProgramVideos(eventID, programVideoList)
        }
    }

    private fun processExhibitorVideos(eventID: String, rawVideosList: List<Map<String?, Any?>>) {
        val exhibitorVideoList = ArrayList<ExhibitorVideo>()
        for (rawVideo in rawVideosList) {
            val exhibitorVideo = ExhibitorVideo()
            exhibitorVideo.deserializeRequest(rawVideo, eventID)
            exhibitorVideoList.add(exhibitorVideo)
        }

        val videoDAO = VideoDatabase.getInstance().videoDAO()

        CoroutineScope(Dispatchers.IO).launch {
            videoDAO.deleteAndInsertExhibitorVideos(eventID, exhibitorVideoList)
        }
    }

    /**
     * Unlike the video writers, this calls insertOrReplace directly on the callback's thread and
     * does not delete earlier rows first.
     */
    private fun processInteractionsList(interactionMaps: List<Map<String, Any>>) {
        val interactionsList = ArrayList<ExhibitorInteractions>()
        for (interactions in interactionMaps) {
            val temp = ExhibitorInteractions()
            temp.deserialize(interactions)
            interactionsList.add(temp)
        }

        ExhibitorDatabase.getInstance().exhibitorInteractionsDAO().insertOrReplace(interactionsList)
    }

    /**
     * Public so other code can send the same result intent; null error values are still put as
     * extras, holding null.
     */
    fun broadcast(success: Boolean, resultBEErrorMsg: String?, resultBEErrorType: String?) {
        val intent = Intent(GET_VIDEO_GALLERY_LIST_TASK_RESULT)
        intent.putExtra(SUCCESS, success)
        intent.putExtra(RESULT_BE_ERROR_MSG, resultBEErrorMsg)
        intent.putExtra(RESULT_BE_ERROR_TYPE, resultBEErrorType)
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent)
    }
}
