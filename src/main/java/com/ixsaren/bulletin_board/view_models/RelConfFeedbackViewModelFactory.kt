/*
 * Lets a ViewModelProvider build a RelConfFeedbackViewModel from the held event id, conf id and
 * edit flag, ignoring modelClass.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RelConfFeedbackViewModelFactory(
    private val eventID: String,
    private val confID: String,
    private val isEdit: Boolean,
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RelConfFeedbackViewModel(eventID, confID, isEdit) as T
    }
}
