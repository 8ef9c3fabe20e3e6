/*
 * ViewModel behind a form that edits one part of an artifact in an event: basic info, description,
 * an in-person or virtual live presentation, or a presentation video. initialize loads the event's
 * field settings and the artifact from the local database, and only calls the server when the
 * artifact is missing locally; that fetch is reported through isSyncing and
 * fetchMyArtifactAPICallback. saveInfo and deleteInfo route on the form type to MyArtifactsTask
 * requests, and their results are posted to editApiCallback as a map with "succeed" and, on
 * failure, "errorMsg" and "errorType". The remaining getters read the first live stream or
 * recorded video of the cached artifact to prefill the form.
 */
package com.ixsaren.event.artifacts_center.presenter_view.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.artifacts_center.models.Artifact
import com.ixsaren.event.artifacts_center.models.ArtifactDatabase
import com.ixsaren.event.artifacts_center.models.ArtifactLiveStream
import com.ixsaren.event.artifacts_center.network.ArtifactDetailsTask
import com.ixsaren.event.artifacts_center.network.MyArtifactsTask
import com.ixsaren.event.expo.models.RecordedVideo
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_form.FieldValue
import org.joda.time.LocalDateTime
import java.util.Locale

/**
 * The three constructor values are plain vars, so changing type after construction changes which
 * branch saveInfo and deleteInfo take on their next call.
 */
