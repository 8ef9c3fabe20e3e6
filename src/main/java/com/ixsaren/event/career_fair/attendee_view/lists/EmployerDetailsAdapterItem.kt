/*
 * Holds one row of an employer details list, where type decides which of the other fields the row
 * uses and the rest keep their defaults. Each constructor fills one set of fields. The two
 * constructors that take a Type use the caller's type, and the others fix the type themselves.
 * Type.value maps each kind to an Int, and fromValue maps an Int back to a Type.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import com.ixsaren.event.career_fair.models.EmployerJob
import com.ixsaren.event.career_fair.models.EmployerStaff
import com.ixsaren.event.career_fair.models.EmployerWithInteractions
import com.ixsaren.event.career_fair.models.FairSettings

class EmployerDetailsAdapterItem {

    enum class Type(val value: Int) {
        SectionTitle(0),
        Header(1),
        Interaction(2),
        JobListing(3),
        Document(4),
        Description(5),
        ContactInfo(6),
        InfoSession(7),
        Photos(8),
        Promo(9),
        Staff(10);

        companion object {
            /**
             * This is the inverse of value, so 3 gives JobListing. Any number outside 0..10, such
             * as -1 or 11, falls back to SectionTitle instead of throwing.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> SectionTitle
                    1 -> Header
                    2 -> Interaction
                    3 -> JobListing
                    4 -> Document
                    5 -> Description
                    6 -> ContactInfo
                    7 -> InfoSession
                    8 -> Photos
                    9 -> Promo
                    10 -> Staff
                    else -> SectionTitle
                }
            }
        }
    }

    /**
     * Because this defaults to SectionTitle, the no-argument constructor yields a section-title
     * row with an empty title.
     */
    var type = Type.SectionTitle
    var employerWithInteractions = EmployerWithInteractions()
    var jobListing = EmployerJob()
    var staffMember = EmployerStaff()
    /**
     * Only the document constructor sets this map, so it is empty for every other kind of row.
     */
    var document: Map<String, Any> = mapOf()
    var title = ""
    /**
     * isMyself and haveSaidHi are set only by the staff constructor and stay false on other rows.
     */
    var isMyself = false
    var haveSaidHi = false
    var fairSettings = FairSettings()
    /**
     * Only the info-session constructor sets this flag.
     */
    var shouldUseLocalTime = false

    constructor() {}
    /**
     * The caller supplies the type here, so nothing checks that it suits employer data.
     * fairSettings keeps its default in this constructor.
     */
    constructor(type: Type, employerWithInteractions: EmployerWithInteractions) {
        this.type = type
        this.employerWithInteractions = employerWithInteractions
    }
    constructor(type: Type, employerWithInteractions: EmployerWithInteractions, fairSettings: FairSettings) {
        this.type = type
        this.employerWithInteractions = employerWithInteractions
        this.fairSettings = fairSettings
    }
    constructor(staffMember: EmployerStaff, isMyself: Boolean, haveSaidHi: Boolean) {
        this.staffMember = staffMember
        this.isMyself = isMyself
        this.haveSaidHi = haveSaidHi
        this.type = Type.Staff
    }
    /**
     * A job-listing row carries the employer and the fair settings along with the job itself.
     */
    constructor(employerWithInteractions: EmployerWithInteractions, jobListing: EmployerJob, fairSettings: FairSettings) {
        this.employerWithInteractions = employerWithInteractions
        this.jobListing = jobListing
        this.fairSettings = fairSettings
        this.type = Type.JobListing
    }
    constructor(employerWithInteractions: EmployerWithInteractions, shouldUseLocalTime: Boolean) {
        this.employerWithInteractions = employerWithInteractions
        this.shouldUseLocalTime = shouldUseLocalTime
        this.type = Type.InfoSession
    }
    /**
     * A plain title always makes a SectionTitle row.
     */
    constructor(title: String) {
        this.type = Type.SectionTitle
        this.title = title
    }
    constructor(document: Map<String, Any>) {
        this.document = document
        this.type = Type.Document
    }
}
