/*
 * Backs a form where the user picks interests. It loads the event's interests and the user's own
 * from EventUtil, marks which are selected, and flattens them into adapter items: a banner, a
 * selected-interests header, section headers, interest rows, a see-more button, a search button
 * and an add-new row. Full rebuilds publish the whole `items` list. Toggles change `items` in
 * place and publish only a position or a (start, count) range, so the view can refresh part of the
 * list. `selectedInterests`, `items` and `filteredInterests` are shared by every method.
 * `filteredInterests` changes only through `updateFilteredInterests`, so it must be set before
 * `buildAdapterItems` or the see-more toggles read it.
 */
package com.ixsaren.me_tab.view_models

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.R
import com.ixsaren.me_tab.lists.InterestsFormAdapterItem
import com.ixsaren.me_tab.models.Interest
import com.ixsaren.me_tab.tasks.InterestsTask
import com.ixsaren.me_tab.tasks.MyProfileTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.Tracking

/**
 * `eventId` is used by every EventUtil and task call, and an empty `eventId` adds the user's own
 * interests in `loadAndApplyMyInterests`. `source` only picks the Save button label.
 */
class InterestsFormViewModel(val eventId: String, val source: Source): ViewModel() {

    companion object {
        /**
         * `toggleInterestSelectionOrAddNewInterest` rejects names longer than this before any
         * other check, so a 31-character name only raises `isInterestTooLarge`.
         */
        const val MAX_NUM_CHARS_INTEREST = 30
        const val MAX_NUM_YOUR_INTERESTS_LINES_COLLAPSED = 2
        /**
         * With 25 attendee interests, only 20 rows are built while collapsed, followed by a
         * see-more button that carries the count 25.
         */
        const val MAX_NUM_ATTENDEE_INTERESTS_COLLAPSED = 20
        const val MAX_OFFSET_TO_REBUILD_SELECTED_INTERESTS_HEADER_ON_SCROLL = 10
    }

    // Enum
    enum class Source {
        EDIT_PROFILE,
        ATTENDEE_RECOMMENDATION,
        INTERESTS_LIST,
        RECORD_HOLDERS,
    }

    // Local data
    private var pid = ""
    var allInterests = mutableListOf<Interest>()
    /**
     * This starts as the same list object as the first `allInterests`, but `loadLocalData`
     * replaces `allInterests` with a new list, so the two no longer match after that.
     */
    private var filteredInterests: List<Interest> = allInterests
    /**
     * The setter runs only when the list is reassigned, not on add or remove, so
     * `toggleInterestSelection` updates the Save button itself.
     */
    var selectedInterests = mutableListOf<Interest>()
        set(value) {
            field = value
            updateShouldEnableSaveButton()
        }
    private val _isEdit = MutableLiveData(false); val isEdit: LiveData<Boolean> = _isEdit
    /**
     * The same ArrayList is published by `buildAdapterItems` and then changed in place by the
     * rebuild and range methods, so published positions refer to this list.
     */
    val items = ArrayList<InterestsFormAdapterItem>()
    private val _adapterItemsList = MutableLiveData<List<InterestsFormAdapterItem>>(); val adapterItemsList: LiveData<List<InterestsFormAdapterItem>> = _adapterItemsList
    /**
     * These carry a single item to rebind, or a (start, count) range inserted or removed in
     * `items`.
     */
    private val _rebuildAdapterItemPos = MutableLiveData<Int?>(null); val rebuildAdapterItemPos: LiveData<Int?> = _rebuildAdapterItemPos
    private val _addAdapterItemRange = MutableLiveData<Pair<Int, Int>?>(null); val addAdapterItemRange: LiveData<Pair<Int, Int>?> = _addAdapterItemRange
    private val _removeAdapterItemRange = MutableLiveData<Pair<Int, Int>?>(null); val removeAdapterItemRange: LiveData<Pair<Int, Int>?> = _removeAdapterItemRange
    var shouldRebuildSelectedInterestsHeaderOnScroll = true

