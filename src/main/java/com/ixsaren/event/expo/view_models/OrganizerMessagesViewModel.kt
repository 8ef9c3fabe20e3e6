/*
 * Holds one event's organizer messages for a list screen, and starts both a local load and a
 * server sync as soon as it is created. Loading reads the DAO on the IO dispatcher, swaps the
 * message list on the main thread, then rebuilds the adapter items. A successful sync reloads
 * local data and asks the screen to scroll to the top. Either sync outcome publishes a result map
 * and clears the syncing flag.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.event.expo.lists.OrganizerMessagesAdapterItem
import com.ixsaren.event.expo.models.OrganizerMessage
import com.ixsaren.event.expo.network.MyBooth
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrganizerMessagesViewModel(
    val eventId: String,
): ViewModel() {

    private val _isSyncing: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    private val _syncWithServerCallback: MutableLiveData<Map<String, Any>> = MutableLiveData()
    val syncWithServerCallback: LiveData<Map<String, Any>> = _syncWithServerCallback

    private val _shouldScrollToPos: MutableLiveData<Int> = MutableLiveData()
    val shouldScrollToPos: LiveData<Int> = _shouldScrollToPos

    private val _adapterItemsList: MutableLiveData<List<OrganizerMessagesAdapterItem>> = MutableLiveData()
    val adapterItemsList: MutableLiveData<List<OrganizerMessagesAdapterItem>>
        get() = _adapterItemsList

    /**
     * This list is replaced whole and only on the main thread, so buildAdapterItems always reads a
     * complete list.
     */
    private var messageList: ArrayList<OrganizerMessage> = ArrayList()

    init {
        reloadDataAndUI()
        syncWithServer()
    }

    // region Sync With Local

    fun reloadDataAndUI(callback: () -> Unit = {}) {
        viewModelScope.launch(Dispatchers.IO) {
            loadLocalData()
            withContext(Dispatchers.Main) {
                buildAdapterItems()
                callback()
            }
        }
    }

    private suspend fun loadLocalData() {
        val dao = ExhibitorDatabase.getInstance().exhibitorOrganizerMessageDAO()
        val messageList = ArrayList(dao.getExhibitorOrganizerMessages(eventId))

        withContext(Dispatchers.Main) {
            // The assignment runs on Main, the same thread where buildAdapterItems reads this
            // field.
            this@OrganizerMessagesViewModel.messageList = messageList
        }
    }

    // endregion

    // region Sync With Server

    fun syncWithServer() {
        // Uses setValue, so syncWithServer must be called on the main thread; the callbacks below
        // set values the same way.
        _isSyncing.value = true

        val callbackMap = HashMap<String, Any>()
        MyBooth.getBoothOrganizerMessages(eventId, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // The reload runs asynchronously, so the result map and the syncing flag are
                // published first. The scroll to 0 is only sent once the new items are built.
                reloadDataAndUI {
                    _shouldScrollToPos.value = 0
                }

                callbackMap["succeed"] = true
                _syncWithServerCallback.value = callbackMap
                _isSyncing.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                callbackMap["succeed"] = false
                callbackMap["errorMsg"] = errorMsg ?: ""
                callbackMap["errorType"] = errorType ?: ""
                _syncWithServerCallback.value = callbackMap
                _isSyncing.value = false
            }
        })
    }

    // endregion

    // region Build Adapter Items

    internal fun buildAdapterItems() {
        val adapterItems = ArrayList<OrganizerMessagesAdapterItem>()

        // Newest first: sentAt values 100, 300, 200 come out as 300, 200, 100.
        for (message in messageList.sortedByDescending { ParsingUtil.stringToLong(it.sentAt) }) {
            adapterItems.add(OrganizerMessagesAdapterItem(message))
        }
        adapterItems.add(OrganizerMessagesAdapterItem(OrganizerMessagesAdapterItem.Type.FOOTER))

        _adapterItemsList.value = adapterItems
    }

    // endregion

    // region Utils

    fun resetScrollToPosValue() {
        // -1 is not a list position, unlike the 0 sent after a sync.
        _shouldScrollToPos.value = -1
    }

    // endregion

}
