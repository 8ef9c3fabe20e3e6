/*
 * Lets Room store a round-table host and a participant list as JSON text columns and rebuild them
 * when reading.
 */
package com.ixsaren.agenda.models.database

import androidx.room.TypeConverter
import com.ixsaren.agenda.models.misc.RoundTableHost
import com.ixsaren.agenda.models.misc.RoundTableParticipant
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

class RoundTableConverters {

    @TypeConverter
    fun fromRoundTableHost(host: RoundTableHost): String {
        return JSONUtil.stringFromObject(host.serialize())
    }

    @TypeConverter
    fun toRoundTableHost(json: String): RoundTableHost {
        // Rebuilds a host by creating an empty RoundTableHost and filling it from the map parsed
        // out of the JSON.
        val result = RoundTableHost()
        result.deserialize(JSONUtil.mapFromJson(json))
        return result
    }

    @TypeConverter
    fun fromRoundTableParticipants(participants: List<RoundTableParticipant>): String {
        // The list is serialized through ParsingUtil.safeSerializeArray before JSON encoding, and
        // read back with safeDeserializeArray as RoundTableParticipant objects.
        return JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(participants))
    }

    @TypeConverter
    fun toRoundTableParticipants(json: String): List<RoundTableParticipant> {
        return ParsingUtil.safeDeserializeArray(
            JSONUtil.mapListFromJson(json), RoundTableParticipant::class.java)
    }
}