    // Server interactions status
    private val _isSyncing = MutableLiveData(false); val isSyncing: LiveData<Boolean> = _isSyncing
    /**
     * The map holds "succeed", plus "errorMsg" and "errorType" (empty when null) on failure.
     */
    private val _syncWithServerCallback = MutableLiveData<Map<String, Any>>(); val syncWithServerCallback: LiveData<Map<String, Any>> = _syncWithServerCallback
    private val _isPosting = MutableLiveData(false); val isPosting: LiveData<Boolean> = _isPosting
    private val _postInterestsCallback = MutableLiveData<Map<String, Any>>(); val postInterestsCallback: LiveData<Map<String, Any>> = _postInterestsCallback

    // UI Status
    //  -- Expansion status
    private var isSelectedInterestsExpanded = false
    private var isAttendeeInterestsExpanded = false
    //  -- Search UI
    private val _isSearching = MutableLiveData(false); val isSearching: LiveData<Boolean> = _isSearching
    /**
     * This is set to true whenever `allInterests` is reloaded or a new interest is added to it.
     */
    private val _shouldSearchByKeyword = MutableLiveData<Boolean>(); val shouldSearchByKeyword: LiveData<Boolean> = _shouldSearchByKeyword
    private val _shouldClearSearch = MutableLiveData<Boolean>(); val shouldClearSearch: LiveData<Boolean> = _shouldClearSearch
    private val _alreadyAddedInterest = MutableLiveData<Boolean>(); val alreadyAddedInterest: LiveData<Boolean> = _alreadyAddedInterest
    private val _isInterestTooLarge = MutableLiveData<Boolean>(); val isInterestTooLarge: LiveData<Boolean> = _isInterestTooLarge
    //  -- "Save" button UI
    private val _shouldEnableSaveButton = MutableLiveData(true); val shouldEnableSaveButton: LiveData<Boolean> = _shouldEnableSaveButton
    @StringRes
    private val _btnSaveLabelStringRes = MutableLiveData<Int>(); @StringRes val btnSaveLabelStringRes: LiveData<Int> = _btnSaveLabelStringRes

    /* Initialization */
    init {
        // Cached local data is loaded first so the form has content, then `syncWithServer`
        // refreshes it and reloads again on success.
        reloadDataAndAdapterItems()
        syncWithServer()
        updateBtnSaveLabelStringRes()
    }

    /* Data / Adapter model construction */
    internal fun reloadDataAndAdapterItems() {
        loadLocalData()
        loadAndApplyMyInterests()
        _shouldSearchByKeyword.value = true
    }

    private fun loadLocalData() {
        pid = EventUtil.getUserIdFromProfileDetail()
        allInterests = EventUtil.getInterests(eventId)
    }

    private fun loadAndApplyMyInterests() {
        val myInterests = EventUtil.getUserInterestsFromProfileDetail()
        // Matching uses (category, name) pairs, so the same name in two categories counts as two
        // different interests.
        val mySelectedInterestsSetByKey = LinkedHashSet(myInterests.map { Pair(it.category, it.name) })

        for (interest in allInterests) {
            interest.isSelected = mySelectedInterestsSetByKey.contains(Pair(interest.category, interest.name))
        }
        // Without an event, add my non-general interests to the list of all interests.
        if (eventId.isEmpty()) {
            // These are appended after the selection loop, so their `isSelected` flag is whatever
            // `getUserInterestsFromProfileDetail` returned.
            allInterests.addAll(myInterests.filter { it.category != Interest.Category.GENERAL })
        }
        // Assigning the list runs the setter, which updates the Save button.
        selectedInterests = allInterests.filter { it.isSelected }.toMutableList()
        // This is true when the user already has interests, and `buildAdapterItems` then leaves
        // out the banner.
        _isEdit.value  = selectedInterests.isNotEmpty()
    }

    fun updateFilteredInterests(newFilteredInterests: List<Interest>) {
        filteredInterests = newFilteredInterests
    }

