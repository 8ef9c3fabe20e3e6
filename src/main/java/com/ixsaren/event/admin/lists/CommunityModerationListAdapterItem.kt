package com.ixsaren.event.admin.lists

import com.ixsaren.attendees.models.Attendee
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Searchable

/**
 * This class defines the item object being used in the CommunityModerationListAdapter.kt
 */
class CommunityModerationListAdapterItem : Searchable {

    // Type
    val type: Type
    // Show seperator; Only applicable for type Item
    var showSep: Boolean

    // Attendee information
    private var attendeeField: Attendee? = null
    /**
     * The no-arg and type constructors never set attendeeField, so this getter passes a new
     * Attendee() as the fallback for that case.
     */
    val attendee: Attendee
        get() = ParsingUtil.safeGet(attendeeField, Attendee()) as Attendee
    // Number of posts; Only applicable for type Item
    var numberOfPosts: Int = 0
    // Flagged or not; Only applicable for type Item
    var isFlagged: Boolean = false
    // Flagging or unflagging; Only applicable for type Item
    var isFlagging: Boolean = false

    /**
     * Each value is used directly as the RecyclerView view type, so values must stay unique and
     * match fromValue.
     */
    enum class Type(val value: Int) {

        Attendee(0),
        WarningHeader(1);

        companion object {
            /**
             * Unknown values map to Attendee, e.g. 5 gives Attendee, so callers always get a
             * usable type.
             */
            fun fromValue(value : Int): Type = when(value) {
                0 -> Attendee
                1 -> WarningHeader
                else -> Attendee
            }
        }
    }
    /**
     * Default constructor; creates Item type
     */
    constructor() {
        // Adapters return this item for positions outside their list.
        this.type = Type.Attendee
        showSep = true
    }

    /**
     * Constructor; creates Item type
     */
    constructor(
            attendee: Attendee,
            numberOfPosts: Int,
            isFlagged: Boolean
    ) {
        type = Type.Attendee
        showSep = true
        attendeeField = attendee
        this.numberOfPosts = numberOfPosts
        this.isFlagged = isFlagged
    }

    /**
     * Constructor; creates header type
     */
    constructor(type: Type) {
        // A header built here has no attendee, so its search string comes from a default Attendee.
        // shouldNeverFilterOut keeps it visible regardless.
        showSep = true
        this.type = type
    }

    /**
     * Provides the attendee name and transliterate name for search
     */
    override fun toSearchableString(): String =
            attendee.name + " " + attendee.transliterateName

    /**
     * Header item should always be shown regardless of the search result
     * @return a boolean indicating whether this item should be always shown
     */
    override fun shouldNeverFilterOut(): Boolean =
            type == Type.WarningHeader
}
