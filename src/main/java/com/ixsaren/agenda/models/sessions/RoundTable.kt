package com.ixsaren.agenda.models.sessions

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ixsaren.agenda.models.misc.RoundTableHost
import com.ixsaren.agenda.models.misc.RoundTableParticipant
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.ParsingUtil.boolToString
import com.ixsaren.util.ParsingUtil.safeDeserializeArray
import com.ixsaren.util.ParsingUtil.safeGetArrayMap
import com.ixsaren.util.ParsingUtil.safeGetMap
import com.ixsaren.util.ParsingUtil.safeGetStr
import com.ixsaren.util.ParsingUtil.stringToBool
import com.ixsaren.util.Searchable

@Entity(tableName = "round_table")
data class RoundTable(

    @PrimaryKey
    var tableID: String,

    var eventID: String,
    var sessionID: String,

    var name: String,
    var pitch: String,
    var logo: String,

    /** Host (may or may not be attending this Round Table) */
    var host: RoundTableHost,

    /** Order of this Round Table within a Session */
    var order: Int,

    /** If user has participated at this Round Table previously */
    var participated: Boolean,

    /** Current participants */
    var currentParticipants: List<RoundTableParticipant>,

    /** Past participants */
    var pastParticipants: List<RoundTableParticipant>,

    /** If user is this Round Table's host */
    var amHost: Boolean,

    /** Shout out */
    var shoutout: Topic

): JSONSerializable, Searchable {

    /** Empty constructor */
    constructor(): this("", "", "",
        "", "", "", RoundTableHost(), -1,
        false, ArrayList(), ArrayList(), false, Topic())

    /** Json serialization */
    override fun serialize(): MutableMap<String, Any> {
        // Numbers and booleans are written as strings so that deserialize can read every scalar
        // back with safeGetStr.
        val map = mutableMapOf<String, Any>()
        map["table_id"] = tableID
        map["event_id"] = eventID
        map["session_id"] = sessionID
        map["name"] = name
        map["pitch"] = pitch
        map["logo"] = logo
        map["host"] = host.serialize()
        // deserialize parses this back with toInt, so a stored order must be a plain decimal
        // string or parsing throws.
        map["order"] = order.toString()
        map["participated"] = boolToString(participated)
        map["current_participants"] = ParsingUtil.safeSerializeArray(currentParticipants)
        map["past_participants"] = ParsingUtil.safeSerializeArray(pastParticipants)
        map["am_host"] = boolToString(amHost)
        map["shoutout"] = shoutout.serializeToMap()
        return map
    }

    /** Json deserialization */
    override fun deserialize(serialData: Map<String, Any>?) {
        this.tableID = safeGetStr(serialData, "table_id","")
        this.eventID = safeGetStr(serialData, "event_id","")
        this.sessionID = safeGetStr(serialData, "session_id", "")
        this.name = safeGetStr(serialData, "name", "")
        this.pitch = safeGetStr(serialData, "pitch", "")
        this.logo = safeGetStr(serialData, "logo", "")
        // The existing host object is filled in place. A missing "host" key gives an empty map
        // rather than null.
        this.host.deserialize(safeGetMap(serialData, "host", mutableMapOf()))
        // The default "-1" matches the empty constructor's order, so a missing key parses to -1.
        this.order = safeGetStr(serialData, "order", "-1").toInt()
        this.participated = stringToBool(safeGetStr(serialData, "participated", "no"))
        this.currentParticipants = safeDeserializeArray(safeGetArrayMap(serialData, "current_participants", ArrayList()), RoundTableParticipant::class.java)
        this.pastParticipants = safeDeserializeArray(safeGetArrayMap(serialData, "past_participants", ArrayList()), RoundTableParticipant::class.java)
        this.amHost = stringToBool(safeGetStr(serialData, "am_host", "no"))
        this.shoutout.deserialize(safeGetMap(serialData, "shoutout", mutableMapOf()))
    }

    /** Json deserialization of response */
    fun deserializeResponse(eventID: String, sessionID: String, currentParticipants: List<Map<String, Any>>, response: Map<String, Any>) {
        // deserialize must run first, because the lines after it overwrite fields it has just set
        // from the response.
        this.deserialize(response)
        this.eventID = eventID
        this.sessionID = sessionID
        // The participants passed in replace any "current_participants" list inside the response.
        this.currentParticipants = safeDeserializeArray(currentParticipants, RoundTableParticipant::class.java)
        // amHost comes from the host's myself flag, so any "am_host" value in the response is
        // discarded.
        this.amHost = host.myself
        // The shoutout is read a second time with deserializeRequest. This later read wins over
        // the one done by deserialize.
        this.shoutout.deserializeRequest(safeGetMap(response, "shoutout", mutableMapOf()))
    }

    /** If this Round Table has a host */
    fun hasHost(): Boolean {
        // An empty userID marks a table with no host, as with the default RoundTableHost.
        return host.userID.isNotEmpty()
    }

    /** If this Round Table's host is present at this Round Table */
    fun isHostPresent(): Boolean {
        if (!hasHost()) {
            return false
        }
        // Presence is matched on pid, not userID. A host counts only while listed among current
        // participants.
        return currentParticipants.any { participant -> participant.pid == host.pid }
    }

    /** If this Round Table should never be filtered out by search module */
    override fun shouldNeverFilterOut(): Boolean {
        return super.shouldNeverFilterOut()
    }

    /** Return concatenation of searchable properties separated by spaces */
    override fun toSearchableString(): String {
        // For example, name "Design" and host "Ana" give "Design Ana".
        return "$name ${host.name}"
    }
}
