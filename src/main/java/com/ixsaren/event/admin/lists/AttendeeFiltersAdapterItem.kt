/*
 * Holds one row of an attendee filter list: its row kind, the chosen audience types, categories
 * and tickets, and the full category and ticket lists on offer. Each constructor sets only the
 * fields its row kind uses. It fills the rest with new empty sets or empty lists, so only
 * filterType can be null.
 */
package com.ixsaren.event.admin.lists

import com.ixsaren.event.admin.models.Attendee

class AttendeeFiltersAdapterItem {
    enum class Type(val value: Int) {
        CHECKBOX_GROUP(0), RADIO_GROUP(1), SEPARATOR(2);

        companion object {
            /**
             * Maps a stored int back to a row kind, so any value other than 0 or 1 gives
             * SEPARATOR; for example fromValue(7) gives SEPARATOR.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> CHECKBOX_GROUP
                    1 -> RADIO_GROUP
                    2 -> SEPARATOR
                    else -> SEPARATOR
                }
            }
        }
    }

    enum class FilterType {
        /**
         * Filtering by categories
         */
        CATEGORIES,
        /**
         * Filtering by tickets
         */
        TICKETS
    }

    var type: Type
    // Checkbox (for audience type) related
    var selectedTypes: HashSet<Attendee.AudienceType>

    // Checkbox (for category) related
    var selectedCategories: HashSet<String>

    // Checkbox (for ticket) related
    var selectedTickets: HashSet<String>

    var categories: List<String>
    var tickets: List<String>
    var filterType: FilterType? = null

    /**
     * With no arguments the row is a SEPARATOR, and every set and list starts empty.
     */
    constructor() {
        type = Type.SEPARATOR
        selectedTypes = HashSet()
        selectedCategories = HashSet()
        selectedTickets = HashSet()
        categories = emptyList()
        tickets = emptyList()
    }

    constructor(type: Type) {
        this.type = type
        selectedTypes = HashSet()
        selectedCategories = HashSet()
        selectedTickets = HashSet()
        categories = emptyList()
        tickets = emptyList()
    }

    /**
     * Keeps the passed set itself rather than a copy, so later changes to selectedTypes show in
     * the caller's set too.
     */
    constructor(type: Type, selectedTypes: HashSet<Attendee.AudienceType>) {
        this.type = type
        this.selectedTypes = selectedTypes
        selectedCategories = HashSet()
        selectedTickets = HashSet()
        categories = emptyList()
        tickets = emptyList()
    }

    /**
     * Takes both selected sets and both option lists together; filterType may be null here, as it
     * is in every other constructor.
     */
    constructor(type: Type, selectedCategories: HashSet<String>,
                selectedTickets: HashSet<String>, categories: List<String>,
                tickets: List<String>, filterType: FilterType?) {
        this.type = type
        selectedTypes = HashSet()
        this.selectedCategories = selectedCategories
        this.selectedTickets = selectedTickets
        this.categories = categories
        this.tickets = tickets
        this.filterType = filterType
    }

}
