/*
 * Holds the state behind a photo caption screen, either for uploading new photos (Upload) or for
 * editing one existing gallery photo loaded by ID (Edit). Construction loads the saved
 * LinkedIn/Twitter sharing state, prepares per-photo slots and any framed images, and then builds
 * the RecyclerView items. Framed images finish drawing asynchronously and call back into
 * buildItems, which clears and rebuilds the whole list and then sets updatedAdapterData. Photos
 * are matched across items, edits and tagged people by names of the form "file0", "file1", and so
 * on, which follow each photo's index in photoFilePaths.
 */
package com.ixsaren.event.photo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.activity.BoostActivity
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.photo.lists.PhotoCaptionAdapterItem
import com.ixsaren.event.photo.misc.FramedImage
import com.ixsaren.me_tab.tasks.AccountSettingsTask
import com.ixsaren.model.FileCache
import com.ixsaren.model.db.photo.Photo
import com.ixsaren.model.db.photo.PhotoDAO
import com.ixsaren.social_networks.misc.TwitterGetProfile
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

import kotlinx.coroutines.launch

/**
 * photoFilePaths is mutable because Edit mode appends the loaded slide's URL to it, so in that
 * mode it starts empty and gains one entry.
 */
class PhotoCaptionViewModel(
    val eventID: String,
    val actionType: ActionType,
    val slideID: String,
    val photoFilePaths: MutableList<String>,
    val framedImagesMapList: List<Map<String, Any>>,
    val fileCache: FileCache,
    val photoDAO: PhotoDAO
) : ViewModel() {
    // The type of action for posting a photo
    enum class ActionType {
        Upload, Edit
    }

    /**
     * Set to true after every rebuild of items or refresh of the sharing item, and never reset to
     * false here, so observers treat each emission as a signal to redraw.
     */
    private val _updatedAdapterData = MutableLiveData(false)
    val updatedAdapterData : LiveData<Boolean>
        get() = _updatedAdapterData

    /**
     * True from the start of fetchAccountSettingFromServer until either callback runs.
     */
    private val _isSyncing = MutableLiveData(false)
    val isSyncing : LiveData<Boolean>
        get() = _isSyncing

    // Framed images
    var framedImages: MutableList<FramedImage> = mutableListOf()

    // Map of pids that have been tagged in each photo. Key == unique image name (ex. "file0"). Value == Array of String pids
    val taggedPidsForPhotosMap = mutableMapOf<String, Any>()

    // Select Gallery Photos related
    var slide: Photo = Photo()
    /**
     * The index of the selected photo, or -1 if no photo is selected.
     */
    var selectedPhotoIndx = -1

    var croppedPhotoPath = ""
    /**
     * Holds one slot per photo, index-aligned with photoFilePaths, where an empty string means
     * that photo has no edited version.
     */
    val editedImgFileList = mutableListOf<String>()

    // Social media linking related
    // Linkedin related
    var isLinkedInConnected = false
    var isLinkedInSelected = false
    var linkedinProfileName = ""

    // Twitter related
    var twitterProfile: TwitterGetProfile.TwitterProfile = TwitterGetProfile.TwitterProfile()
    var isTwitterSelected = false
    var isTwitterAccessible = false
    var twitterAccessToken = ""
    var twitterAccessTokenSecret = ""

    // Array of items that will be set on our RecyclerView
    var items: MutableList<PhotoCaptionAdapterItem> = mutableListOf()

    var editedAdapterItem: PhotoCaptionAdapterItem? = null

    var sharingAdapterItem: PhotoCaptionAdapterItem? = null

    var wasPhotoEdited = false

    /**
     * loadDataAndUpdateUI runs first so that, in Upload mode, sharingAdapterItem already exists
     * when the account settings callback calls updateSharingAdapterItem.
     */
    init {
        loadDataAndUpdateUI()
        fetchAccountSettingFromServer()
    }

    private fun loadSocialMediaInfo() {
        isLinkedInConnected = EventUtil.getIsLinkedinConnected()
        linkedinProfileName = EventUtil.getLinkedinProfileName()
        twitterAccessToken = EventUtil.getTwitterAccessToken()
        twitterAccessTokenSecret = EventUtil.getTwitterAccessTokenSecret()
        // LinkedIn is preselected only when it is still connected, while the Twitter choice is
        // restored from last time with no connection check.
        isLinkedInSelected = EventUtil.getIsLinkedinAutoShareToggledLastTime() && isLinkedInConnected
        isTwitterSelected = EventUtil.getIsTwitterAutoShareToggledLastTime()
    }

    private fun loadDataAndUpdateUI() {
        loadSocialMediaInfo()
        when (actionType) {
            ActionType.Upload -> {
                // Adds one empty slot per path so that editedImgFileList[i] lines up with
                // "file${i}".
                photoFilePaths.forEach { _ ->
                    editedImgFileList.add("")
                }
                sharingAdapterItem = PhotoCaptionAdapterItem(PhotoCaptionAdapterItem.Type.SharingComponent)

                // Initialize framed images if any
                if (framedImagesMapList.isNotEmpty()) {
                    for (framedImageMap in framedImagesMapList) {
                        val framedImage = FramedImage(eventID)
                        framedImages.add(framedImage)
                        // Each frame that finishes drawing triggers a full rebuild, so the list
                        // grows as bitmaps become ready.
                        framedImage.deserialize(framedImageMap, object : FramedImage.FramedImageCompleteCallback {
                            override fun onDrawingComplete() {
                                buildItems()
                            }
                        })
                    }
                }
                // Builds right away as well, which covers the case with no frames, where no
                // callback will ever fire.
                buildItems()
            }
            ActionType.Edit -> {
                editedImgFileList.add("")
                // The photo loads in a coroutine, so any buildItems call before it finishes sees
                // an empty photoFilePaths and returns early.
                viewModelScope.launch {
                    // An unknown slideID falls back to an empty Photo, whose fullUrl is still
                    // appended and used.
                    slide = photoDAO.getPhotoSuspend(slideID) ?: Photo()
                    photoFilePaths.add(slide.fullUrl)
                    taggedPidsForPhotosMap["file0"] = slide.taggedPIDs
                    // Only initialize the framed image if the event overall has frames on (gallery photos).
                    if (EventUtil.getGalleryPhotoFrames(eventID).isNotEmpty()) {
                        val framedImage = FramedImage(
                            HashMap(), slide.fullUrl, fileCache, eventID,
                            object : FramedImage.FramedImageCompleteCallback {
                                override fun onDrawingComplete() {
                                    buildItems()
                                }
                            })
                        framedImages.add(framedImage)
                    }
                    buildItems()
                }
            }
        }
    }

    /**
     * Fetch the latest account settings from the server, then reload the Twitter/LinkedIn sharing info.
     */
    fun fetchAccountSettingFromServer() {
        _isSyncing.value = true
        AccountSettingsTask.getAccountSettings(object : AccountSettingsTask.Callback{
            override fun onSuccess(response: Map<String, Any>) {
                _isSyncing.value = false
                loadSocialMediaInfo()
                updateSharingAdapterItem()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSyncing.value = false
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }

        })
    }

    /**
     * Does nothing until at least one photo path exists, then replaces items entirely according to
     * actionType.
     */
    fun buildItems() {
        if (photoFilePaths.isEmpty()) {
            return
        }
        items.clear()
        when (actionType) {
            ActionType.Upload -> buildItemsForUploadPhotoMode()
            ActionType.Edit -> buildItemsForEditPhotoMode()
        }
        _updatedAdapterData.value = true
    }

    private fun buildItemsForEditPhotoMode() {
        if (framedImages.isEmpty()) {
            if (editedImgFileList.isNotEmpty()) {
                // The photo is marked editable only when it belongs to the user and has no frame.
                items.add(PhotoCaptionAdapterItem(slide.fullUrl, slide.caption, "file0", slide.isMyPhoto() && !slide.hasFrame, editedImgFileList[0], 0))
            }
        } else {
            // Show the first framed image
            val framedImage: FramedImage = framedImages[0]

            if (framedImage.framedImageBitmap != null) {
                // Build the bitmap file if it doesn't exist already
                if (framedImage.framedImageUri.isEmpty()) {
                    // The bitmap is written to the cache only once, because after that
                    // framedImageUri is no longer empty.
                    framedImage.saveImage(fileCache)
                }
                items.add(PhotoCaptionAdapterItem(slide.fullUrl, slide.caption, "file0", slide.isMyPhoto() && !slide.hasFrame, framedImage, 0))
            } else {
                /**
                 * The bitmap is null, meaning that FramedImage isn't finished building the image bitmap yet.
                 * Wait for the FramedImageCompleteCallback method.
                 */
                return
            }
        }

        // In Edit mode the item passed true is the last one added, and no sharing item is ever
        // created or added in this mode.
        items.add(PhotoCaptionAdapterItem(actionType == ActionType.Edit))

        // Populate the tagged people for this photo
        val taggedPeople = ParsingUtil.safeGetArray<String>(taggedPidsForPhotosMap, "file0", ArrayList())
        setTaggedPeopleTextInfo("file0", taggedPeople)
    }

    private fun buildItemsForUploadPhotoMode() {
        if (framedImages.isEmpty()) {
            // No framed images, so add the plain photos
            for ((i, sPath) in photoFilePaths.withIndex()) {
                val imgFileName = "file${i}"
                // Guards against paths that have no matching slot in editedImgFileList and uses ""
                // for them.
                val editedImagePath = if (i in editedImgFileList.indices) editedImgFileList[i] else ""
                items.add(PhotoCaptionAdapterItem(sPath, "", imgFileName, editedImagePath, i))
            }
        } else {
            // At least one framed image exists, so iterate thru the list to add the framed images into the list
            for (indx in 0 until framedImages.size) {
                // Stops at the first frame that is not yet drawn, or that has no matching path,
                // and also skips the sharing and final items, so the list stays partial until a
                // later callback rebuilds it.
                if (framedImages[indx].framedImageBitmap == null || indx >= photoFilePaths.size) {
                    return
                }

                val imgFileName = "file${indx}"
                items.add(PhotoCaptionAdapterItem(photoFilePaths[indx], "", imgFileName, framedImages[indx], indx))
            }
        }

        // Item for sharing data to social media
        sharingAdapterItem?.let {
            it.linkedInUserName = linkedinProfileName
            it.twitterUserName = twitterProfile.name
            it.shouldCheckLinkedIn = isLinkedInSelected
            it.shouldCheckTwitter = isTwitterSelected
            items.add(it)
        }

        items.add(PhotoCaptionAdapterItem(actionType == ActionType.Edit))
    }

    /**
     * Changes the existing item in place and signals a redraw, and does nothing in Edit mode,
     * where sharingAdapterItem stays null.
     */
    fun updateSharingAdapterItem() {
        sharingAdapterItem?.let {
            it.linkedInUserName = linkedinProfileName
            it.twitterUserName = twitterProfile.name
            it.shouldCheckLinkedIn = isLinkedInSelected
            it.shouldCheckTwitter = isTwitterSelected
            _updatedAdapterData.value = true
        }
    }

    /**
     * Returns only the first pid's attendee name, or "" for a null list, an empty list, or a pid
     * with no attendee.
     */
    private fun getFirstTaggedUsersName(selectedPeopleList: List<String>?): String {
        if (selectedPeopleList == null) return ""

        if (selectedPeopleList.isNotEmpty()) {
            AttendeeDAO.getInstance().get(selectedPeopleList[0])?.let {
                return it.name
            }
            return ""
        } else {
            return ""
        }
    }

    /**
     * Updates every item whose imageFileName matches, and numTaggedUsers counts all pids,
     * including those with no known attendee.
     */
    fun setTaggedPeopleTextInfo(currentImageName: String, selectedPeopleList: List<String>) {
        val taggedPeopleFirstName = getFirstTaggedUsersName(selectedPeopleList)
        for (item in items) {
            if (item.imageFileName != currentImageName) {
                continue
            }

            item.firstTaggedUserName = taggedPeopleFirstName
            item.numTaggedUsers = selectedPeopleList.size
        }
    }
}
