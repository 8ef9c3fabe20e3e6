/*
 * Builds the Video Gallery list by pairing program videos with session like data and exhibitor
 * videos with exhibitor like data, then publishes it through LiveData. loadVideosFromDB starts two
 * collectors. On each emission a collector stores its videos, refreshes the matching like data and
 * rebuilds every item, taking the other kind of video from shared fields. reload re-reads the like
 * data without new videos. syncWithServer starts server fetches and sets isSyncing, which stays
 * true until onVideosListFetched is called.
 */
package com.ixsaren.event.expo.video.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.agenda.models.database.SessionInteractionsDAO
import com.ixsaren.agenda.models.sessions.SessionInteractions
import com.ixsaren.event.expo.models.Attendee
import com.ixsaren.event.expo.models.ExhibitorInteractions
import com.ixsaren.event.expo.models.ExhibitorWithInteractions
import com.ixsaren.event.expo.util.FetchExhibitorsListTask
import com.ixsaren.event.expo.video.db.VideoDAO
import com.ixsaren.event.expo.video.lists.VideoGalleryAdapterItem
import com.ixsaren.event.expo.video.models.ExhibitorVideo
import com.ixsaren.event.expo.video.models.ProgramVideo
import com.ixsaren.event.expo.video.tasks.GetVideoGalleryListTask
import com.ixsaren.model.db.vertical.ExhibitorDAO
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.model.db.vertical.ExhibitorInteractionDAO
import com.ixsaren.util.EventUtil

import kotlinx.coroutines.launch

/**
 * Manages data for Video Gallery screen.
 * (1) Get program videos and exhibitor videos from the database.
 * (2) Get like status and count for program videos from session interactions and for
 * exhibitor videos from exhibitors and their interactions.
 * (3) Publish the list of adapter items.
 * (4) Sync program videos, exhibitor videos and exhibitor details with the server.
 */
