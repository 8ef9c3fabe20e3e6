/*
 * Lets the user pick up to max photos or videos for an event. initialize sets the syncing flag and
 * asks the DAO to load media of the chosen type, passing this model as the handler. When the DAO
 * calls onPhotosLoaded or onVideosLoaded, the list is stored and the adapter items are rebuilt,
 * which clears the flag. Selections are kept in a map keyed by media id and later read back in id
 * order.
 */
package com.ixsaren.event.photo.view_models

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.event.R
import com.ixsaren.event.photo.list.MediaPickerAdapterItem
import com.ixsaren.event.photo.models.MediaPickerDAO
import com.ixsaren.event.photo.models.PickableMedia
import com.ixsaren.event.photo.models.PickablePhoto
import com.ixsaren.event.photo.models.PickableVideo
import com.ixsaren.me_tab.activities.PhotoPickerActivity

class MediaPickerViewModel(
        val eventID: String,
        val type: MediaType,
        val max: Int,
        val openedFrom: PhotoPickerActivity.OpenedFrom,
        val mediaPickerDAO: MediaPickerDAO
) : ViewModel(), MediaPickerDAO.PhotosLoadedHandler, MediaPickerDAO.VideosLoadedHandler {

    enum class MediaType {
        Photo, Video
    }

    private val _adapterItems = MutableLiveData<List<MediaPickerAdapterItem>>()
    val adapterItems: MutableLiveData<List<MediaPickerAdapterItem>> = _adapterItems

    private val _isSyncing = MutableLiveData<Boolean>()
    val isSyncing: MutableLiveData<Boolean> = _isSyncing

    var photos: List<PickablePhoto> = ArrayList()
    var videos: List<PickableVideo> = ArrayList()
    var items: MutableList<MediaPickerAdapterItem> = ArrayList()
    /**
     * Keyed by media id, so the same item can never be selected twice; its size is what max is
     * checked against.
     */
    var selectedIdToMediaMap: MutableMap<String, PickableMedia> = mutableMapOf()

    var lastPreviewedVideo: PickableVideo = PickableVideo()

    fun initialize() {
        _isSyncing.value = true

        when (type) {
            MediaType.Photo -> mediaPickerDAO.getPickablePhotos(viewModelScope, this)
            MediaType.Video -> mediaPickerDAO.getPickableVideos(viewModelScope, this)
        }
    }

    fun buildAdapterItems() {
        items.clear()
        when(type) {
            MediaType.Photo -> this.buildAdapterItemsForPhotos()
            MediaType.Video -> this.buildAdapterItemsForVideos()
        }
        // Syncing ends only after the items are built, so observers see the flag drop together
        // with a filled list.
        _isSyncing.value = false
        _adapterItems.value = items
    }

    private fun buildAdapterItemsForPhotos() {
        for(photo in photos) {
            val isSelected = selectedIdToMediaMap.containsKey(photo.id)
            val photoPickable = MediaPickerAdapterItem(isSelected, photo)
            items.add(photoPickable)
        }
    }

    private fun buildAdapterItemsForVideos() {
        for (video in videos) {
            val isSelected = selectedIdToMediaMap.containsKey(video.id)
            val videoOptionAdapterItem = MediaPickerAdapterItem(isSelected, video)
            items.add(videoOptionAdapterItem)
        }
    }

    /**
     * Toggling does not rebuild items, so the caller must call buildAdapterItems for the list to
     * show the change. With max 2 and two items already chosen, toggling a third item does
     * nothing.
     */
    fun toggleSelectedStatus(pickableMedia: PickableMedia) {
        if (this.selectedIdToMediaMap.containsKey(pickableMedia.id)) {
            this.selectedIdToMediaMap.remove(pickableMedia.id)
        } else {
            this.addSelectedItemIfPossible(pickableMedia)
        }
    }

    fun addSelectedItemIfPossible(pickableMedia: PickableMedia) {
        if (canSelectMoreItems() && !selectedIdToMediaMap.containsKey(pickableMedia.id)) {
            selectedIdToMediaMap[pickableMedia.id] = pickableMedia
        }
    }

    fun canSelectMoreItems(): Boolean {
        // A max of zero or less blocks every selection.
        return this.selectedIdToMediaMap.size < max
    }

    fun getSelectedMediaPaths(): ArrayList<String> {
        val choices = ArrayList<String>()
        // Results follow sorted id strings rather than the order of picking, so an id "10" comes
        // before "9".
        for (media in selectedIdToMediaMap.toSortedMap().values) {
            choices.add(media.path)
        }
        return choices
    }

    fun getSelectedMediaDurations(): ArrayList<Long> {
        val durations = ArrayList<Long>()
        if (type != MediaType.Photo) {
            for (media in selectedIdToMediaMap.toSortedMap().values) {
                if (media is PickableVideo) {
                    // Integer division drops the remainder, so a duration of 65500 is reported as
                    // 65.
                    durations.add(media.duration / 1000)
                }
            }
        }
        return durations
    }

    fun getPageTitle(resources: Resources): String {
        return when (type) {
            // The plural form is chosen by max, not by the selected count; the format receives the
            // count and then max.
            MediaType.Photo -> resources.getQuantityString(R.plurals.mediaPicker_photoTitle, max, selectedIdToMediaMap.size, max)
            MediaType.Video -> resources.getQuantityString(R.plurals.mediaPicker_videoTitle, max, selectedIdToMediaMap.size, max)
        }
    }

    override fun onPhotosLoaded(photos: List<PickablePhoto>) {
        this.photos = photos
        buildAdapterItems()
    }

    override fun onVideosLoaded(videos: List<PickableVideo>) {
        this.videos = videos
        buildAdapterItems()
    }
}
