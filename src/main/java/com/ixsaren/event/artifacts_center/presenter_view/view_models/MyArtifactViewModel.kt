/*
 * Builds the rows for an owner's view of one artifact and keeps them current through local reads,
 * server sync and image edits. initialize reads the event's field settings. loadFromLocal then
 * pulls the artifact and its linked sessions from local storage, and buildAdapterItems turns them
 * into adapterItemsList. syncWithServer and each edit call set isSyncing, start a network task
 * and, on success, repeat loadFromLocal instead of reading the response. Sync results go to
 * fetchMyArtifactAPICallback, while edit failures go to errorMessages.
 */
package com.ixsaren.event.artifacts_center.presenter_view.view_models

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.models.ArtifactDatabase
import com.ixsaren.event.artifacts_center.models.ArtifactInteractions
import com.ixsaren.event.artifacts_center.models.ArtifactWithInteractions
import com.ixsaren.event.artifacts_center.network.ArtifactDetailsTask
import com.ixsaren.event.artifacts_center.network.MyArtifactsTask
import com.ixsaren.event.artifacts_center.presenter_view.lists.MyArtifactAdapterItem
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

class MyArtifactViewModel(
    var eventID: String,
    var artifactID: String
) : ViewModel() {
    /**
     * Null until loadFromLocal finds the artifact for artifactID and eventID; every builder below
     * checks it before using !!.
     */
    var artifactWithInteractions: ArtifactWithInteractions? = null

    private val _isSyncing = MutableLiveData(false)
    val isSyncing: MutableLiveData<Boolean> = _isSyncing

    private val _adapterItemsList = MutableLiveData<List<MyArtifactAdapterItem>>()
    val adapterItemsList: MutableLiveData<List<MyArtifactAdapterItem>> = _adapterItemsList

    /**
     * A new map for each sync: "succeed" is always set, and "errorMsg" and "errorType" are set
     * only on failure.
     */
    private val _fetchMyArtifactAPICallback = MutableLiveData<Map<String, Any>>()
    val fetchMyArtifactAPICallback: MutableLiveData<Map<String, Any>> = _fetchMyArtifactAPICallback

    /** Key: "errorMsg" & "errorType" */
    private val _errorMessages = MutableLiveData<Map<String, Any>>()
    val errorMessages: LiveData<Map<String, Any>> = _errorMessages

    /**
     * Reused by every build: it is cleared, refilled, then itself published as the value of
     * adapterItemsList.
     */
    val mItems = ArrayList<MyArtifactAdapterItem>() // Store displaying items
    /**
     * Event field settings keyed by field name; until initialize runs this is empty, so no field
     * counts as disabled.
     */
    var fields: Map<String, Any> = mapOf<String, Any>()
    var isAddLivestreamEnabled = true
    private var isCompetition = true
    private var artifactItemName = ""
    /**
     * Maps session ID to Session; only loadSessionsFromDB fills it, and addLivestreamItems reads
     * it to drop streams whose session is not stored locally.
     */
    private var mSessionIDAndSessionMap = mapOf<String, Session>()

    /**
     * Must run first, because until it does fields is empty and isCompetition and
     * isAddLivestreamEnabled keep their true defaults. Stored data is shown before the network
     * call, so the screen has content while syncing.
     */
    fun initialize() {
        fields = EventUtil.getArtifactFields(eventID)
        artifactItemName = EventUtil.getArtifactItemName(eventID)
        isCompetition = EventUtil.getArtifactCompetitionDetails(eventID).isNotEmpty()
        isAddLivestreamEnabled = EventUtil.getIsAddLivestreamEnabled(eventID)
        loadFromLocal() // Load stored data
        syncWithServer() // Sync data from server and load data after sync
    }

    /**
     * Sessions must load before the build, because addLivestreamItems reads the session map.
     */
    fun loadFromLocal() {
        artifactWithInteractions = ArtifactDatabase.getInstance()
            .artifactDAO().getArtifactWithInteractions(artifactID, eventID)
        loadSessionsFromDB()
        buildAdapterItems()
    }

    /**
     * Help getting connected session's data of artifact livestreams
     */
    private fun loadSessionsFromDB() {
        // When the artifact is missing or has no streams, the previous map is kept.
        if (artifactWithInteractions != null &&
            artifactWithInteractions!!.artifact.liveStreams.isNotEmpty()) {
            val ids = mutableListOf<String>()
            for (liveStream in artifactWithInteractions!!.artifact.liveStreams) {
                ids.add(liveStream.sessionID)
            }
            mSessionIDAndSessionMap = SessionsDAO.getInstance().getIDandSessionMapping(ids)
        }
    }

    fun syncWithServer() {
        _isSyncing.value = true
        val callbackMap = mutableMapOf<String, Any>()
        ArtifactDetailsTask.getArtifactDetails(eventID, artifactID, object : ArtifactDetailsTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                _isSyncing.value = false
                // The response is not read; the list is rebuilt from whatever loadFromLocal then
                // finds.
                loadFromLocal()
                callbackMap["succeed"] = true
                _fetchMyArtifactAPICallback.value = callbackMap
            }
            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                callbackMap["succeed"] = false
                callbackMap["errorMsg"] = errorMsg ?: ""
                callbackMap["errorType"] = errorType ?: ""
                _fetchMyArtifactAPICallback.value = callbackMap
            }
        })
    }

    /**
     * Fixed row order: header, optional cover photo, logo and slogan row, description, optional
     * streaming section, optional video, like and comment counts, optional PDF section, optional
     * photos.
     */
    private fun buildAdapterItems() {
        mItems.clear()
        // With no artifact the list is cleared but nothing is published, so observers keep the
        // last list they received.
        if (artifactWithInteractions == null) {
            return
        }
        mItems.add(MyArtifactAdapterItem(MyArtifactAdapterItem.Type.Header))
        if (!isFieldDisabled("cover_photo")) {
            mItems.add(MyArtifactAdapterItem(artifactWithInteractions!!, MyArtifactAdapterItem.Type.CoverPhoto))
        }
        // Logo and slogan are passed as flags instead of being left out, so this row is always
        // present.
        mItems.add(MyArtifactAdapterItem(artifactWithInteractions!!, isCompetition, isFieldDisabled("logo"), isFieldDisabled("slogan")))
        mItems.add(MyArtifactAdapterItem(artifactWithInteractions!!, MyArtifactAdapterItem.Type.Description))
        // Streaming rows appear only when the field is not disabled and the event allows adding
        // livestreams. The event's streaming setting then picks either per-session rows or a
        // single LivePresentation row.
        if (!isFieldDisabled("live_stream") && isAddLivestreamEnabled) {
            if (EventUtil.getIsUsingArtifactStreaming(eventID)) {
                addLivestreamItems()
            } else {
                mItems.add(MyArtifactAdapterItem(artifactWithInteractions!!, MyArtifactAdapterItem.Type.LivePresentation))
            }
        }
        if (!isFieldDisabled("recorded_video")) {
            mItems.add(MyArtifactAdapterItem(artifactWithInteractions!!, MyArtifactAdapterItem.Type.PresentationVideo))
        }
        mItems.add(MyArtifactAdapterItem(artifactWithInteractions!!, isCompetition, getNewLikeCount(), getNewCommentCount()))
        // A missing key in a document gives an empty string for that row rather than skipping the
        // row.
        if (!isFieldDisabled("docs") && artifactWithInteractions!!.artifact.documents.isNotEmpty()) {
            mItems.add(MyArtifactAdapterItem(MyArtifactAdapterItem.Type.SectionHeader, R.string.generic_pdfs))
            for (document in artifactWithInteractions!!.artifact.documents) {
                mItems.add(MyArtifactAdapterItem(ParsingUtil.safeGetStr(document, "file_id", ""),
                    ParsingUtil.safeGetStr(document, "url", ""), ParsingUtil.safeGetStr(document, "title", "")))
            }
        }
        if (!isFieldDisabled("photos")) {
            mItems.add(MyArtifactAdapterItem(artifactWithInteractions!!, MyArtifactAdapterItem.Type.Photo))
        }
        _adapterItemsList.value = mItems
    }

    /**
     * A section header is always added; an artifact with no streams gets one placeholder row built
     * from two nulls.
     */
    private fun addLivestreamItems() {
        mItems.add(MyArtifactAdapterItem(
            MyArtifactAdapterItem.Type.SectionHeader,
            R.string.home_myArtifact_artifactStreamingSectionHeaderTitle)
        )
        val liveStreams = artifactWithInteractions!!.artifact.liveStreams
        if (liveStreams.isEmpty()) {
            mItems.add(MyArtifactAdapterItem(null, null))
            return
        }
        for (liveStream in liveStreams) {
            // Streams whose session is not in the local map are skipped. With two streams and one
            // stored session, one row follows the header; with none stored, the header stands
            // alone.
            if (!mSessionIDAndSessionMap.containsKey(liveStream.sessionID)) {
                continue
            }
            mItems.add(MyArtifactAdapterItem(artifactWithInteractions, mSessionIDAndSessionMap[liveStream.sessionID]))
        }
    }

    /**
     * Counts likes whose old flag is false, so likes flagged old, new, new give 2. Missing
     * interactions count as an empty ArtifactInteractions.
     */
    private fun getNewLikeCount() : Int {
        if (artifactWithInteractions == null) {
            return 0
        }
        var newCount = 0
        val interactions = artifactWithInteractions!!.interactions ?: ArtifactInteractions()
        for (likerDetails in interactions.likes) {
            if (!likerDetails.old) {
                newCount++
            }
        }
        return newCount
    }

    /**
     * Same rule for comments: only entries with old false are counted.
     */
    private fun getNewCommentCount() : Int {
        if (artifactWithInteractions == null) {
            return 0
        }
        var newCount = 0
        val interactions = artifactWithInteractions!!.interactions ?: ArtifactInteractions()
        for (comments in interactions.comments) {
            if (!comments.old) {
                newCount++
            }
        }
        return newCount
    }

    /**
     * Only the exact string "disabled" disables a field: {"logo": "disabled"} makes "logo" true,
     * while a missing key or any other value gives false.
     */
    private fun isFieldDisabled(name: String) : Boolean {
        return ParsingUtil.safeGetStr(fields, name, "") == "disabled"
    }

    /**
     * Null data or an empty path returns without touching isSyncing or reporting an error. On
     * success the list is rebuilt from local data. On failure isSyncing is cleared and
     * errorMessages gets the message and type, each an empty string when null.
     */
    fun uploadLogoToServer(data: Intent?) {
        if (data == null) {
            return
        }
        val imagePath = getImagePathFromIntent(data)
        if (imagePath.isEmpty()) {
            return
        }
        _isSyncing.value = true
        MyArtifactsTask.editArtifactLogo(eventID, imagePath, artifactID, object :
            MyArtifactsTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                _isSyncing.value = false
                loadFromLocal()
            }
            override fun onFailure(
                errorMsg: String?,
                errorType: String?,
                errorMap: Map<String, Any>?
            ) {
                _isSyncing.value = false
                val errorMsgMap = mutableMapOf<String, Any>()
                errorMsgMap.put("errorMsg", errorMsg ?: "")
                errorMsgMap.put("errorType", errorType ?: "")
                _errorMessages.value = errorMsgMap
            }
        })
    }

    /**
     * Same flow as uploadLogoToServer, sending the picked image as the cover photo.
     */
    fun uploadCoverPhotoToServer(data: Intent?) {
        if (data == null) {
            return
        }
        val imagePath = getImagePathFromIntent(data)
        if (imagePath.isEmpty()) {
            return
        }
        _isSyncing.value = true
        MyArtifactsTask.editArtifactCoverPhoto(eventID, imagePath, artifactID, object :
            MyArtifactsTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                _isSyncing.value = false
                loadFromLocal()
            }
            override fun onFailure(
                errorMsg: String?,
                errorType: String?,
                errorMap: Map<String, Any>?
            ) {
                _isSyncing.value = false
                val errorMsgMap = mutableMapOf<String, Any>()
                errorMsgMap.put("errorMsg", errorMsg ?: "")
                errorMsgMap.put("errorType", errorType ?: "")
                _errorMessages.value = errorMsgMap
            }
        })
    }

    /**
     * Same flow as uploadLogoToServer, adding the picked image to the artifact's photos.
     */
    fun uploadPhotoToServer(data: Intent?) {
        if (data == null) {
            return
        }
        val imagePath = getImagePathFromIntent(data)
        if (imagePath.isEmpty()) {
            return
        }
        _isSyncing.value = true
        MyArtifactsTask.addArtifactPhoto(eventID, imagePath, artifactID, object :
            MyArtifactsTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                _isSyncing.value = false
                loadFromLocal()
            }
            override fun onFailure(
                errorMsg: String?,
                errorType: String?,
                errorMap: Map<String, Any>?
            ) {
                _isSyncing.value = false
                val errorMsgMap = mutableMapOf<String, Any>()
                errorMsgMap.put("errorMsg", errorMsg ?: "")
                errorMsgMap.put("errorType", errorType ?: "")
                _errorMessages.value = errorMsgMap
            }
        })
    }

    /**
     * An empty URL returns at once; otherwise this follows the same syncing, reload and error flow
     * as the uploads.
     */
    fun deletePhoto(photoUrl: String) {
        if (photoUrl.isEmpty()) {
            return
        }
        _isSyncing.value = true
        MyArtifactsTask.removeArtifactPhoto(artifactID, photoUrl, eventID, object :
            MyArtifactsTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                _isSyncing.value = false
                loadFromLocal()
            }
            override fun onFailure(
                errorMsg: String?,
                errorType: String?,
                errorMap: Map<String, Any>?
            ) {
                _isSyncing.value = false
                val errorMsgMap = mutableMapOf<String, Any>()
                errorMsgMap.put("errorMsg", errorMsg ?: "")
                errorMsgMap.put("errorType", errorType ?: "")
                _errorMessages.value = errorMsgMap
            }
        })
    }

    /**
     * Reads the "media_path" extra as a JSON list of strings and keeps only the first entry.
     * ["a.jpg","b.jpg"] gives "a.jpg"; an empty list gives "", which makes the callers stop.
     */
    private fun getImagePathFromIntent(data: Intent) : String {
        val pathsList = JSONUtil.stringListFromJson(data.getStringExtra("media_path"))
        return if (pathsList.isNotEmpty()) pathsList.first() else ""
    }
}