    /**
     * The sections are built in a fixed order: banner, selected header, event-specific, attendee
     * with its see-more button, search button, general, and the add-new row. The toggle methods
     * rely on the attendee rows sitting directly before the see-more button.
     */
    fun buildAdapterItems(searchKeyword: String) {
        items.clear()

        // Split filtered interests by category.
        val eventSpecificInterests = ArrayList<Interest>()
        val attendeeInterests = ArrayList<Interest>()
        val generalInterests = ArrayList<Interest>()
        filteredInterests.forEach { interest ->
            when (interest.category) {
                Interest.Category.EVENT -> eventSpecificInterests.add(interest)
                Interest.Category.ATTENDEE -> attendeeInterests.add(interest)
                Interest.Category.GENERAL -> generalInterests.add(interest)
            }
        }

        // Setup selected interests header item.
        val itemExpandAction = InterestsFormAdapterItem(selectedInterests, isSelectedInterestsExpanded,
            (_isSearching.value == false))

        // Setup the three section headers.
        val itemExpandEventSpecific = InterestsFormAdapterItem(R.string.interestsForm_header_eventSpecific_html)
        val itemExpandAttendees = InterestsFormAdapterItem(R.string.interestsForm_header_attendeeAdded_html)
        val itemExpandGeneral = InterestsFormAdapterItem(R.string.interestsForm_header_general_html)

        // Setup banner item
        val itemEditFavorite = InterestsFormAdapterItem(InterestsFormAdapterItem.Type.BANNER)


        // The banner shows only for a first-time user who is not searching.
        if (this._isEdit.value == false && this.isSearching.value == false) {
            items.add(itemEditFavorite)
        }

        items.add(itemExpandAction)

        if (eventSpecificInterests.isNotEmpty()) {
            items.add(itemExpandEventSpecific)
        }
        eventSpecificInterests.forEach {item ->
            items.add(InterestsFormAdapterItem(item))
        }

        // While browsing, the attendee header shows even with no attendee interests. While
        // searching, it shows only when some attendee interests match.
        if (attendeeInterests.isNotEmpty() || this.isSearching.value == false) {
            items.add(itemExpandAttendees)
        }
        attendeeInterests.forEachIndexed { index, item ->
            // When collapsed, only the first few attendee interests are shown.
            if (this.isAttendeeInterestsExpanded
                || index < InterestsFormViewModel.MAX_NUM_ATTENDEE_INTERESTS_COLLAPSED) {
                    items.add(InterestsFormAdapterItem(item))
                }
        }

        // For attendee interests, instead of showing interests till the end, we only shows the first few interests when collapsed.
        // Therefore, we need an extra "+ XX more" to toggle the expand / shrink status of the attendee interests.
        if (attendeeInterests.size > InterestsFormViewModel.MAX_NUM_ATTENDEE_INTERESTS_COLLAPSED) {
            items.add(InterestsFormAdapterItem(
                this.isAttendeeInterestsExpanded,
                attendeeInterests.size))
        }

        // The search icon.
        if (_isSearching.value == false) {
            // The second argument is true when there are neither event-specific nor attendee
            // interests.
            items.add(InterestsFormAdapterItem(InterestsFormAdapterItem.Type.SEARCH_BUTTON, eventSpecificInterests.isEmpty() && attendeeInterests.isEmpty()))
        }

        if (generalInterests.isNotEmpty()) {
            items.add(itemExpandGeneral)
        }
        generalInterests.forEach {interest ->
            items.add(InterestsFormAdapterItem(interest))
        }

        // "Add new interest"
        if (_isSearching.value == true && searchKeyword.isNotEmpty()) {
           // An unsaved ATTENDEE interest is offered for the typed keyword. Its flag is true when
           // nothing at all matched the filter.
           val newAttendeeInterest = Interest(searchKeyword, Interest.Category.ATTENDEE)
           items.add(InterestsFormAdapterItem(newAttendeeInterest, filteredInterests.isEmpty()))
        }

        // Publish the update onto live data.
        this._adapterItemsList.value = items
    }

