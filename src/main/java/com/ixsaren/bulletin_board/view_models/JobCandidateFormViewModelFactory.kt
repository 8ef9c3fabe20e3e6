/*
 * Creates JobCandidateFormViewModel instances for a ViewModelProvider, passing on the event ID,
 * topic, message, special info, edit flag and entry point the factory was given.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.special_info.JobCandidateSpecialInfo
import com.ixsaren.bulletin_board.models.topic.Topic

class JobCandidateFormViewModelFactory(
    val eventID: String,
    val topic: Topic,
    val ebbMessage: TopicMessage,
    private val jobCandidateSpecialInfo: JobCandidateSpecialInfo,
    val isEdit: Boolean,
    val entryPoint: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The same jobCandidateSpecialInfo object goes to the view model, which writes form input
        // into it, so the caller's object sees those changes.
        return JobCandidateFormViewModel(eventID, topic, ebbMessage, jobCandidateSpecialInfo, isEdit, entryPoint) as T
    }
}
