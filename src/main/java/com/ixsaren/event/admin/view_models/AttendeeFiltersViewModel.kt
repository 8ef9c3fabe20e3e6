/*
 * Prepares the attendee filter screen. It reads whether the event is hybrid, plus its check-in
 * categories and tickets, then builds a checkbox group for audience types and a separator (hybrid
 * events only), followed by a radio group for categories and tickets. The selected sets are handed
 * to the items by reference, so edits made through the items change these sets. Those edits are
 * then counted by updateNumSelectedFilters.
 */
package com.ixsaren.event.admin.view_models

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.admin.lists.AttendeeFiltersAdapterItem
import com.ixsaren.event.admin.models.Attendee
import com.ixsaren.util.EventUtil

@StabilityInferred(parameters = 0)
class AttendeeFiltersViewModel(
    val eventID: String,
    var selectedTypes: HashSet<Attendee.AudienceType>,
    var selectedCategories: HashSet<String>,
    var selectedTickets: HashSet<String>,
) : ViewModel() {

    // Live data
    private val _adapterItems = MutableLiveData<List<AttendeeFiltersAdapterItem>>()
    val adapterItems: LiveData<List<AttendeeFiltersAdapterItem>>
        get() = _adapterItems

    // Passed to the radio group item
    var filterType: AttendeeFiltersAdapterItem.FilterType? = null

    // More attributes
    private var categories: List<String> = emptyList()
    private var tickets: List<String> = emptyList()
    var isHybridEvent = false

    // Adapter items
    val items = arrayListOf<AttendeeFiltersAdapterItem>()

    /**
     * Loading must come first; building before it would give a radio group with empty category and
     * ticket lists.
     */
    fun initialize() {
        loadLocalData()
        buildAdapterItems()
    }

    fun loadLocalData() {
        isHybridEvent = EventUtil.isHybridEvent(eventID)
        // Drops only entries exactly equal to "All Attendees"; every other name is kept.
        categories = EventUtil.getAttendeeCheckInCategories(eventID).filter {
            it != "All Attendees" // "All Attendees" is not counted as a category
        }
        tickets = EventUtil.getAttendeeCheckInTickets(eventID)
    }

    fun buildAdapterItems() {
        // The same list is cleared and reposted, so earlier observers see it change.
        items.clear()

        if (isHybridEvent) {
            items.add(
                AttendeeFiltersAdapterItem(
                    AttendeeFiltersAdapterItem.Type.CHECKBOX_GROUP,
                    selectedTypes
                )
            )
            items.add(AttendeeFiltersAdapterItem(AttendeeFiltersAdapterItem.Type.SEPARATOR))
        }

        items.add(
            AttendeeFiltersAdapterItem(
                AttendeeFiltersAdapterItem.Type.RADIO_GROUP,
                selectedCategories,
                selectedTickets,
                categories,
                tickets,
                filterType
            )
        )

        // Setting value requires the main thread, so buildAdapterItems must be called from it.
        _adapterItems.value = items

        updateNumSelectedFilters()
    }

    /**
     * Total number of selected types, categories and tickets
     */
    private val _numSelectedFilters = MutableLiveData(0)
    val numSelectedFilters: LiveData<Int>
        get() = _numSelectedFilters

    /**
     * For example, 1 type, 2 categories and 0 tickets give 3. This is not triggered by set
     * changes, so it must be called after each one.
     */
    fun updateNumSelectedFilters() {
        _numSelectedFilters.value = selectedTypes.size + selectedCategories.size + selectedTickets.size
    }
}