    /* Get Interests */
    fun syncWithServer() {
        // The calls are chained: the interests list is fetched first, then the profile, and local
        // data is reloaded after each step so selections reflect both. `isSyncing` is cleared only
        // when the result is published.
        this._isSyncing.value = true
        // One map is shared by both nested callbacks and is created fresh on each sync.
        val callbackMap = HashMap<String, Any>()
        InterestsTask.getInterests(eventId, object : InterestsTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // Rebuild data from the server.
                reloadDataAndAdapterItems()
                // Refresh my profile.
                MyProfileTask.getMyProfile(eventId, object: MyProfileTask.Callback {
                    override fun onSuccess(response: MutableMap<String, Any>) {
                        reloadDataAndAdapterItems()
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

            override fun onFailure(errorMsg: String?, errorType: String?) {
                callbackMap["succeed"] = false
                callbackMap["errorMsg"] = errorMsg ?: ""
                callbackMap["errorType"] = errorType ?: ""
                _syncWithServerCallback.value = callbackMap
                _isSyncing.value = false
            }
        })
    }

    /* Post Interests */
    fun postInterests() {
        _isPosting.value = true
        val map = HashMap<String, Any>()
        InterestsTask.postInterests(eventId, pid, selectedInterests, object : InterestsTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // Report the result with my updated interests
                map["succeed"] = true
                // The reported value is a JSON string of interest names read back from the stored
                // profile after a successful post.
                val updatedInterests = EventUtil.getUserInterestsFromProfileDetail().map{ it.name }
                map["interests"] = JSONUtil.stringFromObject(updatedInterests)
                _postInterestsCallback.value = map
                // Indicate posting completion
                _isPosting.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                map["succeed"] = false
                map["errorMsg"] = errorMsg ?: ""
                map["errorType"] = errorType ?: ""
                _postInterestsCallback.value = map
                _isPosting.value = false
            }
        })
    }

    /* "Save" button enabled / disabled state management */
    private fun updateShouldEnableSaveButton() {
        _shouldEnableSaveButton.value = selectedInterests.isNotEmpty()
    }

    /* "Save" button title */
    private fun updateBtnSaveLabelStringRes() {
        _btnSaveLabelStringRes.value = if (source == Source.EDIT_PROFILE) R.string.generic_save else R.string.interestsForm_button_seeWhoShares
    }

    /* Convenient utils */
    fun hasChangedInterests(): Boolean {
        // Only name sets are compared, so order, category and duplicate names are ignored. For
        // example, [A, B] versus [B, A] is unchanged.
        var hasChanged = false
        val originSelected = EventUtil.getUserInterestsFromProfileDetail()
        val curSelectedSet = HashSet(originSelected.map { it.name })

        run{

            val newSelected = selectedInterests.map{ it.name }
            val newSelectedSet = HashSet(newSelected)
            hasChanged = newSelectedSet != curSelectedSet
        }

        return hasChanged
    }

    /* Internal logics */
    //  -- Interest selection / unselection
    fun toggleInterestSelection(interest: Interest, isSelected: Boolean) {
        // A new selection is put at index 0, so the header lists the newest first. Removal depends
        // on `Interest` equality.
        interest.isSelected = isSelected
        if (isSelected) {
            selectedInterests.add(0, interest)
        } else {
            selectedInterests.remove(interest)
        }

        // Only the header item is rebound, instead of rebuilding the whole list.
        rebuildSelectedInterestsHeaderItem()
        updateShouldEnableSaveButton()
        // After toggling, if currently is in "Search" mode, the search view needs to be cleared.
        if (_isSearching.value == true) {
            _shouldClearSearch.value = true
        }

        // The same tracking action is sent for both select and unselect.
        Tracking.GATrackWithCustomCategory(interest.category.toString(), "add_interests_add_interest", eventId)
    }

    //  -- Selected interests header expand / collapse
    fun toggleIsSelectedInterestsExpanded() {
        isSelectedInterestsExpanded = !isSelectedInterestsExpanded
        rebuildSelectedInterestsHeaderItem()
    }
    private fun rebuildSelectedInterestsHeaderItem() {
        val position = items.indexOfFirst { it.type == InterestsFormAdapterItem.Type.SELECTED_INTERESTS_HEADER }
        // Before the first `buildAdapterItems` no header exists, so nothing is published.
        if (position < 0) {
            return
        }
        items[position].isSelectedInterestsExpanded = isSelectedInterestsExpanded
        items[position].selectedInterests = selectedInterests
        _rebuildAdapterItemPos.value = position
    }

