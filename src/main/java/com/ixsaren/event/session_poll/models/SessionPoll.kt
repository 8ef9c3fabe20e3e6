/*
 * Models one event poll and moves it between four forms: a database row read by column position, a
 * JSON map whose keys serialize writes and deserialize reads back, a request map whose numbers and
 * booleans arrive as strings, and an XMPP payload with its own keys, a nested "extra" map and a
 * flat creator. The companion converts each enum to and from lowercase strings, and unknown
 * strings fall back to a default. The permission and visibility checks ask EventUtil about the
 * current user for eventID, so eventID must be set before they are called. save hands the object
 * to the SessionPollDAO singleton.
 */
package com.ixsaren.event.session_poll.models

import android.database.Cursor

import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SessionPoll : JSONSerializable {
    /**
     * Category is stored under "category"; the XMPP path derives it from status and sessionID
     * rather than reading it.
     */
    enum class PollCategory {
        General,
        Session,
        Drafted,
        Closed
    }
    enum class PollType {
        MultipleChoice,
        Checkbox,
        WordCloud,
        ShortAnswer,
        StarRating
    }
    enum class PollStatus {
        Open,
        Closed,
        Drafted,
        Scheduled,
        Hidden
    }
    /**
     * Decides who may see results; shouldResultBeVisibleForSpeakerHub and
     * isPollResultVisibleToUser read it differently.
     */
    enum class PollVisibility  {
        Answered,
        Organizers,
        AnsweredClosed
    }

    var eventID = ""
    var pollCategory = PollCategory.General
    var pollID = ""
    var title = ""
    var pollType = PollType.MultipleChoice
    var answerOptions = mutableListOf<String>()
    /**
     * Holds "name", "pic" and "source", which the creator getters read; amEditor also reads an
     * optional "myself" flag.
     */
    var creatorMap = mutableMapOf<String, Any?>()
    var answered = false
    /**
     * Any value above zero makes canEditOrDelete return false.
     */
    var responsesCount = 0
    var status = PollStatus.Open
    var visibility = PollVisibility.Answered
    var anonymous = true
    var sendInitialEmail = true
    /**
     * The XMPP path stores this as "yyyy-MM-dd HH:mm:ss" in the event's time zone; every other
     * path keeps the string as received.
     */
    var scheduledTime = ""
    var endTime = ""
    var participantsList = mutableListOf<String>()
    var order = -1
    var sessionID = ""
    var shouldPrompt = true
    var openBeforeSessionDict = mutableMapOf<String, Any?>()

    constructor()

    /**
     * Columns are read strictly by index, 0 through 19, with pollID before eventID, so the query
     * must return them in exactly this order; adding a column shifts every later read.
     */
    constructor(cursor: Cursor) {
        var i = 0
        pollID = cursor.getString(i++)
        eventID = cursor.getString(i++)
        pollCategory = stringToCategory(cursor.getString(i++))
        title = cursor.getString(i++)
        pollType = stringToPollType(cursor.getString(i++))
        answerOptions = JSONUtil.stringListFromJson(cursor.getString(i++))
        creatorMap = JSONUtil.mapFromJson(cursor.getString(i++))
        answered = ParsingUtil.stringToBool(cursor.getString(i++))
        responsesCount = cursor.getInt(i++)
        status = stringToPollStatus(cursor.getString(i++))
        visibility = stringToPollVisibility(cursor.getString(i++))
        // Parsed with the true-by-default variant, unlike answered and sendInitialEmail, matching
        // the field's initial true.
        anonymous = ParsingUtil.stringToBoolTrueByDefault(cursor.getString(i++))
        sendInitialEmail = ParsingUtil.stringToBool(cursor.getString(i++))
        scheduledTime = cursor.getString(i++)
        endTime = cursor.getString(i++)
        participantsList = JSONUtil.stringListFromJson(cursor.getString(i++))
        order = cursor.getInt(i++)
        sessionID = cursor.getString(i++)
        shouldPrompt = ParsingUtil.stringToBool(cursor.getString(i++))
        openBeforeSessionDict = JSONUtil.mapFromJson(cursor.getString(i++))
    }

    /**
     * JSON text form of serialize; deserialize(String) reads it back.
     */
    fun serializeToString(): String =
        JSONUtil.stringFromObject(serialize())

    /**
     * Enums are written through the companion converters, so deserialize restores known values
     * exactly; sessionID goes under "program_id" and participantsList under "participants".
     */
    override fun serialize(): MutableMap<String, Any?> {
        return mutableMapOf(
            "event_id" to eventID,
            "category" to categoryToString(pollCategory),
            "id" to pollID,
            "title" to title,
            "poll_type" to pollTypeToString(pollType),
            "answer_options" to answerOptions,
            "creator" to creatorMap,
            "answered" to answered,
            "responses_count" to responsesCount,
            "status" to pollStatusToString(status),
            "visibility" to pollVisibilityToString(visibility),
            "anonymous" to anonymous,
            "send_initial_email" to sendInitialEmail,
            "scheduled_time" to scheduledTime,
            "end_time" to endTime,
            "participants" to participantsList,
            "order" to order,
            "program_id" to sessionID,
            "prompt" to shouldPrompt,
            "open_before_session" to openBeforeSessionDict,
        )
    }

    /**
     * A null string leaves every field unchanged.
     */
    fun deserialize(str: String?) {
        if (str == null) return
        deserialize(JSONUtil.mapFromJson(str))
    }

    /**
     * Every field is overwritten, so a key missing from serialData resets that field to the
     * fallback given here rather than keeping its old value; an unknown enum string also falls
     * back, e.g. status "archived" becomes Open.
     */
    override fun deserialize(serialData: Map<String, Any?>?) {
        eventID = ParsingUtil.safeGetStr(serialData, "event_id", "")
        pollCategory = stringToCategory(ParsingUtil.safeGetStr(serialData, "category", ""))
        pollID = ParsingUtil.safeGetStr(serialData, "id", "")
        title = ParsingUtil.safeGetStr(serialData, "title", "")
        pollType = stringToPollType(ParsingUtil.safeGetStr(serialData, "poll_type", ""))
        answerOptions = ParsingUtil.safeGetArray(serialData, "answer_options", mutableListOf<String>())
        creatorMap = ParsingUtil.safeGetMap(serialData, "creator", mutableMapOf())
        answered = ParsingUtil.safeGetBool(serialData, "answered", false)
        responsesCount = ParsingUtil.safeGetInt(serialData, "responses_count", 0)
        status = stringToPollStatus(ParsingUtil.safeGetStr(serialData, "status", ""))
        visibility = stringToPollVisibility(ParsingUtil.safeGetStr(serialData, "visibility", ""))
        anonymous = ParsingUtil.safeGetBool(serialData, "anonymous", true)
        sendInitialEmail = ParsingUtil.safeGetBool(serialData, "send_initial_email", false)
        scheduledTime = ParsingUtil.safeGetStr(serialData, "scheduled_time", "")
        endTime = ParsingUtil.safeGetStr(serialData, "end_time", "")
        participantsList = ParsingUtil.safeGetArray(serialData, "participants", mutableListOf<String>())
        order = ParsingUtil.safeGetInt(serialData, "order", -1)
        sessionID = ParsingUtil.safeGetStr(serialData, "program_id", "")
        shouldPrompt = ParsingUtil.safeGetBool(serialData, "prompt", true)
        openBeforeSessionDict = ParsingUtil.safeGetMap(serialData, "open_before_session", mutableMapOf())
    }

    /**
     * Numbers and booleans arrive as strings and go through stringToInt and stringToBool; for
     * example a missing "order" reads as "-1" and becomes -1.
     */
    fun deserializeRequest(serialData: Map<String, Any?>?) {
        // Fields not in serial data: eventID, pollCategory
        pollID = ParsingUtil.safeGetStr(serialData, "id", "")
        title = ParsingUtil.safeGetStr(serialData, "title", "")
        pollType = stringToPollType(ParsingUtil.safeGetStr(serialData, "poll_type", ""))
        answerOptions = ParsingUtil.safeGetArray(serialData, "answer_options", mutableListOf<String>())
        creatorMap = ParsingUtil.safeGetMap(serialData, "creator", mutableMapOf())
        answered = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(serialData, "answered", "no"))
        responsesCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(serialData, "responses_count", ""))
        status = stringToPollStatus(ParsingUtil.safeGetStr(serialData, "status", ""))
        visibility = stringToPollVisibility(ParsingUtil.safeGetStr(serialData, "visibility", ""))
        anonymous = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(serialData, "anonymous", ""))
        sendInitialEmail = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(serialData, "send_initial_email", ""))
        scheduledTime = ParsingUtil.safeGetStr(serialData, "scheduled_time", "")
        endTime = ParsingUtil.safeGetStr(serialData, "end_time", "")
        participantsList = ParsingUtil.safeGetArray(serialData, "participants", mutableListOf<String>())
        order = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(serialData, "order", "-1"))
        sessionID = ParsingUtil.safeGetStr(serialData, "program_id", "")
        // A missing "prompt" reads as "yes" and goes through the true-by-default parser.
        shouldPrompt = ParsingUtil.stringToBoolTrueByDefault(ParsingUtil.safeGetStr(serialData, "prompt", "yes"))
        openBeforeSessionDict = ParsingUtil.safeGetMap(serialData, "open_before_session", mutableMapOf())
    }

    // Sets the given event ID and category, then parses the remaining fields from the serial data
    fun deserializeRequest(serialData: Map<String, Any?>?, eventID: String, category: String) {
        this.eventID = eventID
        // An unrecognised category string becomes General through stringToCategory.
        this.pollCategory = stringToCategory(category)
        deserializeRequest(serialData)
    }

    /**
     * Uses the XMPP key names: "question_type" for the type, a numeric "id", a flat "creator"
     * string, and an "extra" map for visibility, anonymity and e-mail settings. The category is
     * derived last because it needs status and sessionID.
     */
    fun deserializeRequestFromXMPP(serialData: Map<String, Any?>?, eventID: String) {
        // Fields not in serial data: pollCategory
        this.eventID = eventID

        // Parse common stuff
        pollID = ParsingUtil.safeGetInt(serialData, "id", 0).toString()
        // The id above is read as an integer with fallback 0, so a payload without an id yields
        // pollID "0".
        title = ParsingUtil.safeGetStr(serialData, "title", "")
        pollType = stringToPollType(ParsingUtil.safeGetStr(serialData, "question_type", ""))
        answerOptions = ParsingUtil.safeGetArray(serialData, "answer_options", mutableListOf<String>())
        answered = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(serialData, "answered", "no"))
        responsesCount = ParsingUtil.safeGetInt(serialData, "responses_count", 0)
        // Parse status
        status = stringToPollStatus(ParsingUtil.safeGetStr(serialData, "status", ""))

        order = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(serialData, "order", "-1"))

        // Parse scheduled time and end time
        // For scheduled time, when present, we convert it to event's local time and save as datetime string
        // For end time, we simply keep it unchanged
        scheduledTime = ParsingUtil.safeGetStr(serialData, "scheduled_time", "")
        // The value is a count of epoch seconds, multiplied by 1000 for Date; for example "60"
        // formats as "1970-01-01 00:01:00" when the event zone is UTC. An unknown zone ID makes
        // TimeZone.getTimeZone use GMT, and Locale.US keeps the digits ASCII.
        scheduledTime = if (scheduledTime.isEmpty()) "" else ParsingUtil.stringToLong(scheduledTime).let {
            val date = Date(it * 1000L)
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
                timeZone = TimeZone.getTimeZone(EventUtil.getTimezone(eventID))
            }
            sdf.format(date)
        }
        endTime = ParsingUtil.safeGetStr(serialData, "end_time", "")

        sessionID = ParsingUtil.safeGetStr(serialData, "program_id", "")
        shouldPrompt = ParsingUtil.stringToBoolTrueByDefault(ParsingUtil.safeGetStr(serialData, "prompt", "yes"))
        openBeforeSessionDict = ParsingUtil.safeGetMap(serialData, "open_before_session", mutableMapOf())
        participantsList = ParsingUtil.safeGetArray(serialData, "participants", mutableListOf<String>())

        // Parsing extra map
        val extraMap = ParsingUtil.safeGetMap(serialData, "extra", mutableMapOf())
        // A missing "extra" gives an empty map, so all three settings take their fallbacks.
        visibility = stringToPollVisibility(ParsingUtil.safeGetStr(extraMap, "visibility", ""))
        anonymous = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(extraMap, "anonymous", ""))
        sendInitialEmail = ParsingUtil.safeGetBool(extraMap, "send_initial_email", false)

        // Parse creator
        creatorMap = mutableMapOf<String, Any?>().apply {
            // Rebuilt under the keys the creator getters read; no "myself" key is set, so amEditor
            // treats a speaker-sourced poll as the user's own.
            put("name", ParsingUtil.safeGetStr(serialData, "creator", ""))
            put("pic", ParsingUtil.safeGetStr(serialData, "creator_pic", ""))
            put("source", ParsingUtil.safeGetStr(extraMap, "source", ""))
        }

        // Parse poll category
        // Hidden polls always get the closed category.
        // Open or scheduled polls get the session category if they belong to a session, else the general one;
        // any other status is used directly as the category.
        if (status == PollStatus.Hidden) {
            // Hidden must be tested first: "hidden" is not a category string, and stringToCategory
            // would turn it into General.
            pollCategory = PollCategory.Closed
        } else if (sessionID.isNotEmpty() && status != PollStatus.Open && status != PollStatus.Scheduled) {
            pollCategory = stringToCategory(pollStatusToString(status))
        } else if (sessionID.isNotEmpty()) {
            pollCategory = PollCategory.Session
        } else if (status != PollStatus.Open && status != PollStatus.Scheduled) {
            pollCategory = stringToCategory(pollStatusToString(status))
        } else {
            pollCategory = PollCategory.General
        }
    }

    // Returns whether a **Speaker** should see the poll result
    fun shouldResultBeVisibleForSpeakerHub(): Boolean {
        // isAdmin is looked up even when the Answered branch ignores it; that branch returns true
        // whether or not this user answered.
        val isAdmin = EventUtil.getIsAdmin(eventID)
        return when (visibility) {
            PollVisibility.Answered -> {
                return true
            }
            PollVisibility.AnsweredClosed -> {
                isAdmin || status == PollStatus.Closed
            }
            PollVisibility.Organizers -> {
                isAdmin
            }
        }
    }

    // Returns whether the participant should see the poll result
    fun isPollResultVisibleToUser(): Boolean {
        // For example, AnsweredClosed with a non-admin who answered while the status is Open
        // returns false; it turns true once the status is Closed.
        val isAdmin = EventUtil.getIsAdmin(eventID)
        return when (visibility) {
            PollVisibility.Answered -> {
                isAdmin || answered
            }
            PollVisibility.AnsweredClosed -> {
                isAdmin || (status == PollStatus.Closed && answered)
            }
            PollVisibility.Organizers -> {
                isAdmin
            }
        }
    }

    /**
     * Each getter reads creatorMap on every call and returns "" when the key is missing.
     */
    val creatorName: String get() = ParsingUtil.safeGetStr(creatorMap, "name", "")
    val creatorPic: String get() = ParsingUtil.safeGetStr(creatorMap, "pic", "")
    val creatorSource: String get() = ParsingUtil.safeGetStr(creatorMap, "source", "")

    fun save() {
        SessionPollDAO.getInstance().insertOrReplace(this)
    }

    /**
     * Both conditions must hold, so even an admin gets false once responsesCount is 3.
     */
    fun canEditOrDelete(): Boolean {
        return (responsesCount <= 0) && amEditor()
    }

    // This returns whether the current user can edit or delete this poll
    fun amEditor(): Boolean {
        // The moderator lookup runs only when the poll belongs to a session, and it checks that
        // session against the user's moderated session IDs for this event.
        val amEventOrganizer = EventUtil.getIsAdmin(eventID) || (
                sessionID.isNotEmpty() &&
                EventUtil.getSessionModeratorSessionIDs(eventID).contains(sessionID))
        // A missing "myself" reads as "yes", so any speaker-sourced poll without that key counts
        // as the user's own.
        val amSpeakerOfThePoll = (ParsingUtil.safeGetStr(creatorMap, "source", "") == "speaker" &&
                ParsingUtil.stringToBoolTrueByDefault(ParsingUtil.safeGetStr(creatorMap, "myself", "yes")))
        return amEventOrganizer || amSpeakerOfThePoll
    }

    companion object {
        /**
         * Each enum has a writer that maps every constant to a distinct lowercase string and a
         * reader that maps those strings back, so known values round-trip unchanged.
         */
        fun categoryToString(category: PollCategory) = when (category) {
            PollCategory.General -> "general"
            PollCategory.Session -> "session"
            PollCategory.Drafted -> "drafted"
            PollCategory.Closed -> "closed"
        }

        /**
         * Anything else, including status strings such as "open" or "hidden", becomes General.
         */
        fun stringToCategory(str: String) = when (str) {
            "general" -> PollCategory.General
            "session" -> PollCategory.Session
            "drafted" -> PollCategory.Drafted
            "closed" -> PollCategory.Closed
            else -> PollCategory.General
        }

        fun pollTypeToString(pollType: PollType) = when (pollType) {
            PollType.MultipleChoice -> "multiple_choice"
            PollType.Checkbox -> "checkbox"
            PollType.WordCloud -> "word_cloud"
            PollType.ShortAnswer -> "short_answer"
            PollType.StarRating -> "star_rating"
        }

        /**
         * An unknown or empty type string becomes MultipleChoice.
         */
        fun stringToPollType(str: String) = when (str) {
            "multiple_choice" -> PollType.MultipleChoice
            "checkbox" -> PollType.Checkbox
            "word_cloud" -> PollType.WordCloud
            "short_answer" -> PollType.ShortAnswer
            "star_rating" -> PollType.StarRating
            else -> PollType.MultipleChoice
        }

        fun pollStatusToString(pollStatus: PollStatus) = when (pollStatus) {
            PollStatus.Open -> "open"
            PollStatus.Closed -> "closed"
            PollStatus.Drafted -> "drafted"
            PollStatus.Hidden -> "hidden"
            PollStatus.Scheduled -> "scheduled"
        }

        /**
         * An unknown or empty status becomes Open, which the XMPP path then treats as General or
         * Session.
         */
        fun stringToPollStatus(str: String) = when (str) {
            "open" -> PollStatus.Open
            "closed" -> PollStatus.Closed
            "drafted" -> PollStatus.Drafted
            "hidden" -> PollStatus.Hidden
            "scheduled" -> PollStatus.Scheduled
            else -> PollStatus.Open
        }

        fun pollVisibilityToString(pollVisibility: PollVisibility) = when (pollVisibility) {
            PollVisibility.Answered -> "answered"
            PollVisibility.Organizers -> "organizers"
            PollVisibility.AnsweredClosed -> "answered_closed"
        }

        /**
         * An unknown or empty visibility becomes Answered, the most permissive rule for
         * participants.
         */
        fun stringToPollVisibility(str: String) = when (str) {
            "answered" -> PollVisibility.Answered
            "organizers" -> PollVisibility.Organizers
            "answered_closed" -> PollVisibility.AnsweredClosed
            else -> PollVisibility.Answered
        }
    }
}
