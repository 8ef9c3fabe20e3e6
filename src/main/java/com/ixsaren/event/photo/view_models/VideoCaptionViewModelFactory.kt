/*
 * Gives ViewModelProvider VideoCaptionViewModel instances and passes each stored argument through
 * unchanged.
 */
package com.ixsaren.event.photo.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.photo.network.Slide
import com.ixsaren.model.db.photo.PhotoDAO

class VideoCaptionViewModelFactory(
    val eventID: String,
    val actionType: VideoCaptionViewModel.ActionType,
    val slideID: String,
    val videoSource: Slide.VideoSource,
    val videoUri: String,
    val photoDAO: PhotoDAO,
    val attendeeDAO: AttendeeDAO
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and casts without a check, so it must only be asked for
     * VideoCaptionViewModel. videoUri and videoSource are swapped to match that constructor.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VideoCaptionViewModel(
            eventID,
            actionType,
            slideID,
            videoUri,
            videoSource,
            photoDAO,
            attendeeDAO
        ) as T
    }
}
