/*
 * Builds a JudgementsForJudgeViewModel for the given event and judge, ignoring the requested class
 * and casting the result to T.
 */
package com.ixsaren.event.artifacts_center.admin_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JudgementsForJudgeViewModelFactory(private val eventID: String,
                                         private val judgePid: String): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return JudgementsForJudgeViewModel(eventID, judgePid) as T
    }
}
