/*
 * Builds a JudgementsForArtifactViewModel from the event, overall rating and artifact values the
 * factory was constructed with.
 */
package com.ixsaren.event.artifacts_center.admin_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JudgementsForArtifactViewModelFactory(private val mEventID: String,
                                            private val mOverallRating: String,
                                            private val mArtifactID: String,
                                            private val mArtifactName: String): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The modelClass argument is ignored, so this factory only yields this view model,
        // whatever class is requested.
        return JudgementsForArtifactViewModel(mEventID, mOverallRating, mArtifactID, mArtifactName) as T
    }
}
