/*
 * Keeps the comment list for one floor map of one event and sends new comments to the server,
 * publishing each result through LiveData. Comments are read from the local database on the IO
 * dispatcher and turned into adapter items on the main thread, with an empty-state flag set
 * alongside them. Construction starts both a local load and a server sync, and a successful sync
 * starts another local load. postComment sends the mutable message field, so that field must be
 * set before the call.
 */
package com.ixsaren.event.floor_map.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.event.floor_map.lists.FloorMapCommentAdapterItem
import com.ixsaren.event.floor_map.models.FloorMapComment
import com.ixsaren.event.floor_map.models.FloorMapDatabase
import com.ixsaren.event.tasks.FloorMapTask

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FloorMapCommentListViewModel(
    val eventId: String,
    val mapId: String
) : ViewModel() {
    /**
     * Receives a map where "succeed" is always set; on failure it also carries "errorMsg" and
     * "errorType", with null values stored as empty strings.
     */
    private val _syncWithServerCallback = MutableLiveData<Map<String, Any>>()
    val syncWithServerCallback: LiveData<Map<String, Any>> = _syncWithServerCallback
    private val _adapterItems = MutableLiveData<List<FloorMapCommentAdapterItem>>()
    val adapterItems: LiveData<List<FloorMapCommentAdapterItem>> = _adapterItems
    private val _addCommentCallback = MutableLiveData<Map<String, Any>>()
    val addCommentCallback: LiveData<Map<String, Any>> = _addCommentCallback
    private val _showEmptyState = MutableLiveData<Boolean>()
    val showEmptyState: LiveData<Boolean> = _showEmptyState
    /**
     * Draft text that postComment sends as is; blank text sends nothing.
     */
    var message = ""

    init {
        // The local load runs in a coroutine, so the server sync starts without waiting for it.
        reloadDataAndAdapterItems()
        syncWithServer()
    }

    fun reloadDataAndAdapterItems() {
        viewModelScope.launch(Dispatchers.IO) {
            loadLocalData()
        }
    }

    private suspend fun loadLocalData() {
        val comments = FloorMapDatabase
                .getInstance()
                .floorMapCommentDAO()
                .getFloorMapComments(mapId)
        // LiveData.value may only be set on the main thread, hence the switch after the database
        // read.
        withContext(Dispatchers.Main) {
            // An empty result sets only the empty-state flag and leaves adapterItems unchanged.
            if (comments.isEmpty()) {
                _showEmptyState.value = true
            } else {
                _showEmptyState.value = false
                buildAdapterItems(comments)
            }
        }
    }

    fun syncWithServer() {
        val syncInfo = HashMap<String, Any>()
        FloorMapTask.getFloorMapComments(
            eventId,
            mapId,
            object : FloorMapTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    // Reload items from the local database
                    reloadDataAndAdapterItems()
                    // reloadDataAndAdapterItems only launches a coroutine, so this result may be
                    // observed before the reloaded list arrives; the response body is not read.
                    syncInfo["succeed"] = true
                    _syncWithServerCallback.value = syncInfo
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    syncInfo["succeed"] = false
                    syncInfo["errorMsg"] = errorMsg ?: ""
                    syncInfo["errorType"] = errorType ?: ""
                    _syncWithServerCallback.value = syncInfo
                }
            }
        )
    }

    fun postComment() {
        // Whitespace-only text, such as "  ", trims to length 0 and returns without calling the
        // server or the callback; otherwise the untrimmed message is sent.
        if (message.trim().length == 0) return
        val postCommentCallback = HashMap<String, Any>()
        FloorMapTask.addFloorMapComment(
            eventId,
            mapId,
            message,
            object : FloorMapTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    postCommentCallback["succeed"] = true
                    _addCommentCallback.value = postCommentCallback
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    postCommentCallback["succeed"] = false
                    postCommentCallback["errorMsg"] = errorMsg ?: ""
                    postCommentCallback["errorType"] = errorType ?: ""
                    _addCommentCallback.value = postCommentCallback
                }
            }
        )
    }

    private fun buildAdapterItems(comments: List<FloorMapComment>) {
        val newList = ArrayList<FloorMapCommentAdapterItem>()
        for (comment in comments) {
            newList.add(FloorMapCommentAdapterItem(comment))
        }
        // A fresh list, one item per comment in query order, replaces the previous value.
        _adapterItems.value = newList
    }
}
