/*
 * Reports to the backend, without waiting for or using the result, that the user opened a view of
 * an exhibitor, an artifact or an event item. Each method sends one tracking request carrying the
 * event ID, the target ID, the ViewType's wire string and the shared request params.
 */
package com.ixsaren.event.tasks

import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

object BackendTrackingTask {
    enum class ViewType {
        FloorMap,
        Document,
        Video,
        LiveStream;

        /**
         * These strings are what the server receives. Renaming an enum constant leaves them
         * unchanged, but editing a string changes what the server is sent.
         */
        override fun toString(): String {
            return when (this) {
                FloorMap -> "floormapview"
                Document -> "documentview"
                Video -> "video"
                LiveStream -> "live_stream"
            }
        }
    }

    /**
     * Returns as soon as the request is queued. The caller gets no result and cannot tell whether
     * the view was recorded.
     */
    fun trackExhibitorAction(eventID: String, exhibitorID: String, viewType: ViewType) {
        RetrofitService.getInterface().trackExhibitorAction(
            eventID,
            exhibitorID,
            viewType.toString(),
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            // An empty handler means a failed tracking call is dropped with no retry and no
            // report.
            override fun onFailure() { }

            override fun onSuccess(response: MutableMap<String, Any>) { }
        })
    }

    /**
     * Works the same as trackExhibitorAction, except that the target is an artifact ID.
     */
    fun trackArtifactAction(eventID: String, artifactID: String, viewType: ViewType) {
        RetrofitService.getInterface().trackArtifactAction(
            eventID,
            artifactID,
            viewType.toString(),
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() { }

            override fun onSuccess(response: MutableMap<String, Any>) { }
        })
    }

    /**
     * Here viewID identifies the viewed item within the event, such as a video or live stream.
     */
    fun trackEventAction(eventID: String, viewID: String, viewType: ViewType) {
        RetrofitService.getInterface().trackEventAction(
            eventID,
            viewID,
            viewType.toString(),
            RetrofitService.composeRequestParams()
        ).enqueue(object : IxsarenApiResponseHandler() {
            override fun onFailure() { }

            override fun onSuccess(response: MutableMap<String, Any>) { }
        })
    }
}
