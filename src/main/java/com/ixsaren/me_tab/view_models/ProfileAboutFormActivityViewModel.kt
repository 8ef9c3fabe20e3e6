package com.ixsaren.me_tab.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.activity.BoostActivity
import com.ixsaren.me_tab.models.ProfileAboutForm
import com.ixsaren.me_tab.tasks.ProfileAboutFormTask
import com.ixsaren.util.EventUtil

class ProfileAboutFormActivityViewModel(
    val eventID: String
) : ViewModel() {

    // While the form is being fetched from the server, show the progress bar
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    // If the form has yet to be initialized, then don't initialize the fragment. Otherwise, do initialize it
    private val _shouldInitFragment = MutableLiveData(false)
    val shouldInitFragment: LiveData<Boolean> = _shouldInitFragment

    var initializing = true

    var mProfileAboutForm : ProfileAboutForm = ProfileAboutForm()

    // On init, contact the server to fetch the latest form (or use local data when there is no event)
    // Otherwise, just show the fragment
    fun initialize(bio : String){
        // Only the first call seeds the bio and loads the form; later calls, such as after a
        // configuration change, just re-show the fragment so edits kept in mProfileAboutForm are
        // not overwritten.
        if(initializing){
            mProfileAboutForm.bio = bio
            if (eventID.isEmpty()) {
                // prematch, set local data and show UI
                _isSyncing.value = false
                // With no event the form is stored under the empty-string event key, which the
                // fragment's view model reads back by the same eventID.
                EventUtil.setProfileAboutForm("", mProfileAboutForm)
                _shouldInitFragment.value = true
            } else {
                fetchProfileCustomFieldsFromServer(eventID)
            }
            // Cleared right after starting the fetch, so a second initialize during the request
            // does not start another fetch; a failed fetch sets it again so the next call retries.
            initializing = false
        }
        else if (_isSyncing.value != true) {
            _shouldInitFragment.value = true
        }
    }


    private fun fetchProfileCustomFieldsFromServer(eventID: String) {
        _isSyncing.value = true
        ProfileAboutFormTask.getCustomFields(eventID, object :
            ProfileAboutFormTask.Callback {
            override fun onFailure(errorMsg: String?, errorType: String?) {
                // Syncing is cleared on both outcomes so the progress bar never stays up after a
                // failed request.
                _isSyncing.value = false
                initializing = true
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }

            override fun onSuccess(response: Map<String,Any>) {
                _isSyncing.value = false
                mProfileAboutForm.deserializeRequest(response)
                // Saved before shouldInitFragment flips so the fragment, which reads the form from
                // EventUtil, sees the fetched fields.
                EventUtil.setProfileAboutForm(eventID, mProfileAboutForm)
                _shouldInitFragment.value = true
            }
        })
    }

    // Lets the activity update shouldInitFragment
    fun setShouldInitFragment(shouldInitFragment: Boolean) {
        _shouldInitFragment.value = shouldInitFragment
    }
}
