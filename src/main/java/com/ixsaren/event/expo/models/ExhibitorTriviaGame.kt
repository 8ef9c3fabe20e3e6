/*
 * Models one exhibitor's trivia game as a Room row in exhibitor_trivia_game, keyed by exhibitorId,
 * and converts it to and from a nested string-keyed map through JSONSerializable. serialize writes
 * the top-level fields plus two sub-maps: "info" holds the rules, prize, disclaimer and end time,
 * and "exhibitor" holds the exhibitor id, name, logo and location. Numbers and booleans go out as
 * strings and are parsed back through ParsingUtil. deserialize reads the same layout and gives
 * Status.fromString the string that Status.toString produced.
 */
package com.ixsaren.event.expo.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil

@Entity(tableName = "exhibitor_trivia_game")
data class ExhibitorTriviaGame(
    @PrimaryKey
    var exhibitorId : String = "",

    var eventId : String = "",

    var status : Status = Status.CLOSED,

    var title : String = "",

    var message : String = "",

    var rules : List<String> = listOf(),

    var prizeName : String = "",

    var prizeDescription: String = "",

    var prizeImage : String = "",

    var prizeImageId : String = "",

    var disclaimer : String = "",

    var endTs : Long = 0,

    var brandingColor : String = "",

    var countAttendees : Int = 0,

    var hasParticipated : Boolean = false,

    var isOld : Boolean = false,

    var isMyself : Boolean = false,

    // exhibitor specific stuff
    var exhibitorName : String = "",

    var exhibitorLogo : String = "",

    var exhibitorLocation : String = "",

) : JSONSerializable {
    /**
     * Lifecycle state of the game; the two derived flags below treat DRAFT and NOT_SETUP alike, as
     * neither set up nor ended.
     */
    enum class Status {
        OPEN, CLOSED, WINNERS_SELECTED, NOT_STARTED, NOT_SETUP, PICK_WINNERS, DRAFT;

        /**
         * These lowercase strings are the wire values, and fromString maps each one back to the
         * same constant, so the two must be changed together.
         */
        override fun toString(): String {
            return when (this) {
                OPEN -> "open"
                CLOSED -> "closed"
                WINNERS_SELECTED -> "winners_selected"
                NOT_STARTED -> "not_started"
                NOT_SETUP -> "not_setup"
                PICK_WINNERS -> "pick_winners"
                DRAFT -> "draft"
            }
        }

        /**
         * Only NOT_SETUP and DRAFT count as not set up; every other state, including NOT_STARTED,
         * does.
         */
        val isSetUp: Boolean get() {
            return when (this) {
                OPEN, CLOSED, WINNERS_SELECTED, NOT_STARTED, PICK_WINNERS -> true
                NOT_SETUP, DRAFT -> false
            }
        }

        /**
         * The game counts as ended in CLOSED, WINNERS_SELECTED and PICK_WINNERS; OPEN and
         * NOT_STARTED are not ended.
         */
        val isEnded: Boolean get() {
            return when (this) {
                OPEN, NOT_STARTED, NOT_SETUP -> false
                CLOSED, WINNERS_SELECTED, PICK_WINNERS -> true
                DRAFT -> false
            }
        }

        companion object {
            /**
             * Input is trimmed and lowercased first, so " Open " gives OPEN. Any unknown or empty
             * string falls back to DRAFT rather than failing.
             */
            fun fromString(str: String): Status {
                return when (str.trim().lowercase()) {
                    "open" -> OPEN
                    "closed" -> CLOSED
                    "winners_selected" -> WINNERS_SELECTED
                    "not_started" -> NOT_STARTED
                    "not_setup" -> NOT_SETUP
                    "pick_winners" -> PICK_WINNERS
                    "draft" -> DRAFT
                    else -> DRAFT
                }
            }
        }
    }

    /**
     * The map mirrors deserialize key for key. The count goes out as text, for example 12 becomes
     * "12", and booleans go through ParsingUtil.boolToString.
     */
    override fun serialize(): Map<String, Any> {
        return mutableMapOf<String, Any> (
                "event_id" to eventId,
                "status" to status.toString(),
                "title" to title,
                "message" to message,
                "branding_color" to brandingColor,
                "count_attendees" to countAttendees.toString(),
                "participated" to ParsingUtil.boolToString(hasParticipated),
                "old" to ParsingUtil.boolToString(isOld),
                "myself" to ParsingUtil.boolToString(isMyself),
                "info" to mapOf(
                "rules" to rules,
                "prize_name" to prizeName,
                "prize" to prizeDescription,
                "prize_image" to prizeImage,
                "prize_image_id" to prizeImageId,
                "disclaimer" to disclaimer,
                "end_ts" to endTs.toString()
                ),
            "exhibitor" to mapOf(
                "exhibitor_id" to exhibitorId,
                "name" to exhibitorName,
                "logo" to exhibitorLogo,
                "location" to exhibitorLocation
            )
        )
    }

    /**
     * A null map returns early and leaves every field untouched. Otherwise every field is
     * overwritten, and a missing key takes the default passed to ParsingUtil.
     */
    override fun deserialize(obj: Map<String, Any>?) {
        if (obj == null) {return}

        eventId = ParsingUtil.safeGetStr(obj, "event_id", "")
        status = Status.fromString(ParsingUtil.safeGetStr(obj, "status", ""))
        title = ParsingUtil.safeGetStr(obj, "title", "")
        message = ParsingUtil.safeGetStr(obj, "message", "")
        brandingColor = ParsingUtil.safeGetStr(obj, "branding_color", "")
        countAttendees = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(obj, "count_attendees", ""))
        hasParticipated = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "participated", ""))
        isOld = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "old", ""))
        isMyself = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "myself", ""))

        // A missing "info" map becomes an empty map, so the prize and rule lookups below fall back
        // to their defaults.
        val triviaInfo = ParsingUtil.safeGetMap(obj, "info", emptyMap())
        rules = ParsingUtil.safeGetArray(triviaInfo, "rules", emptyList())
        prizeName = ParsingUtil.safeGetStr(triviaInfo, "prize_name", "")
        prizeDescription = ParsingUtil.safeGetStr(triviaInfo, "prize", "")
        prizeImage = ParsingUtil.safeGetStr(triviaInfo, "prize_image", "")
        prizeImageId = ParsingUtil.safeGetStr(triviaInfo, "prize_image_id", "")
        disclaimer = ParsingUtil.safeGetStr(triviaInfo, "disclaimer", "")

        endTs = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(triviaInfo, "end_ts", ""))

        val exhibitorInfo = ParsingUtil.safeGetMap(obj, "exhibitor", emptyMap())
        // The primary key is read from the nested "exhibitor" map, not from the top level.
        exhibitorId = ParsingUtil.safeGetStr(exhibitorInfo, "exhibitor_id", "")
        exhibitorName = ParsingUtil.safeGetStr(exhibitorInfo, "name", "")
        exhibitorLogo = ParsingUtil.safeGetStr(exhibitorInfo, "logo", "")
        exhibitorLocation = ParsingUtil.safeGetStr(exhibitorInfo, "location", "")
    }

    /**
     * The payload is parsed first and eventId is assigned afterwards, so the caller's eventId
     * replaces any "event_id" the response carried.
     */
    fun deserializeResponse(eventId: String, response: Map<String, Any>?) {
        this.deserialize(response)
        this.eventId = eventId
    }
}
