/*
 * Loads an event's academy workshops through IxsarenAcademyTask and exposes the result to a screen
 * as LiveData: a header item followed by one item per workshop, a syncing flag, an empty-state
 * flag, a result map for each sync and a workshop to open. Creating the model starts the first
 * sync. Each success rebuilds the list and then checks the pending deep-link workshop id.
 * resetOpenWorkshopBottomSheet clears the open-workshop value once it has been shown.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.expo.lists.IxsarenAcademyAdapterItem
import com.ixsaren.event.expo.models.IxsarenAcademyWorkshop
import com.ixsaren.event.expo.tasks.IxsarenAcademyTask
import com.ixsaren.util.ParsingUtil

/**
 * workshopId is mutable because it is cleared after its first match, so later syncs do not open
 * the same sheet again.
 */
class IxsarenAcademyViewModel(val eventId: String, var workshopId: String) : ViewModel() {
    private val _adapterItems = MutableLiveData<List<IxsarenAcademyAdapterItem>>()
    val adapterItems: LiveData<List<IxsarenAcademyAdapterItem>> = _adapterItems

    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    private val _syncWithServerCallback = MutableLiveData<Map<String, Any>>()
    val syncWithServerCallback: LiveData<Map<String, Any>> = _syncWithServerCallback

    private val _shouldShowEmptyState = MutableLiveData(false)
    val shouldShowEmptyState: LiveData<Boolean> = _shouldShowEmptyState

    private val _openWorkshopBottomSheet = MutableLiveData<IxsarenAcademyWorkshop>()
    val openWorkshopBottomSheet: LiveData<IxsarenAcademyWorkshop> = _openWorkshopBottomSheet

    /**
     * The sync starts on creation, so isSyncing is already true before any manual refresh.
     */
    init {
        syncWithServer()
    }

    private fun buildAdapterItems(
        headerInfo: Map<String, Any>,
        testimonialInfo: Map<String, Any>,
        workshops: List<IxsarenAcademyWorkshop>
    ) {
        val items = mutableListOf<IxsarenAcademyAdapterItem>()
        val title = ParsingUtil.safeGetStr(headerInfo, "title", "")
        val header = ParsingUtil.safeGetStr(headerInfo, "header", "")
        val bullets = ParsingUtil.safeGetArray(headerInfo, "bullets", listOf<String>())

        // There is only 1 headerInfo and 1 testimonialInfo
        val testimonialQuote = ParsingUtil.safeGetStr(testimonialInfo, "quote", "")
        val testimonialAuthor = ParsingUtil.safeGetStr(testimonialInfo, "author", "")
        val testimonialAffiliation = ParsingUtil.safeGetStr(testimonialInfo, "author_affiliation", "")

        // The header item is always first, even when keys are missing, in which case its strings
        // are empty; with three workshops the list holds four items.
        items.add(IxsarenAcademyAdapterItem(title, header, bullets, testimonialQuote, testimonialAuthor, testimonialAffiliation))

        for (ws in workshops) {
            items.add(IxsarenAcademyAdapterItem(ws))
        }

        _adapterItems.value = items
        // Empty state is judged by the workshops alone, since the list always holds the header.
        _shouldShowEmptyState.value = workshops.isEmpty()
    }

    private fun openWorkshopForDeepLink(workshops: List<IxsarenAcademyWorkshop>) {
        if (workshopId.isNotEmpty()) {
            // Workshops the user has signed up for are skipped, so a link to one leaves workshopId
            // set and it is tried again on the next sync.
            val workshop = workshops.firstOrNull {
                it.id == workshopId && !it.isSignedUp
            }

            if (workshop != null) {
                _openWorkshopBottomSheet.value = workshop
                workshopId = ""
            }
        }
    }

    fun resetOpenWorkshopBottomSheet() {
        // Observers of openWorkshopBottomSheet must accept null after this call.
        _openWorkshopBottomSheet.value = null
    }

    fun syncWithServer() {
        _isSyncing.value = true

        // Each sync gets its own map, so each posted result holds only that call's keys.
        val callbackMap = HashMap<String, Any>()

        IxsarenAcademyTask.getIxsarenAcademyWorkshops(eventId, object : IxsarenAcademyTask.CallbackForGettingWorkshops {
            override fun onSuccess(response: Map<String, Any>, headerInfo: Map<String, Any>, testimonialInfo: Map<String, Any>, workshops: List<IxsarenAcademyWorkshop>) {
                buildAdapterItems(headerInfo, testimonialInfo, workshops)
                openWorkshopForDeepLink(workshops)

                callbackMap["succeed"] = true
                // On success the map holds only succeed=true, and it is posted before isSyncing
                // turns false.
                _syncWithServerCallback.value = callbackMap
                _isSyncing.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                callbackMap["succeed"] = false
                // Null error fields become empty strings because the map only takes non-null
                // values.
                callbackMap["errorMsg"] = errorMsg ?: ""
                callbackMap["errorType"] = errorType ?: ""
                _syncWithServerCallback.value = callbackMap
                _isSyncing.value = false
            }
        })
    }

}
