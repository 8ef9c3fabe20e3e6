/*
 * Holds the data for one row of EmployerListAdapter, either an employer with its interactions and
 * RSVP state or an empty-search placeholder holding the keyword. Each constructor sets the type
 * that matches the payload it fills. The Type values double as RecyclerView view types.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import com.ixsaren.event.career_fair.models.EmployerWithInteractions
import com.ixsaren.event.career_fair.models.FairSettings

/**
 * One entry of EmployerListAdapter: either an employer or an empty search result placeholder.
 */
class EmployerListAdapterItem {
    var type = Type.Employer
    var employerWithInteractions = EmployerWithInteractions()
    var searchKeyword = ""
    var fairSettings = FairSettings()

    var isRsvpd = false

    /**
     * Gives an Employer item with a default employer; EmployerListAdapter.getItem returns one for
     * out-of-range positions.
     */
    constructor()

    constructor(employerWithInteractions: EmployerWithInteractions,
                isRsvpd: Boolean,
                fairSettings: FairSettings) {
        type = Type.Employer
        this.employerWithInteractions = employerWithInteractions
        this.isRsvpd = isRsvpd
        this.fairSettings = fairSettings
    }

    constructor(searchKeyword: String, fairSettings: FairSettings) {
        type = Type.EmptySearch
        this.searchKeyword = searchKeyword
        this.fairSettings = fairSettings
    }

    enum class Type(val value: Int) { Employer(0), EmptySearch(1);
        companion object {
            /**
             * Any value other than 0 or 1 falls back to Employer, so an unknown view type never
             * throws.
             */
            fun fromValue(`val`: Int): Type {
                return when(`val`) {
                    0 -> Employer
                    1 -> EmptySearch
                    else -> Employer
                }
            }
        }
    }

}
