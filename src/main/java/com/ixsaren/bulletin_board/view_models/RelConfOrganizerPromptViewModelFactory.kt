/*
 * Lets a ViewModelProvider build a RelConfOrganizerPromptViewModel from the held event id, edit
 * flag and relConfID, without checking modelClass.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RelConfOrganizerPromptViewModelFactory(
    private val eventId: String,
    private val isEdit: Boolean,
    private val relConfID: String,
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RelConfOrganizerPromptViewModel(eventId, isEdit, relConfID) as T
    }
}
