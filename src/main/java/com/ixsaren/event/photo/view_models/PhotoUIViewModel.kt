/*
 * Holds the display state for one photo or video page and exposes it to the UI as LiveData, seeded
 * from the constructor arguments. initialize() runs once and sets up the caption contest flag, the
 * cached Kaltura playback token, EBB message data and media options. For SLIDE items, the DAO
 * flows collected by collectUiState or getAllSlideDataFromDB keep the fields in step with the
 * database. Each emission ends in doAfterDataLoadedUIUpdates, which recomputes the caption, the
 * action permissions, menu visibility and the video options. In contest mode, a Timer rotates
 * comment captions through the main looper, so stopTimer must be called when the page goes away.
 */
package com.ixsaren.event.photo.view_models

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kaltura.playkit.providers.ovp.OVPMediaAsset
import com.kaltura.tvplayer.OVPMediaOptions
import com.ixsaren.attendees.models.Attendee
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.attendees.tasks.GetAttendeeListTask
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.event.R
import com.ixsaren.event.photo.PhotoUIFragment
import com.ixsaren.event.photo.PhotoUIFragment.PhotoType.*
import com.ixsaren.event.photo.network.Slide
import com.ixsaren.misc.FetchPhotoListTask
import com.ixsaren.model.db.photo.Photo
import com.ixsaren.model.db.photo.PhotoComment
import com.ixsaren.model.db.photo.PhotoCommentDAO
import com.ixsaren.model.db.photo.PhotoDAO
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The constructor values imageUrl, showMenu, authorPic, authorName and currentPageIdx only seed
 * the LiveData below; later changes flow through the LiveData, not these parameters.
 */
