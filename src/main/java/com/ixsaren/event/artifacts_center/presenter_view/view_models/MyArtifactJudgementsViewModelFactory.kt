/*
 * Lets the lifecycle framework build MyArtifactJudgementsViewModel, passing the event and artifact
 * IDs that its constructor requires.
 */
package com.ixsaren.event.artifacts_center.presenter_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyArtifactJudgementsViewModelFactory (
    private var mEventID : String,
    private var mArtifactID : String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyArtifactJudgementsViewModel(mEventID, mArtifactID) as T
    }
}
