/*
 * Holds the data of one interest row and the cell type the adapter uses for it. Every item gets
 * type INTEREST, and fromValue maps any number back to INTEREST.
 */
package com.ixsaren.attendees.lists

class InterestsListAdapterItem(
        var interestName: String = "",
        var meetupId: String = "",
        var peopleCount: Int = 0,
        var peopleCountNew: Int = 0) {

    var type: Type

    init {
        type = Type.INTEREST
    }

    // ========================================================================
    // Types of adapter cells
    // ========================================================================

    enum class Type(val value: Int) {
        INTEREST(0);

        companion object {
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> INTEREST
                    else -> INTEREST
                }
            }
        }
    }
}
