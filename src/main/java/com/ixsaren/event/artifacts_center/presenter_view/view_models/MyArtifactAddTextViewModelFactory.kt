/*
 * Lets ViewModelProvider build a MyArtifactAddTextViewModel for the given event, artifact and form
 * type. It is returned whatever model class is requested.
 */
package com.ixsaren.event.artifacts_center.presenter_view.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyArtifactAddTextViewModelFactory(
    private val mEventID: String,
    private val mArtifactID: String,
    private val mType: MyArtifactAddTextViewModel.FormType): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyArtifactAddTextViewModel(
                mEventID,
                mArtifactID,
                mType
        ) as T
    }
}
