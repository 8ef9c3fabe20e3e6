/*
 * Holds one row of the staff leads list. Each secondary constructor fills only the fields its row
 * kind uses and sets type to match. The other fields keep their defaults, so a reader must check
 * type before trusting a field.
 */
package com.ixsaren.event.expo.lists

import com.ixsaren.event.expo.models.ExhibitingStaff
import com.ixsaren.event.expo.models.Lead

/** One row of ViewStaffLeadsAdapter: the staff member, the leads-count header, or a lead. */
class ViewStaffLeadsAdapterItem {

    enum class Type(val value: Int) {
        Staff(0), Header(1), Lead(2);

        companion object {
            /**
             * Any unknown view-type integer falls back to Staff.
             */
            fun fromValue(value: Int): Type = values().firstOrNull { it.value == value } ?: Staff
        }
    }

    var type = Type.Staff
    var exhibitingStaff = ExhibitingStaff()
    var numOfLeads = 0
    var headerStrResID = 0
    var lead = Lead()

    constructor()

    constructor(exhibitingStaff: ExhibitingStaff, numOfLeads: Int) {
        this.exhibitingStaff = exhibitingStaff
        this.numOfLeads = numOfLeads
        type = Type.Staff
    }

    constructor(headerStrResID: Int, numOfLeads: Int) {
        this.headerStrResID = headerStrResID
        this.numOfLeads = numOfLeads
        type = Type.Header
    }

    constructor(lead: Lead) {
        this.lead = lead
        type = Type.Lead
    }
}
