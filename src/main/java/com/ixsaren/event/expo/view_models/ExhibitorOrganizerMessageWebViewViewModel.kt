/*
 * Loads one organizer message from the local database when constructed, then signals the UI to
 * redraw. If the message is unread, it also asks MyBooth to mark it read. Until the IO load
 * finishes, organizerMessage is a default OrganizerMessage and reloadUI stays false.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.event.expo.models.OrganizerMessage
import com.ixsaren.event.expo.network.MyBooth
import com.ixsaren.model.db.vertical.ExhibitorDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExhibitorOrganizerMessageWebViewViewModel(
    val eventID: String,
    private val organizerMessageID: String
) : ViewModel() {

    /**
     * Flips to true once, after the stored message has replaced the default.
     */
    private val _reloadUI: MutableLiveData<Boolean> = MutableLiveData(false)
    val reloadUI: LiveData<Boolean> = _reloadUI

    var organizerMessage: OrganizerMessage = OrganizerMessage()

    init {
        loadLocalData()
    }

    private fun loadLocalData() {
        viewModelScope.launch(Dispatchers.IO) {
            organizerMessage = ExhibitorDatabase.getInstance().exhibitorOrganizerMessageDAO()
                .getOrganizerMessage(organizerMessageID)
            // The LiveData value setter must run on the main thread, so the result is published
            // after switching back from IO.
            withContext(Dispatchers.Main) {
                _reloadUI.value = true
                // Runs only after the load, so isRead comes from the stored record rather than the
                // default.
                markMessageAsReadIfNeeded()
            }
        }
    }

    private fun markMessageAsReadIfNeeded() {
        if (organizerMessage.isRead) return
        MyBooth.markOrganizerMessageAsRead(eventID, organizerMessageID, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // Only the in-memory copy is updated here; a failed call leaves it unread.
                organizerMessage.isRead = true
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                // Nothing to do
            }
        })
    }
}