class MyArtifactAddTextViewModel(
        var eventID: String,
        var artifactID: String,
        var type: FormType
): ViewModel() {

    /**
     * Picks the save path in saveInfo and the delete path in deletePresentation; BasicInfo and
     * Description have no delete request.
     */
    enum class FormType {
        BasicInfo,
        Description,
        LivePresentationNormal,
        LivePresentationVirtual,
        PresentationVideo,
        PresentationVideoCloud
    }

    // Raw data
    var artifact: Artifact? = null
    /**
     * Maps a field key to a state string that isFieldDisabled and isFieldRequired compare with
     * "disabled" and "required"; it stays empty until initialize runs.
     */
    var fields: Map<String, Any> = LinkedHashMap()
    /**
     * Holds the event's display name for an artifact item, set during initialize.
     */
    var artifactItemName = ""
    /**
     * Receives the result map of every save and delete request; observers tell success from
     * failure by the "succeed" key.
     */
    private val _editApiCallback = MutableLiveData<Map<String, Any>>()
    val editApiCallback: LiveData<Map<String, Any>> = _editApiCallback
    /**
     * Posted only when initialize had to fetch the artifact from the server; a locally found
     * artifact never triggers it.
     */
    private val _fetchMyArtifactAPICallback = MutableLiveData<Map<String, Any>>();
    val fetchMyArtifactAPICallback: MutableLiveData<Map<String, Any>>
        get() = _fetchMyArtifactAPICallback
    /**
     * True only while the server fetch started in syncWithServerIfNeeded is in flight.
     */
    private val _isSyncing = MutableLiveData(false);
    val isSyncing: MutableLiveData<Boolean>
        get() = _isSyncing

    /**
     * The order matters: syncWithServerIfNeeded decides whether to fetch by checking the artifact
     * that loadFromLocal has just set. Until this runs, artifact is null and every getter below
     * returns empty defaults.
     */
    fun initialize() {
        fields = EventUtil.getArtifactFields(eventID)
        artifactItemName = EventUtil.getArtifactItemName(eventID)
        loadFromLocal()
        syncWithServerIfNeeded()
    }

    /**
     * Synchronous lookup by artifact and event ID; artifact becomes null when no row matches.
     */
    private fun loadFromLocal() {
        val artifactDAO = ArtifactDatabase.getInstance().artifactDAO()
        artifact = artifactDAO.getArtifact(artifactID, eventID)
    }

    /**
     * Returns at once when the local copy exists, so a stale local artifact is never refreshed
     * here.
     */
    private fun syncWithServerIfNeeded() {
        if (artifact != null) {
            // already exist, no need to fetch from server
            return
        }

        // Not exist, need to call API
        _isSyncing.value = true
        // Setting LiveData.value must happen on the main thread, so both callbacks below rely on
        // being delivered there.
        var afterFetchResult = HashMap<String, Any>()
        ArtifactDetailsTask.getArtifactDetails(eventID, artifactID, object : ArtifactDetailsTask.Callback{
            override fun onSuccess(response: MutableMap<String, Any>) {
                _isSyncing.value = false
                // Reads the artifact back from the local database rather than from the response;
                // if it is still absent, artifact stays null even though "succeed" is true.
                loadFromLocal()
                afterFetchResult["succeed"] = true
                _fetchMyArtifactAPICallback.value = afterFetchResult
            }

            override fun onFailure(
                errorMsg: String?,
                errorType: String?
            ) {
                _isSyncing.value = false
                afterFetchResult["succeed"] = false
                afterFetchResult["errorMsg"] = errorMsg ?: ""
                afterFetchResult["errorType"] = errorType ?: ""
                _fetchMyArtifactAPICallback.value = afterFetchResult
            }

        })
    }

    /**
     * Saves the form values according to the current form type
     */
    fun saveInfo(data: Map<String, FieldValue>) {
        // The when covers every FormType, so each form type reaches exactly one save method.
        when (type) {
            FormType.BasicInfo -> {
                saveBasicInfo(data);
            }
            FormType.Description -> {
                saveDescription(data);
            }
            FormType.LivePresentationNormal -> {
                saveLivePresentationNormal(data)
            }
            FormType.LivePresentationVirtual -> {
                saveLivePresentationVirtual(data)
            }
            FormType.PresentationVideo -> {
                savePresentationVideo(data, false)
            }
            FormType.PresentationVideoCloud -> {
                savePresentationVideo(data, true)
            }
        }
    }

    /**
     * For BasicInfo and Description no request is sent, so editApiCallback is not posted at all.
     */
    fun deleteInfo() {
        deletePresentation();
    }

    private fun deletePresentation() {
        // Stays null for the BasicInfo and Description types, which makes both branches at the end
        // of the method skip.
        var showcaseType: MyArtifactsTask.ShowcaseType? = null;
        if (type == FormType.PresentationVideoCloud || type == FormType.PresentationVideo) {
            showcaseType = MyArtifactsTask.ShowcaseType.RecordedVideo
        } else if (type == FormType.LivePresentationVirtual || type == FormType.LivePresentationNormal) {
            showcaseType = MyArtifactsTask.ShowcaseType.LiveStream
        }

        // One callback serves both delete requests; its map lives as a property of the object, so
        // it is fresh for each deleteInfo call.
        val afterDeleteResult = object: MyArtifactsTask.Callback {
            val callbackMap = HashMap<String, Any>();

            override fun onSuccess(
                response: MutableMap<String, Any>
            ) {
                callbackMap["succeed"] = true;
                _editApiCallback.value = callbackMap;
            }

            override fun onFailure(
                errorMsg: String?,
                errorType: String?,
                errorMap: Map<String, Any>?
            ) {
                callbackMap["succeed"] = false;
                callbackMap["errorMsg"] = errorMsg ?: ""
                callbackMap["errorType"] = errorType ?: ""
                _editApiCallback.value = callbackMap;
            }
        }

        if (showcaseType == MyArtifactsTask.ShowcaseType.RecordedVideo) {
            MyArtifactsTask.deleteArtifactRecordedVideo(artifactID, eventID, afterDeleteResult)
        } else if (showcaseType == MyArtifactsTask.ShowcaseType.LiveStream) {
            MyArtifactsTask.deleteArtifactLiveStream(artifactID, eventID, afterDeleteResult)
        }
    }

    /**
     * Missing fields are sent as empty strings, and values are trimmed of surrounding whitespace
     * before the request.
     */
    private fun saveBasicInfo(data: Map<String, FieldValue>) {
        val name = data["name"]?.stringValue?.trim() ?: ""
        val slogan = data["slogan"]?.stringValue?.trim() ?: ""

        // result map posted to editApiCallback
        val callbackData = HashMap<String, Any>()

        MyArtifactsTask.editArtifactName(
            eventID,
            name,
            slogan,
            artifactID,
            object : MyArtifactsTask.Callback {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    callbackData.put("succeed", true)
                    _editApiCallback.value = callbackData
                }

                override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                    callbackData.put("succeed", false)
                    callbackData.put("errorMsg", errorMsg ?: "")
                    callbackData.put("errorType", errorType ?: "")

                    _editApiCallback.value = callbackData
                }
            }
        )
    }

    /**
     * Same pattern as saveBasicInfo, with the single trimmed "desc" value.
     */
    private fun saveDescription(data: Map<String, FieldValue>) {
        val desc = data["desc"]?.stringValue?.trim() ?: ""

        // result map posted to editApiCallback
        val callbackData = HashMap<String, Any>()

        MyArtifactsTask.editArtifactDescription(
            eventID,
            desc,
            artifactID,
            object : MyArtifactsTask.Callback {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    callbackData.put("succeed", true)
                    _editApiCallback.value = callbackData
                }

                override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                    callbackData.put("succeed", false)
                    callbackData.put("errorMsg", errorMsg ?: "")
                    callbackData.put("errorType", errorType ?: "")
                    _editApiCallback.value = callbackData
                }
            }
        )
    }

    /**
     * The date pickers and time pickers are separate fields, so the hour and minute of the time
     * value are copied onto the date value. For example, a start_time of 14:30 sets hour 14 and
     * minute 30 on the start_date; seconds and milliseconds of the date value are kept. A missing
     * field falls back to the current local time.
     */
    private fun saveLivePresentationNormal(data: Map<String, FieldValue>) {
        var startDate = data["start_date"]?.localDateTimeValue ?: LocalDateTime()
        val startTime = data["start_time"]?.localDateTimeValue ?: LocalDateTime()
        startDate = startDate.withHourOfDay(startTime.hourOfDay)
                .withMinuteOfHour(startTime.minuteOfHour)

        var endDate = data["end_date"]?.localDateTimeValue ?: LocalDateTime()
        val endTime = data["end_time"]?.localDateTimeValue ?: LocalDateTime()
        endDate = endDate.withHourOfDay(endTime.hourOfDay)
                .withMinuteOfHour(endTime.minuteOfHour)
        // The 12-hour pattern with Locale.US gives a string like "… 02:30 PM", with the AM/PM
        // marker in English whatever the device locale.
        val newStartTs = startDate.toString("yyyy-MM-dd hh:mm a", Locale.US)
        val newEndTs = endDate.toString("yyyy-MM-dd hh:mm a", Locale.US)

        val title = data["title"]?.stringValue?.trim() ?: ""
        val loc = data["loc"]?.stringValue?.trim() ?: ""
        // Reuses the ID from the first existing live stream; with none, it comes from a freshly
        // built ArtifactLiveStream.
        val ebbMsgId = getLivePresentationIfPresent().ebbMsgId

        // result map posted to editApiCallback
        val callbackData = HashMap<String, Any>()
        MyArtifactsTask.editNormalArtifactLiveStream(
            artifactID,
            eventID,
            title,
            loc,
            newStartTs,
            newEndTs,
            ebbMsgId,
            object : MyArtifactsTask.Callback {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    callbackData.put("succeed", true)
                    _editApiCallback.value = callbackData
                }

                override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                    callbackData.put("succeed", false)
                    callbackData.put("errorMsg", errorMsg ?: "")
                    callbackData.put("errorType", errorType ?: "")
                    _editApiCallback.value = callbackData
                }
            }
        )
    }

    /**
     * Builds the dates like saveLivePresentationNormal, but sends a URL and timezone instead of a
     * location.
     */
    private fun saveLivePresentationVirtual(data: Map<String, FieldValue>) {

        var startDate = data["start_date"]?.localDateTimeValue ?: LocalDateTime()
        val startTime = data["start_time"]?.localDateTimeValue ?: LocalDateTime()
        startDate = startDate.withHourOfDay(startTime.hourOfDay)
                .withMinuteOfHour(startTime.minuteOfHour)

        var endDate = data["end_date"]?.localDateTimeValue ?: LocalDateTime()
        val endTime = data["end_time"]?.localDateTimeValue ?: LocalDateTime()
        endDate = endDate.withHourOfDay(endTime.hourOfDay)
                .withMinuteOfHour(endTime.minuteOfHour)

        // Sent as a trimmed string; an absent field becomes empty.
        val timezone = data["timezone"]?.stringValue?.trim() ?: ""
        val newStartTs = startDate.toString("yyyy-MM-dd hh:mm a", Locale.US)
        val newEndTs = endDate.toString("yyyy-MM-dd hh:mm a", Locale.US)
        val title = data["title"]?.stringValue?.trim() ?: ""
        val liveUrl = data["url"]?.stringValue?.trim() ?: ""
        val ebbMsgId = getLivePresentationIfPresent().ebbMsgId

        // result map posted to editApiCallback
        val callbackData = HashMap<String, Any>()
        MyArtifactsTask.editVirtualArtifactLiveStream(
            artifactID,
            eventID,
            title,
            newStartTs,
            newEndTs,
            liveUrl,
            timezone,
            ebbMsgId,
            object : MyArtifactsTask.Callback {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    callbackData.put("succeed", true)
                    _editApiCallback.value = callbackData
                }

                override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                    callbackData.put("succeed", false)
                    callbackData.put("errorMsg", errorMsg ?: "")
                    callbackData.put("errorType", errorType ?: "")
                    _editApiCallback.value = callbackData
                }
            }
        )
    }

    /**
     * isCloud is passed through to editRecordedVideo unchanged, and is the only difference between
     * the PresentationVideo and PresentationVideoCloud types.
     */
    private fun savePresentationVideo(data: Map<String, FieldValue>, isCloud: Boolean) {
        val url = data["url"]?.stringValue?.trim() ?: ""


        // result map posted to editApiCallback
        val callbackData = HashMap<String, Any>()
        // Shared by both paths below, so the final result reaches editApiCallback the same way
        // whether or not a delete came first.
        val editRecordedVideoCallback = object : MyArtifactsTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                callbackData.put("succeed", true)
                _editApiCallback.value = callbackData
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                callbackData.put("succeed", false)
                callbackData.put("errorMsg", errorMsg ?: "")
                callbackData.put("errorType", errorType ?: "")

                _editApiCallback.value = callbackData
            }
        }

        // If the delete fails, the new URL is never sent and the failure is reported with the
        // delete's error fields.
        if (hasRecordedVideo()) {
            // the existing recorded video is removed before the new one is saved
            MyArtifactsTask.deleteArtifactRecordedVideo(artifactID, eventID, object : MyArtifactsTask.Callback {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    MyArtifactsTask.editRecordedVideo(eventID, url, isCloud, artifactID, editRecordedVideoCallback)
                }

                override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                    callbackData.put("succeed", false)
                    callbackData.put("errorMsg", errorMsg ?: "")
                    callbackData.put("errorType", errorType ?: "")

                    _editApiCallback.value = callbackData
                }
            })
        } else {
            MyArtifactsTask.editRecordedVideo(eventID, url, isCloud, artifactID, editRecordedVideoCallback)
        }
    }

    // Basic functions
    fun isFieldDisabled(field: String): Boolean {
        // A key absent from fields reads as "" and so counts as enabled.
        if (ParsingUtil.safeGetStr(fields, field, "") == "disabled") {
            return true
        }
        return false
    }
    fun isFieldRequired(field: String): Boolean {
        // Any state other than exactly "required", including an absent key, counts as optional.
        if (ParsingUtil.safeGetStr(fields, field, "") == "required") {
            return true
        }
        return false
    }

    /**
     * Only the first live stream is used; when there is none, a new empty object is returned and
     * not stored on the artifact.
     */
    fun getLivePresentationIfPresent(): ArtifactLiveStream {
        if (artifact?.liveStreams == null || artifact?.liveStreams!!.isEmpty()) {
            return ArtifactLiveStream()
        }
        return artifact!!.liveStreams.get(0)
    }
    /**
     * A stream with an empty url is treated as in-person and shown in the event's timezone;
     * otherwise the stream's own timezone is used. Returns "" when no start timestamp is stored,
     * which includes the no-stream case.
     */
    fun getLivePresentationDefaultStartDate(): String {
        val stream = getLivePresentationIfPresent()
        if (stream.unixStartTs.length == 0) {
            return ""
        }

        return if (stream.url.length == 0) {
            // offline event
            ParsingUtil.getDateTimeStringWithTimezone(stream.unixStartTs, "MMMM dd, yyyy", EventUtil.getTimezone(eventID))
        } else {
            // virtual event
            ParsingUtil.getDateTimeStringWithTimezone(stream.unixStartTs, "MMMM dd, yyyy", stream.timezone)
        }
    }
    /**
     * Mirrors getLivePresentationDefaultStartDate for the end timestamp, with the same empty-url
     * timezone rule.
     */
    fun getLivePresentationDefaultEndDate(): String {
        val stream = getLivePresentationIfPresent()
        if (stream.unixEndTs.length == 0) {
            return ""
        }
        return if (stream.url.length == 0) {
            // offline event
            ParsingUtil.getDateTimeStringWithTimezone(stream.unixEndTs, "MMMM dd, yyyy", EventUtil.getTimezone(eventID))
        } else {
            // virtual event
            ParsingUtil.getDateTimeStringWithTimezone(stream.unixEndTs, "MMMM dd, yyyy", stream.timezone)
        }
    }
    /**
     * Uses "h:mm a", with no leading zero on the hour, unlike the "hh:mm a" used when saving.
     */
    fun getLivePresentationDefaultStartTime(): String {
        val stream = getLivePresentationIfPresent()
        if (stream.unixStartTs.length == 0) {
            return ""
        }
        return if (stream.url.length == 0) {
            // offline event
            ParsingUtil.getDateTimeStringWithTimezone(stream.unixStartTs, "h:mm a", EventUtil.getTimezone(eventID))
        } else {
            // virtual event
            ParsingUtil.getDateTimeStringWithTimezone(stream.unixStartTs, "h:mm a", stream.timezone)
        }
    }
    /**
     * Mirrors getLivePresentationDefaultStartTime for the end timestamp.
     */
    fun getLivePresentationDefaultEndTime(): String {
        val stream = getLivePresentationIfPresent()
        if (stream.unixEndTs.length == 0) {
            return ""
        }
        return if (stream.url.length == 0) {
            // offline event
            ParsingUtil.getDateTimeStringWithTimezone(stream.unixEndTs, "h:mm a", EventUtil.getTimezone(eventID))
        } else {
            // virtual event
            ParsingUtil.getDateTimeStringWithTimezone(stream.unixEndTs, "h:mm a", stream.timezone)
        }
    }

    /**
     * Like getLivePresentationIfPresent, it returns the first recorded video or a new empty one
     * that is not stored.
     */
    fun getRecordedPresentationIfPresent(): RecordedVideo {
        return if (artifact?.recordedVideos == null || artifact?.recordedVideos!!.isEmpty()) {
            RecordedVideo()
        } else {
            artifact!!.recordedVideos.get(0)
        }
    }

    /**
     * Decides in savePresentationVideo whether the old video must be deleted before the new one is
     * saved.
     */
    fun hasRecordedVideo(): Boolean {
        return artifact?.recordedVideos != null && !artifact?.recordedVideos!!.isEmpty()
    }

    /**
     * True only when the cached artifact exists and has at least one live stream.
     */
    fun hasLiveStream(): Boolean {
        return artifact?.liveStreams != null && !artifact?.liveStreams!!.isEmpty()
    }

}