class PhotoUIViewModel(
    val eventID: String,
    val photoType: PhotoUIFragment.PhotoType,
    val slideID: String,
    imageUrl: String,
    val fileID: String,
    var kalturaMediaEntryID: String,
    val shareText: String,
    showMenu: Boolean,
    authorPic: String,
    authorName: String,
    currentPageIdx: Int,
    val totalPageCount: Int,
    val hangoutName: String,
    val photoMsgID: String,
    val topicID: String,
    val isSubMsg: Boolean,
    val exhibitorSlideID: String,
    val viralSharingType: ImageSharingCoachmarkViewModel.Type?,
    val isFromBtnPress: Boolean,

    // DAOs
    val slideDao: PhotoDAO,
    val slideCommentDao: PhotoCommentDAO,
    val attendeeDao: AttendeeDAO,
    val topicMessageDao: TopicMessageDAO,
    val topicMessageInterDAO: TopicMessageInteractionsDAO,
    val outreachCampaignThreadID: String,
    val picNoteLocalId: Long,
    val resources: Resources,
): ViewModel() {

    // MutableLiveData for internal use
    private val _imageUrlAndID = MutableLiveData(Pair(imageUrl, fileID))
    private val _showMenu = MutableLiveData(showMenu)
    private val _authorPic = MutableLiveData(authorPic)
    private val _authorName = MutableLiveData(authorName)
    private val _isLiked = MutableLiveData(false)
    private val _likeNum = MutableLiveData(0)
    private val _commentNum = MutableLiveData(0)
    private val _currentPageIdx = MutableLiveData(currentPageIdx)
    private val _currentCaptionText = MutableLiveData("")
    private val _shouldShowCaptionContestUI = MutableLiveData(false)
    private val _hasEditAccess = MutableLiveData(false)
    private val _hasDeleteAccess = MutableLiveData(false)
    private val _hasSaveAccess = MutableLiveData(false)
    private val _hasShareAccess = MutableLiveData(false)
    private val _hasCommentAccess = MutableLiveData(false)
    private val _hasLikeAccess = MutableLiveData(false)
    private val _showTopSectionBottomMenu = MutableLiveData(true)
    /**
     * Stays null until createKalturaMediaOptions builds options for a Kaltura entry; getIsVideo
     * treats non-null as video, and the early return there prevents a rebuild while it is set.
     */
    private val _kalturaMediaOptions = MutableLiveData<OVPMediaOptions?>(null)


    //Live Data for UI to observe
    val imageUrlAndID: LiveData<Pair<String, String>> = _imageUrlAndID
    val showMenu: LiveData<Boolean> = _showMenu
    val authorPic: LiveData<String> = _authorPic
    val authorName: LiveData<String> = _authorName
    val isLiked: LiveData<Boolean> = _isLiked
    val likeNum: LiveData<Int> = _likeNum
    val commentNum: LiveData<Int> = _commentNum
    val currentPageIdx: LiveData<Int> = _currentPageIdx
    val currentCaptionText: LiveData<String> = _currentCaptionText
    val shouldShowCaptionContestUI: LiveData<Boolean> = _shouldShowCaptionContestUI
    val hasEditAccess: LiveData<Boolean> = _hasEditAccess
    val hasDeleteAccess: LiveData<Boolean> = _hasDeleteAccess
    val hasSaveAccess: LiveData<Boolean> = _hasSaveAccess
    val hasShareAccess: LiveData<Boolean> = _hasShareAccess
    val hasCommentAccess: LiveData<Boolean> = _hasCommentAccess
    val hasLikeAccess: LiveData<Boolean> = _hasLikeAccess
    val showTopSectionBottomMenu: LiveData<Boolean> = _showTopSectionBottomMenu
    val kalturaMediaOptions: LiveData<OVPMediaOptions?> = _kalturaMediaOptions

    //regular variables
    var currentCommentList = listOf<PhotoComment>()
    /**
     * Non-null only while multiple contest comments are rotating; startCaptionListIteration
     * replaces it and stopTimer cancels and clears it.
     */
    var commentRotationTimer: Timer? = null
    /**
     * Index of the next comment to show from currentCommentList; createCaptionFromCommentIndex
     * wraps it back to 0 once it passes the end.
     */
    var captionRotateIdx = 0
    /**
     * Only the smallest pid is resolved to a name for the "with" callout; the rest are counted as
     * "and N others".
     */
    var taggedPidsList = listOf<String>()
    var photoCaption = ""
    var amPhotoOwner = false
    var didOpenNewActivity = false
    var hasFrame = false
    var kalturaVideoPlaybackKs = ""
    var kalturaVideoPlaybackExpireUnixTs = ""
    /**
     * Limits the backend token request to one per view model; nothing in this class resets it, so
     * a failed fetch is not repeated.
     */
    var haveFetchedTokenThisEntry = false
    private var hasSavedPhoto = false

    /**
     * These two flags together keep a missing DB row from triggering the backend list fetch more
     * than once (see getSlideFromDB).
     */
    var haveSuccessfullyLoadedSlideFromDB = false
    var haveFetchedFromBackend = false

    /**
     * Copies the event's cached playback ks and its expiry, an epoch-seconds string, into fields
     * read by isKalturaPlaybackTokenValid.
     */
    private fun loadKalturaPlaybackKsInfo() {
        kalturaVideoPlaybackKs = EventUtil.getKalturaVideoPlaybackKs(eventID)
        kalturaVideoPlaybackExpireUnixTs = EventUtil.getKalturaVideoPlaybackKsExpireTime(eventID)
    }

    /*
        Call this function once for every new object and after this you just always need to update the imageUrlAndID.
        This does the following things:
        1. Initialising the state of all the UI variables according to the state passed from the caller.
        2. Data from database - here the data is being loaded from database only for EBB messages.
        3. Initialising the kaltura media options etc.
     */
    fun initialize() {
        //1.
        _shouldShowCaptionContestUI.value = EventUtil.isCaptionContestOpen(eventID)
        // Must run before createKalturaMediaOptions so the token validity check sees the cached
        // values.
        loadKalturaPlaybackKsInfo()

        //2.
        loadEbbSlideDataFromDB()
        //3.
        createKalturaMediaOptions()
        // SLIDE data arrives through the DB flow, which runs these updates on each emission; other
        // types have no such collection, so they run now with the constructor and EBB state.
        if (photoType != SLIDE) {
            doAfterDataLoadedUIUpdates()
        }
    }

    /*
        Get information for an individual slide from database and then update the state variables accordingly.
     */
    fun getAllSlideDataFromDB() {

        // Without a slide id there is no row to observe, so no flow is collected and the UI keeps
        // its seeded state.
        if (slideID.isEmpty()) {
            return
        }
        // Each collect suspends for as long as the flow lives, so the two flows need separate
        // coroutines; in one coroutine the comment flow would never start.
        viewModelScope.launch {
            getSlideFromDB()
        }

        viewModelScope.launch {
            getSlideCommentsFromDB()
        }
    }

    /**
     * Collects the slide row and its comments from the DB for as long as the calling scope lives;
     * the fragment calls it while it is at least started.
     */
    suspend fun collectUiState(fragment: PhotoUIFragment) {
        if (slideID.isEmpty()) return
        // coroutineScope suspends until both collectors end, so this call returns only when the
        // caller's scope is cancelled.
        coroutineScope {
            launch { getSlideFromDB() }
            launch { getSlideCommentsFromDB() }
        }
    }

    private suspend fun getSlideFromDB() {
        // distinctUntilChanged drops emissions equal to the previous one, so repeated identical
        // rows do not rerun the UI updates.
        slideDao.get(slideID).distinctUntilChanged().collect {

            // A missing row falls back to a default Photo, so the fields below take that object's
            // values instead of keeping stale ones.
            var slide = it ?: Photo()

            if (it == null){

                // The first null emission starts the photo and attendee list fetches and then
                // continues with defaults; any later null, or a null after a real row, is ignored.
                if(haveFetchedFromBackend || haveSuccessfullyLoadedSlideFromDB)
                    return@collect
                haveFetchedFromBackend = true
                FetchPhotoListTask.executeForEvent(eventID)
                GetAttendeeListTask.executeForEvent(eventID)
            }

            // Set even on the default-Photo pass, so the guard above stops any further null
            // handling.
            haveSuccessfullyLoadedSlideFromDB = true

            hasFrame = slide.hasFrame
            taggedPidsList = slide.taggedPIDs
            photoCaption = slide.caption
            amPhotoOwner = slide.isOwner
            _isLiked.value = slide.isLiked
            _likeNum.value = slide.totalLike
            _commentNum.value = slide.totalComment
            _authorName.value = ParsingUtil.safeGetStr(slide.author, "name", "")
            _authorPic.value = ParsingUtil.safeGetStr(slide.author, "pic", "")

            // Only photo rows replace the URL; fileID always comes from the constructor.
            if (slide.isPhoto()) {
                _imageUrlAndID.value = Pair(slide.fullUrl, fileID)
            }
            // Overwrites whatever entry id initialize used; createKalturaMediaOptions then returns
            // early if the result is empty.
            kalturaMediaEntryID = slide.getKalturaVideoEntryID()
            doAfterDataLoadedUIUpdates()
        }
    }

    /**
     * Order matters: updateShouldShowTopSectionBottomMenu reads the caption and the edit/delete
     * flags, so those are computed first.
     */
    private fun doAfterDataLoadedUIUpdates() {
        updateCurrentCaptionText()
        updateActionAccess()
        updateShouldShowTopSectionBottomMenu()
        createKalturaMediaOptions()
    }

    private fun createKalturaMediaOptions() {
        // Photos have no entry id, so no video options are built for them.
        if (kalturaMediaEntryID.isEmpty()) {
            return
        }
        if (kalturaMediaOptions.value != null) {
            return //Already created no need to create it again
        }
        // Video items never show the caption contest UI, even if the contest is open for the
        // event.
        _shouldShowCaptionContestUI.value = false
        // With no valid token, the fetch's success callback calls doAfterDataLoadedUIUpdates,
        // which comes back here and takes the else branch.
        if (!isKalturaPlaybackTokenValid()) {
            fetchKalturaPlaybackTokenFromBackend()
        } else {
            val mediaAsset = OVPMediaAsset().also {
                it.entryId = kalturaMediaEntryID
                // Reads the ks from EventUtil again instead of using the cached
                // kalturaVideoPlaybackKs field.
                it.ks = EventUtil.getKalturaVideoPlaybackKs(eventID)
                it.redirectFromEntryId = true
            }
            val mediaOptions = OVPMediaOptions(mediaAsset)
            _kalturaMediaOptions.value = mediaOptions
            // The menu is forced visible once a playable video is ready.
            setShouldShowMenu(true)
        }
    }

    private fun isKalturaPlaybackTokenValid(): Boolean {
        return if (kalturaVideoPlaybackKs.isEmpty()) {
            false
        } else {
            // Compares current epoch seconds with the parsed expiry; for example, now 1000 against
            // "1200" is valid, and against "900" it is expired.
            val now = System.currentTimeMillis() / 1000
            now < ParsingUtil.stringToLong(kalturaVideoPlaybackExpireUnixTs)
        }
    }

    private fun fetchKalturaPlaybackTokenFromBackend() {
        // We already attempted to fetch the token for current video. Do not try again.
        if (haveFetchedTokenThisEntry) {
            return
        }
        // The flag is set before the request, so calls made while it is in flight or after it
        // fails do not send another.
        haveFetchedTokenThisEntry = true
        Slide.getVideoPlaybackToken(eventID, object : Slide.Callback {
            override fun onSuccess(resMap: Map<String, Any>) {
                // Refreshes the cached token fields first so the following rebuild sees the new ks
                // and expiry as valid.
                loadKalturaPlaybackKsInfo()
                // Fetching the media options again
                doAfterDataLoadedUIUpdates()
            }

            // A failure changes no state, so no video options are created for this entry.
            override fun onFailure(errorMsg: String?, errorType: String?) {
            }
        })
    }

    private suspend fun getSlideCommentsFromDB() {
        // Each new comment list replaces the old one and recomputes the caption, which may restart
        // the rotation timer.
        slideCommentDao.select(slideID).distinctUntilChanged().collect {
            currentCommentList = it
            updateCurrentCaptionText()
        }
    }

    /**
     * A synchronous read; it only loads EBB author, video id and like state, and gives defaults
     * when the message or like entry is missing.
     */
    private fun loadEbbSlideDataFromDB() {
        // Getting user info from the DB
        if (photoType != EBB) return
        var msg = topicMessageDao.get(photoMsgID)
        if (msg != null) {
            _authorName.value = msg.authorName
            _authorPic.value = msg.authorPic

            if (msg.isVideoMessage) {
                // A video message supplies the entry id that createKalturaMediaOptions uses later
                // in initialize.
                kalturaMediaEntryID = msg.kalturaVideoEntryID
            }
        }

        // Getting current like count and check if user has liked or not
        val interaction = topicMessageInterDAO.get(photoMsgID, topicID)
        val likeIA = ParsingUtil.safeGet(interaction.namedInteractions["like"], NamedInteraction())
        // A null like interaction counts as not liked with zero likes.
        _isLiked.value = likeIA?.myselfStatus ?: false
        _likeNum.value = likeIA?.count ?: 0
    }

    /**
     * Edit and delete depend on amPhotoOwner, which is only set from the slide row, so they are
     * recomputed after each load.
     */
    private fun updateActionAccess() {
        updateDeleteAccess()
        updateEditAccess()
        updateSaveAccess()
        updateShareAccess()
        updateCommentAccess()
        updateLikeAccess()
    }

    private fun updateShouldShowTopSectionBottomMenu() {
        // The top section's bottom menu shows if there is anything to display (caption, counts,
        // author) or any owner action (edit or delete).
        _showTopSectionBottomMenu.value =
            currentCaption.isNotEmpty() || likeNumValue > 0 || commentNumValue > 0 || authorPicValue.isNotEmpty() || authorNameValue.isNotEmpty() || canEdit || canDelete
    }

    private fun updateSaveAccess() {
        // do not allow any kind of download of the image or video for campaign linked in the campaign email
        _hasSaveAccess.value = when (photoType) {
            ExhibitorOutreachCampaign -> false
            ExhibitorChatroomWelcome -> false
            else -> {
                if (isVideoMode()) false
                else true
            }
        }
    }

    private fun updateShareAccess() {
        // Do not allow sharing the image or video for campaign linked in the campaign email
        _hasShareAccess.value = when (photoType) {
            ExhibitorOutreachCampaign -> false
            ViralSharing -> false
            PicNote -> false
            ExhibitorChatroomWelcome -> false
            else -> {
                if (isVideoMode()) false
                else true
            }
        }
    }

    private fun updateCommentAccess() {
        // Only SLIDE items support comments.
        _hasCommentAccess.value = when (photoType) {
            SLIDE -> true

            else -> false
        }
    }

    private fun updateLikeAccess() {
        _hasLikeAccess.value = when {
            photoType == BASIC -> false
            photoType == EXHIBITOR_PROMOTION_FORM -> false
            photoType == Exhibitor -> false
            // Message ids starting with "local_" disable likes for any photo type.
            photoMsgID.startsWith("local_") -> false
            photoType == Artifact -> false
            photoType == ExhibitorOutreachCampaign -> false
            photoType == ViralSharing -> false
            photoType == PicNote -> false
            photoType == ExhibitorChatroomWelcome -> false
            else -> true
        }
    }

    private fun updateDeleteAccess() {
        // Slides are deletable only by their owner; the listed non-slide types are always
        // deletable.
        _hasDeleteAccess.value = when {
            (amPhotoOwner && photoType == SLIDE) -> true
            photoType == EXHIBITOR_PROMOTION_FORM -> true
            photoType == Exhibitor -> true
            photoType == Artifact -> true
            photoType == PicNote -> true
            photoType == ExhibitorChatroomWelcome -> true
            else -> false
        }
    }

    private fun updateEditAccess() {
        _hasEditAccess.value = when {
            (photoType == SLIDE && amPhotoOwner) -> true
            else -> false
        }
    }
    /*
          Tag logic:
          Caption - pid:text - returned to client

          <tag_caption> - Callout: with <author> - if more than one "and N others"

          5 combos are possible here.
          Captionlist
          ----------
          current: expected
              0     1
              0: <tag> only - nocaptionlist - solved
              1: <caption> + <tag> with no captionlist handled
              0: <caption>(split) - captionlist (init timer) pass
              1: <caption> + <tag> with captionlist (stop timer set only caption as that might be new one)<start timer>
              >1: <caption>(split) + <tag> (captionlist exists) pass
     */
    fun updateCurrentCaptionText() {
        // For other types the caption text keeps whatever value it already has, which is empty
        // unless set elsewhere.
        if (photoType != SLIDE) {
            return
        }
        // When the contest is open and there are neither comments nor tags, the caption text is
        // left unchanged.
        if (shouldShowCaptionContestUI.value == true) {
            if (currentCommentList.isNotEmpty() || taggedPidsList.isNotEmpty()) {
                when {
                    currentCommentList.isEmpty() -> {
                        addTagsToEndOfCaption("")
                    }

                    // A single comment is shown without a timer; captionRotateIdx wraps to 0 if it
                    // is past the end.
                    currentCommentList.size == 1 -> {
                        createCaptionFromCommentIndex()
                    }

                    else -> {
                        // Two or more comments rotate through the timer, starting from the current
                        // captionRotateIdx.
                        startCaptionListIteration()
                    }
                }
            }
        } else {
            addTagsToEndOfCaption(photoCaption)
        }
    }

    private fun startCaptionListIteration() {
        // Kill the existing timer
        if (commentRotationTimer != null) {
            // Cancels the previous timer so that only one rotation runs at a time.
            commentRotationTimer?.cancel()
            commentRotationTimer = null
        }
        commentRotationTimer = Timer().apply {
            // The task fires immediately and then every 4000 ms on the Timer thread; the post
            // moves the LiveData update onto the main thread.
            schedule(object : TimerTask() {
                override fun run() {
                    Handler(Looper.getMainLooper()).post { createCaptionFromCommentIndex() }
                }
            }, 0, 4000)
        }
    }

    // Create caption string using current index from caption list
    private fun createCaptionFromCommentIndex() {
        if (currentCommentList.isEmpty()) return
        // Resetting the rotate position once we are at the end of the array
        if (captionRotateIdx > currentCommentList.size - 1) {
            captionRotateIdx = 0
        }
        val ce = currentCommentList[captionRotateIdx]
        // Long comments are cut to 150 characters plus "...", so a 200-character comment becomes
        // 153 characters.
        val captionStr = if (ce.comment.length > 150) ce.comment.substring(
            0, 150
        ) + "..." else ce.comment
        //Concatenate commenter name with the comment string
        addTagsToEndOfCaption(ce.authorName + ": " + captionStr)
        // Advanced after display so the next timer tick shows the following comment.
        captionRotateIdx++
    }

    // Find author name according to pid and add to end of caption
    private fun addTagsToEndOfCaption(caption: String) {
        // With no caption and no tags the text is cleared.
        if (caption.isEmpty() && taggedPidsList.isEmpty()) {
            _currentCaptionText.value = ""
            return
        }
        if (taggedPidsList.isEmpty()) {
            _currentCaptionText.value = caption
            return
        }
        //Find author name of minimum pid in taggedPIDs
        var authorName = ""
        // This is a string minimum, so ["42", "7"] gives "42" because "4" sorts before "7".
        val pid = if (taggedPidsList.isNotEmpty()) Collections.min(taggedPidsList) else ""
        val author: Attendee? = attendeeDao.get(pid)
        // If the tagged attendee is not in the local DB, the caption is shown without the callout.
        if (author == null) {
            _currentCaptionText.value = caption
            return
        } else {
            authorName = author.name
        }
        var captionResult = caption
        // Add <tag_caption>: format to the end
        if (caption.isNotEmpty()) {
            // Example: caption "Hi" with tags ["12","5","30"] gives "Hi - <b>" plus the
            // with_someone text for pid "12", a space, the plural for 2, and "</b>".
            captionResult += " - "
        }
        captionResult += "<b>"
        captionResult += resources.getString(R.string.with_someone, authorName)
        // The others count excludes the named attendee, so three tags give a quantity of 2.
        if (taggedPidsList.size > 1) {
            captionResult += " "
            captionResult += resources.getQuantityString(
                R.plurals.and_nb_other, taggedPidsList.size - 1, taggedPidsList.size - 1
            )
        }
        captionResult += "</b>"
        _currentCaptionText.value = captionResult
    }

    //Utility functions
    val likeNumValue: Int
        get() = likeNum.value ?: 0

    val commentNumValue: Int
        get() = commentNum.value ?: 0

    val shouldShowCaptionContestUIValue: Boolean
        get() = shouldShowCaptionContestUI.value ?: false

    val shouldShowMenu: Boolean
        get() = showMenu.value ?: false

    /**
     * Unlike the other getters, a null value counts as liked.
     */
    fun getIsLiked(): Boolean = isLiked.value ?: true

    val imageUrl: String
        get() = imageUrlAndID.value?.first ?: ""

    val currentCaption: String
        get() = currentCaptionText.value ?: ""

    val authorPicValue: String
        get() = authorPic.value ?: ""

    val authorNameValue: String
        get() = authorName.value ?: ""

    val canEdit: Boolean
        get() = hasEditAccess.value ?: false

    val canDelete: Boolean
        get() = hasDeleteAccess.value ?: false

    /**
     * True only once options exist, while isVideoMode is true as soon as an entry id is known.
     */
    fun getIsVideo(): Boolean = kalturaMediaOptions.value != null

    //class functions
    fun stopTimer() {
        // Cancelling stops further posts to the main looper; the next multi-comment update starts
        // a new timer.
        commentRotationTimer?.let {
            it.cancel()
            commentRotationTimer = null
        }
    }

    fun toggleMenuVisibility(){
        // A null menu state counts as hidden, so the first toggle shows the menu.
        _showMenu.value = !shouldShowMenu
    }

    fun updateLikedCount(count: Int) {
        _likeNum.value = count
    }

    fun updateCommentCount(count: Int) {
        _commentNum.value = count
    }

    fun updateIsLiked(isLiked: Boolean) {
        _isLiked.value = isLiked
    }

    fun updateImageUrl(imageUrl: String){
        // Keeps the constructor fileID alongside the new URL.
        _imageUrlAndID.value = Pair(imageUrl, fileID)
    }

    fun isVideoMode() = kalturaMediaEntryID.isNotEmpty()

    /**
     * Clearing the options lets the next createKalturaMediaOptions call build them again.
     */
    fun resetKalturaMediaOptions() {
        _kalturaMediaOptions.value = null
    }

    fun setShouldShowMenu(shouldShowMenu:Boolean) {
        _showMenu.value = shouldShowMenu
    }

    /**
     * The flag lives only in this view model and is not persisted.
     */
    fun setHasSavedPhoto() {
        hasSavedPhoto = true
    }

    fun getHasSavedPhoto(): Boolean {
        return hasSavedPhoto
    }

}
