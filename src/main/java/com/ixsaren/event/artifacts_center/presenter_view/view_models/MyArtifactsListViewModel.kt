/*
 * Keeps the artifact list, sync flag and errors as LiveData for MyArtifactsListActivity. Items are
 * built from EventUtil's stored preview of the user's artifacts, once at initialize and again
 * after each successful server fetch. Failures are posted as an errorMsg/errorType map. The type
 * is only held for the activity to read.
 */
package com.ixsaren.event.artifacts_center.presenter_view.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.artifacts_center.network.MyArtifactsTask
import com.ixsaren.event.artifacts_center.presenter_view.lists.MyArtifactsListAdapterItem
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

// The artifacts the user presents, listed to open the artifact, its presenters or its ratings
class MyArtifactsListViewModel(val eventID: String, val type: Type) : ViewModel() {
    enum class Type { MyArtifacts, Presenters, Ratings }

    private val _adapterItems = MutableLiveData<List<MyArtifactsListAdapterItem>>()
    val adapterItems: LiveData<List<MyArtifactsListAdapterItem>> = _adapterItems
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing
    private val _errorMessages = MutableLiveData<Map<String, Any>>()
    val errorMessages: LiveData<Map<String, Any>> = _errorMessages

    fun initialize() {
        buildAdapterItems()
        syncWithServer()
    }

    fun syncWithServer() {
        // A call while a fetch is running does nothing, so refresh gestures cannot start
        // overlapping requests.
        if (_isSyncing.value == true) return
        _isSyncing.value = true
        MyArtifactsTask.getMyArtifacts(eventID, object : MyArtifactsTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                _isSyncing.value = false
                buildAdapterItems()
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                _isSyncing.value = false
                // A null message or type becomes an empty string, so the map never holds null.
                _errorMessages.value = mapOf("errorMsg" to (errorMsg ?: ""), "errorType" to (errorType ?: ""))
            }
        })
    }

    private fun buildAdapterItems() {
        // Each preview map yields a title, an id and the counts of new likes and new comments; a
        // missing count reads as "0" and becomes 0.
        _adapterItems.value = EventUtil.getMyArtifactsPreview(eventID).map {
            MyArtifactsListAdapterItem(
                ParsingUtil.safeGetStr(it, "title", ""),
                ParsingUtil.safeGetStr(it, "id", ""),
                ParsingUtil.stringToInt(ParsingUtil.safeGetStr(it, "new_likes", "0")),
                ParsingUtil.stringToInt(ParsingUtil.safeGetStr(it, "new_comments", "0")))
        }
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(private val eventID: String, private val type: Type) : ViewModelProvider.Factory {
        /**
         * Returns this view model whatever class was asked for, hence the unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MyArtifactsListViewModel(eventID, type) as T
    }
}
