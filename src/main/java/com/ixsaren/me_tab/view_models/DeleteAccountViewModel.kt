package com.ixsaren.me_tab.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.me_tab.tasks.ManageAccountTask
import com.ixsaren.util.ParsingUtil

class DeleteAccountViewModel : ViewModel() {
    // Keeps track of the current page number the pager is at
    var mCurPageIdx = 0
    // Whether the user is currently syncing data with the backend
    private val _isSyncing = MutableLiveData(false)
    // Gets updated whether the user is currently syncing data with the backend
    val isSyncing: LiveData<Boolean> = _isSyncing
    // Whether the options for the delete account pager should be re-initialized
    private val _shouldInitFragment = MutableLiveData(false)
    // Gets updated whether the options for the delete account pager should be re-initialized
    val shouldInitFragment: LiveData<Boolean> = _shouldInitFragment
    /**
     * Stays true until the first initialize call starts the availability check.
     */
    var initializing = true
    /**
     * Starts true and is only set false when the availability check fails.
     */
    var canDelete = true
    var warningTitle = ""
    var warningContent = ""

    /**
     * The first call runs the availability check, and the fragment is only told to init once that
     * check answers. Later calls reuse the stored result and signal straight away.
     */
    fun initialize() {
        if (initializing) {
            checkDeletionAvailability()
            initializing = false
        } else {
            _shouldInitFragment.value = true
        }
    }

    /**
     * Checks whether the user can delete their account and syncs based off of that response.
     */
    private fun checkDeletionAvailability() {
        _isSyncing.value = true
        ManageAccountTask.getAccountDeletionAvailability(object : ManageAccountTask.Callback {
            override fun onFailure(
                errorMsg: String?,
                errorTrackingCode: String?,
                errorJSON: Map<String, Any>?
            ) {
                // The flags and warning text are set before shouldInitFragment fires, so observers
                // read the current result.
                _isSyncing.value = false
                canDelete = false
                // A missing or malformed "data" map gives an empty map, so the warning title and
                // content fall back to empty strings.
                val responseData = ParsingUtil.safeGetMap(errorJSON, "data", emptyMap<String, Any>())
                warningTitle = ParsingUtil.safeGetStr(responseData, "warning_title", "")
                warningContent = ParsingUtil.safeGetStr(responseData, "warning_content", "")
                _shouldInitFragment.value = true
            }

            override fun onSuccess(response: Map<String, Any>) {
                _isSyncing.value = false
                canDelete = true
                _shouldInitFragment.value = true
            }
        })
    }

    /**
     * Lets the view clear the flag after handling it, so the same signal is not acted on twice.
     */
    fun setShouldInitFragment(shouldInitFragment: Boolean) {
        _shouldInitFragment.value = shouldInitFragment
    }
}
