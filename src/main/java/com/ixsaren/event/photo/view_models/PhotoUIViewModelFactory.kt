/*
 * Lets a ViewModelProvider build a PhotoUIViewModel, which takes many constructor arguments. The
 * factory stores the photo, author, paging, topic, sharing and campaign values it is given. On
 * create it adds data-access objects taken from singletons, so callers never look those up
 * themselves.
 */
package com.ixsaren.event.photo.view_models

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO
import com.ixsaren.event.photo.PhotoUIFragment
import com.ixsaren.model.db.photo.PhotoDatabase
import com.ixsaren.view_models.ImageSharingCoachmarkViewModel

/**
 * viralSharingType is the only nullable property, and every value is passed through as given, with
 * no defaults or checks.
 */
class PhotoUIViewModelFactory constructor(
    val eventID: String,
    val photoType: PhotoUIFragment.PhotoType,
    val slideID: String,
    val imageUrl: String,
    val fileID: String,
    val kalturaEntryID: String,
    val shareText: String,
    val showMenu: Boolean,
    val authorPic: String,
    val authorName: String,
    val currentPageIdx: Int,
    val totalPageCount: Int,
    val hangoutName: String,
    val photoMsgID: String,
    val topicID: String,
    val isSubMsg: Boolean,
    val exhibitorSlideID: String,
    val viralSharingType: ImageSharingCoachmarkViewModel.Type?,
    val isFromBtnPress: Boolean,
    val outreachCampaignThreadID: String,
    val picNoteLocalId: Long,
    val resources: Resources
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and the result is cast to T without a check. Each call makes a new
     * view model. PhotoDatabase.getInstance() is called twice, once for the photo DAO and once for
     * the comment DAO, and the other three DAOs come from their own getInstance calls. Arguments
     * are positional, so their order must follow the PhotoUIViewModel constructor, which takes the
     * DAOs between isFromBtnPress and outreachCampaignThreadID.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Create PhotoUIViewModel
        return PhotoUIViewModel(
            eventID,
            photoType,
            slideID,
            imageUrl,
            fileID,
            kalturaEntryID,
            shareText,
            showMenu,
            authorPic,
            authorName,
            currentPageIdx,
            totalPageCount,
            hangoutName,
            photoMsgID,
            topicID,
            isSubMsg,
            exhibitorSlideID,
            viralSharingType,
            isFromBtnPress,
            PhotoDatabase.getInstance().photoDAO(),
            PhotoDatabase.getInstance().photoCommentDAO(),
            AttendeeDAO.getInstance(),
            TopicMessageDAO.getInstance(),
            TopicMessageInteractionsDAO.getInstance(),
            outreachCampaignThreadID,
            picNoteLocalId,
            resources
        ) as T
    }
}
