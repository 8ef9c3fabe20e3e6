/*
 * Describes one row of an exhibitor detail list, where Type selects the section it renders and the
 * remaining fields hold whatever data that section needs. Type maps to and from plain ints through
 * value and fromValue. Each constructor first sets title, answers and handout to empty values and
 * type to Header, because these properties are non-null with no initializer. It then stores its
 * own arguments. Nullable fields that a constructor does not take stay null, and the two booleans
 * stay false. Some constructors fix the row kind themselves (LiveStream, TriviaGame,
 * AdditionalInfo), while the others use the type passed in.
 */
package com.ixsaren.event.expo.lists

import com.ixsaren.event.expo.models.ExhibitingStaff
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorInteractions
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import java.util.HashMap

class ExhibitorDetailAdapterItem {
    // Define adapter item types
    enum class Type(val value: Int) {
        Header(0),
        Interaction(1),
        Photo(2),
        SendContact(3),
        RaffleCoupon(4),
        LiveStream(5),
        RecordedVideo(6),
        ContactInfo(7),
        StaffList(8),
        Handouts(9),
        Company(10),
        Title(11),
        AdditionalInfo(12),
        TriviaGame(13);

        companion object {
            /**
             * An int outside 0 to 13, for example 14, maps to Header rather than throwing.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> Header
                    1 -> Interaction
                    2 -> Photo
                    3 -> SendContact
                    4 -> RaffleCoupon
                    5 -> LiveStream
                    6 -> RecordedVideo
                    7 -> ContactInfo
                    8 -> StaffList
                    9 -> Handouts
                    10 -> Company
                    11 -> Title
                    12 -> AdditionalInfo
                    13 -> TriviaGame
                    else -> Header
                }
            }
        }
    }

    // Required
    var type: Type

    // Optional
    var title: String
    /**
     * Empty unless the AdditionalInfo constructor supplies answers.
     */
    var answers: List<String>
    /**
     * Starts as an empty HashMap; the handout constructor replaces it with the caller's map as
     * given.
     */
    var handout: Map<String, Any>
    var staff: ExhibitingStaff? = null
    var hasSaidHi = false
    var exhibitor: Exhibitor? = null
    var exhibitorInteraction: ExhibitorInteractions? = null
    var isVirtualEvent = false
    var shouldShowDeviceTime = false
    var exhibitorTriviaGame: ExhibitorTriviaGame? = null

    // ==============================================================================
    // Constructor
    // ==============================================================================
    constructor(type: Type, title: String) {
        // The Header and empty defaults are overwritten straight away, so a row built here has the
        // passed type and title with empty answers and handout.
        this.type = Type.Header
        this.title = ""
        this.answers = emptyList()
        this.handout = HashMap()

        this.type = type
        this.title = title
    }

    constructor(type: Type, handout: Map<String, Any>) {
        this.type = Type.Header
        this.title = ""
        this.answers = emptyList()
        this.handout = HashMap()

        this.type = type
        this.handout = handout
    }

    constructor(type: Type, staff: ExhibitingStaff) {
        this.type = Type.Header
        this.title = ""
        this.answers = emptyList()
        this.handout = HashMap()

        this.type = type
        this.staff = staff
    }

    /**
     * Like the staff-only constructor, but also records hasSaidHi; the other constructor leaves it
     * false.
     */
    constructor(type: Type, staff: ExhibitingStaff, hasSaidHi: Boolean) {
        this.type = Type.Header
        this.title = ""
        this.answers = emptyList()
        this.handout = HashMap()

        this.type = type
        this.staff = staff
        this.hasSaidHi = hasSaidHi
    }

    constructor(type: Type, exhibitor: Exhibitor?) {
        this.type = Type.Header
        this.title = ""
        this.answers = emptyList()
        this.handout = HashMap()

        this.type = type
        this.exhibitor = exhibitor
    }

    /**
     * Stores both the exhibitor and its interaction record, and either may be null.
     */
    constructor(type: Type, exhibitor: Exhibitor?, exhibitorInteraction: ExhibitorInteractions?) {
        this.type = Type.Header
        this.title = ""
        this.answers = emptyList()
        this.handout = HashMap()

        this.type = type
        this.exhibitor = exhibitor
        this.exhibitorInteraction = exhibitorInteraction
    }

    constructor(type: Type, exhibitorInteraction: ExhibitorInteractions?) {
        this.type = Type.Header
        this.title = ""
        this.answers = emptyList()
        this.handout = HashMap()

        this.type = type
        this.exhibitorInteraction = exhibitorInteraction
    }

    /**
     * The row kind is not a parameter here; it is set to LiveStream last, after the exhibitor and
     * the two display flags are copied.
     */
    constructor(exhibitor: Exhibitor?, isVirtualEvent: Boolean, shouldShowDeviceTime: Boolean) {
        this.type = Type.Header
        this.title = ""
        this.answers = emptyList()
        this.handout = HashMap()

        this.exhibitor = exhibitor
        this.isVirtualEvent = isVirtualEvent
        this.shouldShowDeviceTime = shouldShowDeviceTime
        this.type = Type.LiveStream
    }

    /**
     * Always yields a TriviaGame row that holds the given game; title, answers and handout keep
     * their empty defaults.
     */
    constructor(exhibitorTriviaGame: ExhibitorTriviaGame) {
        this.type = Type.Header
        this.title = ""
        this.answers = emptyList()
        this.handout = HashMap()

        this.type = Type.TriviaGame
        this.exhibitorTriviaGame = exhibitorTriviaGame
    }

    /**
     * Always yields an AdditionalInfo row, where title is the heading and answers are the lines
     * shown under it.
     */
    constructor(title: String, answers: List<String>) {
        this.type = Type.Header
        this.title = ""
        this.answers = emptyList()
        this.handout = HashMap()

        this.type = Type.AdditionalInfo
        this.title = title
        this.answers = answers
    }
}
