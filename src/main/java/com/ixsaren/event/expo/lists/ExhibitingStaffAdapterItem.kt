/*
 * Describes one row in a list of exhibiting staff: the Type enum picks what kind of row it is, and
 * each instance carries a staff record, request and invitation card statuses, per-action progress
 * flags and a header string resource ID. Type values are plain ints so a row kind can be turned
 * into an int and read back through value and fromValue. Every constructor first gives each
 * non-null field a default, then overwrites only the fields its arguments supply.
 */
package com.ixsaren.event.expo.lists

import com.ixsaren.event.expo.models.ExhibitingStaff

class ExhibitingStaffAdapterItem {
    // Define adapter item types
    enum class Type(val value: Int) {
        Header(0),
        Request(1),
        Invitation(2),
        Staff(3),
        WarningBox(4);

        companion object {
            /**
             * Any int outside 0 to 4, such as -1 or 7, falls back to Staff instead of failing, so
             * an unknown value is treated as a staff row.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> Header
                    1 -> Request
                    2 -> Invitation
                    3 -> Staff
                    4 -> WarningBox
                    else -> Staff
                }
            }
        }
    }

    // Define request card statuses
    enum class RequestStatus {
        Default,
        Approved,
        Ignored
    }

    // Define invitation card statuses
    enum class InvitationStatus {
        Default,
        Resent,
        Canceled
    }

    // Required
    var type: Type

    // Optional
    var exhibitingStaff: ExhibitingStaff

    var requestStatus: RequestStatus
    var invitationStatus: InvitationStatus

    /**
     * One flag per card action; no code here sets them, so every constructor leaves them false.
     */
    var isApproving = false
    var isIgnoring = false
    var isResending = false
    var isCanceling = false
    /**
     * Stays 0 unless the header constructor supplies a resource ID.
     */
    var headerStrResID = 0

    // ==============================================================================
    // Constructor
    // ==============================================================================
    constructor() {
        this.type = Type.Staff
        this.exhibitingStaff = ExhibitingStaff()
        this.requestStatus = RequestStatus.Default
        this.invitationStatus = InvitationStatus.Default
    }

    /**
     * Kotlin requires each secondary constructor to set every non-null property that has no
     * initializer, so defaults come first; the later assignments win, giving the passed staff and
     * type with Default statuses.
     */
    constructor(exhibitingStaff: ExhibitingStaff, type: Type) {
        this.type = Type.Staff
        this.exhibitingStaff = ExhibitingStaff()
        this.requestStatus = RequestStatus.Default
        this.invitationStatus = InvitationStatus.Default
        this.exhibitingStaff = exhibitingStaff
        this.type = type
    }

    /**
     * Always produces a Header row, whose exhibitingStaff is an empty placeholder.
     */
    constructor(headerStrResID: Int) {
        this.type = Type.Staff
        this.exhibitingStaff = ExhibitingStaff()
        this.requestStatus = RequestStatus.Default
        this.invitationStatus = InvitationStatus.Default
        this.headerStrResID = headerStrResID
        this.type = Type.Header
    }

    /**
     * Takes only the kind of row, leaving an empty ExhibitingStaff, for rows such as WarningBox
     * that carry no person.
     */
    constructor(type: Type) {
        this.type = Type.Staff
        this.exhibitingStaff = ExhibitingStaff()
        this.requestStatus = RequestStatus.Default
        this.invitationStatus = InvitationStatus.Default
        this.type = type
    }
}