    //  -- Select the existing interests with the same name, or add a brand-new interest and then select it.
    fun toggleInterestSelectionOrAddNewInterest(interest: Interest) {
        if (interest.name.length > InterestsFormViewModel.MAX_NUM_CHARS_INTEREST) {
            _isInterestTooLarge.value = true
            return
        }
        // Duplicates are checked by name only, so an existing name in another category counts as
        // already added.
        val selectedKeySet = selectedInterests.map{it.name} // Names of all selected interests.
        if (selectedKeySet.contains(interest.name)) {
            _alreadyAddedInterest.value = true
            if (_isSearching.value == true) {
                _shouldClearSearch.value = true
            }
            return
        }

        _alreadyAddedInterest.value = false

        // Every filtered interest with the same name is selected, which can be more than one if
        // several categories share the name.
        val foundExistingInterest = filteredInterests.filter{it.name == interest.name}
        if (foundExistingInterest.isEmpty()) {
            addNewInterest(interest)
        } else {
            for (i in foundExistingInterest) {
                toggleInterestSelection(i, true)
            }
        }
    }

    //  -- "+ xx more and "Show Less" button status update
    /**
     * This function would only rebuild the "+ xx more" and "Show Less" button inside the adapter list.
     */
    private fun rebuildSeeMoreOrLessButtonItem() {
        val position = items.indexOfFirst { it.type == InterestsFormAdapterItem.Type.SEE_MORE_OR_LESS_BUTTON }
        if (position < 0) {
            return
        }
        // The count comes from the current `filteredInterests`. It matches the built rows only if
        // the filter has not changed since the last build.
        val attendeeInterests = filteredInterests.filter{it.category == Interest.Category.ATTENDEE}
        items[position].isAttendeeInterestsExpanded = isAttendeeInterestsExpanded
        items[position].attendeeInterestsCount = attendeeInterests.size
        _rebuildAdapterItemPos.value = position
    }
    //  -- "+ xx more" and "Show Less" button actions
    fun toggleIsAttendeeInterestsExpanded() {
        // The flag flips even when no button exists, so the next `buildAdapterItems` uses the new
        // state.
        isAttendeeInterestsExpanded = !isAttendeeInterestsExpanded
        val position = items.indexOfFirst { it.type == InterestsFormAdapterItem.Type.SEE_MORE_OR_LESS_BUTTON }
        if (position < 0) {
            return
        }
        rebuildSeeMoreOrLessButtonItem()

        val attendeeInterests = filteredInterests.filter{it.category == Interest.Category.ATTENDEE}
        if (isAttendeeInterestsExpanded) {
            val hiddenAttendeeInterests = attendeeInterests.filterIndexed{idx, _ ->
                idx >= MAX_NUM_ATTENDEE_INTERESTS_COLLAPSED }
            val itemsToBeInserted = hiddenAttendeeInterests.map{InterestsFormAdapterItem(it)}
            // Expanding with 25 attendee interests and the button at position p inserts the 5
            // hidden rows at p, publishes (p, 5), and moves the button to p+5.
            items.addAll(position, itemsToBeInserted)
            _addAdapterItemRange.value = Pair(position, attendeeInterests.size - MAX_NUM_ATTENDEE_INTERESTS_COLLAPSED)
        } else {
            // Collapsing with the button at p removes index p-5 five times, which deletes the
            // hidden rows p-5..p-1, then publishes (p-5, 5).
            for (i in 0..<(attendeeInterests.size-MAX_NUM_ATTENDEE_INTERESTS_COLLAPSED)) {
                items.removeAt(position - attendeeInterests.size + MAX_NUM_ATTENDEE_INTERESTS_COLLAPSED)
            }
            _removeAdapterItemRange.value = Pair(position - attendeeInterests.size + MAX_NUM_ATTENDEE_INTERESTS_COLLAPSED, attendeeInterests.size - MAX_NUM_ATTENDEE_INTERESTS_COLLAPSED)
        }
    }
    //  -- Reset interest addition alert modal
    fun resetAlreadyAddedInterest() {
        // Resetting to null lets observers tell a consumed alert from a fresh true or false.
        _alreadyAddedInterest.value = null
    }
    fun resetIsInterestTooLarge() {
        _isInterestTooLarge.value = null
    }
    //  -- Add new interest
    private fun addNewInterest(interest: Interest) {
        // The interest is selected before it joins `allInterests`, then the keyword search is
        // flagged to run again.
        toggleInterestSelection(interest, true)
        allInterests.add(interest)
        _shouldSearchByKeyword.value = true
    }

    /* Internal UI interactions */
    fun setIsSearching(isSearching: Boolean) {
        // The search state read by `buildAdapterItems` changes which sections and rows are built.
        _isSearching.value = isSearching
    }
}
