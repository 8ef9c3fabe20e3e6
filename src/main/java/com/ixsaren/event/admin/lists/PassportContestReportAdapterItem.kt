package com.ixsaren.event.admin.lists

/**
 * One class serves the header row and the exhibitor rows; fields of the other kind keep their
 * defaults.
 */
class PassportContestReportAdapterItem {
    var type: Type
    var nbParticipants // For group view (view configuration header)
            = 0
    var nbStamps // For group view (view configuration header)
            = 0
    var nbPassportsCompleted // For group view (view configuration header)
            = 0
    /**
     * Zero means no reminder has been sent yet; the adapter shows a last-sent time only when the
     * value is above zero.
     */
    var lastAttendeesReminderAt = 0 // For group view (view configuration header)
    var lastExhibitorsReminderAt = 0 // For group view (view configuration header)
    var showExhibitorsSectionTitle // For group view (view configuration header)
            = false
    var showSuccessfullySentAttendees // For group view (view configuration header)
            = false
    var showSuccessfullySentExhibitors // For group view (view configuration header)
            = false
    var exhibitorName = "" // For child view
    var exhibitorNbStamps = 0 // For child view

    // Create child
    constructor(exhibitorName: String, exhibitorNbStamps: Int) {
        this.exhibitorName = exhibitorName
        this.exhibitorNbStamps = exhibitorNbStamps
        type = Type.EXHIBITOR_BREAKDOWN_ITEM
    }

    // Create header
    constructor(nbParticipants: Int,
                nbStamps: Int,
                nbPassportsCompleted: Int,
                lastAttendeesReminderAt: Int,
                lastExhibitorsReminderAt: Int,
                showExhibitorsSectionTitle: Boolean,
                showSuccessfullySentAttendees: Boolean,
                showSuccessfullySentExhibitors: Boolean) {
        // Overwritten below; the final HEADER assignment decides the row type.
        this.type = Type.EXHIBITOR_BREAKDOWN_ITEM
        this.exhibitorName = ""
        this.nbParticipants = nbParticipants
        this.nbStamps = nbStamps
        this.nbPassportsCompleted = nbPassportsCompleted
        this.lastAttendeesReminderAt = lastAttendeesReminderAt
        this.lastExhibitorsReminderAt = lastExhibitorsReminderAt
        this.showExhibitorsSectionTitle = showExhibitorsSectionTitle
        this.showSuccessfullySentAttendees = showSuccessfullySentAttendees
        this.showSuccessfullySentExhibitors = showSuccessfullySentExhibitors
        type = Type.HEADER
    }

    // Default invoke
    constructor() {
        this.type = Type.EXHIBITOR_BREAKDOWN_ITEM
    }

    // Constants
    enum class Type(val value: Int) {
        HEADER(0),
        EXHIBITOR_BREAKDOWN_ITEM(1);

        companion object {
            /**
             * Inverse of value, which is used as the view type; unknown values become
             * EXHIBITOR_BREAKDOWN_ITEM.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> HEADER
                    1 -> EXHIBITOR_BREAKDOWN_ITEM
                    else -> EXHIBITOR_BREAKDOWN_ITEM
                }
            }
        }
    }

    /**
     * Runs before every constructor body, so type is always assigned; each constructor then sets
     * its own type.
     */
    init {
        type = Type.EXHIBITOR_BREAKDOWN_ITEM
    }
}
