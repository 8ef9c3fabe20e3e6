package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.event.expo.lists.AddLeadManualAdapterItem
import com.ixsaren.event.expo.models.Lead
import com.ixsaren.event.expo.network.LeadActions
import com.ixsaren.util.EmailUtil
import com.ixsaren.util.EventUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the state of the manual add/edit lead screen. A leadStatus of 0 means a new lead, and any
 * other value means the lead is being edited.
 */
class AddLeadManualViewModel(
    var eventID: String = "",
    private val leadStatus: Int = 0,
    var lead: Lead = Lead()
): ViewModel() {
    var isFetchingFromServer = false                    // Whether tags are currently being fetched from the server.

    /** List of view items. */
    private val _adapterItemsListLiveData = MutableLiveData<List<AddLeadManualAdapterItem>>()
    var adapterItemsListLiveData: LiveData<List<AddLeadManualAdapterItem>> = _adapterItemsListLiveData

    private val _reloadAdapterItemPosLiveData = MutableLiveData<Int>()
    var reloadAdapterItemPosLiveData: LiveData<Int> = _reloadAdapterItemPosLiveData

    /** Whether the hosting activity should show loading animation or not. True when loading from
     * database or fetching from server. */
    private val _isSyncing = MutableLiveData<Boolean>()
    var isSyncing: LiveData<Boolean> = _isSyncing

    /** Broadcast error message and type */
    private val _broadcastBackendErrorMsg = MutableLiveData<Pair<String?, String?>>()
    var broadcastBackendErrorMsg: LiveData<Pair<String?, String?>> = _broadcastBackendErrorMsg

    /** Whether we are editing the lead or adding a new one */
    val isEditing: Boolean
        get() = leadStatus != 0

    /** The view items in the screen */
    val adapterItemsList = ArrayList<AddLeadManualAdapterItem>()

    /** If we're editing the lead, it may have an owner. This string stores the name of the owner */
    private var ownerName: String = ""
    /** List of tags */
    private var tagsList: List<String> = emptyList()
    var isLoadingFromDB = false
    var tagsReady = false

    /**
     * Rebuilds the whole list in a fixed order. The owner row comes first, and only when editing
     * with a resolved owner name. The tags row sits between Affiliation and Notes. Passing
     * shouldValidate true lets the text rows show missing-field markers.
     */
    fun buildAdapterItems(shouldValidate: Boolean) {
        adapterItemsList?.clear()
        if (isEditing && ownerName!!.isNotEmpty()) {
            // Touch point has owner name field only when editing.
            adapterItemsList?.add(AddLeadManualAdapterItem(ownerName ?: "", lead))
        }
        adapterItemsList?.add(AddLeadManualAdapterItem(AddLeadManualAdapterItem.TextInputType.FirstName, lead, shouldValidate))
        adapterItemsList?.add(AddLeadManualAdapterItem(AddLeadManualAdapterItem.TextInputType.LastName, lead, shouldValidate))
        adapterItemsList?.add(AddLeadManualAdapterItem(AddLeadManualAdapterItem.TextInputType.EmailAddress, lead, shouldValidate))
        adapterItemsList?.add(AddLeadManualAdapterItem(AddLeadManualAdapterItem.TextInputType.PhoneNumber, lead, shouldValidate))
        adapterItemsList?.add(AddLeadManualAdapterItem(AddLeadManualAdapterItem.TextInputType.Title, lead, shouldValidate))
        adapterItemsList?.add(AddLeadManualAdapterItem(AddLeadManualAdapterItem.TextInputType.Affiliation, lead, shouldValidate))
        adapterItemsList?.add(AddLeadManualAdapterItem(lead, tagsList!!))
        adapterItemsList?.add(AddLeadManualAdapterItem(AddLeadManualAdapterItem.TextInputType.Notes, lead, shouldValidate))
        _adapterItemsListLiveData.value = adapterItemsList
    }

    /**
     * Signals only the tags row position, never the whole list. If the tags row is not built yet,
     * indexOfFirst returns -1 and nothing is posted. This happens while tags are still being
     * fetched.
     */
    fun reloadTagsItem(shouldReloadTagsList: Boolean) {
        if (shouldReloadTagsList) {
            // Reload tags from database again
            tagsList = EventUtil.getLeadTags(eventID)
        }

        // Update tags adapter item and notify
        val tagItemPos = adapterItemsList.indexOfFirst { x -> x.type == AddLeadManualAdapterItem.Type.Tags }
        if (shouldReloadTagsList && tagItemPos >= 0) {
            adapterItemsList.set(tagItemPos, AddLeadManualAdapterItem(lead, tagsList))
        }

        if (tagItemPos >= 0 && tagItemPos < adapterItemsList.size) {
            _reloadAdapterItemPosLiveData.value = tagItemPos
        }
    }

    /**
     * A lead is valid only with a non-blank first name, last name and email, and the trimmed email
     * must pass EmailUtil. On failure the list is rebuilt with validation on so the missing fields
     * become visible.
     */
    fun validateInputItems(): Boolean {
        var isValid: Boolean

        // Validate the fields to determine if we should show to the user that there are missing fields
        if (lead.firstName.trim().isEmpty() ||
            lead.lastName.trim().isEmpty() ||
            lead.email.trim().isEmpty() ||
            !EmailUtil.isEmailValid(lead.email.trim())) {

            buildAdapterItems(true)
            isValid = false
        }
        else {
            isValid = true
        }

        return isValid
    }

    /**
     * Call this after either flag changes. The spinner stays on until both the database load and
     * the server fetch have finished.
     */
    fun setIsSyncing() {
        // Update the sync state so that appropriate UI can be displayed
        _isSyncing.value = isFetchingFromServer || isLoadingFromDB
    }

    fun setIsFetchingFromServer(isFetchingFromServer: Boolean) {
        this.isFetchingFromServer = isFetchingFromServer
        setIsSyncing()
    }

    init {
        // An owner is only looked up when editing a lead that has one. The database read runs on
        // IO, and state is then updated on Main because LiveData.value must be set on the main
        // thread.
        if (isEditing && lead.owner.isNotEmpty()) {
            // Touch points has owner id as property. So we need to find the name of attendee with this user
            // and we want to display it
            isLoadingFromDB = true
            setIsSyncing()
            viewModelScope.launch(Dispatchers.IO){
                // Load attendee from database to get the name
                val attendee = AttendeeDAO.getInstance().get(lead.owner)

                withContext(Dispatchers.Main) {
                    isLoadingFromDB = false
                    setIsSyncing()

                    // Cache the name of the attendee in ownerName
                    if (attendee != null) {
                        ownerName = attendee.name
                        if (tagsReady) buildAdapterItems(false)
                    }
                }
            }
        }

        // Local tags are read synchronously. An empty result triggers a server fetch, and the list
        // is built only once tags are ready.
        tagsList = EventUtil.getLeadTags(eventID)

        if (tagsList.isNullOrEmpty()) {
            // If tags do not exist, load it from server and update the adapter items
            tagsReady = false
            setIsFetchingFromServer(true)
            LeadActions.getLeadTags(eventID, object : LeadActions.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    // Rebuild adapter items to include tags
                    setIsFetchingFromServer(false)
                    tagsReady = true
                    tagsList = EventUtil.getLeadTags(eventID)
                    buildAdapterItems(false)
                }

                // On failure tagsReady stays false and no list is built. The screen shows only the
                // error.
                override fun onFailure(errorMsg: String?, errorType: String?) {
                    // Show error to user
                    setIsFetchingFromServer(false)
                    _broadcastBackendErrorMsg.value = Pair(errorMsg, errorType)
                }
            })
        }
        else {
            tagsReady = true
            buildAdapterItems(false)
        }
    }
}