class VideoGalleryViewModel(val eventID: String,
                            private val sessionInteractionsDAO: SessionInteractionsDAO,
                            private val exhibitorDao: ExhibitorDAO,
                            private val exhibitorInteractionsDAO: ExhibitorInteractionDAO,
                            private val videoDao: VideoDAO) : ViewModel() {

    /**
     * Observers receive the mItems list itself, which is cleared and refilled on each rebuild
     * rather than replaced.
     */
    private val _adapterItemsList = MutableLiveData<List<VideoGalleryAdapterItem>>()
    val adapterItemsList : LiveData<List<VideoGalleryAdapterItem>> = _adapterItemsList

    private val _isSyncing = MutableLiveData<Boolean>()
    val isSyncing : LiveData<Boolean> = _isSyncing

    /**
     * Each rebuild reads both fields, so it uses whatever the other flow delivered last; each
     * starts empty.
     */
    var programVideos : List<ProgramVideo> = ArrayList()
    var exhibitorVideos : List<ExhibitorVideo> = ArrayList()

    var sessionInteractionsList : List<SessionInteractions> = ArrayList()
    var exhibitorsWithInteractions : MutableList<ExhibitorWithInteractions> = ArrayList()

    val mItems = ArrayList<VideoGalleryAdapterItem>()


    /**
     * The flows emit again on later database changes, so every change to either table rebuilds the
     * list; until both have emitted, the published list holds only one kind of video.
     */
    fun loadVideosFromDB() {
        viewModelScope.launch {
            videoDao.selectProgramVideos(eventID).collect { videos ->
                programVideos = videos
                getSessionInteractions()
                buildAdapterItems()
            }
        }
        viewModelScope.launch {
            videoDao.selectExhibitorVideos(eventID).collect { videos ->
                exhibitorVideos = videos
                getExhibitorInteractions()
                buildAdapterItems()
            }
        }
    }


    /**
     * Useful after like data changes while the videos stay the same; the video lists are kept as
     * last collected.
     */
    fun reload() {
        loadInteractionsFromDB()
        buildAdapterItems()
    }


    private fun loadInteractionsFromDB() {
        getSessionInteractions()
        getExhibitorInteractions()
    }


    /**
     * Collects the session ID of each program video for the DAO lookup; with no program videos the
     * DAO receives an empty ID list.
     */
    private fun getSessionInteractions() {
        val sessionIDs = ArrayList<String>()
        for (video in programVideos) {
            sessionIDs.add(video.sessionID)
        }
        sessionInteractionsList = sessionInteractionsDAO.select(sessionIDs)
    }


    /**
     * Loads every exhibitor of the event together with its interactions through the
     * ExhibitorDatabase singleton, and casts the result to a mutable list.
     */
    private fun getExhibitorInteractions() {
        exhibitorsWithInteractions = ExhibitorDatabase.getInstance().exhibitorDAO()
                .getExhibitorsWithInteractionForEvent(eventID) as MutableList<ExhibitorWithInteractions>
    }


    /**
     * Both tasks start before the flag is set; nothing in this class links the flag to the
     * exhibitor fetch.
     */
    fun syncWithServer() {
        GetVideoGalleryListTask.execute(eventID)
        FetchExhibitorsListTask.executeForEvent(eventID)
        _isSyncing.value = true
    }


    fun onVideosListFetched() {
        _isSyncing.value = false
    }


    /**
     * Program video items come first, then exhibitor video items, each in the order the database
     * returned them.
     */
    private fun buildAdapterItems() {
        mItems.clear()
        val programVideosCopy = programVideos.toList()

        // Find like status and like count for program videos
        for (programVideo in programVideosCopy) {
            // These defaults remain when no interaction has the video's session ID; for example, a
            // video for session s2 with interactions only for s1 shows as unliked with 0 likes.
            // The first match wins.
            var isLiked = false
            var likeCount = 0
            val interactionsCopy = sessionInteractionsList.toList()
            for (interaction in interactionsCopy) {
                if (programVideo.sessionID == interaction.sessionID) {
                    isLiked = interaction.isLiked
                    likeCount = interaction.countLike
                    break
                }
            }
            mItems.add(VideoGalleryAdapterItem(programVideo, isLiked, likeCount))
        }

        // Find like status and like count for exhibitor videos
        val exhibitorVideosCopy = exhibitorVideos.toList()
        for (exhibitorVideo in exhibitorVideosCopy) {
            var isLiked = false
            var likeCount = 0
            val map = exhibitorsWithInteractions.toList()
            for (item in map) {
                // The count is the size of the likes list (three attendees give 3), and a missing
                // record counts as 0; the liked flag comes from the exhibitor row.
                if (item.exhibitor.id == exhibitorVideo.exhibitorID) {
                    val interactions = item.interactions ?: ExhibitorInteractions()
                    likeCount = interactions.likes.size
                    isLiked = item.exhibitor.liked
                    break
                }
            }
            mItems.add(VideoGalleryAdapterItem(exhibitorVideo, isLiked, likeCount))
        }

        _adapterItemsList.value = mItems
    }


    /**
     * The writes run on a new thread and do not rebuild the items; reload must run afterwards to
     * show the change.
     */
    fun updateLikeStatusInDB(exhibitorID: String, likeStatus: Boolean) {
        Thread {
            // Update like status in exhibitor table
            exhibitorDao.updateLikeStatus(exhibitorID, likeStatus)

            // Update like status in exhibitorInteractions table
            val name = EventUtil.getUserNameFromProfileDetail()
            val location = EventUtil.getUserLocProfileDetail()
            val title = EventUtil.getUserTitleProfileDetail()
            val affiliation = EventUtil.getUserAffiliationProfileDetail()
            val pic = EventUtil.getUserPicFromProfileDetail()
            val email = EventUtil.getUserIdFromProfileDetail()
            // Builds an Attendee for the current user from the stored profile, which is then
            // matched in the likes list by pid.
            val myself = Attendee(
                name, location, title, affiliation,
                pic, email, true, true
            )
            val map = exhibitorsWithInteractions.toList()
            for (item in map) {
                // Only exhibitors already loaded into exhibitorsWithInteractions get an
                // interactions record; if the record is missing, a new one is created and saved.
                if (item.exhibitor.id == exhibitorID) {
                    val interactions = item.interactions ?: ExhibitorInteractions()
                    interactions.exhibitorID = exhibitorID
                    // Adds the current user once when liking and removes them when unliking.
                    if (likeStatus) {
                        if (interactions.likes.none { it.pid == myself.pid }) interactions.likes.add(myself)
                    } else {
                        interactions.likes.removeAll { it.pid == myself.pid }
                    }
                    exhibitorInteractionsDAO.insertOrReplace(interactions)
                }
            }
        }.start()
    }
}
