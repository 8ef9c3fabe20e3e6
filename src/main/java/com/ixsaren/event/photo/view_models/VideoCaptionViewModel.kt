/*
 * Holds the state for a screen that captions and tags a video, and exposes the video URI, player
 * media options, caption, tagged-people label and action type as LiveData. Call initialize first.
 * In Edit mode it loads the stored Photo on viewModelScope, reads the cached playback token,
 * builds the player options, and then fills the caption and tags from that record. Media options
 * are built only when a token is present and unexpired; otherwise one backend fetch is tried per
 * instance, and its success callback rereads the token and retries the build. setCaption sets
 * didMakeEdit once the text differs from the loaded caption.
 */
package com.ixsaren.event.photo.view_models

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kaltura.playkit.providers.ovp.OVPMediaAsset
import com.kaltura.tvplayer.OVPMediaOptions
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.R
import com.ixsaren.event.photo.network.Slide
import com.ixsaren.model.db.photo.Photo
import com.ixsaren.model.db.photo.PhotoDAO
import com.ixsaren.util.EventUtil
import com.ixsaren.util.FilesUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Built through VideoCaptionViewModelFactory; videoSource is stored but not read anywhere in this
 * class.
 */
class VideoCaptionViewModel(
    val eventID: String,
    actionType: ActionType,
    val slideID: String,
    videoUri: String,
    val videoSource: Slide.VideoSource,
    val photoDAO: PhotoDAO,
    val attendeeDAO: AttendeeDAO
) : ViewModel() {
    enum class ActionType {
        Upload,
        Edit
    }

    private val _videoUri = MutableLiveData(videoUri)
    val videoUri : LiveData<String> get() = _videoUri

    private val _kalturaMediaOptions = MutableLiveData<OVPMediaOptions?>(null)
    val kalturaMediaOptions: LiveData<OVPMediaOptions?> get() = _kalturaMediaOptions

    private val _taggingPeopleText = MutableLiveData<String>()
    val taggingPeopleText : LiveData<String> get() = _taggingPeopleText

    private val _caption = MutableLiveData<String?>(null)
    val caption: LiveData<String?> get() = _caption

    private val _actionType = MutableLiveData(actionType)
    val actionType: LiveData<ActionType> get() = _actionType

    /**
     * Limits fetchKalturaPlaybackTokenFromBackend to one request per view model instance; nothing
     * here resets it.
     */
    var haveFetchedPlaybackTokenThisEntry = false
    var originalCaption: String? = null
    var didMakeEdit = false
    var taggedPids = listOf<String>()
    var slide = Photo()
    /**
     * Becomes the player's startPosition when options are built, so callers must set it before a
     * rebuild.
     */
    var currentVideoTimeInMs : Long = 0L

    // Kaltura playback related
    var kalturaVideoPlaybackKs = ""             // Playback token.
    var kalturaVideoPlaybackExpireUnixTs = ""   // Playback token's expire time.
    var kalturaMediaEntryID = ""        // MUST be changed according to different videos.

    /**
     * Upload mode loads nothing here. In Edit mode, the entry ID and token must be loaded before
     * createKalturaMediaOptions, because it returns early on an empty ID or an invalid token.
     */
    fun initialize(resources: Resources) {
        if (getActionType() == ActionType.Edit) {
            viewModelScope.launch {
                photoDAO.getPhotoSuspend(slideID).also {
                    // A missing row falls back to a default Photo, so the later reads still run.
                    slide = it ?: Photo()
                }
                kalturaMediaEntryID = slide.getKalturaVideoEntryID()
                loadKalturaPlaybackKsInfo()
                createKalturaMediaOptions()
                originalCaption = slide.caption
                _caption.value = slide.caption
                taggedPids = slide.taggedPIDs
                updateTaggedPeopleTextString(resources)
            }
        }
    }

    private fun loadKalturaPlaybackKsInfo() {
        kalturaVideoPlaybackKs = EventUtil.getKalturaVideoPlaybackKs(eventID)
        kalturaVideoPlaybackExpireUnixTs =
            EventUtil.getKalturaVideoPlaybackKsExpireTime(eventID)
    }

    fun updateTaggedPeopleTextString(resources: Resources) {
        val firstTaggedUserName = getFirstTaggedUsersName()
        val count = taggedPids.size

        // Example: with three tagged pids and a first name of Ann, this shows Ann followed by the
        // plural string for 2. A missing attendee name shows the tag_people prompt even when pids
        // exist.
        _taggingPeopleText.value =
            if (firstTaggedUserName.isEmpty() || count == 0) {
                resources.getString(R.string.tag_people)
            } else if (count == 1) {
                firstTaggedUserName
            } else {
                val suffix = resources.getQuantityString(
                    R.plurals.and_nb_other,
                    count-1,
                    count-1
                )
                "$firstTaggedUserName $suffix"
            }
    }

    private fun getFirstTaggedUsersName(): String {
        if (taggedPids.isEmpty()) return ""

        // Only the first pid is looked up, and an unknown attendee or a null name gives an empty
        // result.
        return attendeeDAO.get(taggedPids[0])?.name ?: ""
    }

    private fun createKalturaMediaOptions() {
        if (kalturaMediaEntryID.isEmpty()) {
            return
        }

        // Once options exist, later calls (such as the fetch success path) do nothing, so the
        // start position stays fixed at the first build.
        if (kalturaMediaOptions.value != null) return

        // Check token
        if (!isKalturaPlaybackTokenValid()) {
            // If the token is invalid, fetch a new one from the backend.
            fetchKalturaPlaybackTokenFromBackend()
            // The success callback builds the options instead, by calling this method again after
            // it reloads the token.
            return
        }

        // Token valid. It may be a token fetched at last time or a new token by last invocation.

        // Create kaltura media options.
        val ovpMediaAsset = OVPMediaAsset()
        ovpMediaAsset.entryId = kalturaMediaEntryID
        ovpMediaAsset.ks = kalturaVideoPlaybackKs
        ovpMediaAsset.redirectFromEntryId = true

        OVPMediaOptions(ovpMediaAsset).apply {
            // Set start position to keep the playing time.
            startPosition = currentVideoTimeInMs
        }.also {
            _kalturaMediaOptions.value = it
        }
    }

    private fun isKalturaPlaybackTokenValid(): Boolean {
        if (kalturaVideoPlaybackKs.isEmpty()) return false

        // The expiry is in seconds, so the current milliseconds are divided by 1000. For example,
        // an expiry of 1000 against a now of 999 counts as valid.
        val expireTime = ParsingUtil.stringToLong(kalturaVideoPlaybackExpireUnixTs)
        val nowTime = System.currentTimeMillis()/1000

        return nowTime < expireTime
    }

    private fun fetchKalturaPlaybackTokenFromBackend() {
        // Only try once per entry.
        if (haveFetchedPlaybackTokenThisEntry) return

        // Set before the request, so a second call while it is pending sends nothing. A failure
        // leaves the flag set, so there is no retry.
        haveFetchedPlaybackTokenThisEntry = true
        Slide.getVideoPlaybackToken(eventID,
        object : Slide.Callback {
            override fun onSuccess(resMap: Map<String, Any>) {
                // Rereads the token through EventUtil rather than from resMap. If it still fails
                // validation, the guard blocks another fetch.
                loadKalturaPlaybackKsInfo()
                createKalturaMediaOptions()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
            }
        })
    }

    fun setCaption(caption: String) {
        _caption.value = caption

        // In Upload mode originalCaption stays null, so didMakeEdit is never set. The flag is also
        // never cleared when the text returns to the original.
        originalCaption?.also {
            if (caption != it) {
                didMakeEdit = true
            }
        }
    }

    /**
     * Falls back to Upload if the LiveData value is null.
     */
    fun getActionType() : ActionType = actionType.value ?: ActionType.Upload

    fun deleteLocalVideoFile() {
        // Runs in a standalone IO coroutine, so the deletion is not cancelled when the view model
        // is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            FilesUtil.deleteFile(videoUri.value ?: "")
        }
    }
}
