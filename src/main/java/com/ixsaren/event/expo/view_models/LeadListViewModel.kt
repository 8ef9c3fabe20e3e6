/*
 * Keeps one event's captured leads for a list screen: it reads them and the viewer's role flags
 * from local storage on an IO coroutine, sorts them and exposes them to the UI as adapter items,
 * and it also syncs with the server and requests an export link. The state it shares is
 * allLeadsList, the reused items list and a set of LiveData outputs, and several of these are
 * recomputed by property setters. After loading, and after any change to the keyword or sort, the
 * ViewModel only sets shouldSearchByKeyword to true; buildAdapterItems is public and is not called
 * from inside this class. Construction starts both a local reload and a server sync at once.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.LeadListAdapterItem
import com.ixsaren.event.expo.models.Lead
import com.ixsaren.event.expo.tasks.LeadGenTask
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.MarketingBannerUtil
import com.ixsaren.util.ParsingUtil

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeadListViewModel(val eventId: String,
                        val source: Source): ViewModel() {

    enum class Source {
        OUTREACH,
        OTHER
    }

    /**
     * NO_LEADS means the event has no leads at all, and NO_SEARCH_RESULTS means leads exist but
     * the current filter matched none.
     */
    enum class EmptyStateType {
        NO_LEADS,
        NO_SEARCH_RESULTS
    }

    enum class SortParameter {
        CREATION_TIME,
        AFFILIATION,
        LAST_NAME
    }

    enum class SortOrder {
        ASCENDING,
        DESCENDING
    }

    /**
     * These setters run on the IO thread inside loadLocalData, so the update helpers they call
     * must use postValue; setValue there would throw off the main thread.
     */
    private var amExhibitor        = false
        set(value) { field = value; updateLeadNumStringRes() }
    private var canSeeAllLeads     = false // if i am exhibitor and i have the permission to see all leads of my team
        set(value) { field = value; updateLeadNumStringRes() }
    private var isLastDayOfEventOrAfter = false
        set(value) { field = value; updateShouldShowMarketingBanners() }

    private val _adapterItems = MutableLiveData<List<LeadListAdapterItem>>()
    fun  getAdapterItems() = _adapterItems as LiveData<List<LeadListAdapterItem>>
    private val _isSyncing = MutableLiveData(false)
    fun  isSyncing() = _isSyncing as LiveData<Boolean>
    private val _emptyStateType = MutableLiveData<EmptyStateType?>(null)

    fun  getEmptyStateType() = _emptyStateType as LiveData<EmptyStateType?>
    private val _leadNumStringRes = MutableLiveData<Int>()
    fun  getLeadNumStringRes() = _leadNumStringRes as LiveData<Int>
    private val _shouldSearchByKeyword = MutableLiveData(false)

    fun  getShouldSearchByKeyword() = _shouldSearchByKeyword as LiveData<Boolean>
    private val _sortedByStringRes = MutableLiveData<Int?>()

    fun  getSortedByStringRes() = _sortedByStringRes as LiveData<Int?>
    private val _sortingByToastStringRes = MutableLiveData<Int?>()

    fun  getSortingByToastStringRes() = _sortingByToastStringRes as LiveData<Int?>
    private val _shouldShowMarketingBanners = MutableLiveData(false)

    fun  getShouldShowMarketingBanners() = _shouldShowMarketingBanners as LiveData<Boolean>
    private val _fetchLeadsCallback = MutableLiveData<Map<String, Any>>()

    fun  getFetchLeadsCallback() = _fetchLeadsCallback as LiveData<Map<String, Any>>
    private val _exportLeadsCallback = MutableLiveData<Map<String, Any>?>()
    fun  getExportLeadsCallback() = _exportLeadsCallback as LiveData<Map<String, Any>?>

    /**
     * The setter writes LiveData with setValue, so it may only be assigned on the main thread.
     */
    var searchKeyword = ""
        set(value) {
            field = value
            _shouldSearchByKeyword.value = true
        }

    /**
     * When matches the sort type by Pair equality, so a combination such as (AFFILIATION,
     * DESCENDING) has no label and both string resources become null.
     */
    var sortType = Pair(SortParameter.CREATION_TIME, SortOrder.DESCENDING)
        set(value) {
            field = value
            _shouldSearchByKeyword.value = true
            updateSortedByStringRes()
            updateSortingByToastStringRes()
        }

    /**
     * Assigning the list recomputes the lead-count label and the banner flag, so it should be
     * replaced as a whole rather than mutated.
     */
    var allLeadsList = listOf<Lead>()
        private set(value) {
            field = value
            updateLeadNumStringRes()
            updateShouldShowMarketingBanners()
        }

    /**
     * The same ArrayList instance is cleared, refilled and posted on every build, so observers
     * always receive one shared object.
     */
    val items = ArrayList<LeadListAdapterItem>()

    /**
     * Both calls start asynchronous work, so none of the LiveData outputs are filled when the
     * constructor returns.
     */
    init {
        reloadDataAndAdapterItems()
        syncWithServer()
    }

    private fun updateLeadNumStringRes() {
        _leadNumStringRes.postValue(when {
            !amExhibitor    -> R.string.leadGen_leadsCaptured
            canSeeAllLeads  -> R.string.leadGen_leadsCapturedByTeam
            else            -> R.string.leadGen_leadsCapturedByYou
        })
    }

    private val SORT_TYPE_CREATION_TIME_DESCENDING  = Pair(SortParameter.CREATION_TIME, SortOrder.DESCENDING)
    private val SORT_TYPE_AFFILIATION_ASCENDING     = Pair(SortParameter.AFFILIATION,   SortOrder.ASCENDING)
    private val SORT_TYPE_LAST_NAME_ASCENDING       = Pair(SortParameter.LAST_NAME,     SortOrder.ASCENDING)

    private fun updateSortedByStringRes() {
        _sortedByStringRes.postValue(when (sortType) {
            SORT_TYPE_CREATION_TIME_DESCENDING  -> R.string.home_leadRetrieval_sortedBy_time_descending
            SORT_TYPE_AFFILIATION_ASCENDING     -> R.string.home_leadRetrieval_sortedBy_affiliation_ascending
            SORT_TYPE_LAST_NAME_ASCENDING       -> R.string.home_leadRetrieval_sortedBy_lastName_ascending
            else -> null
        })
    }

    private fun updateSortingByToastStringRes() {
        _sortingByToastStringRes.postValue(when (sortType) {
            SORT_TYPE_CREATION_TIME_DESCENDING  -> R.string.home_leadRetrieval_sortingBy_time_descending
            SORT_TYPE_AFFILIATION_ASCENDING     -> R.string.home_leadRetrieval_sortingBy_affiliation_ascending
            SORT_TYPE_LAST_NAME_ASCENDING       -> R.string.home_leadRetrieval_sortingBy_lastName_ascending
            else -> null
        })
    }

    /**
     * Clears the toast text so an observer that attaches again does not show the last sorting
     * toast a second time.
     */
    fun resetSortingByToastStringRes() {
        _sortingByToastStringRes.postValue(null)
    }

    /**
     * The banner shows only if exhibitor banners exist, there are more than five leads and the
     * event is on its last day or later; with 6 leads on the last day it is true, and with exactly
     * 5 leads it is false.
     */
    private fun updateShouldShowMarketingBanners() {
        _shouldShowMarketingBanners.postValue(
            EventUtil.getMarketingBannersForGroup(MarketingBannerUtil.BannerGroupType.EXHIBITOR).isNotEmpty()
            && allLeadsList.size > 5
            && isLastDayOfEventOrAfter
        )
    }

    /**
     * The flag is set on Main only after loadLocalData has finished, so a rebuild triggered by it
     * sees the new allLeadsList.
     */
    fun reloadDataAndAdapterItems() {
        viewModelScope.launch(Dispatchers.IO) {
            loadLocalData()
            withContext(Dispatchers.Main) {
                _shouldSearchByKeyword.value = true
            }
        }
    }

    private fun loadLocalData() {
        amExhibitor     = EventUtil.getMyExhibitorBoothID(eventId).isNotEmpty()
        canSeeAllLeads  = EventUtil.getCanSeeAllMyExhibitorLeads(eventId)
        isLastDayOfEventOrAfter = EventUtil.getIsLastDayOfEventOrAfter(eventId)

        allLeadsList = ExhibitorDatabase.getInstance().exhibitorLeadDAO().getLeadsForEvent(eventId)
    }

    /**
     * Must run on the main thread because it uses setValue. It sorts the given list in place, so
     * with the default argument it reorders allLeadsList itself.
     */
    fun buildAdapterItems(filteredLeadsList: List<Lead> = allLeadsList) {
        sortLeadsList(filteredLeadsList, sortType)

        items.clear()
        for (lead in filteredLeadsList) items.add(LeadListAdapterItem(lead))
        _adapterItems.value = items
        // NO_LEADS takes priority, so a search over an empty event still reports NO_LEADS rather
        // than NO_SEARCH_RESULTS.
        _emptyStateType.value = when {
            allLeadsList.isEmpty() -> EmptyStateType.NO_LEADS
            filteredLeadsList.isEmpty() -> EmptyStateType.NO_SEARCH_RESULTS
            else -> null
        }
    }

    // ----------------------------------------------------------
    // |---------------------SortParameter----------------------|
    // ----------------------------------------------------------

    private fun sortLeadsList(leadsList: List<Lead>,
                              sortType: Pair<SortParameter, SortOrder>) {
        // Descending order reuses the same key and swaps the arguments; creation times 100 and 200
        // therefore sort as 200, 100.
        when (sortType.second) {
            SortOrder.ASCENDING -> Collections.sort(leadsList, object : Comparator<Lead> {
                override fun compare(lead1: Lead, lead2: Lead): Int = compareValues(
                    getSortParameterComparableValue(lead1, sortType.first),
                    getSortParameterComparableValue(lead2, sortType.first)
                )
            })
            SortOrder.DESCENDING -> Collections.sort(leadsList, object : Comparator<Lead> {
                override fun compare(lead1: Lead, lead2: Lead): Int = compareValues(
                    getSortParameterComparableValue(lead2, sortType.first),
                    getSortParameterComparableValue(lead1, sortType.first)
                )
            })
        }
    }

    /**
     * Text keys are lowercased so the order ignores case, which puts "Adams" before "smith".
     * Creation time is compared as a number rather than as a string.
     */
    private fun getSortParameterComparableValue(lead: Lead, sortParameter: SortParameter): Comparable<*> {
        return when (sortParameter) {
            SortParameter.CREATION_TIME -> ParsingUtil.stringToLong(lead.createTs)
            SortParameter.AFFILIATION   -> lead.aff.lowercase()
            SortParameter.LAST_NAME     -> lead.lastName.lowercase()
        }
    }

    // ----------------------------------------------------------
    // |---------------------Leads Export-----------------------|
    // ----------------------------------------------------------

    fun exportLeadList() {
        // The result map carries "succeed" plus either "exportLink" or "errorMsg"/"errorType", and
        // the screen reads these keys.
        val map = HashMap<String, Any>()

        // An empty list fails at once with no request, and isSyncing is left unchanged.
        if (allLeadsList.isEmpty()) {
            map["succeed"] = false; map["errorMsg"] = "No lead can be exported"
            _exportLeadsCallback.value = map
            return
        }

        _isSyncing.value = true

        // Both handlers use setValue, so they rely on the response handler calling back on the
        // main thread.
        RetrofitService.getInterface()
            .exportLeadList(eventId, RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    map["succeed"] = true; map["exportLink"] = ParsingUtil.safeGetStr(response, "export_link", "")
                    _exportLeadsCallback.value = map
                    _isSyncing.value = false
                }
                override fun onFailure() {
                    // Missing server error text becomes an empty string, because the map cannot
                    // hold nulls.
                    map["succeed"] = false; map["errorMsg"] = serverErrorMsg ?: ""; map["errorType"] = serverErrorType?: ""
                    _exportLeadsCallback.value = map
                    _isSyncing.value = false
                }
            })
    }

    /**
     * Nulls the sticky result so that a re-attached observer does not repeat an old export success
     * or error.
     */
    fun resetExportLeadsCallbackMap() {
        _exportLeadsCallback.value = null
    }

    // ----------------------------------------------------------
    // |----------------------Leads Sync------------------------|
    // ----------------------------------------------------------

    fun syncWithServer() {
        // The spinner flag is set synchronously before the request, so the UI shows syncing right
        // away, including during construction.
        _isSyncing.value = true

        val callbackMap = HashMap<String, Any>()
        LeadGenTask.getFullLeadList(eventId,
            object: LeadGenTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    // On success the list is reloaded from the database rather than taken from the
                    // response, and isSyncing becomes false while that reload may still be running
                    // on IO.
                    reloadDataAndAdapterItems()
                    callbackMap["succeed"] = true; callbackMap["response"] = response
                    _fetchLeadsCallback.value = callbackMap
                    _isSyncing.value = false
                }
                override fun onFailure(errorMsg: String?, errorType: String?) {
                    callbackMap["succeed"] = false; callbackMap["errorMsg"] = errorMsg?:""; callbackMap["errorType"] = errorType?:""
                    _fetchLeadsCallback.value = callbackMap
                    _isSyncing.value = false
                }
            })
    }

}
