/*
 * Holds the content for one LinkedIn share and posts it as soon as the view model is created,
 * exposing the outcome through LiveData. isSharing covers the in-flight request, and shareSuccess
 * becomes true or false when it ends. On an auth_required error, authRequired is set instead.
 * shareToLinkedin is public, so it can re-run with the same stored content, for example after the
 * account is connected.
 */
package com.ixsaren.social_networks.view_models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixsaren.activity.BoostActivity
import com.ixsaren.social_networks.tasks.LinkedinShareTask
import java.io.File

class LinkedinSharingViewModel(
    application: Application,
    val eventID: String,
    val imageUrl: String,
    val videoUrl: String,
    val filesList: List<File>,
    val shareMsgs: MutableList<String>,
    val mentions: String
) : AndroidViewModel(application) {
    private val _isSharing = MutableLiveData<Boolean>()
    val isSharing: LiveData<Boolean> = _isSharing
    private val _shareSuccess = MutableLiveData<Boolean>()
    val shareSuccess: LiveData<Boolean> = _shareSuccess
    private val _authRequired = MutableLiveData<Boolean>()
    val authRequired: LiveData<Boolean> = _authRequired

    init {
        shareToLinkedin()
    }

    fun shareToLinkedin() {
        _isSharing.value = true
        LinkedinShareTask.shareOnLinkedin(eventID, imageUrl, videoUrl, shareMsgs, mentions,
            filesList, object: LinkedinShareTask.Callback {
            override fun onSuccess(response: Map<String, Any?>) {
                _isSharing.value = false
                _shareSuccess.value = true
            }

            // shareSuccess is left unchanged here, so an observer of shareSuccess alone sees no
            // end to this request.
            override fun onAuthRequired() {
                _isSharing.value = false
                _authRequired.value = true
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isSharing.value = false
                // On failure, shareSuccess becomes false only after the backend failure has been
                // broadcast.
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                _shareSuccess.value = false
            }
        })
    }
}
