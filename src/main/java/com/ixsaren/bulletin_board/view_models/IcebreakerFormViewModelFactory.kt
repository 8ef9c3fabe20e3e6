package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.bulletin_board.fragments.IcebreakerFormBottomSheet
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.topic.Topic

/**
 * @param eventID Event ID of the event
 * @param topic The Topic to which we'll submit the Icebreaker to.
 * @param myIcebreaker Null if we're creating a new Icebreaker. Contains detail about the my (current user's) Icebreaker
 *                     if editing an existing one.
 * @param isPopup true if the form is shown in a popup
 * @param popupType if the form is shown in a popup, this specifies which popup type we show
 */
class IcebreakerFormViewModelFactory(
    val eventID: String,
    val topic: Topic,
    private val myIcebreaker: TopicMessage?,
    private val isPopup: Boolean,
    private val popupType: IcebreakerFormBottomSheet.Type?) : ViewModelProvider.Factory {

    /**
     * Passes the constructor values through unchanged, including a null myIcebreaker for a new
     * Icebreaker and a null popupType when not shown as a popup.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Unchecked cast: requesting any class other than IcebreakerFormViewModel fails only where
        // the result is used.
        @Suppress("UNCHECKED_CAST")
        return IcebreakerFormViewModel(
            eventID,
            topic,
            myIcebreaker,
            isPopup,
            popupType
        ) as T
    }
}
