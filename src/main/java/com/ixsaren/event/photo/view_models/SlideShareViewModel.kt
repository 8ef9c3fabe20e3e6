/*
 * Holds the slideshow state for one event. It starts a server sync, reads the contest settings and
 * exposes the event's cached photos and videos through LiveData. loadPhotosFromDB collects the DAO
 * flow and puts every item not written by a blocked author into allSlides.
 * updateSlidesCurrentlyShowing then works out the filtered list, the photo and video counts and
 * whether the filters are shown. updateSelectedFilter runs that same step, so both paths share
 * allSlides and filteredSlidesList. A separate background coroutine removes cached videos whose
 * server upload status is "error".
 */
package com.ixsaren.event.photo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.photo.network.GalleryPhotoFramesTask
import com.ixsaren.event.photo.network.Slide
import com.ixsaren.misc.FetchPhotoListTask
import com.ixsaren.model.db.photo.Photo
import com.ixsaren.model.db.photo.PhotoDAO
import com.ixsaren.util.EventUtil
import com.ixsaren.util.FilesUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SlideShareViewModel(val eventID: String,
                          val photoDAO: PhotoDAO
) : ViewModel() {
    /**
     * Chooses which slides updateSlidesCurrentlyShowing keeps; All keeps every slide, even one
     * that is neither a photo nor a video.
     */
    enum class Filter {
        All, Videos, Photos;
        override fun toString(): String {
            return when (this) {
                All -> "All"
                Videos -> "Videos"
                Photos -> "Photos"
            }
        }
    }

    /**
     * Holds the latest database emission minus blocked authors' items, and is rebuilt from scratch
     * on each emission.
     */
    private val allSlides = arrayListOf<Photo>()
    /**
     * The same list instance is cleared and refilled on each update, and both filteredSlides and
     * _filteredListLiveData hand out that instance.
     */
    private val filteredSlidesList = arrayListOf<Photo>()
    /**
     * Read only by deleteJustUploadedVideosFromInternalStorageIfNeeded, and assigned by callers
     * outside this class.
     */
    var justUploadedFilesList: List<String>? = null
    var justUploadedMediaType: MediaPickerViewModel.MediaType? = null

    private val _filteredListLiveData = MutableLiveData<List<Photo>>()
    val filteredListLiveData: LiveData<List<Photo>>
        get() = _filteredListLiveData
    private val _selectedFilter = MutableLiveData<Filter>(Filter.All)
    val selectedFilter: LiveData<Filter>
    get() = _selectedFilter
    /**
     * The first value is the like contest and the second is the caption contest; both are false
     * until loadContestDetailInfo runs.
     */
    private val _areContestsEnabled = MutableLiveData<Pair<Boolean, Boolean>>(Pair(false, false))
    val areContestsEnabled: LiveData<Pair<Boolean, Boolean>>
    get() = _areContestsEnabled
    private val _totalSlideCount = MutableLiveData<Int>(0)
    val totalSlideCount: LiveData<Int>
    get() = _totalSlideCount
    private val _showFilters = MutableLiveData<Boolean>(false)
    val showFilters: LiveData<Boolean>
    get() = _showFilters
    private val _numPhotos = MutableLiveData<Int>()
    val numPhotos: MutableLiveData<Int>
        get() = _numPhotos
    private val _numVideos = MutableLiveData<Int>()
    val numVideos: MutableLiveData<Int>
        get() = _numVideos
    val numSlides: Int
        get() = allSlides.size
    val filteredSlides: List<Photo>
        get() = filteredSlidesList

    /**
     * Author pids whose items loadPhotosFromDB skips; the set stays empty until initialize assigns
     * it.
     */
    var blockedPids = setOf<String>()
    var likeContestStatus: String = ""
    var likeWinnerPageUrl: String = ""
    var captionContestStatus: String = ""
    var captionWinnerPageUrl: String = ""

    fun initialize() {
        syncWithServer(true)
        loadContestDetailInfo()
        deleteFailedProcessingVideosInBackground()
        // The flow collector reads this set on every emission, so any emission handled before this
        // assignment is filtered against the previous set.
        blockedPids = EventUtil.getBlockedPids(eventID).toSet()
    }

    fun syncWithServer(shouldFetchFrames: Boolean) {
        FetchPhotoListTask.executeForEvent(eventID)
        if (shouldFetchFrames) {
            GalleryPhotoFramesTask.getPhotoFrames(eventID, null)
        }
    }

    /**
     * Missing keys fall back to "" through safeGetStr. The status and URL fields are assigned
     * before the enabled pair is published, so an observer of areContestsEnabled already sees the
     * updated fields.
     */
    fun loadContestDetailInfo() {
        val likeContestDetail = EventUtil.getEventPhotoLikeContestDetail(eventID)
        val likeContestEnabled = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(likeContestDetail, "enabled", ""))
        likeContestStatus = ParsingUtil.safeGetStr(likeContestDetail, "status", "")
        likeWinnerPageUrl = ParsingUtil.safeGetStr(likeContestDetail, "winner_page_url", "")
        val captionContestDetail = EventUtil.getEventPhotoCaptionContestDetail(eventID)
        val captionContestEnabled = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(captionContestDetail, "enabled", ""))
        captionContestStatus = ParsingUtil.safeGetStr(captionContestDetail, "status", "")
        captionWinnerPageUrl = ParsingUtil.safeGetStr(captionContestDetail, "winner_page_url", "")
        _areContestsEnabled.value = Pair(likeContestEnabled, captionContestEnabled)
    }

    /**
     * Suspends for as long as the flow keeps emitting. Because each emission sets LiveData.value,
     * this must be collected on the main thread.
     */
    suspend fun loadPhotosFromDB() {
        photoDAO.selectFlow(eventID)
            .collect { photos ->
                allSlides.clear()
                photos.forEach {
                    // hide photos of blocked users from the slideshow
                    if (blockedPids.contains(ParsingUtil.safeGet(it.author, "pid", ""))) return@forEach
                    allSlides.add(it)
                }
                // Runs before the total is published, so the counts and the filtered list are
                // already current when totalSlideCount changes.
                updateSlidesCurrentlyShowing()
                _totalSlideCount.value = allSlides.size
            }
    }

    /**
     * Updates the list of slides being shown based on the current selected filter.
     */
    private fun updateSlidesCurrentlyShowing() {
        // A slide can count as a photo, a video, both or neither, depending on isPhoto and
        // isVideo.
        val currFilter = _selectedFilter.value ?: Filter.All
        filteredSlidesList.clear()
        var numPhotos = 0
        var numVideos = 0
        allSlides.forEach { slide ->
            if (slide.isVideo()) numVideos++
            if (slide.isPhoto()) numPhotos++

            if (currFilter == Filter.All) {
                filteredSlidesList.add(slide)
            } else if (currFilter == Filter.Photos && slide.isPhoto()) {
                filteredSlidesList.add(slide)
            } else if (currFilter == Filter.Videos && slide.isVideo()) {
                filteredSlidesList.add(slide)
            }
        }
        _numPhotos.value = numPhotos
        _numVideos.value = numVideos
        _showFilters.value = (numPhotos > 0) && (numVideos > 0)
        // Example: 3 photos, 0 videos and Videos selected, so showFilters is false and the filter
        // resets to All. The nested call rebuilds the list, and it does not recurse again because
        // the filter is now All.
        if (_showFilters.value == false && _selectedFilter.value != Filter.All) {
            updateSelectedFilter(Filter.All)
        }
        _filteredListLiveData.value = filteredSlidesList
    }

    /**
     * Updates the current selected filter. The displayed slides are also updated.
     */
    fun updateSelectedFilter(filter: Filter) {
        _selectedFilter.value = filter
        updateSlidesCurrentlyShowing()
    }

    private fun deleteFailedProcessingVideosInBackground() {
        // Runs on the IO dispatcher in its own scope rather than viewModelScope, so clearing the
        // ViewModel does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            // First, query all the photos from cache that are still marked as processing video.
            val videos = photoDAO.selectProcessingVideosForEvent(eventID)
            if (videos.isEmpty()) return@launch

            // Collect the Kaltura entry IDs of the processing videos and map them to the videos.
            val entryIDs = arrayListOf<String>()
            // If two videos share an entry ID, the map keeps the last one.
            val entryIDToVideoMap = mutableMapOf<String, Photo>()
                videos.forEach {
                entryIDs.add(it.getKalturaVideoEntryID())
                entryIDToVideoMap[it.getKalturaVideoEntryID()] = it
            }

            // For each video that we have processing video marked, get their status on server.
            Slide.getKalturaUploadStatus(eventID, entryIDs, object : Slide.Callback {
                override fun onSuccess(resMap: Map<String, Any>) {
                    // The response is expected to hold a "status" map keyed by entry ID. Only
                    // entries reporting "error" are deleted; other statuses and unknown IDs are
                    // left alone.
                    val map = ParsingUtil.safeGetMap(resMap, "status", mapOf())
                    for (key in map.keys) {
                        val status = ParsingUtil.safeGetStr(map, key, "")
                        if (status == "error") {
                            entryIDToVideoMap[key]?.delete()
                        }
                    }
                }
                override fun onFailure(errorMsg: String?, errorType: String?) {
                }
            })
        }
    }

    /**
     * Deletes all the files stored in [justUploadedFilesList] in internal storage
     * if [justUploadedMediaType] is video.
     */
    fun deleteJustUploadedVideosFromInternalStorageIfNeeded() {
        // Returns early unless the last upload was a video and at least one path was recorded.
        if (justUploadedMediaType != MediaPickerViewModel.MediaType.Video || justUploadedFilesList.isNullOrEmpty()) return
        justUploadedFilesList?.forEach { filePath ->
            FilesUtil.deleteFile(filePath)
        }
    }
}
